/*
 * Shows one tab of the timeout-approval list, built from paged server queries, and opens a web
 * page for the row the user taps. The host OutTimeApprovalActivity holds the chosen block (divide)
 * name and id, and the filter panel pushes category, node and level values in through update().
 * initView builds the adapter and a PageHelper whose load callback calls getData. getData turns
 * the block, user, filters and tab into a JSON query, and the parsed rows go back to
 * pageHelper.handleResult. A row click picks a web page builder from the row's order_type, and
 * each builder adds the same composed timeout label.
 */
package com.example.shimaostaff.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.OutTimeApprovalActivity;
import com.example.shimaostaff.bean.CheckBillType;
import com.example.shimaostaff.bean.GetByTypeKeyForComBoBean;
import com.example.shimaostaff.bean.OutTimeApproveBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.DropdownListButton;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.view.PublicWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.List;

import okhttp3.Call;

/**
 * 超时审批列表
 */
public class OutTimeApprovalFragment extends BaseFragment {
    /**
     * Tab index read from the "tabId" argument. Tab 0 sends is_audit "0" and shows the approval
     * button on each row; tab 1 sends is_audit "1" and hides the button.
     */
    private int tabId = 0;
    private int fPlanWorkOrderState1 = 0;
    private CheckBillType checkBillType;
    /**
     * Built in initView. It must exist before any refresh call, which is why onCreateView runs
     * initView before pageHelper.refresh().
     */
    private PageHelper pageHelper;
    /**
     * Filled by initData from the "UserId" preference before the first refresh, so even the first
     * request filters by msg.receive_user_id.
     */
    private String userID;
    /**
     * Shared category tree read by the static AdapterHolder's code-to-name lookups. It is not
     * filled in this class, so when it is unset the lookups return "".
     */
    public static List<GetByTypeKeyForComBoBean> getByTypeKeyForComBoBeanList;

    /**
     * Block picker. It shows the host's divide name, or the placeholder "地块" when that name is
     * empty, and a click opens BlockChooseActivity.
     */
    @BindView(R.id.approval_tv_divide)
    DropdownButton approvalTvDivide;
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    /**
     * Labelled and built in initView before the list is created.
     */
    @BindView(R.id.dropdownbutton2)
    DropdownListButton dropdownbutton2;
    /**
     * A click opens the filter panel through a static method on OutTimeApprovalActivity, and that
     * panel's choices come back through update().
     */
    @BindView(R.id.dropdownbutton3)
    DropdownButton dropdownbutton3;

    /**
     * Captured in onCreateView and used by every web launcher and by the preferences read in
     * complainWeb.
     */
    private Context context;

    //审批所需字段
    private String auditType = "";//审批类型
    /**
     * The three filter fields hold "" to mean "no filter"; getData adds a query condition only for
     * non-empty values.
     */
    private String auditJd = "";//处理节点
    private String auditJb = "";//处理级别
    private boolean refreshFlag = false;

    /**
     * Binds OutTimeApproveBean rows to AdapterHolder and attaches the click routing in initView.
     */
    private CommonAdapter<OutTimeApproveBean.RowsBean, OutTimeApprovalFragment.AdapterHolder> adapter;

    /**
     * The bundle should carry an int "tabId". Bundle.getInt returns 0 when the key is absent, so a
     * missing key gives tab 0.
     */
    public static OutTimeApprovalFragment newInstance(Bundle bundle) {
        OutTimeApprovalFragment newInstance = new OutTimeApprovalFragment();
        newInstance.setArguments(bundle);
        return newInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binding has to run before initView, because initView uses the bound views to
        // build the list. getArguments() must be non-null here.
        View view = inflater.inflate(R.layout.fragment_approval, container, false);
        context = getContext();
        ButterKnife.bind(this, view);
        tabId = getArguments().getInt("tabId");
        approvalTvDivide.setText("地块");
        initView();
        initData();
        refreshFlag = true;
        // Loads the first page as soon as the view exists. userID is already set by initData at
        // this point.
        pageHelper.refresh();
        return view;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads from the first page each time this visibility callback fires, so rows approved
        // on the web page drop out of the list.
        pageHelper.refresh();
    }

