/*
 * Drives a staff work-bench screen: it reads the stored user id and token, asks the presenter for
 * the user's menu, and shows or hides six panels according to which permission codes appear in
 * that menu response. It also loads the user's organisation nodes, sorts them by grade, and
 * collects region, project and plot ids and project codes into field lists that getNDFL later
 * sends in its requests. getNDFL then requests rate, satisfaction, work-order and finance data
 * only for the panels that are visible. Pull-to-refresh and onUserVisible rerun initData and
 * getNDFL, and the presenter callbacks fill the views and stop the refresh spinner.
 */
package com.example.shimaostaff.work;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreateWorkListsActivity;
import com.example.shimaostaff.activity.GrabSheetActivity;
import com.example.shimaostaff.bean.JHXCPGDNumBean;
import com.example.shimaostaff.bean.JYDCBean;
import com.example.shimaostaff.bean.KHMYDBean;
import com.example.shimaostaff.bean.SYYYSJLBean;
import com.example.shimaostaff.bean.WorkOrderDataBean;
import com.example.shimaostaff.bean.XMIDBean;
import com.example.shimaostaff.checkworkorders.CheckWorkOrdersActivity;
import com.example.shimaostaff.kehuwokr.KeHuWokrActivity;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.planningworkorders.PlanningWorkOrdersActivity;
import com.example.shimaostaff.sendworkorders.SendWorkOrdersActivity;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.view.AbScrollView;
import com.example.shimaostaff.view.AlertDialog;
import com.example.shimaostaff.view.Chart_View;
import com.example.shimaostaff.view.CircleProgressBar;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.view.SimpleScannerActivity;
import com.example.shimaostaff.view.SlideShowView;
import com.example.shimaostaff.view.View_PieChart;
import com.example.shimaostaff.worklists.WorkListsActivity;
import com.example.shimaostaff.worklook.WorkLookActivity;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

/**
 * Acts as the view half of the work contract: the presenter calls back into the get…Success,
 * get…Failed and show… methods, while several requests are sent directly through RequestData and
 * handled in anonymous callbacks that write straight into the bound views.
 */
