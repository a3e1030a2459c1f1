/*
 * Shows a paged list of recurring work orders, where the "tabId" argument chooses the list: tab 0
 * pairs with "pending" counts and tab 1 with "done" counts. The list is narrowed by a selected
 * project and by filter values held in static fields of XinHeEveryDayBillActivity. Outside "h5"
 * mode it first asks the presenter for per-period counts and turns each count of one or more into
 * a tab, and the selected tab's label is passed with every page request. PageHelper drives paging:
 * its data source lambda calls the presenter, and the presenter answers through the Contract.View
 * callbacks, which hand rows back to PageHelper. The flags tab1, tab2, isClick and isDiKuai decide
 * when count requests are repeated, and the static refreshFlag lets row actions ask for a reload
 * when the page is next shown.
 */
package com.example.shimaostaff.xinhebill.everyday;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ck.internalcontrol.ui.SearchHeXingProjectActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.SendHeXinZGLSBillActivity;
import com.example.shimaostaff.bean.HexinEveryDayBean;
import com.example.shimaostaff.bean.HexinEveryDayListBean;
import com.example.shimaostaff.ckaddpage.DateUtil;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 工单页面
 */

public class XinHeEveryDayBillFragment extends MVPBaseFragment<XinHeEveryDayBillContract.View, XinHeEveryDayBillPresenter> implements XinHeEveryDayBillContract.View

{

    /**
     * Row list whose adapter, paging and empty state are wired up by PageHelper in initView.
     */
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    /**
     * Handed to PageHelper as the empty view.
     */
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    /**
     * Pull-to-refresh container handed to PageHelper.
     */
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    /**
     * Created in initView. Every reload in this class goes through its refresh, and the presenter
     * callbacks hand results back through handleResult or handleResultet.
     */
    public PageHelper pageHelper;
    /**
     * Binds rows with AdapterHolder; its bind listener also calls setupActionListener with the
     * current tabId.
     */
    private CommonAdapter<HexinEveryDayListBean.RowsBean, AdapterHolder> adapter;
    /**
     * Shows the selected project name, or the default label when none is set; a click opens the
     * project search.
     */
    @BindView(R.id.tv_pgd_divide)
    DropdownButton tvPgdDivide;
    /**
     * A click asks the host activity to open its filter view.
     */
    @BindView(R.id.tv_sx)
    TextView tvSx;
    /**
     * Loading overlay, shown before each list request and hidden by each of the four list
     * callbacks.
     */
    @BindView(R.id.progressBar_rl)
    RelativeLayout progressBar_rl;


    /**
     * Period tabs built from the count response; hidden in "h5" mode, after a failed count
     * request, or when no count is at least 1.
     */
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    /**
     * Preferences file holding the user id and the saved project id and name.
     */
    private SharedPreferences sp;

    /**
     * Sent with each list request; empty string when none is stored.
     */
    private String userId;

    /**
     * Mode string from the arguments. It is static so the static AdapterHolder can read it, which
     * means all instances share the value set by the most recently created fragment.
     */
    private static String type;

    /**
     * Passed unchanged to both list requests.
     */
    private String type2;

    /**
     * Labels of the tabs built by setTabData, cleared and refilled on each call.
     */
    private List<String> tab = new ArrayList<String>();


    /**
     * Copied from the arguments and used only to pick row actions in the bind listener; the data
     * source and initViewData read the argument again instead.
     */
    private int tabId = 0;

    /**
     * Trimmed text of the selected tab, count included: for a day count of 12 it is "日工作12". It
     * stays empty until a tab is selected.
     */
    private String tabString = "";
    /**
     * Raised by the row click handlers before another screen opens; onUserVisible reloads once and
     * clears it. It is static so the static holder can set it, and onCreateView clears it.
     */
    private static boolean refreshFlag = false;
    /**
     * True once pending counts have arrived; initViewData then skips asking for them again until
     * the data source clears it.
     */
    private boolean tab1 = false;
    /**
     * Same as tab1, for the done counts.
     */
    private boolean tab2 = false;
    /**
     * Position of the last selected tab, 0 before any selection; the data source re-requests
     * counts only on page 1 while this is 0.
     */
    private int tabStringOld;
    /**
     * Set when a tab is selected, so the next initViewData call returns without a count request
     * and clears the flag.
     */
    private boolean isClick = false;
    /**
     * When true, the data source skips clearing tab1/tab2 and re-requesting counts for one
     * request, then clears itself.
     */
    private boolean isDiKuai;

