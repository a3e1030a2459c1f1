/*
 * Shows the handling history of one record as a list. Callers start it through go, which stores
 * the id under the "instId" extra. init reads that id, wires the adapter and back button, and
 * requests the history. The response replaces both the field list and the adapter contents;
 * HistoryHolder fills each row's text, and the bind listener hides the edge images on the first
 * and last rows.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.DateUtil;
import com.example.shimaostaff.ckaddpage.Rectification.bean.PhasellHistoryResp;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PhasellRectificationHistory extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView  iv_back;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    /**
     * Overwritten in init with the "instId" extra, which is null if the activity was started
     * without it.
     */
    String instId = "";
    private CommonAdapter<PhasellHistoryResp, HistoryHolder> adapter;
    /**
     * Holds the latest parsed response. The bind listener reads its size to find the last row, so
     * it must be replaced before the adapter is refilled, as onResponse does.
     */
    List<PhasellHistoryResp> PhasellHistoryResps = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_history);
        ButterKnife.bind(this);
        //设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        init();

    }

    /**
     * The key "instId" must match the one init reads.
     */
    public static void go(Context context, String id) {
        Intent intent = new Intent(context, PhasellRectificationHistory.class);
        intent.putExtra("instId", id);
        context.startActivity(intent);
    }


    private void init() {
        instId = getIntent().getStringExtra("instId");
        adapter = new CommonAdapter<>(this, HistoryHolder.class);
        rv_history.setLayoutManager(new LinearLayoutManager(this));
        rv_history.setAdapter(adapter);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<PhasellHistoryResp, HistoryHolder>() {
            @Override
            public void onBind(int position, PhasellHistoryResp historyResp, HistoryHolder holder) {
                // The first row hides iv_1 and the last row hides iv_3. With three records, row 0
                // loses iv_1 and row 2 loses iv_3; a single record loses both.
                if (position == 0) {
                    holder.iv_1.setVisibility(View.INVISIBLE);
                }
                if (position == PhasellHistoryResps.size() - 1) {
                    holder.iv_3.setVisibility(View.INVISIBLE);
                }
            }
        });
        getHistory(instId);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void getHistory(String id) {
        // The id is appended straight onto the endpoint constant, so it must already be in
        // URL-ready form.
        RequestData.getRequest(Constants.getPhasellHistory + id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                // The field is reassigned before the adapter is refilled so the size check in
                // onBind sees the new count; clearing first keeps old rows from remaining.
                PhasellHistoryResps = JSON.parseArray(response, PhasellHistoryResp.class);
                adapter.clear();
                adapter.addAll(PhasellHistoryResps);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @LayoutId(R.layout.item_rectification_history)
    public static class HistoryHolder extends CommonHolder<PhasellHistoryResp> {
        @ViewId(R.id.iv_1)
        ImageView iv_1;
        @ViewId(R.id.iv_2)
        ImageView iv_2;
        @ViewId(R.id.iv_3)
        ImageView iv_3;
        @ViewId(R.id.tv_status)
        TextView  tv_status;
        @ViewId(R.id.tv_time)
        TextView  tv_time;
        @ViewId(R.id.tv_person)
        TextView  tv_person;
        @ViewId(R.id.tv_remark)
        TextView  tv_remark;


        @Override
        public void bindData(PhasellHistoryResp historyResp) {
            setTxt(tv_person, historyResp.getHandleByName());
            // A missing date skips formatting and leaves tv_time as it was.
            if (historyResp.getHandleDate() != null) {
                setTxt(tv_time, DateUtil.getTime(historyResp.getHandleDate(), null));
            }
            setTxt(tv_remark, historyResp.getAuditRemark());
            setTxt(tv_status,historyResp.getNodeDesc());

        }

        /**
         * Only non-empty text is written; for null or "" the view keeps whatever text it already
         * shows.
         */
        private void setTxt(TextView tv, String txt) {
            if (tv != null && txt != null && (!txt.equals(""))) {
                tv.setText(txt);
            }
        }

    }
}
