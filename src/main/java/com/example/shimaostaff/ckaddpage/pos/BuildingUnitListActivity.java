/*
 * Shows the houses of one building as a single list row holding a 3-column grid, and offers
 * arrears and unit filters. Pull-to-refresh runs two requests. getSyncData fills the grid only
 * while no filter is set, and it builds the filter options once from the first successful
 * response. getASyncData sends the current filters, replaces the grid data and updates the top
 * counts. Choosing a filter reruns only getASyncData. Both requests share dataItemMap and
 * dataList, which feed the outer adapter.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.framehelper.retrofit.AppHttpClient;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.ck.internalcontrol.wedgit.filterview.MyFilterHelpter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.CommonApi;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BuildingUnitListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.tv_sel_divide)
    TextView tvSelDivide;
    @BindView(R.id.top_container)
    RelativeLayout topContainer;
    @BindView(R.id.top_num_layout)
    PosTopAllBuildingLayout topNumLayout;
    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.filter_view)
    MyFilterView filterView;

    /**
     * Outer adapter over dataList. Each entry is a building id whose houses are looked up in
     * dataItemMap during binding.
     */
    private CommonAdapter<String> adapter;
    private CommonApi api;

    //同步数据Map 〈buildingId,数据〉
    private Map<String, List<BuildingUnitListBean.ValueBean.HouseDataBean>> dataItemMap = new LinkedHashMap<>();
    /**
     * After a successful unfiltered load this holds exactly one id, mBuildingId, so the outer list
     * has one row.
     */
    private List<String> dataList = new ArrayList<>();//地块内楼栋key集合

    //筛选结果
    private List<String> mFilterArreas;
    /**
     * Null means no unit filter. getASyncData omits "unitIds" in that case. This field starts null
     * and is set only by the filter callback.
     */
    private List<String> mFilterUnitIds;
    /**
     * Filled once, from the first successful getSyncData response, and used as the unit options in
     * the filter view.
     */
    private List<BuildingUnitListBean.ValueBean.UnitListBean> allUnitList = new ArrayList<>();

    private String mDivideId;
    private String mDivideName;
    private String mBuildingId;
    private String gridId;
    private String mWanggeName;
    private String mBuildingName;


    /**
     * The divide id and name are not passed in the intent; initViews reads them from SPUtil.
     * mFilterArreas may be null, meaning no arrears filter.
     */
    public static void goTo(Context context, String buildingId, BuildingListBean.ListBean bean, String buildingName, ArrayList<String> mFilterArreas) {
        Intent intent = new Intent(context, BuildingUnitListActivity.class);
        intent.putExtra("buildingId", buildingId);
        intent.putExtra("wanggeName", bean.getGridName());
        intent.putExtra("buildingName", buildingName);
        intent.putStringArrayListExtra("filterArreas", mFilterArreas);
        intent.putExtra("gridId", bean.getGridId());
        context.startActivity(intent);
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_building_unit_list;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            // A null divide id makes both requests stop with a toast and end the refresh.
            mDivideId = SPUtil.getString(this, "pos_sel_divideId", null);
            mDivideName = SPUtil.getString(this, "pos_sel_divideName", null);
            mBuildingId = getIntent().getStringExtra("buildingId");
            gridId = getIntent().getStringExtra("gridId");
            mWanggeName = getIntent().getStringExtra("wanggeName");
            mBuildingName = getIntent().getStringExtra("buildingName");
            mFilterArreas = getIntent().getStringArrayListExtra("filterArreas");
        }

        Drawable mDrawable;
        // mFilterUnitIds is still null at this point, so the filter label is highlighted only when
        // the caller passed an arrears list.
        if (mFilterArreas == null && mFilterUnitIds == null) {
            tvFilter.setTextColor(Color.parseColor("#ff3f5270"));
            mDrawable = getResources().getDrawable(R.drawable.ic_pos_shaixuan);
        } else {
            tvFilter.setTextColor(Color.parseColor("#ff4560CE"));
            mDrawable = getResources().getDrawable(R.drawable.ic_pos_shaixuan_selected);
        }
        // setCompoundDrawables draws the drawable within its bounds, so the bounds are set to its
        // minimum size first.
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        tvFilter.setCompoundDrawables(null, null, mDrawable, null);

        api = AppHttpClient.getInstance(false).getService(CommonApi.class);
        // Each bind builds a new UnitListItemAdapter over the houses mapped to buildId, or over a
        // new empty list if there are none. The expand state of tv_more is therefore kept only in
        // the button text.
        adapter = new CommonAdapter<String>(this, R.layout.item_building_list, dataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, String buildId, int position) {
                List<BuildingUnitListBean.ValueBean.HouseDataBean> list;
                if (dataItemMap.get(buildId) == null) {
                    list = new ArrayList<>();
                } else {
                    list = dataItemMap.get(buildId);
                }
                RecyclerView recyclerView = ((RecyclerView) holder.getView(R.id.rv_item_building));
                UnitListItemAdapter itemAdapter = new UnitListItemAdapter(mContext, list);
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(itemAdapter);

                holder.setText(R.id.tv_grid_name, mWanggeName + "-" + mBuildingName + "栋");
                holder.getView(R.id.tv_grid_desc).setVisibility(View.GONE);

                // Uses the list captured for this bind, so poi indexes the same houses the inner
                // grid was built from.
                itemAdapter.setOnItemClickListener(new UnitListItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int poi) {
                        String houseId = list.get(poi).getHouseId();
                        String houseName = list.get(poi).getHouseName();
                        BillPayListCombineActivity.goTo(mContext, mDivideId, mDivideName, houseId, houseName);
                    }
                });


                // The action is chosen by the button's current text. "查看更多" expands to
                // list.size(); any other text collapses back to min(size, 6). With 10 houses, the
                // grid goes from 6 to 10 and back.
                holder.getView(R.id.tv_more).setOnClickListener(v -> {
                    if (TextUtils.equals(holder.getTextView(R.id.tv_more).getText().toString().trim(), "查看更多")) {
                        itemAdapter.setmShowCount(list.size());
                        holder.setText(R.id.tv_more, "收起查看");
                    } else {
                        itemAdapter.setmShowCount(Math.min(list.size(), 6));
                        holder.setText(R.id.tv_more, "查看更多");
                    }
                    itemAdapter.notifyItemChanged(position);
                });
                // The toggle appears only when there are more than 6 houses, which matches the
                // collapsed cap of 6.
                holder.getView(R.id.tv_more).setVisibility(list.size() > 6 ? View.VISIBLE : View.GONE);
            }
        };

        rvGrid.setLayoutManager(new LinearLayoutManager(this));
        rvGrid.setAdapter(adapter);
        // Load-more is off; every refresh reloads the whole building.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both requests run independently. While a filter is set, only the filtered request
                // refills dataItemMap; otherwise whichever responds last decides the grid.
                getSyncData();
                getASyncData();
            }
        });

        tvRecord.setOnClickListener(v -> BillHistoryListActivity.goTo(this, mDivideId, mDivideName));
        tvSearch.setOnClickListener(v -> SearchBuildingActivity.goTo(this, mDivideId));

        tvSelDivide.setOnClickListener(null);
        tvSelDivide.setText(mDivideName);

        tvSelDivide.performClick();
        tvFilter.setOnClickListener(v -> showFilterView());
        // Starts the refresh animation and fires onRefresh, so both requests run on first display.
        refreshLayout.autoRefresh();
    }

    //筛选
    private void initFilterDate() {
        // Unit options are built as (unitId, unitName) pairs from allUnitList. The callback reads
        // the selected unit ids back under key "5".
        List<Pair<String, String>> items = new ArrayList<>();
        for (BuildingUnitListBean.ValueBean.UnitListBean bean : allUnitList) {
            items.add(new Pair<>(bean.getUnitId(), bean.getUnitName()));
        }
        List<MyFilterBean> filterList = new ArrayList<>();
        // The arrears section opens preselected with the current mFilterArreas, which may come
        // from the intent.
        filterList.add(MyFilterHelpter.addArrearsFilter(mFilterArreas));
        filterList.add(MyFilterHelpter.addBuildingItems("单元", items, true));
        filterView.updateData(filterList);
        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                // The value under "4" becomes mFilterArreas. A List is taken as is, a single
                // String becomes a one-item list, and "-1" or a missing value clears the filter.
                if (items.get("4") != null) {
                    if (items.get("4") instanceof List) {
                        mFilterArreas = (ArrayList<String>) items.get("4");
                    } else {
                        String filterArrear = (String) items.get("4");
                        if (TextUtils.equals(filterArrear, "-1")) {
                            mFilterArreas = null;
                        } else {
                            mFilterArreas = new ArrayList<>();
                            mFilterArreas.add(filterArrear);
                        }
                    }
                } else {
                    mFilterArreas = null;
                }

                // The value under "5" becomes mFilterUnitIds, using the same rules: List as is,
                // String wrapped in a list, "-1" or missing means null.
                if (items.get("5") != null) {
                    if (items.get("5") instanceof List) {
                        mFilterUnitIds = (ArrayList<String>) items.get("5");
                    } else {
                        String filterBuildingId = (String) items.get("5");
                        if (TextUtils.equals(filterBuildingId, "-1")) {
                            mFilterUnitIds = null;
                        } else {
                            mFilterUnitIds = new ArrayList<>();
                            mFilterUnitIds.add(filterBuildingId);
                        }
                    }
                } else {
                    mFilterUnitIds = null;
                }

                // Repeats the label highlighting from initViews, now that either filter may be
                // set.
                Drawable mDrawable;
                if (mFilterArreas == null && mFilterUnitIds == null) {
                    tvFilter.setTextColor(Color.parseColor("#ff3f5270"));
                    mDrawable = getResources().getDrawable(R.drawable.ic_pos_shaixuan);
                } else {
                    tvFilter.setTextColor(Color.parseColor("#ff4560CE"));
                    mDrawable = getResources().getDrawable(R.drawable.ic_pos_shaixuan_selected);
                }
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                tvFilter.setCompoundDrawables(null, null, mDrawable, null);

                // Plays only the refresh animation and does not fire onRefresh. After a 500 ms
                // delay on a Handler for the current thread, only the filtered request runs, and
                // it replaces the grid and the counts.
                refreshLayout.autoRefreshAnimationOnly();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getASyncData();
                    }
                }, 500);
            }

            @Override
            public void onItemClicked(MyFilterBean item) {

            }
        });
    }


    //展示筛选条件
    public void showFilterView() {
        // Toggles the filter panel. onBackPressed also hides it.
        if (!filterView.isShown()) {
            filterView.animationShowout();
        } else {
            filterView.animationHide(true);
        }
    }

    //请求所有数据
    private void getSyncData() {
        if (mDivideId == null) {
            ToastUtil.show("未获取到地块信息");
            refreshLayout.finishRefresh();
            return;
        }
        // Sends no filters. The response supplies the unfiltered houses and the unit list for the
        // filter options.
        Map<String, Object> params = new HashMap<>();
        params.put("divideId", mDivideId);
        params.put("buildingId", mBuildingId);
        params.put("gridId", gridId);

        RxRequestCenter.queryData(this, api.getSyncOweUnitId(params), new RxCallBack<BuildingUnitListBean>() {
            @Override
            public void onSuccess(BuildingUnitListBean buildingListBean) {
                // A false state shows the server message and ends the refresh, leaving all shared
                // data unchanged.
                if (!buildingListBean.isState()) {
                    ToastUtil.show(buildingListBean.getMessage());
                    refreshLayout.finishRefresh();
                    return;
                }
                // With a filter set, the grid is left to the filtered request.
                if (mFilterArreas == null && mFilterUnitIds == null) {
                    dataItemMap.clear();
                    // An empty house list leaves dataItemMap empty, so the row binds an empty
                    // grid.
                    if (buildingListBean.getValue().getHouseData().size() > 0) {//该key如果值为空，没有key
                        dataItemMap.put(mBuildingId, buildingListBean.getValue().getHouseData());
                    }
                }

                // The outer list is reset to the single building id even while a filter is set, so
                // the row exists for whichever response fills the map.
                dataList.clear();
                dataList.add(mBuildingId);
                adapter.notifyDataSetChanged();
                // Only the first successful response fills allUnitList and builds the filter view.
                // Later refreshes leave the options and callback as they are.
                if (allUnitList.isEmpty()) {
                    allUnitList.addAll(buildingListBean.getValue().getUnitList());
                    initFilterDate();
                }

                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                refreshLayout.finishRefresh();
                ToastUtil.show(msg);
            }
        });
    }

    //异步筛选请求部分
    private void getASyncData() {
        if (mDivideId == null) {
            ToastUtil.show("未获取到地块信息");
            refreshLayout.finishRefresh();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("divideId", mDivideId);
        params.put("buildingId", mBuildingId);
        // Filters are sent as JSON arrays built by GsonHelper, so a one-item filter becomes an
        // array with one string. A null filter sends no key.
        if (mFilterArreas != null) {
            params.put("status", GsonHelper.toJson(mFilterArreas));
        }
        if (mFilterUnitIds != null) {
            params.put("unitIds", GsonHelper.toJson(mFilterUnitIds));
        }
        params.put("gridId", gridId);

        RxRequestCenter.queryData(this, api.getOweUnitId(params), new RxCallBack<BuildingUnitListBean>() {
            @Override
            public void onSuccess(BuildingUnitListBean buildingListBean) {
                if (!buildingListBean.isState()) {
                    refreshLayout.finishRefresh();
                    ToastUtil.show(buildingListBean.getMessage());
                    return;
                }
                // Always replaces the grid data, whether or not filters are set.
                dataItemMap.clear();
                if (buildingListBean.getValue().getHouseData().size() > 0) {//该key如果值为空，没有key
                    dataItemMap.put(mBuildingId, buildingListBean.getValue().getHouseData());
                }
                adapter.notifyDataSetChanged();
                BuildingUnitListBean.ValueBean valueBean = buildingListBean.getValue();
                // The top counts are updated only here, from the before, now and nothing values of
                // the filtered response.
                topNumLayout.setData(valueBean.getBefore(), valueBean.getNow(), valueBean.getNothing());
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                refreshLayout.finishRefresh();
                ToastUtil.show(msg);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back closes an open filter panel first and leaves the activity only when the panel is
        // hidden.
        if (filterView.isShown()) {
            filterView.animationHide(true);
            return;
        }
        super.onBackPressed();
    }

}
