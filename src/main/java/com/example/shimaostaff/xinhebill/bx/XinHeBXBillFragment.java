/*
 * Shows a paged list of repair work orders for one tab, filtered by the project and filter values
 * held in static fields of XinHeBXBillActivity. On creation it restores the last chosen project
 * from shared preferences and builds a PageHelper whose data source asks XinHeBXBillPresenter for
 * each page. The presenter's success and failure callbacks hand results back to that PageHelper.
 * Tab 0 and tab 1 use different presenter calls and different item buttons. Tapping a row or one
 * of its buttons opens a web page and marks the list for one reload when the fragment is visible
 * again.
 */
package com.example.shimaostaff.xinhebill.bx;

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
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.HexinBXListBean;
import com.example.shimaostaff.ckaddpage.DateUtil;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PublicWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.List;

/**
 * Acts as the MVP view: mPresenter comes from MVPBaseFragment, and the four get...Success/Failed
 * methods are the callbacks the presenter drives.
 */
public class XinHeBXBillFragment extends MVPBaseFragment<XinHeBXBillContract.View, XinHeBXBillPresenter>
        implements XinHeBXBillContract.View {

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
     * Created in initView; every load, result and error passes through it, so it must exist before
     * refresh() or any presenter callback runs.
     */
    public PageHelper pageHelper;
    private SharedPreferences sp;
    private String userId;
    /**
     * Copied from the arguments; only 0 and 1 lead to a request in load and to button setup in
     * setupActionListener.
     */
    private int tabId;
    private CommonAdapter<HexinBXListBean.RowsBean, AdapterHolder> adapter;
    /**
     * Static, so the static AdapterHolder can read it, and each onCreateView overwrites it for
     * every instance. A value of "h5" changes both the requests and which item buttons show.
     */
    private static String type;

    /**
     * The bundle must carry the int "tabId" and the string "type", which onCreateView reads
     * without a fallback.
     */
    public static XinHeBXBillFragment newInstance(Bundle bundle) {
        XinHeBXBillFragment fragment = new XinHeBXBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sendworkorderslist, container, false);
        // refreshFlag is static, so this clears any value set through another instance before the
        // first load.
        refreshFlag = false;
        ButterKnife.bind(this, v);
        // SP_PEOPLE holds the user id and the last chosen project under hexinID and hexinName.
        sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        tabId = getArguments().getInt("tabId");
        type = getArguments().getString("type");
        tvPgdDivide.setText("项目");
        String divide = sp.getString("hexinID", "");
        sp.getString("hexinCode", "");
        String divideName = sp.getString("hexinName", "");
        // Only a non-empty stored id replaces the activity's current selection; otherwise the
        // default label set just above stays.
        if (divide != null && !"".equals(divide)) {
            XinHeBXBillActivity.divideName = divideName;
            XinHeBXBillActivity.divideId = divide;
            tvPgdDivide.setText(divideName);
        }
        initView();
        // initView must come first because it creates pageHelper; the refresh then calls the data
        // source's load, which reads the activity's filter fields at that moment.
        pageHelper.refresh();
        return v;
    }


    private void initView() {
        // Each row is inflated from AdapterHolder's layout; bindData fills the texts and icons,
        // then the bind listener below adds visibility and click actions.
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<HexinBXListBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int position, final HexinBXListBean.RowsBean data, AdapterHolder d) {
                // Runs on every bind, so visibility and listeners are set again for each recycled
                // holder.
                d.setupActionListener(tabId, data ,XinHeBXBillActivity.divideId);
            }
        });
        pageHelper = new PageHelperBuilder<HexinBXListBean.RowsBean>()
                .setDataSource(new PageHelper.DataSource() {
                               @Override
                               public void load(final int page, int pageSize) {
                                   // Tab 0 goes to getPaiGongDanDGJList and tab 1 to
                                   // getPaiGongDanBJList, both with the same URL. The activity's
                                   // filters are read at each load, so a changed filter takes
                                   // effect on the next refresh; any other tabId sends no request.
                                   if (getArguments().getInt("tabId") == 0) {
                                       mPresenter.getPaiGongDanDGJList(userId, page, pageSize, Constants.hexinCreatepageList,XinHeBXBillActivity.tiaoxian, XinHeBXBillActivity.fType, XinHeBXBillActivity.fType2,XinHeBXBillActivity.fType3,XinHeBXBillActivity.fOtStatus,XinHeBXBillActivity.divideId,type);
                                   }else if (getArguments().getInt("tabId") == 1) {
                                       mPresenter.getPaiGongDanBJList(userId, page, pageSize, Constants.hexinCreatepageList,XinHeBXBillActivity.tiaoxian, XinHeBXBillActivity.fType, XinHeBXBillActivity.fType2,XinHeBXBillActivity.fType3,XinHeBXBillActivity.fOtStatus,XinHeBXBillActivity.divideId,type);
                                   }
                               }
                           }
                )
                .setRecyclerView(xrvSendworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();

    }


    /**
     * Reloads at most once per return: the flag is cleared whether or not a refresh ran.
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
     * Does nothing while the views are unbound, when tvPgdDivide is null. divideName must not be
     * null; an empty name shows the default label instead.
     */
    public void onRefresh() {
        if (tvPgdDivide != null) {
            tvPgdDivide.setText(XinHeBXBillActivity.divideName.length() > 0 ? XinHeBXBillActivity.divideName : "项目");
            pageHelper.refresh();
        }
    }

    // Set when a web page is opened from a list item, so the list reloads once visible again
    private static boolean refreshFlag = false;


    @Override
    public void getPaiGongDanDGJListSuccess(HexinBXListBean work) {
        // The page passed on is the one echoed in the response, not the requested one.
        List<HexinBXListBean.RowsBean> messageList = work.getRows();
        pageHelper.handleResult(work.getPage(), messageList);

    }

    @Override
    public void getPaiGongDanDGJListFailed(int page) {
        // Failure carries the requested page number, since there is no response to read it from.
        pageHelper.handleResultet(page);

    }

    @Override
    public void getPaiGongDanBJListSuccess(HexinBXListBean work) {
        pageHelper.handleResult(work.getPage(), work.getRows());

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
        // The project button opens the project search with request code 10, handled in
        // onActivityResult. The filter button hands off to the host activity, which must be a
        // XinHeBXBillActivity or the cast throws ClassCastException.
        switch (view.getId()) {
            case R.id.tv_pgd_divide:
                Intent intent = new Intent(getContext(), SearchHeXingProjectActivity.class);
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                XinHeBXBillActivity activity = (XinHeBXBillActivity) getActivity();
                activity.showFilterView();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            // RESULT_OK: store the chosen project's name and id. A result of -5
            // clears both, so the list shows every project again.
            if (resultCode == Activity.RESULT_OK) {
                // The extras DiKuaiValue and DiKuaiID carry the name and id; data must be non-null
                // in this branch.
                XinHeBXBillActivity.divideName = data.getStringExtra("DiKuaiValue");
                XinHeBXBillActivity.divideId = data.getStringExtra("DiKuaiID");
                onRefresh();
            } else if (resultCode == -5) {
                XinHeBXBillActivity.divideName = "";
                XinHeBXBillActivity.divideId = "";
                onRefresh();
            }
        }else if (requestCode == 13) {
            // Request code 13 only reloads and leaves the project selection as it is.
            onRefresh();
        }
    }

    /**
     * Static nested holder, so it reads the fragment's static type and refreshFlag directly.
     * bindData fills the row, then setupActionListener sets button visibility and clicks for the
     * tab.
     */
    @LayoutId(R.layout.recycle_xinhe_everyday)
    public static class AdapterHolder extends CommonHolder<HexinBXListBean.RowsBean> {
        @ViewId(R.id.ll_item)
        LinearLayout llItem;
        @ViewId(R.id.tv_tesk_name)
        TextView tvTeskName;
        @ViewId(R.id.tv_tesk_subject)
        TextView tvTeskSubject;
        @ViewId(R.id.tv_tesk_shuoming)
        TextView tvTeskShuoming;
        @ViewId(R.id.tv_tesk3)
        TextView tvTesk3;
        @ViewId(R.id.tv_tesk4)
        TextView tvTesk4;
        @ViewId(R.id.iv_type)
        ImageView ivType;
        @ViewId(R.id.ll_goutong)
        LinearLayout llGoutong;
        @ViewId(R.id.ll_zhuanpai)
        LinearLayout llZhuanpai;
        @ViewId(R.id.tv_zhuanpai)
        TextView tv_zhuanpai;
        @ViewId(R.id.ll_chuli)
        LinearLayout llChuli;
        @ViewId(R.id.tv_tesk_pic)
        TextView tv_tesk_pic;
        //超时
        @ViewId(R.id.tv_out_time)
        TextView tv_out_time;
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;
        @ViewId(R.id.show_ll)
        LinearLayout show_ll;
        @ViewId(R.id.item_tv_1)
        TextView itemTv1;
        @ViewId(R.id.item_tv_2)
        TextView itemTv2;
        @ViewId(R.id.item_tv_3)
        TextView itemTv3;
        @ViewId(R.id.item_tv_4)
        TextView itemTv4;
        @ViewId(R.id.item_tv_5)
        TextView item_tv_5;
        @ViewId(R.id.tv_tesk5)
        TextView tv_tesk5;

        @Override
        public void bindData(HexinBXListBean.RowsBean data) {
            // The fixed labels are set on every bind, so a recycled holder always shows the same
            // captions.
            show_ll.setBackgroundResource(R.drawable.shape_login_button22);
            tv_zhuanpai.setText("转派");
            tvTeskName.setText(data.getBxCateLv1());
            itemTv1.setText("工单编号");
            tvTeskSubject.setText(data.getBxCode());
            itemTv2.setText("报修类别");
            // Category is shown as level1-level2; a level 1 of "A" and a level 2 of "B" give
            // "A-B".
            tvTeskShuoming.setText(data.getBxCateLv1() + "-" + data.getBxCateLv2());
            itemTv3.setText("执行人");
            tvTesk3.setText(data.getHandle1UserName());
            itemTv4.setText("工单创建时间");
            // Both times are long timestamps that DateUtil turns into date text.
            tvTesk4.setText(DateUtil.longTimeStamp2Date(data.getBxTime()));
            item_tv_5.setText("截止完成时间");
            tv_tesk5.setText(DateUtil.longTimeStamp2Date(data.getCdeadlineTime()));
            // Only a timeout value of exactly 1 shows the overdue tag.
            tv_out_time.setVisibility(data.getWorkOrderTimeout() == 1 ? View.VISIBLE : View.GONE);
            // Only the states added, dealing and closed set a status icon; any other state leaves
            // the icon the view already had.
            if ("added".equals(data.getState())) {
                ivType.setImageResource(R.drawable.ic_hexin_dzp);
            } else if ("dealing".equals(data.getState())) {
                ivType.setImageResource(R.drawable.ic_hexin_zxz);
            } else if ("closed".equals(data.getState())) {
                ivType.setImageResource(R.drawable.ic_hexin_ywc);
            }
            imgTitType.setImageResource(R.drawable.ic_hexin_px);

            // A null or empty severity hides the badge.
            if (data.getBxSeverity() != null && !"".equals(data.getBxSeverity())) {
                tv_tesk_pic.setVisibility(View.VISIBLE);
                int num = 0;
                // Maps the severity code to a display index in reverse order: "0" gives 2, "1"
                // gives 1 and "2" gives 0. Any other value gives -1, which the next switch matches
                // to no case, so the badge stays visible with its earlier text and background.
                switch (data.getBxSeverity()) {
                    case "0":
                        num = 2;
                        break;
                    case "1":
                        num = 1;
                        break;
                    case "2":
                        num = 0;
                        break;
                    default:
                        num = -1;
                        break;
                }
                // Index 0 uses the red background, 1 the plain one and 2 the _cs one.
                switch (num) {
                    case 0:
                        tv_tesk_pic.setText("紧急");
                        tv_tesk_pic.setBackgroundResource(R.drawable.tv_background_selected_red);
                        break;
                    case 1:
                        tv_tesk_pic.setText("普通");
                        tv_tesk_pic.setBackgroundResource(R.drawable.tv_background_selected);
                        break;
                    case 2:
                        tv_tesk_pic.setText("轻微");
                        tv_tesk_pic.setBackgroundResource(R.drawable.tv_background_selected_cs);
                        break;
                }
            } else {
                tv_tesk_pic.setVisibility(View.GONE);
            }
        }

        /**
         * tabId and divideId come from the caller, while type is the fragment's static field. Tabs
         * other than 0 and 1 skip the visibility changes but still get the click listeners.
         */
        public void setupActionListener(int tabId, final HexinBXListBean.RowsBean data, String divideId) {

            switch (tabId) {
                case 0: {
                    // With type "h5" both tabs hide show_ll and offer only the transfer button.
                    if("h5".equals(type)){
                        show_ll.setVisibility(View.GONE);
                        llZhuanpai.setVisibility(View.VISIBLE);
                        llChuli.setVisibility(View.GONE);
                    }else {
                        show_ll.setVisibility(View.VISIBLE);
                        // Tab 0 outside h5: new orders in state "added" offer transfer, and every
                        // other state offers processing.
                        if ("added".equals(data.getState())) {
                            llZhuanpai.setVisibility(View.VISIBLE);
                            llChuli.setVisibility(View.GONE);
                        }else{
                            llZhuanpai.setVisibility(View.GONE);
                            llChuli.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                case 1: {
                    if("h5".equals(type)){
                        show_ll.setVisibility(View.GONE);
                        llZhuanpai.setVisibility(View.VISIBLE);
                        llChuli.setVisibility(View.GONE);
                    }else {
                        // Tab 1 outside h5 keeps the processing button's space with INVISIBLE and
                        // leaves the transfer button's visibility as an earlier bind set it.
                        show_ll.setVisibility(View.GONE);
                        llChuli.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
            }


            llGoutong.setVisibility(View.GONE);

            llZhuanpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshFlag = true;
                    Bundle bundle = new Bundle();
                    // The transfer page gets the item id and the session token as query
                    // parameters. PublicWebActivity also receives the project, task and item ids.
                    String webUrl = Constants.hexingUrl_bx + "Transfer?id=" + data.getId() + "&token=" + MyApplication.get().userToken();
                    bundle.putString("webUrl", webUrl);
                    Context context = AdapterHolder.this.getItemView().getContext();
                    PublicWebActivity.start(context, webUrl,"",data.getUprojectId(),data.getTaskId(),data.getId());
                }
            });

            llChuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshFlag = true;
                    Bundle bundle = new Bundle();
                    // Processing opens the index page through the two-argument start, with only
                    // the URL.
                    String webUrl = Constants.hexingUrl_bx + "index?id=" + data.getId() + "&token=" + MyApplication.get().userToken();
                    bundle.putString("webUrl", webUrl);
                    Context context = AdapterHolder.this.getItemView().getContext();
                    PublicWebActivity.start(context,webUrl);

                }
            });

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshFlag = true;
                    Bundle bundle = new Bundle();
                    String webUrl = "";
                    // The page follows the state: added opens Transfer, dealing opens index, and
                    // anything else, including null, opens guaranteeDetail.
                    if ("added".equals(data.getState())) {
                        webUrl = Constants.hexingUrl_bx + "Transfer?id=" + data.getId() + "&token=" + MyApplication.get().userToken();
                    } else if ("dealing".equals(data.getState())) {
                        webUrl = Constants.hexingUrl_bx + "index?id=" + data.getId() + "&token=" + MyApplication.get().userToken();
                    } else {
                        webUrl = Constants.hexingUrl_bx + "guaranteeDetail?id=" + data.getId() + "&token=" + MyApplication.get().userToken();
                    }
                    // Tab 1 always opens the detail page and overrides the choice by state; an
                    // added order on tab 1 opens guaranteeDetail, not Transfer.
                    if (1 == tabId) {
                        webUrl = Constants.hexingUrl_bx + "guaranteeDetail?id=" + data.getId() + "&token=" + MyApplication.get().userToken();
                    }
                    bundle.putString("webUrl", webUrl);
                    Context context = AdapterHolder.this.getItemView().getContext();
                    PublicWebActivity.start(context,webUrl);

                }
            });
        }


        /**
         * Starts clazz from the row's context and adds the bundle as extras only when it is
         * non-null.
         */
        protected void readyGo(Class<?> clazz, Bundle bundle) {
            Context context = AdapterHolder.this.getItemView().getContext();
            Intent intent = new Intent(context, clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }

}
