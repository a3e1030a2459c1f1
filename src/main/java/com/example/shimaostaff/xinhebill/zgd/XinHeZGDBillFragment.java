/*
 * Shows one tab's paged list of rectification work orders inside the host list activity, and lets
 * the user filter it by project and open each order. In onCreateView, the stored project is copied
 * into static fields on XinHeZGDBillActivity. initView then builds the adapter and a PageHelper
 * whose DataSource asks the presenter for one page. The presenter answers through the
 * Success/Failed callbacks, which hand the rows back to that PageHelper. Row buttons open other
 * screens and set the static refreshFlag, so the list reloads the next time the fragment becomes
 * visible.
 */
package com.example.shimaostaff.xinhebill.zgd;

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
import com.example.shimaostaff.bean.ZGGDBillListBean;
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

public class XinHeZGDBillFragment extends MVPBaseFragment<XinHeZGDBillContract.View, XinHeZGDBillPresenter> implements XinHeZGDBillContract.View {
    /**
     * Static because the static AdapterHolder reads it too. It is set from the arguments in every
     * onCreateView, so the most recently created instance decides the value for all instances.
     */
    private static String type;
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
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Owns paging, pull-to-refresh and the empty view. It is only usable after initView has run.
     */
    public PageHelper pageHelper;
    private String[] titles = {"待跟进", "已跟进","已跟进","已跟进","已跟进已跟进"};
    /**
     * Read from the arguments and passed to each row's setupActionListener. The DataSource reads
     * "tabId" from the arguments again instead of using this field.
     */
    private int tabId = 0;

    private String userId;
    private SharedPreferences sp;
    private CommonAdapter<ZGGDBillListBean.RowsBean, AdapterHolder> adapter;
    /**
     * Shared by all instances. Row actions set it to true before leaving for another screen, and
     * onUserVisible consumes it.
     */
    private static boolean refreshFlag=false;

    /**
     * The bundle should carry "type" and "tabId". onCreateView calls getArguments() without a null
     * check, so a null bundle makes it fail.
     */
    public static XinHeZGDBillFragment newInstance(Bundle bundle) {
        XinHeZGDBillFragment fragment = new XinHeZGDBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hexin_everyday, container, false);
        // The refresh a few lines below already loads the first page, so clearing the flag here
        // stops a flag left over from earlier from triggering a second load.
        refreshFlag=false;
        ButterKnife.bind(this, view);
        sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        type= getArguments().getString("type");
        tabId = getArguments().getInt("tabId");
        tvPgdDivide.setText("项目");
        String id = sp.getString("hexinID", "");
        sp.getString("hexinCode", "");
        String name = sp.getString("hexinName", "");
        // A project saved under "hexinID" becomes the activity-wide filter before the first load,
        // so page one is already filtered. An empty id keeps the default label.
        if( id!=null && !"".equals(id)){
            XinHeZGDBillActivity.divideName = name;
            XinHeZGDBillActivity.divideId = id;
            tvPgdDivide.setText(name);
        }

