/*
 * Shows one tab of a paged list of customer repair work orders, with area, category, state and
 * divide filters. onCreateView binds the views, copies the divide already chosen in the host
 * KeHuWokrActivity, and builds a PageHelper. That PageHelper's data source asks the presenter for
 * each page, and the presenter answers through getBxListSuccess or getBxListFailed. AdapterHolder
 * renders each row and, for each tab, wires action buttons that either open a web page in
 * PaiGongDanDBWebActivity or send a grab request. The static refreshFlag, set when a page is
 * opened from an action button, makes the next onUserVisible reload the list, and a divide picked
 * in BlockChooseActivity is written back to both this fragment and the host before reloading.
 */
package com.example.shimaostaff.kehubxlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.KeHuBXBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.kehubx.KeHuBXFragment;
import com.example.shimaostaff.kehuwokr.KeHuWokrActivity;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.OnListListener;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.DropdownListButton;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import okhttp3.Call;

import org.json.JSONObject;

public class KeHuBXListFragment extends MVPBaseFragment<KeHuBXListContract.View, KeHuBXListPresenter> implements KeHuBXListContract.View {


    /**
     * Static, so it is shared by every instance of this fragment and by every AdapterHolder.
     * GotoWebView sets it to true when a page is opened from an action button (is_visit false),
     * and onUserVisible then reloads once and clears it. onCreateView clears it because it loads
     * the list itself.
     */
    private static boolean refreshFlag = false;
    private CommonAdapter<KeHuBXBean.RowsBean, AdapterHolder> adapter;
    /**
     * Drives paging: it calls the data source lambda with a page and page size and receives the
     * results through handleResult in getBxListSuccess. It stays null until initView runs, which
     * is why onRefresh checks it.
     */
    public PageHelper<KeHuBXBean.RowsBean> pageHelper;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.xrv_kehubx_list)
    RecyclerView xrvKehubxList;

    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.bx_db_area)
    DropdownButton bxDbArea;
    @BindView(R.id.bx_db_cate)
    DropdownListButton bxDbCate;
    @BindView(R.id.bx_db_state)
    DropdownButton bxDbState;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srceen_ll_bx)
    RelativeLayout srceenLlBx;
    @BindView(R.id.kebx_tv_divide)
    DropdownButton kebxTvDivide;
    /**
     * Tab index taken from the arguments; it is sent with every list query, hides the filter bar
     * on tab 5 and decides which action buttons each row shows.
     */
    private int tabId;
    /**
     * Sent with every page request as the state argument; nothing in this class changes it from
     * the empty string.
     */
    private String bxStatus = "";
    private String divideName = "";
    /**
     * Id of the chosen divide, sent with each page request and empty until one is chosen. It is
     * kept in step with the host activity's divideId and divideName fields.
     */
    private String divideId = "";


    /**
     * Factory that stores the position under "tabId"; onCreateView reads that key from
     * getArguments(), so it expects the fragment to be created here.
     */
    public static KeHuBXListFragment newInstance(int position) {
        KeHuBXListFragment isItemFragment = new KeHuBXListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", position);
        isItemFragment.setArguments(bundle);
        return isItemFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_kehubxlist, container, false);
        // Views must be bound before initView configures them and before pageHelper is given the
        // RecyclerView and refresh layout.
        ButterKnife.bind(this, root);
        tabId = getArguments().getInt("tabId");

        // Default label shown until onRefresh replaces it with a non-empty divideName.
        kebxTvDivide.setText("地块");
        // Copies the host's divide before the first load so that the initial request already
        // filters by it.
        getDivide();
        initView();
        initData();
        // The flag is cleared because the refresh below loads the data anyway; the refresh must
        // come after initView, which creates pageHelper.
        refreshFlag = false;
        pageHelper.refresh();
        return root;
    }

    private void initData() {
    }

    /**
     * Creates the adapter and the PageHelper and sets the filter buttons' labels.
     */
    private void initView() {
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);

        // On every bind the holder gets the current divideId and tabId plus a listener that
        // reloads the whole list, which the grab request uses once it completes.
        adapter.setOnBindListener((i, rowsBean, adapterHolder) -> {
            adapterHolder.setupActionListener(divideId, tabId, rowsBean, new OnListListener() {
                @Override
                public void onRefrashListener(int type) {
                    pageHelper.refresh();
                }
            });
        });
        // The data source reads KeHuBXFragment's static bxArea, cateLv1 and cateLv2 and this
        // fragment's bxStatus and divideId at the moment each page is requested, so filter changes
        // made elsewhere take effect on the next refresh or load-more.
        pageHelper = new PageHelperBuilder<KeHuBXBean.RowsBean>()
                .setAdapter(adapter)
                .setDataSource((page, pageSize) -> mPresenter.getList(page, pageSize, tabId, KeHuBXFragment.bxArea, KeHuBXFragment.cateLv1, KeHuBXFragment.cateLv2, bxStatus, divideId))
                .setRecyclerView(xrvKehubxList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .create();
        bxDbArea.setText("报修区域");
        bxDbCate.setText("报修类别");
        bxDbCate.build();
        // Tab 5 hides the whole filter bar.
        if (tabId == 5) {
            srceenLlBx.setVisibility(View.GONE);
        }
        bxDbCate.setToastOne(true);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads only if a page was opened from an action button since the last visit; the flag
        // is then cleared in either case.
        if (refreshFlag) {
            pageHelper.refresh();
        }
        refreshFlag = false;
    }

    private void getDivide() {
        // Requires the host to be KeHuWokrActivity; when its divideId is empty the local empty
        // defaults stay.
        if (StringUtil.isNotEmpty(((KeHuWokrActivity) getActivity()).divideId)) {
            divideName = ((KeHuWokrActivity) getActivity()).divideName;
            divideId = ((KeHuWokrActivity) getActivity()).divideId;
        }
    }

    /**
     * Public so the host can ask for a reload; the null checks cover calls made before
     * onCreateView has bound the views and built pageHelper.
     */
    public void onRefresh() {
        if (kebxTvDivide != null && divideName != null) {

            // An empty name falls back to the default label, for example after the selection is
            // cleared with result code -5.
            kebxTvDivide.setText(divideName.length() > 0 ? divideName : "地块");

        }
        if (pageHelper != null) pageHelper.refresh();

    }


    @Override
    public void getBxListSuccess(KeHuBXBean bean) {
        // Hands the page info and rows to the PageHelper, which was given llListwsj as its empty
        // view.
        pageHelper.handleResult(bean.page, bean.rows);
    }

    @Override
    public void getBxListFailed() {
        // Only the loading indicators are stopped, so the rows already shown stay in place.
        srfList.finishRefresh();
        srfList.finishLoadMore();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Row holder; bindData fills the texts and icons from one RowsBean, and setupActionListener,
     * called from the fragment's bind listener, sets the buttons for the tab.
     */
    @LayoutId(R.layout.item_customer_complain_to_follow)
    public static class AdapterHolder extends CommonHolder<KeHuBXBean.RowsBean> {

        private Handler handler = new Handler(Looper.getMainLooper());

        @ViewId(R.id.tv_date)
        TextView tvDate;
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;
        @ViewId(R.id.img_status)
        ImageView imgStatus;

        @ViewId(R.id.tv_title)
        TextView tvTitle;
        @ViewId(R.id.tv_desc)
        TextView tvDesc;
        @ViewId(R.id.tv_f_order_no)
        TextView tvFOvderNo;
        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.item_tv_ddy)
        TextView itemTvDdy;
        @ViewId(R.id.item_tv_qd)
        TextView itemTvQd;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id._ly_an)
        LinearLayout _lyAn;
        @ViewId(R.id.layout_action_1)
        View layoutAction1;
        @ViewId(R.id.iv_icon1)
        ImageView ivIcon1;
        @ViewId(R.id.tv_icon1)
        TextView tvIcon1;
        @ViewId(R.id.layout_action_2)
        View layoutAction2;
        @ViewId(R.id.iv_icon2)
        ImageView ivIcon2;
        @ViewId(R.id.tv_icon2)
        TextView tvIcon2;
        @ViewId(R.id.layout_action_3)
        View layoutAction3;
        @ViewId(R.id.iv_icon3)
        ImageView ivIcon3;
        @ViewId(R.id.tv_icon3)
        TextView tvIcon3;
        @ViewId(R.id.ll_body)
        LinearLayout llBody;
        @ViewId(R.id.item_tv_5)
        TextView item_tv_5;
        @ViewId(R.id.tv_desc5)
        TextView tv_desc5;
        @ViewId(R.id.item_tv_5ll)
        View item_tv_5ll;

        /**
         * Kept on the holder so the grab request callbacks can dismiss the dialog that the click
         * opened.
         */
        LoadingDialog loadingDialog;
        private String divideId="";
        @Override
        public void bindData(KeHuBXBean.RowsBean bean) {
            // Shows the repair time, falling back to createTime when bx_time is 0.
            long date;
            if (bean.bx_time == 0) {
                date = bean.createTime;
            } else {
                date = bean.bx_time;
            }
            tvDate.setText(TimeUtil.yearMonthDayHourMin.format(date));
            item_tv_5.setText("处理时长");
            tv_desc5.setText(bean.processDuration);
            tvFOvderNo.setText(bean.bx_code);

            // Orders in the 跑腿服务 category use their own label set and show the divide and
            // third-level category; all other orders build property and category paths below.
            if (!TextUtils.isEmpty(bean.bx_cate_lv1) && bean.bx_cate_lv1.equals("跑腿服务")) {
                itemTv1.setText("工单编号");
                itemTv2.setText("送达位置");
                itemTv3.setText("跑腿类型");
                itemTv4.setText("详细地址");
                itemTvDdy.setText(bean.bx_dk);
                itemTvDdy.setVisibility(View.VISIBLE);
                imgTitType.setImageResource(R.mipmap.kf_item_pt);
                tvTitle.setText("跑腿服务");
                itemTvQd.setText(bean.bx_cate_lv3);
                itemTvQd.setVisibility(View.VISIBLE);
                tvDesc.setText(bean.bx_content);
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                itemTv1.setText("工单编号");
                itemTv2.setText("房产");
                itemTv3.setText("报修类别");
                itemTv4.setText("备注");
                String BuildingStr = "";
                String UnitStr = "";
                String FloorStr = "";
                String BxddyStr1 = "";
                String bx_cate_lv1 = "";
                String bx_cate_lv2 = "";
                String bx_cate_lv3 = "";
                String bxddyStr = "";
                // Each present part gets a trailing dash and the last dash is cut off: building A,
                // unit 2 and house 301 give "A-2-301", while only unit 2 gives "2". When all three
                // are null the text is not set.
                if (bean.building_name != null)
                    BuildingStr = bean.building_name + "-";
                if (bean.unit_name != null)
                    UnitStr = bean.unit_name + "-";
                if (bean.house_code != null)
                    FloorStr = bean.house_code + "-";
                BxddyStr1 = BuildingStr + UnitStr + FloorStr;
                if (BxddyStr1.length() > 0)
                    itemTvDdy.setText(BxddyStr1.substring(0, BxddyStr1.length() - 1));

                // Same trailing-dash scheme: lv1 "X" and lv3 "Z" with lv2 null give "X-Z". When
                // all three are null the view is hidden and set to the empty string.
                if (bean.bx_cate_lv1 != null)
                    bx_cate_lv1 = bean.bx_cate_lv1 + "-";
                if (bean.bx_cate_lv2 != null)
                    bx_cate_lv2 = bean.bx_cate_lv2 + "-";
                if (bean.bx_cate_lv3 != null)
                    bx_cate_lv3 = bean.bx_cate_lv3 + "-";
                if (bean.bx_cate_lv1 != null || bean.bx_cate_lv2 != null || bean.bx_cate_lv3 != null) {
                    itemTvQd.setVisibility(View.VISIBLE);
                } else {
                    itemTvQd.setVisibility(View.GONE);
                }
                bxddyStr = bx_cate_lv1 + bx_cate_lv2 + bx_cate_lv3;
                if (bxddyStr.length() > 0)
                    itemTvQd.setText(bxddyStr.substring(0, bxddyStr.length() - 1));
                else
                    itemTvQd.setText(bxddyStr);
                tvDesc.setText(bean.bx_content);
                // Only "outdoor" and "indoor" change the icon and title, and only indoor forces
                // the property text visible; other values keep what the view already showed.
                if (bean.bx_area_id.equals("outdoor")) {
                    imgTitType.setImageResource(R.mipmap.kh_item_gq);
                    tvTitle.setText("公区报修");
                } else if (bean.bx_area_id.equals("indoor")) {
                    imgTitType.setImageResource(R.mipmap.kh_item_hn);
                    tvTitle.setText("户内报修");
                    itemTvDdy.setVisibility(View.VISIBLE);
                }
            }
            // Each known state maps to its own status icon; any other state leaves the icon
            // unchanged.
            switch (bean.state) {
                case "added":
                    imgStatus.setImageResource(R.drawable.work_xinshengcheng);
                    break;
                case "dealing":
                    imgStatus.setImageResource(R.drawable.work_chulizhong);
                    break;
                case "closed":
                    imgStatus.setImageResource(R.drawable.work_yiguanbi);
                    break;
                case "return_visiting":
                    imgStatus.setImageResource(R.drawable.work_huifang);
                    break;
                case "for_grab":
                    imgStatus.setImageResource(R.drawable.work_qiangdan);
                    break;
                case "for_comfirm":
                    imgStatus.setImageResource(R.drawable.work_paidan);
                    break;
                case "for_response":
                    imgStatus.setImageResource(R.drawable.work_xiangying);
                    break;
            }
        }

        /**
         * Opens PaiGongDanDBWebActivity on a page under Constants.ticketHtmlUrl. It passes the
         * user's id, token and account plus the order's process, task, node and category ids as
         * query parameters, which Uri.Builder encodes.
         */
        private void GotoWebView(int tabId,String pathUrl, KeHuBXBean.RowsBean bean, boolean is_visit, boolean is_query_approval_detail) {
            // Opening from an action button (is_visit false) marks the list for reload on the next
            // onUserVisible; opening by tapping the row body clears the mark.
            refreshFlag = !is_visit;
            Context context = getItemView().getContext();
            String url = Constants.ticketHtmlUrl  + pathUrl;

            Uri.Builder uriB = Uri.parse(url).buildUpon();
            uriB.appendQueryParameter("userId", MyApplication.get().userId());
            // taskId is added only when present, while the other bean values are appended as they
            // are.
            if ( bean.taskId != null)
                uriB.appendQueryParameter("taskId", bean.taskId);
            uriB.appendQueryParameter("userToken", MyApplication.get().userToken());
            uriB.appendQueryParameter("proInstId", bean.proInsId);
            uriB.appendQueryParameter("orgId", bean.bx_dk_id);
            uriB.appendQueryParameter("account", MyApplication.get().userName());
            uriB.appendQueryParameter("type", "2");
            uriB.appendQueryParameter("nodeId", bean.taskNodeId);
            // Row-body taps add visitType=1.
            if (is_visit)
                uriB.appendQueryParameter("visitType", "1");
            if (!TextUtils.isEmpty(bean.bx_cate_lv1) && bean.bx_cate_lv1.equals("跑腿服务")) {
                if(pathUrl.equals("url/toTurnSend")){

                }
            }
            uriB.appendQueryParameter("workOrderType", "repair_work_order");
            uriB.appendQueryParameter("cateType", bean.bx_cate_lv1_id);
            // billShowState is 1 for indoor orders on tab 0 and 2 for indoor orders on tab 2;
            // every other combination omits it.
            if("indoor".equals(bean.bx_area_id)&&tabId==0){
                uriB.appendQueryParameter("billShowState", "1");
            }else if("indoor".equals(bean.bx_area_id)&&tabId==2) {
                uriB.appendQueryParameter("billShowState", "2");
            }
            // Only the approval-detail path passes the order code and the customer_repair_flow
            // key. ProcesserWeb always takes that path, and the action buttons that call here
            // directly never do.
            if (is_query_approval_detail)
                PaiGongDanDBWebActivity.start(context, uriB.toString(), bean.bx_code, "customer_repair_flow",
                       "indoor".equals(bean.bx_area_id), bean.proInsId);
            else
                PaiGongDanDBWebActivity.start(context, uriB.toString(), "", "",
                       "indoor".equals(bean.bx_area_id), bean.proInsId);
        }

        /**
         * Picks the web page from the order's category and current task node, comparing node names
         * without regard to case. For example, node "handle" opens repair/orderDeal, a null node
         * opens repair/repairDetail, and an unmatched node opens nothing. is_cc is forwarded as
         * is_visit.
         */
        private void ProcesserWeb(int tabId,KeHuBXBean.RowsBean bean, boolean is_cc) {
            // Every 跑腿服务 order opens run/runOrder whatever its task node.
            if ("跑腿服务".equals(bean.bx_cate_lv1)) {
                GotoWebView(tabId,"run/runOrder", bean, is_cc, true);
            } else {

                if (bean.taskNodeId == null) {
                    GotoWebView(tabId,"repair/repairDetail", bean, is_cc, true);
                } else if (bean.taskNodeId.equalsIgnoreCase("ConfirmCateAndAssignOrBrab")) {
                    //确认类别和派单
                    GotoWebView(tabId,"repair/repairOrder", bean, is_cc, true);
                } else if (bean.taskNodeId.equalsIgnoreCase("Response") || bean.taskNodeId.equalsIgnoreCase("wait_response")      ||bean.taskNodeId.equalsIgnoreCase("WorkOrderPoolGrab") ) {
                    //响应
                    GotoWebView(tabId,"repair/orderResponse", bean, is_cc, true);
                } else if (bean.taskNodeId.equalsIgnoreCase("Handle")) {
                    //处理工单
                    GotoWebView(tabId,"repair/orderDeal", bean, is_cc, true);
                } else if (bean.taskNodeId.equalsIgnoreCase("ReturnVisit") || bean.taskNodeId.equalsIgnoreCase("OwnerEvaluation")) {
                    //回访
                    GotoWebView(tabId,"repair/repairDetail", bean, is_cc, true);
                } else if (bean.taskNodeId.equalsIgnoreCase("HandleAfterReturn")) {
                    //回访之后的处理
                    GotoWebView(tabId,"repair/repairDetail", bean, is_cc, true);
                } else if (bean.taskNodeId.equalsIgnoreCase("ReqForceClose")) {
                    //申请强制关单
                    GotoWebView(tabId,"repair/repairDetail", bean, is_cc, true);
                }else if (bean.taskNodeId.equalsIgnoreCase("OvertimeMandatoryAssign")) {
                    //强制分派单
                    GotoWebView(tabId,"repair/repairForceApply", bean, is_cc, true);
                } else if (bean.taskNodeId.equalsIgnoreCase("RaiseLv1") || bean.taskNodeId.equalsIgnoreCase("RaiseLv2") || bean.taskNodeId.equalsIgnoreCase("RaiseLv3")
                        || bean.taskNodeId.equalsIgnoreCase("RaiseLv21") || bean.taskNodeId.equalsIgnoreCase("RaiseLv22") || bean.taskNodeId.equalsIgnoreCase("RaiseLv23")) {
                    //升级审核
                    GotoWebView(tabId,"repair/timeoutApproval", bean, is_cc, true);
                }

            }
        }

        public void setupActionListener(String divideId, int tabId,KeHuBXBean.RowsBean bean, OnListListener onListListener) {
            this.divideId=divideId;
            // Reset before the switch because a recycled holder may carry another tab's
            // background; some cases then override it.
            layoutAction3.setBackgroundResource(R.drawable.bt_cbc3);

            // The processing-duration row appears only on tab 0.
            if (tabId == 0) {
                item_tv_5ll.setVisibility(View.VISIBLE);
            } else {
                item_tv_5ll.setVisibility(View.GONE);
            }

            // Each case from 0 to 5 sets the visibility of all three action layouts, so a recycled
            // row does not keep another tab's buttons; the default case changes none of them.
            switch (tabId) {
                case 0:
                    _lyAn.setVisibility(View.VISIBLE);
                    layoutAction1.setVisibility(View.VISIBLE);
                    layoutAction2.setVisibility(View.GONE);
                    layoutAction3.setVisibility(View.VISIBLE);
                    itemTvQd.setVisibility(View.VISIBLE);
                    layoutAction1.setBackgroundResource(R.drawable.bt_cbc4);
                    tvIcon1.setText("沟通");
                    layoutAction1.setVisibility(View.GONE);
                    tvIcon2.setText("转单");
                    tvIcon3.setText("处理");
                    layoutAction3.setBackgroundResource(R.drawable.bt_cbc5);

                    layoutAction1.setOnClickListener(v -> GotoWebView(tabId,"complants/to_concat", bean, false, false));
                    // On tab 0 the transfer button appears only for 跑腿服务 orders in the dealing
                    // state, and the process button then takes the other background.
                    if (!TextUtils.isEmpty(bean.bx_cate_lv1) && bean.bx_cate_lv1.equals("跑腿服务")) {

                        if (!TextUtils.isEmpty(bean.state) && bean.state.equals("dealing")) {
                            layoutAction2.setBackgroundResource(R.drawable.bt_cbc4);
                            layoutAction3.setBackgroundResource(R.drawable.bt_cbc3);
                            layoutAction2.setVisibility(View.VISIBLE);
                            layoutAction2.setOnClickListener(v -> GotoWebView(tabId,"url/toTurnSend", bean, false, false));
                        }
                    }
                    // The process button goes through ProcesserWeb as an action, so returning to
                    // the list reloads it.
                    layoutAction3.setOnClickListener(v -> ProcesserWeb(tabId,bean, false));
                    break;
                case 1:
                    _lyAn.setVisibility(View.VISIBLE);
                    layoutAction1.setVisibility(View.VISIBLE);
                    layoutAction2.setVisibility(View.GONE);
                    layoutAction3.setVisibility(View.GONE);
                    layoutAction1.setBackgroundResource(R.drawable.bt_cbc5);
                    tvIcon1.setText("反馈");
                    // Tab 1 shows only the feedback button, which opens its page as an action.
                    layoutAction1.setOnClickListener(v -> GotoWebView(tabId,"url/ComtFeedback", bean, false, false));


                    break;
                case 2:
                    _lyAn.setVisibility(View.GONE);
                    layoutAction1.setVisibility(View.GONE);
                    layoutAction2.setVisibility(View.GONE);
                    layoutAction3.setVisibility(View.GONE);
                    break;
                case 3:
                    _lyAn.setVisibility(View.GONE);
                    layoutAction1.setVisibility(View.GONE);
                    layoutAction2.setVisibility(View.GONE);
                    layoutAction3.setVisibility(View.VISIBLE);
                    layoutAction3.setBackgroundResource(R.drawable.bt_cbc5);
                    tvIcon3.setText("设为无效");
                    // Tab 3's button only shows a toast.
                    layoutAction3.setOnClickListener(v -> ToastUtil.show("设为无效"));
                    break;
                case 4:
                    _lyAn.setVisibility(View.GONE);
                    layoutAction1.setVisibility(View.GONE);
                    layoutAction2.setVisibility(View.GONE);
                    layoutAction3.setVisibility(View.GONE);
                    break;
                case 5:
                    _lyAn.setVisibility(View.VISIBLE);
                    layoutAction1.setVisibility(View.GONE);
                    layoutAction2.setVisibility(View.GONE);
                    layoutAction3.setVisibility(View.VISIBLE);
                    ivIcon2.setImageResource(R.drawable.qiangdan);
                    tvIcon3.setText("抢单");
                    layoutAction3.setBackgroundResource(R.drawable.bt_cbc5);

                    // Tab 5's button grabs the order: it shows a loading dialog, sends the request
                    // and reports the outcome with a toast.
                    layoutAction3.setOnClickListener(v -> {
                        Context context = getItemView().getContext();

                        loadingDialog = new LoadingDialog.Builder(context)
                                .create();
                        loadingDialog.show();
                        // The grab is a GET request that carries the task id in the query string.
                        String url = Consts.commonBaseUrl + "/workOrder/workOrder/customerRepair/v1/orderGrab?taskId=" + bean.taskId;
                        RequestData.getRequest(url, new ResponseCallBack() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // On a network error the dialog closes, a failure toast shows, and
                                // the list is not reloaded.
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                ToastUtil.show("抢单失败");
                            }

                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    // A true "state" field means the grab succeeded and false
                                    // means the order was already taken. A body that is not JSON
                                    // or has no such field shows the failure toast instead.
                                    if (obj.getBoolean("state")) {
                                        ToastUtil.show("抢单成功");
                                    } else {
                                        ToastUtil.show("该工单已被抢");
                                    }
                                } catch (Exception e) {
                                    ToastUtil.show("抢单失败");
                                }
                                // After any response, successful or not, the whole list is
                                // reloaded through the fragment's listener.
                                onListListener.onRefrashListener(0);
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });

                    });
                    break;
                default:
                    break;
            }


            // Tapping the row body on any tab opens the detail route with is_cc true, which does
            // not mark the list for reload.
            llBody.setOnClickListener(v -> ProcesserWeb(tabId,bean, true));

        }


    }

    @OnClick({R.id.kebx_tv_divide,R.id.tv_sx})
    public void onViewClicked(View view) {
        // The divide button starts BlockChooseActivity with request code 10, which
        // onActivityResult answers; the filter text asks the host to show filter view 2.
        switch (view.getId()) {
            case R.id.kebx_tv_divide:
                Intent intent = new Intent(getContext(), BlockChooseActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                ((KeHuWokrActivity) getActivity()).showFilterView(2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10, the divide picker, is handled; RESULT_OK sets a divide and result
        // code -5 clears it.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen name and id come back as the DiKuaiValue and DiKuaiID extras. They
                // are also written to the host, so getDivide in a newly created fragment picks
                // them up.
                divideName = data.getStringExtra("DiKuaiValue");
                divideId = data.getStringExtra("DiKuaiID");
                ((KeHuWokrActivity) getActivity()).divideId = divideId;
                ((KeHuWokrActivity) getActivity()).divideName = divideName;
                onRefresh();
            }else if(resultCode==-5){
                // block selection cleared
                divideName = "";
                divideId ="";
                ((KeHuWokrActivity) getActivity()).divideId = divideId;
                ((KeHuWokrActivity) getActivity()).divideName = divideName;
                // divideName is now empty, so onRefresh restores the default label before
                // reloading without a divide.
                onRefresh();
            }
        }
    }
}
