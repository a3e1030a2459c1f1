/*
 * Shows a paged list of payment records for one divide, grouped under sticky year-month headers
 * and optionally filtered to one month. SmartRefreshLayout drives loading: a refresh resets mPage
 * to 1, a load-more keeps it, and both call doGetData. The reply replaces or extends dataList,
 * which the adapter and the header decoration share. Tapping a header opens a year-month picker
 * that sets selYearAndMonth and starts a new refresh; tapping a row opens the offline detail
 * screen, and the search icon opens the search screen.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.BottomPickerBean;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.BottomPicker;
import com.example.shimaostaff.view.MyApplication;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收款记录
 */
public class BillHistoryListActivity extends BaseActivity {
    private BillHistoryAdapter adapter;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    //真正的数据
    private List<BillHistoryResp.ValueBean.RowsBean> dataList = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and moves on only after a non-empty page arrives.
     */
    private int mPage = 1;
    private int mPageSize = 15;
    private String mDivideId;
    private String mHouseName;
    /**
     * Null means no month filter. Once a month is picked it stays set and is sent with every later
     * request.
     */
    private String selYearAndMonth;//选中的年月: 2012-01
    @BindView(R.id.emptyParent)
    RelativeLayout emptyParent;
    @BindView(R.id.head_sel_container)
    RelativeLayout headSelContainer;
    @BindView(R.id.tv_header_name)
    TextView tvHeaderName;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;

    /**
     * initViews reads both extras back under the same keys.
     */
    public static void goTo(Context context, String divideId, String houseName) {
        Intent intent = new Intent(context, BillHistoryListActivity.class);
        intent.putExtra("divideId", divideId);
        intent.putExtra("houseName", houseName);
        context.startActivity(intent);
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_record_list;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            mDivideId = getIntent().getStringExtra("divideId");
            mHouseName = getIntent().getStringExtra("houseName");
        }
        // The house name shown in headers comes from the stored pos_sel_divideName preference,
        // replacing the intent extra read above. An unset preference gives an empty name.
        mHouseName = SPUtil.getString(BillHistoryListActivity.this, "pos_sel_divideName", "");
        headerTitle.setText("收款记录");
        ivAction.setImageResource(R.drawable.ic_pos_search);
        ivAction.setVisibility(View.VISIBLE);
        ivAction.setOnClickListener(v -> SearchBillHistoryActivity.goTo(this, mDivideId));