        // Order matters: initView creates pageHelper, refresh() needs it, and the load then reads
        // the divideId that was just set.
        initView();
        pageHelper.refresh();
        initData();
        return view;
    }
    /**
     * Adds one tab per entry in titles, in array order, and then spaces the tab views apart.
     */
    private void initData() {
        for (int i = 0; i < titles.length; i++) {
            tablayout.addTab(tablayout.newTab());
            tablayout.getTabAt(i).setText(titles[i]);
        }

        for (int i = 0; i < tablayout.getTabCount(); i++) {
            // Relies on the TabLayout's first child being the container that holds one view per
            // tab in tab order. A different structure makes the cast or index lookup fail.
            View view = ((ViewGroup) tablayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The margin values are raw pixels, not dp, so the spacing changes with screen
            // density.
            p.setMargins(10, 0, 0, 0);
            view.requestLayout();
        }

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
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<ZGGDBillListBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int i, ZGGDBillListBean.RowsBean rowsBean, AdapterHolder adapterHolder) {
                // The current tabId is passed for every bound row, so buttons are set up again
                // each time a view is reused.
                adapterHolder.setupActionListener(tabId, rowsBean, XinHeZGDBillActivity.divideId);
            }
        });

        pageHelper = new PageHelperBuilder<ZGGDBillListBean.RowsBean>()
                .setDataSource(new PageHelper.DataSource() {
                    // Tab 0 loads the to-follow-up list and tab 1 the other list. Any other tabId
                    // loads nothing, and tab 0 also loads nothing when type is "h5". The filters
                    // are read from the activity's static fields at call time, so a change made
                    // before refresh() takes effect on that load.
                    @Override
                    public void load(int page, int pageSize) {
                        if (XinHeZGDBillFragment.this.getArguments().getInt("tabId") == 0) {
                            if("h5".equals(type))
                                return;
                            mPresenter.getPaiGongDanDGJList(userId, page, pageSize,
                                    XinHeZGDBillActivity.tiaoxian, XinHeZGDBillActivity.fType,
                                    XinHeZGDBillActivity.fType2, XinHeZGDBillActivity.fType3,
                                    XinHeZGDBillActivity.fOtStatus, XinHeZGDBillActivity.divideId,type);
                        } else if (XinHeZGDBillFragment.this.getArguments().getInt("tabId") == 1) {
                            mPresenter.getPaiGongDanBJList(userId, page, pageSize,
                                    XinHeZGDBillActivity.tiaoxian, XinHeZGDBillActivity.fType,
                                    XinHeZGDBillActivity.fType2, XinHeZGDBillActivity.fType3,
                                    XinHeZGDBillActivity.fOtStatus, XinHeZGDBillActivity.divideId,type);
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
        if(refreshFlag){
            pageHelper.refresh();
        }
        refreshFlag=false;
    }

    /**
     * Has the same effect as onRefresh(), because index is not read. The null check skips the work
     * while the views are not bound. divideName must not be null, because length() is called on
     * it. An empty name falls back to the default label.
     */
    public void onRefresh(int index) {
        if (tvPgdDivide != null){
            tvPgdDivide.setText(XinHeZGDBillActivity.divideName.length()>0? XinHeZGDBillActivity.divideName:"项目");
            pageHelper.refresh();

        }
    }
    public void onRefresh( ) {
        if (tvPgdDivide != null){
            tvPgdDivide.setText(XinHeZGDBillActivity.divideName.length()>0? XinHeZGDBillActivity.divideName:"项目");
            pageHelper.refresh();
        }
    }

    /**
     * Both list endpoints feed the same helper, because a given tab only ever requests one of
     * them.
     */
    @Override
    public void getPaiGongDanDGJListSuccess(ZGGDBillListBean dgjBillListBean) {
        pageHelper.handleResult(dgjBillListBean.getPage(), dgjBillListBean.getRows());
    }

    @Override
    public void getPaiGongDanDGJListFailed(int page) {
        pageHelper.handleResultet(page);
    }

    @Override
    public void getPaiGongDanBJListSuccess(ZGGDBillListBean dgjBillListBean) {
        pageHelper.handleResult(dgjBillListBean.getPage(), dgjBillListBean.getRows());
    }

    @Override
    public void getPaiGongDanBJListFailed(int page) {
        pageHelper.handleResultet(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The project button starts the search screen with request code 10, which onActivityResult
     * matches. The filter button casts the host activity, so it assumes the host is an
     * XinHeZGDBillActivity.
     */
    @OnClick({R.id.tv_pgd_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pgd_divide:
                Intent intent = new Intent(getContext(), SearchHeXingProjectActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                XinHeZGDBillActivity activity = (XinHeZGDBillActivity) getActivity();
                activity.showFilterView();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            // RESULT_OK applies the picked project. -5 clears the project
            // filter. Any other result code leaves the selection and the list unchanged.
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the extras "DiKuaiValue" and "DiKuaiID" become the shared name and
                // id. onRefresh then updates the label and reloads this list.
                XinHeZGDBillActivity.divideName=data.getStringExtra("DiKuaiValue");
                XinHeZGDBillActivity.divideId = data.getStringExtra("DiKuaiID");
                onRefresh();
            } else if (resultCode == -5) {

                XinHeZGDBillActivity.divideName="";
                XinHeZGDBillActivity.divideId ="";
                onRefresh();
            }
        }
    }

    @LayoutId(R.layout.recycle_xinhe_everyday)
    public static class AdapterHolder extends CommonHolder<ZGGDBillListBean.RowsBean> {
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;
        @ViewId(R.id.tv_zhuanpai)
        TextView tv_zhuanpai;
        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.tv_tesk_subject)
        TextView tvTeskSubject;
        @ViewId(R.id.tv_tesk_shuoming)
        TextView tvTeskShuoming;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.tv_tesk3)
        TextView tvTesk3;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.item_tv_5)
        TextView item_tv_5;
        @ViewId(R.id.tv_tesk4)
        TextView tvTesk4;
        @ViewId(R.id.tv_out_time)
        TextView tv_out_time; //超时
        @ViewId(R.id.tv_tesk_name)
        TextView tvTeskName;
        @ViewId(R.id.tv_tesk_pic)
        TextView tv_tesk_pic;
        @ViewId(R.id.iv_type)
        ImageView ivType;
        @ViewId(R.id.tv_tesk5)
        TextView tv_tesk5;
        @ViewId(R.id.show_ll)
        LinearLayout show_ll;

        @ViewId(R.id.ll_zhuanpai)
        LinearLayout llZhuanpai;

        @ViewId(R.id.ll_chuli)
        LinearLayout llChuli;
        @ViewId(R.id.ll_item)
        LinearLayout llItem;
        @ViewId(R.id.ll_goutong)
        LinearLayout llGoutong;
        @Override
        public void bindData(ZGGDBillListBean.RowsBean dgjBillListBean) {
            tv_zhuanpai.setText("转单");
            llZhuanpai.setVisibility(View.GONE);
            show_ll.setBackgroundResource(R.drawable.shape_login_button22);
            itemTv1.setText("工单编号");
            tvTeskSubject.setText(dgjBillListBean.getOrderNumber());
            if("h5".equals(type)){
                itemTv2.setText("派单来源");
                tvTeskShuoming.setText(dgjBillListBean.getServiceType());
            }else{
                itemTv2.setText("服务类型");
                tvTeskShuoming.setText(dgjBillListBean.getServiceType());
            }


            itemTv3.setText("执行人");
            tvTesk3.setText(dgjBillListBean.getHandle2User());
            itemTv4.setText("工单创建时间");
            tvTesk4.setText(dgjBillListBean.getZgTime());
            item_tv_5.setText("截止完成时间");
            tv_tesk5.setText(dgjBillListBean.getCDeadlineTime());
            tvTeskName.setText(dgjBillListBean.getDistributionSource());


            // A switch on a null String throws, so null is mapped to "". Sources that are not
            // listed leave the icon as it is.
            switch (dgjBillListBean.getDistributionSource() == null ? "" : dgjBillListBean.getDistributionSource()) {
                case "日常整改":
                    imgTitType.setImageResource(R.drawable.ic_hexin_rczg);
                    break;
                case "特殊整改":
                    imgTitType.setImageResource(R.drawable.ic_hexin_tszg);
                    break;
                case "甲方整改":
                    imgTitType.setImageResource(R.drawable.ic_hexin_jfzg);
                    break;
                default:
                    break;
            }


            // A null or empty severity hides the badge. "2", "1" and "0" each set their own text
            // and background. Any other value shows the badge without setting its text.
            if (dgjBillListBean.getZgSeverity() == null || "".equals(dgjBillListBean.getZgSeverity())) {
                tv_tesk_pic.setVisibility(View.GONE);
            } else {
                tv_tesk_pic.setVisibility(View.VISIBLE);
                switch (dgjBillListBean.getZgSeverity()) {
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
            }

            // The timeout tag shows only for exactly "1". Null or any other value hides it.
            tv_out_time.setVisibility("1".equals(dgjBillListBean.getWorkOrderTimeout()) ? View.VISIBLE : View.GONE);

            // Only the states "added", "dealing" and "closed" change the status icon; any other
            // state leaves it as it is.
            if("added".equals(dgjBillListBean.getState())){
                ivType.setImageResource(R.drawable.ic_hexin_dzp);
            }else if("dealing".equals(dgjBillListBean.getState())){
                ivType.setImageResource(R.drawable.ic_hexin_zxz);
            }else if("closed".equals(dgjBillListBean.getState())){
                ivType.setImageResource(R.drawable.ic_hexin_ywc);
            }

           }

        public void setupActionListener(int tabId, ZGGDBillListBean.RowsBean dgjBillListBean, String divideId) {
            // On tab 0 without "h5", the "added" state shows the transfer button and every other
            // state shows the handle button. When type is "h5", both tabs hide show_ll and show
            // only the transfer button. Tab 1 without "h5" hides show_ll. Other tabIds change only
            // llGoutong.
            switch (tabId) {
                case 0:
                    if("h5".equals(type)){
                        show_ll.setVisibility(View.GONE);
                        llZhuanpai.setVisibility(View.VISIBLE);
                        llChuli.setVisibility(View.GONE);
                    }else{
                        show_ll.setVisibility(View.VISIBLE);
                        if("added".equals(dgjBillListBean.getState())){
                            llZhuanpai.setVisibility(View.VISIBLE);
                            llChuli.setVisibility(View.GONE);
                        }else{
                            llZhuanpai.setVisibility(View.GONE);
                            llChuli.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 1:
                    if("h5".equals(type)){
                        show_ll.setVisibility(View.GONE);
                        llZhuanpai.setVisibility(View.VISIBLE);
                        llChuli.setVisibility(View.GONE);
                    }else{
                        show_ll.setVisibility(View.GONE);
                    }
                    break;
            }

            llGoutong.setVisibility(View.GONE);

            // Sets refreshFlag before leaving, so the list reloads on return. The work order's
            // plot id, task id and id travel as extras.
            llZhuanpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshFlag=true;
                    Context context = getItemView().getContext();
                    Intent intent = new Intent(context, SendHeXinZGLSBillActivity.class);
                    intent.putExtra("diKuaiId", dgjBillListBean.getBxDkId());
                    intent.putExtra("taskId", dgjBillListBean.getTaskId());
                    intent.putExtra("id", dgjBillListBean.getId());
                    context.startActivity(intent);
                }
            });

            // Opens the rectification web page for this order. The user token is added to the
            // query string.
            llChuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", Consts.commonBaseUrl + "hexing-h5/guarantee.html#/Rectification?id=" + dgjBillListBean.getId() + "&token=" +
                            MyApplication.get().userToken());
                    refreshFlag=true;
                    PublicWebActivity.start(getItemView().getContext(), bundle.getString("webUrl"));
                }
            });
            // A row in the "dealing" state opens the rectification page, and any other state opens
            // the detail page. For "h5" the detail page is always used, overriding that choice.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    if("dealing".equals(dgjBillListBean.getState())){
                        bundle.putString("webUrl", Consts.commonBaseUrl + "hexing-h5/guarantee.html#/Rectification?id=" + dgjBillListBean.getId() + "&token=" +
                                MyApplication.get().userToken());
                    }else{
                        bundle.putString("webUrl", Consts.commonBaseUrl + "hexing-h5/guarantee.html#/rectificationDetail?id=" + dgjBillListBean.getId() + "&token=" +
                                MyApplication.get().userToken());
                    }
                    refreshFlag=true;
                    String url_temp=bundle.getString("webUrl");
                    if("h5".equals(type)){
                        url_temp=Consts.commonBaseUrl + "hexing-h5/guarantee.html#/rectificationDetail?id=" + dgjBillListBean.getId() + "&token=" +
                                MyApplication.get().userToken();
                    }
                    PublicWebActivity.start(getItemView().getContext(),url_temp);
                }
            });
        }

        /**
         * Starts clz from the row view's context. A null bundle starts it with no extras.
         */
        protected void readyGo(Class<?> clz, Bundle bundle) {
            Context c = getItemView().getContext();
            Intent it = new Intent(c, clz);
            if (bundle != null) {
                it.putExtras(bundle);
            }
            c.startActivity(it);
        }
    }
}
