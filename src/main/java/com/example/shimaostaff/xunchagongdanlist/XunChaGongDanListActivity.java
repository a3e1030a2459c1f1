/*
 * Shows a paged, pull-to-refresh list of inspection work orders, filtered by plot, line and
 * category, grid, building, unit, state, time-out and sort. onCreate reads the user values from
 * SharedPreferences, wires the list and the refresh listeners in init, and loads the line/category
 * dropdowns in initData. Each filter change stores its value in a field and calls
 * srfList.autoRefresh. The refresh handler then calls getGDByidList with all current fields. The
 * plot comes back from BlockChooseActivity through onActivityResult, and tapping a row opens one
 * of two detail screens depending on the row's type id.
 */
package com.example.shimaostaff.xunchagongdanlist;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.XunChaGongDanDetailActivity;
import com.example.shimaostaff.adapter.XunChaGongDanListAdapter;
import com.example.shimaostaff.bean.GDLB_XCGDListBean;
import com.example.shimaostaff.bean.GetLineAndTypeBean;
import com.example.shimaostaff.bean.GridBasicInfoBean;
import com.example.shimaostaff.bean.GridRangeBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.checkworkordersdetail.CheckBillOfficeDetailActivity;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Registers itself as the adapter's item listener in init, so row taps arrive in
 * OnRecycleItemClick with a position that indexes objects.
 */
