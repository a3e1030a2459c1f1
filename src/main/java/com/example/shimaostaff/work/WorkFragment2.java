/*
 * Builds the staff home dashboard. It reads the user's id, account and token from the SP_PEOPLE
 * preferences, binds the views, then shows or hides each section by looking for menu codes in the
 * getCurrentUserMenu response. getXMIDList splits the organisation list by grade into project
 * codes and plot ids, and getNDFL sends these with the business-data and work-order requests, so
 * getNDFL only has data once that list has arrived. Most requests go through WorkPresenter, which
 * answers through the WorkContract.View callbacks here; the rest use RequestData or the
 * application's RxJava API. Pull-to-refresh and onUserVisible both re-run initData and getNDFL.
 */
package com.example.shimaostaff.work;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.bean.HeXinDKBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.TimePickerUtil;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.ProjectPolling.PollingListActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.LowPowerActivity;
import com.example.shimaostaff.activity.envelope.EnvelopeActivity;
import com.example.shimaostaff.adapter.GDCL_Adapter;
import com.example.shimaostaff.adapter.Myd_Chart_Adapter;
import com.example.shimaostaff.adapter.Myd_Time_Adapter;
import com.example.shimaostaff.bean.HomeRevenueBean;
import com.example.shimaostaff.bean.JHXCPGDNumBean;
import com.example.shimaostaff.bean.KHMYDBean;
import com.example.shimaostaff.bean.LoginBean;
import com.example.shimaostaff.bean.MenuListBean;
import com.example.shimaostaff.bean.Myd_TimeBean;
import com.example.shimaostaff.bean.SYYYSJLBean;
import com.example.shimaostaff.bean.WorkOrderDataBean;
import com.example.shimaostaff.bean.XMIDBean;
import com.example.shimaostaff.checkworkorders.CheckWorkOrdersActivity;
import com.example.shimaostaff.ckaddpage.Rectification.SatisfactionRectificationListActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.widget.gongge.FuncsHomeLayout;
import com.example.shimaostaff.kehuwokr.KeHuWokrActivity;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.planningworkorders.PlanningWorkOrdersActivity;
import com.example.shimaostaff.sendworkorders.SendWorkOrdersActivity;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.view.AbScrollView;
import com.example.shimaostaff.view.CircleProgressBar;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.view.PublicWebActivity;
import com.example.shimaostaff.view.SimpleScannerActivity;
import com.example.shimaostaff.view.SlideShowView;
import com.example.shimaostaff.view.TabActivity;
import com.example.shimaostaff.xinhebill.bx.XinHeBXBillActivity;
import com.example.shimaostaff.xinhebill.desiredbill.XinHeDesiredBillActivity;
import com.example.shimaostaff.xinhebill.everyday.XinHeEveryDayBillActivity;
import com.example.shimaostaff.xinhebill.lsgz.XinHeLSGZBillActivity;
import com.example.shimaostaff.xinhebill.zgd.XinHeZGDBillActivity;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briroza.platform.innerea.activity.WYMapGPSActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

/**
 * The fragment is its own click listener for the views wired up in init, and the listener for
 * month items in the satisfaction time strip; the spinner selection callbacks are empty.
 */
public class WorkFragment2 extends MVPBaseFragment<WorkContract.View, WorkPresenter> implements WorkContract.View, View.OnClickListener, AdapterView.OnItemSelectedListener, Myd_Time_Adapter.OnRecycleItemListener {


    private String userId, userToken;
    /**
     * Month sent to the satisfaction request, in "yyyy-MM" form. getMyd_Time sets it to the
     * previous month, and OnRecycleItemClick replaces it with the tapped month.
     */
    private String mon = "";
    // 总部
    private boolean ZBfalg = false;
    private boolean QYfalg = false;
    private boolean CQfalg = false;
    /**
     * Limits jydc_XiangMu_id to one entry: the first project whose disabled value is "1" sets this
     * flag, and later projects are skipped.
     */
    private boolean XMfalg = false;
    private boolean DKfalg = false;
    /**
     * Set by getCurrentUserMenuSuccess to whether the response contains the cygn code.
     */
    boolean isDefaultShow = true;

