/*
 * Runs a keyword search over complaint work orders and keeps a search history. The in-memory
 * history list is the same list the history adapter shows, and after each change it is rewritten
 * to SharedPreferences as one newline-joined string. search() stores the keyword in a field and
 * then refreshes the page helper, whose data source reads that field when building each request
 * body and sends it through the presenter. The presenter answers through the two view callbacks:
 * success feeds the page helper, failure only stops the refresh layout's indicators.
 */
package com.example.shimaostaff.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.CustomerComplainFlowListBean;
import com.example.shimaostaff.kehutousulist.KeHuTouSuListActivity;
import com.example.shimaostaff.kehutousulist.KeHuTouSuListContract;
import com.example.shimaostaff.kehutousulist.KeHuTouSuListPresenter;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.view.MyApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 搜索：按关键字模糊查工单编号（F_ts_code LIKE），用客户投诉列表的请求与行显示结果，点行打开工单详情；
 * 关键字记入搜索历史（最近的在前，不重复）。历史保存在 SharedPreferences，点历史项即用它搜索。
 */
public class SearchActivity extends MVPBaseActivity<KeHuTouSuListContract.View, KeHuTouSuListPresenter>
        implements KeHuTouSuListContract.View, View.OnClickListener {

    /**
     * Opened in MODE_PRIVATE, so only this app reads the stored history.
     */
    private static final String SP_NAME = "SP_SEARCH_HISTORY";
    private static final String KEY_HISTORY = "history";
    /**
     * 历史项之间的分隔符
     */
    private static final String SEPARATOR = "\n";

    private EditText etSearch;
    /**
     * Shared by reference with the history adapter: every change here must be followed by
     * notifyDataSetChanged to reach the screen, and final keeps that shared reference from being
     * replaced.
     */
    private final List<String> historyList = new ArrayList<>();
    private historysearchAdapter adapter;
    private SharedPreferences sp;
    /**
     * Starts empty and is read by the data-source lambda each time a page is requested, not when
     * the lambda is created.
     */
    private String keyword = "";
    private PageHelper<CustomerComplainFlowListBean.RowsBean> pageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must be assigned before loadHistory below, which reads from it.
        sp = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.tv_clear_history).setOnClickListener(this);

        RecyclerView rvHistory = findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        // Fills the list before the adapter is built on it, so the first layout already shows
        // saved entries.
        loadHistory();
        adapter = new historysearchAdapter(this, historyList);
        adapter.addRecycleItemListener(new historysearchAdapter.OnRecycleItemListener() {
            @Override
            public void OnRecycleItemClick(View v, int pos) {
                // Goes through search(), so tapping an entry also moves it to the top of the
                // history.
                search(historyList.get(pos));
            }
        });
        rvHistory.setAdapter(adapter);

        CommonAdapter<CustomerComplainFlowListBean.RowsBean, KeHuTouSuListActivity.AdapterHolder> resultAdapter =
                new CommonAdapter<>(this, KeHuTouSuListActivity.AdapterHolder.class);
        // 业主工单（houseFlag 0），与主持者请求的流程一致
        resultAdapter.setOnBindListener((position, rowsBean, holder) -> holder.setupActionListener(rowsBean, 0));
        pageHelper = new PageHelperBuilder<CustomerComplainFlowListBean.RowsBean>()
                .setDataSource((page, pageSize) -> {
                    JSONObject query = new JSONObject();
                    query.put("property", "F_ts_code");
                    query.put("operation", "LIKE");
                    query.put("value", keyword);
                    query.put("relation", "AND");
                    JSONObject pageBean = new JSONObject();
                    pageBean.put("page", page);
                    pageBean.put("pageSize", pageSize);
                    pageBean.put("showTotal", false);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("querys", Collections.singletonList(query));
                    jsonObject.put("pageBean", pageBean);
                    // Returns nothing; the result arrives later through
                    // getlistByCustomerComplainFlowSuccess or getlistByCustomerComplainFlowFailed.
                    // The division id is passed as an empty string.
                    mPresenter.getlistByCustomerComplainFlow(jsonObject.toString(), MyApplication.get().userToken(), "");
                })
                .setRecyclerView(findViewById(R.id.rv_search))
                .setRefreshLayout(findViewById(R.id.srf_list))
                .setEmptyView(findViewById(R.id.ll_listwsj))
                .setAdapter(resultAdapter)
                .create();
    }

    @Override
    public void getlistByCustomerComplainFlowSuccess(CustomerComplainFlowListBean bean) {
        // Passes the reply's page number along with its rows so the helper can match them to the
        // page it asked for.
        pageHelper.handleResult(bean.getPage(), bean.getRows());
    }

    @Override
    public void getlistByCustomerComplainFlowFailed() {
        // Either a pull-to-refresh or a load-more may be in progress, so both are finished;
        // otherwise the spinner would keep showing after a failure.
        SmartRefreshLayout srfList = findViewById(R.id.srf_list);
        srfList.finishRefresh();
        srfList.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_search) {
            search(etSearch.getText().toString().trim());
        } else if (id == R.id.tv_clear_history) {
            // Clears all three places the history lives: the list, the stored key, and the
            // adapter's view.
            historyList.clear();
            sp.edit().remove(KEY_HISTORY).apply();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 空关键字不搜索
     */
    private void search(String keyword) {
        // onClick trims the input first, so text made only of spaces arrives here as "" and is
        // ignored; TextUtils.isEmpty is also true for null.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Removing before inserting keeps entries unique and puts the newest first: [b, a, c]
        // searched with "a" becomes [b, c], then [a, b, c]. The list has no size cap.
        historyList.remove(keyword);
        historyList.add(0, keyword);
        // The whole list is rewritten on each search; apply() saves in the background and does not
        // report failure.
        sp.edit().putString(KEY_HISTORY, TextUtils.join(SEPARATOR, historyList)).apply();
        adapter.notifyDataSetChanged();
        // Set before refresh() because the data source reads this field when it builds the
        // request.
        this.keyword = keyword;
        pageHelper.refresh();
    }

    private void loadHistory() {
        // The "" default covers first launch; the emptiness check matters because "".split gives
        // one empty entry, not none.
        String saved = sp.getString(KEY_HISTORY, "");
        if (!TextUtils.isEmpty(saved)) {
            // String.split drops trailing empty strings, so a stored value ending in a separator
            // adds no blank entry.
            historyList.addAll(Arrays.asList(saved.split(SEPARATOR)));
        }
    }
}
