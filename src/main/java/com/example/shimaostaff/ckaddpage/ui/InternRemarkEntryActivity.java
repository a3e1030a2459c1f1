/*
 * Builds an entry screen with three sections: web report shortcuts, score-entry types loaded from
 * the server, and rectification order shortcuts. Report entries are chosen from the cached menu
 * alias permissions. Tapping one builds an h5 report URL carrying the stored token and opens it in
 * PublicWebActivity. Score-entry types arrive asynchronously through the common API and fill a
 * second grid. The rectification section, like the first two, is shown or hidden from intent
 * extras. The extra phase shortcut inside it becomes visible only after a local database lookup of
 * menu aliases returns a value.
 */
package com.example.shimaostaff.ckaddpage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ck.internalcontrol.bean.AppDefaultBean;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.ck.internalcontrol.ui.MainListActivity;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.RectificationListActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.bean.NKLineCodeBean;
import com.example.shimaostaff.ckaddpage.phasellnk.nk.PhasellNKListActivity;
import com.example.shimaostaff.ckaddpage.phasellnk.zgd.RectificationPhasellListActivity;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PublicWebActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InternRemarkEntryActivity extends AppCompatActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Each entry pairs a display name with an icon drawable. The name is also the key that selects
     * the report URL when tapped.
     */
    private CommonAdapter<Pair<String, Integer>> adapter;
    private List<Pair<String, Integer>> dataList = new ArrayList<>();
    @BindView(R.id.ll_normal_check)
    LinearLayout llNormalCheck;
    @BindView(R.id.tv_form_title)
    TextView tvFormTitle;
    @BindView(R.id.tv_remark_entry)
    TextView tvRemarkEntry;
    @BindView(R.id.rv_remark_entry)
    RecyclerView rvRearkEntry;
    /**
     * Stays empty until the type request answers, and is rebuilt from scratch on each response.
     */
    private CommonAdapter<NKLineCodeBean> remarkAdapter;
    private List<NKLineCodeBean> remarkDataList = new ArrayList<>();
    @BindView(R.id.phase_ll)
    LinearLayout phase_ll;  //nk进度

    //   rectification
    @BindView(R.id.tv_form_titled)
    View tv_form_titled;
    @BindView(R.id.zg_ll)
    View zg_ll;
    /**
     * Stays null until getMenuPermission finds a non-empty alias list, so a click on the phase
     * shortcut before then passes null.
     */
    private String internal_issues_alias;

    @BindView(R.id.ll_nk_phaseLL)
    LinearLayout ll_nk_phaseLL; //nk进度
    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intern_remark_entry);
        ButterKnife.bind(this);
        // On Lollipop and later, content is drawn under transparent status and navigation bars.
        // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because
        // setStatusBarColor and setNavigationBarColor only take effect under those conditions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // This token is read through SPUtil and used only for report URLs. The click handlers read
        // their own token from the SP_PEOPLE preferences.
        token = SPUtil.getString(this, "UserToken", "");
        // Each report is added only when its alias is in the user's menu list, in this fixed
        // order, so positions change with permissions. With all four present, the three-column
        // grid shows a row of three and a row of one.
        if (TempDataManager.getInstance().getMenuAliasList().contains("auditReport")) {
            dataList.add(new Pair<>("内控报表", R.drawable.ic_form_remark));
        }
        if (TempDataManager.getInstance().getMenuAliasList().contains("sbReport")) {
            dataList.add(new Pair<>("三保报表", R.drawable.ic_form_sanbao));
        }
        if (TempDataManager.getInstance().getMenuAliasList().contains("auditIssuesReport")) {
            dataList.add(new Pair<>("整改单报表", R.drawable.ic_form_rectification));
        }
        if (TempDataManager.getInstance().getMenuAliasList().contains("reviewReport")) {
            dataList.add(new Pair<>("评分进度总览", R.drawable.ic_form_score));
        }
        // Hides the report heading when no report is permitted. The grid is left in place but has
        // no rows.
        if (dataList.isEmpty()) {
            tvFormTitle.setVisibility(View.GONE);
        }
        adapter = new CommonAdapter<Pair<String, Integer>>(this, R.layout.item_intern_entry, dataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, Pair<String, Integer> data, int position) {
                holder.getTextView(R.id.tv_name).setText(data.first);
                ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(data.second);
            }
        };
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Stays empty only if a name matches none of the cases below. All four names added
                // above are covered.
                String url = "";
                String umValue = dataList.get(position).first;
                // entries are added depending on permissions, so pick the report by its name
                switch (umValue) {
                    case "内控报表":
                        url = Consts.commonBaseUrl + "h5-ext/report.html#/control?token=" + token;
                        break;
                    case "三保报表":
                        url = Consts.commonBaseUrl + "h5-ext/report.html#/miho?token=" + token;
                        break;
                    case "整改单报表":
                        url = Consts.commonBaseUrl + "h5-ext/report.html#/rectification?token=" + token;
                        break;
                    case "评分进度总览":
                        // Produces the same shape as the three inline URLs, with scoreProgress as
                        // the route.
                        url = getGradingProgressReportUrl(token);
                        break;
                }
                // Logs the tapped report name as an analytics event before opening the page.
                UMUtils.onEventObject(InternRemarkEntryActivity.this, "inspectionManagementReport", UMUtils.createMap("name", umValue));
                PublicWebActivity.start(InternRemarkEntryActivity.this, url, "show_action");
            }
        });

        // 填报表
        refrshRemarkEntry();
        // 检查
        Intent intent = getIntent();
        // Read after refrshRemarkEntry has already started its request. A missing extra counts as
        // false and hides both the report and score sections below.
        checkView = intent.getBooleanExtra("nkgl", false);
        // 整改单
        zgView = intent.getBooleanExtra("rectification", false);
        // The permission lookup runs only when this section is shown. Otherwise ll_nk_phaseLL
        // keeps its layout-defined visibility.
        if (zgView) {
            tv_form_titled.setVisibility(View.VISIBLE);
            zg_ll.setVisibility(View.VISIBLE);
            getMenuPermission("internal_issues");
        } else {
            tv_form_titled.setVisibility(View.GONE);
            zg_ll.setVisibility(View.GONE);
        }

        // Hides both headings and both grids. The later type callback can only hide tvRemarkEntry
        // and never shows it, so this hiding lasts.
        if (!checkView) {
            tvRemarkEntry.setVisibility(View.GONE);
            rvRearkEntry.setVisibility(View.GONE);
            tvFormTitle.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        //整改单
        llNormalCheck.setOnClickListener(v -> {

            UMUtils.onEventObject(InternRemarkEntryActivity.this, "rectifyOrder", UMUtils.createMap("type", "内控检查"));

            RectificationListActivity.goTo(InternRemarkEntryActivity.this);
        });

        // Passes internal_issues_alias, which is still null if the lookup has not answered or
        // found nothing.
        ll_nk_phaseLL.setOnClickListener(v -> {
            UMUtils.onEventObject(InternRemarkEntryActivity.this, "rectifyOrder", UMUtils.createMap("type", "内控整改单"));
            RectificationPhasellListActivity.goTo(InternRemarkEntryActivity.this, internal_issues_alias);
        });

    }

    /**
     * For a token "abc", this returns commonBaseUrl +
     * "h5-ext/report.html#/scoreProgress?token=abc".
     */
    private String getGradingProgressReportUrl(String token) {
        StringBuffer buffer = new StringBuffer(Consts.commonBaseUrl);
        buffer.append("h5-ext/report.html#/scoreProgress?");
        buffer.append("token=");
        buffer.append(token);
        return buffer.toString();
    }

    private void refrshRemarkEntry() {

        remarkAdapter = new CommonAdapter<NKLineCodeBean>(this, R.layout.item_intern_entry, remarkDataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, NKLineCodeBean data, int position) {
                holder.getTextView(R.id.tv_name).setText(data.getName());
                ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(data.getResId());
            }
        };
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvRearkEntry.setLayoutManager(manager);
        rvRearkEntry.setAdapter(remarkAdapter);
        remarkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // Re-reads the account, id and token on every tap so each opened screen gets the
                // currently stored values. Missing keys give empty strings.
                SharedPreferences sp = getSharedPreferences("SP_PEOPLE",
                        Context.MODE_PRIVATE);
                userAccount = sp.getString("UserAccount", "");
                userId = sp.getString("UserId", "");
                userToken = sp.getString("UserToken", "");

                scoreName = remarkDataList.get(position).getName();
                // The internal_audit type opens the phase list with a fixed title. Every other
                // type opens MainListActivity with its own name and key.
                if (TextUtils.equals(remarkDataList.get(position).getKey(), "internal_audit")) {
                    PhasellNKListActivity.goTo(InternRemarkEntryActivity.this, "内控评分", "", Consts.VERSION_NAME, userAccount, userId, userToken);
                } else {
                    MainListActivity.goTo(InternRemarkEntryActivity.this, remarkDataList.get(position).getName(), remarkDataList.get(position).getKey(), Consts.VERSION_NAME, userAccount, userId, userToken);
                }

                UMUtils.onEventObject(InternRemarkEntryActivity.this, "inspectionManagementScore", UMUtils.createMap("name", scoreName));

            }

        });

        ((MyApplication) getApplication()).getCommonApi()
                .getNKLineCodeByTypeKey("INTERNAL_AUDIT_TYPE")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<List<NKLineCodeBean>>() {
                    @Override
                    public void accept(List<NKLineCodeBean> nkLineCodeBean) throws Exception {
                        // Clears both the list and the shared type-name map before refilling, so
                        // repeated responses do not duplicate entries.
                        remarkDataList.clear();
                        NKTempDataManager.getInstance().mAuditTypeNameMap.clear();
                        for (NKLineCodeBean bean : nkLineCodeBean) {
                            // internal_audit is copied into a new bean carrying its icon. The
                            // other three known keys get an icon set on the received bean. Any
                            // other key is left out of the grid.
                            if (TextUtils.equals(bean.getKey(), "internal_audit")) {
                                NKLineCodeBean phasell = new NKLineCodeBean();
                                phasell.setId(bean.getId());
                                phasell.setKey(bean.getKey());
                                phasell.setName(bean.getName());
                                phasell.setTypeId(bean.getTypeId());
                                phasell.setResId(R.drawable.ic_remark_entry);
                                remarkDataList.add(phasell);
                            } else if (TextUtils.equals(bean.getKey(), "purchases_audit")) {
                                bean.setResId(R.drawable.ic_nk_caigou_logo);
                                remarkDataList.add(bean);
                            } else if (TextUtils.equals(bean.getKey(), "finance_audit")) {
                                bean.setResId(R.drawable.ic_finance_logo);
                                remarkDataList.add(bean);
                            } else if (TextUtils.equals(bean.getKey(), "administration_audit")) {
                                bean.setResId(R.drawable.ic_administration_logo);
                                remarkDataList.add(bean);
                            }
                            // Runs for every received bean, including types not shown in the grid,
                            // so the map holds the name of each returned type.
                            NKTempDataManager.getInstance().mAuditTypeNameMap.put(bean.getKey(), bean.getName());

                        }
                        remarkAdapter.notifyDataSetChanged();
                        // Only hides the heading. A later non-empty response does not make it
                        // visible again.
                        if (remarkDataList.isEmpty()) {
                            tvRemarkEntry.setVisibility(View.GONE);
                        }


                    }
                }, new Consumer<Throwable>() {
                    // A failed request is ignored, so the grid keeps its previous contents, which
                    // are empty on first load, and the heading stays as it was.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }


    /**
     * Filled when a score-entry item or the phase entry is clicked, and passed on to the opened screens.
     */
    private String userAccount;
    private String userId;
    private String userToken;
    /**
     * Used only as the name in the score-entry analytics event.
     */
    private String scoreName;
    /**
     * Comes from the "nkgl" intent extra, defaulting to false.
     */
    private boolean checkView;
    /**
     * Comes from the "rectification" intent extra, defaulting to false.
     */
    private boolean zgView;


    /**
     * ButterKnife routes clicks on both views here once bind has run in onCreate.
     */
    @OnClick({R.id.iv_back, R.id.phase_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.phase_ll:
                SharedPreferences sp = getSharedPreferences("SP_PEOPLE",
                        Context.MODE_PRIVATE);
                userAccount = sp.getString("UserAccount", "");
                userId = sp.getString("UserId", "");
                userToken = sp.getString("UserToken", "");
                // Opens the same screen with the same arguments as the internal_audit score-entry
                // item.
                PhasellNKListActivity.goTo(InternRemarkEntryActivity.this, "内控评分", "", Consts.VERSION_NAME, userAccount, userId, userToken);
                break;
        }
    }

    /**
     * Queries the local menu config for alias on an io thread and delivers the result on the main
     * thread to set the phase shortcut's visibility.
     */
    private void getMenuPermission(String alias) {
        AppBaseDao.getInstance(this).appObjectAuditDao()
                .selectAlias(alias)
                .subscribeOn(Schedulers.io())
                .map(new Function<AppDefaultBean, AppDefaultBean>() {
                    @Override
                    public AppDefaultBean apply(AppDefaultBean appDefaultBean) throws Exception {
                        // Returns the bean unchanged.
                        return appDefaultBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppDefaultBean>() {
                    @Override
                    public void accept(AppDefaultBean appAuditConfigBean) throws Exception {
                        // A null result leaves the visibility untouched. An empty alias list uses
                        // INVISIBLE, so the view keeps its space. Otherwise the aliases are stored
                        // for the click handler and the view is shown.
                        if (appAuditConfigBean != null) {
                            if (StringUtil.isEmpty(appAuditConfigBean.getItemAliasList())) {
                                ll_nk_phaseLL.setVisibility(View.INVISIBLE);
                            } else {
                                internal_issues_alias = appAuditConfigBean.getItemAliasList();
                                ll_nk_phaseLL.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, only the stack trace is printed and the shortcut keeps its
                        // current visibility.
                        throwable.printStackTrace();
                    }
                });
    }
}