    @BindView(R.id.funcs_home_layout)
    FuncsHomeLayout funcsHomeLayout;


    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.waitreadcount)
    ImageView waitreadcount;


    @BindView(R.id.rv_myd_time)
    RecyclerView rvMydTime;

    @BindView(R.id.lrdc_bar)
    ProgressBar m_lrdc_bar;

    @BindView(R.id.rv_myd_content)
    RecyclerView rvMydContent;

    private Myd_Chart_Adapter mydChartAdapter;

    @BindView(R.id.slideshowview)
    SlideShowView slideshowview;
    /**
     * Pending web link waiting to be opened. setFromH5Url() clears it after it opens, so the
     * repeated calls from the data callbacks open it only once.
     */
    private String from_h5_url;

    @BindView(R.id.workll_1)
    LinearLayout workll1;
    @BindView(R.id.workll_2)
    LinearLayout workll2;

    @BindView(R.id.chart1)
    CombinedChart chart1;
    @BindView(R.id.current_time)
    TextView current_time;
    @BindView(R.id.before_time)
    TextView before_time;

    @BindView(R.id.pb_zc_1)
    ProgressBar pb_zc_1;
    @BindView(R.id.pb_zc_2)
    ProgressBar pb_zc_2;
    @BindView(R.id.pb_sr_1)
    ProgressBar pb_sr_1;
    @BindView(R.id.pb_sr_2)
    ProgressBar pb_sr_2;

    @BindView(R.id.pb_ly_1)
    ProgressBar pb_ly_1;
    @BindView(R.id.pb_ly_2)
    ProgressBar pb_ly_2;

    @BindView(R.id.text_sr_arrow)
    ImageView text_sr_arrow;
    @BindView(R.id.text_sr_bg)
    ImageView text_sr_bg;
    @BindView(R.id.text_sr_num)
    TextView text_sr_num;

    @BindView(R.id.text_zc_arrow)
    ImageView text_zc_arrow;
    @BindView(R.id.text_zc_bg)
    ImageView text_zc_bg;
    @BindView(R.id.text_zc_num)
    TextView text_zc_num;

    @BindView(R.id.text_lr_arrow)
    ImageView text_lr_arrow;
    @BindView(R.id.text_lr_bg)
    ImageView text_lr_bg;
    @BindView(R.id.text_lr_num)
    TextView text_lr_num;


    @BindView(R.id.left_num1)
    TextView left_num1;
    @BindView(R.id.left_num2)
    TextView left_num2;
    @BindView(R.id.left_num3)
    TextView left_num3;
    @BindView(R.id.left_num4)
    TextView left_num4;
    @BindView(R.id.left_num5)
    TextView left_num5;
    @BindView(R.id.left_num6)
    TextView left_num6;

    @BindView(R.id.william_time_tv)
    TextView william_time_tv;

    @BindView(R.id.william_time_iv)
    ImageView william_time_iv;

    @BindView(R.id.william_time_tv_info)
    TextView william_time_tv_info;


    @BindView(R.id.jyxq_name)
    TextView jyxqName;

    @BindView(R.id.gdcl_name)
    TextView gdclName;

    @BindView(R.id.myd_name)
    TextView mydName;

    @BindView(R.id.zz_name)
    TextView zzName;
    @BindView(R.id.ll_workorder_handle)
    LinearLayout llWorkorderHandle;
    @BindView(R.id.rl_jyxqdc_handle)
    RelativeLayout rlJyxqdcHandle;
    @BindView(R.id.scroll_view)
    AbScrollView scrollView;

    /**
     * The order matters. The preferences must be read before init and setAlias, because both use
     * userId and userToken. ButterKnife.bind must run before init, because init uses the bound
     * views. init also requests the user's menu, which decides which sections the later loads
     * fill.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because getHeXinDefaultDk writes its default grid values back into the
        // same preferences file.
        sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        userAccount = sp.getString("UserAccount", "");
        userToken = sp.getString("UserToken", "");
        View rootView = inflater.inflate(R.layout.fragment_worktai2, container, false);
        ButterKnife.bind(this, rootView);

        zzName.setVisibility(View.GONE);
        mydName.setVisibility(View.GONE);
        gdclName.setVisibility(View.GONE);
        jyxqName.setVisibility(View.GONE);
        // Starts the page at the top; the asynchronous loads that follow scroll it back to the top
        // again once content arrives.
        scrollView.scrollTo(0, 0);

        init(rootView);//初始化 控件

        setAlias();

        // The list request's callbacks end in getNDFL, which posts the project codes and plot ids
        // this call collects.
        getXMIDList(); //获取全部项目列表
        getHeXinDefaultDk();
        // Passing false also lets the host TabActivity show its envelope dialog; refreshes pass
        // true and skip it.
        initData(false);

        return rootView;
    }


    /**
     * Wires the views that ButterKnife does not bind: the grid counters, the work-order entries
     * and the count labels, each found in rootView. It also builds the satisfaction month strip
     * and asks the presenter for the user's menu. Every clickable view here is routed to onClick.
     */
    private void init(View rootView) {
        william_time_iv.setOnClickListener(this);
        william_time_tv.setOnClickListener(this);
        // Must run before any getKH_MYD call, because it gives mon its first value and gives
        // rvMydContent its layout manager.
        getMyd_Time();


        hexin_ll = (LinearLayout) rootView.findViewById(R.id.hexin_ll);
        wy_ll = (LinearLayout) rootView.findViewById(R.id.wy_ll);
        kf_ll = (LinearLayout) rootView.findViewById(R.id.kf_ll);

        LinearLayout hexin_everyday_ll = (LinearLayout) rootView.findViewById(R.id.hexin_everyday_ll);
        hexin_everyday_ll.setOnClickListener(this);

        LinearLayout hexin_desired_ll = (LinearLayout) rootView.findViewById(R.id.hexin_desired_ll);
        hexin_desired_ll.setOnClickListener(this);

        LinearLayout hexin_abarbeitung_ll = (LinearLayout) rootView.findViewById(R.id.hexin_abarbeitung_ll);
        hexin_abarbeitung_ll.setOnClickListener(this);

        LinearLayout hexin_baoxiu_ll = (LinearLayout) rootView.findViewById(R.id.hexin_baoxiu_ll);
        hexin_baoxiu_ll.setOnClickListener(this);

        LinearLayout hexin_linshi_ll = (LinearLayout) rootView.findViewById(R.id.hexin_linshi_ll);
        hexin_linshi_ll.setOnClickListener(this);


        hexin_everyday_tv = (TextView) rootView.findViewById(R.id.hexin_everyday_tv);
        hexin_desired_tv = (TextView) rootView.findViewById(R.id.hexin_desired_tv);
        hexin_abarbeitung_tv = (TextView) rootView.findViewById(R.id.hexin_abarbeitung_tv);
        hexin_baoxiu_tv = (TextView) rootView.findViewById(R.id.hexin_baoxiu_tv);
        hexin_linshi_tv = (TextView) rootView.findViewById(R.id.hexin_linshi_tv);

        LinearLayout ll_work_tousu = (LinearLayout) rootView.findViewById(R.id.ll_work_tousu);
        ll_work_tousu.setOnClickListener(this);

        LinearLayout ll_work_baoxiu = (LinearLayout) rootView.findViewById(R.id.ll_work_baoxiu);
        ll_work_baoxiu.setOnClickListener(this);

        LinearLayout ll_work_wenxiu = (LinearLayout) rootView.findViewById(R.id.ll_work_wenxiu);
        ll_work_wenxiu.setOnClickListener(this);

        LinearLayout ll_work_rectification = (LinearLayout) rootView.findViewById(R.id.ll_work_rectification);
        ll_work_rectification.setOnClickListener(this);

        LinearLayout ll_work_paigongdan = (LinearLayout) rootView.findViewById(R.id.ll_work_paigongdan);
        ll_work_paigongdan.setOnClickListener(this);

        LinearLayout ll_work_jiahuaagongdan = (LinearLayout) rootView.findViewById(R.id.ll_work_jiahuaagongdan);
        ll_work_jiahuaagongdan.setOnClickListener(this);

        LinearLayout ll_work_xunchagongdan = (LinearLayout) rootView.findViewById(R.id.ll_work_xunchagongdan);
        ll_work_xunchagongdan.setOnClickListener(this);

        LinearLayout ll_work_polling = (LinearLayout) rootView.findViewById(R.id.ll_work_polling);
        ll_work_polling.setOnClickListener(this);


        ll_sjl = (LinearLayout) rootView.findViewById(R.id.ll_sjl);
        ly_jr_sjl = (LinearLayout) rootView.findViewById(R.id.ly_jr_sjl);
        ly_jr_qql = (LinearLayout) rootView.findViewById(R.id.ly_jr_qql);
        ly_jr_sjl.setOnClickListener(this);
        ly_jr_qql.setOnClickListener(this);

        RelativeLayout rl_lookmore = (RelativeLayout) rootView.findViewById(R.id.rl_lookmore);
        rl_lookmore.setOnClickListener(this);

        RelativeLayout rl_block = (RelativeLayout) rootView.findViewById(R.id.rl_block);
        rl_block.setOnClickListener(this);

        iv_right = (ImageView) rootView.findViewById(R.id.iv_right);
        iv_right.setOnClickListener(this);

        mIvEnvelope = rootView.findViewById(R.id.iv_envelope);
        mIvEnvelope.setOnClickListener(this);
        mIvEnvelopeUnread = rootView.findViewById(R.id.iv_envelope_unread);

        tv_pgd_num = (TextView) rootView.findViewById(R.id.tv_pgd_num);
        tv_jhgd_num = (TextView) rootView.findViewById(R.id.tv_jhgd_num);
        tv_xcgd_num = (TextView) rootView.findViewById(R.id.tv_xcgd_num);
        tvPollingnum = (TextView) rootView.findViewById(R.id.tv_polling_num);
        tv_kehutousu_count = (TextView) rootView.findViewById(R.id.tv_kehutousu_count);
        tv_kehubaoxiu_count = (TextView) rootView.findViewById(R.id.tv_kehubaoxiu_count);
        tv_kehuwenxun_count = (TextView) rootView.findViewById(R.id.tv_kehuwenxun_count);
        tv_rectification_count = (TextView) rootView.findViewById(R.id.tv_rectification_count);

        //判断当前角色能看得哪些功能项
        mPresenter.getCurrentUserMenu(userToken);

        // A pull reloads the pending counts, the quick-office data and every visible section. The
        // spinner stops when one of the presenter callbacks calls finishRefresh.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(true);
                getNDFL();


            }

        });
        // Every grid cell opens the same work-order overview page; the tapped position is ignored.
        // The user id and token are added to the query string.
        gdclGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", Constants.html5Url + "orderOverview?userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken());
                readyGo(PaiGongDanDBWebActivity.class, bundle);
            }
        });
        // Only in debug builds does a long press on the scan icon open a fixed test page in the
        // web container.
        if (Consts.DEBUG) {
            iv_right.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PaiGongDanDBWebActivity.start(getActivity(), "http://203.0.113.10:8080/glub/testjs.html");
                    return true;
                }

            });
        }
    }


    /**
     * Created lazily on the first setSelect and reused after that; dismiss() is a no-op until it
     * exists.
     */
    private LoadingDialog loadingDialog;

    /**
     * Shows the loading dialog, then checks the login. checkAuth dismisses the dialog on both
     * success and error, so each setSelect pairs with one dismiss.
     */
    public void setSelect() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(getActivity()).create();
        }
        loadingDialog.show();
        checkAuth();
    }

    /**
     * Login check. If the response parses to null, has no "state" key, or has state false, the
     * user is sent to LowPowerActivity and the host activity finishes. Otherwise
     * Consts.no_low_power is set to true. A network error only closes the dialog and leaves the
     * flag as it was.
     */
    public void checkAuth() {
        RequestData.UrlloginCheckEd(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismiss();
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // fastjson reads the raw object only to test whether the "state" key exists; Gson
                // fills the typed bean that isState() is read from.
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);

                LoginBean loginBean = gson.fromJson(response, LoginBean.class);


                if (loginBean == null || !jsonObject.containsKey("state") || !loginBean.isState()) {//登录过非法或过期了
                    dismiss();
                    LowPowerActivity.start(getActivity(), true);
                    getActivity().finish();
                } else {
                    dismiss();
                    Consts.no_low_power = true;
                }
            }
        });
    }

    /**
     * Safe to call before setSelect has ever run; it closes the dialog only if it is currently
     * showing.
     */
    public void dismiss() {

        if (loadingDialog == null) {
            return;
        }

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Stores the link and tries to open it at once. If no token is saved yet, the link stays
     * pending, and the next business-data or counts callback calls setFromH5Url() again.
     */
    public void setFromH5Url(String from_h5_url, boolean gotoH5) {
        this.from_h5_url = from_h5_url;
        setFromH5Url();

    }

    private boolean isMian = true;

    /**
     * Opens the pending link only when both the link and the saved UserToken are non-empty. A
     * leading slash is dropped, and relative links get Consts.commonBaseUrl in front. The token is
     * added only for the app's own hosts. Example: "/page?a=1" becomes commonBaseUrl +
     * "page?a=1&token=…". "page" becomes commonBaseUrl + "page?token=…".
     */
    public void setFromH5Url() {
        String token = SPUtil.getString(getActivity(), "UserToken", "");
        if (StringUtil.isNotEmpty(from_h5_url) && StringUtil.isNotEmpty(token)) {
            if (from_h5_url.startsWith("/")) {
                from_h5_url = from_h5_url.substring(1, from_h5_url.length());
            }
            String url = from_h5_url;
            if (!url.startsWith("http")) {
                url = Consts.commonBaseUrl + url;
            }
            if (isAppHost(url)) {
                // The separator is chosen from the stored link, not from the built url, so an
                // existing query gets "&" and a bare path gets "?".
                if (from_h5_url.contains("?")) {
                    url = url + "&token=" + token;
                } else {
                    url = url + "?token=" + token;
                }
            }
            PublicWebActivity.startFromRecevier(MyApplication.get(), url);
            // Cleared after opening so later callbacks that call setFromH5Url() do not open the
            // same page again.
            from_h5_url = "";
        }
    }

    /**
     * True only when the url's host equals the host of commonBaseUrl or of html5Url, ignoring
     * case; a url with no parsable host returns false. It decides whether the token may be added
     * to the link.
     */
    private boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        return host.equalsIgnoreCase(Uri.parse(Consts.commonBaseUrl).getHost())
                || host.equalsIgnoreCase(Uri.parse(Constants.html5Url).getHost());
    }

    //设备别名，用于按别名推送
    private void setAlias() {
        // The hyphens are removed from the user id and the result is the alias. For example, an id
        // "ab-cd-12" registers alias "abcd12", with sequence number 1.
        String alias = userId.replace("-", "");

        JPushInterface.setAlias(getContext(), 1, alias);// 极光推送
    }

    /**
     * Counters for the pending-work tiles, filled by getJHXCPGDNumSuccess and the showKeHu*
     * callbacks.
     */
    private TextView tv_pgd_num, tv_jhgd_num, tv_xcgd_num, tvPollingnum;
    private TextView tv_kehutousu_count, tv_kehubaoxiu_count, tv_kehuwenxun_count, tv_rectification_count;

    @BindView(R.id.gdcl_zl)
    TextView gdclZl;
    @BindView(R.id.bar_gdzxl)
    CircleProgressBar barGdzxl;
    @BindView(R.id.bar_gdwcl)
    CircleProgressBar barGdwcl;
    @BindView(R.id.gdcl_grid)
    GridView gdclGrid;


    @BindView(R.id.rl_more_myd)
    RelativeLayout rlMoreMyd;
    @BindView(R.id.srdc_lv)
    TextView srdcLv;
    @BindView(R.id.zczx_lv)
    TextView zczxLv;
    @BindView(R.id.lrdc_lv)
    TextView lrdcLv;

    @BindView(R.id.tv_sjl)
    TextView tvSjl;
    @BindView(R.id.tv_sjl_bl)
    TextView tvSjlBl;
    @BindView(R.id.tv_qql)
    TextView tvQql;
    @BindView(R.id.tv_qql_bl)
    TextView tvQqlBl;

    @BindView(R.id.tv_gdwcl)
    TextView tvGdwcl;
    @BindView(R.id.tv_gdzxl)
    TextView tvGdzxl;

    @BindView(R.id.srdc_pb)
    ProgressBar srdcPb;
    @BindView(R.id.zczx_pb)
    ProgressBar zczxPb;
    @BindView(R.id.tv_jydc_sj)
    TextView tvJydcSj;
    @BindView(R.id.tv_jydc_ys)
    TextView tvJydcYs;
    @BindView(R.id.tv_jydc_cys)
    TextView tvJydcCys;
    @BindView(R.id.tv_jydc_csj)
    TextView tvJydcCsj;
    @BindView(R.id.tv_lrdc_lr)
    TextView tvLrdcLr;
    @BindView(R.id.tv_j_lr)
    TextView tv_j_lr;
    @BindView(R.id.tv_m_lr)
    TextView tv_m_lr;


    /**
     * Each first holds an actual/budget ratio from getTotalRevenue, then that ratio times 100 for
     * its progress bar.
     */
    private Double shouRuLv;
    private Double zhiChuLv;
    private Double liRunLv;


    /**
     * Groups thousands with no decimals, so a work-order total of 12345 shows as "12,345".
     */
    private DecimalFormat format = new DecimalFormat(",##0");
    /**
     * Keeps at most two decimals and drops trailing zeros: 85.5 shows as "85.5", 3.456 as "3.46",
     * and 0 as "0".
     */
    private NumberFormat format_nf = new DecimalFormat("#.##");
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");


    private ArrayList<String> xmid = new ArrayList<>();//所有的项目ID 集合

    private ArrayList<String> QUYU_id = new ArrayList<>();//所有地块对应的区域ID集合
    private ArrayList<String> XiangMu_code = new ArrayList<>();//所有地块对应的项目Code集合
    private ArrayList<String> DiKuai_id = new ArrayList<>();//所有的地块ID 集合
    private ArrayList<XMIDBean> QYList = new ArrayList<>();//所有地块对应的区域集合
    private ArrayList<XMIDBean> XMList = new ArrayList<>();//所有地块对应的项目Code集合
    private ArrayList<XMIDBean> DKList = new ArrayList<>();//所有的地块集合

    private ArrayList<String> jydc_ZongBu_id = new ArrayList<>();

    private ArrayList<String> jydc_QUYU_id = new ArrayList<>();

    private ArrayList<String> jydc_ChengQu_id = new ArrayList<>();

    private ArrayList<String> jydc_XiangMu_id = new ArrayList<>();

    private ArrayList<String> jydc_DiKuai_id = new ArrayList<>();

    private String userAccount;


    /**
     * Loads every organisation node the user can see. Both callbacks first request the pending
     * counts, so the tiles fill even when this list fails. On success the nodes are sorted by
     * grade. Project codes go into XiangMu_code, and plot ids and their parent ids are collected.
     * Then getNDFL runs with the filled lists.
     */
    private void getXMIDList() {

        RequestData.getRequest(Constants.UrlgetxmID + "/" + MyApplication.get().userId(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.getJHXCPGDNum(userToken, "");//待办条目数
                mPresenter.fetchCount();
            }

            @Override
            public void onResponse(String response) {
                mPresenter.getJHXCPGDNum(userToken, "");//待办条目数
                mPresenter.fetchCount();
                // A Gson TypeToken supplies the element type to fastjson, so each array entry
                // becomes an XMIDBean.
                ArrayList<XMIDBean> xmidBean = JSON.parseObject(response, new TypeToken<ArrayList<XMIDBean>>() {
                }.getType());
                //所有地块 对应项目id集合
                ArrayList<String> parentId_list = new ArrayList<>();
                ArrayList<XMIDBean> yy_list = new ArrayList<>();

                ArrayList<XMIDBean> ZB_List = new ArrayList<>();
                ArrayList<XMIDBean> QY_List = new ArrayList<>();
                ArrayList<XMIDBean> CQ_List = new ArrayList<>();
                ArrayList<XMIDBean> XM_List = new ArrayList<>();
                ArrayList<XMIDBean> DK_List = new ArrayList<>();


                for (int i = 0; i < xmidBean.size(); i++) {
                    String disabked = xmidBean.get(i).getDisabled() + "";//部分部门是否禁用
                    String grade = xmidBean.get(i).getGrade() + "";//获取部门等级
                    // Grade strings other than the five handled here fall through the switch and
                    // are not collected.
                    switch (grade) {
                        case "ORG_ZongBu":
                            ZB_List.add(xmidBean.get(i));
                            if (ZBfalg = false) {
                                jydc_ZongBu_id.add(xmidBean.get(i).getId());
                                String name = xmidBean.get(i).getName();
                                ZBfalg = true;
                            }
                            break;
                        case "ORG_QuYu":
                            QY_List.add(xmidBean.get(i));
                            // Only regions whose disabled value is the string "1" go into QYList
                            // and QUYU_id; every region goes into the local QY_List.
                            if (disabked.equals("1")) {
                                QYList.add(xmidBean.get(i));
                                QUYU_id.add(xmidBean.get(i).getId());
                            }
                            if (QYfalg = false) {
                                jydc_QUYU_id.add(xmidBean.get(i).getId());
                                String name = xmidBean.get(i).getName();
                                QYfalg = true;
                            }
                            break;

                        case "ORG_ChengQu":
                            CQ_List.add(xmidBean.get(i));
                            if (CQfalg = false) {
                                jydc_ChengQu_id.add(xmidBean.get(i).getId());
                                String name = xmidBean.get(i).getName();
                                CQfalg = true;
                            }
                            break;
                        case "ORG_XiangMu":
                            XM_List.add(xmidBean.get(i));
                            // Projects with disabled "1" add their id, code and bean to the shared
                            // lists. Every project also goes into XM_List, which the parent match
                            // below searches.
                            if (disabked.equals("1")) {
                                xmid.add(xmidBean.get(i).getId());
                                XiangMu_code.add(xmidBean.get(i).getCode());//存储所有的项目Code
                                XMList.add(xmidBean.get(i));
                            }
                            if (!XMfalg) {
                                if (disabked.equals("1")) {
                                    jydc_XiangMu_id.add(xmidBean.get(i).getId());
                                    String name = xmidBean.get(i).getName();
                                    XMfalg = true;
                                }
                            }
                            break;
                        case "ORG_DiKuai":
                            DK_List.add(xmidBean.get(i));
                            // Qualifying plots record their own id for the work-order query, and
                            // their parent id so the matching project can be found below.
                            if (disabked.equals("1")) {
                                DiKuai_id.add(xmidBean.get(i).getId());
                                parentId_list.add(xmidBean.get(i).getParentId());
                                DKList.add(xmidBean.get(i));


                            }
                            if (DKfalg = false) {
                                jydc_DiKuai_id.add(xmidBean.get(i).getId());
                                String name = xmidBean.get(i).getName();
                                DKfalg = true;
                            }
                            break;
                    }
                }
                //获取地块对应的项目
                for (int i = 0; i < XM_List.size(); i++) {
                    for (int j = 0; j < parentId_list.size(); j++) {
                        if (XM_List.get(i).getId().equals(parentId_list.get(j))) {
                            if (!XM_List.get(i).getDisabled().equals("1")) {//判断该项目是否禁用
                                yy_list.add(XM_List.get(i));
                            }
                        }
                    }
                }

                //获取项目Code
                ArrayList<XMIDBean> yy_list2 = new ArrayList<>();
                yy_list2.addAll(yy_list);
                for (int i = 0; i < yy_list2.size(); i++) {
                    XiangMu_code.add(yy_list2.get(i).getCode());//存储所有的项目Code
                }
                //获取年度分类
                getNDFL();
            }
        });
    }

    /**
     * Requests the pending counts on every call. The quick-office data and the unread badge are
     * loaded only while workll2 is visible. The cast assumes the fragment is hosted by
     * TabActivity.
     */
    private void initData(boolean isRefresh) {
        TabActivity tabActivity = (TabActivity) getActivity();
        if (!isRefresh) {
            tabActivity.getEnvelopeDialog();
        }
        mPresenter.getJHXCPGDNum(userToken, "");//待办条目数
        mPresenter.fetchCount();
        if (workll2.getVisibility() == View.VISIBLE) {
            getKHTSDGJList();//获取快捷办公数据
            mPresenter.getWaitReadCount(waitreadcount);
        }
    }


    /**
     * Loads the satisfaction charts for month mon, but only while the satisfaction section is
     * visible. Each success builds a new Myd_Chart_Adapter, which replaces the old one. An error
     * leaves the previous charts as they were.
     */
    private void getKH_MYD() {
        if (llMyd.getVisibility() == View.VISIBLE) {
            String url = "user-center/api/Satisfaction/v1/satisfaction/getAllSatisfactionNoAuth?time=" + mon;
            RequestData.getRequest(Consts.commonBaseUrl + url, new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {


                }

                @Override
                public void onResponse(String response) {

                    ArrayList<KHMYDBean> khmydBean = JSON.parseObject(response, new TypeToken<ArrayList<KHMYDBean>>() {
                    }.getType());


                    mydChartAdapter = new Myd_Chart_Adapter(getActivity(), khmydBean);
                    rvMydContent.setAdapter(mydChartAdapter);

                }
            });
        }

    }

    /**
     * Loads every dashboard section that is visible: business rates, satisfaction, work-order
     * handling and revenue. It reads XiangMu_code and DiKuai_id, which getXMIDList fills.
     */
    private void getNDFL() {
        if (ll_sjl.getVisibility() == View.VISIBLE) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orgCodes", XiangMu_code);
            mPresenter.getSYYYSJL(jsonObject.toString(), "");//经营数据
        }
        getKH_MYD();//客户满意度
        if (llWorkorderHandle.getVisibility() == View.VISIBLE) {
            Calendar c = Calendar.getInstance();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("orgIds", DiKuai_id);
            // Calendar.MONTH starts at zero, so 1 is added to send the calendar month: the fourth
            // month is sent as "4".
            jsonObject1.put("year", "" + c.get(Calendar.YEAR));
            jsonObject1.put("month", "" + (c.get(Calendar.MONTH) + 1));


            RequestData.getRequest(jsonObject1.toString(), Constants.UrlxcgdWorkOrderData, new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the total and both rates show zero, and the page scrolls to the
                    // top.
                    gdclZl.setText("0");
                    scrollView.scrollTo(0, 0);
                    tvGdwcl.setText("0");
                    tvGdzxl.setText("0");
                }


                @Override
                public void onResponse(String response) {
                    WorkOrderDataBean workOrderDataBean = JSON.parseObject(response, WorkOrderDataBean.class);
                    if (workOrderDataBean == null || workOrderDataBean.getValue() == null) {
                        return;
                    }
                    ArrayList<WorkOrderDataBean.ValueBean.WorkOrderBean> bean = (ArrayList<WorkOrderDataBean.ValueBean.WorkOrderBean>) workOrderDataBean.getValue().getWorkOrder();
                    if (bean == null) {
                        return;
                    }
                    int num = 0;
                    // Adds up the non-null counts of every work-order category, so counts 3, null
                    // and 5 give a total of 8.
                    for (int i = 0; i < bean.size(); i++) {
                        if (bean.get(i).getCount() != null) {
                            num += bean.get(i).getCount().intValue();
                        }
                    }
                    String str_num = format.format(num);
                    gdclZl.setText(str_num);
                    double gdwc;
                    double gdzx;
                    if (workOrderDataBean.getValue().getRate() != null) {
                        String com1 = workOrderDataBean.getValue().getRate().getCompletedRate();
                        String timely = workOrderDataBean.getValue().getRate().getTimelyRate();
                        // The rates arrive as percent strings; the last character is dropped
                        // before parsing. "85.5%" becomes 85.5 and shows as "85.5".
                        String tv_gdwc = com1.substring(0, com1.length() - 1);
                        String tv_gdzx = timely.substring(0, timely.length() - 1);
                        gdwc = Double.parseDouble(tv_gdwc);
                        gdzx = Double.parseDouble(tv_gdzx);
                        tvGdwcl.setText("" + format_nf.format(gdwc));
                        tvGdzxl.setText("" + format_nf.format(gdzx));
                        int a = (int) Double.parseDouble(tv_gdwc);
                        int b = (int) Double.parseDouble(tv_gdzx);
                        // The rate is cut to a whole number and scaled to degrees: 85.5 → 85 →
                        // 85*360/100 = 306. The original percent string is passed as the label.
                        barGdwcl.update(a * 360 / 100, workOrderDataBean.getValue().getRate().getCompletedRate(), false);
                        barGdzxl.update(b * 360 / 100, workOrderDataBean.getValue().getRate().getTimelyRate(), false);
                    }





                    GDCL_Adapter adapter = new GDCL_Adapter(getActivity(), bean);
                    gdclGrid.setAdapter(adapter);
                    // The scroll is posted so that it runs after the grid has laid out its new
                    // cells, so the page is not left offset when the grid grows.
                    gdclGrid.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, 0);
                        }
                    });
                }
            });
        }

        if (llJyxqdc.getVisibility() == View.VISIBLE) {
            getTotalRevenue();//经营详情
            // Passing null asks the presenter for its default period; the time picker in onClick
            // passes the chosen time.
            getTotalRevenues(null);
        }

    }

    private void getKHTSDGJList() {
        mPresenter.getKHTSDGJList(slideshowview, funcsHomeLayout, smartrefreshlayout);
    }
    private SharedPreferences sp;

    /**
     * Stores the first grid organisation from the response as hexinID, hexinCode and hexinName in
     * the SP_PEOPLE preferences. commit() writes synchronously. A null or empty value list stores
     * nothing, and a network error is ignored.
     */
    private void getHeXinDefaultDk() {
        RequestData.getRequest(Constants.hexingqueryHxGridOrgList, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                HeXinDKBean detailBean = gson.fromJson(response, HeXinDKBean.class);
                if (detailBean == null || detailBean.getValue() == null || detailBean.getValue().size() == 0 || detailBean.getValue().get(0) == null) {
                    return;
                }
                HeXinDKBean.ValueBean bean = detailBean.getValue().get(0);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("hexinID", bean.getId());
                editor.putString("hexinCode", bean.getCode());
                editor.putString("hexinName", bean.getName());
                editor.commit();
            }
        });
    }


    private TextView hexin_everyday_tv;
    private TextView hexin_desired_tv;
    private TextView hexin_abarbeitung_tv;
    private TextView hexin_baoxiu_tv;
    private TextView hexin_linshi_tv;
    private LinearLayout hexin_ll;
    private LinearLayout wy_ll;
    private LinearLayout kf_ll;

    private ImageView iv_right;//右上角扫一扫
    private ImageView mIvEnvelope;
    private TextView mIvEnvelopeUnread;
    private LinearLayout ll_sjl;
    private LinearLayout ly_jr_sjl;
    private LinearLayout ly_jr_qql;


    /**
     * One fresh Bundle per click. Entries that open web pages put the user id and token in the
     * query string. The work-order entries tag the destination with an um_order_type label; the
     * three customer entries also pass KeHuFalg values 0, 1 and 2 to the same activity.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_right:
                readyGo(SimpleScannerActivity.class);
                break;
            case R.id.iv_envelope:
                readyGo(EnvelopeActivity.class);
                break;
            case R.id.ly_jr_sjl:
                bundle.putString("webUrl", Constants.html5Url + "yunying?userToken=" + userToken + "&userId=" + userId + "&type=1");
                readyGo(PaiGongDanDBWebActivity.class, bundle);
                break;
            case R.id.ly_jr_qql:
                bundle.putString("webUrl", Constants.html5Url + "yunying?userToken=" + userToken + "&userId=" + userId + "&type=2");
                readyGo(PaiGongDanDBWebActivity.class, bundle);

                break;
            case R.id.ll_work_paigongdan:
                bundle.putString("um_order_type", "派工单");

                readyGo(SendWorkOrdersActivity.class, bundle);
                break;
            case R.id.ll_work_jiahuaagongdan:
                bundle.putString("um_order_type", "计划工单");

                readyGo(PlanningWorkOrdersActivity.class, bundle);
                break;
            case R.id.ll_work_xunchagongdan:
                bundle.putString("um_order_type", "巡查工单");

                readyGo(CheckWorkOrdersActivity.class, bundle);
                break;
            case R.id.ll_work_polling:
                bundle.putString("um_order_type", "工程巡检");
                bundle.putString("type", "");
                readyGo(PollingListActivity.class, bundle);

                break;
            case R.id.ll_work_tousu:
                bundle.putInt("KeHuFalg", 0);
                bundle.putString("um_order_type", "客户投诉");

                readyGo(KeHuWokrActivity.class, bundle);
                break;
            case R.id.ll_work_baoxiu:
                bundle.putInt("KeHuFalg", 1);
                bundle.putString("um_order_type", "客户服务");

                readyGo(KeHuWokrActivity.class, bundle);
                break;
            case R.id.ll_work_wenxiu:
                bundle.putInt("KeHuFalg", 2);
                bundle.putString("um_order_type", "客户问询");


                readyGo(KeHuWokrActivity.class, bundle);
                break;
            case R.id.ll_work_rectification:
                SatisfactionRectificationListActivity.goTo(getActivity());
                break;

            case R.id.hexin_everyday_ll:
                // Each grid entry adds type "h5" only while isMian is false; the remaining extras
                // are the same in all five entries.
                if (!isMian) {
                    bundle.putString("type", "h5");
                }
                bundle.putInt("KeHuFalg", 0);
                bundle.putString("um_order_type", "客户投诉");
                readyGo(XinHeEveryDayBillActivity.class, bundle);
                break;
            case R.id.hexin_desired_ll:
                if (!isMian) {
                    bundle.putString("type", "h5");
                }
                bundle.putInt("KeHuFalg", 0);
                bundle.putString("um_order_type", "客户投诉");
                readyGo(XinHeDesiredBillActivity.class, bundle);
                break;
            case R.id.hexin_baoxiu_ll:
                bundle.putInt("KeHuFalg", 0);
                if (!isMian) {
                    bundle.putString("type", "h5");
                }
                bundle.putString("um_order_type", "客户投诉");
                readyGo(XinHeBXBillActivity.class, bundle);
                break;
            case R.id.hexin_abarbeitung_ll:
                if (!isMian) {
                    bundle.putString("type", "h5");
                }
                bundle.putInt("KeHuFalg", 0);
                bundle.putString("um_order_type", "客户投诉");
                readyGo(XinHeZGDBillActivity.class, bundle);
                break;
            case R.id.hexin_linshi_ll:
                if (!isMian) {
                    bundle.putString("type", "h5");
                }
                bundle.putInt("KeHuFalg", 0);
                bundle.putString("um_order_type", "客户投诉");
                readyGo(XinHeLSGZBillActivity.class, bundle);
                break;


            case R.id.rl_lookmore:
                UMUtils.onEvent(getActivity(), "operationalRate");
                bundle.putString("webUrl", Constants.html5Url + "yunying?userToken=" + userToken + "&userId=" + userId);
                readyGo(PaiGongDanDBWebActivity.class, bundle);

                break;
            // Both the time label and its icon open the picker; the chosen time reloads the
            // revenue comparison through the presenter.
            case R.id.william_time_tv:
            case R.id.william_time_iv:
                TimePickerUtil.showJyTimePicker(getContext(), william_time_tv, william_time_tv_info, new TimePickerUtil.TimePickerListener() {
                    @Override
                    public void selectListener(String time) {
                        getTotalRevenues(time);
                    }
                });
                break;

            default:
                break;
        }


    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Fills today's income and arrears rates. Each change gets an arrow and a background by sign:
     * -2.5 shows "-2.5%↓", 3 shows "3%↑", and 0 shows "0%→". The spinner stops whatever the code;
     * the pending link is retried only when code is 0 and data exists.
     */
    @Override
    public void getSYYYSJLSuccess(SYYYSJLBean syyysjlBean) {
        smartrefreshlayout.finishRefresh();
        if (syyysjlBean.getCode() == 0) {
            if (syyysjlBean.getData() != null) {
                tvSjl.setText("" + format_nf.format(syyysjlBean.getData().getTodayIncomeRate()));
                tvQql.setText("" + format_nf.format(syyysjlBean.getData().getTodayArrearsRate()));
                String today_a = format_nf.format(syyysjlBean.getData().getTodayIncomeRise());
                String today_as = format_nf.format(syyysjlBean.getData().getTodayArrearsRise());
                if (syyysjlBean.getData().getTodayIncomeRise() < 0) {
                    today_a = (today_a + "%") + "↓";
                    tvSjlBl.setBackgroundColor(Color.parseColor("#FF3F3F"));
                } else if (syyysjlBean.getData().getTodayIncomeRise() > 0) {
                    today_a = (today_a + "%") + "↑";
                    tvSjlBl.setBackgroundColor(Color.parseColor("#7ED321"));
                } else {
                    today_a = "0%" + "→";
                    tvSjlBl.setBackgroundColor(Color.parseColor("#4E5EF0"));
                }


                if (syyysjlBean.getData().getTodayArrearsRise() < 0) {
                    today_as = (today_as + "%") + "↓";
                    tvQqlBl.setBackgroundColor(Color.parseColor("#FF3F3F"));
                } else if (syyysjlBean.getData().getTodayArrearsRise() > 0) {
                    today_as = (today_as + "%") + "↑";
                    tvQqlBl.setBackgroundColor(Color.parseColor("#7ED321"));
                } else {
                    today_as = "0%" + "→";
                    tvQqlBl.setBackgroundColor(Color.parseColor("#4E5EF0"));
                }

                tvSjlBl.setText(today_a);
                tvQqlBl.setText(today_as);

                setFromH5Url();
            }
        }
    }

    /**
     * Zeros the two rates, stops the spinner, and still retries any pending link, so a failed
     * request does not hold it back.
     */
    @Override
    public void getSYYYSJLFailed() {
        tvSjl.setText("0");
        tvQql.setText("0");
        smartrefreshlayout.finishRefresh();
        setFromH5Url();
    }

    /**
     * The null check on smartrefreshlayout lets this callback arrive when the bound view may be
     * missing. Without a value the counters keep their old text and the pending link is not
     * retried.
     */
    @Override
    public void getJHXCPGDNumSuccess(JHXCPGDNumBean jhxcpgdNumBean) {
        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishRefresh();
        }
        if (jhxcpgdNumBean == null || jhxcpgdNumBean.getValue() == null) {
            return;
        }

        setText(tv_pgd_num, jhxcpgdNumBean.getValue().getDispatchOrderCount());
        setText(tv_jhgd_num, jhxcpgdNumBean.getValue().getPlanOrderCount());
        setText(tv_xcgd_num, jhxcpgdNumBean.getValue().getInspectionOrderCount());//巡查工单数量
        setText(tvPollingnum, jhxcpgdNumBean.getValue().getInstructionOrderCount());
        setText(tv_rectification_count, jhxcpgdNumBean.getValue().getSatisfactionQuestionnaireOrderCount());
        setFromH5Url();
    }

    @Override
    public void getJHXCPGDNumFailed() {
        smartrefreshlayout.finishRefresh(); //设置完成刷新 重置为没刷新状态
    }


    @BindView(R.id.isHome)
    LinearLayout isHome;

    /**
     * Each section is shown only when its code appears as a substring of the raw response, so any
     * code that occurs inside a longer code or text also matches. The presenter then builds the
     * menu buttons. The quick-office data loads only if workll2 is still visible; otherwise the
     * function grid is built empty. The response is also passed to TabActivity.
     */
    @Override
    public void getCurrentUserMenuSuccess(String response) {
        MenuListBean menuListBean = JSON.parseObject(response, MenuListBean.class);
        int index = 0;
        if (response.indexOf("sjlck") != -1) {
            ll_sjl.setVisibility(View.VISIBLE);
        } else {
            index++;
            ll_sjl.setVisibility(View.GONE);
        }
        if (response.indexOf("cygn") != -1) {//只有常用功能菜单 才展示快捷办公
            isDefaultShow = true;
            workll2.setVisibility(View.VISIBLE);
        } else {
            index++;
            isDefaultShow = false;

            // Without cygn, the quick-office block stays in its current state when any of the four
            // grid codes is present, and is hidden only when all four are absent.
            if (!response.contains("hxgdjd") && !response.contains("hxyclydj") && !response.contains("hxlsgzdj") && !response.contains("hxcjgd")) {
                workll2.setVisibility(View.GONE);
            }

        }

        if (response.indexOf("dclgdck") != -1 || response.indexOf("hxclgd") != -1) {//只有待办菜单 才展示代办处理
            workll1.setVisibility(View.VISIBLE);
        } else {
            index++;
            workll1.setVisibility(View.GONE);
        }

        // With hxclgd the grid block shows, and the property and customer-service blocks show only
        // when dclgdck is also present.
        if (response.indexOf("hxclgd") != -1) {//只有hxclgd菜单 才展示享和
            hexin_ll.setVisibility(View.VISIBLE);
            wy_ll.setVisibility(View.GONE);
            kf_ll.setVisibility(View.GONE);
            if (response.indexOf("dclgdck") != -1) {//只有待办菜单 才展示客服
                wy_ll.setVisibility(View.VISIBLE);
                kf_ll.setVisibility(View.VISIBLE);
            }
        } else {
            index++;
            hexin_ll.setVisibility(View.GONE);
        }

        if (response.indexOf("gdclqkzl") != -1) {//只有 工单处理 才展示数据
            llWorkorderHandle.setVisibility(View.VISIBLE);
        } else {
            index++;
            llWorkorderHandle.setVisibility(View.GONE);
        }

        if (response.indexOf("khmyd") != -1) {//只有客户满意度 才展示数据
            llMyd.setVisibility(View.VISIBLE);
        } else {
            index++;
            llMyd.setVisibility(View.GONE);
        }


        if (response.indexOf("jyxqdc") != -1) {//只有经营详情大盘 才展示数据
            llJyxqdc.setVisibility(View.VISIBLE);
        } else {
            index++;
            llJyxqdc.setVisibility(View.GONE);
        }


        mPresenter.setMenuButton(workll2, response, (MVPBaseActivity) getActivity(), funcsHomeLayout, menuListBean, userId, userAccount);

        if (workll2.getVisibility() == View.VISIBLE) {
            getKHTSDGJList();//获取快捷办公数据
        } else {
            funcsHomeLayout.build();
        }
        TabActivity tabActivity = (TabActivity) getActivity();
        tabActivity.setUserMenu(response);
    }

    /**
     * Without a menu, the scan icon and the isHome block are hidden, so an unknown role sees
     * neither.
     */
    @Override
    public void getCurrentUserMenuFailed() {
        iv_right.setVisibility(View.GONE);
        isHome.setVisibility(View.GONE);
    }

    @Override
    public void showKeHuTouSuCount(int count) {
        tv_kehutousu_count.setText(String.valueOf(count));
    }

    /**
     * The third and fourth arguments are placed crosswise: act3 goes to the baoxiu counter and
     * act4 to the abarbeitung counter.
     */
    @Override
    public void showHeXin(int act1, int act2, int act3, int act4, int act5) {
        hexin_everyday_tv.setText(String.valueOf(act1));
        hexin_desired_tv.setText(String.valueOf(act2));
        hexin_abarbeitung_tv.setText(String.valueOf(act4));
        hexin_baoxiu_tv.setText(String.valueOf(act3));
        hexin_linshi_tv.setText(String.valueOf(act5));
    }

    @Override
    public void showKeHuBaoXiuCount(int count) {
        tv_kehubaoxiu_count.setText(String.valueOf(count));
    }

    @Override
    public void showKeHuWenXunCount(int count) {
        tv_kehuwenxun_count.setText(String.valueOf(count));
    }

    /**
     * Unread badge for the envelope icon: any positive number is shown as text, and zero or a
     * negative number hides the badge.
     */
    public void setNum(int num) {
        if (num > 0) {
            mIvEnvelopeUnread.setVisibility(View.VISIBLE);
            mIvEnvelopeUnread.setText("" + num);
        } else {
            mIvEnvelopeUnread.setVisibility(View.GONE);
        }
    }


    /**
     * Each time the fragment becomes visible to the user, initData(false) reloads the counts (and
     * may show the envelope dialog again) and getNDFL reloads the visible sections.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        initData(false);
        getNDFL();

    }


    //-----------------------------------------------------------------------------------------------------

    @BindView(R.id.ll_myd)
    LinearLayout llMyd;

    @BindView(R.id.ll_jyxqdc)
    LinearLayout llJyxqdc;

    /**
     * The ll_myd and ll_jyxqdc ids are bound here but have no case, so taps on them do nothing.
     * The other ids log an analytics event tagged with the user's name where it is passed, then
     * open the matching web page with the token.
     */
    @OnClick({R.id.rl_workorder_handle, R.id.rl_more_myd, R.id.rl_jyxqdc_handle, R.id.new_watch, R.id.ll_myd,
            R.id.ll_jyxqdc, R.id.ll_workorder_handle})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        String userName = MyApplication.get().userName();
        switch (view.getId()) {
            case R.id.new_watch:
            case R.id.rl_jyxqdc_handle://经营详情大盘
                UMUtils.onEventObject(getActivity(), "businessDetail", UMUtils.createMap("account", userName));
                bundle.putString("webUrl", Constants.businessDetailsInsight + "userToken=" + MyApplication.get().userToken() + "#/detail");
                readyGo(PaiGongDanDBWebActivity.class, bundle);
                break;
            case R.id.ll_workorder_handle://工单处理详情
            case R.id.rl_workorder_handle:
                UMUtils.onEvent(getActivity(), "workOrderDetail");
                bundle.putString("webUrl", Constants.html5Url + "orderOverview?userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken());
                readyGo(PaiGongDanDBWebActivity.class, bundle);
                break;

            case R.id.rl_more_myd:
                UMUtils.onEventObject(getActivity(), "customerSatisfaction", UMUtils.createMap("account", userName));
                bundle.putString("webUrl", Constants.html5Url + "csat?userToken=" + MyApplication.get().userToken() + "&userId=" + MyApplication.get().userId());
                readyGo(PaiGongDanDBWebActivity.class, bundle);
                break;
        }
    }


    /**
     * Only under TabActivity: storage permissions are requested when the host's token flag is set;
     * otherwise the given message is shown.
     */
    private void QX_YC(String string) {
        if (getActivity() instanceof TabActivity) {
            if (((TabActivity) getActivity()).isCheckinTokenVaild) {
                verifyPermissions();
            } else {
                ToastUtil.show(string);
            }
        }
    }

    public void verifyPermissions() {
        requestPermissions(TabActivity.PERMISSIONS_STORAGE, 0);
    }

    /**
     * Request code 0 matches verifyPermissions. The first denied permission shows its name in a
     * toast and stops. When nothing is denied, the map activity opens with flag 0, and that
     * includes an empty result array.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(getActivity(), TabActivity.PERMISSIONS_STORAGE[i] + "权限未开启", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            Intent intent = new Intent(getActivity(), WYMapGPSActivity.class);
            intent.putExtra("flag", 0);
            startActivity(intent);

        }
    }

    /**
     * Builds the twelve-month strip. It steps back from one to twelve months, then reverses the
     * list so the oldest month is first and the previous month is last. For example, in March the
     * strip runs from March of last year to February, and February is marked selected. It also
     * sets up rvMydContent, so calling it again would add a second spacing decoration to both
     * lists.
     */
    private void getMyd_Time() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);
        Date dq = calendar.getTime();
        String dqs = formatter.format(dq);

        // The satisfaction query starts on the previous month, matching the entry marked below.
        mon = dqs;

        ArrayList<Myd_TimeBean> mydTimeBeans = new ArrayList<>();
        ArrayList<Myd_TimeBean> myd_timeBeans2 = new ArrayList<>();
        SimpleDateFormat format_year = new SimpleDateFormat("yyyy");
        SimpleDateFormat format_month = new SimpleDateFormat("M");
        Date m;
        String month;
        String year;
        int yue = 0;
        for (int i = 1; i <= 12; i++) {
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, -i);
            m = calendar.getTime();
            year = format_year.format(m);
            month = format_month.format(m);
            mydTimeBeans.add(new Myd_TimeBean(year, month, false));
            if (i == 1) {
                yue = Integer.parseInt(format_month.format(m));
            }

        }
        for (int i = mydTimeBeans.size() - 1; i >= 0; i--) {
            // Only the month number is compared; the twelve consecutive months have distinct
            // numbers, so exactly one entry, the previous month, is marked.
            if (mydTimeBeans.get(i).getMonth().equals(yue + "")) {
                myd_timeBeans2.add(new Myd_TimeBean(mydTimeBeans.get(i).getYear(), mydTimeBeans.get(i).getMonth(), true));
            } else {
                myd_timeBeans2.add(mydTimeBeans.get(i));
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(layoutManager.HORIZONTAL);
        rvMydTime.setLayoutManager(layoutManager);
        Myd_Time_Adapter mydTimeAdapter = new Myd_Time_Adapter(getActivity(), myd_timeBeans2);
        rvMydTime.addItemDecoration(new SpaceItemDecoration(15));//设置时间间距
        rvMydTime.setAdapter(mydTimeAdapter);

        mydTimeAdapter.addRecycleItemListener(WorkFragment2.this);

        // The scroll is posted so it runs after the first layout, bringing the newest month into
        // view.
        rvMydTime.post(new Runnable() {
            @Override
            public void run() {
                rvMydTime.smoothScrollToPosition(myd_timeBeans2.size() - 1);
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(layoutManager2.HORIZONTAL);
        rvMydContent.setLayoutManager(layoutManager2);
        rvMydContent.addItemDecoration(new SpaceItemDecoration(20));


    }

    /**
     * Parsing and reformatting with "yyyy-MM" pads a one-digit month to two digits before it
     * becomes mon. If the text does not parse, the error is printed and mon and the charts stay as
     * they were.
     */
    @Override
    public void OnRecycleItemClick(View v, String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date date;
        try {
            date = format.parse(time);
            mon = format.format(date);
            getKH_MYD();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds mSpace pixels on each side of every item, so adjacent items end up 2*mSpace apart; for
     * example 15 gives a 30-pixel gap.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;

            parent.getChildAdapterPosition(view);
        }
    }


    /**
     * Fills the revenue, expense and profit figures for the year to date against budget. Each
     * ratio is actual/budget, divided to four places with rounding mode 4 (half-up). An exception
     * thrown in the success consumer, such as a missing field, is routed by RxJava to the error
     * consumer, which zeros the main figures.
     */
    private void getTotalRevenue() {

        ((MyApplication) getActivity().getApplication()).getCommonApi()
                .getTotalRevenue(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeRevenueBean>() {
                    @Override
                    public void accept(HomeRevenueBean bean) throws Exception {
                        tvJydcSj.setText(bean.getValue().getNavYear().getIndex1().toString());
                        tvJydcYs.setText(bean.getValue().getBudget().getIndex1().toString());
                        tvJydcCsj.setText(bean.getValue().getNavYear().getIndex2().toString());
                        tvJydcCys.setText(bean.getValue().getBudget().getIndex2().toString());
                        tvLrdcLr.setText(bean.getValue().getNavYear().getIndexAll().toString());//总数利润

                        DecimalFormat df = new DecimalFormat("#.00");
                        tv_j_lr.setText(bean.getValue().getNavYear().getIndexAll().toString());
                        BigDecimal mIndex1 = new BigDecimal(0);//当前收入
                        BigDecimal mIndex2 = new BigDecimal(0);//当前支出
                        if (bean.getValue().getNavYear().getIndex1() != null) {
                            mIndex1 = bean.getValue().getNavYear().getIndex1();
                        }


                        if (bean.getValue().getNavYear().getIndex2() != null) {
                            mIndex2 = bean.getValue().getNavYear().getIndex2();
                        }
                        // Current profit is shown as income minus expense, with a missing side
                        // counted as zero: 1200 and 450 give 750.
                        BigDecimal subtract = mIndex1.subtract(mIndex2);
                        tv_m_lr.setText(subtract.toString());


                        String srlIndex1 = bean.getValue().getBudget().getIndex1().toString(); //预算总收入

                        // The budget string is compared against the zero spellings because
                        // BigDecimal division by zero throws. Example: actual 750 and budget 1000
                        // give 0.7500, which shows as "75.00%".
                        if (srlIndex1 != null && !srlIndex1.equals("") && !srlIndex1.equals("0") && !srlIndex1.equals("0.0") && !srlIndex1.equals("0.00") && !srlIndex1.equals("0.000")) {
                            //存在不是零
                            shouRuLv = bean.getValue().getNavYear().getIndex1().divide(bean.getValue().getBudget().getIndex1(), 4, 4).doubleValue();
                            if (shouRuLv == 0) {
                                srdcLv.setText("0%");
                            } else {
                                srdcLv.setText(df.format((shouRuLv) * 100) + "%");
                            }
                        } else {
                            //零（预算总收入为零）
                            shouRuLv = new Double("0");
                            srdcLv.setText("0%");
                        }

                        String zclIndex1 = bean.getValue().getBudget().getIndex2().toString(); //预算总支出
                        // Same guard for the expense budget; the rate text here has no percent
                        // sign.
                        if (zclIndex1 != null && !zclIndex1.equals("") && !zclIndex1.equals("0") && !zclIndex1.equals("0.0") && !zclIndex1.equals("0.00") && !zclIndex1.equals("0.000")) {
                            //存在不是零
                            zhiChuLv = bean.getValue().getNavYear().getIndex2().divide(bean.getValue().getBudget().getIndex2(), 4, 4).doubleValue();
                            if (zhiChuLv == 0) {
                                zczxLv.setText("0.00");
                            } else {
                                zczxLv.setText(df.format(zhiChuLv * 100));
                            }

                        } else {
                            //零（预算总支出为零）
                            zhiChuLv = new Double("0");
                            zczxLv.setText("0.00");
                        }

                        String lllIndex1 = bean.getValue().getBudget().getIndexAll().toString(); //预算总利润
                        if (lllIndex1 != null && !lllIndex1.equals("") && !lllIndex1.equals("0") && !lllIndex1.equals("0.0") && !lllIndex1.equals("0.00") && !lllIndex1.equals("0.000")) {
                            //存在不是零
                            liRunLv = bean.getValue().getNavYear().getIndexAll().divide(bean.getValue().getBudget().getIndexAll(), 4, 4).doubleValue();
                            if (liRunLv == 0) {
                                lrdcLv.setText("0.00");
                            } else {
                                lrdcLv.setText(df.format(liRunLv * 100));
                            }

                        } else {
                            //零（预算总利润为零）
                            liRunLv = new Double("0");
                            lrdcLv.setText("0.00");
                        }

                        // The stored ratios are scaled to percent for the bars, and intValue drops
                        // the fraction: 0.7563 becomes 75.63 and then progress 75.
                        shouRuLv = shouRuLv * 100;
                        srdcPb.setProgress(shouRuLv.intValue());

                        zhiChuLv = zhiChuLv * 100;
                        zczxPb.setProgress(zhiChuLv.intValue());

                        liRunLv = liRunLv * 100;
                        m_lrdc_bar.setProgress(liRunLv.intValue());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        srdcLv.setText("0%");
                        srdcPb.setProgress(0);

                        tvJydcYs.setText("0");
                        tvJydcSj.setText("0");
                        zczxLv.setText("0");
                        zczxPb.setProgress(0);

                        tvJydcCys.setText("0");
                        tvJydcCsj.setText("0");
                        tvLrdcLr.setText("0");
                    }
                });
    }

    /**
     * The presenter fills the comparison chart, the period labels, the six progress bars, the
     * three arrow-background-number groups and the six side figures. A null time leaves the period
     * choice to the presenter.
     */
    private void getTotalRevenues(String time) {
        mPresenter.getTotalRevenues(time, getActivity(), chart1, william_time_tv, william_time_tv_info, before_time, current_time, pb_sr_1, pb_sr_2, pb_zc_1, pb_zc_2, pb_ly_1, pb_ly_2, text_sr_arrow, text_sr_bg, text_sr_num, text_zc_arrow, text_zc_bg, text_zc_num, text_lr_arrow, text_lr_bg, text_lr_num, left_num1, left_num2, left_num3, left_num4, left_num5, left_num6);
    }
}
