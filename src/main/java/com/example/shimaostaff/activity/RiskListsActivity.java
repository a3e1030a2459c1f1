/*
 * Builds a screen of three sections, create, track and approve, each holding only the entries that
 * the user's stored permissions allow. onCreate makes the system bars transparent, binds the views
 * and starts getMenuPermission. getMenuPermission reads every audit record from the local app
 * database on an I/O thread and hands the result to setData on the main thread. setData picks two
 * permission strings by alias and turns substrings of them into flags. It builds the create grid
 * itself and passes the track and approve lists to trackList and spList. Every entry opens
 * PublicWebActivity on a page under Consts.commonBaseUrl, with the user name, id and token read
 * from SPUtil.
 */
package com.example.shimaostaff.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ck.internalcontrol.bean.AppDefaultBean;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.bean.NKLineCodeBean;
import com.example.shimaostaff.ckaddpage.widget.gongge.FuncsHomeLayout;
import com.example.shimaostaff.ckaddpage.widget.gongge.FuncsItemBean;
import com.example.shimaostaff.ckaddpage.widget.gongge.OnActionClickListener;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.view.PublicWebActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险事项：创建、跟踪、审批入口
 */
public class RiskListsActivity extends AppCompatActivity {
    @BindView(R.id.funcs_home_layout_create)
    FuncsHomeLayout funcs_home_layout_create;
    @BindView(R.id.recycler_track)
    RecyclerView recycler_track;
    @BindView(R.id.recycler_approve)
    RecyclerView recycler_approve;
    @BindView(R.id.tv_create)
    TextView tv_create;
    @BindView(R.id.tv_track)
    TextView tv_track;
    @BindView(R.id.tv_approve)
    TextView tv_approve;

    /**
     * Read from SPUtil with "" as the default, so a missing entry puts an empty value into the
     * page URLs. The click handlers read these fields only when an entry is clicked.
     */
    private String userToken, userID, userName;

