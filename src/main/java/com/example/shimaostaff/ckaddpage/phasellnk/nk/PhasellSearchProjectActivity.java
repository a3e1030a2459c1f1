/*
 * Shows a searchable list of project rows fetched from the server and sends the chosen row back
 * through EventBus. initViews builds an adapter over dataList and hooks up the search box, item
 * clicks and the back button, then calls getDataList. A successful response is deduplicated into
 * rowsBeanList, the unfiltered master list. searchList then copies into dataList, which the
 * adapter displays, either every row or only those whose project name contains the typed text.
 * Picking a row posts a MessageEvent with code 6 carrying that row and finishes; the back button
 * posts a sticky event with the same code and no row.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.bean.phasell.PhasellListBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.MessageEvent;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.example.shimaostaff.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class PhasellSearchProjectActivity extends BaseActivity {
    @BindView(R.id.back_parent)
    RelativeLayout backParent;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del_search)
    ImageView ivDelSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommonAdapter<PhasellListBean.RowsBean> adapter;
    /**
     * The adapter keeps this same list object, so it is only cleared and refilled, never
     * reassigned; assigning a new list would leave the adapter showing the old one.
     */
    private List<PhasellListBean.RowsBean> dataList = new ArrayList<>();

    /**
     * Unfiltered, deduplicated rows from the last successful fetch; every call to searchList reads
     * from it.
     */
    private List<PhasellListBean.RowsBean> rowsBeanList = new ArrayList<>();


    @Override
    protected int setContentId() {
        return R.layout.activity_search_project;
    }

    @Override
    protected void initViews() {
        backParent.setVisibility(View.GONE);
        adapter = new CommonAdapter<PhasellListBean.RowsBean>(this, R.layout.item_search_project, dataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, PhasellListBean.RowsBean bean, int
                    position) {
                holder.setText(R.id.tv_name, dataList.get(position).getProjectName());
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so the clear icon shows only when there is
                // something to search for.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivDelSearch.setVisibility(View.GONE);
                } else {
                    ivDelSearch.setVisibility(View.VISIBLE);
                }
                // Runs on every edit, including the setText("") from the clear icon, which
                // restores the full list.
                searchList(s.toString().trim());
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the filtered dataList, so the posted row is the one the user
                // sees, not the row at that index in rowsBeanList.
                MessageEvent messageEvent = new MessageEvent(6, dataList.get(position));
                EventBus.getDefault().post(
                        messageEvent);
                finish();
            }
        });
        ivDelSearch.setOnClickListener(v -> etSearch.setText(""));
        findViewById(R.id.tv_back).setOnClickListener(v -> {
            // Posted as sticky so a subscriber that registers after this activity closes still
            // receives it.
            EventBus.getDefault().postSticky(new MessageEvent(6));
            onBackPressed();
        });
        getDataList();
    }

    private void searchList(String searchStr) {
        // Null or empty shows every fetched row. onSuccess passes null, so a fresh response lists
        // all rows even if the box already holds text.
        if (searchStr == null || "".equals(searchStr)) {
            dataList.clear();
            dataList.addAll(rowsBeanList);
            adapter.notifyDataSetChanged();
            return;
        }

        dataList.clear();
        for (PhasellListBean.RowsBean rowsBean : rowsBeanList) {
            String str = rowsBean.getProjectName();
            // contains is case-sensitive and matches anywhere in the name, so "A" matches "North
            // A1" but not "north a1". Rows with a null name never match a non-empty search.
            if (str != null && str.contains(searchStr)) {
                dataList.add(rowsBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void getDataList() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        // The request body becomes {"params": {"client": 3, "optType": 3}} before RequestBodyWrap
        // wraps it.
        params.put("client", 3);
        params.put("optType", 3);
        map.put("params", params);
        RxRequestCenter.queryData(this, RxRequestCenter.api2(false).getPhasellPageList(RequestBodyWrap.wrap(map)), new RxCallBack<PhasellListBean>() {
            @Override
            public void onSuccess(PhasellListBean bean) {
                // A null response or null rows leaves the previously loaded rows on screen.
                if (bean == null || bean.getRows() == null) return;
                List<PhasellListBean.RowsBean> row = bean.getRows();
                rowsBeanList.clear();
                // HashSet removes duplicates according to RowsBean's equals and hashCode. The
                // resulting list follows the set's iteration order, not the server's order.
                Set<PhasellListBean.RowsBean> userSet = new HashSet<>(row);
                List<PhasellListBean.RowsBean> list = new ArrayList<>(userSet);
                rowsBeanList.addAll(list);
                searchList(null);
            }

            @Override
            public void onFailed(String msg) {
                // On failure only a toast is shown; both lists keep their previous contents.
                ToastUtils.getInstance().showToast(PhasellSearchProjectActivity.this, "网络异常");
            }
        });
    }


}
