/*
 * Shows one tab's page of customer enquiry tickets and opens web pages that act on them.
 * newInstance stores the tab index, and onCreateView builds a PageHelper whose data source asks
 * the presenter for a page using that index plus the filter held in KeHuWXFragment's static
 * fields. The presenter answers through RequestListSucceed, which hands rows to the helper, or
 * RequestListFailed, which stops the refresh indicators. AdapterHolder draws each ticket and picks
 * action buttons by tab index. Those buttons build a ticket URL and open PaiGongDanDBWebActivity.
 * A static refreshFlag, set when an action page is opened, makes the next onUserVisible reload the
 * list.
 */
package com.example.shimaostaff.kehuwxlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.CustomerWXTicketBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.kehuwokr.KeHuWokrActivity;
import com.example.shimaostaff.kehuwx.KeHuWXFragment;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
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
 * function:客户问询列表
 */
public class KeHuWXListFragment extends MVPBaseFragment<KeHuWXListContract.View, KeHuWXListPresenter> implements KeHuWXListContract.View {
    /**
     * tabId follows the tab order in KeHuWXFragment (0 to 3). It is kept in the arguments Bundle
     * so it is read back in onCreateView.
     */
    public static KeHuWXListFragment newInstance(int tabId) {
        KeHuWXListFragment fragment = new KeHuWXListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.xrv_kehuwv_list)
    RecyclerView xrvKehuwvList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;

    @BindView(R.id.wx_db_cate)
    DropdownButton wxDbCate;
    @BindView(R.id.wx_db_state)
    DropdownButton wxDbState;
    @BindView(R.id.kewx_tv_divide)
    DropdownButton kewxTvDivide;
    @BindView(R.id.tv_sx)
    TextView tvSx;

    public CommonAdapter<CustomerWXTicketBean.RowsBean, AdapterHolder> adapter;
    /**
     * This helper drives paging for the adapter and refresh layout. KeHuWXFragment calls its
     * refresh directly, which is why it is public.
     */
    public PageHelper<CustomerWXTicketBean.RowsBean> pageHelper;