    /**
     * The bundle must carry "type", "type2" and "tabId", which onCreateView and the data source
     * read.
     */
    public static XinHeEveryDayBillFragment newInstance(Bundle bundle) {
        XinHeEveryDayBillFragment fragment = new XinHeEveryDayBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hexin_everyday, container, false);
        // The flag is static, so a reload left pending by an earlier instance is dropped here.
        refreshFlag = false;

        ButterKnife.bind(this, view);

        sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        type = getArguments().getString("type");
        type2 = getArguments().getString("type2");
        tabId = getArguments().getInt("tabId");
        String name;
        // "h5" mode never shows period tabs.
        if ("h5".equals(type)) {
            tablayout.setVisibility(View.GONE);
        } else {
            tablayout.setVisibility(View.VISIBLE);
        }

        // Default label, replaced below when a saved project exists.
        tvPgdDivide.setText("项目");
        String id = sp.getString("hexinID", "");
        sp.getString("hexinCode", "");
        name = sp.getString("hexinName", "");
        // A saved project id overrides the project held in the activity's static fields, so every
        // fragment created afterwards starts from it.
        if (id != null && !"".equals(id)) {
            XinHeEveryDayBillActivity.divideName = name;
            XinHeEveryDayBillActivity.divideId = id;
            tvPgdDivide.setText(name);
        }

        // Must run before the refresh or count request below, because both lead into pageHelper.
        initView();

        // "h5" mode loads the list directly; otherwise counts are requested first and the list
        // loads when setTabData refreshes.
        if ("h5".equals(type)) {
            pageHelper.refresh();
        } else {
            initViewData(true);
        }

        // Attaches the tab listener after the count request has been sent; tabs only appear once
        // the response arrives.
        initData();

