/*
 * Shows one tab of a paged list of rectification orders inside RectificationPhasellListActivity,
 * which holds the filter values, the selected project and the tab titles. getData turns the
 * current tab and those filters into a JSON query and tags the request with the tab number. The
 * reply updates that tab's count in the activity, and it reaches the list only when the tag still
 * matches tabId. PageHelper drives paging and refresh through the load callback. The cbType value
 * on each row switches transfer checkboxes on and off, and getResult or a row's own transfer
 * button opens a web page built from the chosen rows' codes and taskIds.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.utils.ConnectUtils;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.DBJHGDListBean;
import com.example.shimaostaff.ckaddpage.Rectification.RectificationContract;
import com.example.shimaostaff.ckaddpage.Rectification.RectificationListPresenter;
import com.example.shimaostaff.ckaddpage.Rectification.bean.RectificationListBeanNew;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.ui.NKTempDataManager;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ArrayUtils;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.PublicWebActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Every path that touches the host casts getActivity() to RectificationPhasellListActivity, so
 * this fragment works only inside that activity.
 */
public class RectificationPhasellListFragment
        extends MVPBaseFragment<RectificationContract.View, RectificationListPresenter> implements RectificationContract.View {

    /**
     * Row adapter. getResult reads its data list to find the checked rows.
     */
    private CommonAdapter<RectificationListBeanNew.ValueBean.RowsBean, RecAdapterHolder> adapter;
    @BindView(R.id.tv_jhgd_divide)
    DropdownButton tvJhgdDivide;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.xrv_planningworkorder_list)
    RecyclerView xrvPlanningworkorderList;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    /**
     * Created in initView during onCreateView, so it is null until the view exists. onRefresh
     * guards for that case.
     */
    public PageHelper pageHelper;
    ArrayList<DBJHGDListBean.ValueBean.RowsBean>
            objects = new ArrayList<>();
    /**
     * Read from the "alias" argument. Row binding shows the transfer button only when this text
     * contains "整改单转派".
     */
    private String internal_issues_alias;

    private String userId;
    private String userToken;
    private String UserName;
    /**
     * Selects the query type (0, 1 or 2 become "1", "2" or "3") and tags each request. initTabList
     * changes it for a moment while it refreshes all tabs, and it is set back from the "tabId"
     * argument.
     */
    private int tabId = 0;
    /**
     * Local copy of the chosen project. getData reads the project id from the activity's own
     * field, not from this one.
     */
    private String divideId = "";
    private String divideName = "";
    /**
     * When it equals 1, setData marks every newly loaded row with cbType 1, so checkboxes appear
     * unchecked on fresh pages.
     */
    private int cbShowFlag;
    private String auditType = "";
    private boolean refreshFlag = false;
    /**
     * The caller's Bundle should hold "alias", "auditType" and "tabId", because onCreateView and
     * the load callbacks read these keys.
     */
    public static RectificationPhasellListFragment newInstance(Bundle data) {
        RectificationPhasellListFragment fragment = new RectificationPhasellListFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rectification_list, container, false);
        ButterKnife.bind(this, view);
        // The user id, token and name come from the private "SP_PEOPLE" preferences, with empty
        // strings as defaults.
        SharedPreferences sp = getContext().getSharedPreferences("SP_PEOPLE",
                Context.MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        userToken = sp.getString("UserToken", "");
        UserName = sp.getString("UserName", "");
        internal_issues_alias=getArguments().getString("alias");
        auditType = getArguments().getString("auditType");
        initView();
        refreshFlag = true;
        return view;
    }

    /**
     * Page number from the last first-page reply that setData handled. showCbBox hands it back to
     * PageHelper when it redraws.
     */
    int currPage = 1;

    /**
     * Cache of the rows shown for page 1. showCbBox uses it to re-mark rows without a new request.
     */
    private List<RectificationListBeanNew.ValueBean.RowsBean> resultsBeans = new ArrayList<>();

    /**
     * Handles a page-1 reply. It replaces the cache with the reply's rows and passes them to
     * PageHelper under the reply's page number, so the list is reset and not appended.
     */
    private void setData(RectificationListBeanNew listBeanNew) {
        List<RectificationListBeanNew.ValueBean.RowsBean> resultBeans = listBeanNew.getValue().getRows();
        currPage = listBeanNew.getValue().getPage();

        List<RectificationListBeanNew.ValueBean.RowsBean> showList = new ArrayList<>();

        // Only flag 1 is pushed onto rows here. Any other flag keeps the cbType each row came with
        // from parsing.
        if (cbShowFlag == 1) {
            for (RectificationListBeanNew.ValueBean.RowsBean item : resultBeans) {
                item.setCbType(cbShowFlag);
                showList.add(item);
            }
        } else {
            showList.addAll(resultBeans);
        }
        resultsBeans.clear();
        resultsBeans.addAll(showList);
        pageHelper.handleResult(currPage, resultsBeans);
    }

    /**
     * Turns transfer selection on or off for the cached rows by setting every row's cbType to flag
     * and redrawing. With no cached rows it shows a toast and returns false, so the caller can
     * tell that nothing changed.
     */
    public boolean showCbBox(int flag) {
        if (resultsBeans.size() == 0) {
            ToastUtil.show("当前没有工单可以转派!");
            return false;
        }
        List<RectificationListBeanNew.ValueBean.RowsBean> showList = new ArrayList<>();
        for (RectificationListBeanNew.ValueBean.RowsBean item : resultsBeans) {
            item.setCbType(flag);
            showList.add(item);
        }
        // currPage is passed again so PageHelper treats this as the same page and replaces the
        // shown rows.
        pageHelper.handleResult(currPage, showList);
        return true;
    }

    public void setCbShowFlag(int cbShowFlag) {
        this.cbShowFlag = cbShowFlag;
    }

    /**
     * Wires the adapter, the click routing and PageHelper, then sets the project label and starts
     * the first load of all three tabs.
     */
    private void initView() {
        adapter = new CommonAdapter<>(getContext(), RecAdapterHolder.class);
        // Runs per bound row alongside the holder's own bindData. It adds the time, the operator
        // and the tab-dependent panels that need fragment state.
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<RectificationListBeanNew.ValueBean.RowsBean, RecAdapterHolder>() {
            @Override
            public void onBind(int position, RectificationListBeanNew.ValueBean.RowsBean item, RecAdapterHolder hoder) {
                hoder.tv_dim_proper_time.setText(item.getOperateTime() == null ? "" : item.getOperateTime());
                if (tabId == 0) {
                    hoder.remark_panel_ll.setVisibility(View.VISIBLE);
                    // The null check matters because the "alias" argument may be absent.
                    if (internal_issues_alias!=null && internal_issues_alias.contains("整改单转派")){
                        hoder.bill_send_other.setVisibility(View.VISIBLE);
                    } else {
                        hoder.bill_send_other.setVisibility(View.GONE);
                    }

                } else {
                    hoder.remark_panel_ll.setVisibility(View.GONE);
                }
                hoder.tv_dim_proper.setText(item.getOperator());
                // Records the user's choice on the row itself. Checked becomes 2 and unchecked
                // becomes 3, so both still show a checkbox in bindData, and only 2 counts as
                // selected in getResult.
                hoder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            item.setCbType(2);

                        } else {
                            item.setCbType(3);
                        }
                        // Writes the row back at its bound position so adapter.getData() reflects
                        // the change when getResult scans it.
                        adapter.getData().set(position, item);
                    }
                });
            }
        });
        // Tab 0 opens the detail page with false and every other tab with true, the same flag the
        // holder's remark panel passes for tab 0.
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<RectificationListBeanNew.ValueBean.RowsBean>() {
            @Override
            public void onClick(int position, RectificationListBeanNew.ValueBean.RowsBean item) {
                if (tabId == 0) {
                    RectificationFixAddFileActivity.go(getContext(), item, false);
                } else {
                    RectificationFixAddFileActivity.go(getContext(), item, true);
                }
            }
        });

        // PageHelper calls load for refresh and load-more. Results come back through handleResult
        // in setData, showCbBox and getData's callback.
        pageHelper = new PageHelperBuilder()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int page, int pageSize) {
                        // tabId is reset from the arguments before each load, because initTabList
                        // may have left it on another tab.
                        tabId = getArguments().getInt("tabId");
                        getData(page, pageSize);
                    }
                })
                .setRecyclerView(xrvPlanningworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();

        RectificationPhasellListActivity phaseActivity = (RectificationPhasellListActivity) getActivity();

        // An empty project name in the activity shows the "项目" placeholder instead.
        if ("".equals(phaseActivity.divideName)) {
            tvJhgdDivide.setText("项目");
        } else {
            divideName = phaseActivity.divideName;
            tvJhgdDivide.setText(phaseActivity.divideName);
        }
        // A change string of length 3 selects the refresh-all branch, so the first load fills the
        // counts for all three tabs.
        initTabList("", "", -1, "123");
    }

    /**
     * Refreshes after a project change. A non-empty xMName replaces the stored project. Then
     * either all tabs reload (tabId -1 or a 3-character change) or only the given tab reloads at
     * page 1 with size 10.
     */
    public void initTabList(String xMId, String xMName, int tabId, String change) {
        if (xMName != null && !xMName.equals("")) {
            divideName = xMName;
            divideId = xMId;
        }
        if (tabId == -1 || change.length() == 3) { //全部
            // Tabs 1 and 2 are requested first and tab 0 last, then tabId is set back to this
            // fragment's tab. Only that tab's responses then pass the tag check in onResponse; the
            // other two only refresh their counts.
            this.tabId = 1;
            getData(1, 10);
            this.tabId = 2;
            getData(1, 10);
            this.tabId = 0;
            getData(1, 10);
            this.tabId = getArguments().getInt("tabId");
        } else {
            // Only this branch updates the label. It falls back to "项目" when no project name is
            // stored.
            tvJhgdDivide.setText(divideName.length() > 0 ? divideName : "项目");
            this.tabId = tabId;
            getData(1, 10);
        }
    }


    /**
     * Reloads the list each time the fragment becomes visible to the user.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        pageHelper.refresh();
    }

    /**
     * Called from outside to reload with the activity's current project. It returns early if the
     * view, and with it pageHelper, has not been created yet.
     */
    public void onRefresh() {
        if (pageHelper == null) {
            return;
        }
        RectificationPhasellListActivity phaseActivity = (RectificationPhasellListActivity) getActivity();
        // phaseActivity can be null once the fragment is detached, and the label then falls back
        // to "项目".
        if (phaseActivity != null && phaseActivity.divideName != null && !"".equals(phaseActivity.divideName)) {
            divideName = phaseActivity.divideName;
            tvJhgdDivide.setText(phaseActivity.divideName);
        } else {
            tvJhgdDivide.setText("项目");
        }
        pageHelper.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_jhgd_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jhgd_divide:
                // Opens the project search. The status extra is tabId plus one, so tab 0 sends
                // "1", the same mapping that getData uses for queryType.
                Intent intent = new Intent(getContext(), PhasellSearchActivity.class);
                intent.putExtra("rectification_status", String.valueOf(tabId + 1));
                intent.putExtra("rectification_auditType", "internal_audit");
                intent.putExtra("rectification_checkLevel", "ORG_XiangMu");
                // Request code 10 is the only code that onActivityResult handles.
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                RectificationPhasellListActivity sectificationListActivity
                        = (RectificationPhasellListActivity) getActivity();
                // The filter panel belongs to the host activity. This fragment only asks it to
                // show.
                sectificationListActivity.showFilterView();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    // The search result is written into the activity first, because getData reads
                    // orgId from phaseActivity.divideId.
                    tabId = getArguments().getInt("tabId");
                    RectificationPhasellListActivity phaseActivity = (RectificationPhasellListActivity) getActivity();
                    phaseActivity.divideName = intent.getStringExtra("XMName");
                    phaseActivity.divideId = intent.getStringExtra("XMId");
                    divideId = phaseActivity.divideId;
                    divideName = phaseActivity.divideName;
                    // The empty change string has length 0, so initTabList reloads only this
                    // fragment's own tab and updates the label.
                    initTabList(phaseActivity.divideId, phaseActivity.divideName, tabId, "");
                }
                break;
        }
    }


    /**
     * Builds the list query. Filters come from the activity's fields and are added only when they
     * are not blank after trimming, so blank filters are left out of the JSON and not sent as
     * empty strings.
     */
    private void getData(int page, int pageSize) {


        //创建一个JsonBody对象
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("showTotal", true);
        // A tabId other than 0, 1 or 2 sends no queryType at all.
        if (tabId == 0) {
            jsonObject.addProperty("queryType", "1");
        } else if (tabId == 1) {
            jsonObject.addProperty("queryType", "2");
        } else if (tabId == 2) {
            jsonObject.addProperty("queryType", "3");
        }

        RectificationPhasellListActivity phaseActivity = (RectificationPhasellListActivity) getActivity();
        if (!"".equals(phaseActivity.divideId.trim())) {
            jsonObject.addProperty("orgId", phaseActivity.divideId);
        }
        if (!"".equals(phaseActivity.target_year.trim())) {
            jsonObject.addProperty("targetYear", phaseActivity.target_year);
        }
        if (!"".equals(phaseActivity.internal_control_turns_no.trim())) {
            jsonObject.addProperty("internalControlTurnsNo", phaseActivity.internal_control_turns_no);
        }
        if (!"".equals(phaseActivity.status.trim())) {
            jsonObject.addProperty("status", phaseActivity.status);
        }
        if (!"".equals(phaseActivity.biz_dim_id.trim())) {
            // The activity's biz_dim_id and function_dim_id fields are sent under the name keys
            // bizDimName and functionDimName.
            jsonObject.addProperty("bizDimName", phaseActivity.biz_dim_id);
        }
        if (!"".equals(phaseActivity.function_dim_id.trim())) {
            jsonObject.addProperty("functionDimName", phaseActivity.function_dim_id);
        }
        String json = new Gson().toJson(jsonObject);
        // The last argument is the tag. It captures tabId at send time and comes back as flag in
        // onResponse.
        RequestData.getRequestByFlag(json, Constants.phase_ll_zgd_list, new ResponseCallBack() {

            // On failure only the refresh and load-more spinners stop, and the shown list stays as
            // it was.
            @Override
            public void onError(Call call, Exception e, int id) {
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {

            }

            @Override
            public void onResponse(String response, String flag) {
                // A reply that arrives after the fragment left its activity is dropped before it
                // touches the views.
                if (getActivity() == null) {
                    return;
                }
                RectificationListBeanNew result = JSON.parseObject(response, RectificationListBeanNew.class);

                // Every reply updates its own tab's count in the activity title, whether or not
                // this fragment shows that tab.
                if (flag != null) {
                    ((RectificationPhasellListActivity) getActivity())
                            .setmTitles(Integer.valueOf(flag), String.valueOf(result.getValue().getTotal()));
                }
                // tabId is read when the reply arrives and flag was fixed when the request was
                // sent. Rows are shown only when they match, which drops the two extra tabs
                // fetched by initTabList.
                if (tabId == Integer.valueOf(flag)) {
                    int pag = result.getValue().getPage();
                    // Page 1 goes through setData, which resets the cache and checkbox marks.
                    // Later pages pass their rows straight to PageHelper and are not added to
                    // resultsBeans.
                    if (1 == pag) {
                        setData(result);
                    } else {
                        pageHelper.handleResult(result.getValue().getPage(), result.getValue().getRows());
                    }
                }
            }
        }, String.valueOf(tabId));
    }

    /**
     * Opens the transfer web page for every row whose cbType is 2. It returns quietly on an empty
     * list and shows a toast when nothing is checked.
     */
    public void getResult() {
        List<RectificationListBeanNew.ValueBean.RowsBean> data = adapter.getData();
        int lens = ArrayUtils.size(data);
        if (lens == 0) {
            return;
        }
        List<RectificationListBeanNew.ValueBean.RowsBean> selList = new ArrayList<>();
        for (RectificationListBeanNew.ValueBean.RowsBean item : data) {
            // Rows unchecked by the user carry 3, and rows never touched carry 0 or 1, so only 2
            // is selected.
            if (item.getCbType() == 2) {//选中
                selList.add(item);
            }
        }

        int len = ArrayUtils.size(selList);

        if (len == 0) {
            ToastUtil.show("请选择要转派的工单!");
            return;
        }

        // Codes and taskIds are joined by commas in the same order. For example, two picked rows
        // with codes A and B and tasks t1 and t2 give "&codes=A,B&taskIds=t1,t2".
        StringBuffer codeSb = new StringBuffer("&codes=");
        StringBuffer taskSb = new StringBuffer("&taskIds=");

        for (int i = 0; i < len; i++) {
            RectificationListBeanNew.ValueBean.RowsBean rowsBean = selList.get(i);
            // A null entry stops the whole method, so no page opens.
            if (rowsBean == null) {
                return;
            }
            codeSb.append(rowsBean.getCode());
            taskSb.append(rowsBean.getTaskId());
            if (i != len - 1) {
                codeSb.append(",");
                taskSb.append(",");
            }
        }


        String baseUrl = Consts.baseUrl;
        // The user id, account name and token come from SPUtil, not from the fields read in
        // onCreateView.
        StringBuffer result = new StringBuffer(baseUrl + "h5-mobile/url/toTurnSend");
        result.append("?userId=").append(SPUtil.getString(getActivity(), "UserId", ""));
        result.append("&account=").append(SPUtil.getString(getActivity(), "UserName", ""));
        result.append("&isRectification=").append(true);
        result.append("&userToken=").append(SPUtil.getString(getActivity(), "UserToken", ""));
        result.append(codeSb.toString());
        result.append(taskSb.toString());
        String s = result.toString();
        PublicWebActivity.start(getActivity(), s);

    }

    /**
     * Holder for one list row. It fills the row's text, status icon and checkbox from the bean,
     * and the fragment's onBind adds the rest.
     */
    @LayoutId(R.layout.item_rectification_list_phase)
    public static class RecAdapterHolder extends CommonHolder<RectificationListBeanNew.ValueBean.RowsBean> {
        @ViewId(R.id.iv_status_type)
        ImageView iv_status_type;
        @ViewId(R.id.tv_audit_type)
        TextView tvAuditType;
        @ViewId(R.id.tv_audit_code)
        TextView tv_audit_code;
        @ViewId(R.id.tv_check_level)
        TextView tvCheckLevel;
        @ViewId(R.id.tv_name)
        TextView tv_name;
        @ViewId(R.id.tv_project_name)
        TextView tv_project_name;
        @ViewId(R.id.tv_turn)
        TextView tv_turn;
        @ViewId(R.id.tv_dim_name)
        TextView tv_dim_name;
        @ViewId(R.id.tv_dim_proper)
        TextView tv_dim_proper;
        @ViewId(R.id.tv_comment)
        TextView tv_comment;
        @ViewId(R.id.tv_action_2)
        TextView tv_action_2;
        @ViewId(R.id.tv_dim_proper_time)
        TextView tv_dim_proper_time;
        @ViewId(R.id.remark_panel)
        LinearLayout remark_panel;
        @ViewId(R.id.bill_send_other)
        LinearLayout bill_send_other;
        @ViewId(R.id.remark_panel_ll)
        LinearLayout remark_panel_ll;
        @ViewId(R.id.cb)
        CheckBox cb;

        /**
         * Binds the fields that depend only on the row, such as codes, names, organisation level,
         * status and checkbox state.
         */
        @Override
        public void bindData(RectificationListBeanNew.ValueBean.RowsBean
                                     rowsBean) {
            getItemView().getId();

            if (NKTempDataManager.getInstance().getAuditTypeNameMap() != null && !TextUtils.isEmpty(rowsBean.getAuditType())) {
                String s = NKTempDataManager.getInstance().getAuditTypeNameMap().get(rowsBean.getAuditType());
            }
            tvAuditType.setText(rowsBean.getBizDimName());
            tv_audit_code.setText(rowsBean.getCode() == null ? "" : rowsBean.getCode());

            tvCheckLevel.setText(ConnectUtils.getNameNyCheckLevel(rowsBean.getCheckLevel()));
            // A null sn or function name is turned into an empty string, so the name never shows
            // the text "null".
            String x = "";
            if (rowsBean.getSn() != null) {
                x = rowsBean.getSn();
            }
            String y = "";
            if (rowsBean.getFunctionDimName() != null) {
                y = rowsBean.getFunctionDimName();
            }
            tv_name.setText(x + y);

            // The name shown depends on the organisation level: project, city, area, or district
            // for any other level. An empty level leaves the view's earlier text in place.
            if (!TextUtils.isEmpty(rowsBean.getCheckLevel())) {
                switch (rowsBean.getCheckLevel()) {
                    case "ORG_XiangMu": {
                        tv_project_name.setText(rowsBean.getProjectName());
                        break;
                    }
                    case "ORG_ChengQu": {
                        tv_project_name.setText(rowsBean.getCityName());
                        break;
                    }
                    case "ORG_QuYu": {
                        tv_project_name.setText(rowsBean.getAreaName());
                        break;
                    }
                    default: {
                        tv_project_name.setText(rowsBean.getDistrictName());
                        break;
                    }
                }
            }

            // Plain string concatenation, so a null part appears as "null" in the text.
            tv_turn.setText(rowsBean.getTargetYear() + rowsBean.getInternalControlTurnsNo());
            tv_dim_name.setText(rowsBean.getBizDimName());
            tv_comment.setText(rowsBean.getIssueComment());

            // The remark panel always opens the detail page with false, whatever tab the row is
            // on.
            remark_panel.setOnClickListener(view -> {
                RectificationFixAddFileActivity.go(getItemView().getContext(), rowsBean, false);
            });

            // Builds the same transfer URL as getResult, but for this single row only, with no
            // commas needed.
            bill_send_other.setOnClickListener(view -> {
                Context context = getItemView().getContext();
                String baseUrl = Consts.baseUrl;
                StringBuffer result = new StringBuffer(baseUrl + "h5-mobile/url/toTurnSend");
                result.append("?userId=").append(SPUtil.getString(context, "UserId", ""));
                result.append("&account=").append(SPUtil.getString(context, "UserName", ""));
                result.append("&isRectification=").append(true);
                result.append("&userToken=").append(SPUtil.getString(context, "UserToken", ""));
                result.append("&codes=").append(rowsBean.getCode());
                result.append("&taskIds=").append(rowsBean.getTaskId());
                String s = result.toString();
                PublicWebActivity.start(context, s);
            });

            setImg(rowsBean);

            int cbType = rowsBean.getCbType();
            // The listener is cleared first so the setChecked calls below do not fire a listener
            // left over from an earlier binding of this view.
            cb.setOnCheckedChangeListener(null);
            // cbType 0 hides the box and 1 shows it unchecked. Any other value shows it, checked
            // only for 2, which is why an unchecked 3 stays visible.
            switch (cbType) {
                case 1:
                    cb.setVisibility(View.VISIBLE);
                    cb.setChecked(false);
                    break;
                case 0:
                    cb.setVisibility(View.GONE);
                    cb.setChecked(false);
                    break;
                default:
                    cb.setVisibility(View.VISIBLE);
                    cb.setChecked(cbType == 2 ? true : false);
                    break;
            }
        }

        /**
         * Maps the status code to a status icon and an action label, "处理" for handling or "复核" for
         * review. A status that matches no case leaves both views as they were.
         */
        private void setImg(RectificationListBeanNew.ValueBean.RowsBean rowsBean) {
            String status = rowsBean.getStatus();
            switch (status) {
                case "await_handle":
                    tv_action_2.setText("处理");
                    iv_status_type.setImageResource(R.drawable.daichuli);
                    break;

                // Closed rows change only the icon, so tv_action_2 keeps whatever text it already
                // had.
                case "closed":
                    iv_status_type.setImageResource(R.drawable.yiguanbi);
                    break;
                case "time_out":
                    tv_action_2.setText("处理");
                    iv_status_type.setImageResource(R.drawable.zgd_time_out);
                    break;
                case "await_lv1_check":
                    tv_action_2.setText("复核");
                    iv_status_type.setImageResource(R.drawable.to_review1);
                    break;
                case "await_hq_check":
                    tv_action_2.setText("复核");
                    iv_status_type.setImageResource(R.drawable.to_review3);
                    break;
                case "await_lv2_check":
                    tv_action_2.setText("复核");
                    iv_status_type.setImageResource(R.drawable.to_review2);
                    break;
                case "finished":
                    tv_action_2.setText("复核");
                    iv_status_type.setImageResource(R.drawable.zhenggaiwancheng);
                    break;
            }
        }
    }

}
