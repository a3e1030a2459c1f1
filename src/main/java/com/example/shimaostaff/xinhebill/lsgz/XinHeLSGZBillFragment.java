/*
 * Shows one tab of temporary work orders as a paged, pull-to-refresh list, filtered by a project
 * the user picks or one restored from shared preferences. A PageHelper drives loading: its data
 * source calls the presenter with the page, the filter values held as static fields on
 * XinHeLSGZBillActivity and this fragment's `type`, and the presenter's success or failure
 * callbacks hand results back to the PageHelper. Each row is an AdapterHolder that fills in the
 * order details and decides which action buttons to show from the tab id, `type` and the order
 * state. Row actions open another screen and set the static `refreshFlag`, so the list reloads
 * once when this fragment becomes visible again.
 */
package com.example.shimaostaff.xinhebill.lsgz;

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

import com.ck.internalcontrol.ui.SearchHeXingProjectActivity;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.SendHeXinZGLSBillActivity;
import com.example.shimaostaff.bean.LSListBean;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PublicWebActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

/**
 * Binds the contract's View to XinHeLSGZBillPresenter through MVPBaseFragment, which supplies
 * `mPresenter` for the data source.
 */
public class XinHeLSGZBillFragment extends MVPBaseFragment<XinHeLSGZBillContract.View, XinHeLSGZBillPresenter> implements XinHeLSGZBillContract.View {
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


    public PageHelper pageHelper;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    private SharedPreferences sp;
    private String userId;
    /**
     * Static, so every instance and every AdapterHolder reads the value from whichever fragment
     * last ran onCreateView; the value "h5" changes row buttons and row click targets.
     */
    private static String type;
    /**
     * One tab is added per entry in initData, in this order.
     */
    private String[] titles = new String[]{"待跟进", "已跟进", "已跟进", "已跟进", "已跟进已跟进"};
    private int tabId = 0;
    private CommonAdapter<LSListBean.RowsBean, AdapterHolder> adapter;
    /**
     * Static and shared with AdapterHolder: row actions set it before leaving the screen, and
     * onUserVisible consumes it to reload once.
     */
    private static boolean refreshFlag = false;

