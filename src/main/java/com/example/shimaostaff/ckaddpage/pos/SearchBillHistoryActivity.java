/*
 * Searches a plot's bill history by full house name and shows the results as a paged list under
 * sticky year-month headers. The caller passes the plot id through goTo. Pressing search on the
 * keyboard starts a pull refresh, which resets the page and captures the typed name, while
 * load-more reuses that name with the next page. doGetData sends the page, size, user id, plot id,
 * name and an optional month, then replaces or extends dataList, which both the adapter and the
 * header decoration read. Tapping a header opens a year/month picker, and the chosen month becomes
 * a filter before the list refreshes again.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UIUtils;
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
 * 按房屋全称搜索账单历史记录
 */
public class SearchBillHistoryActivity extends BaseActivity {

    /**
     * The only way the plot id reaches this screen; without the extra, every search stops with a
     * toast.
     */
    public static void goTo(Context context, String divideId) {
        Intent intent = new Intent(context, SearchBillHistoryActivity.class);
        intent.putExtra("divideId", divideId);
        context.startActivity(intent);
    }
    /**
     * Stays null when no intent extra was given, and each data path checks it before any request.
     */
    private String mDivideId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del_search)
    ImageView ivDelSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.emptyParent)
    RelativeLayout emptyParent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private BillHistoryAdapter adapter;
    /**
     * Shared by reference with the adapter and the sticky-header listener, so it must be changed
     * in place and never reassigned.
     */
    private List<BillHistoryResp.ValueBean.RowsBean> dataList = new ArrayList<>();
    /**
     * Starts at 1 and is the page the next request asks for; it only advances after a non-empty
     * page arrives.
     */
    private int mPage = 1;
    private int mPageSize = 15;

    @Override
    protected int setContentId() {
        return R.layout.activity_search_bill_history;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            mDivideId = getIntent().getStringExtra("divideId");
        }
        // Hides the standard back header; the layout's own tv_back handles going back instead (see
        // the listener below).
        backParent.setVisibility(View.GONE);

        adapter = new BillHistoryAdapter(this, dataList);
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
                // Whitespace-only text counts as empty, so the clear icon shows only for real
                // input.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivDelSearch.setVisibility(View.GONE);
                } else {
                    ivDelSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a query, but true is returned for every action, so
                // all editor actions are consumed here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    emptyParent.setVisibility(View.GONE);
                    refreshLayout.autoRefresh();
                }
                return true;
            }
        });

        adapter.setOnItemClickListener(new BillHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a stale position after dataList has been cleared or shrunk by a
                // refresh.
                if (position > dataList.size() - 1) {
                    return;
                }
                BillHistoryOfflineDetailsActivity.goTo(SearchBillHistoryActivity.this, dataList.get(position).getId(),
                        dataList.get(position).getPayMethod(), dataList.get(position).getTotalAmount());
            }
        });

        ivDelSearch.setOnClickListener(v -> {
            etSearch.setText("");
        });

        findViewById(R.id.tv_back).setOnClickListener(v->{
            onBackPressed();
        });

        // Adds the first decoration; doGetData later removes index 0 and adds a new one, which
        // relies on this being the only decoration.
        recyclerView.addItemDecoration(getDecoration());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both callbacks repeat the checks in doGetData so they can end the refresh or
                // load animation; otherwise it would keep spinning.
                if (mDivideId == null) {
                    ToastUtil.show("未获取到地块信息");
                    refreshLayout.finishLoadMore();
                    return;
                }
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtil.show("请输入房屋全称");
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Keeps mPage and the name captured at the last refresh, so editing the box
                // without searching does not change what later pages match.
                doGetData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mDivideId == null) {
                    ToastUtil.show("未获取到地块信息");
                    refreshLayout.finishRefresh();
                    return;
                }
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtil.show("请输入房屋全称");
                    refreshLayout.finishRefresh();
                    return;
                }
                // Only a refresh resets to page 1 and reads the box into mHouseName; doGetData
                // then clears the list when that page succeeds.
                mPage = 1;
                mHouseName = etSearch.getText().toString().trim();
                doGetData();
            }
        });

    }

    // 悬停年月的标题
    private PowerfulStickyDecoration getDecoration() {
        PowerGroupListener listener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // The group name of each row is its year-month text, and rows sharing it fall
                // under one sticky header; positions past the list return null.
                if (dataList.size() > position) {
                    return dataList.get(position).getYearAndMonth();
                } else {
                    return null;
                }
            }

            @Override
            public View getGroupView(int position) {
                if (dataList.size() > position) {
                    View view = getLayoutInflater().inflate(R.layout.adapter_bill_history_list_header, null, false);
                    ((TextView) view.findViewById(R.id.tv_header_name)).setText(dataList.get(position).getYearAndMonth());
                    return view;
                } else {
                    return null;
                }
            }
        };
        // The group height is 65 dp converted to pixels, and the header count is 0, so grouping
        // starts at the first row.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(listener)
                .setGroupHeight(DensityUtil.dp2px(65))
                .setGroupBackground(Color.parseColor("#FAFAFE"))
                .setCacheEnable(true)
                .setHeaderCount(0)
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        List<BottomPickerBean> bottomPickerBeans = new ArrayList<>();
                        Calendar calendar = Calendar.getInstance();
                        int mCurYear = calendar.get(Calendar.YEAR);
                        int mCurMonth = calendar.get(Calendar.MONTH) + 1;
                        // Builds one picker column entry per year from 2018 to this year; the
                        // current year lists only months up to now. For example, in March 2020
                        // this gives 2018 and 2019 with 12 months each and 2020 with 1 to 3.
                        for (int i = 2018; i <= mCurYear; i++) {
                            BottomPickerBean bottomPickerBean = new BottomPickerBean();
                            bottomPickerBean.setData(i + "年");
                            // A local list of month labels that shadows the dataList field inside
                            // this loop.
                            List<String> dataList = new ArrayList<>();
                            if (i == mCurYear) {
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
                        BottomPicker.buildBottomPicker(SearchBillHistoryActivity.this, bottomPickerBeans, 0, 0, new BottomPicker.OnItemDoublePickListener() {
                            @Override
                            public void onPick(int position1, int position2) {
                                // Both indexes come from the picker and read the lists built
                                // above: position1 picks the year and position2 a month within
                                // that year.
                                String year = bottomPickerBeans.get(position1).getData();
                                String month = bottomPickerBeans.get(position1).getDataList().get(position2);
                                // Strips the unit suffixes and pads single-digit months, so
                                // "2019年" with "3月" becomes "2019-03".
                                if (year != null && year.contains("年")) {
                                    year = year.substring(0, year.lastIndexOf("年"));
                                }
                                if (month != null && month.contains("月")) {
                                    month = month.substring(0, month.lastIndexOf("月"));
                                    if (month.length() == 1) {
                                        month = "0" + month;
                                    }
                                }
                                // Once set, the month filter is sent with every later request;
                                // nothing in this screen clears it.
                                selYearAndMonth = year + "-" + month;
                                refreshLayout.autoRefresh();
                            }
                        });
                    }
                })
                .build();
        return decoration;
    }

    /**
     * Null means no month filter, and doGetData then leaves the month parameter out.
     */
    private String selYearAndMonth;
    private String mHouseName;

    private void doGetData() {
        if (mDivideId == null) {
            ToastUtil.show("未获取到地块信息");
            return;
        }
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtil.show("请输入房屋全称");
            return;
        }
        // Reads the current user id from the SP_PEOPLE preferences, with an empty string if none
        // is stored.
        String guanJiaId = this.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).getString("UserId", "");
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPage);
        params.put("pageSize", mPageSize);
        params.put("guanJiaId", guanJiaId);
        params.put("divideId", mDivideId);
        params.put("houseName", mHouseName);
        if (selYearAndMonth != null) {
            params.put("month", selYearAndMonth);
        }
        // The request runs through RxRequestCenter; both callbacks end the refresh and load-more
        // animations, hide the keyboard and the progress bar, and show the list.
        RxRequestCenter.queryData(this, ((MyApplication) getApplication()).getCommonApi().getBillHistory(params), new RxCallBack<BillHistoryResp>() {
            @Override
            public void onSuccess(BillHistoryResp resp) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                UIUtils.hideInput(etSearch,SearchBillHistoryActivity.this);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A response with a false state shows its message and leaves dataList and mPage
                // unchanged.
                if (!resp.isState()) {
                    ToastUtil.show(resp.getMessage());
                    return;
                }
                // A first page replaces the old rows, while any other page appends to them.
                if (mPage == 1) {
                    dataList.clear();
                }
                dataList.addAll(resp.getValue().getRows());
                // Swaps the sticky decoration for a new one built by getDecoration each time data
                // arrives.
                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                recyclerView.addItemDecoration(getDecoration());
                adapter.notifyDataSetChanged();
                // An empty page turns off load-more and keeps mPage as it is; a non-empty page
                // moves mPage on to the next page.
                if (!resp.getValue().getRows().isEmpty()) {
                    refreshLayout.setEnableLoadMore(true);
                    mPage++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                // The empty view shows only when page 1 came back with no rows, because a
                // non-empty first page has already moved mPage to 2.
                emptyParent.setVisibility(mPage == 1 && dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtil.show("获取数据失败-" + msg);
                UIUtils.hideInput(etSearch,SearchBillHistoryActivity.this);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A failure leaves dataList and mPage unchanged, so the empty view shows only if
                // nothing has loaded yet.
                emptyParent.setVisibility(mPage == 1 && dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