    private boolean requested = false;
    private int tabId;
    /**
     * This value is sent as the status argument of every list request.
     */
    private String state = "";
    /**
     * The flag is static, so one value is shared by every page and every holder. GotoWebView sets
     * it to !isVisit, and onUserVisible reads and clears it.
     */
    private static boolean refreshFlag = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kehuwxlist, container, false);
        ButterKnife.bind(this, rootView);
        // getArguments() is non-null only when the fragment was made through newInstance, which is
        // required before this line runs.
        tabId = getArguments().getInt("tabId");
        kewxTvDivide.setText("地块");
        initView();
        initData();
        //默认加载数据
        refreshFlag = false;
        pageHelper.refresh();
        return rootView;
    }

    private void initData() {
    }

    public void initView() {
        //列表适配器
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        // setupActionListener runs on every bind with this page's tabId. A recycled holder
        // therefore gets buttons and click targets for the row now bound, not for its previous
        // one.
        adapter.setOnBindListener((position, rowsBean, holder) -> holder.setupActionListener(tabId, rowsBean));
        pageHelper = new PageHelperBuilder<CustomerWXTicketBean.RowsBean>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int page, int pageSize) {
                        mPresenter.RequestTodoList(page, pageSize, MyApplication.get().userToken(), tabId, KeHuWXFragment.cate,state,KeHuWXFragment.divideId);
                    }
                })
                .setRecyclerView(xrvKehuwvList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter).create();
        wxDbCate.setText("问询类别");
        wxDbState.setText("工单状态");
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // This reloads only when a holder opened an action page since the last check. The flag is
        // then cleared, so later calls do nothing until another action page is opened.
        if (refreshFlag)
            pageHelper.refresh();
        refreshFlag = false;
    }

    public void onRefresh() {
        // An empty divideName means no plot filter, so the button falls back to the default label.
        // Example: after a plot picker result of -5 both fields are "", and the button shows "地块".
        kewxTvDivide.setText(KeHuWXFragment.divideName.length() > 0 ? KeHuWXFragment.divideName : "地块");
        /**
         * 刷新数据
         */
        pageHelper.refresh();
    }

    @Override
    public void RequestListFailed() {
        // Both indicators are stopped because the failed request could have been a pull-to-refresh
        // or a load-more. The helper gets no result, so the rows already listed stay.
        srfList.finishRefresh();
        srfList.finishLoadMore();
    }

    @Override
    public void RequestListSucceed(CustomerWXTicketBean ticketBean) {
        // The response's page number and rows go to the helper, which decides whether to replace
        // or append them and whether to show the empty view.
        pageHelper.handleResult(ticketBean.page, ticketBean.rows);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.kewx_tv_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kewx_tv_divide:
                Intent intent = new Intent(getContext(), BlockChooseActivity.class);
                // Request code 10 is the one matched in onActivityResult.
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                //切换到筛选页面
                ((KeHuWokrActivity) getActivity()).showFilterView(3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK stores the chosen plot name and id from the extras, and -5 clears the plot
        // filter. Any other result, such as a cancel, leaves the filter as it was. The values go
        // into shared statics, so every tab uses them on its next load, but only this page reloads
        // now.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                KeHuWXFragment.divideName = data.getStringExtra("DiKuaiValue");
                KeHuWXFragment.divideId = data.getStringExtra("DiKuaiID");
                onRefresh();
            } else if (resultCode == -5) {
                KeHuWXFragment.divideName = "";
                KeHuWXFragment.divideId = "";
                onRefresh();
            }
        }
    }


    @LayoutId(R.layout.item_customer_complain_to_follow)
    public static class AdapterHolder extends CommonHolder<CustomerWXTicketBean.RowsBean> {
        @ViewId(R.id.tv_title)
        TextView tvTitle;
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;
        @ViewId(R.id.img_status)
        ImageView imgStatus;
        @ViewId(R.id.tv_date)
        TextView tvDate;
        @ViewId(R.id.tv_desc)
        TextView tvDesc;
        @ViewId(R.id.layout_action_1)
        View layoutAction1;
        @ViewId(R.id.tv_icon1)
        TextView tvIcon1;
        @ViewId(R.id.iv_icon1)
        ImageView ivIcon1;
        @ViewId(R.id.layout_action_2)
        View layoutAction2;
        @ViewId(R.id.tv_icon2)
        TextView tvIcon2;
        @ViewId(R.id.iv_icon2)
        ImageView ivIcon2;
        @ViewId(R.id.layout_action_3)
        View layoutAction3;
        @ViewId(R.id.tv_icon3)
        TextView tvIcon3;
        @ViewId(R.id.iv_icon3)
        ImageView ivIcon3;
        @ViewId(R.id.tv_f_order_no)
        TextView tvFOvderNo;
        @ViewId(R.id._ly_an)
        LinearLayout _lyAn;
        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.item_tv_ddy)
        TextView itemTvDdy;
        @ViewId(R.id.item_tv_qd)
        TextView itemTvQd;
        @ViewId(R.id.ll_body)
        LinearLayout llBody;

        @Override
        public void bindData(CustomerWXTicketBean.RowsBean bean) {
            tvFOvderNo.setVisibility(View.VISIBLE);
            tvTitle.setText(bean.wx_cate);
            long timeStr;
            // A zero createTime falls back to wx_time. For example, createTime 0 and wx_time
            // 1600000000000 give a date built from wx_time, while any non-zero createTime is used
            // as is.
            if (bean.createTime == 0) {
                timeStr = bean.wx_time;
            } else {
                timeStr = bean.createTime;
            }
            tvDate.setText(TimeUtil.yearMonthDayHourMin.format(timeStr));

            itemTv1.setText("工单编号");
            tvFOvderNo.setText(bean.wx_code);
            itemTv2.setText("问询方式");
            itemTvDdy.setText(bean.wx_way);
            itemTv3.setText("问询人");
            itemTvQd.setText(bean.wx_user);
            itemTv4.setText("问询内容");
            tvDesc.setText(bean.wx_content);

            // A switch on a String needs wx_cate to be non-null. Categories not listed here set no
            // icon in this method.
            switch (bean.wx_cate) {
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

            // This maps the server state string to a status badge, case-sensitively. States not
            // listed set no badge in this method.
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
         * The URL is Constants.ticketHtmlUrl plus middle, with query parameters added in a fixed
         * order. These are userId, then taskId only when the bean has one, then userToken,
         * proInstId, orgId, account and type=3. After that come visitType=1 when isVisit is set,
         * then cateType and workOrderType. For example, a body tap on a Response node gives
         * …enquiry/enquiryresponse?userId=…&userToken=…&proInstId=…&orgId=&account=…&type=3&visitType=1&cateType=…&workOrderType=enquiry_work_order.
         */
        private void GotoWebView(String divideId, String middle, CustomerWXTicketBean.RowsBean bean, boolean isVisit, boolean isQueryApprovalDetail) {
            // Action pages set the shared flag so the list reloads when the user comes back.
            // View-only visits clear it, which also drops any reload still pending from an earlier
            // action.
            refreshFlag = !isVisit;
            Context context = getItemView().getContext();
            String url = Constants.ticketHtmlUrl + middle;
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();

            uriBuilder.appendQueryParameter("userId", MyApplication.get().userId());
            if (bean.taskId != null) {
                uriBuilder.appendQueryParameter("taskId", bean.taskId);
                uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());
                uriBuilder.appendQueryParameter("proInstId", bean.proInsId);
                uriBuilder.appendQueryParameter("orgId", divideId);
                uriBuilder.appendQueryParameter("account", MyApplication.get().userName());
                uriBuilder.appendQueryParameter("type", "3");


            } else {
                uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());
                uriBuilder.appendQueryParameter("proInstId", bean.proInsId);
                uriBuilder.appendQueryParameter("orgId", divideId);
                uriBuilder.appendQueryParameter("account", MyApplication.get().userName());
                uriBuilder.appendQueryParameter("type", "3");
            }

            if (isVisit) {
                uriBuilder.appendQueryParameter("visitType", "1");
            }
            uriBuilder.appendQueryParameter("cateType", bean.wx_cate_id);
            uriBuilder.appendQueryParameter("workOrderType", "enquiry_work_order");
            // With true, the web page is also given the ticket code and the flow key
            // "customer_enquiry_flow". Every call from ProcesserWeb passes true, and every button
            // action passes false.
            if (isQueryApprovalDetail) {
                //审批
                PaiGongDanDBWebActivity.start(context, uriBuilder.toString(), bean.wx_code, "customer_enquiry_flow");
            } else {
                PaiGongDanDBWebActivity.start(context, uriBuilder.toString());
            }
        }

        private void ProcesserWeb(CustomerWXTicketBean.RowsBean bean, boolean isVisit) {
            // A ticket with no current node opens the reply page. The return stops the node checks
            // below from dereferencing null.
            if (bean.taskNodeId == null) {

                GotoWebView("", "enquiry/enquiryrepalyC", bean, isVisit, true);
                return;
            }
            //按流程节点打开对应页面
            String nodeId = bean.taskNodeId;
            // Node ids are compared ignoring case. A node that matches no branch opens nothing.
            if (nodeId.equalsIgnoreCase("ConfirmCateAndAssignOrBrab") || nodeId.equalsIgnoreCase("Confirm")) {
                GotoWebView("", "enquiry/enquiryappoint", bean, isVisit, true);
            } else if (nodeId.equalsIgnoreCase("Response")) {   //待反馈
                GotoWebView("", "enquiry/enquiryresponse", bean, isVisit, true);
            } else if (nodeId.equalsIgnoreCase("Handle")) {    //待跟进
                GotoWebView("", "enquiry/enquirycommunication", bean, isVisit, true);
            } else if (nodeId.equalsIgnoreCase("ReturnVisit")) { //待评价
                GotoWebView("", "enquiry/enquiryrepalyC", bean, isVisit, true);
            } else if (nodeId.equalsIgnoreCase("HandleAfterReturn")) {//已回访
                GotoWebView("", "enquiry/equiryDisposed", bean, isVisit, true);
            } else if (nodeId.equalsIgnoreCase("ReqForceClose") || nodeId.equalsIgnoreCase("Force_Close")) {//强制关闭
                GotoWebView("", "enquiry/enquiryrepalyC", bean, isVisit, true);
            } else if (nodeId.equalsIgnoreCase("RaiseLv1") || nodeId.equalsIgnoreCase("RaiseLv2") || nodeId.equalsIgnoreCase("RaiseLv3")
                    || nodeId.equalsIgnoreCase("RaiseLv21") || nodeId.equalsIgnoreCase("RaiseLv22") || nodeId.equalsIgnoreCase("RaiseLv23")) {//升级节点
                GotoWebView("", "enquiry/timeoutApproval", bean, isVisit, true);
            }
        }

        /**
         * The buttons depend on the tab. Tab 0 shows transfer and handle, tab 1 shows feedback
         * only, and tabs 2 and 3 hide the action bar. On tab 0 the communicate button gets a
         * listener but stays hidden.
         */
        public void setupActionListener(int tabId, CustomerWXTicketBean.RowsBean bean) {
            switch (tabId) {
                case 0:
                    _lyAn.setVisibility(View.VISIBLE);
                    layoutAction1.setVisibility(View.VISIBLE);
                    layoutAction2.setVisibility(View.GONE);
                    layoutAction3.setVisibility(View.VISIBLE);
                    layoutAction1.setBackgroundResource(R.drawable.bt_cbc4);
                    layoutAction3.setBackgroundResource(R.drawable.bt_cbc6);
                    tvIcon1.setText("转单");
                    ivIcon1.setImageResource(R.drawable.zhuanpai);
                    tvIcon2.setText("沟通");
                    ivIcon2.setImageResource(R.drawable.goutong);
                    tvIcon3.setText("处理");
                    layoutAction2.setOnClickListener(v -> {
                        GotoWebView("", "complants/to_concat", bean, false, false);
                    });
                    layoutAction1.setOnClickListener(v -> {
                        // Transfer is the only action that sends the row's plot id as orgId. Every
                        // other call passes an empty string.
                        GotoWebView(bean.wx_dk_id, "url/toTurnSend", bean, false, false);
                    });
                    layoutAction3.setOnClickListener(v -> {
                        // Handle picks the page from the ticket's current node. isVisit is false,
                        // so returning to the list triggers a reload.
                        ProcesserWeb(bean, false);
                    });

                    break;
                case 1:
                    _lyAn.setVisibility(View.VISIBLE);
                    layoutAction1.setVisibility(View.VISIBLE);
                    layoutAction2.setVisibility(View.GONE);
                    layoutAction3.setVisibility(View.GONE);
                    layoutAction1.setBackgroundResource(R.drawable.bt_cbc5);
                    tvIcon1.setText("反馈");
                    layoutAction1.setOnClickListener(v -> {
                        GotoWebView("", "url/ComtFeedback", bean, false, false);
                    });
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
                    layoutAction3.setVisibility(View.GONE);
                    layoutAction3.setBackgroundResource(R.drawable.bt_cbc5);
                    tvIcon3.setText("设为无效");
                    layoutAction3.setOnClickListener(v -> {
                        ToastUtil.show("设为无效");
                    });
                    break;
                case 4:
                    _lyAn.setVisibility(View.GONE);
                    layoutAction1.setVisibility(View.GONE);
                    layoutAction2.setVisibility(View.GONE);
                    layoutAction3.setVisibility(View.GONE);
                    break;
            }
            // On every tab, tapping the row body opens the node page in view mode. Because isVisit
            // is true, returning from it does not reload the list.
            llBody.setOnClickListener(v -> {
                ProcesserWeb(bean, true);
            });
        }
    }
}
