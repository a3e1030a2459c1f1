/*
 * Shows a paged, pull-to-refresh list of work orders for one of two tabs. PageHelper asks the data
 * source for a page, the presenter is called with filter values held in static fields of
 * XinHeDesiredBillActivity, and the presenter's success or failure callback hands the result back
 * to PageHelper. The project filter is seeded from SharedPreferences in onCreateView and is
 * changed through a project picker whose result updates those shared fields and reloads the list.
 * Row buttons open a transfer screen or a web page and set the static refreshFlag, so the list
 * reloads once the next time the fragment becomes visible.
 */
package com.example.shimaostaff.xinhebill.desiredbill;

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

import cn.rongcloud.rtc.util.UserUtils;

import com.ck.internalcontrol.ui.SearchHeXingProjectActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.SendHeXinZGLSBillActivity;
import com.example.shimaostaff.bean.HexinEveryDayListBean;
import com.example.shimaostaff.ckaddpage.DateUtil;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PublicWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

/**
 * Acts as the contract's View, so the presenter reports page results and failures through the four
 * callbacks below.
 */
public class XinHeDesiredBillFragment extends MVPBaseFragment<XinHeDesiredBillContract.View, XinHeDesiredBillPresenter> implements XinHeDesiredBillContract.View {

    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.tv_pgd_divide)
    DropdownButton tvPgdDivide;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    /**
     * Read from the "SP_PEOPLE" preferences; an empty string is sent to the presenter when no user
     * is stored.
     */
    private String userId;
    /**
     * Taken from the arguments; 0 and 1 choose both the presenter call and the row button layout,
     * and other values load nothing.
     */
    private int tabId;

    /**
     * The bundle must carry "tabId", "type" and "type2", because onCreateView reads all three from
     * getArguments() without a null check.
     */
    public static XinHeDesiredBillFragment newInstance(Bundle bundle) {
        XinHeDesiredBillFragment fragment = new XinHeDesiredBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private CommonAdapter<HexinEveryDayListBean.RowsBean, AdapterHolder> adapter;

    /**
     * Created in initView, so refresh() can only be called after initView has run.
     */
    public PageHelper pageHelper;

    private SharedPreferences sp;

    private HexinEveryDayListBean.RowsBean rowsBean;
    /**
     * Static so the static AdapterHolder can read it. Every onCreateView overwrites it for all
     * instances, so the holders see the value of the most recently created fragment.
     */
    private static String type;
    private String type2;
    /**
     * Set to true by row clicks that leave this screen. onUserVisible reloads once and clears it.
     */
    private static boolean refreshFlag = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sendworkorderslist, container, false);
        // Cleared so that a flag left over from an earlier view does not cause a second load on
        // top of the refresh below.
        refreshFlag = false;
        // Must run before any @BindView field is touched, since the fields stay null until then.
        ButterKnife.bind(this, view);
        sp = this.getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        rowsBean = new HexinEveryDayListBean.RowsBean();
        tabId = getArguments().getInt("tabId");
        type = getArguments().getString("type");
        type2 = getArguments().getString("type2");
        tvPgdDivide.setText("项目");
        String hexinID = sp.getString("hexinID", "");
        // The code is read but its value is discarded.
        sp.getString("hexinCode", "");
        String hexinName = sp.getString("hexinName", "");
        // A stored project is copied into the activity's static filter fields, so the first page
        // request is already filtered by it.
        if (hexinID != null && !"".equals(hexinID)) {
            XinHeDesiredBillActivity.divideName = hexinName;
            XinHeDesiredBillActivity.divideId = hexinID;
            tvPgdDivide.setText(hexinName);
        }
        initView();
        // Starts the first load; PageHelper calls the DataSource's load method with the page
        // number and page size.
        pageHelper.refresh();

        return view;
    }

    private void initView() {
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<HexinEveryDayListBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int position, HexinEveryDayListBean.RowsBean rowsBean, AdapterHolder holder) {
                holder.setupActionListener(tabId, rowsBean, XinHeDesiredBillActivity.divideId);
            }
        });
        pageHelper = new PageHelperBuilder<>().setDataSource(new PageHelper.DataSource() {
            @Override
            public void load(int page, int pageSize) {
                // Tab 0 queries the hexinEveryDayListBlill endpoint and tab 1 the hexinXQListBlill
                // endpoint, passing the same static filter fields. The tab is reread from the
                // arguments, not from the tabId field.
                if (getArguments().getInt("tabId") == 0) {
                    // In "h5" mode tab 0 returns here, so no request is sent and none of the
                    // result callbacks are reached for it.
                    if ("h5".equals(type)) {
                        return;
                    }
                    mPresenter.getPaiGongDanDGJList(userId, page, pageSize, Constants.hexinEveryDayListBlill, XinHeDesiredBillActivity.tiaoxian, XinHeDesiredBillActivity.fType, XinHeDesiredBillActivity.fType2, XinHeDesiredBillActivity.fType3, XinHeDesiredBillActivity.fOtStatus, XinHeDesiredBillActivity.divideId, type, type2);
                } else if (getArguments().getInt("tabId") == 1) {
                    mPresenter.getPaiGongDanBJList(userId, page, pageSize, Constants.hexinXQListBlill, XinHeDesiredBillActivity.tiaoxian, XinHeDesiredBillActivity.fType, XinHeDesiredBillActivity.fType2, XinHeDesiredBillActivity.fType3, XinHeDesiredBillActivity.fOtStatus, XinHeDesiredBillActivity.divideId, type, type2);
                }
            }
        }).setRecyclerView(xrvSendworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads only if a row click has set the flag since the last reload. The flag is then
        // cleared, so returning again without another click does not reload.
        if (refreshFlag) {
            pageHelper.refresh();
        }
        refreshFlag = false;
    }

    /**
     * 更新工单列表
     */
    public void onRefresh() {

        // If the view is not bound, nothing happens: neither the label nor the list is updated.
        if (tvPgdDivide != null) {
            // An empty project name falls back to the default label.
            tvPgdDivide.setText(XinHeDesiredBillActivity.divideName.length() > 0 ? XinHeDesiredBillActivity.divideName : "项目");
            pageHelper.refresh();
        }
    }

    @Override
    public void getPaiGongDanDGJListSuccess(HexinEveryDayListBean paiGongDanListBean) {

        // Both tabs' success callbacks pass the response's page number and rows straight to
        // PageHelper, which fills the adapter and the empty view.
        pageHelper.handleResult(paiGongDanListBean.getPage(), paiGongDanListBean.getRows());
    }

    @Override
    public void getPaiGongDanDGJListFailed(int page) {

        // Only the page number that failed is reported, so PageHelper can handle that page's
        // failure.
        pageHelper.handleResultet(page);
    }

    @Override
    public void getPaiGongDanBJListSuccess(HexinEveryDayListBean paiGongDanListBean) {

        pageHelper.handleResult(paiGongDanListBean.getPage(), paiGongDanListBean.getRows());
    }

    @Override
    public void getPaiGongDanBJListFailed(int page) {

        pageHelper.handleResultet(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_pgd_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pgd_divide:
                Intent intent = new Intent(getContext(), SearchHeXingProjectActivity.class);
                // Request code 10 is the one matched in onActivityResult.
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                // The cast assumes the host activity is XinHeDesiredBillActivity; the filter panel
                // lives there.
                XinHeDesiredBillActivity activity = (XinHeDesiredBillActivity) getActivity();
                activity.showFilterView();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK carries the chosen project in "DiKuaiValue" and "DiKuaiID", and -5 clears the
        // filter. Any other result code leaves the filter and the list unchanged.
        if (requestCode == 10) {//地块
            if (resultCode == Activity.RESULT_OK) {
                XinHeDesiredBillActivity.divideName = data.getStringExtra("DiKuaiValue");
                XinHeDesiredBillActivity.divideId = data.getStringExtra("DiKuaiID");
                onRefresh();
            } else if (resultCode == -5) {//清空
                XinHeDesiredBillActivity.divideName = "";
                XinHeDesiredBillActivity.divideId = "";
                onRefresh();
            }
        }
    }

    @LayoutId(R.layout.recycle_xinhe_everyday)
    public static class AdapterHolder extends CommonHolder<HexinEveryDayListBean.RowsBean> {

        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.tv_tesk_subject)
        TextView tvTeskSubject;
        @ViewId(R.id.tv_tesk3)
        TextView tvTesk3;
        @ViewId(R.id.tv_tesk4)
        TextView tvTesk4;
        @ViewId(R.id.tv_tesk_name)
        TextView tvTeskName;
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;
        @ViewId(R.id.ll_zhuanpai)
        LinearLayout llZhuanpai;
        @ViewId(R.id.ll_chuli)
        LinearLayout llChuli;
        @ViewId(R.id.ll_goutong)
        LinearLayout llGoutong;
        @ViewId(R.id.show_ll)
        LinearLayout show_ll;
        @ViewId(R.id.tv_zhuanpai)
        TextView tv_zhuanpai;
        @ViewId(R.id.tv_tesk_pic)
        TextView tv_tesk_pic;
        @ViewId(R.id.iv_type)
        ImageView ivType;
        @ViewId(R.id.ll_item)
        LinearLayout llItem;
        @ViewId(R.id.item_tv_2_ll)
        LinearLayout item_tv_2_ll;
        @ViewId(R.id.item_tv_5)
        TextView item_tv_5;
        @ViewId(R.id.tv_tesk5)
        TextView tv_tesk5;
        @ViewId(R.id.tv_tesk_shuoming)
        TextView tvTeskShuoming;
        @ViewId(R.id.tv_out_time)
        TextView tv_out_time;
        @ViewId(R.id.hexin_zj_flag)
        ImageView hexin_zj_flag;

        /**
         * Fills fixed labels and values from the row. Unlisted service types, states and
         * importance keys leave the previous image or background untouched.
         */
        @Override
        public void bindData(HexinEveryDayListBean.RowsBean rowsBean) {
            tv_zhuanpai.setText("转单");
            show_ll.setBackgroundResource(R.drawable.shape_login_button22);
            tvTeskName.setText(rowsBean.getServiceTypeName());

            // A null service type is treated as an unlisted value.
            switch (rowsBean.getServiceTypeName() == null ? "" : rowsBean.getServiceTypeName()) {
                case "工程":
                    imgTitType.setImageResource(R.drawable.ic_hexin_gcc);
                    break;
                case "保洁":
                    imgTitType.setImageResource(R.drawable.ic_hexin_bj);
                    break;
                case "秩维":
                    imgTitType.setImageResource(R.drawable.ic_hexin_cww);
                    break;
                case "接待":
                    imgTitType.setImageResource(R.drawable.ic_hexin_jd);
                    break;
            }
            // The state icon is chosen from "added", "dealing" or "closed". Comparing with the
            // literal first keeps a null state from throwing.
            if ("added".equals(rowsBean.getFplanWorkOrderState())) {
                ivType.setImageResource(R.drawable.ic_hexin_dzp);
            } else if ("dealing".equals(rowsBean.getFplanWorkOrderState())) {
                ivType.setImageResource(R.drawable.ic_hexin_zxz);
            } else if ("closed".equals(rowsBean.getFplanWorkOrderState())) {
                ivType.setImageResource(R.drawable.ic_hexin_ywc);
            }
            itemTv1.setText("工单编号");
            tvTeskSubject.setText(rowsBean.getFplanWorkOrderCode());
            item_tv_2_ll.setVisibility(View.GONE);
            itemTv3.setText("工单执行人");
            tvTesk3.setText(rowsBean.getFprincipalName());
            itemTv4.setText("工单开始时间");
            tvTesk4.setText(rowsBean.getBeginDate());
            item_tv_5.setText("截止完成时间");
            tv_tesk5.setText(rowsBean.getFCompletionDeadline());
            // The overdue marker is shown only when fisTimeOut is exactly "1".
            tv_out_time.setVisibility("1".equals(rowsBean.getFisTimeOut()) ? View.VISIBLE : View.GONE);
            // In "h5" mode the start-time field shows the creation date. A numeric value is
            // converted with DateUtil.longTimeStamp2Date, and any other text is shown as it is.
            if ("h5".equals(type)) {
                if (UserUtils.isNumeric(rowsBean.getfCreationDate())) {
                    tvTesk4.setText(DateUtil.longTimeStamp2Date(rowsBean.getfCreationDate()));
                } else {
                    tvTesk4.setText(rowsBean.getfCreationDate());
                }
                tv_tesk5.setText(rowsBean.getFCompletionDeadline());
            }
            //紧急程度
            if (rowsBean.getImportanceLevelKey() != null && !"".equals(rowsBean.getImportanceLevelKey())) {
                tv_tesk_pic.setText(rowsBean.getImportanceLevelName());
                tv_tesk_pic.setVisibility(View.VISIBLE);
                switch (rowsBean.getImportanceLevelKey()) {
                    case "0":
                        tv_tesk_pic.setBackgroundResource(R.drawable.tv_background_selected_red);
                        break;
                    case "1":
                        tv_tesk_pic.setBackgroundResource(R.drawable.tv_background_selected);
                        break;

                }
            } else {
                tv_tesk_pic.setVisibility(View.GONE);
            }
        }

        /**
         * Called from the adapter's bind listener with the fragment's tabId and current divideId.
         * It decides which action buttons show for the tab and mode, and for tab 1 rewrites the
         * date fields.
         */
        public void setupActionListener(int tabId, HexinEveryDayListBean.RowsBean rowsBean, String divideId) {

            switch (tabId) {
                case 0:
                    if ("h5".equals(type)) {
                        // In "h5" mode on tab 0 the action bar is hidden, but the transfer button
                        // inside it is set visible.
                        show_ll.setVisibility(View.GONE);
                        llZhuanpai.setVisibility(View.VISIBLE);
                        llChuli.setVisibility(View.GONE);
                    } else {
                        show_ll.setVisibility(View.VISIBLE);
                        // A row in state "added" offers transfer; any other state offers
                        // processing instead.
                        if ("added".equals(rowsBean.getFplanWorkOrderState())) {//待转派
                            llZhuanpai.setVisibility(View.VISIBLE);
                            llChuli.setVisibility(View.GONE);
                        } else {
                            llZhuanpai.setVisibility(View.GONE);
                            llChuli.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
                case 1:
                    if ("h5".equals(type)) {
                        if (UserUtils.isNumeric(rowsBean.getfCreationDate())) {
                            tvTesk4.setText(DateUtil.longTimeStamp2Date(rowsBean.getfCreationDate()));
                        } else {
                            tvTesk4.setText(rowsBean.getfCreationDate());
                        }
                        tv_tesk5.setText(rowsBean.getFCompletionDeadline());
                        // In "h5" mode on tab 1, closed rows get no actions and open rows get only
                        // transfer.
                        if ("closed".equals(rowsBean.getFplanWorkOrderState())) {//已关闭
                            show_ll.setVisibility(View.GONE);
                            llZhuanpai.setVisibility(View.GONE);
                            llChuli.setVisibility(View.GONE);
                        } else {
                            show_ll.setVisibility(View.VISIBLE);
                            llZhuanpai.setVisibility(View.VISIBLE);
                            llChuli.setVisibility(View.GONE);
                        }
                    } else {
                        if (UserUtils.isNumeric(rowsBean.getCreateTime())) {
                            tvTesk4.setText(DateUtil.longTimeStamp2Date(rowsBean.getCreateTime()));
                        } else {
                            tvTesk4.setText(rowsBean.getCreateTime());
                        }
                        // Outside "h5" mode the deadline is converted as a timestamp with no
                        // numeric check, unlike the start time above.
                        tv_tesk5.setText(DateUtil.longTimeStamp2Date(rowsBean.getFCompletionDeadline()));
                        show_ll.setVisibility(View.GONE);
                        // INVISIBLE rather than GONE keeps the button's space in the layout.
                        llChuli.setVisibility(View.INVISIBLE);
                    }

                    break;

            }
            // The communication button is hidden on every tab and mode.
            llGoutong.setVisibility(View.GONE);
            llZhuanpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the flag before leaving makes onUserVisible reload the list on
                    // return.
                    refreshFlag = true;
                    Context context = getItemView().getContext();
                    Intent intent = new Intent(context, SendHeXinZGLSBillActivity.class);
                    // The transfer screen receives the row's project ID, task ID and row ID.
                    intent.putExtra("diKuaiId", rowsBean.getFprojectId());
                    intent.putExtra("taskId", rowsBean.getTaskId());
                    intent.putExtra("id", rowsBean.getId());
                    context.startActivity(intent);
                }
            });
            llChuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When DateUtil.dateToStamp rejects the begin date, a toast is shown and
                    // nothing opens or reloads later.
                    if (!DateUtil.dateToStamp(rowsBean.getBeginDate())) {
                        ToastUtil.show("未到工单开始执行时间，无法处理");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The URL is built from Constants.hexingUrl, the page path, the row ID and the
                    // current user token.
                    bundle.putString("webUrl", Constants.hexingUrl + "needOrderPro?id=" + rowsBean.getId() + "&token=" + MyApplication.get().userToken());
                    refreshFlag = true;
                    Context context = getItemView().getContext();
                    String url = bundle.getString("webUrl");
                    PublicWebActivity.start(context, url);
                }
            });
            // Tapping the row opens a web page. In "h5" mode it is the detail page; otherwise a
            // "dealing" row opens the processing page, gated by the same start-date check, and any
            // other state opens the detail page.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    if ("h5".equals(type)) {
                        bundle.putString("webUrl", Constants.hexingUrl + "needorderDetail?id=" + rowsBean.getId() + "&token=" + MyApplication.get().userToken());
                    } else {
                        if ("dealing".equals(rowsBean.getFplanWorkOrderState())) {//处理中
                            if (!DateUtil.dateToStamp(rowsBean.getBeginDate())) {
                                ToastUtil.show("未到工单开始执行时间，无法处理");
                                return;
                            }
                            bundle.putString("webUrl", Constants.hexingUrl + "needOrderPro?id=" + rowsBean.getId() + "&token=" + MyApplication.get().userToken());
                        } else {
                            bundle.putString("webUrl", Constants.hexingUrl + "needorderDetail?id=" + rowsBean.getId() + "&token=" + MyApplication.get().userToken());
                        }
                    }

                    // Set only after a URL has been chosen, so a blocked "dealing" row leaves the
                    // flag untouched.
                    refreshFlag = true;
                    Context context = getItemView().getContext();
                    String url = bundle.getString("webUrl");
                    PublicWebActivity.start(context, url);
                }
            });
        }


        /**
         * Starts the given activity from the row's context. The extras are attached only when the
         * bundle is not null.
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