        adapter = new BillHistoryAdapter(BillHistoryListActivity.this, dataList);
        adapter.setOnItemClickListener(new BillHistoryAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                // Ignores positions past the end of dataList, for example a click that arrives
                // just after a refresh has shrunk the list.
                if (position > dataList.size() - 1) {
                    return;
                }
                BillHistoryOfflineDetailsActivity.goTo(BillHistoryListActivity.this, dataList.get(position).getId(),
                        dataList.get(position).getPayMethod(), dataList.get(position).getPayAmount());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(BillHistoryListActivity.this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(getDecoration());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps mPage, which the last successful non-empty page has already
                // moved forward.
                doGetData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                doGetData();
            }
        });
        // Starts the first load through onRefresh, so mPage is 1 and the list is replaced when the
        // reply succeeds.
        refreshLayout.autoRefresh();

    }

    private PowerfulStickyDecoration getDecoration() {
        //按年月分组的吸顶头部
        PowerGroupListener listener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // Headers group neighbouring rows that share a year-month string. Positions beyond
                // dataList return null, which means no group.
                if (dataList.size() > position) {
                    return dataList.get(position).getYearAndMonth();
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                if (dataList.size() > position) {

                    //获取自定义的组View
                    View view = getLayoutInflater().inflate(R.layout.adapter_bill_history_list_header, null, false);
                    ((TextView) view.findViewById(R.id.tv_header_name)).setText(dataList.get(position).getYearAndMonth());
                    ((TextView) view.findViewById(R.id.tv_house_name)).setText(mHouseName);
                    return view;
                } else {
                    return null;
                }
            }
        };
        // The decoration caches its headers. doGetData swaps in a new decoration after each load,
        // so the headers are built again from the current dataList.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(listener)
                .setGroupHeight(DensityUtil.dp2px(65))
                .setGroupBackground(Color.parseColor("#FAFAFE"))
                .setCacheEnable(true)
                .setHeaderCount(0)
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        showSelDialog();
                    }
                })
                .build();
        return decoration;
    }


    /**
     * 选择本地年月对话框
     */
    private void showSelDialog() {

        List<BottomPickerBean> bottomPickerBeans = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int mCurYear = calendar.get(Calendar.YEAR);
        int mCurMonth = calendar.get(Calendar.MONTH) + 1;
        // Years run from 2018 through the current year, and only the current year stops at the
        // current month: in month 3 it lists 1月 to 3月.
        for (int i = 2018; i <= mCurYear; i++) {
            BottomPickerBean bottomPickerBean = new BottomPickerBean();
            bottomPickerBean.setData(i + "年");
            List<String> dataList = new ArrayList<>();
            if (i == mCurYear) {
                //当前年份：1月至当前月
                for (int j = 1; j <= mCurMonth; j++) {
                    dataList.add(j + "月");
                }

            } else {
                for (int j = 1; j <= 12; j++) {
                    dataList.add(j + "月");
                }

            }
            bottomPickerBean.setDataList(dataList);
            bottomPickerBeans.add(bottomPickerBean);
        }


        BottomPicker.buildBottomPicker(this, bottomPickerBeans, 0, 0, new BottomPicker.OnItemDoublePickListener() {
            @Override
            public void onPick(int oldPosition, int newPosition) {
                // oldPosition indexes the year column, and newPosition indexes the month within
                // that year.
                String year = bottomPickerBeans.get(oldPosition).getData();
                String month = bottomPickerBeans.get(oldPosition).getDataList().get(newPosition);
                if (year != null && year.contains("年")) {
                    year = year.substring(0, year.lastIndexOf("年"));
                }
                if (month != null && month.contains("月")) {
                    month = month.substring(0, month.lastIndexOf("月"));
                    // Single-digit months are padded, so "2018年" and "3月" give "2018-03".
                    if (month.length() == 1) {
                        //还原类似于：2012-01
                        month = "0" + month;
                    }
                }
                selYearAndMonth = year + "-" + month;
                // The placeholder header and the empty view are hidden while the filtered refresh
                // runs; onSuccess then decides again whether they show.
                headSelContainer.setVisibility(View.INVISIBLE);
                emptyParent.setVisibility(View.GONE);
                tvHeaderName.setText(selYearAndMonth);
                // A refresh resets mPage to 1, so the filtered results replace the list instead of
                // being appended.
                refreshLayout.autoRefresh();
            }
        });
    }

    private void doGetData() {
        // The user id sent as guanJiaId comes from the SP_PEOPLE preferences, and a missing value
        // sends an empty string.
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String userId = sp.getString("UserId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPage);
        params.put("pageSize", mPageSize);
        params.put("guanJiaId", userId);
        params.put("divideId", mDivideId);
        //年月
        if (selYearAndMonth != null) {
            params.put("month", selYearAndMonth);
        }
        RxRequestCenter.queryData(this, ((MyApplication) getApplication()).getCommonApi().getBillHistory(params), new RxCallBack<BillHistoryResp>() {
            @Override
            public void onSuccess(BillHistoryResp resp) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (resp.isState()) {
                    if (mPage == 1) {
                        // Only the first page replaces the list; later pages are appended.
                        dataList.clear();
                    }
                    dataList.addAll(resp.getValue().getRows());
                    // The old decoration is removed before the new one is added, so headers aren't
                    // drawn twice and the new decoration starts without cached header views.
                    if (recyclerView.getItemDecorationCount() > 0) {
                        recyclerView.removeItemDecorationAt(0);
                    }
                    recyclerView.addItemDecoration(getDecoration());
                    adapter.notifyDataSetChanged();
                    if (!resp.getValue().getRows().isEmpty()) {
                        refreshLayout.setEnableLoadMore(true);
                        // An empty page turns off load-more and leaves mPage unchanged, so paging
                        // stops at the first empty page.
                        mPage++;
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    // mPage is still 1 only when the first page came back empty. A refresh that
                    // returns zero rows shows the empty view; one that returns 15 rows moves mPage
                    // to 2 and hides it.
                    emptyParent.setVisibility(mPage == 1 && dataList.isEmpty() ? View.VISIBLE : View.GONE);
                    // With a month filter and no rows, the sticky decoration has no group to draw.
                    // This fixed header then shows the chosen month and lets the user pick
                    // another.
                    if (selYearAndMonth != null && dataList.isEmpty()) {
                        headSelContainer.setVisibility(View.VISIBLE);
                        tvHeaderName.setText(selYearAndMonth);
                        tvHouseName.setText(mHouseName);
                        headSelContainer.setOnClickListener(v -> showSelDialog());
                    } else {
                        headSelContainer.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.show(resp.getMessage());
                }
            }

            @Override
            public void onFailed(String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtil.show("获取数据失败-" + msg);

                // After a failure the empty view shows only if the first page was loading; a
                // failed load-more keeps the rows already on screen.
                emptyParent.setVisibility(mPage == 1 ? View.VISIBLE : View.GONE);
                headSelContainer.setVisibility(selYearAndMonth != null && dataList.isEmpty() ? View.VISIBLE : View.GONE);

            }
        });
    }
}