    /**
     * remarkAdapter backs the approve list and remarkAdapter2 the track list; each is created only
     * when its list is non-empty.
     */
    private CommonAdapter<NKLineCodeBean> remarkAdapter, remarkAdapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_lists);
        // setStatusBarColor and setNavigationBarColor exist from API 21 (Lollipop), so older
        // devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lets content lay out behind the status and navigation bars; with the transparent
            // colours set below, the activity's own background shows through both bars.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Must run after setContentView so the @BindView fields are found in the inflated layout,
        // and before initView, whose result writes to those fields.
        ButterKnife.bind(this);

        initView();

        // Reading these after initView starts the query works because the result is delivered
        // later on the main thread, and the URLs use these fields only at click time.
        userToken = SPUtil.getString(this, "UserToken", "");
        userID = SPUtil.getString(this, "UserId", "");
        userName = SPUtil.getString(this, "UserName", "");
    }

    private void initView() {
        getMenuPermission();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void getMenuPermission() {
        // Reads all stored audit records on Schedulers.io() and delivers them on the main thread,
        // since setData changes views. A null list and an error both go to setData(null), which
        // hides the section titles and the create grid; the error is only printed.
        AppBaseDao.getInstance(this).appObjectAuditDao().getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AppDefaultBean>>() {
                    @Override
                    public void accept(List<AppDefaultBean> bean) throws Exception {
                        if (bean != null) {
                            setData(bean);
                        } else {
                            setData(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setData(null);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Derives the visible entries from the records. Example: if the "appfxsx" record's item list
     * is "cjzgfxsx,gzjdfxsx" and no "a_quality_problem" record exists, quality stays "". Create
     * then gets only 在管项目 and track only 尽调项目, while approve is empty, so spList hides it.
     */
    private void setData(List<AppDefaultBean> lits) {
        //判断数据为空的情况
        if (lits == null) {
            tv_create.setVisibility(View.GONE);
            tv_track.setVisibility(View.GONE);
            tv_approve.setVisibility(View.GONE);
            funcs_home_layout_create.setVisibility(View.GONE);
            return;
        }
        String third = "";
        String quality = "";
        // Only records with these two aliases matter; if an alias appears more than once, the last
        // record's item list wins.
        for (AppDefaultBean appDefaultBean : lits) {
            if ("appfxsx".equals(appDefaultBean.getAlias())) {
                third = appDefaultBean.getItemAliasList();
            }
            if ("a_quality_problem".equals(appDefaultBean.getAlias())) {
                quality = appDefaultBean.getItemAliasList();
            }
        }

        // With no permission in either group, the titles and the create grid are hidden and
        // nothing else is built.
        if (StringUtil.isEmpty(third) && StringUtil.isEmpty(quality)) {
            tv_create.setVisibility(View.GONE);
            tv_track.setVisibility(View.GONE);
            tv_approve.setVisibility(View.GONE);
            funcs_home_layout_create.setVisibility(View.GONE);
            return;
        }
        // Any value StringUtil.isEmpty counts as empty is replaced with "", so the contains checks
        // below always run on a string.
        if (StringUtil.isEmpty(third)) {
            third = "";
        }
        if (StringUtil.isEmpty(quality)) {
            quality = "";
        }
        // Each flag is a substring test on the raw item list, so a code matches wherever it
        // appears in the string; the list is never split on separators.
        boolean cjzgfxsx = third.contains("cjzgfxsx");
        boolean cjjdfxsx = third.contains("cjjdfxsx");
        boolean gzjdfxsx = third.contains("gzjdfxsx");
        boolean gzzgfxsx = third.contains("gzzgfxsx");
        boolean spfxsx = third.contains("spfxsx");

        boolean a_quality_iinsert = quality.contains("a_quality_iinsert");
        boolean a_quality_handle = quality.contains("a_quality_handle");
        boolean a_quality_audit = quality.contains("a_quality_audit");

        //创建
        List<FuncsItemBean> create = new ArrayList<>();
        // Create entries are added only under their flags, in the fixed order 在管, 尽调, 品质. Each
        // listener logs a riskEventCreate event with its type and opens the matching create page.
        if (cjzgfxsx) {
            create.add(new FuncsItemBean(R.drawable.ic_risk_zging, "在管项目", "zging", 0, new OnActionClickListener() {
                @Override
                public void onClick() {
                    UMUtils.onEventObject(RiskListsActivity.this, "riskEventCreate", UMUtils.createMap("type", "在管项目"));
                    String url = Consts.commonBaseUrl + "h5-ext/projectRiskEvent.html#/createInTube?userName=" + userName + "&userId=" + userID + "&token=" + userToken;
                    PublicWebActivity.start(RiskListsActivity.this, url);
                }
            }));
        }
        if (cjjdfxsx) {
            create.add(new FuncsItemBean(R.drawable.ic_risk_jding, "尽调项目", "jding", 0, new OnActionClickListener() {
                @Override
                public void onClick() {
                    UMUtils.onEventObject(RiskListsActivity.this, "riskEventCreate", UMUtils.createMap("type", "尽调项目"));
                    String url = Consts.commonBaseUrl + "h5-ext/projectRiskEvent.html#/createInAdjust?userName=" + userName + "&userId=" + userID + "&token=" + userToken;
                    PublicWebActivity.start(RiskListsActivity.this, url);
                }
            }));
        }
        if (a_quality_iinsert) {
            create.add(new FuncsItemBean(R.drawable.ic_risk_create_pzsx, "品质事项", "pzsx", 0, new OnActionClickListener() {
                @Override
                public void onClick() {
                    UMUtils.onEventObject(RiskListsActivity.this, "riskEventCreate", UMUtils.createMap("type", "品质事项"));
                    // Unlike the two project pages, the quality create page also gets type=create
                    // in its query.
                    String url = Consts.commonBaseUrl + "h5-ext/qualityRiskEvent.html#/createInTube?userName=" + userName + "&userId=" + userID + "&type=create&token=" + userToken;
                    PublicWebActivity.start(RiskListsActivity.this, url);
                }
            }));
        }

        // When permissions exist but none allows creating, only the create title and grid are
        // hidden; track and approve are still built below.
        if (create.size() == 0) {
            tv_create.setVisibility(View.GONE);
            funcs_home_layout_create.setVisibility(View.GONE);
        } else {
            // The grid gets 2 rows, 3 columns and the create items before build() is called.
            funcs_home_layout_create.setRowsNum(2).setColumnsNum(3).setList(create);
            funcs_home_layout_create.build();
        }
        //跟踪
        List<NKLineCodeBean> trackList = new ArrayList<>();
        // All three track items are built every time but added only under their flags. Their names
        // are also what trackList's click handler matches, so renaming one changes which page
        // opens.
        NKLineCodeBean trac1 = new NKLineCodeBean();
        trac1.setName("在管项目");
        trac1.setResId(R.drawable.ic_risk_zged);
        NKLineCodeBean trac2 = new NKLineCodeBean();
        trac2.setName("尽调项目");
        trac2.setResId(R.drawable.ic_risk_jded);
        NKLineCodeBean trac3 = new NKLineCodeBean();
        trac3.setName("品质事项");
        trac3.setResId(R.drawable.ic_risk_gz_pzsx);

        // Track order is 在管, 尽调, 品质, controlled by gzzgfxsx, gzjdfxsx and a_quality_handle.
        if (gzzgfxsx) {
            trackList.add(trac1);
        }
        if (gzjdfxsx) {
            trackList.add(trac2);
        }
        if (a_quality_handle) {
            trackList.add(trac3);
        }

        trackList(trackList);
        //审批
        List<NKLineCodeBean> sp = new ArrayList<>();
        // spfxsx controls the project approval entry and a_quality_audit the quality one; spList
        // again chooses the page by these names.
        NKLineCodeBean zgsp = new NKLineCodeBean();
        zgsp.setName("在管事项审批");
        zgsp.setResId(R.drawable.ic_risk_apply);
        if (spfxsx) {
            sp.add(zgsp);
        }
        NKLineCodeBean pzsp = new NKLineCodeBean();
        pzsp.setName("品质事项审批");
        pzsp.setResId(R.drawable.ic_risk_approve_pzsx);
        if (a_quality_audit) {
            sp.add(pzsp);
        }

        spList(sp);
    }

    /**
     * Builds the track grid from the list, or hides its title and RecyclerView when the list is
     * empty. Items render through item_intern_entry, showing name and icon, in a 3-column
     * GridLayoutManager.
     */
    private void trackList(List<NKLineCodeBean> remarkDataList) {
        //判断数据为空的情况
        if (remarkDataList.size() == 0) {
            tv_track.setVisibility(View.GONE);
            recycler_track.setVisibility(View.GONE);
            return;
        }
        //加载列表
        remarkAdapter2 = new CommonAdapter<NKLineCodeBean>(this, R.layout.item_intern_entry, remarkDataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, NKLineCodeBean data, int position) {
                holder.getTextView(R.id.tv_name).setText(data.getName());
                final ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
                iv_logo.setImageResource(data.getResId());
            }
        };
        //网格布局管理器
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        //添加列表渲染器
        recycler_track.setLayoutManager(manager);
        recycler_track.setAdapter(remarkAdapter2);
        //设置点击事件
        remarkAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String url;
                // Dispatch goes by display name rather than position, since which items exist
                // depends on permissions. Any name other than the two project names falls through
                // to the quality page.
                if ("在管项目".equals(remarkDataList.get(position).getName())) {
                    UMUtils.onEventObject(RiskListsActivity.this, "riskEventTrack", UMUtils.createMap("type", "在管项目"));
                    url = Consts.commonBaseUrl + "h5-ext/projectRiskEvent.html#/indexInTube?userName=" + userName + "&userId=" + userID + "&token=" + userToken;
                } else if ("尽调项目".equals(remarkDataList.get(position).getName())) {
                    UMUtils.onEventObject(RiskListsActivity.this, "riskEventTrack", UMUtils.createMap("type", "尽调项目"));
                    url = Consts.commonBaseUrl + "h5-ext/projectRiskEvent.html#/indexInAdjust?userName=" + userName + "&userId=" + userID + "&token=" + userToken;
                } else {
                    //品质事项
                    UMUtils.onEventObject(RiskListsActivity.this, "riskEventTrack", UMUtils.createMap("type", "品质事项"));
                    url = Consts.commonBaseUrl + "h5-ext/qualityRiskEvent.html#/indexInTube?userName=" + userName + "&userId=" + userID + "&token=" + userToken;
                }
                PublicWebActivity.start(RiskListsActivity.this, url);
            }
        });
    }

    /**
     * Same structure as trackList, for the approval grid and remarkAdapter.
     */
    private void spList(List<NKLineCodeBean> remarkDataList) {
        //判断数据为空的情况
        if (remarkDataList.size() == 0) {
            tv_approve.setVisibility(View.GONE);
            recycler_approve.setVisibility(View.GONE);
            return;
        }
        //加载列表
        remarkAdapter = new CommonAdapter<NKLineCodeBean>(this, R.layout.item_intern_entry, remarkDataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, NKLineCodeBean data, int position) {
                holder.getTextView(R.id.tv_name).setText(data.getName());
                final ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
                iv_logo.setImageResource(data.getResId());
            }
        };
        //网格布局管理器
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        //添加列表渲染器
        recycler_approve.setLayoutManager(manager);
        recycler_approve.setAdapter(remarkAdapter);
        //设置点击事件
        remarkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String url;
                // Only 品质事项审批 opens the quality approval page; every other name, here only 在管事项审批,
                // opens the project approval page.
                if ("品质事项审批".equals(remarkDataList.get(position).getName())) {
                    url = Consts.commonBaseUrl + "h5-ext/qualityRiskEvent.html#/riskApproval?userName=" + userName + "&userId=" + userID + "&token=" + userToken;
                } else {
                    url = Consts.commonBaseUrl + "h5-ext/projectRiskEvent.html#/riskApproval?userName=" + userName + "&userId=" + userID + "&token=" + userToken;
                }
                // The logged type is the clicked item's full display name, whereas the create and
                // track entries log the short section name.
                UMUtils.onEventObject(RiskListsActivity.this, "riskEventApprove", UMUtils.createMap("type", remarkDataList.get(position).getName()));

                PublicWebActivity.start(RiskListsActivity.this, url);
            }
        });

    }

}
