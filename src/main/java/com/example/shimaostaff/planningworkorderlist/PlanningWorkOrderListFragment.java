/*
 * Shows one tab of planned work orders as a paged, pull-to-refresh list: pending when the tabId
 * argument is 0, done otherwise. A PageHelper asks the presenter for each page, using the period,
 * status and block filters kept in static fields of PlanningWorkOrdersActivity. The presenter's
 * success callbacks hand the page value and rows back to that same PageHelper. Each row's holder
 * opens PaiGongDanDBWebActivity with a URL built from the row, and some clicks set the static
 * refreshFlag so the list reloads when the fragment becomes visible again. Choosing a block starts
 * BlockChooseActivity, and its result rewrites the shared block filter and reloads.
 */
package com.example.shimaostaff.planningworkorderlist;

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

import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.DBJHGDListBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.planningworkorders.PlanningWorkOrdersActivity;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;

/**
 *
 * 计划工单刷新逻辑
 */
public class PlanningWorkOrderListFragment extends MVPBaseFragment<PlanningWorkOrderListContract.View, PlanningWorkOrderListPresenter> implements PlanningWorkOrderListContract.View {
    @BindView(R.id.xrv_planningworkorder_list)
    RecyclerView xrvPlanningworkorderList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.workorder_period)
    DropdownButton workorderPeriod;
    @BindView(R.id.workorder_status)
    DropdownButton workorderStatus;
    @BindView(R.id.tv_jhgd_divide)
    DropdownButton tvJhgdDivide;
    @BindView(R.id.tv_sx)
    TextView tvSx;


    /**
     * Row adapter built in initView and given to the PageHelper together with the RecyclerView,
     * refresh layout and empty view.
     */
    private CommonAdapter<DBJHGDListBean.ValueBean.RowsBean, AdapterHolder> adapter;
    /**
     * All three are read from the SP_PEOPLE preferences in onCreateView and default to an empty
     * string when absent; userToken is sent only with the done-tab request.
     */
    private String userId;
    private String userToken;
    private String UserName;
    /**
     * Built in initView, so onCreateView must call initView before its first refresh;
     * onUserVisible, onRefresh and both success callbacks assume it already exists.
     */
    public PageHelper pageHelper;
    /**
     * Any value other than 0 loads the done list, but the holders set icons, buttons and item URLs
     * only for 0 and 1.
     */
    private int tabId; //0 待办 1 已办
    ArrayList<DBJHGDListBean.ValueBean.RowsBean> objects = new ArrayList<>();
    /**
     * Static, so one flag is shared by every instance of this fragment: a click in either tab's
     * list sets it, and the first instance whose onUserVisible runs afterwards reloads its list
     * and clears it.
     */
    private static boolean refreshFlag = false; //从web页面返回后是否需要刷新列表

    /**
     * 添加参数的情况用这种
     *
     *
     * @return 实例
     */
    public static PlanningWorkOrderListFragment newInstance(Bundle bundle) {
        // The bundle should carry an int tabId, which onCreateView reads back; Bundle.getInt
        // yields 0, the pending tab, when the key is absent.
        PlanningWorkOrderListFragment fragmentB = new PlanningWorkOrderListFragment();
        fragmentB.setArguments(bundle);
        return fragmentB;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_planningworkorderslist, container, false);
        ButterKnife.bind(this, view);
        SharedPreferences sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        userToken = sp.getString("UserToken", "");
        UserName = sp.getString("UserName", "");
        // Read before the first refresh, because load and onBind read tabId at the moment they
        // run.
        tabId = getArguments().getInt("tabId");
        // Starts with the default label even if the shared block filter is already set; only
        // onRefresh switches it to divideName.
        tvJhgdDivide.setText("地块");

        initView();

        // Cleared here because the refresh that follows already loads fresh data, so a pending
        // flag from an earlier click is no longer needed.
        refreshFlag = false;
        pageHelper.refresh();
        return view;
    }

    private void initView() {
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        // Per-row hook: passes the current tabId so the holder can set the status icon, button
        // visibility and click targets for this row.
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<DBJHGDListBean.ValueBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int position, DBJHGDListBean.ValueBean.RowsBean rowsBean, AdapterHolder holder) {
                holder.setupActionListener(tabId, rowsBean);
            }
        });
        // The PageHelper pulls pages through load(pageIndex, pageSize); results come back later
        // through the presenter's success callbacks, which pass them to handleResult.
        pageHelper = new PageHelperBuilder()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int pageIndex, int pageSize) {

                        // The pending tab calls the DB request and every other tabId calls the YB
                        // request, which also needs userToken. The filters are read from
                        // PlanningWorkOrdersActivity's static fields at request time, so a change
                        // there affects the next page loaded.
                        if (tabId == 0) {
                            mPresenter.getJiHuaGongDanDBList(userId, pageIndex, pageSize, PlanningWorkOrdersActivity.period, PlanningWorkOrdersActivity.status, PlanningWorkOrdersActivity.divideId);
                        } else {
                            mPresenter.getJiHuaGongDanYBList(userId, pageIndex, pageSize, PlanningWorkOrdersActivity.period, PlanningWorkOrdersActivity.status, userToken, PlanningWorkOrdersActivity.divideId);
                        }
                    }
                })
                .setRecyclerView(xrvPlanningworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reload only when a row click opened a web page since the last reset; the flag is cleared
        // either way.
        if (refreshFlag) {
            pageHelper.refresh();
        }
        refreshFlag = false;
    }

    /**
     * Called after the block filter changes: shows divideName, or the default label when it is
     * empty, then reloads through the PageHelper.
     */
    public void onRefresh() {
        tvJhgdDivide.setText(PlanningWorkOrdersActivity.divideName.length() > 0 ? PlanningWorkOrdersActivity.divideName : "地块");
        pageHelper.refresh();
    }

    @Override
    public void getJiHuaGongDanDBListSuccess(DBJHGDListBean bean) {
        // Passes the page value and the rows from the response's value object to the PageHelper,
        // which requested them through load.
        pageHelper.handleResult(bean.getValue().getPage(), bean.getValue().getRows());
    }

    @Override
    public void getJiHuaGongDanDBListFailed() {

    }

    @Override
    public void getJiHuaGongDanYBListSuccess(DBJHGDListBean bean) {

        // Done-tab results take the same path as pending ones, so both tabs share one PageHelper
        // flow.
        pageHelper.handleResult(bean.getValue().getPage(), bean.getValue().getRows());

    }

    @Override
    public void getJiHuaGongDanYBListFailed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Row view for one work order: bindData fills the text and type image, and
     * setupActionListener, called from onBind, wires the status icon, buttons and clicks.
     */
    @LayoutId(R.layout.recycle_searchlist)
    public static class AdapterHolder extends CommonHolder<DBJHGDListBean.ValueBean.RowsBean> {





        @ViewId(R.id.ll_item)
        LinearLayout llItem;

        @ViewId(R.id.tv_time)
        TextView tvTime;
        @ViewId(R.id.tv_tesk_name)
        TextView tvTeskName;
        @ViewId(R.id.lay_1)
        LinearLayout lay1;
        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.tv_tesk_subject)
        TextView tvTeskSubject;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.tv_tesk_shuoming)
        TextView tvTeskShuoming;
        @ViewId(R.id.lay_2)
        LinearLayout lay2;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.tv_tesk3)
        TextView tvTesk3;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.tv_tesk4)
        TextView tvTesk4;
        @ViewId(R.id.item_tv_5)
        TextView itemTv5;
        @ViewId(R.id.tv_tesk5)
        TextView tvTesk5;
        @ViewId(R.id.item_tv_6)
        TextView itemTv6;
        @ViewId(R.id.tv_tesk6)
        TextView tvTesk6;
        @ViewId(R.id.iv_type)
        ImageView ivType;
        @ViewId(R.id.ll_chuli)
        LinearLayout llChuli;
        @ViewId(R.id.ll_zhuanpai)
        LinearLayout llZhuanpai;
        @ViewId(R.id.ll_goutong)
        LinearLayout llGoutong;
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;

        @Override
        public void bindData(DBJHGDListBean.ValueBean.RowsBean rowsBean) {

            // Both detail groups are made visible for every row.
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.VISIBLE);

            tvTeskName.setText(rowsBean.getF_TX_NAME());
            // The header time comes from F_CREATE_TIME, while the creation-time field below uses
            // getCreateTime; both go through the same TimeUtil formatter.
            tvTime.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getF_CREATE_TIME()));

            itemTv1.setText("工单编号");
            tvTeskSubject.setText(rowsBean.getF_ORDER_NO());

            itemTv2.setText("资源分类");
            tvTeskShuoming.setText(rowsBean.getF_RES_NAME());

            itemTv3.setText("工单负责人");
            tvTesk3.setText(rowsBean.getF_PROCESS_NAME());

            itemTv4.setText("创建时间");
            tvTesk4.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getCreateTime()));

            itemTv5.setText("工单截止时间");
            // A null or zero deadline shows a blank field instead of formatting 0 as a time.
            if (rowsBean.getF_DEADLINE_TIME() != null && rowsBean.getF_DEADLINE_TIME() != 0) {
                tvTesk5.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getF_DEADLINE_TIME()));
            }else{
                tvTesk5.setText("");
            }

            itemTv6.setText("位置");
            tvTesk6.setText(rowsBean.getF_LOCATION());

            // A null code is treated as matching none of the four cases. A code outside these
            // four sets no image.
            switch (rowsBean.getF_TX_CODE() == null ? "" : rowsBean.getF_TX_CODE()) {
                case "engineering_classification":  //工程投诉  gctx
                    imgTitType.setImageResource(R.mipmap.tx_gc);
                    break;
                case "environmental_classification":  //环境投诉  hjtx
                    imgTitType.setImageResource(R.mipmap.tx_hj);
                    break;
                case "order_classification": //秩序投诉  cxtx
                    imgTitType.setImageResource(R.mipmap.tx_zx);
                    break;
                case "customer_service_classification": //客服投诉  kftx
                    imgTitType.setImageResource(R.mipmap.tx_kf);
                    break;
            }

        }

        public void setupActionListener(int tabId, DBJHGDListBean.ValueBean.RowsBean rowsBean) {

            // Pending tab: statuses 1 and 2 get their own icons, and any other status leaves
            // ivType unchanged. The process button is shown.
            switch (tabId) {
                case 0: //待办
                    if (rowsBean.getF_STATUS().equals("1")) {
                        ivType.setImageResource(R.drawable.work_xinshengcheng);
                    } else if (rowsBean.getF_STATUS().equals("2")) {
                        ivType.setImageResource(R.drawable.work_chulizhong);
                    }
                    llChuli.setVisibility(View.VISIBLE);
                    // A null isExperimental counts as false, so the transfer button is shown only
                    // when the value is true.
                    if (rowsBean.getIsExperimental() != null &&rowsBean.getIsExperimental() ) {
                        llZhuanpai.setVisibility(View.VISIBLE);
                        llZhuanpai.setBackgroundResource(R.drawable.bt_cbc4);
                    } else {
                        llZhuanpai.setVisibility(View.GONE);
                    }

                    break;
                case 1://已办
                    // Done tab: status 2 keeps the in-progress icon and every other status shows
                    // the closed icon.
                    if (rowsBean.getF_STATUS().equals("2")) {
                        ivType.setImageResource(R.drawable.work_chulizhong);
                    } else {
                        ivType.setImageResource(R.drawable.work_yiguanbi);
                    }
                    // INVISIBLE rather than GONE, so both buttons keep their space in the row
                    // layout.
                    llChuli.setVisibility(View.INVISIBLE);
                    llZhuanpai.setVisibility(View.INVISIBLE);
                    break;
            }
            // The communicate button is hidden on both tabs.
            llGoutong.setVisibility(View.GONE);

            // Maps the row's F_TX_CODE to a short tx tag, which stays empty for null or unknown
            // codes. It then builds the transfer page URL from Consts.commonBaseUrl, the task id,
            // F_DIVIDE_ID as orgId and the app-wide token.
            llZhuanpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String tx = "";
                    if ("engineering_classification".equals(rowsBean.getF_TX_CODE())) {  //工程投诉  gctx
                        tx = "gctx";
                    } else if ("environmental_classification".equals(rowsBean.getF_TX_CODE())) {  //环境投诉  hjtx
                        tx = "hjtx";
                    } else if ("order_classification".equals(rowsBean.getF_TX_CODE())) { //秩序投诉  cxtx
                        tx = "cxtx";
                    } else if ("customer_service_classification".equals(rowsBean.getF_TX_CODE())) { //客服投诉  kftx
                        tx = "kftx";
                    }

                    Bundle mBundle = new Bundle();
                    mBundle.putString("webUrl",
                            Consts.commonBaseUrl+"h5-ext/publicTransferOrder.html" +
                            "#/?tx="+tx+
                            "&taskId="+rowsBean.getTaskId()+
                            "&orgId="+rowsBean.getF_DIVIDE_ID()+
                            "&token="+ MyApplication.get().userToken());

                    // Set before leaving, so coming back to the list reloads it through
                    // onUserVisible.
                    refreshFlag = true;
                    readyGo(PaiGongDanDBWebActivity.class, mBundle);
                }
            });

            llChuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 跳转到　处理工单节点
                     * 4  已处理  processedOrder
                     * 3  处理中  PlayOrder
                     * 2  处理中  PlayOrder
                     * 1  新生成  PlayOrder
                     */
                    Bundle mBundle = new Bundle();
                    String f_status = rowsBean.getF_STATUS();
                    String taskId = rowsBean.getTaskId();
                    String proInsId = rowsBean.getProInsId();
                    // The account comes from the same SP_PEOPLE preferences and is empty when
                    // missing; userId and token in these URLs come from MyApplication, not from
                    // the fragment's fields.
                    String account = getItemView().getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).getString("UserAccount", "");
                    // Statuses 1, 2 and 3 build the same PlayOrder URL. Status 4 builds a
                    // processedOrder URL without taskId. Any other status puts no webUrl in the
                    // bundle, yet the activity is still started.
                    if (f_status.equals("1")) {  //1  新生成  PlayOrder
                        mBundle.putString("webUrl", Constants.planGDHtmlUrl + "PlayOrder?taskId=" + taskId
                                        + "&userId=" + MyApplication.get().userId()
                                        + "&userToken=" + MyApplication.get().userToken()
                                        + "&proInsId=" + proInsId
                                        + "&account=" + account
                                        + "&taskNodeId="+rowsBean.getTaskNodeId());
                    } else if (f_status.equals("2")) { // 2  处理中  PlayOrder
                        mBundle.putString("webUrl", Constants.planGDHtmlUrl + "PlayOrder?taskId=" + taskId
                                        + "&userId=" + MyApplication.get().userId()
                                        + "&userToken=" + MyApplication.get().userToken()
                                        + "&proInsId=" + proInsId
                                        + "&account=" + account
                                        + "&taskNodeId="+rowsBean.getTaskNodeId());
                    } else if (f_status.equals("3")) { // 3  处理中  PlayOrder
                        mBundle.putString("webUrl", Constants.planGDHtmlUrl + "PlayOrder?taskId=" + taskId
                                        + "&userId=" + MyApplication.get().userId()
                                        + "&userToken=" + MyApplication.get().userToken()
                                        + "&proInsId=" + proInsId
                                        + "&account=" + account
                                        + "&taskNodeId="+rowsBean.getTaskNodeId());
                    } else if (f_status.equals("4")){ //4  已处理  processedOrder
                        mBundle.putString("webUrl", Constants.planGDHtmlUrl + "processedOrder?"
                                        + "proInsId=" + proInsId
                                        + "&userId=" + MyApplication.get().userId()
                                        + "&userToken=" + MyApplication.get().userToken()
                                        + "&account=" + account
                                        + "&taskNodeId="+rowsBean.getTaskNodeId());
                    }

                    refreshFlag = true;
                    // gd_code and gd_key are added whatever the status.
                    mBundle.putString("gd_code", rowsBean.getF_ORDER_NO());
                    mBundle.putString("gd_key", "zyjhgd");
                    readyGo(PaiGongDanDBWebActivity.class, mBundle);

                }
            });


            // Unlike the two buttons, a row tap does not set refreshFlag, so returning from it
            // does not reload. Tab 0 opens PlayOrder with visitType=1 and the task ids; tab 1
            // opens processedOrder with only proInsId, userId and token; any other tabId sends no
            // webUrl.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String taskId = rowsBean.getTaskId();
                    Bundle mBundle = new Bundle();
                    switch (tabId) {
                        case 0:
                            mBundle.putString("webUrl", Constants.planGDHtmlUrl + "PlayOrder?proInsId=" + rowsBean.getProInsId()
                                + "&userId=" + MyApplication.get().userId()
                                + "&userToken=" + MyApplication.get().userToken()
                                + "&visitType=1"
                                + "&taskId=" + taskId
                                            + "&taskNodeId="+rowsBean.getTaskNodeId()
                            );
                            break;
                        case 1:
                            mBundle.putString("webUrl", Constants.planGDHtmlUrl + "processedOrder?proInsId=" + rowsBean.getProInsId()
                                + "&userId=" + MyApplication.get().userId()
                                + "&userToken=" + MyApplication.get().userToken()
                            );
                            break;
                        default:
                            break;
                    }
                    mBundle.putString("gd_code", rowsBean.getF_ORDER_NO());
                    mBundle.putString("gd_key", "zyjhgd");
                    readyGo(PaiGongDanDBWebActivity.class, mBundle);
                }
            });

        }


        /**
         * Uses the row view's context because this static holder has no reference to the fragment;
         * a null bundle starts the activity with no extras.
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




    /**
     * The filter view calls the host activity's filter panel, so this fragment must be hosted by
     * PlanningWorkOrdersActivity. The block view starts BlockChooseActivity with request code 10,
     * which onActivityResult checks.
     */
    @OnClick({R.id.tv_jhgd_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sx:
                ((PlanningWorkOrdersActivity) getActivity()).showFilterView();
                break;
            case R.id.tv_jhgd_divide:
                Intent intent = new Intent(getContext(), BlockChooseActivity.class);
                startActivityForResult(intent, 10);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code other than RESULT_OK and -5 leaves the block filter unchanged.
        if (requestCode == 10) {
            // RESULT_OK: take the chosen block's name and id.
            if (resultCode == Activity.RESULT_OK) {
                PlanningWorkOrdersActivity.divideName = data.getStringExtra("DiKuaiValue");
                PlanningWorkOrdersActivity.divideId = data.getStringExtra("DiKuaiID");

                // The filter lives in static fields, so any later page load from either tab uses
                // this block.
                onRefresh();



            } else if (resultCode == -5) {

                // Result code -5 clears both values; the empty divideName makes onRefresh show the
                // default label again.
                PlanningWorkOrdersActivity.divideName = "";
                PlanningWorkOrdersActivity.divideId = "";
                onRefresh();
            }
        }
    }
}
