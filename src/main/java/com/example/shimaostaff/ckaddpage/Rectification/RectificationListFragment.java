/*
 * Shows a paged, filterable list of rectification work orders in one tab, and the tab index from
 * the fragment arguments picks the list endpoint and whether rows show the operate panel. Filter
 * values in the m-prefixed fields and divideId come from the host activity's filter map or from
 * the project search screen. getData turns them into EQUAL/AND queries posted through RequestData.
 * PageHelper owns paging: refresh() calls the DataSource, which calls getData, and each response
 * or error goes back through handleResult. On the to-do tab, rows can carry a checkbox mode, and
 * ticked rows can be opened in a web page that transfers them.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.ui.MainListActivity;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.bean.GetListDataReq;
import com.example.shimaostaff.ckaddpage.Rectification.bean.RectificationListBean;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.ui.NKTempDataManager;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ArrayUtils;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.ShareUtils;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.PublicWebActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;
import com.twiceyuan.commonadapter.library.holder.ComplexHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RectificationListFragment extends MVPBaseFragment<RectificationContract.View, RectificationListPresenter> implements RectificationContract.View {

    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.xrv_planningworkorder_list)
    RecyclerView xrvPlanningworkorderList;
    @BindView(R.id.tv_jhgd_divide)
    DropdownButton tvJhgdDivide;

    /**
     * Holds the displayed rows; getResult reads its data back to find ticked rows, which the
     * holder's checkbox listener marks on each bean.
     */
    private CommonAdapter<RectificationListBean.RowsBean, RecAdapterHolder> adapter;


    /**
     * Created in initView, so it is null until onCreateView has run; onRefresh, setFilterMap and
     * showCbBox all call into it.
     */
    public PageHelper pageHelper;
    /**
     * Read from the "tabId" argument: 0 is the to-do list, 1 finished, 2 all, matching the url
     * choice in getData; any other value leaves the url empty.
     */
    private int tabId;
    /**
     * Page number last returned on the to-do tab, reused by showCbBox to redraw the same page;
     * setFilterMap resets it to 1.
     */
    private int currPage;


    //------筛选项------
    private String mType;//检查类型
    private String mYear;//目标年
    private String mTurnsNo;//检查轮次
    private String mStatus;//工单状态
    private String mLevel;//检查层级
    private String mFunction;//责任业务种类
    private String mBusiness;//责任业务

    //项目，片区，区域，城区
    private String divideName;
    /**
     * Project id chosen in the search screen; when null or empty, no project_id query is sent.
     */
    private String divideId;

    /**
     * Starts true so only the first onCreateView of the to-do tab loads by itself; it is cleared
     * afterwards, so a recreated view does not reload on its own.
     */
    private boolean refreshFlag = true;

    /**
     * Checkbox mode that setData copies onto every row when it equals 1; rows use 0 for hidden, 1
     * for shown unticked, 2 for ticked and 3 for unticked after a tap.
     */
    private int cbShowFlag; //是否显示多选框

    /**
     * Used both to serialise the request body and to build the JSON array of project ids on tab 2.
     */
    private Gson gson = new Gson();


    /**
     * The bundle must carry an int "tabId"; getInt returns 0 when the key is missing, which gives
     * the to-do tab.
     */
    public static RectificationListFragment newInstance(Bundle args) {
        RectificationListFragment fragment = new RectificationListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rectification_list, container, false);
        ButterKnife.bind(this, view);
        // tabId has to be set before initView, because the bind and click listeners created there
        // test it.
        tabId = getArguments().getInt("tabId");
        tvJhgdDivide.setText("项目");
        initView();

        // Only tab 0 loads when its view is created; the other tabs wait for an explicit onRefresh
        // or setFilterMap call.
        if (tabId == 0 && refreshFlag) {
            pageHelper.refresh();
        }
        refreshFlag = false;
        return view;
    }

    /**
     * Copy of the current to-do page; setData rebuilds it, showCbBox checks it for rows, and
     * onError clears it.
     */
    private List<RectificationListBean.RowsBean> resultsBeans = new ArrayList<>();

    private void initView() {

        // The holder class is passed so the adapter can inflate the layout named by its LayoutId
        // and bind its ViewId fields.
        adapter = new CommonAdapter<RectificationListBean.RowsBean, RecAdapterHolder>(getContext(), RecAdapterHolder.class);
        // Runs for each bound row alongside the holder's bindData and keeps the operate panel
        // visible only on tab 0.
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<RectificationListBean.RowsBean, RecAdapterHolder>() {
            @Override
            public void onBind(int position, RectificationListBean.RowsBean data, RecAdapterHolder holder) {
                if (tabId == 0) {
                    holder.layoutOperate.setVisibility(View.VISIBLE);
                } else {
                    holder.layoutOperate.setVisibility(View.GONE);
                }

            }
        });
        // Tapping a row opens the fix screen, passing false on tab 0 and true on every other tab.
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<RectificationListBean.RowsBean>() {
            @Override
            public void onClick(int position, RectificationListBean.RowsBean data) {
                if (tabId == 0) {
                    RectificationFixActivity.go(getContext(), data, false);
                } else {
                    RectificationFixActivity.go(getContext(), data, true);

                }
            }
        });
        // PageHelper ties the recycler, refresh layout, empty view and adapter together; its
        // DataSource is the only route into getData, so each refresh or load-more ends in one
        // request.
        pageHelper = new PageHelperBuilder<>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int page, int pageSize) {
                        getData(page, pageSize);
                    }
                })
                .setRecyclerView(xrvPlanningworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
    }

    /**
     * 刷新数据
     */
    public void onRefresh() {
        // A null divideName means no project was ever chosen, so the label stays; an empty one,
        // set by result -5, restores the default label.
        if (null != divideName) {
            tvJhgdDivide.setText(divideName.length() > 0 ? divideName : "项目");
        }
        // The filters are re-read from the host activity before refreshing, so the request uses
        // its current items; the older list screen holds no filter items and keeps the current
        // ones. Nothing happens once the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getFilterValue(getActivity() instanceof RectificationListActivity ? ((RectificationListActivity) getActivity()).getItems() : null);
            pageHelper.refresh();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_sx, R.id.tv_jhgd_divide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sx:
                if (getActivity() instanceof RectificationListActivity) {
                    ((RectificationListActivity) getActivity()).showFilterView();
                } else {
                    RectificationListOldActivity.showFilterView();
                }
                break;
            case R.id.tv_jhgd_divide://项目、片区、区域、城区
                // Missing type and level are filled with defaults in the fields themselves, so
                // later requests keep using them; the search screen gets status tabId + 1, e.g.
                // tab 2 sends "3".
                if (TextUtils.isEmpty(mType)) {
                    mType = "internal_audit";
                }
                if (TextUtils.isEmpty(mLevel)) {
                    mLevel = "ORG_XiangMu";
                }
                Intent intent = new Intent(getContext(), RectificationSearchActivity.class);
                intent.putExtra("rectification_status", String.valueOf(tabId + 1));
                intent.putExtra("rectification_auditType", mType);
                intent.putExtra("rectification_checkLevel", mLevel);
                // Request code 10 is the one matched in onActivityResult.
                startActivityForResult(intent, 10);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {//选择项目返回值
            // RESULT_OK applies the chosen project. -5 clears the choice. Any other result leaves
            // the selection as it was.
            if (resultCode == Activity.RESULT_OK) {
                // Both extras may come back null; then the label stays and getData sends no
                // project query.
                divideName = data.getStringExtra("XMName");
                divideId = data.getStringExtra("XMId");
                onRefresh();
            } else if (resultCode == -5) {
                divideName = "";
                divideId = "";
                onRefresh();
            }
        }
    }

    /**
     * Applies the host's filter map, then looks up the place name stored in the same map under the
     * current level key, e.g. mLevel "ORG_XiangMu" reads map.get("ORG_XiangMu") for the button
     * label. divideId is cleared, so the new filters replace any project picked earlier, and the
     * list reloads.
     */
    public void setFilterMap(Map<String, Object> map) {
        currPage = 1;
        getFilterValue(map);
        if (TextUtils.isEmpty(mLevel)) {
            mLevel = "ORG_XiangMu";
        }
        // The value under the level key is cast to String; only a non-empty value replaces the
        // divide button label.
        String s = (String) map.get(mLevel);
        if (!TextUtils.isEmpty(s)) {
            tvJhgdDivide.setText(s);
        }
        divideId = "";
        pageHelper.refresh();
    }

    /**
     * 获取筛选项的值
     */
    private void getFilterValue(Map<String, Object> map) {
        // A null or empty map keeps the current filters; otherwise every field is overwritten, so
        // a key absent from a non-empty map sets its field to null and drops that query.
        if (map == null || map.size() == 0) return;
        mType = (String) map.get("46");
        mYear = (String) map.get("43");
        mTurnsNo = (String) map.get("44");
        mStatus = (String) map.get("45");
        mLevel = (String) map.get("47");
        mFunction = (String) map.get("48");
        mBusiness = (String) map.get("49");
    }

    /**
     * Builds one request from the page, the current filters and the tab. Each non-empty filter
     * adds one query with EQUAL and AND, so every condition must hold. Because mType falls back to
     * "internal_audit", the audit_type query is always present. Example: mStatus "finished" and
     * divideId "p1" on tab 1 give audit_type, status and project_id queries sent to the finished
     * endpoint.
     */
    private void getData(int page, int pageSize) {
        GetListDataReq requestBean = new GetListDataReq();

        GetListDataReq.PageBean pageBean = new GetListDataReq.PageBean();
        // Page values go out as strings; showTotal makes the total available, which onResponse
        // shows in the tab title.
        pageBean.setPage(String.valueOf(page));
        pageBean.setPageSize(String.valueOf(pageSize));
        pageBean.setShowTotal("true");
        requestBean.setPageBean(pageBean);

        if (TextUtils.isEmpty(mType)) {
            mType = "internal_audit";
        }
        if (!TextUtils.isEmpty(mType)) {
            GetListDataReq.Query query1 = new GetListDataReq.Query();
            query1.setProperty("audit_type");//对象
            query1.setValue(mType);
            query1.setOperation("EQUAL");
            query1.setRelation("AND");
            query1.setGroup("null");
            requestBean.getQuerys().add(query1);
        }

        if (!TextUtils.isEmpty(mYear)) {
            GetListDataReq.Query query2 = new GetListDataReq.Query();
            query2.setProperty("target_year");//目标年
            query2.setValue(mYear);
            query2.setOperation("EQUAL");
            query2.setRelation("AND");
            query2.setGroup("null");
            requestBean.getQuerys().add(query2);
        }

        if (!TextUtils.isEmpty(mTurnsNo)) {
            GetListDataReq.Query query3 = new GetListDataReq.Query();
            query3.setProperty("audit_turns_no");//检查轮次
            query3.setValue(mTurnsNo);
            query3.setOperation("EQUAL");
            query3.setRelation("AND");
            query3.setGroup("null");
            requestBean.getQuerys().add(query3);
        }

        if (!TextUtils.isEmpty(mStatus)) {
            GetListDataReq.Query query4 = new GetListDataReq.Query();
            query4.setProperty("status");//工单状态
            query4.setValue(mStatus);
            query4.setOperation("EQUAL");
            query4.setRelation("AND");
            query4.setGroup("null");
            requestBean.getQuerys().add(query4);
        }

        if (!TextUtils.isEmpty(mLevel)) {
            GetListDataReq.Query query5 = new GetListDataReq.Query();
            query5.setProperty("check_level");//检查层级
            query5.setValue(mLevel);
            query5.setOperation("EQUAL");
            query5.setRelation("AND");
            query5.setGroup("null");
            requestBean.getQuerys().add(query5);
        }

        // "全部" means no restriction, so like an empty value it adds no query; the same holds for
        // mBusiness below.
        if (!TextUtils.isEmpty(mFunction) && !TextUtils.equals("全部", mFunction)) {
            GetListDataReq.Query query6 = new GetListDataReq.Query();
            query6.setProperty("i.function_dim_name");//业务
            query6.setValue(mFunction);
            query6.setOperation("EQUAL");
            query6.setRelation("AND");
            query6.setGroup("null");
            requestBean.getQuerys().add(query6);
        }

        if (!TextUtils.isEmpty(mBusiness) && !TextUtils.equals("全部", mBusiness)) {
            GetListDataReq.Query query6 = new GetListDataReq.Query();
            query6.setProperty("i.biz_dim_name");//业务种类
            query6.setValue(mBusiness);
            query6.setOperation("EQUAL");
            query6.setRelation("AND");
            query6.setGroup("null");
            requestBean.getQuerys().add(query6);
        }

        if (!TextUtils.isEmpty(divideId)) {
            GetListDataReq.Query query = new GetListDataReq.Query();
            query.setProperty("project_id");

            // On tab 2 the id is sent as a JSON array string, e.g. "p1" becomes ["p1"]; the other
            // tabs send the bare id.
            if (tabId == 2){
                //如果是所有整改单，参数传的是 List<String>: ["a"]
                ArrayList<String> divideIds = new ArrayList<>();
                divideIds.add(divideId);
                query.setValue(gson.toJson(divideIds));
            }else {
                query.setValue(divideId);
            }

            query.setOperation("EQUAL");
            query.setRelation("AND");
            query.setGroup("null");
            requestBean.getQuerys().add(query);
        }

        // The tab index selects the endpoint: 0 to-do, 1 finished, 2 all.
        String url = "";
        if (tabId == 0) {
            url = Constants.nkRectificationList_todo;
        } else if (tabId == 1) {
            url = Constants.nkRectificationList_finished;
        } else if (tabId == 2) {
            url = Constants.nkRectificationList_all;
        }

        String requeString = gson.toJson(requestBean);
        // The tab index is passed as the flag so the two-argument onResponse gets it back as a
        // String for the title update.
        RequestData.getRequestByFlag(requeString, url, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both refresh and load-more indicators are stopped, and page 1 with an empty list
                // is handed to PageHelper as the result.
                srfList.finishRefresh();
                srfList.finishLoadMore();
                resultsBeans.clear();
                pageHelper.handleResult(1, resultsBeans);
            }

            // Left empty; results arrive through the overload that carries the flag.
            @Override
            public void onResponse(String response) {

            }

            @Override
            public void onResponse(String response, String tabId) {
                RectificationListBean mData = JSON.parseObject(response, RectificationListBean.class);
                // Here tabId is the callback's String parameter, shadowing the field; it is parsed
                // back to an int for the title, and the total is shown only when the host is
                // RectificationListActivity.
                if (tabId != null && getActivity() instanceof RectificationListActivity) {
                    ((RectificationListActivity) getActivity()).setmTitles(Integer.valueOf(tabId), String.valueOf(mData.getTotal()));
                }

                // The field is read through the qualified this because the parameter hides it;
                // only the to-do tab goes through setData, other tabs pass the raw rows straight
                // on.
                if (RectificationListFragment.this.tabId == 0) {//待整改
                    setData(mData);
                } else {
                    pageHelper.handleResult(mData.getPage(), mData.getRows());
                }
            }
        }, String.valueOf(this.tabId));
    }

    /**
     * Replaces resultsBeans with this page's rows and stores the page number in currPage. When
     * cbShowFlag is 1, the mode is stamped onto each row first, so pages loaded while checkboxes
     * are on still show them.
     */
    private void setData(RectificationListBean listBean) {
        List<RectificationListBean.RowsBean> rowsBeans = listBean.getRows();
        this.currPage = listBean.getPage();
        List<RectificationListBean.RowsBean> resultsBeansTemp = new ArrayList<>();
        if (cbShowFlag == 1) {//表示要显示多选框
            for (RectificationListBean.RowsBean bean : rowsBeans) {
                bean.setCbType(cbShowFlag);
                resultsBeansTemp.add(bean);
            }
        }else {
            resultsBeansTemp.addAll(rowsBeans);
        }

        // The list is cleared and refilled rather than reassigned, so the same list object serves
        // every load.
        resultsBeans.clear();
        resultsBeans.addAll(resultsBeansTemp);

        pageHelper.handleResult(currPage, resultsBeans);
    }

    /**
     * Returns false with a toast when no to-do rows are loaded. Otherwise it writes the given mode
     * onto each loaded row and hands them to PageHelper again with currPage, redrawing the page
     * with checkboxes shown for 1 or hidden for 0. It does not touch cbShowFlag, so setCbShowFlag
     * must also be called for later pages to keep the mode.
     */
    public boolean showCbBox(int cbShowFlag) {
        if (resultsBeans.size() == 0) {
            ToastUtil.show("当前没有工单可以转派!");
            return false;
        }
        List<RectificationListBean.RowsBean> resultsBeansTemp = new ArrayList<>();
        for (RectificationListBean.RowsBean bean : resultsBeans) {
            bean.setCbType(cbShowFlag);
            resultsBeansTemp.add(bean);
        }
        pageHelper.handleResult(this.currPage, resultsBeansTemp);
        return true;
    }

    /**
     * Read by setData on the next load; only the value 1 changes anything there.
     */
    public void setCbShowFlag(int cbShowFlag) {
        this.cbShowFlag = cbShowFlag;
    }

    /**
     * Collects rows whose cbType is 2, meaning ticked in the holder, from the adapter's data. With
     * no rows it returns silently; with rows but none ticked it shows a toast.
     */
    public void getResult() {
        List<RectificationListBean.RowsBean> mData = adapter.getData();
        int lens = ArrayUtils.size(mData);
        if (lens == 0) return;

        List<RectificationListBean.RowsBean> mData2 = new ArrayList<>();
        for (RectificationListBean.RowsBean bean : mData) {
            if (bean.getCbType() == 2) {/*是选中状态*/
                mData2.add(bean);
            }
        }

        int len = ArrayUtils.size(mData2);
        if (len == 0) {
            ToastUtil.show("请选择要转派的工单!");
            return;
        }

        // 构建转派链接：codes 与 taskIds 参数各以逗号分隔多个值
        StringBuffer sb1 = new StringBuffer("&codes=");
        StringBuffer sb2 = new StringBuffer("&taskIds=");

        // Codes and task ids are appended in the same order, so the i-th code pairs with the i-th
        // task id; commas go only between entries, e.g. two rows give "&codes=A,B&taskIds=t1,t2".
        for (int i = 0; i < len; i++) {
            RectificationListBean.RowsBean bean = mData2.get(i);
            if (bean == null) return;
            sb1.append(bean.getCode());
            sb2.append(bean.getTask_id_());

            if (i != len - 1) {
                sb1.append(",");
                sb2.append(",");
            }
        }
        // User id, account and token come from stored preferences, each defaulting to an empty
        // string when absent.
        String newUrl = Consts.baseUrl + "h5-mobile/url/toTurnSend";

        StringBuffer sb = new StringBuffer(newUrl);
        sb.append("?userId=");
        sb.append(SPUtil.getString(getActivity(), "UserId", ""));
        sb.append("&account=");
        sb.append(SPUtil.getString(getActivity(), "UserName", ""));
        sb.append("&isRectification=");
        sb.append(true);
        sb.append("&userToken=");
        sb.append(SPUtil.getString(getActivity(), "UserToken", ""));
        sb.append(sb1.toString());
        sb.append(sb2.toString());
        String url = sb.toString();

        PublicWebActivity.start(getActivity(), url);

    }

    @LayoutId(R.layout.item_rectification_list)
    public static class RecAdapterHolder extends ComplexHolder<RectificationListBean.RowsBean> {
        @ViewId(R.id.tv_check_level)
        TextView tvCheckLevel;
        @ViewId(R.id.tv_audit_type)
        TextView tvAuditType;
        @ViewId(R.id.iv_status_type)
        ImageView iv_status_type;
        @ViewId(R.id.tv_name)
        TextView tv_name;
        @ViewId(R.id.tv_audit_code)
        TextView tv_audit_code;
        @ViewId(R.id.tv_dim_proper_time)
        TextView tv_dim_proper_time;
        @ViewId(R.id.tv_dim_proper)
        TextView tv_dim_proper;
        @ViewId(R.id.tv_project_name)
        TextView tv_project_name;
        @ViewId(R.id.tv_turn)
        TextView tv_turn;
        @ViewId(R.id.tv_dim_name)
        TextView tv_dim_name;
        @ViewId(R.id.tv_comment)
        TextView tv_comment;
        @ViewId(R.id.remark_panel)
        RelativeLayout remark_panel;
        @ViewId(R.id.remark_panel_ll)
        LinearLayout remark_panel_ll;
        @ViewId(R.id.layout_operate)
        LinearLayout layoutOperate;
        @ViewId(R.id.layout_turn)
        RelativeLayout layoutTurn;
        @ViewId(R.id.cb)
        CheckBox cb;

        @Override
        public void bindData(RectificationListBean.RowsBean data, int position, CommonAdapter<RectificationListBean.RowsBean, ? extends CommonHolder<RectificationListBean.RowsBean>> adapter) {
            String typeName = "";
            // The type name comes from NKTempDataManager's map and stays empty when the map or the
            // row's type is missing.
            if (NKTempDataManager.getInstance().getAuditTypeNameMap() != null && !TextUtils.isEmpty(data.getAudit_type()))
                typeName = NKTempDataManager.getInstance().getAuditTypeNameMap().get(data.getAudit_type());
            tvAuditType.setText(typeName);//检查类型
            tvCheckLevel.setText(MainListActivity.getNameNyCheckLevel(data.getCheck_level()));//检查层级

            tv_name.setText(data.getSn() + data.getFunction_dim_name());//整改条目
            tv_audit_code.setText(data.getCode() == null ? "" : data.getCode());//工单编码
            tv_dim_proper_time.setText(data.getOperateTime());//定职时间
            tv_dim_proper.setText(data.getOperator());//定责对象

            // The check level picks which place name fills the project field; unknown levels fall
            // back to the district name, and an empty level skips the switch.
            if (!TextUtils.isEmpty(data.getCheck_level())) {
                switch (data.getCheck_level()) {
                    case "ORG_XiangMu":
                        tv_project_name.setText(data.getProject_name());//项目
                        break;
                    case "ORG_QuYu"://区域
                        tv_project_name.setText(data.getArea_name());//区域
                        break;
                    case "ORG_ChengQu"://城区
                        tv_project_name.setText(data.getCity_name());//城区
                        break;
                    case "ORG_PianQu"://片区
                        tv_project_name.setText(data.getDistrict_name());//片区
                        break;
                    default:
                        tv_project_name.setText(data.getDistrict_name());
                        break;
                }
            }

            tv_turn.setText(data.getTarget_year() + data.getAudit_turns_no());//年度轮次
            tv_dim_name.setText(data.getBiz_dim_name());//业务种类
            tv_comment.setText(data.getIssue_comment());//工单描述

            // The transfer option shows only when the "zgc_transfer" preference holds that same
            // string; the remark panel background changes with it.
            String turnSentPermissions = ShareUtils.getShareString(getItemView().getContext(), "zgc_transfer");
            //工单转派
            if (TextUtils.equals(turnSentPermissions, "zgc_transfer")) {
                layoutTurn.setVisibility(View.VISIBLE);
                remark_panel.setBackgroundResource(R.drawable.btn_right_radius_shape);
            } else {
                layoutTurn.setVisibility(View.GONE);
                remark_panel.setBackgroundResource(R.drawable.bg_gray_soil);

            }
            // Tapping the remark panel opens the fix screen with false whatever the tab.
            remark_panel.setOnClickListener(v -> {
                RectificationFixActivity.go(getItemView().getContext(), data, false);//可以整改
            });

            // 打开单条工单的转派页面
            layoutTurn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context mContext = getItemView().getContext();

                    // Same address as in getResult, but for this row alone with one code and one
                    // task id.
                    StringBuffer sb = new StringBuffer(Consts.baseUrl + "h5-mobile/url/toTurnSend");
                    sb.append("?userId=");
                    sb.append(SPUtil.getString(mContext, "UserId", ""));
                    sb.append("&account=");
                    sb.append(SPUtil.getString(mContext, "UserName", ""));
                    sb.append("&isRectification=");
                    sb.append(true);
                    sb.append("&userToken=");
                    sb.append(SPUtil.getString(mContext, "UserToken", ""));
                    sb.append("&codes=");
                    sb.append(data.getCode());
                    sb.append("&taskIds=");
                    sb.append(data.getTask_id_());
                    String url = sb.toString();

                    PublicWebActivity.start(mContext, url);
                }
            });

            setImg(data);

            // The listener is cleared first so setChecked on a reused view does not fire the
            // previous row's listener and overwrite its cbType.
            cb.setOnCheckedChangeListener(null);
            setCbBox(data.getCbType());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ticking marks the row 2 and unticking marks it 3; getResult keeps only 2,
                    // and setCbBox shows 3 as visible and unticked.
                    if (isChecked) {
                        data.setCbType(2);
                    } else {
                        data.setCbType(3);
                    }
                    // Writes the row back at its position in the adapter's data, the list
                    // getResult reads.
                    adapter.getData().set(position, data);
                }
            });

        }

        /**
         * 0 hides the box, 1 shows it unticked, and any other value shows it, ticked only for 2.
         */
        private void setCbBox(int type) {
            if (type == 0) {//不需要此控件
                cb.setVisibility(View.GONE);
                cb.setChecked(false);
            } else if (type == 1) {//需要控件，但是处于未选中状态
                cb.setVisibility(View.VISIBLE);
                cb.setChecked(false);
            } else {
                cb.setVisibility(View.VISIBLE);
                cb.setChecked(type == 2);
            }
        }

        /**
         * • 整改状态：① await_lv1_check          一级审核中
         * ② await_lv2_check          二级审核中
         * ③ await_hq_check           总部终审中
         * ④ await_dispatch、await_handle(待整改)  整改中
         * ⑤ finished                 已整改
         * ⑥ closed                   已关闭
         * ⑦ time_out                 超时未整改
         *
         * @param data
         */
        private void setImg(RectificationListBean.RowsBean data) {
            // Statuses not listed leave the image as it was; await_dispatch and await_handle share
            // one image.
            switch (data.getStatus()) {
                case "await_lv1_check":
                    iv_status_type.setImageResource(R.drawable.to_review1);//一级审核中
                    break;
                case "await_lv2_check":
                    iv_status_type.setImageResource(R.drawable.to_review2);//二级审核中
                    break;
                case "await_hq_check":
                    iv_status_type.setImageResource(R.drawable.to_review3);//总部终审中
                    break;
                case "await_dispatch":
                case "await_handle":
                    iv_status_type.setImageResource(R.drawable.daichuli);//整改中
                    break;
                case "finished":
                    iv_status_type.setImageResource(R.drawable.zhenggaiwancheng);//已整改
                    break;
                case "closed":
                    iv_status_type.setImageResource(R.drawable.yiguanbi);//已关闭
                    break;
                case "time_out":
                    iv_status_type.setImageResource(R.drawable.time_out);//超时未整改
                    break;
            }
        }

    }
}
