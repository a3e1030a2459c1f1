/*
 * Shows a paged list of grids for the selected divide, each with a three-column grid of its
 * buildings and its owner and arrears counts, plus divide-wide totals at the top. Every
 * pull-to-refresh or load-more sends two requests with the same page parameters. getSyncData fills
 * the grid list and the building map and advances mPage. getASyncData adds the per-grid counts and
 * the top totals. The divide id is restored from SPUtil or chosen through BlockChooseActivity, and
 * a change of divide resets the filters and rebuilds the filter options from the next successful
 * sync response. Filter choices are held in mFilterArreas and mFilterBuildingIds and sent as JSON
 * strings with each request.
 */
package com.example.shimaostaff.ckaddpage.pos;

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
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.ckaddpage.CommonApi;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BuildingListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.tv_sel_divide)
    TextView tvSelDivide;
    @BindView(R.id.top_container)
    RelativeLayout topContainer;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;
    @BindView(R.id.filter_view)
    MyFilterView filterView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    private CommonApi api;
    //地块id
    private String mDivideId;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh, on a filter change and on
     * a divide change. It is incremented only when a response carries at least one grid, so after
     * an empty page the same page is requested again on the next load-more.
     */
    private int mPage = 1;
    /**
     * Number of grids, not buildings, requested per page.
     */
    private int mPageSize = 3;
    private CommonAdapter<BuildingListBean.ListBean> adapter;
    /**
     * Rows bound by the outer adapter. A sync response for page 1 or any filtered response
     * replaces them; later sync pages append to them.
     */
    private List<BuildingListBean.ListBean> dataList = new ArrayList<>();
    /**
     * Buildings per grid id, written by both responses. A later response for the same grid
     * overwrites the earlier list, and entries are kept across pages and across divide changes.
     */
    private Map<String, List<BuildingListBean.BuildingDtoListBean>> dataItemMap = new LinkedHashMap<>();
    /**
     * Owner and arrears counts per grid id, filled only by getASyncData. A grid missing here is
     * shown with zero counts.
     */
    private Map<String, GridOwnNumBean> gridOwnNumMap = new LinkedHashMap<>();

    /**
     * Filled only while empty, so the building filter options come from the first successful
     * response for the chosen divide.
     */
    private List<BuildingListBean.BuildDataListBean> allBuildingList = new ArrayList<>();

    /**
     * Selected arrears statuses, or null for no restriction. The value is also passed on to
     * BuildingUnitListActivity when a building is opened.
     */
    private ArrayList<String> mFilterArreas;
    /**
     * Selected building ids, or null for all buildings.
     */
    private List<String> mFilterBuildingIds;

    @BindView(R.id.top_num_layout)
    PosTopAllBuildingLayout topNumLayout;

    @Override
    protected int setContentId() {
        return R.layout.activity_building_list;
    }

    @Override
    protected void initViews() {
        api = AppHttpClient.getInstance(false).getService(CommonApi.class);
        // Outer adapter with one row per grid, where each row hosts its own nested building grid.
        adapter = new CommonAdapter<BuildingListBean.ListBean>(this, R.layout.item_building_list, dataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, BuildingListBean.ListBean data, int position) {
                List<BuildingListBean.BuildingDtoListBean> list;
                // A grid with no entry in dataItemMap gets an empty list, so the nested adapter
                // and the click handler below never receive null.
                if (dataItemMap.get(data.getGridId()) == null) {
                    list = new ArrayList<>();
                } else {
                    list = dataItemMap.get(data.getGridId());
                }
                GridOwnNumBean gridOwnNumBean = gridOwnNumMap.get(data.getGridId());
                RecyclerView recyclerView = holder.getView(R.id.rv_item_building);
                // A new nested adapter and a new three-column layout manager are created on every
                // bind, so the nested grid always reflects the current map entry for that grid.
                BuildingListItemAdapter itemAdapter = new BuildingListItemAdapter(mContext, list);
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(itemAdapter);
                holder.setText(R.id.tv_grid_name, data.getGridName());
                if (gridOwnNumBean != null) {
                    holder.setText(R.id.tv_grid_desc, "总户数：" + gridOwnNumBean.getUserNum() + "   欠费数：" + gridOwnNumBean.getOweNum());
                } else {
                    holder.setText(R.id.tv_grid_desc, "总户数：0   欠费数：0");
                }
                itemAdapter.setOnItemClickListener(new BuildingListItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int poi) {
                        // poi indexes into the same list handed to the nested adapter, so the
                        // clicked position maps to the right building id and name.
                        BuildingUnitListActivity.goTo(mContext, list.get(poi).getBuildingId(), data, list.get(poi).getBuildingName(),mFilterArreas);
                    }
                });

                // The button's own text serves as the toggle state. With 8 buildings, pressing
                // "查看更多" sets the show count to 8 and the label to "收起查看"; pressing again sets the
                // count to min(8, 6) = 6 and restores the label.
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
                // The toggle appears only when a grid has more than six buildings; with exactly 6
                // it stays hidden.
                holder.getView(R.id.tv_more).setVisibility(list.size() > 6 ? View.VISIBLE : View.GONE);
            }
        };
        rvGrid.setLayoutManager(new LinearLayoutManager(this));
        rvGrid.setAdapter(adapter);

        // Both callbacks send the same two requests, and refresh differs only by resetting mPage
        // first. getASyncData gets false, so it leaves dataList to getSyncData.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getSyncData();
                getASyncData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getSyncData();
                getASyncData(false);
            }
        });

        tvSelDivide.setOnClickListener(v -> {
            Intent intent = new Intent(this, BlockChooseActivity.class);
            intent.putExtra("select", true);
            // Request code 10 is matched in onActivityResult to pick up the chosen divide.
            startActivityForResult(intent, 10);
        });
        tvFilter.setOnClickListener(v -> showFilterView());
        tvSearch.setOnClickListener(v -> intentSearchPage());
        tvRecord.setOnClickListener(v -> intentPosRecordPage());

        // The saved divide is restored first. If none is saved, the chooser opens at once;
        // otherwise autoRefresh runs the refresh listener above.
        mDivideId = SPUtil.getString(this, "pos_sel_divideId", "");
        tvSelDivide.setText(SPUtil.getString(this, "pos_sel_divideName", ""));
        if (TextUtils.isEmpty(mDivideId)) {
            tvSelDivide.performClick();
        } else {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Builds the filter panel from an arrears filter and a building filter, whose options are
     * id/name pairs taken from allBuildingList. It then installs the callback that turns the
     * panel's selections into request filters.
     */
    private void initFilterDate() {
        List<Pair<String, String>> items = new ArrayList<>();
        for (BuildingListBean.BuildDataListBean bean : allBuildingList) {
            items.add(new Pair(bean.getBuildId(), bean.getBuildingName()));
        }
        List<MyFilterBean> filterList = new ArrayList<>();
        filterList.add(MyFilterHelpter.addArrearsFilter(new ArrayList<>()));
        filterList.add(MyFilterHelpter.addBuildingItems("楼栋", items, true));
        filterView.updateData(filterList);
        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                // Key "4" holds the arrears choice and key "5" the building choice. Each may
                // arrive as a list or as a single string, where "-1" means no restriction and
                // becomes null.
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

                if (items.get("5") != null) {
                    if (items.get("5") instanceof List) {
                        mFilterBuildingIds = (ArrayList<String>) items.get("5");
                    } else {
                        String filterBuildingId = (String) items.get("5");
                        if (TextUtils.equals(filterBuildingId, "-1")) {
                            mFilterBuildingIds = null;
                        } else {
                            mFilterBuildingIds = new ArrayList<>();
                            mFilterBuildingIds.add(filterBuildingId);
                        }
                    }
                } else {
                    mFilterBuildingIds = null;
                }

                // Only the refresh animation is shown here and the refresh listener is not
                // triggered, so the filtered reload below runs instead of a normal two-request
                // refresh.
                refreshLayout.autoRefreshAnimationOnly();

                Drawable drawable;
                // The label and icon switch to the highlighted style whenever either filter is
                // set.
                if (mFilterArreas == null && mFilterBuildingIds == null) {
                    tvFilter.setTextColor(Color.parseColor("#ff3f5270"));
                    drawable = getResources().getDrawable(R.drawable.ic_pos_shaixuan);
                } else {
                    tvFilter.setTextColor(Color.parseColor("#ff4560CE"));
                    drawable = getResources().getDrawable(R.drawable.ic_pos_shaixuan_selected);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvFilter.setCompoundDrawables(null, null, drawable, null);

                // After 500 ms the list restarts at page 1 with isFilter true. Only the async
                // request is sent, and it replaces dataList itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPage = 1;
                        getASyncData(true);
                    }
                }, 500);
            }

            @Override
            public void onItemClicked(MyFilterBean item) {

            }
        });
    }

    /**
     * Opens or closes the filter panel with its animation, and logs the event either way.
     */
    public void showFilterView() {
        UMUtils.onEvent(this, "miniPosScreen");
        if (!filterView.isShown()) {
            filterView.animationShowout();
        } else {
            filterView.animationHide(true);
        }
    }


    private void intentSearchPage() {
        UMUtils.onEvent(this, "miniPosSearch");
        SearchBuildingActivity.goTo(this, mDivideId);
    }

    private void intentPosRecordPage() {
        UMUtils.onEvent(this, "miniPosRecord");
        BillHistoryListActivity.goTo(this, mDivideId, SPUtil.getString(this, "pos_sel_divideName", ""));
    }

    /**
     * Fetches one page of grids and buildings. A null divide id is rejected with a toast, and the
     * refresh indicator is stopped.
     */
    private void getSyncData() {
        if (mDivideId == null) {
            ToastUtil.show("未获取到地块信息");
            refreshLayout.finishRefresh();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPage);
        params.put("limit", mPageSize);
        params.put("divideId", mDivideId);
        // Each filter list is sent as a JSON array string, and left out of the request when it is
        // null.
        if (mFilterArreas != null) {
            params.put("status", GsonHelper.toJson(mFilterArreas));
        }
        if (mFilterBuildingIds != null) {
            params.put("buildingIds", GsonHelper.toJson(mFilterBuildingIds));
        }
        RxRequestCenter.queryData(this, api.getSyncOweBuilding(params), new RxCallBack<BuildingListBean>() {
            @Override
            public void onSuccess(BuildingListBean buildingListBean) {
                if (buildingListBean.isState()) {
                    // Page 1 replaces the list and later pages append to it.
                    if (mPage == 1) {
                        dataList.clear();
                    }
                    if (buildingListBean.getValue().getGridData().getList().size() > 0) {
                        dataList.addAll(buildingListBean.getValue().getGridData().getList());
                        mPage++;
                    }
                    for (BuildingListBean.ListBean bean : buildingListBean.getValue().getGridData().getList()) {
                        dataItemMap.put(bean.getGridId(), bean.getBuildingDtoList());
                    }
                    adapter.notifyDataSetChanged();
                    // Load-more is turned off once the reported page reaches the total, e.g.
                    // nowPage 3 with totalPage 3; otherwise it is turned back on.
                    if (buildingListBean.getValue().getGridData().getNowPage() >= buildingListBean.getValue().getGridData().getTotalPage()) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    // The building list is taken only from the first successful response for the
                    // chosen divide, and the filter view is built once per divide.
                    if (allBuildingList.isEmpty()) {
                        allBuildingList.addAll(buildingListBean.getValue().getBuildDataList());
                        initFilterDate();
                    }
                    // Both indicators are finished on every outcome, because the same method
                    // serves refresh and load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ToastUtil.show(buildingListBean.getMessage());
                }
            }

            @Override
            public void onFailed(String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Fetches the same page together with owner and arrears counts and the divide totals. With
     * isFilter true it also replaces dataList and advances mPage. Otherwise it only fills the
     * per-grid maps and relies on getSyncData for the list.
     */
    private void getASyncData(boolean isFilter) {
        if (mDivideId == null) {
            ToastUtil.show("未获取到地块信息");
            topNumLayout.showLoading(false);
            refreshLayout.finishRefresh();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPage);
        params.put("limit", mPageSize);
        params.put("divideId", mDivideId);
        if (mFilterArreas != null) {
            params.put("status", GsonHelper.toJson(mFilterArreas));
        }
        if (mFilterBuildingIds != null) {
            params.put("buildingIds", GsonHelper.toJson(mFilterBuildingIds));
        }
        RxRequestCenter.queryData(this, api.getOweBuilding(params), new RxCallBack<BuildingListBean>() {
            @Override
            public void onSuccess(BuildingListBean buildingListBean) {
                if (buildingListBean.isState()) {
                    if (isFilter) {
                        dataList.clear();
                        if (buildingListBean.getValue().getGridData().getList().size() > 0) {
                            dataList.addAll(buildingListBean.getValue().getGridData().getList());
                            mPage++;
                        }
                    }
                    for (BuildingListBean.ListBean bean : buildingListBean.getValue().getGridData().getList()) {
                        dataItemMap.put(bean.getGridId(), bean.getBuildingDtoList());
                        gridOwnNumMap.put(bean.getGridId(), new GridOwnNumBean(bean.getOweNum(), bean.getUserNum()));
                    }
                    adapter.notifyDataSetChanged();
                    if (buildingListBean.getValue().getGridData().getNowPage() >= buildingListBean.getValue().getGridData().getTotalPage()) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }

                    BuildingListBean.DivideDataBean divideDataBean = buildingListBean.getValue().getDivideData();
                    // The top layout gets the divide-wide before, now and nothing counts from this
                    // response.
                    topNumLayout.setData(divideDataBean.getBefore(),
                            divideDataBean.getNow(),
                            divideDataBean.getNothing());
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ToastUtil.show(buildingListBean.getMessage());
                }
            }

            @Override
            public void onFailed(String msg) {
                // On failure the top layout's loading state is turned off, and a fixed "divide
                // does not exist" message is shown in place of the server message.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                topNumLayout.showLoading(false);
                ToastUtil.show("地块不存在");
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            filterView.m_btn_cancel.performClick();
            mFilterArreas = null;
            mFilterBuildingIds = null;
            // Emptying this list makes the next successful sync response rebuild the filter
            // options for the new divide.
            allBuildingList.clear();

            String divideName = data.getStringExtra("divideName");
            tvSelDivide.setText(data.getStringExtra("divideName"));
            mDivideId = data.getStringExtra("divideId");
            mPage = 1;
            refreshLayout.autoRefresh();

            //记录地块名，下次显示直接使用
            SPUtil.putString(this, "pos_sel_divideName", data.getStringExtra("divideName"));
            SPUtil.putString(this, "pos_sel_divideId", mDivideId);
            //记录选择了哪些地块
            UMUtils.onEventObject(this, "miniPosProject",
                    UMUtils.createMap("idStr", mDivideId, "nameStr", divideName)
            );
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter panel first, and falls through to the default back handling
        // only when the panel is hidden.
        if (filterView.isShown()) {
            filterView.animationHide(true);
        } else {
            super.onBackPressed();
        }
    }
}