    /**
     * Callers must supply `tabId` and `type` in the bundle, because onCreateView reads both from
     * the arguments.
     */
    public static XinHeLSGZBillFragment newInstance(Bundle bundle) {
        XinHeLSGZBillFragment fragment = new XinHeLSGZBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hexin_everyday, container, false);
        // Cleared on each view creation, since the first page is loaded below anyway.
        refreshFlag = false;
        // Must run before any bound view is touched, because tvPgdDivide and the list views are
        // null until then.
        ButterKnife.bind(this, view);
        sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        tabId = getArguments().getInt("tabId");
        type = getArguments().getString("type");
        tvPgdDivide.setText("项目");
        String hexinID = sp.getString("hexinID", "");
        String hexinCode = sp.getString("hexinCode", "");
        String hexinName = sp.getString("hexinName", "");
        // A project saved in preferences overrides the activity's current selection, so the first
        // request is already filtered by it.
        if (hexinID != null && !"".equals(hexinID)) {
            XinHeLSGZBillActivity.divideName = hexinName;
            XinHeLSGZBillActivity.divideId = hexinID;
            tvPgdDivide.setText(hexinName);
        }
        // initView must come first because it creates pageHelper, which the next line uses to load
        // the first page.
        initView();
        pageHelper.refresh();
        initData();
        return view;
    }

    private void initData() {

        //添加tab选项卡
        for (int i = 0; i < titles.length; i++) {
            tablayout.addTab(tablayout.newTab());
            tablayout.getTabAt(i).setText(titles[i]);
        }
        //设置tablayout距离上下左右的距离
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            // Child 0 of the TabLayout is the strip that holds the tab views, so child i of it is
            // tab i; the margin is in pixels.
            View tab = ((ViewGroup) tablayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(10, 0, 0, 0);
            tab.requestLayout();
        }
        //tablayout点击事件
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        // Every bind passes the fragment's tabId, so all rows in one fragment get the same button
        // layout rule.
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<LSListBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int i, LSListBean.RowsBean rowsBean, AdapterHolder adapterHolder) {
                adapterHolder.setupActionListener(tabId, rowsBean, XinHeLSGZBillActivity.divideId);
            }
        });
        pageHelper = new PageHelperBuilder<LSListBean.RowsBean>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int pageNum, int pageSize) {
                        // Only tab ids 0 and 1 issue a request; 0 asks for the pending list and 1
                        // for the followed-up list, with identical filter arguments.
                        if (getArguments().getInt("tabId") == 0) {
                            mPresenter.getPaiGongDanDGJList(userId, pageNum, pageSize,
                                    XinHeLSGZBillActivity.tiaoxian,
                                    XinHeLSGZBillActivity.fType,
                                    XinHeLSGZBillActivity.fType2,
                                    XinHeLSGZBillActivity.fType3,
                                    XinHeLSGZBillActivity.fOtStatus,
                                    XinHeLSGZBillActivity.divideId, type);
                        } else if (getArguments().getInt("tabId") == 1) {
                            mPresenter.getPaiGongDanBJList(userId, pageNum, pageSize,
                                    XinHeLSGZBillActivity.tiaoxian,
                                    XinHeLSGZBillActivity.fType,
                                    XinHeLSGZBillActivity.fType2,
                                    XinHeLSGZBillActivity.fType3,
                                    XinHeLSGZBillActivity.fOtStatus,
                                    XinHeLSGZBillActivity.divideId, type);
                        }
                    }
                })
                .setRecyclerView(xrvSendworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
    }

    /**
     * Reloads only if a row action set refreshFlag, then clears it, so plain tab switches do not
     * trigger a reload.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (refreshFlag) {
            pageHelper.refresh();
        }
        refreshFlag = false;
    }

    /**
     * Does the same as onRefresh(); the null check skips it when the view is not yet bound or has
     * been unbound.
     */
    public void onRefresh(int position) {
        if (tvPgdDivide != null) {
            // Shows the selected project name, or "项目" when the name is empty, then reloads from
            // the first page.
            tvPgdDivide.setText(XinHeLSGZBillActivity.divideName.length() > 0 ? XinHeLSGZBillActivity.divideName : "项目");
            pageHelper.refresh();
        }
    }

    public void onRefresh() {
        if (tvPgdDivide != null) {
            tvPgdDivide.setText(XinHeLSGZBillActivity.divideName.length() > 0 ? XinHeLSGZBillActivity.divideName : "项目");
            pageHelper.refresh();
        }
    }

    @Override
    public void getPaiGongDanDGJListSuccess(LSListBean bean) {
        // Both list calls feed the same PageHelper, since only one of them is used per fragment
        // depending on tabId.
        pageHelper.handleResult(bean.getPage(), bean.getRows());
    }

    @Override
    public void getPaiGongDanDGJListFailed(int pageIndex) {
        // The failed page index goes back to the helper so it can end that load.
        pageHelper.handleResultet(pageIndex);
    }

    @Override
    public void getPaiGongDanBJListSuccess(LSListBean bean) {
        pageHelper.handleResult(bean.getPage(), bean.getRows());
    }

    @Override
    public void getPaiGongDanBJListFailed(int pageIndex) {
        pageHelper.handleResultet(pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Request code 10 links the project picker to the branch in onActivityResult.
     */
    @OnClick({R.id.tv_pgd_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pgd_divide:
                Intent dikuaiIntent = new Intent(getContext(), SearchHeXingProjectActivity.class);
                startActivityForResult(dikuaiIntent, 10);
                break;
            case R.id.tv_sx:
                // The cast requires the host activity to be XinHeLSGZBillActivity, which owns the
                // filter panel.
                XinHeLSGZBillActivity activity = (XinHeLSGZBillActivity) getActivity();
                activity.showFilterView();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                // RESULT_OK carries the picked project. -5 clears the
                // selection. Any other result leaves the selection and list untouched.
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns the name and id under these extra keys; both go into the
                    // activity's statics that the data source reads.
                    XinHeLSGZBillActivity.divideName = data.getStringExtra("DiKuaiValue");
                    XinHeLSGZBillActivity.divideId = data.getStringExtra("DiKuaiID");
                    onRefresh();
                } else if (resultCode == -5) {
                    XinHeLSGZBillActivity.divideName = "";
                    XinHeLSGZBillActivity.divideId = "";
                    onRefresh();
                }
                break;
        }
    }

    /**
     * Static holder, so it reaches fragment state only through the static `type` and `refreshFlag`
     * fields and the values passed to setupActionListener.
     */
    @LayoutId(R.layout.recycle_xinhe_everyday)
    public static class AdapterHolder extends CommonHolder<LSListBean.RowsBean> {
        @ViewId(R.id.ll_zhuanpai)
        LinearLayout llZhuanpai;
        @ViewId(R.id.ll_goutong)
        LinearLayout llGoutong;
        @ViewId(R.id.ll_chuli)
        LinearLayout llChuli;
        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;
        @ViewId(R.id.tv_tesk_name)
        TextView tvTeskName;
        @ViewId(R.id.tv_tesk_shuoming)
        TextView tvTeskShuoming;
        @ViewId(R.id.tv_tesk_subject)
        TextView tvTeskSubject;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.tv_tesk3)
        TextView tvTesk3;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.tv_tesk4)
        TextView tvTesk4;
        @ViewId(R.id.item_tv_5)
        TextView item_tv_5;
        @ViewId(R.id.tv_tesk5)
        TextView tv_tesk5;
        @ViewId(R.id.iv_type)
        ImageView ivType;
        @ViewId(R.id.tv_tesk_pic)
        TextView tv_tesk_pic;
        @ViewId(R.id.ll_item)
        LinearLayout llItem;
        @ViewId(R.id.show_ll)
        LinearLayout show_ll;
        @ViewId(R.id.tv_zhuanpai)
        TextView tv_zhuanpai;
        @ViewId(R.id.item_tv_2_ll)
        LinearLayout item_tv_2_ll;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.tv_out_time)
        TextView tv_out_time;

        @Override
        public void bindData(final LSListBean.RowsBean bean) {
            // The transfer button is hidden here on every bind; setupActionListener can show it
            // again per tab and state.
            tv_zhuanpai.setText("转单");
            item_tv_2_ll.setVisibility(View.GONE);
            llZhuanpai.setVisibility(View.GONE);
            show_ll.setBackgroundResource(R.drawable.shape_login_button22);
            itemTv1.setText("工单编号");
            tvTeskSubject.setText(bean.getOrderNumber());
            itemTv3.setText("执行人");
            tvTesk3.setText(bean.getHandle2User());

            itemTv4.setText("工单创建时间");
            tvTesk4.setText(bean.getCreateTime());

            item_tv_5.setText("截止完成时间");
            tv_tesk5.setText(bean.getCDeadlineTime());

            tvTeskName.setText(bean.getServiceType());
            // A null service type is treated as an unlisted value. Unlisted values keep whatever
            // icon the recycled view last showed.
            switch (bean.getServiceType() == null ? "" : bean.getServiceType()) {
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

            // A non-empty severity outside "0", "1" and "2" keeps the label visible with the text
            // and background the recycled view last had.
            if (bean.getSeverity() != null && !"".equals(bean.getSeverity())) {
                tv_tesk_pic.setVisibility(View.VISIBLE);
                switch (bean.getSeverity()) {
                    case "2":
                        tv_tesk_pic.setText("紧急");
                        tv_tesk_pic.setBackgroundResource(R.drawable.tv_background_selected_red);
                        break;
                    case "1":
                        tv_tesk_pic.setText("普通");
                        tv_tesk_pic.setBackgroundResource(R.drawable.tv_background_selected);
                        break;
                    case "0":
                        tv_tesk_pic.setText("轻微");
                        tv_tesk_pic.setBackgroundResource(R.drawable.tv_background_selected_cs);
                        break;
                }
            } else {
                tv_tesk_pic.setVisibility(View.GONE);
            }
            // Only the exact string "1" marks the order as timed out; null or any other value
            // hides the marker.
            tv_out_time.setVisibility("1".equals(bean.getWorkOrderTimeout()) ? View.VISIBLE : View.GONE);
            // States other than added, dealing and closed keep the recycled view's previous status
            // icon.
            if ("added".equals(bean.getState())) {
                ivType.setImageResource(R.drawable.ic_hexin_dzp);
            } else if ("dealing".equals(bean.getState())) {
                ivType.setImageResource(R.drawable.ic_hexin_zxz);
            } else if ("closed".equals(bean.getState())) {
                ivType.setImageResource(R.drawable.ic_hexin_ywc);
            }
        }

        public void setupActionListener(int tabId, final LSListBean.RowsBean bean, String divideId) {
            // Tab 0 outside "h5" shows transfer for newly added orders and handle for the rest;
            // "h5" on tabs 0 and 1 always shows transfer only. Tab 1 outside "h5" hides the whole
            // button row.
            switch (tabId) {
                case 0:
                    if ("h5".equals(type)) {
                        show_ll.setVisibility(View.GONE);
                        llZhuanpai.setVisibility(View.VISIBLE);
                        llChuli.setVisibility(View.GONE);
                    } else {
                        show_ll.setVisibility(View.VISIBLE);
                        if ("added".equals(bean.getState())) {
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
                        show_ll.setVisibility(View.GONE);
                        llZhuanpai.setVisibility(View.VISIBLE);
                        llChuli.setVisibility(View.GONE);
                    } else {
                        show_ll.setVisibility(View.GONE);
                    }
                    break;
            }

            // The communicate button is hidden in every case.
            llGoutong.setVisibility(View.GONE);

            llZhuanpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("diKuaiId", bean.getBxDkId());
                    bundle.putString("taskId", bean.getTaskId());//流程编号
                    bundle.putString("id", bean.getId());
                    // Set before leaving so the list reloads when this tab is shown again.
                    refreshFlag = true;

                    readyGo(SendHeXinZGLSBillActivity.class, bundle);
                }
            });
            llChuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The web page receives the order id and the current user token as query
                    // parameters.
                    bundle.putString("webUrl", Consts.commonBaseUrl+"hexing-h5/guarantee.html#/temporaryOrder?id=" + bean.getId() + "&token=" + MyApplication.get().userToken());
                    refreshFlag = true;
                    Context context = getItemView().getContext();
                    PublicWebActivity.start(context, bundle.getString("webUrl"));
                }
            });

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // For example, a dealing order opens the temporaryOrder page and any other
                    // state opens temporaryOrderDetail; with type "h5" the detail page is used
                    // regardless of state.
                    if ("dealing".equals(bean.getState())) {
                        bundle.putString("webUrl", Consts.commonBaseUrl+"hexing-h5/guarantee.html#/temporaryOrder?id=" + bean.getId() + "&token=" + MyApplication.get().userToken());
                    } else {
                        bundle.putString("webUrl", Consts.commonBaseUrl+"hexing-h5/guarantee.html#/temporaryOrderDetail?id=" + bean.getId() + "&token=" + MyApplication.get().userToken());
                    }
                    refreshFlag = true;
                    Context context = getItemView().getContext();
                    String url = bundle.getString("webUrl");
                    if ("h5".equals(type)) {
                        url = Consts.commonBaseUrl+"hexing-h5/guarantee.html#/temporaryOrderDetail?id=" + bean.getId() + "&token=" + MyApplication.get().userToken();
                    }

                    PublicWebActivity.start(context, url);
                }
            });

        }

        /**
         * Starts the activity from the item view's context, so it works without a reference to the
         * fragment; a null bundle just sends no extras.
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
