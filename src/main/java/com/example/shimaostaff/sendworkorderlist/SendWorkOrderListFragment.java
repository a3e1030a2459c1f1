/*
 * Shows one tab of dispatched work orders as a paged, pull-to-refresh list and opens the web pages
 * that view or act on each order. The fragment builds a PageHelper whose data source asks the
 * presenter for the pending list (tabId 0) or the closed list (tabId 1), filtered by static values
 * held on SendWorkOrdersActivity. The presenter's success callbacks hand each page back to the
 * helper. Each row is drawn by AdapterHolder, which also wires the llChuli, llZhuanpai and row
 * clicks to URLs built from the row and from the app's user id and token. Fragments and holders
 * share state through static fields: refreshFlag, set when an action page opens, makes the next
 * onUserVisible reload the list, and choosing a block in BlockChooseActivity updates the shared
 * block name and id and reloads.
 */
package com.example.shimaostaff.sendworkorderlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.CheckBillType;
import com.example.shimaostaff.bean.PGDListBean;
import com.example.shimaostaff.bean.PGdlxBean;
import com.example.shimaostaff.bean.ResourceTypeBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.sendworkorders.SendWorkOrdersActivity;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * MVP view for one list tab; mPresenter comes from MVPBaseFragment and reports back through the
 * contract methods below.
 */
public class SendWorkOrderListFragment extends MVPBaseFragment<SendWorkOrderListContract.View, SendWorkOrderListPresenter> implements SendWorkOrderListContract.View {

