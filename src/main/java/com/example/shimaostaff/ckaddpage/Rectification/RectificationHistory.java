/*
 * Shows a vertical list of history entries for one instance id, fetched from the server as a JSON
 * array. Callers open it through go, which passes the id as the "instId" extra. onCreate binds the
 * views and makes the status and navigation bars transparent, then init reads that id, sets up the
 * adapter and starts the request. The response replaces both historyResps and the adapter's
 * contents, and the bind listener reads historyResps to decide which connector icons to hide on
 * the first and last rows.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.bean.HistoryResp;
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

public class RectificationHistory extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;

    /**
     * Created in init; its rows are HistoryHolder instances, and its data is whatever the last
     * response held.
     */
    private CommonAdapter<HistoryResp, HistoryHolder> adapter;

    String instId="";
    /**
     * Kept in step with the adapter's data so the bind listener can find the last position; both
     * change only in onResponse.
     */
    List<HistoryResp>historyResps=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_history);
        ButterKnife.bind(this);
        // Drawing under transparent system bars needs API 21, so older devices keep their default
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_STABLE together with the fullscreen and hide-navigation layout flags lets the
            // content extend behind both bars without hiding them.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        init();
    }

    /**
     * page entrance
     * @param context
     * @param instId
     */
    public static void go(Context context,String instId) {
        Intent intent = new Intent(context, RectificationHistory.class);
        intent.putExtra("instId",instId);
        context.startActivity(intent);
    }

    private void init() {
        instId=getIntent().getStringExtra("instId");
        adapter = new CommonAdapter<>(this, HistoryHolder.class);
        rv_history.setLayoutManager(new LinearLayoutManager(this));
        rv_history.setAdapter(adapter);

        adapter.setOnBindListener(new CommonAdapter.OnBindListener<HistoryResp, HistoryHolder>() {
            @Override
            public void onBind(int position, HistoryResp data, HistoryHolder holder) {
                // With three entries, row 0 hides iv_1, row 2 hides iv_3, and row 1 shows both; a
                // single entry hides both icons.
                if (position==0){
                    holder.iv_1.setVisibility(View.INVISIBLE);
                } else {
                    holder.iv_1.setVisibility(View.VISIBLE);
                }

                if (position==historyResps.size()-1){
                    holder.iv_3.setVisibility(View.INVISIBLE);
                } else {
                    holder.iv_3.setVisibility(View.VISIBLE);
                }
            }
        });
        // The request is sent after the bind listener is set, so the rows drawn from the response
        // already follow the icon rules.
        getHistory(instId);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     *  get history data
     * @param instId
     */
    private void getHistory(String instId) {
        RequestData.getRequest(Constants.getNkHistory+instId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                // Assigning historyResps before filling the adapter means the size check in onBind
                // sees the new count when the rows rebind.
                historyResps = JSON.parseArray(response,HistoryResp.class);
                // Clearing first makes the response replace the earlier rows instead of appending
                // to them.
                adapter.clear();
                adapter.addAll(historyResps);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @LayoutId(R.layout.item_rectification_history)
    public static class HistoryHolder extends CommonHolder<HistoryResp>{

        @ViewId(R.id.tv_person)
        TextView tv_person;
        @ViewId(R.id.tv_status)
        TextView tv_status;
        @ViewId(R.id.tv_time)
        TextView tv_time;
        @ViewId(R.id.tv_remark)
        TextView tv_remark;
        @ViewId(R.id.iv_1)
        ImageView iv_1;
        @ViewId(R.id.iv_2)
        ImageView iv_2;
        @ViewId(R.id.iv_3)
        ImageView iv_3;

        /**
         * Each value fills one view: auditor name, complete time, the status value into the remark
         * view, and the task name into the status view.
         */
        @Override
        public void bindData(HistoryResp data) {
            setTxt(tv_person,data.getAuditorName());
            setTxt(tv_time,data.getCompleteTime());
            setTxt(tv_remark,data.getStatusVal());
            setTxt(tv_status,data.getTaskName());
        }

        /**
         * A null or empty value blanks the view's text, so a reused row shows no stale value.
         */
        private void setTxt(TextView tv,String txt){
            // A view missing from the row layout stays null and is skipped instead of throwing.
            if (tv!=null){
                tv.setText(txt!=null?txt:"");
            }
        }
    }
}