public class XunChaGongDanListActivity extends AppCompatActivity implements XunChaGongDanListAdapter.OnRecycleItemListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_wyxcgd_divide)
    DropdownButton tvWyxcgdDivide;
    /**
     * Last grid response from getWG; showWG clamps grid positions against its row count.
     */
    GridBasicInfoBean gridBasicInfoBean;
    @BindView(R.id.dropdownbutton2)
    DropdownButton dropdownbutton2;
    @BindView(R.id.dropdownbutton3)
    DropdownButton dropdownbutton3;
    @BindView(R.id.dropdownbutton_fl)
    DropdownButton dropdownbuttonFl;
    @BindView(R.id.dropdownbutton_fl2)
    DropdownButton dropdownbuttonFl2;
    @BindView(R.id.workorder_wg)
    DropdownButton workorderWg;
    @BindView(R.id.workorder_ld)
    DropdownButton workorderLd;
    @BindView(R.id.workorder_dy)
    DropdownButton workorderDy;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.xrv_xcgdlist)
    RecyclerView xrvXcgdlist;
    /**
     * Built over objects, so changes to that list appear after notifyDataSetChanged.
     */
    private XunChaGongDanListAdapter keHuWenXunListAdapter;
    private String userToken;
    private String TiaoXianID;
    private GDLB_XCGDListBean.RowsBean rowsBean;
    /**
     * Names of grids, buildings and units for the three cascading dropdowns; these same list
     * instances are handed to the buttons, so they are cleared in place rather than replaced.
     */
    List<String> listOne = new ArrayList<>();
    List<String> listTwo = new ArrayList<>();
    List<String> listThree = new ArrayList<>();
    /**
     * Flat list of nodes parsed from the selected grid's range JSON; level 1 nodes are buildings,
     * and nodes whose parentId equals a building's id are its units.
     */
    List<GridRangeBean> gridRangeBeanList = new ArrayList<>();
    /**
     * dataList holds the line names; dataList2 holds the category names of the currently selected
     * line.
     */
    List<String> dataList =new ArrayList<>();
    List<String> dataList2 =new ArrayList<>();
    /**
     * Rows currently shown; cleared when page 1 arrives and appended to for later pages.
     */
    ArrayList<GDLB_XCGDListBean.RowsBean> objects = new ArrayList<>();
    /**
     * Grid rows that pass the type filter in getWG, added in the same order as listOne so a
     * dropdown index maps to its row.
     */
    ArrayList<GridBasicInfoBean.RowsBean> arrayList = new ArrayList<>();

    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.filter_view)
    SMFilterView m_filterView;
    /**
     * 1-based page of the last request; load-more increments it before asking, and onError steps
     * it back on failure.
     */
    private int page = 1;
    /**
     * Filter values sent with each list request; an empty string means the key is left out of the
     * request body.
     */
    private String txCode = "";
    private String typeId = "";
    private String state = "";
    private String timeOut = "";
    private String gridId = "";
    private String buildId = "";
    private String unitId = "";
    private String sorted = "";
    private String divideName = "";
    private String divideId = "";
    /**
     * Index of the chosen line in the line/category list, or -1 when none; category picks are
     * ignored while it is -1.
     */
    int newPos = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunchagongdanlist);

        //透明状态栏和导航栏，内容延伸到系统栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Must run after setContentView and before init, which uses the bound views.
        ButterKnife.bind(this);
        // Both values default to an empty string when the preferences hold no entry.
        SharedPreferences userIofs = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        userToken = userIofs.getString("UserToken", "");
        TiaoXianID = userIofs.getString("TiaoXianID", "");

        rowsBean = new GDLB_XCGDListBean.RowsBean();
        tvWyxcgdDivide.setText("地块");
        // init only installs listeners; the first list load comes from the autoRefresh in
        // onResume.
        init();

        initData();
    }

    /**
     * Fetches the line/category tree once and fills the line dropdown with line names. Choosing a
     * line fills the category dropdown with that line's children. Errors are ignored, which leaves
     * both dropdowns empty.
     */
    private void initData() {
        RequestData.getRequest(Constants.UrlxcgdGetLineAndType, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                List<GetLineAndTypeBean> getLineAndTypeBeanList = JSON.parseArray(response , GetLineAndTypeBean.class);
                for(int i =0 ;i < getLineAndTypeBeanList.size() ; i++){
                    dataList.add(getLineAndTypeBeanList.get(i).getName());
                }
                dropdownbuttonFl.setData(dataList);
                dropdownbuttonFl.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
                    @Override
                    public void onDropItemSelect(int position) {
                        // Clamps an out-of-range pick to the last line, e.g. size 3 and position 5
                        // gives index 2.
                        if (position >= getLineAndTypeBeanList.size())
                            position = getLineAndTypeBeanList.size() - 1;
                        newPos= position;
                        // Cleared in place because this list instance is the category button's
                        // data.
                        dataList2.clear();//清空data的值
                        dropdownbuttonFl2.setText("分类");
                        // The line code is set here and the category is cleared, because the old
                        // category belongs to the previously chosen line.
                        txCode = getLineAndTypeBeanList.get(position).getKey();
                        typeId = "";
                        for (int i = 0; i< getLineAndTypeBeanList.get(position).getChildren().size(); i++){
                            dataList2.add(getLineAndTypeBeanList.get(position).getChildren().get(i).getName());
                        }
                        dropdownbuttonFl2.setData(dataList2);
                        srfList.autoRefresh();

                    }

                    @Override
                    public void onDropItemSelect() {
                        txCode = "";
                        typeId = "";
                        dataList2.clear();
                        dropdownbuttonFl2.setText("分类");
                        dropdownbuttonFl2.setData(dataList2);
                        newPos = -1;
                        srfList.autoRefresh();
                    }
                });

                dropdownbuttonFl2.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
                    @Override
                    public void onDropItemSelect(int position) {
                            // Without a chosen line there are no children to index, so the pick is
                            // dropped.
                            if(newPos == -1){
                                return;
                            }
                            // Children of the line remembered in newPos; the position is clamped
                            // the same way as for lines.
                            List<GetLineAndTypeBean.ChildrenBean> childs = getLineAndTypeBeanList.get(newPos).getChildren();
                            if(position >= childs.size())
                                position = childs.size()-1;
                            typeId = childs.get(position).getKey();
                            dropdownbuttonFl2.setText(childs.get(position).getName());
                            srfList.autoRefresh();

                        }
                        @Override
                        public void onDropItemSelect() {
                            typeId = "";
                            srfList.autoRefresh();

                        }
                    });
            }
        });
    }

    /**
     * Sets up the list, the refresh/load-more handlers and the filter panel callbacks.
     */
    private void init() {

        /**
         * 设置gdlb_jhgdListBean数据的显示方式
         */
        xrvXcgdlist.setLayoutManager(new LinearLayoutManager(this));
        keHuWenXunListAdapter = new XunChaGongDanListAdapter(this, objects);
        xrvXcgdlist.setAdapter(keHuWenXunListAdapter);
        keHuWenXunListAdapter.addRecycleItemListener(this);//设置数据点击监听接口
        srfList = (SmartRefreshLayout) findViewById(R.id.srf_list);

        // onRefresh restarts at page 1 and onLoadMore asks for the next page, both with a page
        // size of 10 and the current filter fields. Any code that changes a filter and calls
        // autoRefresh therefore re-queries from page 1.
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getGDByidList(page, 10, divideId, txCode, typeId, state, timeOut, gridId, buildId, unitId, sorted);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getGDByidList(page, 10, divideId, txCode, typeId, state, timeOut, gridId, buildId, unitId, sorted);

            }

        });


        //筛选项点击确定
        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                // Reads the panel's own selection rather than the items argument.
                onFilterAction(m_filterView.getItemSelected());
            }
            @Override
            public void onItemClicked(SMFilterItem item) {
                // Reloads the panel's type 12 entries for the current plot; type 12 is also the
                // key that onFilterAction turns into gridId.
                m_filterView.updateType(12, divideId);
            }
        });

        m_filterView.updateType(12, divideId);

    }

    /**
     * Replaces the filter fields from the panel's selection map, and a missing key resets its
     * field to "". For example, {"12":"g1"} sets gridId to "g1" and clears txCode, typeId,
     * buildId, unitId, sorted, state and timeOut. divideId is left unchanged.
     */
    private void onFilterAction(Map<String, Object> items) {
        txCode = items.containsKey("22") ? (String)items.get("22") : "";
        typeId = items.containsKey("23") ? (String)items.get("23") : "";
        gridId = items.containsKey("12") ? (String)items.get("12") : "";
        buildId = items.containsKey("13") ? (String)items.get("13") : "";
        unitId = items.containsKey("14") ? (String)items.get("14") : "";
        sorted = items.containsKey("15") ? (String)items.get("15") : "";
        state = items.containsKey("20") ? (String)items.get("20") : "";
        timeOut = items.containsKey("9") ? (String)items.get("9") : "";
        srfList.autoRefresh();
    }

    /**
     * Builds the JSON body and requests one page. Each string argument must be non-null because
     * isEmpty is called on it, and empty strings are omitted. Page 2 with txCode "X" sends
     * {"page":2,"pageSize":10,"showTotal":false,"F_TX_CODE":"X"}.
     */
    public void getGDByidList(int page, int pageSize, String F_DIVIDE_ID,String txCode,String typeId, String state,
                              String timeOut, String gridId, String buildId, String unitId, String sorted) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("showTotal", false);
        if (! F_DIVIDE_ID.isEmpty()) {
            jsonObject.addProperty("F_DIVIDE_ID", F_DIVIDE_ID);
        }
        if (! txCode.isEmpty()) {
            jsonObject.addProperty("F_TX_CODE", txCode);
        }
        if (! typeId.isEmpty()) {
            jsonObject.addProperty("F_type_id", typeId);
        }
        if (! state.isEmpty()) {
            jsonObject.addProperty("F_plan_work_order_state", state);
        }
        if (! timeOut.isEmpty()) {
            jsonObject.addProperty("F_is_time_out", timeOut);
        }
        if (! gridId.isEmpty()) {
            jsonObject.addProperty("F_grid_id", gridId);
        }
        if (! buildId.isEmpty()) {
            jsonObject.addProperty("F_building_id", buildId);
        }
        if (! unitId.isEmpty()) {
            jsonObject.addProperty("F_unit_id", unitId);
        }
        if (! sorted.isEmpty()) {
            jsonObject.addProperty("floorSort", sorted);
        }


        RequestData.getRequest(jsonObject.toString(), Constants.Urlgdlbxcgd, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls back only a failed load-more that is still the latest page. If page 3
                // fails, page returns to 2, so the next load-more asks for 3 again. A refresh that
                // has since reset page to 1 is not undone.
                if (page > 1 && XunChaGongDanListActivity.this.page == page) {
                    XunChaGongDanListActivity.this.page = page - 1;
                }
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                GDLB_XCGDListBean gdlb_jhgdListBean = gson.fromJson(response, GDLB_XCGDListBean.class);
                // Uses the request's page parameter, not the field, so a late page-1 response
                // still replaces the list.
                if (page == 1) {
                    objects.clear();
                }
                srfList.finishRefresh();
                srfList.finishLoadMore();       // 结束上拉加载
                objects.addAll(gdlb_jhgdListBean.getRows());
                keHuWenXunListAdapter.notifyDataSetChanged();
                // Switches between the list and the empty-state view after every successful
                // response.
                if (objects.size() >= 1) {
                    llListwsj.setVisibility(View.GONE);//无数据样式
                    xrvXcgdlist.setVisibility(View.VISIBLE);
                } else {
                    llListwsj.setVisibility(View.VISIBLE);//无数据样式
                    xrvXcgdlist.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Clears the grid, building and unit dropdowns and requests the enabled grids of the current
     * plot. It then resets page and the filters, but not sorted or divideId, and refreshes. The
     * reset and refresh come after the request call in code order, not inside its callback.
     */
    private void getWG() {

        listOne.clear();
        listTwo.clear();
        listThree.clear();
        arrayList.clear();

        workorderWg.setText("网格");
        workorderLd.setText("楼栋");
        workorderDy.setText("单元");
        workorderWg.setData(listOne);
        workorderLd.setData(listTwo);
        workorderDy.setData(listThree);

        // Query body has two conditions joined with AND: massifId equals divideId and enabledFlag
        // equals 1.
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("property", "massifId");
        jsonObject1.addProperty("value", divideId);
        jsonObject1.addProperty("operation", "EQUAL");
        jsonObject1.addProperty("relation", "AND");
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("property", "enabledFlag");
        jsonObject2.addProperty("value", 1);
        jsonObject2.addProperty("operation", "EQUAL");
        jsonObject2.addProperty("relation", "AND");
        jsonArray.add(jsonObject1);
        jsonArray.add(jsonObject2);
        jsonObject.add("querys", jsonArray);

        RequestData.getRequest(jsonObject.toString(), Constants.UrlxcgdGridBasicInfo, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                JSON.parseObject(response);

                gridBasicInfoBean = JSON.parseObject(response, GridBasicInfoBean.class);
                for (int i = 0; i < gridBasicInfoBean.getRows().size(); i++) {
                    // Skips public-area and service-center grids; only the remaining rows reach
                    // listOne and arrayList, so their indexes stay aligned.
                    if (!gridBasicInfoBean.getRows().get(i).getGridType().equals("public_area_grid")) {
                        if (!gridBasicInfoBean.getRows().get(i).getGridType().equals("service_center_grid")) {
                            listOne.add(gridBasicInfoBean.getRows().get(i).getGridName());
                            arrayList.add(gridBasicInfoBean.getRows().get(i));
                        }
                    }
                }
                showWG();
            }
        });

        page = 1;
        txCode = "";
        typeId = "";
        state = "";
        timeOut = "";
        gridId = "";
        buildId = "";
        unitId = "";
        srfList.autoRefresh();

    }

    /**
     * Wires the three cascading dropdowns. A grid pick lists its buildings, and a building pick
     * lists its units. Each pick narrows the filter and refreshes, and clearing one level also
     * clears the levels below it.
     */
    private void showWG() {


        workorderWg.setData(listOne);
        workorderWg.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                // Clamps the pick to the last row of the grid response.
                if (position >= gridBasicInfoBean.getRows().size())
                    position = gridBasicInfoBean.getRows().size() - 1;

                // The grid's range is stored as a JSON string and parsed here into the flat node
                // list. gridId is set before the null check, so a grid without range data still
                // filters by grid on the next refresh.
                gridRangeBeanList = JSON.parseArray(arrayList.get(position).getGridRange(), GridRangeBean.class);
                gridId = arrayList.get(position).getId();
                if (gridRangeBeanList == null) {
                    ToastUtil.show("暂无任何数据");
                    return;
                }
                listTwo.clear();

                workorderLd.setText("楼栋");
                workorderDy.setText("单元");
                workorderLd.setData(listTwo);
                workorderDy.setData(listThree);

                buildId = "";
                unitId = "";

                // Only level 1 nodes are listed, as buildings, by name.
                for (int i = 0; i < gridRangeBeanList.size(); i++) {
                    if (gridRangeBeanList.get(i).getLevel() == 1) {
                        listTwo.add(gridRangeBeanList.get(i).getName());
                    }
                }
                workorderLd.setData(listTwo);
                srfList.autoRefresh();
            }

            @Override
            public void onDropItemSelect() {
                gridId = "";
                buildId = "";
                unitId = "";

                listTwo.clear();
                listThree.clear();

                workorderLd.setText("楼栋");
                workorderDy.setText("单元");
                workorderLd.setData(listTwo);
                workorderDy.setData(listThree);
                srfList.autoRefresh();
            }
        });

        workorderLd.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {

                if (position >= listTwo.size())
                    position = listTwo.size() - 1;
                // Maps the chosen building name back to its node; if names repeat, the last match
                // wins. The filter uses the node's code, while unit lookup uses its id.
                String build = listTwo.get(position);
                GridRangeBean gridRangeBean = null;
                listThree.clear();

                workorderDy.setText("单元");
                workorderDy.setData(listThree);

                unitId = "";

                for (int i = 0; i < gridRangeBeanList.size(); i++) {
                    if (gridRangeBeanList.get(i).getName().equals(build)) {
                        gridRangeBean = gridRangeBeanList.get(i);
                    }
                }

                buildId = gridRangeBean.getCode();
                // Units are the nodes whose parentId equals the chosen building's id.
                for (int i = 0; i < gridRangeBeanList.size(); i++) {
                    if (gridRangeBeanList.get(i).getParentId().equals(gridRangeBean.getId())) {
                        listThree.add(gridRangeBeanList.get(i).getName());
                    }
                }
                workorderDy.setData(listThree);
                srfList.autoRefresh();
            }

            @Override
            public void onDropItemSelect() {
                buildId = "";
                unitId = "";

                listThree.clear();

                workorderDy.setText("单元");
                workorderDy.setData(listThree);
                srfList.autoRefresh();
            }
        });

        workorderDy.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                if (position >= listThree.size())
                    position = listThree.size() - 1;
                // Maps the unit name back to its node across all nodes, with the last match
                // winning, and filters by its code.
                String unit = listThree.get(position);
                GridRangeBean unitBean = null;
                for (int i = 0; i < gridRangeBeanList.size(); i++) {
                    if (gridRangeBeanList.get(i).getName().equals(unit)) {
                        unitBean = gridRangeBeanList.get(i);
                    }
                }

                unitId = unitBean.getCode();
                srfList.autoRefresh();
            }

            @Override
            public void onDropItemSelect() {
                unitId = "";
                srfList.autoRefresh();
            }
        });
    }

    /**
     * 重写activity的onResume方法，在其中重新请求接口
     */
    @Override
    protected void onResume() {
        // Runs on first display and again after returning from a detail screen or the plot
        // chooser, reloading page 1 with the current filters.
        super.onResume();
        srfList.autoRefresh();
    }

    /**
     * gdlb_jhgdListBean的item点击事件
     */
    @Override
    public void OnRecycleItemClick(View v, int position) {

        String getF_type_id = objects.get(position).getFTypeId();
        String getTaskId = "";
        String getProcInstId = "";
        // Takes procInstId when taskId is null or empty, and taskId otherwise.
        if (objects.get(position).getTaskId() == null || objects.get(position).getTaskId().equals("")) {
            getProcInstId = objects.get(position).getProcInstId();
        } else {
            getTaskId = objects.get(position).getTaskId();
        }
        // 公共区域巡查、楼栋巡查、服务中心巡查
        if ("public_check".equals(getF_type_id) || "bulid_check".equals(getF_type_id) || "service_check".equals(getF_type_id)) {
            // The three inspection types open the office detail screen keyed by procInstId. The
            // state is turned into a string by concatenating it with "".
            CheckBillOfficeDetailActivity.start(this, true, objects.get(position).getProcInstId(), objects.get(position).getFPlanWorkOrderState() + "", objects.get(position).getFlineCode(), false, "1", objects.get(position).getFPlanWorkOrderCode(), "zyxcgd",objects.get(position).getProcInstId(), String.valueOf(100));
        } else {
            // All other types open the inspection detail screen keyed by the row id.
            XunChaGongDanDetailActivity.start(this, objects.get(position).getId(), objects.get(position).getFPlanWorkOrderState() + "", objects.get(position).getFlineCode(), "1", objects.get(position).getFPlanWorkOrderCode(), "zyxcgd");
        }
    }

    /**
     * 根据id，设置button的点击事件
     */
    @OnClick({R.id.iv_back, R.id.tv_sx, R.id.tv_wyxcgd_divide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;

            case R.id.tv_sx:
                // The filter panel's entries depend on the plot, so it opens only after a plot is
                // chosen.
                if(divideId == null || divideId.length() == 0) {
                    ToastUtil.show("请先选择地块");
                    break;
                }
                m_filterView.animationShowout();

                break;
            case R.id.tv_wyxcgd_divide:
                Intent intent = new Intent(XunChaGongDanListActivity.this, BlockChooseActivity.class);
                // Request code 10 is the code matched in onActivityResult.
                startActivityForResult(intent, 10);
                break;
        }
    }

    /**
     * 重写activity的回调方法，回调地块
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK carries the chosen plot name and id, and result code -5 clears the plot. The
        // label falls back to "地块" when the name is empty. No refresh is started here; the
        // onResume that follows reloads the list.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            divideName = data.getStringExtra("DiKuaiValue");
            divideId = data.getStringExtra("DiKuaiID");
            String strShowdivide = "地块";

            if (divideName.length() > 0) {
                strShowdivide = divideName;
            }
            tvWyxcgdDivide.setText(strShowdivide);
            // 网格、楼栋、单元
            m_filterView.updateType(12, divideId);

        } else if (requestCode == 10 && resultCode == -5) {

            divideName = "";
            divideId = "";
            tvWyxcgdDivide.setText("地块");
            m_filterView.updateType(12, divideId);
        }

    }


}