    ArrayList<PGDListBean.ValueBean.RowsBean> objects = new ArrayList<>();
    /**
     * Created in initView and null until onCreateView has run it; every refresh and page load of
     * the list goes through it.
     */
    public PageHelper pageHelper;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.tv_pgd_divide)
    DropdownButton tvPgdDivide;
    @BindView(R.id.workorder_type)
    DropdownButton workorderType;
    @BindView(R.id.workorder_status)
    DropdownButton workorderStatus;
    @BindView(R.id.workorder_tx)
    DropdownButton workorderTx;
    @BindView(R.id.workorder_type2)
    DropdownListButton workorderType2;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    private CommonAdapter<PGDListBean.ValueBean.RowsBean, AdapterHolder> adapter;
    private List<ResourceTypeBean> resourceTypeBeans;
    private List<PGdlxBean> pGdlxBeanList;
    private PGDListBean.ValueBean.RowsBean rowsBean;
    private SharedPreferences sp;
    private String DiKuaiParentCode;
    private String userId;
    private int tabId;
    /**
     * Static, so the last type lookup from any row click is kept across holders; it is overwritten
     * on each successful lookup before it is read.
     */
    private static CheckBillType checkBillType;
    /**
     * Static and shared by every instance of this fragment and by AdapterHolder, which has no
     * reference to a fragment. Holder clicks set it, onUserVisible consumes it and onCreateView
     * clears it.
     */
    private static boolean refreshFlag = false;
    private int page = 1;
    /**
     * Static value sent as whetherEnd in the URLs built by clickAction. It is only reassigned for
     * the three check types, so for other types the URL carries the value left by an earlier
     * matching click, or 0 before any.
     */
    private static int fPlanWorkOrderState1;


    /**
     * Callers must put an int under tabId in the bundle: onCreateView and the data source read it
     * through getArguments(), and a bundle without it gives 0, the pending list.
     */
    public static SendWorkOrderListFragment newInstance(Bundle bundle) {
        SendWorkOrderListFragment sendWorkOrderListFragment = new SendWorkOrderListFragment();
        sendWorkOrderListFragment.setArguments(bundle);
        return sendWorkOrderListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_sendworkorderslist, container, false);
        // Cleared for each new view so a flag left by an earlier view does not cause a second
        // reload on first visibility; the first load is started below.
        refreshFlag = false;
        // Binding has to come before any use of the @BindView fields, including the ones handed to
        // the PageHelper in initView.
        ButterKnife.bind(this, inflate);
        sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        DiKuaiParentCode = sp.getString("DiKuaiParentCode", "");
        userId = sp.getString("UserId", "");
        rowsBean = new PGDListBean.ValueBean.RowsBean();
        tabId = getArguments().getInt("tabId");
        tvPgdDivide.setText("地块");
        // initView creates pageHelper, so it must run before refresh; refresh starts the first
        // load through the data source.
        initView();
        pageHelper.refresh();
        // The resource types are only fetched and stored; the list load does not wait for them.
        initData();
        return inflate;
    }

    /*
        获取资源类型
     */
    private void initData() {
        // Parses the JSON array response into resourceTypeBeans; the error callback does nothing,
        // so on failure the field stays null.
        RequestData.getRequest(Constants.UrlxcgdRESOURCETYPE, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                resourceTypeBeans = JSON.parseArray(response, ResourceTypeBean.class);
            }
        });
    }

    private void initView() {
        // The adapter creates AdapterHolder from its @LayoutId and calls bindData for each row;
        // the bind listener below runs too and adds the click wiring.
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<PGDListBean.ValueBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int index, PGDListBean.ValueBean.RowsBean data, AdapterHolder holder) {
                // The block id is read from SendWorkOrdersActivity at bind time, so a row keeps
                // that id in its transfer URL until it is bound again.
                holder.setupActionListener(tabId, data, SendWorkOrdersActivity.divideId);
            }
        });

        // PageHelper calls load with a page index and size; the presenter answers asynchronously
        // through the Success or Failed methods below, which pass the result back to the helper or
        // stop the spinners.
        pageHelper = new PageHelperBuilder<PGDListBean.ValueBean.RowsBean>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int pageIndex, int pageSize) {
                        // tabId 0 asks for the pending list and 1 for the closed list; any other
                        // value makes load do nothing, so no result reaches the helper. All
                        // filters are static fields on SendWorkOrdersActivity, read at the moment
                        // each page loads.
                        if (getArguments().getInt("tabId") == 0) {
                            mPresenter.getPaiGongDanDGJList(userId, pageIndex, pageSize, SendWorkOrdersActivity.tiaoxian, SendWorkOrdersActivity.fType, SendWorkOrdersActivity.fType2, SendWorkOrdersActivity.fType3, SendWorkOrdersActivity.fOtStatus, SendWorkOrdersActivity.divideId);
                        } else if (getArguments().getInt("tabId") == 1) {
                            mPresenter.getPaiGongDanBJList(userId, pageIndex, pageSize, SendWorkOrdersActivity.tiaoxian, SendWorkOrdersActivity.fType, SendWorkOrdersActivity.fType2, SendWorkOrdersActivity.fType3, SendWorkOrdersActivity.fOtStatus, SendWorkOrdersActivity.divideId);

                        }
                    }
                })
                .setRecyclerView(xrvSendworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads only when a holder click opened an action page; the flag is cleared in every
        // case, so one return causes at most one reload.
        if (refreshFlag) {
            pageHelper.refresh();
        }
        refreshFlag = false;
    }

    /**
     * Called after the block changes. The null check skips the work until ButterKnife has bound
     * the views; divideName must not be null because length() is called on it, and an empty name
     * shows the default label.
     */
    public void onRefresh() {
        if (tvPgdDivide != null) {
            tvPgdDivide.setText(SendWorkOrdersActivity.divideName.length() > 0 ? SendWorkOrdersActivity.divideName : "地块");
            pageHelper.refresh();
        }
    }

    @Override
    public void getPaiGongDanDGJListSuccess(PGDListBean bean) {
        // Passes the response's page number and rows to pageHelper, which owns the adapter
        // contents and the empty view given to it in initView.
        pageHelper.handleResult(bean.getValue().getPage(), bean.getValue().getRows());
    }

    @Override
    public void getPaiGongDanDGJListFailed() {
        // On failure the list is left as it was; both the refresh and the load-more spinners are
        // stopped so the layout can be pulled again.
        srfList.finishRefresh();
        srfList.finishLoadMore();
    }

    @Override
    public void getPaiGongDanBJListSuccess(PGDListBean bean) {
        pageHelper.handleResult(bean.getValue().getPage(), bean.getValue().getRows());
    }

    @Override
    public void getPaiGongDanBJListFailed() {
        srfList.finishRefresh();
        srfList.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }




    /**
     * tv_pgd_divide opens the block picker with request code 10, which onActivityResult matches;
     * tv_sx asks SendWorkOrdersActivity to show its filter panel.
     */
    @OnClick({R.id.tv_pgd_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pgd_divide:
                Intent intent = new Intent(getContext(), BlockChooseActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                SendWorkOrdersActivity.showFilterView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than RESULT_OK and -5, such as a cancel, leave the block and the list
        // unchanged.
        if (requestCode == 10) {
            // RESULT_OK: a block was chosen, -5: the block choice was cleared
            if (resultCode == Activity.RESULT_OK) {
                // The chosen block is written to the static fields shared with
                // SendWorkOrdersActivity, so the next load and every newly bound transfer URL use
                // it.
                SendWorkOrdersActivity.divideName = data.getStringExtra("DiKuaiValue");
                SendWorkOrdersActivity.divideId = data.getStringExtra("DiKuaiID");
                onRefresh();
            } else if (resultCode == -5) {
                // Empty strings make onRefresh show the default label and make load send an empty
                // divideId.
                SendWorkOrdersActivity.divideName = "";
                SendWorkOrdersActivity.divideId = "";
                onRefresh();
            }
        }
    }

    /**
     * Row view holder. Being static, it reaches shared state only through the static fields of the
     * fragment and of SendWorkOrdersActivity, and it starts pages with its own item view's
     * context.
     */
    @LayoutId(R.layout.recycle_searchlist)
    public static class AdapterHolder extends CommonHolder<PGDListBean.ValueBean.RowsBean> {
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;
        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.tv_tesk_subject)
        TextView tvTeskSubject;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.tv_tesk_shuoming)
        TextView tvTeskShuoming;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.tv_tesk3)
        TextView tvTesk3;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.tv_tesk4)
        TextView tvTesk4;
        @ViewId(R.id.ll_item)
        LinearLayout llItem;
        @ViewId(R.id.tv_tesk_name)
        TextView tvTeskName;
        @ViewId(R.id.ll_chuli)
        LinearLayout llChuli;
        @ViewId(R.id.ll_zhuanpai)
        LinearLayout llZhuanpai;
        @ViewId(R.id.ll_goutong)
        LinearLayout llGoutong;
        @ViewId(R.id.iv_type)
        ImageView ivType;
        @ViewId(R.id.tv_time)
        TextView tvTime;


        /**
         * Status codes 1 to 4 (new, in progress, under acceptance and closed, as the comments in
         * clickAction name them) choose the status icon; any other status leaves the icon as it
         * was.
         */
        @Override
        public void bindData(PGDListBean.ValueBean.RowsBean data) {
            tvTeskName.setText(data.getF_TX_NAME());
            tvTime.setText(TimeUtil.yearMonthDayHourMin.format(data.getF_CREATE_TIME()));
            if ("1".equals(data.getF_STATUS())) {
                ivType.setImageResource(R.drawable.work_xinshengcheng);
            } else if ("2".equals(data.getF_STATUS())) {
                ivType.setImageResource(R.drawable.work_chulizhong);
            } else if ("3".equals(data.getF_STATUS())) {
                ivType.setImageResource(R.drawable.work_yanshouzhong);
            } else if ("4".equals(data.getF_STATUS())) {
                ivType.setImageResource(R.drawable.work_yiguanbi);
            }
            String ftxName = "";
            // A null F_TX_CODE is treated as an unknown code. An unknown code leaves the type text
            // empty and does not change the title icon.
            switch (data.getF_TX_CODE() == null ? "" : data.getF_TX_CODE()) {
                case "engineering_classification":
                    imgTitType.setImageResource(R.mipmap.tx_gc);
                    ftxName = data.getF_TYPE_NAME();
                    break;
                case "environmental_classification":
                    imgTitType.setImageResource(R.mipmap.tx_hj);
                    // Environmental orders show three type levels joined by em dashes, so names A,
                    // B and C give A—B—C; a null part is printed as the text null by string
                    // concatenation.
                    ftxName = data.getF_TYPE_NAME() + "—" + data.getF_ENVIRMENT_TYPE2_NAME() + "—" + data.getF_ENVIRMENT_TYPE3_NAME();
                    break;
                case "order_classification":
                    imgTitType.setImageResource(R.mipmap.tx_zx);
                    ftxName = data.getF_TYPE_NAME();
                    break;
                case "customer_service_classification":
                    imgTitType.setImageResource(R.mipmap.tx_kf);
                    ftxName = data.getF_TYPE_NAME();
                    break;
                default:
                    break;
            }
            // The labels are set on every bind next to their values: order number, order type
            // text, person in charge and location.
            itemTv1.setText("工单编号");
            tvTeskSubject.setText(data.getF_ORDER_NO());
            itemTv2.setText("工单类型");
            tvTeskShuoming.setText(ftxName);
            itemTv3.setText("负责人");
            tvTesk3.setText(data.getF_PROC_NAME());
            itemTv4.setText("位置");
            tvTesk4.setText(data.getF_LOCATION());

        }

        /**
         * Called from the adapter's bind listener after bindData. tabId 0 shows llChuli and
         * llZhuanpai; tabId 1 hides them with INVISIBLE, which keeps their space in the row, and
         * other values leave them as they were. Listeners are replaced on each bind, so a click
         * acts on the row last bound.
         */
        public void setupActionListener(int tabId, final PGDListBean.ValueBean.RowsBean rowsBean, final String divideId) {
            if (tabId == 0) {
                llChuli.setVisibility(View.VISIBLE);
                llZhuanpai.setVisibility(View.VISIBLE);
                llZhuanpai.setBackgroundResource(R.drawable.bt_cbc4);
            } else if (tabId == 1) {
                llChuli.setVisibility(View.INVISIBLE);
                llZhuanpai.setVisibility(View.INVISIBLE);
            }
            llGoutong.setVisibility(View.GONE);
            llZhuanpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Builds the transfer page URL from the row, the block id captured at bind
                    // time and the app's user id and token.
                    bundle.putString("webUrl", Constants.html5Url + "dispatchDirect?" + "ID_=" + rowsBean.getID_() + "&taskId=" + rowsBean.getTaskId() + "&orgId=" + divideId + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&lineName=" + rowsBean.getF_TX_NAME() + "&workOrderType="
                            + "dispatch_work_order" + "&lineCode=" + rowsBean.getF_TX_CODE() + "&isSmart=" + rowsBean.getIs_smart());
                    // Set before leaving so the list reloads when the fragment becomes visible
                    // again.
                    refreshFlag = true;
                    readyGo(PaiGongDanDBWebActivity.class, bundle);
                }
            });
            llChuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button and the row both run clickAction; fromItem is true only for the
                    // row, which adds visitType=1 to the first three pages and leaves refreshFlag
                    // false.
                    clickAction(tabId, rowsBean,false);
                }
            });
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAction(tabId, rowsBean,true);
                }
            });

        }

        private void clickAction(int tabId, final PGDListBean.ValueBean.RowsBean rowsBean,final boolean fromItem) {
            // Looks up the order's type by order number. A failed request, an empty body, or a
            // response without value or FTypeId falls back to chuli with the same arguments;
            // otherwise the URL gains F_type_id, taskIdStr, xjProInsId and whetherEnd.
            RequestData.getRequest(Constants.UrlxcgdGetTypeId + rowsBean.getF_ORDER_NO() + "&type=1", new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The toast is shown and the basic page still opens through chuli.
                    ToastUtil.show("获取工单详情失败");
                    chuli(tabId, rowsBean,fromItem);
                }

                @Override
                public void onResponse(String response) {
                    if (response != null && !response.equals("")) {
                        // Stored in the static field, so the reads further down this callback use
                        // this response.
                        checkBillType = JSON.parseObject(response, CheckBillType.class);
                        if (checkBillType != null && checkBillType.getValue() != null && checkBillType.getValue().getFTypeId() != null) {
                            // Only public_check, bulid_check and service_check reassign
                            // whetherEnd. State 2 maps to 1 and every other state maps to 2; for
                            // example a state of 0 gives whetherEnd=2. A response with some other
                            // FTypeId still takes the extended URL below.
                            if ("public_check".equals(checkBillType.getValue().getFTypeId()) || "bulid_check".equals(checkBillType.getValue().getFTypeId()) || "service_check".equals(checkBillType.getValue().getFTypeId())) {
                                String taskId1 = null;
                                if (tabId == 0) {
                                    taskId1 = checkBillType.getValue().getTaskId();
                                }
                                fPlanWorkOrderState1 = checkBillType.getValue().getFPlanWorkOrderState();
                                if (fPlanWorkOrderState1 == 2) {
                                    fPlanWorkOrderState1 = 1;
                                } else {
                                    fPlanWorkOrderState1 = 2;
                                }

                            }
                            Bundle bundle = new Bundle();
                            // tabId 0 picks the page by row status; a status outside 1 to 4 leaves
                            // url empty, so the web activity gets an empty webUrl. tabId 1 always
                            // opens the history page.
                            switch (tabId) {
                                case 0://待处理
                                    String status = rowsBean.getF_STATUS();
                                    String url = "";
                                    if ("1".equals(status)) {//新生成
                                        url = Constants.html5Url + "ApplyOrder?" + "taskId=" + rowsBean.getTaskId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&taskNodeId=" + rowsBean.getTaskNodeId() + "&lineName=" + rowsBean.getF_TX_NAME() + "&workOrderType=" + "dispatch_work_order" + "&lineCode=" + rowsBean.getF_TX_CODE() + "&F_type_id=" + checkBillType.getValue().getFTypeId() + "&taskIdStr=" + checkBillType.getValue().getTaskId() + "&xjProInsId=" + checkBillType.getValue().getProcInstId() + "&proInsId=" + rowsBean.getProInsId() + "&whetherEnd=" + fPlanWorkOrderState1;
                                        if (fromItem){
                                            url+="&visitType=1";
                                        }
                                    } else if ("2".equals(status)) {//处理中
                                        url = Constants.html5Url + "ApplyOrder2?" + "taskId=" + rowsBean.getTaskId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&taskNodeId=" + rowsBean.getTaskNodeId() + "&lineName=" + rowsBean.getF_TX_NAME() + "&workOrderType=" + "dispatch_work_order" + "&lineCode=" + rowsBean.getF_TX_CODE() + "&F_type_id=" + checkBillType.getValue().getFTypeId() + "&taskIdStr=" + checkBillType.getValue().getTaskId() + "&xjProInsId=" + checkBillType.getValue().getProcInstId() + "&proInsId=" + rowsBean.getProInsId() + "&whetherEnd=" + fPlanWorkOrderState1;
                                        if (fromItem){
                                            url+="&visitType=1";
                                        }
                                    } else if ("3".equals(status)) {//验收中
                                        url = Constants.html5Url + "yanshouApplyOrder?" + "taskId=" + rowsBean.getTaskId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&taskNodeId=" + rowsBean.getTaskNodeId() + "&lineName=" + rowsBean.getF_TX_NAME() + "&workOrderType=" + "dispatch_work_order" + "&lineCode=" + rowsBean.getF_TX_CODE() + "&F_type_id=" + checkBillType.getValue().getFTypeId() + "&taskIdStr=" + checkBillType.getValue().getTaskId() + "&xjProInsId=" + checkBillType.getValue().getProcInstId() + "&proInsId=" + rowsBean.getProInsId() + "&whetherEnd=" + fPlanWorkOrderState1;
                                        if (fromItem){
                                            url+="&visitType=1";
                                        }
                                    } else if ("4".equals(status)) {//已关闭
                                        url = Constants.html5Url + "HistoryPaiOrder?" + "ID_=" + rowsBean.getID_() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&taskNodeId=" + rowsBean.getTaskNodeId() + "&lineName=" + rowsBean.getF_TX_NAME() + "&workOrderType=" + "dispatch_work_order" + "&lineCode=" + rowsBean.getF_TX_CODE() + "&F_type_id=" + checkBillType.getValue().getFTypeId() + "&taskIdStr=" + checkBillType.getValue().getTaskId() + "&xjProInsId=" + checkBillType.getValue().getProcInstId() + "&proInsId=" + rowsBean.getProInsId() + "&whetherEnd=" + fPlanWorkOrderState1;
                                    }
                                    bundle.putString("webUrl", url);
                                    break;
                                case 1://已关闭
                                    bundle.putString("webUrl", Constants.html5Url + "HistoryPaiOrder?" + "ID_=" + rowsBean.getID_() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&taskNodeId=" + rowsBean.getTaskNodeId() + "&lineName=" + rowsBean.getF_TX_NAME() + "&workOrderType=" + "dispatch_work_order" + "&lineCode=" + rowsBean.getF_TX_CODE() + "&F_type_id=" + checkBillType.getValue().getFTypeId() + "&taskIdStr=" + checkBillType.getValue().getTaskId() + "&xjProInsId=" + checkBillType.getValue().getProcInstId() + "&proInsId=" + rowsBean.getProInsId() + "&whetherEnd=" + fPlanWorkOrderState1);
                                    break;
                            }
                            // A row click leaves refreshFlag false and the llChuli button sets it
                            // true, so only the button path reloads the list on return.
                            refreshFlag = !fromItem;
                            // gd_code and gd_key travel as extras beside webUrl for the web
                            // activity.
                            bundle.putString("gd_code", rowsBean.getF_ORDER_NO());
                            bundle.putString("gd_key", "zypgdlc");
                            readyGo(PaiGongDanDBWebActivity.class, bundle);
                        } else {
                            chuli(tabId, rowsBean,fromItem);
                        }
                    } else {
                        chuli(tabId, rowsBean,fromItem);
                    }
                }
            });
        }

        /**
         * Fallback without the type lookup: it builds the same status-chosen pages for tabId 0 and
         * the history page for tabId 1, but without F_type_id, taskIdStr, xjProInsId and
         * whetherEnd. proInsId is sent for tabId 0 only.
         */
        public void chuli(int tabId, final PGDListBean.ValueBean.RowsBean rowsBean,boolean fromItem) {
            Bundle bundle2 = new Bundle();
            switch (tabId) {
                case 0://待处理
                    String status = rowsBean.getF_STATUS();
                    String url = "";
                    if ("1".equals(status)) {//新生成
                        url = Constants.html5Url + "ApplyOrder?" + "taskId=" + rowsBean.getTaskId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&proInsId=" + rowsBean.getProInsId() + "&taskNodeId=" + rowsBean.getTaskNodeId() + "&lineName=" + rowsBean.getF_TX_NAME() + "&workOrderType=" + "dispatch_work_order" + "&lineCode=" + rowsBean.getF_TX_CODE();
                        if (fromItem){
                            url+="&visitType=1";
                        }
                    } else if ("2".equals(status)) {//处理中
                        url = Constants.html5Url + "ApplyOrder2?" + "taskId=" + rowsBean.getTaskId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&proInsId=" + rowsBean.getProInsId() + "&taskNodeId=" + rowsBean.getTaskNodeId() + "&lineName=" + rowsBean.getF_TX_NAME() + "&workOrderType=" + "dispatch_work_order" + "&lineCode=" + rowsBean.getF_TX_CODE();
                        if (fromItem){
                            url+="&visitType=1";
                        }
                    } else if ("3".equals(status)) {//验收中
                        url = Constants.html5Url + "yanshouApplyOrder?" + "taskId=" + rowsBean.getTaskId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&proInsId=" + rowsBean.getProInsId() + "&taskNodeId=" + rowsBean.getTaskNodeId() + "&lineName=" + rowsBean.getF_TX_NAME() + "&workOrderType=" + "dispatch_work_order" + "&lineCode=" + rowsBean.getF_TX_CODE();
                        if (fromItem){
                            url+="&visitType=1";
                        }
                    } else if ("4".equals(status)) {//已关闭
                        url = Constants.html5Url + "HistoryPaiOrder?" + "ID_=" + rowsBean.getID_() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&proInsId=" + rowsBean.getProInsId() + "&taskNodeId=" + rowsBean.getTaskNodeId() + "&lineName=" + rowsBean.getF_TX_NAME() + "&workOrderType=" + "dispatch_work_order" + "&lineCode=" + rowsBean.getF_TX_CODE();
                    }
                    bundle2.putString("webUrl", url);
                    break;
                case 1://已关闭
                    bundle2.putString("webUrl", Constants.html5Url + "HistoryPaiOrder?" + "ID_=" + rowsBean.getID_() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&taskNodeId=" + rowsBean.getTaskNodeId() + "&lineName=" + rowsBean.getF_TX_NAME() + "&workOrderType=" + "dispatch_work_order" + "&lineCode=" + rowsBean.getF_TX_CODE());
                    break;
            }
            // Same reload rule as clickAction: true only when the llChuli button was pressed.
            refreshFlag = !fromItem;
            bundle2.putString("gd_code", rowsBean.getF_ORDER_NO());
            bundle2.putString("gd_key", "zypgdlc");
            readyGo(PaiGongDanDBWebActivity.class, bundle2);
        }

        /**
         * Starts the activity from the item view's context, since the static holder has no
         * fragment or activity reference; a null bundle starts it without extras.
         */
        protected void readyGo(Class<?> clazz, Bundle bundle) {
            Context context = getItemView().getContext();
            Intent intent = new Intent(context, clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }
}