    /**
     * Can be called from outside while the view is gone. The null checks let it skip the label and
     * the reload when there is no bound view or pager yet.
     */
    public void onRefresh() {
        if (approvalTvDivide != null) {
            approvalTvDivide.setText(getDivideName().length() > 0 ? getDivideName() : "地块");
        }

        if (pageHelper != null) {
            pageHelper.refresh();
        }
    }

    private void initData() {
        userID = SPUtil.getString(getActivity(), "UserId", "");
    }

    public void update(String spDL, String spXL, String spStatus) {
        // Receives the category, node and level chosen in the filter panel, which getData turns
        // into msg.order_type, msg.over_stage and msg.over_level conditions. It then updates the
        // block label and reloads.
        auditType = auditType == null ? "" : spDL;
        //处理节点
        auditJd = auditJd == null ? "" : spXL;

        //处理级别
        auditJb = auditJb == null ? "" : spStatus;
        approvalTvDivide.setText(getDivideName().length() > 0 ? getDivideName() : "地块");
        pageHelper.refresh();
    }

    private void getData(int page, int pageSize) {
        // Request body shape: {"pageBean":{"page","pageSize","showTotal":true},"querys":[...]},
        // where each query object is property/operation EQUAL/value/relation AND.
        JSONObject allObject = new JSONObject();
        JSONObject pageBeanObject = new JSONObject();
        pageBeanObject.put("page", page);
        pageBeanObject.put("pageSize", pageSize);
        pageBeanObject.put("showTotal", true);
        allObject.put("pageBean", pageBeanObject);
        //querys
        String postUrl = "";
        // Conditions are added only for non-empty values. For example, a selected block "b1" plus
        // user "u1" with no filters gives two entries: divide_id = b1 and msg.receive_user_id =
        // u1.
        JSONArray queryArr = new JSONArray();
        //地块
        if (null != getDivideId() && !getDivideId().equals("")) {
            JSONObject jObj = new JSONObject();
            jObj.put("property", "divide_id");
            jObj.put("operation", "EQUAL");
            jObj.put("value", getDivideId());
            jObj.put("relation", "AND");
            queryArr.add(jObj);
        }
        //审核人id
        if (null != userID && !userID.equals("")) {
            JSONObject jObj = new JSONObject();
            jObj.put("property", "msg.receive_user_id");
            jObj.put("operation", "EQUAL");
            jObj.put("value", userID);
            jObj.put("relation", "AND");
            queryArr.add(jObj);
        }
        //审批类型
        if (null != auditType && !auditType.equals("")) {
            JSONObject jObj = new JSONObject();
            jObj.put("property", "msg.order_type");
            jObj.put("operation", "EQUAL");
            jObj.put("value", auditType);
            jObj.put("relation", "AND");
            queryArr.add(jObj);
        }
        //处理节点
        if (null != auditJd && !auditJd.equals("")) {
            JSONObject jObj = new JSONObject();
            jObj.put("property", "msg.over_stage");
            jObj.put("operation", "EQUAL");
            jObj.put("value", auditJd);
            jObj.put("relation", "AND");
            queryArr.add(jObj);
        }
        //处理级别
        if (null != auditJb && !auditJb.equals("")) {
            JSONObject jObj = new JSONObject();
            jObj.put("property", "msg.over_level");
            jObj.put("operation", "EQUAL");
            jObj.put("value", auditJb);
            jObj.put("relation", "AND");
            queryArr.add(jObj);
        }
        // Only tab values 0 and 1 set a URL and add the is_audit condition. Both tabs post to the
        // same endpoint and differ only in the is_audit value.
        if (tabId == 0) {
            JSONObject jObj = new JSONObject();
            jObj.put("property", "msg.is_audit");
            jObj.put("operation", "EQUAL");
            jObj.put("value", String.valueOf(tabId));
            jObj.put("relation", "AND");
            queryArr.add(jObj);
            postUrl = Constants.OutTimeTodoListApprove;
        } else if (tabId == 1) {

            postUrl = Constants.OutTimeTodoListApprove;

            JSONObject jObj = new JSONObject();
            jObj.put("property", "msg.is_audit");
            jObj.put("operation", "EQUAL");
            jObj.put("value", String.valueOf(tabId));
            jObj.put("relation", "AND");
            queryArr.add(jObj);
        }
        allObject.put("querys", queryArr);
        // The request is asynchronous. The page number is captured so the response is matched to
        // the page that was asked for.
        RequestData.getRequest(allObject.toString(), postUrl, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the refresh and load-more spinners are stopped. The current rows
                // stay on screen.
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {
                // Parses the whole response into OutTimeApproveBean and hands its rows to
                // PageHelper together with the requested page.
                OutTimeApproveBean approveBean = JSON.parseObject(response, OutTimeApproveBean.class);
                pageHelper.handleResult(page, approveBean.getRows());
            }
        });

    }


    /**
     * Builds the row adapter and click routing first, then the PageHelper that ties the recycler
     * view, the refresh layout, the empty view and the adapter to getData.
     */
    private void initView() {
        dropdownbutton2.setText("审批类型");
        dropdownbutton2.build();
        adapter = new CommonAdapter<>(getContext(), OutTimeApprovalFragment.AdapterHolder.class);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<OutTimeApproveBean.RowsBean, OutTimeApprovalFragment.AdapterHolder>() {
            @Override
            public void onBind(int position, OutTimeApproveBean.RowsBean rowsBean, OutTimeApprovalFragment.AdapterHolder holder) {
                // Runs on every bind so that recycled holders get the correct button visibility
                // and status icon for this tab.
                holder.setupActionListener(tabId, rowsBean);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the whole row and tapping the approval button both route by
                        // order_type in the same way. They differ only in the refreshFlag value
                        // they set, false here and true for the button.
                        refreshFlag = false;
                        String order_type = rowsBean.getOrder_type();
                        int type;
                        // Maps order_type to a code before dispatching. For example, "repair"
                        // gives 2 and goes to repairWeb, and "complain_fz" gives 1 and shares
                        // complainWebDetail with "complain". An unknown type gives -1, matches no
                        // case, and the tap does nothing.
                        switch (order_type) {
                            case "dispatch":
                                type = 4;
                                break;
                            case "enquiry":
                                type = 3;
                                break;
                            case "complain":
                                type = 0;
                                break;
                            case "complain_fz":
                                type = 1;
                                break;
                            case "repair":
                                type = 2;
                                break;
                            default:
                                type = -1;
                                break;
                        }
                        switch (type) {
                            case 4:
                                clickAction(tabId, rowsBean, true);
                                break;
                            case 3:
                                enquiryWeb(rowsBean, true, tabId);
                                break;
                            case 2:
                                repairWeb(tabId, rowsBean, true);
                                break;
                            case 1:
                            case 0:
                                complainWebDetail(rowsBean, tabId);
                                break;
                        }
                    }
                });
                // This listener exists on every row, but the container is visible only on tab 0,
                // so in practice it can only be tapped there.
                holder.m_approvalParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshFlag = true;
                        String order_type = rowsBean.getOrder_type();
                        int type;
                        switch (order_type) {
                            case "dispatch":
                                type = 4;
                                break;
                            case "enquiry":
                                type = 3;
                                break;
                            case "complain":
                                type = 0;
                                break;
                            case "complain_fz":
                                type = 1;
                                break;
                            case "repair":
                                type = 2;
                                break;
                            default:
                                type = -1;
                                break;
                        }
                        switch (type) {
                            case 4:
                                clickAction(tabId, rowsBean, true);
                                break;
                            case 3:
                                enquiryWeb(rowsBean, true, tabId);
                                break;
                            case 2:
                                repairWeb(tabId, rowsBean, true);
                                break;
                            case 1:
                            case 0:
                                complainWebDetail(rowsBean, tabId);
                                break;
                        }
                    }
                });
            }
        });

        // The load callback forwards each page request from PageHelper straight to getData.
        pageHelper = new PageHelperBuilder<OutTimeApproveBean.RowsBean>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int page, int pageSize) {

                        getData(page, pageSize);

                    }
                })
                .setRecyclerView(xrvSendworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Request code 10 here is the one onActivityResult checks for the returned block.
     */
    @OnClick(R.id.approval_tv_divide)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), BlockChooseActivity.class);
        intent.putExtra("select", true);
        startActivityForResult(intent, 10);
    }


    @OnClick(R.id.dropdownbutton3)
    public void onSXClicked() {
        OutTimeApprovalActivity.showFilterView();
    }

    /*地块名称*/
    public String getDivideName() {
        // Casts the host activity, so this fragment must run inside OutTimeApprovalActivity. The
        // block name and id live there and are shared across tabs.
        return ((OutTimeApprovalActivity) getActivity()).getDivideName();
    }

    public String getDivideId() {
        return ((OutTimeApprovalActivity) getActivity()).getDivideId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 10, RESULT_OK stores the returned "divideName" and "divideId" on the host.
        // Result code -5 clears both to "". Either case then updates the label and reloads, and
        // any other result changes nothing.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                ((OutTimeApprovalActivity) getActivity()).setDivideName(data.getStringExtra("divideName"));
                ((OutTimeApprovalActivity) getActivity()).setDivideId(data.getStringExtra("divideId"));
                approvalTvDivide.setText(getDivideName().length() > 0 ? getDivideName() : "地块");
                pageHelper.refresh();

            } else if (resultCode == -5) {
                ((OutTimeApprovalActivity) getActivity()).setDivideName("");
                ((OutTimeApprovalActivity) getActivity()).setDivideId("");
                approvalTvDivide.setText(getDivideName().length() > 0 ? getDivideName() : "地块");
                pageHelper.refresh();
            }
        }
    }

    /**
     * Opens the complaint timeout-approval page for "complain" and "complain_fz" rows. Uri.Builder
     * encodes each query value, including the composed label that may contain Chinese text.
     */
    private void complainWebDetail(OutTimeApproveBean.RowsBean rowsBean, int tabId) {
        String complainWebDetail = Constants.ticketHtmlUrl + "complants/timeoutApproval";
        Uri.Builder webDetailBuilder = Uri.parse(complainWebDetail)
                .buildUpon();
        String orderTypeStr = getOrder_type(rowsBean.getOrder_type());
        String processNodeStr = getString(rowsBean.getOver_stage());
        String levelStr = getLevel(rowsBean.getOver_level());
        // Joins the three labels with "-", leaving out empty parts. For example, "repair", "check"
        // and "2" give "客户报修-验收-二级超时", and an unknown stage gives "客户报修-二级超时". When the level is
        // empty the result keeps a trailing "-".
        String str = (orderTypeStr.length() > 0 ? (orderTypeStr + "-") : "") + (processNodeStr.length() > 0 ? (processNodeStr + "-") : "") + (levelStr.length() > 0 ? levelStr : "");
        webDetailBuilder.appendQueryParameter("orgId", rowsBean.getDivide_id());
        webDetailBuilder.appendQueryParameter("timeoutMsgId", rowsBean.getId());

        webDetailBuilder.appendQueryParameter("approvalType", String.valueOf(tabId));
        webDetailBuilder.appendQueryParameter("timeoutType", str);

        webDetailBuilder.appendQueryParameter("nodeId", rowsBean.getNODE_ID_());
        webDetailBuilder.appendQueryParameter("userId", MyApplication.get().userId());
        webDetailBuilder.appendQueryParameter("taskId", rowsBean.getTASK_ID_());
        webDetailBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());
        webDetailBuilder.appendQueryParameter("proInstId", rowsBean.getProc_inst_id());
        PublicWebActivity.start(context, webDetailBuilder.build().toString());
    }

    /**
     * Picks the complaint page path from the row's NODE_ID_, compared case-insensitively, and
     * returns early when it is null. RaiseLv1–3 and RaiseLv21–23 go to the timeout-approval page,
     * and unmatched nodes go to the details page.
     */
    private void complainWeb(OutTimeApproveBean.RowsBean rowsBean) {
        String nodeID = rowsBean.getNODE_ID_();
        if (nodeID == null) return;
        if (nodeID.equalsIgnoreCase("Confirm")) {
            complainWeb("complants/compainOrder", rowsBean, true);
        } else if (nodeID.equalsIgnoreCase("ConfirmCateAndAssignOrBrab")) {//接单
            complainWeb("complants/compainOrder", rowsBean, true);
        } else if (nodeID.equalsIgnoreCase("Response") || nodeID.equalsIgnoreCase("wait_response")) {//响应
            complainWeb("complants/complaints_answer", rowsBean, true);
        } else if (nodeID.equalsIgnoreCase("Handle")) {//处理
            complainWeb("complants/complaints_dispose", rowsBean, true);
        } else if (nodeID.equalsIgnoreCase("ReturnVisit")) {//回访
            complainWeb("complants/complaintsDetails", rowsBean, true);
        } else if (nodeID.equalsIgnoreCase("Analysis")) {//分析
            complainWeb("complants/customecomplaints", rowsBean, true);
        } else if (nodeID.equalsIgnoreCase("HandleAfterReturn")) {//投诉结单
            complainWeb("complants/applyCloseComplaintOrder", rowsBean, true);
        } else if ((nodeID.equalsIgnoreCase("RaiseLv1") || nodeID.equalsIgnoreCase("RaiseLv2") || nodeID.equalsIgnoreCase("RaiseLv3")) || (nodeID.equalsIgnoreCase("RaiseLv21") || nodeID.equalsIgnoreCase("RaiseLv22") || nodeID.equalsIgnoreCase("RaiseLv23"))) {//升级
            complainWeb("complants/timeoutApproval", rowsBean, true);
        } else {//其他情况
            complainWeb("complants/complaintsDetails", rowsBean, true);
        }
    }

    /**
     * Builds a complaint workflow URL with the user, task, process and block ids, and reads the
     * account from the "SP_PEOPLE" preferences. When pushVC is true it also passes the order
     * number and the "customer_complain_flow" key to the web activity.
     */
    private void complainWeb(String middleUrl, OutTimeApproveBean.RowsBean rowsBean, boolean pushVC) {
        refreshFlag = true;
        String url = Constants.ticketHtmlUrl + middleUrl;
        Uri.Builder builder = Uri.parse(url)
                .buildUpon();
        SharedPreferences sp = context.getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        builder.appendQueryParameter("nodeId", rowsBean.getNODE_ID_());
        builder.appendQueryParameter("userId", MyApplication.get().userId());
        builder.appendQueryParameter("taskId", rowsBean.getTASK_ID_());
        builder.appendQueryParameter("userToken", MyApplication.get().userToken());
        builder.appendQueryParameter("proInstId", rowsBean.getProc_inst_id());
        builder.appendQueryParameter("account", sp.getString("UserAccount", ""));
        builder.appendQueryParameter("orgId", rowsBean.getDivide_id());
        builder.appendQueryParameter("type", "1");
        builder.appendQueryParameter("cateType", rowsBean.getCategory_id());
        builder.appendQueryParameter("workOrderType", "complain_work_order");
        String orderTypeStr = getOrder_type(rowsBean.getOrder_type());
        String processNodeStr = getString(rowsBean.getOver_stage());
        String levelStr = getLevel(rowsBean.getOver_level());
        String str = (orderTypeStr.length() > 0 ? (orderTypeStr + "-") : "") + (processNodeStr.length() > 0 ? (processNodeStr + "-") : "") + (levelStr.length() > 0 ? levelStr : "");
        builder.appendQueryParameter("timeoutType", str);
        builder.appendQueryParameter("timeoutMsgId", rowsBean.getId());
        if (pushVC) {
            PaiGongDanDBWebActivity.start(context, builder.build().toString(), rowsBean.getOrder_number(), "customer_complain_flow");
        } else {
            PaiGongDanDBWebActivity.start(context, builder.build().toString());
        }

    }

    /**
     * Always opens the enquiry communication page, passing the row's divide id as the org id. The
     * tabId argument is not passed on.
     */
    private void enquiryWeb(OutTimeApproveBean.RowsBean rowsBean, boolean pushVC, int tabId) {
        String nodeID = rowsBean.getNODE_ID_();
        enquiryWeb(rowsBean.getDivide_id(), "enquiry/enquirycommunication", rowsBean, pushVC, true);

    }

    /**
     * Inside this overload approvalType reads the tabId field, because there is no tabId
     * parameter. The two branches differ only in whether taskId is appended, which happens when
     * the row has one.
     */
    private void enquiryWeb(String godeId, String middle, OutTimeApproveBean.RowsBean rowsBean, boolean pushVC, boolean isDetail) {
        refreshFlag = !pushVC;
        String url = Constants.ticketHtmlUrl + middle;
        Uri.Builder builder = Uri.parse(url)
                .buildUpon();
        builder.appendQueryParameter("userId", MyApplication.get().userId());
        if (rowsBean.getTASK_ID_() != null) {
            builder.appendQueryParameter("taskId", rowsBean.getTASK_ID_());
            builder.appendQueryParameter("userToken", MyApplication.get().userToken());
            builder.appendQueryParameter("proInstId", rowsBean.getProc_inst_id());
            builder.appendQueryParameter("orgId", godeId);
            builder.appendQueryParameter("account", MyApplication.get().userName());
            builder.appendQueryParameter("type", "3");
        } else {
            builder.appendQueryParameter("userToken", MyApplication.get().userToken());
            builder.appendQueryParameter("proInstId", rowsBean.getProc_inst_id());
            builder.appendQueryParameter("orgId", godeId);
            builder.appendQueryParameter("account", MyApplication.get().userName());
            builder.appendQueryParameter("type", "3");
        }

        builder.appendQueryParameter("cateType", rowsBean.getCategory_id());
        builder.appendQueryParameter("workOrderType", "enquiry_work_order");

        String orderTypeStr = getOrder_type(rowsBean.getOrder_type());
        String processNodeStr = getString(rowsBean.getOver_stage());
        String levelStr = getLevel(rowsBean.getOver_level());
        String str = (orderTypeStr.length() > 0 ? (orderTypeStr + "-") : "") + (processNodeStr.length() > 0 ? (processNodeStr + "-") : "") + (levelStr.length() > 0 ? levelStr : "");
        builder.appendQueryParameter("timeoutMsgId", rowsBean.getId());
        builder.appendQueryParameter("timeoutType", str);
        builder.appendQueryParameter("approvalType", String.valueOf(tabId));
        builder.appendQueryParameter("orgId",rowsBean.getDivide_id());
        PublicWebActivity.start(context, builder.build().toString());

    }

    /**
     * Repair rows always open the order-response page.
     */
    private void repairWeb(int tabId, OutTimeApproveBean.RowsBean rowsBean, boolean pushVC) {
        repairWeb(tabId, "repair/orderResponse", rowsBean, pushVC, true);
    }

    private void repairWeb(int tabId, String middle, OutTimeApproveBean.RowsBean rowsBean, boolean pushVC, boolean isDetail) {
        refreshFlag = !pushVC;
        String url = Constants.ticketHtmlUrl + middle;
        Uri.Builder builder = Uri.parse(url)
                .buildUpon();
        builder.appendQueryParameter("userId", MyApplication.get().userId());
        // taskId is left out for rows without a task, and the other parameters are still sent.
        if (rowsBean.getTASK_ID_() != null)
            builder.appendQueryParameter("taskId", rowsBean.getTASK_ID_());
        builder.appendQueryParameter("userToken", MyApplication.get().userToken());
        builder.appendQueryParameter("proInstId", rowsBean.getProc_inst_id());
        builder.appendQueryParameter("orgId", rowsBean.getDivide_id());
        builder.appendQueryParameter("account", MyApplication.get().userName());
        builder.appendQueryParameter("type", "2");
        builder.appendQueryParameter("nodeId", rowsBean.getNODE_ID_());
        builder.appendQueryParameter("workOrderType", "repair_work_order");
        builder.appendQueryParameter("cateType", rowsBean.getCategory_id());
        String orderTypeStr = getOrder_type(rowsBean.getOrder_type());
        String processNodeStr = getString(rowsBean.getOver_stage());
        String levelStr = getLevel(rowsBean.getOver_level());
        String str = (orderTypeStr.length() > 0 ? (orderTypeStr + "-") : "") + (processNodeStr.length() > 0 ? (processNodeStr + "-") : "") + (levelStr.length() > 0 ? levelStr : "");
        builder.appendQueryParameter("timeoutType", str);
        builder.appendQueryParameter("approvalType", String.valueOf(tabId));
        builder.appendQueryParameter("timeoutMsgId", rowsBean.getId());
        builder.appendQueryParameter("orgId",rowsBean.getDivide_id());
        PublicWebActivity.start(context, builder.build().toString());
    }

    /**
     * Dispatch rows are routed here from both click handlers.
     */
    private void clickAction(int tabId, OutTimeApproveBean.RowsBean rowsBean, boolean pushVC) {
        chuli(tabId, rowsBean, pushVC);
    }

    public void chuli(int tabId, OutTimeApproveBean.RowsBean rowsBean, boolean pushVC) {
        Bundle data = new Bundle();
        String orderTypeStr = getOrder_type(rowsBean.getOrder_type());
        String processNodeStr = getString(rowsBean.getOver_stage());
        String levelStr = getLevel(rowsBean.getOver_level());
        String str = (orderTypeStr.length() > 0 ? (orderTypeStr + "-") : "") + (processNodeStr.length() > 0 ? (processNodeStr + "-") : "") + (levelStr.length() > 0 ? levelStr : "");
        // Unlike the other builders, this assembles the query string by hand with
        // Constants.html5Url. The values, including the composed Chinese label, are inserted
        // without Uri.Builder's encoding.
        String url = Constants.html5Url + ("HistoryPaiOrder?ID_=" + rowsBean.getData_id() + "&"
                + "userId="
                + MyApplication.get().userId() + "&"
                + "userToken="
                + MyApplication.get().userToken() + "&"
                + "taskNodeId="
                + rowsBean.getNODE_ID_() + "&"
                + "timeoutType="
                + str + "&"
                + "approvalType="
                + String.valueOf(tabId) + "&"
                + "timeoutMsgId="
                + rowsBean.getId() + "&"
                + "orgId="
                + rowsBean.getDivide_id() + "&"
                + "workOrderType=dispatch_work_order");

        data.putString("webUrl", url);
        // On tab 0 the flag is set to true before the page opens.
        if (tabId == 0) {
            refreshFlag = true;
        }
        data.putString("gd_code", rowsBean.getOrder_number());
        data.putString("gd_key", "zypgdlc");

        PublicWebActivity.start(context, data.getString("webUrl"));
    }

    /**
     * Maps an over_stage key to its label. Empty, null or unrecognised keys give "", so that part
     * is left out of the composed label.
     */
    private static String getString(String key) {
        return StringUtil.isEmpty(key) ? "" : (
                key.equals("response") ? "响应" :
                        key.equals("check") ? "验收" :
                                key.equals("visit") ? "回访" :
                                        key.equals("dealing") ? "处理" :
                                                ""
        );
    }

    /**
     * Only "1", "2" and "3" give a level label. Any other value, including empty, gives "".
     */
    private static String getLevel(String key) {
        return StringUtil.isEmpty(key) ? "" : (
                key.equals("1") ? "一级超时" :
                        key.equals("2") ? "二级超时" :
                                key.equals("3") ? "三级超时" :
                                        ""
        );
    }

    /**
     * Maps the order_type values that the click routing handles to display labels. Unknown types
     * give "".
     */
    private static String getOrder_type(String key) {
        return StringUtil.isEmpty(key) ? "" : (
                key.equals("complain") ? "客户投诉" :
                        key.equals("complain_fz") ? "非居投诉" :
                                key.equals("repair") ? "客户报修" :
                                        key.equals("enquiry") ? "客户问询" :
                                                key.equals("dispatch") ? "派工单" : ""
        );
    }

    /**
     * adapter holder
     */
    @LayoutId(R.layout.outtime_item_approval)
    public static class AdapterHolder extends CommonHolder<OutTimeApproveBean.RowsBean> {
        @ViewId(R.id.item_tv_approval_type)
        TextView itemTvApprovalType;
        @ViewId(R.id.item_iv_status)
        ImageView itemIvStatus;
        @ViewId(R.id.item_tv_approval_divide)
        TextView itemTvApprovalDivide;
        @ViewId(R.id.item_tv_approval_time)
        TextView itemTvApprovalTime;
        @ViewId(R.id.item_tv_approval_time2)
        TextView itemTvApprovalTime2;
        @ViewId(R.id.item_tv_approval_num)
        TextView itemTvApprovalNum;
        @ViewId(R.id.item_tv_name)
        TextView itemTvName;
        /**
         * Approval action container. setupActionListener shows it only on tab 0, and its click
         * handler is attached in the fragment's onBind.
         */
        @ViewId(R.id.approvalParent)
        LinearLayout m_approvalParent;

        /**
         * Last composed timeout label for this holder, rebuilt on each bindData.
         */
        private String typeValue;

        /**
         * Returns the name of the top-level entry whose key matches the code case-insensitively.
         * It returns "" when the list is unset or nothing matches.
         */
        private String getTypeStringByCode(String code) {
            if (getByTypeKeyForComBoBeanList != null) {
                for (GetByTypeKeyForComBoBean getByTypeKeyForComBoBean : getByTypeKeyForComBoBeanList) {
                    if (getByTypeKeyForComBoBean.getKey().equalsIgnoreCase(code)) {
                        return getByTypeKeyForComBoBean.getName();
                    }
                }
            }
            return "";
        }

        /**
         * Searches every top-level entry's children for a key that matches case-insensitively and
         * returns the first child name found, or "".
         */
        private String getSubTypeStringByCode(String code) {
            if (getByTypeKeyForComBoBeanList != null) {
                for (GetByTypeKeyForComBoBean getByTypeKeyForComBoBean : getByTypeKeyForComBoBeanList) {
                    List<GetByTypeKeyForComBoBean.ChildrenBean> childrenBeans = getByTypeKeyForComBoBean.getChildren();
                    for (GetByTypeKeyForComBoBean.ChildrenBean childrenBean : childrenBeans) {
                        if (childrenBean.getKey().equalsIgnoreCase(code)) {
                            return childrenBean.getName();
                        }
                    }
                }
            }
            return "";
        }

        @Override
        public void bindData(OutTimeApproveBean.RowsBean arg) {
            //处理人
            itemTvName.setText("处理人:" + arg.getHandle_user_name());
            //订单号-order_number
            itemTvApprovalNum.setText(arg.getOrder_number());
            //单据类型-order_type
            String orderTypeStr = getOrder_type(arg.getOrder_type());
            //过期节点-over_stage
            String processNodeStr = getString(arg.getOver_stage());
            //过期级别-over_level
            String levelStr = getLevel(arg.getOver_level());
            // Uses the same "-"-joined composition as the web builders, so the row text matches
            // the timeoutType sent to the page.
            typeValue = (orderTypeStr.length() > 0 ? (orderTypeStr + "-") : "") + (processNodeStr.length() > 0 ? (processNodeStr + "-") : "") + (levelStr.length() > 0 ? levelStr : "");
            itemTvApprovalType.setText(typeValue);
            //地块-divide_name
            itemTvApprovalDivide.setText(arg.getDivide_name());
            //截止时间-deadline_time
            itemTvApprovalTime.setText(arg.getDeadline_time());
        }

        /**
         * Sets the button visibility and status icon by tab. Any non-zero tab takes the
         * hidden-button branch.
         */
        public void setupActionListener(int tabId, OutTimeApproveBean.RowsBean arg) {
            if (tabId == 0) {
                m_approvalParent.setVisibility(View.VISIBLE);
                itemIvStatus.setImageResource(R.mipmap.daishenpi_icon);
            } else {
                m_approvalParent.setVisibility(View.GONE);
                itemIvStatus.setImageResource(R.mipmap.shenpitongguo_icon);
            }
        }
    }
}
