/*
 * Shows one tab of customer complaint tickets as a paged, pull-to-refresh list and sends each
 * row's buttons and taps to a web page opened in PaiGongDanDBWebActivity. onCreateView reads the
 * tab id, copies any block selection from the host KeHuWokrActivity, builds the adapter and the
 * PageHelper, then starts the first load. The PageHelper's data source asks the presenter for a
 * page, and the presenter answers through getKHTSDGJListSuccess or getKHTSDGJListFailed, which
 * feed the list and close the loading dialog. Opening a web page sets the static refreshFlag, so
 * the list reloads the next time the fragment becomes visible. A block chosen in
 * BlockChooseActivity is written back to the host activity, so other screens that read it see the
 * same choice.
 */
package com.example.shimaostaff.kehutslist;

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

import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.CustomerTicketBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.kehuts.KeHuTSFragment;
import com.example.shimaostaff.kehuwokr.KeHuWokrActivity;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.tools.OnListListener;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

/**
 * View side of the KeHuTSList contract: mPresenter comes from MVPBaseFragment, and the presenter
 * calls back into the two getKHTSDGJList result methods below.
 */
public class KeHuTSListFragment extends MVPBaseFragment<KeHuTSListContract.View, KeHuTSListPresenter>
        implements KeHuTSListContract.View {
    @BindView(R.id.ke_tv_divide)
    DropdownButton keTvDivide;
    @BindView(R.id.ts_db_property)
    DropdownButton tsDbProperty;
    @BindView(R.id.ts_db_cate)
    DropdownButton tsDbCate;
    @BindView(R.id.ts_db_state)
    DropdownButton tsDbState;
    @BindView(R.id.kets_tv_divide)
    DropdownButton ketsTvDivide;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.xrv_kehuts_list)
    RecyclerView xrvKehutsList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;

    /**
     * Binds each RowsBean through AdapterHolder; its bind listener wires the row's action buttons
     * again on every bind.
     */
    private CommonAdapter<CustomerTicketBean.RowsBean, AdapterHolder> adapter;
    /**
     * Built in initView, so it exists only after onCreateView has run; onRefresh null-checks it
     * for calls that come earlier.
     */
    public PageHelper<CustomerTicketBean.RowsBean> pageHelper;
    /**
     * Read from the arguments; chooses which action buttons each row shows and is sent to the
     * presenter as a filter.
     */
    private int tabId;
    /**
     * Nothing in this class assigns it, so it is sent to the presenter as the empty status filter.
     */
    private String tsStatus = "";
    private String divideName = "";
    /**
     * Stays empty until getDivide finds a block on the host activity or the block picker returns
     * one.
     */
    private String divideId = "";
    private LoadingDialog loadingDialog;
    /**
     * Static, so every instance shares it and the static AdapterHolder can set it; onUserVisible
     * reads it and then clears it.
     */
    private static boolean refreshFlag = false;
    private int houseFlag = 0;//0：住宅 1：非住宅
    /**
     * One-shot request to show the loading dialog on the next data-source call; only onRefresh
     * with a non-null index sets it.
     */
    private boolean isShowDialog = false;

    //创建静态对象返回现在对象
    public static KeHuTSListFragment newInstance(int tabId) {
        // Stores tabId in the arguments bundle so it survives fragment recreation; onCreateView
        // reads it back, so this fragment must be created through this method.
        KeHuTSListFragment fragment = new KeHuTSListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before getDivide, initView and the first refresh, because all of
        // them touch bound fields.
        View view = inflater.inflate(R.layout.fragment_kehutslist, container, false);
        ButterKnife.bind(this, view);
        tabId = getArguments().getInt("tabId");
        ketsTvDivide.setText("地块");
        // Runs before initView so that divideId is already set when the first request is made.
        getDivide();
        initView();
        initData();
        // The first load below already fetches fresh data, so any pending reload request from
        // before is dropped.
        refreshFlag = false;
        pageHelper.refresh();
        return view;
    }

    private void initData() {
        // Created after the PageHelper is built; the data source checks it for null in case a load
        // starts before this runs.
        loadingDialog = new LoadingDialog.Builder(getActivity()).create();
    }

    private void initView() {
        adapter = new CommonAdapter<CustomerTicketBean.RowsBean, AdapterHolder>(getContext(), AdapterHolder.class);
        // Runs for every bound row, so the listeners always capture the current tabId and
        // houseFlag; after onRefresh changes houseFlag, the reload rebinds rows with the new
        // value.
        adapter.setOnBindListener((position, rowsBean, holder) -> {
            holder.setupActionListener(tabId, houseFlag, rowsBean, new OnListListener() {
                @Override
                public void onRefrashListener(int position) {
                    pageHelper.refresh();
                }
            });
        });
        srfList.setEnableLoadMore(true);
        pageHelper = new PageHelperBuilder<CustomerTicketBean.RowsBean>()
                .setDataSource((page, pageSize) -> {
                    if (loadingDialog != null) {
                        if (!loadingDialog.isShowing() && isShowDialog) {
                            loadingDialog.show();
                            isShowDialog = false;
                        }
                    }
                    //请求数据
                    mPresenter.getKHTSDGJList(page, pageSize, tabId, KeHuTSFragment.tsProperty, KeHuTSFragment.tsCate, tsStatus, divideId, houseFlag);
                })
                .setRecyclerView(xrvKehutsList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
        // Default labels for the three filter buttons; nothing in this class changes them
        // afterwards.
        tsDbProperty.setText("投诉性质");
        tsDbCate.setText("投诉类别");
        tsDbState.setText("工单状态");
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (refreshFlag) {
            pageHelper.refresh();
        }
        refreshFlag = false;
    }

    /**
     * A non-null index switches houseFlag (0 residential, 1 non-residential) and asks for the
     * loading dialog; block-picker results pass null and keep the current houseFlag. The null
     * checks cover calls made before onCreateView has bound views and built the PageHelper.
     */
    public void onRefresh(Integer index) {
        if (index != null) {
            this.houseFlag = index;
            isShowDialog = true;
        }
        if (ketsTvDivide != null) {
            // Shows the chosen block name, or the default block label when no block is chosen.
            ketsTvDivide.setText(StringUtil.isNoEmpty(divideName) ? divideName : "地块");
        }
        if (pageHelper != null) {
            pageHelper.refresh();
        }
    }

    /**
     * Requires the host to be KeHuWokrActivity, because the cast would fail otherwise. The host's
     * values are copied only when its id is non-empty; otherwise both fields keep their empty
     * defaults.
     */
    private void getDivide() {
        // 获取Activity中的数据
        if (StringUtil.isNotEmpty(((KeHuWokrActivity) getActivity()).divideId)) {
            divideName = ((KeHuWokrActivity) getActivity()).divideName;
            divideId = ((KeHuWokrActivity) getActivity()).divideId;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void getKHTSDGJListSuccess(CustomerTicketBean bean) {
        // Passes the page info and rows to the PageHelper, then closes the dialog whether or not
        // it was shown.
        pageHelper.handleResult(bean.page, bean.rows);
        loadingDialog.dismiss();
    }

    @Override
    public void getKHTSDGJListFailed() {
        loadingDialog.dismiss();
        // No result reached the PageHelper, so both the refresh and load-more spinners are stopped
        // here.
        srfList.finishRefresh();
        srfList.finishLoadMore();
    }

    //销毁页面
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the dialog so it does not stay on screen after the view is gone.
        loadingDialog.dismiss();
    }

    @OnClick({R.id.ke_tv_divide, R.id.kets_tv_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        // Both block buttons open the picker with request code 10, which onActivityResult matches;
        // the filter button asks the host activity to show its filter panel with argument 1.
        switch (view.getId()) {
            case R.id.kets_tv_divide:
            case R.id.ke_tv_divide:
                Intent intent = new Intent(getContext(), BlockChooseActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                ((KeHuWokrActivity) getActivity()).showFilterView(1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10, the block picker, is handled here.
        if (requestCode == 10) {
            // RESULT_OK stores the chosen name and id and copies them to the host activity, so
            // getDivide and other readers of the host see them. onRefresh(null) then reloads
            // without changing houseFlag.
            if (resultCode == Activity.RESULT_OK) {
                divideName = data.getStringExtra("DiKuaiValue");
                divideId = data.getStringExtra("DiKuaiID");
                ((KeHuWokrActivity) getActivity()).divideId = divideId;
                ((KeHuWokrActivity) getActivity()).divideName = divideName;
                onRefresh(null);
            } else if (resultCode == -5) {
                divideName = "";
                divideId = "";
                ((KeHuWokrActivity) getActivity()).divideId = divideId;
                ((KeHuWokrActivity) getActivity()).divideName = divideName;
                onRefresh(null);
            }
        }
    }

    /**
     * Static nested holder, so it cannot reach the fragment instance; it shares state only through
     * the static refreshFlag and the houseFlag and tabId passed to it.
     */
    @LayoutId(R.layout.item_customer_complain_to_follow)
    public static class AdapterHolder extends CommonHolder<CustomerTicketBean.RowsBean> {
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;
        @ViewId(R.id._ly_an)
        LinearLayout _lyAn;
        @ViewId(R.id.tv_title)
        TextView tvTitle;
        @ViewId(R.id.tv_date)
        TextView tvDate;
        @ViewId(R.id.img_status)
        ImageView imgStatus;
        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.tv_f_order_no)
        TextView tvFOvderNo;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.item_tv_ddy)
        TextView itemTvDdy;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.item_tv_qd)
        TextView itemTvQd;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.tv_desc)
        TextView tvDesc;
        @ViewId(R.id.item_tv_5)
        TextView item_tv_5;
        @ViewId(R.id.tv_desc5)
        TextView tv_desc5;
        @ViewId(R.id.iv_icon1)
        ImageView ivIcon1;
        @ViewId(R.id.tv_icon1)
        TextView tvIcon1;
        @ViewId(R.id.iv_icon2)
        ImageView ivIcon2;
        @ViewId(R.id.tv_icon2)
        TextView tvIcon2;
        @ViewId(R.id.iv_icon3)
        ImageView ivIcon3;
        @ViewId(R.id.tv_icon3)
        TextView tvIcon3;
        @ViewId(R.id.layout_action_1)
        View layoutAction1;
        @ViewId(R.id.layout_action_2)
        View layoutAction2;
        @ViewId(R.id.layout_action_3)
        View layoutAction3;
        @ViewId(R.id.item_tv_5ll)
        View item_tv_5ll;

        /**
         * Fills the fixed labels and the ticket fields. Both switches below have no default
         * branch, so on a reused holder a category or state that matches no case leaves the image
         * from the previous row.
         */
        @Override
        public void bindData(CustomerTicketBean.RowsBean bean) {
            tvTitle.setText(bean.F_ts_cate);
            // The ticket time is formatted with TimeUtil's year-month-day-hour-minute formatter.
            tvDate.setText(TimeUtil.yearMonthDayHourMin.format(bean.F_ts_time));

            itemTv1.setText("工单编号");
            tvFOvderNo.setVisibility(View.VISIBLE);
            tvFOvderNo.setText(bean.F_ts_code);
            itemTv2.setText("投诉性质");
            itemTvDdy.setText(bean.F_ts_property);
            itemTv3.setText("投诉人");
            itemTvQd.setText(bean.F_ts_user);
            itemTv4.setText("投诉内容");
            tvDesc.setText(bean.F_ts_content);
            item_tv_5.setText("处理时长");
            tv_desc5.setText(bean.processDuration);

            switch (bean.F_ts_cate) {
                case "工程维修类":
                    imgTitType.setImageResource(R.mipmap.ts_gcwx);
                    break;
                case "综合服务类":
                    imgTitType.setImageResource(R.mipmap.ts_zhfw);
                    break;
                case "环境保洁类":
                    imgTitType.setImageResource(R.mipmap.ts_hjbj);
                    break;
                case "地产维保类":
                    imgTitType.setImageResource(R.mipmap.ts_dcwb);
                    break;
                case "环境绿化类":
                    imgTitType.setImageResource(R.mipmap.ts_hjlh);
                    break;
                case "秩序安全类":
                    imgTitType.setImageResource(R.mipmap.ts_zxaq);
                    break;
                case "其他类":
                    imgTitType.setImageResource(R.mipmap.ts_qt);
                    break;

            }
            switch (bean.F_state) {
                case "added"://已新增
                    imgStatus.setImageResource(R.drawable.work_xinshengcheng);
                    break;
                case "dealing"://处理中
                    imgStatus.setImageResource(R.drawable.work_chulizhong);
                    break;
                case "closed"://已关闭
                    imgStatus.setImageResource(R.drawable.work_yiguanbi);
                    break;
                case "return_visiting"://回访中
                    imgStatus.setImageResource(R.drawable.work_huifang);
                    break;
                case "for_grab"://待抢单
                    imgStatus.setImageResource(R.drawable.work_qiangdan);
                    break;
                case "for_comfirm"://待确认
                    imgStatus.setImageResource(R.drawable.work_paidan);
                    break;
                case "for_response"://待响应
                    imgStatus.setImageResource(R.drawable.work_xiangying);
                    break;
            }
        }

        /**
         * Builds the page URL from Constants.ticketHtmlUrl plus the given path and appends the
         * task, user and ticket query parameters. It sets refreshFlag so the list reloads on
         * return. hasPhotoArray picks the start overload that also passes the ticket code and the
         * "customer_complain_flow" key.
         */
        private void GotoWebView(String url, CustomerTicketBean.RowsBean bean, boolean hasPhotoArray, int houseFlag) {
            refreshFlag = true;
            Context context = getItemView().getContext();
            Uri.Builder builder = Uri.parse(Constants.ticketHtmlUrl + url).buildUpon();
            // The account parameter comes from the "SP_PEOPLE" preferences under "UserAccount",
            // and is empty when it is not stored.
            SharedPreferences sp = context.getSharedPreferences("SP_PEOPLE", Activity.MODE_PRIVATE);
            builder.appendQueryParameter("nodeId", bean.taskNodeId);
            builder.appendQueryParameter("userId", MyApplication.get().userId());
            builder.appendQueryParameter("taskId", bean.taskId);
            builder.appendQueryParameter("userToken", MyApplication.get().userToken());
            builder.appendQueryParameter("proInstId", bean.proInsId);
            builder.appendQueryParameter("account", sp.getString("UserAccount", ""));
            builder.appendQueryParameter("orgId", bean.F_ts_dk_id);
            builder.appendQueryParameter("type", "1");
            builder.appendQueryParameter("cateType", bean.F_ts_cate_id);
            builder.appendQueryParameter("workOrderType", "complain_work_order");
            if (hasPhotoArray) {
                PaiGongDanDBWebActivity.start(context, builder.build().toString(), bean.F_ts_code, "customer_complain_flow");
            } else {
                PaiGongDanDBWebActivity.start(context, builder.build().toString());
            }
        }

        /**
         * Maps the task node id, ignoring case, to a page path; a null node id does nothing. For
         * example, "handle" with houseFlag 1 opens complants/complaints_dispose_non_residence.
         * Unknown ids open the details page, and every branch passes hasPhotoArray true.
         */
        private void OperationHandler(CustomerTicketBean.RowsBean bean, int houseFlag) {
            if (bean.taskNodeId == null) {
                return;
            }
            if (bean.taskNodeId.equalsIgnoreCase("Confirm")) {//待确认
                GotoWebView("complants/compainOrder", bean, true, houseFlag);
            } else if (bean.taskNodeId.equalsIgnoreCase("ConfirmCateAndAssignOrBrab")) {//待确定类别
                GotoWebView("complants/compainOrder", bean, true, houseFlag);
            } else if (bean.taskNodeId.equalsIgnoreCase("Response") || bean.taskNodeId.equalsIgnoreCase("wait_response")) {//待响应
                GotoWebView(houseFlag == 0 ? "complants/complaints_answer" : "complants/complaints_answer_non_residence", bean, true, houseFlag);
            } else if (bean.taskNodeId.equalsIgnoreCase("Handle")) {
                GotoWebView(houseFlag == 0 ? "complants/complaints_dispose" : "complants/complaints_dispose_non_residence", bean, true, houseFlag);
            } else if (bean.taskNodeId.equalsIgnoreCase("ReturnVisit")) {//待回访
                GotoWebView(houseFlag == 0 ? "complants/complaintsDetails" : "complants/complaints_details_non_residence", bean, true, houseFlag);
            } else if (bean.taskNodeId.equalsIgnoreCase("Analysis")) {//待事件分析
                GotoWebView("complants/customecomplaints", bean, true, houseFlag);
            } else if (bean.taskNodeId.equalsIgnoreCase("HandleAfterReturn")) {
                GotoWebView("complants/applyCloseComplaintOrder", bean, true, houseFlag);
            } else if (bean.taskNodeId.equalsIgnoreCase("RaiseLv1") ||
                    bean.taskNodeId.equalsIgnoreCase("RaiseLv2") ||
                    bean.taskNodeId.equalsIgnoreCase("RaiseLv3") ||
                    bean.taskNodeId.equalsIgnoreCase("RaiseLv21") ||
                    bean.taskNodeId.equalsIgnoreCase("RaiseLv22") ||
                    bean.taskNodeId.equalsIgnoreCase("RaiseLv23")) {
                GotoWebView(houseFlag == 0 ? "complants/timeoutApproval" : "complants/timeout_approval_non_residence", bean, true, houseFlag);
            } else {
                GotoWebView(houseFlag == 0 ? "complants/complaintsDetails" : "complants/complaints_details_non_residence", bean, true, houseFlag);
            }
        }

        /**
         * Sets visibility and click handlers for the action buttons by tab. Holders are reused, so
         * it runs on every bind and sets the views again each time. The processing-duration row
         * shows only for residential (houseFlag 0) tickets on tab 0.
         */
        public void setupActionListener(int tabId, int houseFlag, CustomerTicketBean.RowsBean bean, OnListListener onListListener) {
            layoutAction1.setBackgroundResource(R.drawable.bt_cbc4);
            if (houseFlag == 0 && tabId == 0) {
                item_tv_5ll.setVisibility(View.VISIBLE);
            } else {
                item_tv_5ll.setVisibility(View.GONE);
            }
            switch (tabId) {
                // Tab 0 ends with the second and first buttons hidden, so only the "处理" button,
                // routed through OperationHandler, is visible; handlers are still set on all
                // three.
                case 0:
                    _lyAn.setVisibility(View.VISIBLE);
                    layoutAction1.setVisibility(View.VISIBLE);
                    layoutAction2.setVisibility(View.GONE);
                    layoutAction3.setVisibility(View.VISIBLE);
                    layoutAction1.setBackgroundResource(R.drawable.bt_cbc4);
                    tvIcon1.setText("沟通");
                    layoutAction1.setVisibility(View.GONE);
                    tvIcon2.setText("转单");
                    tvIcon3.setText("处理");
                    layoutAction1.setOnClickListener(v -> GotoWebView("complants/to_concat", bean, false, houseFlag));
                    layoutAction2.setOnClickListener(v -> GotoWebView("url/toTurnSend", bean, false, houseFlag));
                    layoutAction3.setOnClickListener(v -> OperationHandler(bean, houseFlag));
                    break;
                case 1:
                    // Tab 1 shows only the first button, relabelled as feedback with a different
                    // background; it opens the feedback page without the photo arguments.
                    _lyAn.setVisibility(View.VISIBLE);
                    layoutAction1.setVisibility(View.VISIBLE);
                    layoutAction2.setVisibility(View.GONE);
                    layoutAction3.setVisibility(View.GONE);
                    layoutAction1.setBackgroundResource(R.drawable.bt_cbc5);
                    tvIcon1.setText("反馈");
                    layoutAction1.setOnClickListener(v -> GotoWebView("url/ComtFeedback", bean, false, houseFlag));
                    break;
                case 2:
                    _lyAn.setVisibility(View.GONE);
                    break;
                case 3:
                    // Tab 3 hides the action row and gives the third button a handler that only
                    // shows a toast.
                    _lyAn.setVisibility(View.GONE);
                    layoutAction1.setVisibility(View.GONE);
                    layoutAction2.setVisibility(View.GONE);
                    layoutAction3.setVisibility(View.VISIBLE);
                    tvIcon3.setText("设为无效");
                    layoutAction3.setOnClickListener(v -> {

                        ToastUtil.show("设为无效");
                    });
                    break;
                case 4:
                    _lyAn.setVisibility(View.GONE);
                    break;
            }
            // Opens a page when the whole row is tapped. Unlike OperationHandler, the switch
            // matches node ids exactly, so a different case falls to the details page. Only
            // Confirm and Analysis add orgId, and this path does not set refreshFlag.
            getItemView().setOnClickListener(v -> {
                String content = Constants.ticketHtmlUrl;
                Context context = getItemView().getContext();
                Uri.Builder builder;
                // Tickets with no node id open the details page chosen by houseFlag.
                if (bean.taskNodeId == null) {
                    builder = Uri.parse(content + (houseFlag == 0 ? "complants/complaintsDetails" : "complants/complaints_details_non_residence")).buildUpon();
                } else {
                    switch (bean.taskNodeId) {
                        case "Confirm":
                            builder = Uri.parse(content + "complants/compainOrder").buildUpon().appendQueryParameter("orgId", bean.F_ts_dk_id);
                            break;
                        case "Analysis":
                            builder = Uri.parse(content + "complants/customecomplaints").buildUpon().appendQueryParameter("orgId", bean.F_ts_dk_id);
                            break;
                        case "Handle"://待处理
                            builder = Uri.parse(content + (houseFlag == 0 ? "complants/complaints_dispose" : "complants/complaints_dispose_non_residence")).buildUpon();
                            break;
                        case "Response":
                            builder = Uri.parse(content + (houseFlag == 0 ? "complants/complaints_answer" : "complants/complaints_answer_non_residence")).buildUpon();
                            break;
                        case "wait_response":
                            builder = Uri.parse(content + (houseFlag == 0 ? "complants/complaints_answer" : "complants/complaints_answer_non_residence")).buildUpon();
                            break;
                        case "HandleAfterReturn":
                            builder = Uri.parse(content + "complants/applyCloseComplaintOrder").buildUpon();
                            break;
                        case "ReturnVisit":
                            builder = Uri.parse(content + (houseFlag == 0 ? "complants/complaintsDetails" : "complants/complaints_details_non_residence")).buildUpon();
                            break;
                        case "RaiseLv1":
                            builder = Uri.parse(content + (houseFlag == 0 ? "complants/timeoutApproval" : "complants/timeout_approval_non_residence")).buildUpon();
                            break;
                        case "RaiseLv2":
                            builder = Uri.parse(content + (houseFlag == 0 ? "complants/timeoutApproval" : "complants/timeout_approval_non_residence")).buildUpon();
                            break;
                        case "RaiseLv3":
                            builder = Uri.parse(content + (houseFlag == 0 ? "complants/timeoutApproval" : "complants/timeout_approval_non_residence")).buildUpon();
                            break;
                        case "RaiseLv21":
                            builder = Uri.parse(content + (houseFlag == 0 ? "complants/timeoutApproval" : "complants/timeout_approval_non_residence")).buildUpon();
                            break;
                        case "RaiseLv22":
                            builder = Uri.parse(content + (houseFlag == 0 ? "complants/timeoutApproval" : "complants/timeout_approval_non_residence")).buildUpon();
                            break;
                        case "RaiseLv23":
                            builder = Uri.parse(content + (houseFlag == 0 ? "complants/timeoutApproval" : "complants/timeout_approval_non_residence")).buildUpon();
                            break;
                        default:
                            builder = Uri.parse(content + (houseFlag == 0 ? "complants/complaintsDetails" : "complants/complaints_details_non_residence")).buildUpon();
                            break;
                    }
                }
                // The row-tap URL carries visitType=1 instead of the account, type, cateType and
                // workOrderType parameters that GotoWebView adds, and always passes the ticket
                // code and flow key.
                builder.appendQueryParameter("nodeId", bean.taskNodeId);
                builder.appendQueryParameter("userId", MyApplication.get().userId());
                builder.appendQueryParameter("taskId", bean.taskId);
                builder.appendQueryParameter("userToken", MyApplication.get().userToken());
                builder.appendQueryParameter("proInstId", bean.proInsId);
                builder.appendQueryParameter("visitType", "1");
                PaiGongDanDBWebActivity.start(context, builder.build().toString(), bean.F_ts_code, "customer_complain_flow");
            });
        }
    }
}