        return view;
    }

    /**
     * Only outside "h5" mode is a listener needed, since in "h5" mode the tabs stay hidden.
     */
    private void initData() {
        if ("h5".equals(type)) {

        } else {
            tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Makes the initViewData call reached from this refresh skip its count
                    // request, so picking a tab doesn't rebuild the tabs it came from.
                    isClick = true;
                    tabString = tab.getText().toString().trim();
                    // The position is kept so that later page-1 reloads know whether the first tab
                    // is the current one.
                    tabStringOld = tab.getPosition();
                    pageHelper.refresh();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }

    }

    /**
     * Requests the period counts for this list, using the current project id. The refresh argument
     * goes to the presenter; the setDataPending and setDataDone callbacks take a refresh flag that
     * setTabData uses to decide whether to reload the list.
     */
    private void initViewData(boolean refresh) {
        // Uses up one tab-selection mark and sends nothing.
        if (isClick) {
            isClick = false;
            return;
        }
        // Reads the argument rather than the tabId field; both hold the same value.
        if (getArguments().getInt("tabId") == 0) {

            // "h5" mode requests no counts.
            if ("h5".equals(type)) {

            } else {
                // Skipped once pending counts have arrived and have not yet been cleared by the
                // data source.
                if (!tab1) {
                    mPresenter.getData("pending", XinHeEveryDayBillActivity.divideId, refresh);
                }
            }

        } else {
            // A tabId other than 0 or 1 requests nothing.
            if (getArguments().getInt("tabId") == 1) {
                if (!tab2 && !"h5".equals(type)) {
                    mPresenter.getData("done", XinHeEveryDayBillActivity.divideId, refresh);

                }
            }
        }
    }

    /**
     * The data source lambda receives page and pageSize and issues at most one list request per
     * call; results return through the getPaiGongDan…Success and Failed callbacks.
     */
    private void initView() {
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        // Row actions depend on tabId, so they are attached here rather than in bindData.
        adapter.setOnBindListener((position, rowsBean, holder) -> holder.setupActionListener(tabId, rowsBean, XinHeEveryDayBillActivity.divideId));
        pageHelper = new PageHelperBuilder<>()
                .setDataSource((page, pageSize) -> {
                    // Tab 0 uses Constants.hexinEveryDayListBlill and the DGJ callbacks, tab 1
                    // uses Constants.hexinXQListBlill and the BJ callbacks, and other values
                    // request nothing.
                    if (getArguments().getInt("tabId") == 0) {
                        if ("h5".equals(type)) {
                            // "h5" on tab 0 returns without a request and without showing the
                            // loader.
                            return;
                        } else {
                            // Set by onActivityResult, which has already requested fresh counts,
                            // and by setTabError after a failed count request. This skips the
                            // reset and the second count request once, then clears itself.
                            if (isDiKuai) {
                                isDiKuai = false;
                            } else {
                                // A normal reload forgets the earlier counts, so the next
                                // initViewData asks again.
                                tab1 = false;
                                tab2 = false;
                                // Counts are refreshed only for the first page while the first tab
                                // is the last one selected; later pages and other tabs keep the
                                // current tabs.
                                if (page == 1 && tabStringOld == 0) {
                                    initViewData(false);
                                }
                            }
                        }

                        // Hidden again by the matching success or failure callback.
                        progressBar_rl.setVisibility(View.VISIBLE);
                        // The filters come from the XinHeEveryDayBillActivity statics, plus the
                        // selected tab text and both mode strings.
                        mPresenter.getPaiGongDanDGJList(userId, page, pageSize,
                                Constants.hexinEveryDayListBlill, XinHeEveryDayBillActivity.tiaoxian,
                                XinHeEveryDayBillActivity.fType, XinHeEveryDayBillActivity.fType2, XinHeEveryDayBillActivity.fType3
                                , XinHeEveryDayBillActivity.fOtStatus,
                                XinHeEveryDayBillActivity.divideId, tabString, type, type2);
                    } else if (getArguments().getInt("tabId") == 1) {
                        // Unlike tab 0, "h5" on tab 1 still loads the list and only skips the
                        // count bookkeeping.
                        if ("h5".equals(type)) {
                        } else {
                            // Same one-shot skip as on tab 0.
                            if (isDiKuai) {
                                isDiKuai = false;
                            } else {
                                tab1 = false;
                                tab2 = false;
                                if (page == 1 && tabStringOld == 0) {
                                    initViewData(false);
                                }
                            }
                        }
                        progressBar_rl.setVisibility(View.VISIBLE);
                        mPresenter.getPaiGongDanBJList(userId, page, pageSize,
                                Constants.hexinXQListBlill, XinHeEveryDayBillActivity.tiaoxian,
                                XinHeEveryDayBillActivity.fType, XinHeEveryDayBillActivity.fType2, XinHeEveryDayBillActivity.fType3
                                , XinHeEveryDayBillActivity.fOtStatus,
                                XinHeEveryDayBillActivity.divideId, tabString, type, type2);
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
        // A reload happens only when a row action raised refreshFlag; the flag is cleared either
        // way, so later visits don't reload.
        super.onUserVisible();

        if (refreshFlag) {
            pageHelper.refresh();
        }
        refreshFlag = false;
    }

    /**
     * Same steps as onRefresh(); the page argument is not read.
     */
    public void onRefresh(int page) {
        if (tvPgdDivide != null) {
            tvPgdDivide.setText(XinHeEveryDayBillActivity.divideName.length() > 0 ? XinHeEveryDayBillActivity.divideName : "项目");
            pageHelper.refresh();
        }
    }

    public void onRefresh() {
        // Does nothing while the views are unbound. divideName must not be null here; an empty
        // name shows the default label.
        if (tvPgdDivide != null) {
            tvPgdDivide.setText(XinHeEveryDayBillActivity.divideName.length() > 0 ? XinHeEveryDayBillActivity.divideName : "项目");
            pageHelper.refresh();
        }
    }

    @Override
    public void getPaiGongDanDGJListSuccess(HexinEveryDayListBean paiGongDanList) {
        // The page number and rows go to PageHelper, which places them.
        progressBar_rl.setVisibility(View.GONE);
        pageHelper.handleResult(paiGongDanList.getPage(), paiGongDanList.getRows());
    }

    @Override
    public void getPaiGongDanDGJListFailed(int page) {
        progressBar_rl.setVisibility(View.GONE);
        // Hands the failed page number back to PageHelper.
        pageHelper.handleResultet(page);

    }

    @Override
    public void getPaiGongDanBJListSuccess(HexinEveryDayListBean paiGongDanList) {
        progressBar_rl.setVisibility(View.GONE);
        pageHelper.handleResult(paiGongDanList.getPage(), paiGongDanList.getRows());

    }

    @Override
    public void getPaiGongDanBJListFailed(int page) {
        progressBar_rl.setVisibility(View.GONE);
        pageHelper.handleResultet(page);

    }

    @Override
    public void setTabError() {
        // Setting isDiKuai before the reload in setTabData stops the data source from asking for
        // counts again in that reload, so a failing count request isn't repeated on every refresh.
        isDiKuai = true;
        setTabData(null, true);
    }

    @Override
    public void setDataPending(HexinEveryDayBean listbean, boolean refresh) {
        setTabData(listbean, refresh);
        // Set only after setTabData returns, so a count request started during that rebuild is not
        // blocked by it.
        tab1 = true;
    }

    @Override
    public void setDataDone(HexinEveryDayBean listbean, boolean refresh) {
        setTabData(listbean, refresh);
        tab2 = true;
    }

    /**
     * A null value hides the tabs and always reloads. Otherwise each period whose count is at
     * least 1 gets a tab, in the order day, week, month, quarter, half year, year, and counts
     * above 99 show "99+": a week count of 7 gives "周工作7", and 120 gives "周工作99+". When the
     * response state is false, no tabs are made and the layout is hidden.
     */
    private void setTabData(HexinEveryDayBean value, boolean refresh) {

        if (value == null) {
            tablayout.setVisibility(View.GONE);
            pageHelper.refresh();
            return;
        }
        // Clears both the widget and the label list so that counts from a previous response don't
        // linger.
        tablayout.removeAllTabs();
        tab.clear();
        if (value.isState()) {
            HexinEveryDayBean.ValueBean listbean = value.getValue();
            // Counts of zero or below get no tab.
            if (listbean.getDay() >= 1) {
                if (listbean.getDay() > 99) {
                    tab.add("日工作" + "99+");
                } else {
                    tab.add("日工作" + listbean.getDay());
                }
            }
            if (listbean.getWeek() >= 1) {
                if (listbean.getWeek() > 99) {
                    tab.add("周工作" + "99+");
                } else {
                    tab.add("周工作" + listbean.getWeek());
                }
            }
            if (listbean.getMonth() >= 1) {
                if (listbean.getMonth() > 99) {
                    tab.add("月工作" + "99+");
                } else {
                    tab.add("月工作" + listbean.getMonth());
                }
            }
            if (listbean.getQuarter() >= 1) {
                if (listbean.getQuarter() > 99) {
                    tab.add("季度工作" + "99+");
                } else {
                    tab.add("季度工作" + listbean.getQuarter());
                }
            }
            if (listbean.getHalf_year() >= 1) {
                if (listbean.getHalf_year() > 99) {
                    tab.add("半年工作" + "99+");
                } else {
                    tab.add("半年工作" + listbean.getHalf_year());
                }
            }
            if (listbean.getYear() >= 1) {
                if (listbean.getYear() > 99) {
                    tab.add("年工作" + "99+");
                } else {
                    tab.add("年工作" + listbean.getYear());
                }
            }
        }
        if (tab.size() >= 1) {
            for (int i = 0; i < tab.size(); i++) {
                tablayout.addTab(tablayout.newTab().setText(tab.get(i)));
            }
            for (int i = 0; i < tablayout.getTabCount(); i++) {
                // Child 0 of the TabLayout is the container holding one view per tab, so child i
                // of it is the view of tab i.
                View tabView = ((ViewGroup) tablayout.getChildAt(0)).getChildAt(i);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                // The value is in pixels, not dp, and only the left margin is set.
                layoutParams.setMargins(10, 0, 0, 0);
                tabView.requestLayout();
            }
            tablayout.setVisibility(View.VISIBLE);

        } else {
            tablayout.setVisibility(View.GONE);
        }
        // Count requests made by the data source pass false, so they update the tabs without
        // starting another reload.
        if (refresh) {
            pageHelper.refresh();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_pgd_divide, R.id.tv_sx, R.id.refresh_img})
    public void onViewClicked(View view) {
        // The project button starts the search for a result with request code 0x0a, which
        // onActivityResult handles; other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_pgd_divide:
                Intent intent = new Intent(getContext(), SearchHeXingProjectActivity.class);
                startActivityForResult(intent, 0x0a);
                break;
            case R.id.tv_sx:
                // The host must be XinHeEveryDayBillActivity, or the cast throws
                // ClassCastException.
                XinHeEveryDayBillActivity activity = (XinHeEveryDayBillActivity) getActivity();
                activity.showFilterView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK stores the chosen project in the activity statics, asks for fresh counts
        // outside "h5" mode, and reloads. Result code -5 clears the project and reloads. Other
        // codes are ignored.
        if (requestCode == 0x0a) {
            if (resultCode == Activity.RESULT_OK) {
                XinHeEveryDayBillActivity.divideName = data.getStringExtra("DiKuaiValue");
                XinHeEveryDayBillActivity.divideId = data.getStringExtra("DiKuaiID");
                if (!"h5".equals(type)) {
                    // Clearing tab1, tab2 and isClick makes sure the count request below is sent;
                    // isDiKuai makes the reload from onRefresh skip sending a second one.
                    tab1 = false;
                    tab2 = false;
                    isDiKuai = true;
                    isClick = false;
                    initViewData(true);
                }

                // Updates the project label and reloads the list.
                onRefresh();
            } else if (resultCode == -5) {
                XinHeEveryDayBillActivity.divideName = "";
                XinHeEveryDayBillActivity.divideId = "";
                onRefresh();
            }
        }
    }

    /**
     * Static row holder for the every-day list layout; being static, it reads the fragment's
     * static type and writes refreshFlag.
     */
    @LayoutId(R.layout.recycle_xinhe_everyday)
    public static class AdapterHolder extends CommonHolder<HexinEveryDayListBean.RowsBean> {
        @ViewId(R.id.show_ll)
        LinearLayout show_ll;
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;
        @ViewId(R.id.iv_type)
        ImageView ivType;
        @ViewId(R.id.tv_every_time)
        TextView tv_every_time;//每次的文字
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
        @ViewId(R.id.item_tv_5)
        TextView item_tv_5;
        @ViewId(R.id.tv_tesk5)
        TextView tv_tesk5;
        @ViewId(R.id.ll_zhuanpai)
        LinearLayout llZhuanpai;
        @ViewId(R.id.ll_goutong)
        LinearLayout llGoutong;
        @ViewId(R.id.ll_chuli)
        LinearLayout llChuli;
        @ViewId(R.id.tv_tesk_pic)
        TextView tv_tesk_pic;
        @ViewId(R.id.ll_item)
        LinearLayout llItem;
        @ViewId(R.id.tv_zhuanpai)
        TextView tv_zhuanpai;//转单的文字
        @ViewId(R.id.hexin_zj_flag)
        ImageView hexin_zj_flag;
        @ViewId(R.id.tv_tesk_name)
        TextView tvTeskName;
        @ViewId(R.id.tv_out_time)
        TextView tv_out_time;


        @Override
        public void bindData(HexinEveryDayListBean.RowsBean data) {


            tv_zhuanpai.setText("转单");


            tv_out_time.setVisibility("1".equals(data.getFisTimeOut()) ? View.VISIBLE : View.GONE);
            show_ll.setBackgroundResource(R.drawable.shape_login_button22);

            tv_tesk_pic.setVisibility(View.GONE);
            tv_every_time.setVisibility(View.VISIBLE);

            if ("1".equals(data.getFtypeId())) {
                hexin_zj_flag.setVisibility(View.VISIBLE);
            } else {
                hexin_zj_flag.setVisibility(View.GONE);
            }
            //修改每次的内容，和背景

            if (data.getFrequencyTypeKey() != null) {
                switch (data.getFrequencyTypeKey()) {
                    case "day":
                        tv_every_time.setText("每日");
                        tv_every_time.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_2879FA));
                        tv_every_time.setBackgroundColor(getItemView().getContext().getResources().getColor(R.color.color_1A2879FA));
                        break;
                    case "week":
                        tv_every_time.setText("周");
                        tv_every_time.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_FA6400));
                        tv_every_time.setBackgroundColor(getItemView().getContext().getResources().getColor(R.color.color_1AFA6400));
                        break;
                    case "month":
                        tv_every_time.setText("月");
                        tv_every_time.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_31A8BB));
                        tv_every_time.setBackgroundColor(getItemView().getContext().getResources().getColor(R.color.color_1A31A8BB));
                        break;
                    case "quarter":
                        tv_every_time.setText("季度");
                        tv_every_time.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_5A6ADE));
                        tv_every_time.setBackgroundColor(getItemView().getContext().getResources().getColor(R.color.color_1A5A6ADE));
                        break;
                    // Half-year and year badges share the same colors.
                    case "half_year":
                        tv_every_time.setText("半年");
                        tv_every_time.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_E60012));
                        tv_every_time.setBackgroundColor(getItemView().getContext().getResources().getColor(R.color.color_1AE60012));
                        break;
                    case "year":
                        tv_every_time.setText("年");
                        tv_every_time.setTextColor(getItemView().getContext().getResources().getColor(R.color.color_E60012));
                        tv_every_time.setBackgroundColor(getItemView().getContext().getResources().getColor(R.color.color_1AE60012));
                        break;
                    default:
                        break;
                }
            }

            tvTeskName.setText(data.getServiceTypeName());

            // A null name is switched on as "", because switching on a null String throws
            // NullPointerException; unknown names leave the icon as it was.
            switch (data.getServiceTypeName() == null ? "" : data.getServiceTypeName()) {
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
                default:
                    break;
            }

            // Only the states added, dealing and closed set an icon.
            if ("added".equals(data.getFplanWorkOrderState())) {
                ivType.setImageResource(R.drawable.ic_hexin_dzp);
            } else if ("dealing".equals(data.getFplanWorkOrderState())) {
                ivType.setImageResource(R.drawable.ic_hexin_zxz);
            } else if ("closed".equals(data.getFplanWorkOrderState())) {
                ivType.setImageResource(R.drawable.ic_hexin_ywc);
            }
            itemTv1.setText("工单编号");
            tvTeskSubject.setText(data.getFplanWorkOrderCode());
            itemTv2.setText("计划名称");
            tvTeskShuoming.setText(data.getFinspectionWorkPlanName());
            itemTv3.setText("工单执行人");
            tvTesk3.setText(data.getFprincipalName());
            itemTv4.setText("工单创建时间");
            // Both branches set the same raw text; on tab 1 outside "h5" mode, setupActionListener
            // sets formatted dates instead.
            if ("h5".equals(type)) {
                tvTesk4.setText(data.getRowTime());
            } else {
                tvTesk4.setText(data.getRowTime());
            }
            item_tv_5.setText("截止完成时间");
            if ("h5".equals(type)) {
                tv_tesk5.setText(data.getFCompletionDeadline());
            } else {
                tv_tesk5.setText(data.getFCompletionDeadline());
            }
        }


        /**
         * Chooses which action buttons a row shows and attaches their click handlers. On tab 0 the
         * action bar is always shown, with transfer in "h5" mode or for "added" orders and process
         * otherwise. On tab 1 in "h5" mode, closed orders show nothing and others show transfer;
         * outside "h5" mode the bar is hidden and dates are formatted. The divideId parameter is
         * not read.
         */
        public void setupActionListener(int tabId, HexinEveryDayListBean.RowsBean data, String divideId) {
            switch (tabId) {
                case 0:
                    show_ll.setVisibility(View.VISIBLE);
                    if ("h5".equals(type)) {
                        llZhuanpai.setVisibility(View.VISIBLE);
                        llChuli.setVisibility(View.GONE);
                    } else {
                        if ("added".equals(data.getFplanWorkOrderState())) {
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
                        if ("closed".equals(data.getFplanWorkOrderState())) {
                            show_ll.setVisibility(View.GONE);
                            llZhuanpai.setVisibility(View.GONE);
                            llChuli.setVisibility(View.GONE);
                        } else {
                            show_ll.setVisibility(View.VISIBLE);
                            llZhuanpai.setVisibility(View.VISIBLE);
                            llChuli.setVisibility(View.GONE);
                        }
                    } else {

                        // Shows createTime and FCompletionDeadline through
                        // DateUtil.longTimeStamp2Date rather than the raw strings.
                        tvTesk4.setText(DateUtil.longTimeStamp2Date(data.getCreateTime()));
                        tv_tesk5.setText(DateUtil.longTimeStamp2Date(data.getFCompletionDeadline()));

                        show_ll.setVisibility(View.GONE);
                        // INVISIBLE keeps the button's space in the layout, unlike GONE.
                        llChuli.setVisibility(View.INVISIBLE);
                    }

                    break;
                default:
                    break;
            }
            // Hidden in every tab.
            llGoutong.setVisibility(View.GONE);

            // Opens the transfer screen with the project, task and record ids; refreshFlag makes
            // the list reload when this page is next shown.
            llZhuanpai.setOnClickListener(view -> {

                refreshFlag = true;
                Context context = getItemView().getContext();
                Intent intent = new Intent(context, SendHeXinZGLSBillActivity.class);
                intent.putExtra("diKuaiId", data.getFprojectId());
                intent.putExtra("taskId", data.getTaskId());
                intent.putExtra("id", data.getId());
                context.startActivity(intent);
            });
            // Records whose FtypeId is "1" open the director page and others open the worker
            // processing page; the URL carries the record id and the current user token.
            llChuli.setOnClickListener(view -> {

                Bundle bundle = new Bundle();

                if ("1".equals(data.getFtypeId())) {
                    bundle.putString("webUrl", Constants.hexingUrl + "director?id=" + data.getId() + "&token=" + MyApplication.get().userToken());
                } else {
                    bundle.putString("webUrl", Constants.hexingUrl + "workerProcessing?id=" + data.getId() + "&token=" + MyApplication.get().userToken());
                }

                refreshFlag = true;
                Context context = getItemView().getContext();
                String url = bundle.getString("webUrl");
                PublicWebActivity.start(context, url);
            });
            // Dealing orders open the same pages as the process button, and other states open the
            // detail pages. In "h5" mode the detail pages are always used, overwriting the choice
            // above.
            llItem.setOnClickListener(view -> {
                Bundle bundle = new Bundle();


                if ("dealing".equals(data.getFplanWorkOrderState())) {
                    if ("1".equals(data.getFtypeId())) {
                        bundle.putString("webUrl", Constants.hexingUrl + "director?id=" + data.getId() + "&token=" + MyApplication.get().userToken());
                    } else {
                        bundle.putString("webUrl", Constants.hexingUrl + "workerProcessing?id=" + data.getId() + "&token=" + MyApplication.get().userToken());
                    }

                } else {
                    if ("1".equals(data.getFtypeId())) {
                        bundle.putString("webUrl", Constants.hexingUrl + "directorDetail?id=" + data.getId() + "&token=" + MyApplication.get().userToken());
                    } else {
                        bundle.putString("webUrl", Constants.hexingUrl + "workDetail?id=" + data.getId() + "&token=" + MyApplication.get().userToken());
                    }


                }

                if ("h5".equals(type)) {

                    if ("1".equals(data.getFtypeId())) {
                        bundle.putString("webUrl", Constants.hexingUrl + "directorDetail?id=" + data.getId() + "&token=" + MyApplication.get().userToken());
                    } else {
                        bundle.putString("webUrl", Constants.hexingUrl + "workDetail?id=" + data.getId() + "&token=" + MyApplication.get().userToken());
                    }
                }

                refreshFlag = true;
                Context context = getItemView().getContext();
                String url = bundle.getString("webUrl");
                PublicWebActivity.start(context, url);
            });
        }

        /**
         * Starts clazz from the row's context, adding the bundle's extras only when the bundle is
         * non-null.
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