public class WorkFragment extends MVPBaseFragment<WorkContract.View, WorkPresenter>
        implements WorkContract.View, View.OnClickListener, AdapterView.OnItemSelectedListener{
    @BindView(R.id.slideshowview)
    SlideShowView slideshowview;
    @BindView(R.id.gongneng_ll)
    LinearLayout gongnengLl;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.scroll_view)
    AbScrollView scrollView;

    private LinearLayout ll_work_gongdanliebiao;
    private LinearLayout ll_work_ls;
    @BindView(R.id.ll_work_qiangdan)
    LinearLayout llWorkQiangdan;
    /**
     * Function codes passed to the slide-show header. onCreateView fills all six, and
     * getCurrentUserMenuSuccess removes the ones the user lacks before handing the list to
     * slideshowview.
     */
    private List<String> functionList = new ArrayList<>();

    private TextView tv_pgd_num;
    private TextView tv_jhgd_num;
    private TextView tv_xcgd_num;
    private TextView tv_kehutousu_count;
    private TextView tv_kehubaoxiu_count;
    private TextView tv_kehuwenxun_count;
    private TextView tv_block;
    private ImageView iv_right;
    private SharedPreferences sp;
    private String userId;
    private String userToken;

    @BindView(R.id.view_piechart)
    View_PieChart viewPiechart;
    @BindView(R.id.isHome)
    LinearLayout isHome;
    @BindView(R.id.ll_workorder_handle)
    LinearLayout llWorkorderHandle;
    @BindView(R.id.ll_myd)
    LinearLayout llMyd;
    @BindView(R.id.ll_jyxqdc)
    LinearLayout llJyxqdc;
    @BindView(R.id.rl_jyxqdc_handle)
    RelativeLayout rlJyxqdcHandle;
    @BindView(R.id.rl_more_myd)
    RelativeLayout rlMoreMyd;
    @BindView(R.id.qiangdan_tv_red)
    TextView qiangdanTvRed;
    private LinearLayout ll_sjl;
    @BindView(R.id.circleProgressBar1)
    CircleProgressBar circleProgressBar1;
    @BindView(R.id.circleProgressBar2)
    CircleProgressBar circleProgressBar2;
    @BindView(R.id.view_chart)
    Chart_View viewChart;
    @BindView(R.id.zz_name)
    TextView zzName;
    @BindView(R.id.myd_name)
    TextView mydName;
    @BindView(R.id.gdcl_zl)
    TextView gdclZl;
    @BindView(R.id.gdcl_name)
    TextView gdclName;
    @BindView(R.id.jyxq_name)
    TextView jyxqName;
    /**
     * Whole numbers with grouping separators, for example 12345 becomes "12,345" and 20 stays
     * "20".
     */
    public static DecimalFormat format = new DecimalFormat(",##0");
    /**
     * Two fixed decimals with grouping, for example 1234.5 becomes "1,234.50" and 0 becomes
     * "0.00".
     */
    public static DecimalFormat format_2xs = new DecimalFormat(",##0.00");
    @BindView(R.id.circle_jywcl)
    CircleProgressBar circleJywcl;
    @BindView(R.id.tv_jydc_ys)
    TextView tvJydcYs;
    @BindView(R.id.tv_jydc_sj)
    TextView tvJydcSj;
    @BindView(R.id.circle_jycbl)
    CircleProgressBar circleJycbl;
    @BindView(R.id.tv_jydc_cys)
    TextView tvJydcCys;
    @BindView(R.id.tv_jydc_csj)
    TextView tvJydcCsj;
    @BindView(R.id.workll_1)
    LinearLayout workll1;
    @BindView(R.id.workll_2)
    LinearLayout workll2;
    private String renzhengToken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Identity comes from the private SP_PEOPLE preferences. Missing keys give empty strings,
        // so later requests and the push alias still run, just with empty values.
        sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        userToken = sp.getString("UserToken", "");
        View rootView = inflater.inflate(R.layout.fragment_worktai, container, false);
        ButterKnife.bind(this, rootView);
        // The four organisation-name labels start hidden. getXMIDList makes some of them visible
        // only when the organisation data narrows to a single node.
        zzName.setVisibility(View.GONE);
        mydName.setVisibility(View.GONE);
        gdclName.setVisibility(View.GONE);
        jyxqName.setVisibility(View.GONE);
        // Starts the page scrolled to the top. The work-order callbacks reset the scroll again
        // after the pie chart is filled.
        scrollView.scrollTo(0,0);
        // init must run before the calls below, because it looks up ll_sjl and the counter views
        // that initData, getNDFL and the callbacks write to.
        init(rootView);
        // Clearing first keeps the list at exactly these six codes even if the view is created
        // again on the same fragment instance.
        functionList.clear();
        functionList.add("qd");
        functionList.add("gdlb");
        functionList.add("cjgd");
        functionList.add("sp");
        functionList.add("gzyl");
        functionList.add("smcl");
        // The push alias is derived from userId, so it depends on the preferences read above.
        setAlias();
        getXMIDList();
        initData();
        return rootView;
    }

    private void getXMIDList() {
        // Fetches the organisation nodes for the current user. An error is ignored, which leaves
        // the id lists empty, leaves the name labels hidden and skips getNDFL.
        RequestData.getRequest(Constants.UrlgetxmID + "/" + MyApplication.get().userId(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                // Parses the body into a list of nodes, using fastjson with the generic list type
                // taken from a Gson TypeToken.
                ArrayList<XMIDBean> xmidBean = (ArrayList<XMIDBean>) JSON.parseObject(response, new TypeToken<ArrayList<XMIDBean>>() {
                }.getType());
                ArrayList<String> parentId_list = new ArrayList<>();
                ArrayList<XMIDBean> yy_list = new ArrayList<>();
                ArrayList<XMIDBean> ZB_List = new ArrayList<>();
                ArrayList<XMIDBean> QY_List = new ArrayList<>();
                ArrayList<XMIDBean> CQ_List = new ArrayList<>();
                ArrayList<XMIDBean> XM_List = new ArrayList<>();
                ArrayList<XMIDBean> DK_List = new ArrayList<>();
                for (int i = 0; i < xmidBean.size(); i++) {
                    // Concatenating with "" turns a null disabled flag or grade into the text
                    // "null" instead of throwing, so the switch below never receives null.
                    String disabked = xmidBean.get(i).getDisabled() + "";
                    String grade = xmidBean.get(i).getGrade() + "";
                    int gradeIndex;
                    // Maps each grade string to a level from 0 to 4. Any other grade becomes -1,
                    // which no case below matches, so that node is ignored.
                    switch (grade) {
                        case "ORG_ZongBu":
                            gradeIndex = 0;
                            break;
                        case "ORG_QuYu":
                            gradeIndex = 1;
                            break;
                        case "ORG_ChengQu":
                            gradeIndex = 2;
                            break;
                        case "ORG_XiangMu":
                            gradeIndex = 3;
                            break;
                        case "ORG_DiKuai":
                            gradeIndex = 4;
                            break;
                        default:
                            gradeIndex = -1;
                            break;
                    }
                    switch (gradeIndex) {
                        // Every node is kept in the raw list for its grade. For regions, projects
                        // and plots, only nodes whose disabled value is "1" also go into the field
                        // lists that getNDFL uses.
                        case 0://总部
                            ZB_List.add(xmidBean.get(i));
                            if (ZBfalg = false) {
                                jydc_ZongBu_id.add(xmidBean.get(i).getId());
                                String zzName = xmidBean.get(i).getName();
                                ZBfalg = true;
                            }
                            break;
                        case 1://区域
                            QY_List.add(xmidBean.get(i));
                            if (disabked.equals("1")) {
                                // Regions with disabled "1" feed both QYList, used for mydName,
                                // and QUYU_id.
                                QYList.add(xmidBean.get(i));
                                QUYU_id.add(xmidBean.get(i).getId());
                            }
                            if (QYfalg = false) {
                                jydc_QUYU_id.add(xmidBean.get(i).getId());
                                String qyname = xmidBean.get(i).getName();
                                QYfalg = true;
                            }
                            break;
                        case 2://城区
                            CQ_List.add(xmidBean.get(i));
                            if (ZBfalg = false) {
                                jydc_ChengQu_id.add(xmidBean.get(i).getId());
                                String cqname = xmidBean.get(i).getName();
                                ZBfalg = true;
                            }
                            break;
                        case 3://项目
                            XM_List.add(xmidBean.get(i));
                            if (disabked.equals("1")) {
                                // Projects with disabled "1" contribute their id, their code and
                                // the node itself. The codes become the orgCodes sent for the rate
                                // panel.
                                xmid.add(xmidBean.get(i).getId());
                                XiangMu_code.add(xmidBean.get(i).getCode());
                                XMList.add(xmidBean.get(i));
                            }
                            if (XMfalg = false) {
                                jydc_XiangMu_id.add(xmidBean.get(i).getId());
                                String xmname = xmidBean.get(i).getName();
                                XMfalg = true;
                            }
                            break;
                        case 4://地块
                            DK_List.add(xmidBean.get(i));
                            if (disabked.equals("1")) {
                                // Plots with disabled "1" contribute their id to DiKuai_id, which
                                // is the org list for the work-order and finance requests. Their
                                // parent ids are collected so the owning projects can be found
                                // below.
                                DiKuai_id.add(xmidBean.get(i).getId());
                                parentId_list.add(xmidBean.get(i).getParentId());
                                DKList.add(xmidBean.get(i));
                            }
                            if (DKfalg = false) {
                                jydc_DiKuai_id.add(xmidBean.get(i).getId());
                                String dkname = xmidBean.get(i).getName();
                                DKfalg = true;
                            }
                            break;
                    }
                }
                // Finds each project that is the parent of a selected plot and whose own disabled
                // value is not "1". A project is added once for every matching plot, so two plots
                // under one project add it twice.
                for (int i = 0; i < XM_List.size(); i++) {
                    for (int a = 0; a < parentId_list.size(); a++) {
                        if (XM_List.get(i).getId().equals(parentId_list.get(a)) && !"1".equals(XM_List.get(i).getDisabled())) {
                            yy_list.add(XM_List.get(i));
                        }
                    }
                }
                ArrayList<XMIDBean> yy_list2 = new ArrayList<>();
                yy_list2.addAll(yy_list);
                // zzName is shown only when exactly one region exists. It shows that region's name
                // if the region's disabled value is "1". Otherwise it shows the single derived
                // parent project, and only when there is exactly one.
                if (QY_List.size() == 1) {
                    if ("1".equals(QY_List.get(0).getDisabled())) {
                        zzName.setVisibility(View.VISIBLE);
                        zzName.setText(QY_List.get(0).getName());
                    } else {
                        if (yy_list2.size() == 1) {
                            zzName.setVisibility(View.VISIBLE);
                            zzName.setText(yy_list2.get(0).getName());
                        }
                    }
                }
                // Appends the derived parent projects' codes to the orgCodes list, after the codes
                // of projects selected directly.
                for (int i = 0; i < yy_list2.size(); i++) {
                    XiangMu_code.add(yy_list2.get(i).getCode());
                }
                // The label text follows a fixed priority: a single selected region wins, then a
                // single project, then a single plot. In every branch the label stays hidden.
                if (QYList.size() == 1) {
                    mydName.setVisibility(View.GONE);
                    mydName.setText(QYList.get(0).getName());
                } else if (XMList.size() == 1) {
                    mydName.setVisibility(View.GONE);
                    mydName.setText(XMList.get(0).getName());
                } else if (DKList.size() == 1) {
                    mydName.setVisibility(View.GONE);
                    mydName.setText(DKList.get(0).getName());
                }
                // gdclName and jyxqName share one cascade over the raw grade lists. Each level is
                // checked only when the level above has exactly one node without disabled "1", so
                // both labels stay hidden unless each level down to the matching one has exactly
                // one node.
                if (QY_List.size() == 1) {
                    if ("1".equals(QY_List.get(0).getDisabled())) {
                        gdclName.setVisibility(View.VISIBLE);
                        gdclName.setText(QY_List.get(0).getName());
                        jyxqName.setVisibility(View.VISIBLE);
                        jyxqName.setText(QY_List.get(0).getName());
                    } else {
                        if (XM_List.size() == 1) {
                            if ("1".equals(XM_List.get(0).getDisabled())) {
                                gdclName.setVisibility(View.VISIBLE);
                                gdclName.setText(XM_List.get(0).getName());
                                jyxqName.setVisibility(View.VISIBLE);
                                jyxqName.setText(XM_List.get(0).getName());
                            } else {
                                if (DK_List.size() == 1) {
                                    if ("1".equals(DK_List.get(0).getDisabled())) {
                                        gdclName.setVisibility(View.VISIBLE);
                                        gdclName.setText(DK_List.get(0).getName());
                                        jyxqName.setVisibility(View.VISIBLE);
                                        jyxqName.setText(DK_List.get(0).getName());
                                    }
                                }
                            }
                        }
                    }
                }
                // The panel requests run only after the id and code lists above are complete,
                // because getNDFL reads those fields into its request bodies.
                getNDFL();
            }
        });
    }

    /**
     * Each counter request depends on its panel being visible. getCurrentUserMenuSuccess sets that
     * visibility, so calls made before the menu arrives follow the layout's initial state.
     */
    private void initData() {
        if (workll1.getVisibility() == View.VISIBLE) {
            mPresenter.getJHXCPGDNum(userToken, "");
            mPresenter.fetchCount();
        }
        if (workll2.getVisibility() == View.VISIBLE) {
            getKHTSDGJList(1, 20);
        }
    }

    private void setAlias() {
        // Hyphens are stripped from the user id before it is registered as the JPush alias, with
        // sequence number 1.
        String userId1 = userId.replace("-", "");
        JPushInterface.setAlias(getContext(), 1, userId1);
    }

    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
    Date date = new Date(System.currentTimeMillis());
    /**
     * The lists below are filled by getXMIDList and read by getNDFL. No shown code clears them, so
     * each getXMIDList response adds to what is already there.
     */
    ArrayList<String> xmid = new ArrayList<String>();
    ArrayList<String> QUYU_id = new ArrayList<String>();
    ArrayList<String> XiangMu_code = new ArrayList<String>();
    ArrayList<String> DiKuai_id = new ArrayList<String>();
    ArrayList<XMIDBean> QYList = new ArrayList<>();
    ArrayList<XMIDBean> XMList = new ArrayList<>();
    ArrayList<XMIDBean> DKList = new ArrayList<>();
    private boolean ZBfalg = false;
    private boolean QYfalg = false;
    private boolean CQfalg = false;
    private boolean XMfalg = false;
    private boolean DKfalg = false;
    ArrayList<String> jydc_ZongBu_id = new ArrayList<String>();
    ArrayList<String> jydc_QUYU_id = new ArrayList<String>();
    ArrayList<String> jydc_ChengQu_id = new ArrayList<String>();
    ArrayList<String> jydc_XiangMu_id = new ArrayList<String>();
    ArrayList<String> jydc_DiKuai_id = new ArrayList<String>();

    /**
     * Sends up to four requests, one for each visible panel. Each is independent, so a failure in
     * one only resets that panel's views.
     */
    private void getNDFL() {
        if (ll_sjl.getVisibility() == View.VISIBLE) {
            JSONObject jsonObject = new JSONObject();
            // The rate request body is {"orgCodes": [...]} built from XiangMu_code. The presenter
            // answers through getSYYYSJLSuccess or getSYYYSJLFailed.
            jsonObject.put("orgCodes", XiangMu_code);
            mPresenter.getSYYYSJL(jsonObject.toString(), renzhengToken);
        }
        Calendar calendar = Calendar.getInstance();
        if (llMyd.getVisibility() == View.VISIBLE) {
            // Queries the previous calendar month. Calendar.add rolls the year back when needed,
            // so running in January asks for December of the prior year.
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, -1);
            Date lastMonthDate = calendar.getTime();
            String mon = formatter.format(lastMonthDate);
            String url = "user-center/api/Satisfaction/v1/satisfaction/getAllSatisfactionNoAuth?time=" + mon;
            RequestData.getRequest(Consts.commonBaseUrl + url, new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the chart is still drawn with a null list for the same month
                    // label.
                    viewChart.showBarChartAlong(null, mon);
                }

                @Override
                public void onResponse(String response) {
                    ArrayList<KHMYDBean> khmydBean = (ArrayList<KHMYDBean>) JSON.parseObject(response, new TypeToken<ArrayList<KHMYDBean>>() {
                    }.getType());
                    viewChart.showBarChartAlong(khmydBean, mon);
                }
            });
        }
        if (llWorkorderHandle.getVisibility() == View.VISIBLE) {
            Calendar c = Calendar.getInstance();
            JSONObject jsonObject1 = new JSONObject();
            // Calendar.MONTH is zero-based, so adding 1 sends 1 to 12. The year and month are sent
            // as strings together with the plot ids.
            jsonObject1.put("orgIds", DiKuai_id);
            jsonObject1.put("year", c.get(c.YEAR) + "");
            jsonObject1.put("month", (c.get(c.MONTH) + 1) + "");
            RequestData.getRequest(jsonObject1.toString(), Constants.UrlxcgdWorkOrderData, new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failure shows a total of "0" and draws the pie chart with no data.
                    gdclZl.setText("0");
                    viewPiechart.showPieChart(null, 0);
                    scrollView.scrollTo(0, 0);
                }

                @Override
                public void onResponse(String response) {
                    WorkOrderDataBean workOrderDataBean = JSON.parseObject(response, WorkOrderDataBean.class);
                    // The total is the sum of every slice's count, for example 3, 5 and 12 give
                    // 20, shown as "20". The same total is passed to the pie chart with the
                    // slices.
                    ArrayList<WorkOrderDataBean.ValueBean.WorkOrderBean> bean = (ArrayList<WorkOrderDataBean.ValueBean.WorkOrderBean>) workOrderDataBean.getValue().getWorkOrder();
                    int num = 0;
                    for (int a = 0; a < bean.size(); a++) {
                        num += bean.get(a).getCount();
                    }
                    String str_num = format.format(num);
                    gdclZl.setText(str_num);
                    viewPiechart.showPieChart(bean, num);
                    // Posting to pieList's queue delays the scroll reset until that view handles
                    // its pending work, so the reset happens after the chart content has changed
                    // height.
                    viewPiechart.pieList.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, 0);
                        }
                    });
                }
            });
        }
        if (llJyxqdc.getVisibility() == View.VISIBLE) {
            JSONObject jsonObject2 = new JSONObject();
            // The finance request sends type 3 with the plot ids under massifIds. On failure both
            // rings go back to 0 degrees and "0%", and all four amounts show "0".
            jsonObject2.put("type", 3);
            jsonObject2.put("massifIds", DiKuai_id);
            RequestData.getRequest(jsonObject2.toJSONString(), Consts.commonBaseUrl + "finance-allocate/financeallocate-api/v1/financeDetailDay/app/allocation", new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    circleJywcl.update(0, "0%", true);
                    tvJydcYs.setText("0");
                    tvJydcSj.setText("0");
                    circleJycbl.update(0, "0%", true);
                    tvJydcCys.setText("0");
                    tvJydcCsj.setText("0");
                }

                @Override
                public void onResponse(String response) {
                    ArrayList<JYDCBean> jydcBeans = (ArrayList<JYDCBean>) JSON.parseObject(response, new TypeToken<ArrayList<JYDCBean>>() {
                    }.getType());
                    for (int i = 0; i < jydcBeans.size(); i++) {
                        // Only the two type names matched here update the page, the first driving
                        // the upper ring and the second the lower ring. Other entries are skipped,
                        // and if a name appears twice the later entry overwrites the earlier one.
                        String typeName = jydcBeans.get(i).getTypeName();
                        int val;
                        switch (typeName) {
                            case "收入合计":
                                val = 0;
                                break;
                            case "支出合计":
                                val = 1;
                                break;
                            default:
                                val = -1;
                                break;
                        }
                        switch (val) {
                            case 0:
                                // The ring angle uses the truncated whole percentage while the
                                // label shows the exact ratio, for example 75.6 gives (75 * 360) /
                                // 100 = 270 degrees and the label "75.6%".
                                int scale = (int) jydcBeans.get(i).getAmountRatio();
                                circleJywcl.update(scale * 360 / 100, jydcBeans.get(i).getAmountRatio() + "%", true);
                                tvJydcYs.setText(format_2xs.format(jydcBeans.get(i).getBudgetAmount()));
                                tvJydcSj.setText(format_2xs.format(jydcBeans.get(i).getFactAmount()));
                                break;
                            case 1:
                                int scale_1 = (int) jydcBeans.get(i).getAmountRatio();
                                circleJycbl.update(scale_1 * 360 / 100, jydcBeans.get(i).getAmountRatio() + "%", true);
                                tvJydcCys.setText(format_2xs.format(jydcBeans.get(i).getBudgetAmount()));
                                tvJydcCsj.setText(format_2xs.format(jydcBeans.get(i).getFactAmount()));
                                break;
                        }
                    }
                }
            });
        }
    }
    /**
     * The page and pageSize arguments are not used in the body. The method fires two badge
     * requests that both write to slideshowview.
     */
    private void getKHTSDGJList(int page, int pageSize) {
        RequestData.getRequest(Constants.UrlqdNum, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(response);
                    // A missing value or state key throws JSONException, which is printed, so the
                    // badge keeps its previous number. A false state also leaves it unchanged.
                    int total = object.getInt("value");
                    boolean state = object.getBoolean("state");
                    if (state) {
                        slideshowview.setRed(total);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        RequestData.getRequest(Constants.UrldspNum, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(response);
                    int total = object.getInt("value");
                    boolean state = object.getBoolean("state");
                    if (state) {
                        // The second request sets the other badge on the slide-show header through
                        // setRed_SP.
                        slideshowview.setRed_SP(total);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void init(View rootView) {
        // Each shortcut row is wired to onClick below by its view id.
        LinearLayout ll_work_tousu = rootView.findViewById(R.id.ll_work_tousu);
        ll_work_tousu.setOnClickListener(this);
        LinearLayout ll_work_baoxiu = rootView.findViewById(R.id.ll_work_baoxiu);
        ll_work_baoxiu.setOnClickListener(this);
        LinearLayout ll_work_wenxiu = rootView.findViewById(R.id.ll_work_wenxiu);
        ll_work_wenxiu.setOnClickListener(this);
        LinearLayout ll_work_paigongdan = rootView.findViewById(R.id.ll_work_paigongdan);
        ll_work_paigongdan.setOnClickListener(this);
        LinearLayout ll_work_jiahuaagongdan = rootView.findViewById(R.id.ll_work_jiahuaagongdan);
        ll_work_jiahuaagongdan.setOnClickListener(this);
        LinearLayout ll_work_xunchagongdan = rootView.findViewById(R.id.ll_work_xunchagongdan);
        ll_work_xunchagongdan.setOnClickListener(this);
        ll_work_gongdanliebiao = rootView.findViewById(R.id.ll_work_gongdanliebiao);
        // ll_sjl is stored without a click listener. Its visibility alone decides whether getNDFL
        // requests the rate panel and whether a refresh waits for a presenter callback.
        ll_sjl = rootView.findViewById(R.id.ll_sjl);
        ll_work_gongdanliebiao.setOnClickListener(this);
        LinearLayout ll_work_chuangjiangongdan = rootView.findViewById(R.id.ll_work_chuangjiangongdan);
        ll_work_chuangjiangongdan.setOnClickListener(this);
        LinearLayout ll_work_gongzuoyulan = rootView.findViewById(R.id.ll_work_gongzuoyulan);
        ll_work_gongzuoyulan.setOnClickListener(this);
        ll_work_ls = rootView.findViewById(R.id.ll_work_ls);
        LinearLayout ll_saoma = rootView.findViewById(R.id.ll_saoma);
        ll_saoma.setOnClickListener(this);
        RelativeLayout rl_lookmore = rootView.findViewById(R.id.rl_lookmore);
        rl_lookmore.setOnClickListener(this);
        RelativeLayout rl_block = rootView.findViewById(R.id.rl_block);
        // rl_block gets the listener, but onClick has no case for its id, so tapping it does
        // nothing.
        rl_block.setOnClickListener(this);
        iv_right = rootView.findViewById(R.id.iv_right);
        iv_right.setOnClickListener(this);
        tv_pgd_num = rootView.findViewById(R.id.tv_pgd_num);
        tv_jhgd_num = rootView.findViewById(R.id.tv_jhgd_num);
        tv_xcgd_num = rootView.findViewById(R.id.tv_xcgd_num);
        tv_block = rootView.findViewById(R.id.tv_block);
        tv_kehutousu_count = rootView.findViewById(R.id.tv_kehutousu_count);
        tv_kehubaoxiu_count = rootView.findViewById(R.id.tv_kehubaoxiu_count);
        tv_kehuwenxun_count = rootView.findViewById(R.id.tv_kehuwenxun_count);
        // The menu request decides which panels are visible, and every loading method checks that
        // visibility before it sends anything.
        mPresenter.getCurrentUserMenu(userToken);
        // A pull-to-refresh reloads everything. The spinner is stopped from the presenter
        // callbacks for the rate and count figures, or at once when both panels are hidden, not
        // by the requests sent directly from here.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                getNDFL();
                // If neither panel that ends the refresh through a presenter callback is visible,
                // no callback would arrive, so the spinner is stopped here.
                if (ll_sjl.getVisibility() != View.VISIBLE && workll1.getVisibility() != View.VISIBLE) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    //设置控件的宽度
    private void setLLWidth(LinearLayout linearLayout, int width) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        linearParams.width = width;
        linearLayout.setLayoutParams(linearParams);
    }

    @Override
    public void onClick(View v) {
        // The bundle is created for every click but is only filled and passed in the branches that
        // need extras.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // The header icon and the scan row both open the scanner.
            case R.id.iv_right:
            case R.id.ll_saoma:
                readyGo(SimpleScannerActivity.class);
                break;
            case R.id.ll_work_tousu:
                // KeHuFalg is 0, 1 or 2 depending on which customer row was tapped, and the same
                // activity receives it.
                bundle.putInt("KeHuFalg", 0);
                readyGo(KeHuWokrActivity.class, bundle);
                break;
            case R.id.ll_work_baoxiu:
                bundle.putInt("KeHuFalg", 1);
                readyGo(KeHuWokrActivity.class, bundle);
                break;
            case R.id.ll_work_wenxiu:
                bundle.putInt("KeHuFalg", 2);
                readyGo(KeHuWokrActivity.class, bundle);
                break;
            case R.id.ll_work_paigongdan:
                readyGo(SendWorkOrdersActivity.class);
                break;
            case R.id.ll_work_jiahuaagongdan:
                readyGo(PlanningWorkOrdersActivity.class);
                break;
            case R.id.ll_work_xunchagongdan:
                UMUtils.onEvent(getActivity(), "sjxcgdlb");
                readyGo(CheckWorkOrdersActivity.class);
                break;
            case R.id.ll_work_gongdanliebiao:
                readyGo(WorkListsActivity.class);
                break;
            case R.id.ll_work_chuangjiangongdan:
                readyGo(CreateWorkListsActivity.class);
                break;
            case R.id.ll_work_gongzuoyulan:
                readyGo(WorkLookActivity.class);
                break;
            case R.id.rl_lookmore:
                // Both the token and the user id go into the query string of the page opened in
                // the web activity.
                bundle.putString("webUrl", Constants.html5Url + "yunying?userToken=" + userToken + "&userId=" + userId);
                readyGo(PaiGongDanDBWebActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void getSYYYSJLSuccess(SYYYSJLBean syyysjlBean) {
        // Stops the spinner before checking the result, so it ends even when the code is not 0. In
        // that case the rings keep their previous values.
        smartrefreshlayout.finishRefresh();
        if (syyysjlBean.getCode() == 0 && syyysjlBean.getData() != null) {
            int score = (int) syyysjlBean.getData().getTodayIncomeRate();
            int scoreds = (int) syyysjlBean.getData().getTodayArrearsRate();
            // Same angle mapping as the finance rings: the percentage is truncated for the angle
            // and shown exactly in the label, for example 50 gives 180 degrees.
            circleProgressBar1.update(score * 360 / 100, syyysjlBean.getData().getTodayIncomeRate() + "%", true);
            circleProgressBar2.update(scoreds * 360 / 100, syyysjlBean.getData().getTodayArrearsRate() + "%", true);
        }
    }

    @Override
    public void getSYYYSJLFailed() {
        // On failure both rate rings are reset to an empty ring with the label "0%".
        circleProgressBar1.update(0, "0%", true);
        circleProgressBar2.update(0, "0%", true);
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void getJHXCPGDNumSuccess(JHXCPGDNumBean jhxcpgdNumBean) {
        smartrefreshlayout.finishRefresh();
        // Fills the three order counters from the presenter's bean. The value object is read
        // without a null check.
        tv_pgd_num.setText(jhxcpgdNumBean.getValue().getDispatchOrderCount() + "");
        tv_jhgd_num.setText(jhxcpgdNumBean.getValue().getPlanOrderCount() + "");
        tv_xcgd_num.setText(jhxcpgdNumBean.getValue().getInspectionOrderCount() + "");
    }

    @Override
    public void getJHXCPGDNumFailed() {
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void getCurrentUserMenuSuccess(String response) {
        // Visibility is decided by searching the raw response text for each permission code, so a
        // code found anywhere in the body, even inside another value, counts as granted.
        JSONObject jsonObject = JSON.parseObject(response);
        JSONArray jsonArray = jsonObject.getJSONArray("value");
        // Counts the panels that stay hidden. Six misses, meaning none of the panel codes were
        // found, triggers the no-permission dialog below.
        int isnull_falg = 0;
        if (response.indexOf("sjlck") != -1) {
            ll_sjl.setVisibility(View.VISIBLE);
        } else {
            isnull_falg = isnull_falg + 1;
            ll_sjl.setVisibility(View.GONE);
        }
        if (response.indexOf("dclgdck") != -1) {
            workll1.setVisibility(View.VISIBLE);
        } else {
            isnull_falg = isnull_falg + 1;
            workll1.setVisibility(View.GONE);
        }
        if (response.indexOf("cygn") != -1) {
            workll2.setVisibility(View.VISIBLE);
        } else {
            isnull_falg = isnull_falg + 1;
            workll2.setVisibility(View.GONE);
        }
        if (response.indexOf("gdclqkzl") != -1) {
            llWorkorderHandle.setVisibility(View.VISIBLE);
        } else {
            isnull_falg = isnull_falg + 1;
            llWorkorderHandle.setVisibility(View.GONE);
        }
        if (response.indexOf("khmyd") != -1) {
            llMyd.setVisibility(View.VISIBLE);
        } else {
            isnull_falg = isnull_falg + 1;
            llMyd.setVisibility(View.GONE);
        }
        if (response.indexOf("jyxqdc") != -1) {
            llJyxqdc.setVisibility(View.VISIBLE);
        } else {
            isnull_falg = isnull_falg + 1;
            llJyxqdc.setVisibility(View.GONE);
        }
        if (isnull_falg == 6) {
            isHome.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            // With nothing to show, the home area and scanner icon are hidden and the dialog's
            // only button sends the user to the login screen.
            QX_YC("对不起！系统尚未为您配置权限，请联系管理员");
        }
        // These checks prune functionList before it goes to slideshowview. The other three codes
        // are always kept.
        if (response.indexOf("gdlbck") == -1) {
            functionList.remove("gdlb");
        }
        // "jyxqdc" contains "qd", so it is removed from the text first. Otherwise the finance
        // permission alone would keep the grab-order shortcut, for example a menu holding only
        // jyxqdc would still match "qd".
        if (response.replace("jyxqdc", "").indexOf("qd") == -1) {
            functionList.remove("qd");
        }
        if (response.indexOf("sprk") == -1) {
            functionList.remove("sp");
        }
        slideshowview.setImageData(functionList);
    }

    /**
     * On failure the home area and the scanner icon are hidden and no dialog is shown.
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

    @Override
    public void showKeHuBaoXiuCount(int count) {
        tv_kehubaoxiu_count.setText(String.valueOf(count));
    }

    @Override
    public void showKeHuWenXunCount(int count) {
        tv_kehuwenxun_count.setText(String.valueOf(count));
    }

    @Override
    public void showHeXin(int act1, int act2, int act3, int act4, int act5) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        initData();
        getNDFL();
    }


    private static String getMD5(String info) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytesOfMessage = info.getBytes("UTF-8");
            byte[] encryption = md5.digest(bytesOfMessage);
            StringBuilder strBuf = new StringBuilder();
            for (byte anEncryption : encryption) {
                if (Integer.toHexString(0xFF & anEncryption).length() == 1) {
                    strBuf.append("0").append(Integer.toHexString(0xFF & anEncryption));
                } else {
                    strBuf.append(Integer.toHexString(0xFF & anEncryption));
                }
            }
            return strBuf.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            return info;
        } catch (UnsupportedEncodingException e) {
            return info;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ButterKnife binds these four ids to this handler. rl_workorder_handle has no bound field and
     * is reached only here.
     */
    @OnClick({R.id.ll_work_qiangdan, R.id.rl_jyxqdc_handle, R.id.rl_more_myd, R.id.rl_workorder_handle})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_work_qiangdan:
                GrabSheetActivity.start(getContext());
                break;
            case R.id.rl_jyxqdc_handle:
                // These links take the id and token from MyApplication, while rl_lookmore in
                // onClick uses the values read from preferences.
                bundle.putString("webUrl", Constants.businessDetailsInsight + "userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken());
                readyGo(PaiGongDanDBWebActivity.class, bundle);
                break;
            case R.id.rl_more_myd:
                bundle.putString("webUrl", Constants.html5Url + "csat?userToken=" + MyApplication.get().userToken() + "&userId=" + MyApplication.get().userId());
                readyGo(PaiGongDanDBWebActivity.class, bundle);
                break;
            case R.id.rl_workorder_handle:
                bundle.putString("webUrl", Constants.html5Url + "orderOverview?userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken());
                readyGo(PaiGongDanDBWebActivity.class, bundle);
                break;
        }
    }

    /**
     * Shows a one-button dialog. Confirming starts LoginActivity and finishes the host activity,
     * which also closes this fragment's screen.
     */
    private void QX_YC(String content) {
        new AlertDialog(getActivity()).builder()
                .setTitle("提示")
                .setMsg(content)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                })
                .show();
    }
}
