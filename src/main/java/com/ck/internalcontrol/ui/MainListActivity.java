/*
 * Hosts a one-tab audit list screen and keeps local tables of turns, turn dimensions, turn items
 * and audit levels in step with the server before the list and its filter panel are shown. At
 * start it stores the launching user's details and reads the saved per-table timestamps. It then
 * asks the server which tables changed, downloads only those, and saves each new timestamp. After
 * that it posts a handler message that builds the filter panel once. Applying filters clears local
 * turn data and reruns the same update check with the chosen values. Two LiveData objects carry
 * results back to the UI: one refreshes the list fragment and the other reapplies default
 * selections to the filter panel.
 */
package com.ck.internalcontrol.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.R2;
import com.ck.internalcontrol.adapter.CustomFragmentPagerAdapter;
import com.ck.internalcontrol.adapter.FragmentPagerBean;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.bean.AuditLevelBean;
import com.ck.internalcontrol.bean.CheckNeedUpdateBean;
import com.ck.internalcontrol.bean.CheckNeedUpdateReq;
import com.ck.internalcontrol.bean.OfflineTurnsBean;
import com.ck.internalcontrol.bean.OfflineTurnsDimenBean;
import com.ck.internalcontrol.bean.OfflineTurnsItemsBean;
import com.ck.internalcontrol.bean.TurnsBean;
import com.ck.internalcontrol.bean.TurnsScreenBean;
import com.ck.internalcontrol.database.AuditLevelData;
import com.ck.internalcontrol.database.CheckUpdateData;
import com.ck.internalcontrol.database.CommonDatabase;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.framehelper.rxjava.RequestHandler;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.DisplayUtil;
import com.ck.internalcontrol.utils.ModuleUserInfo;
import com.ck.internalcontrol.utils.NoScrollViewPager;
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.ck.internalcontrol.wedgit.filterview.MyFilterHelpter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.facebook.stetho.common.LogUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Every Rx subscription made in this class is handed to the inherited addSubscribe. The list
 * fragment is always reached as pagerList.get(0).
 */
public class MainListActivity extends BaseActivity {

    @BindView(R2.id.head_view)
    RelativeLayout headView;
    @BindView(R2.id.ivTopBg)
    ImageView ivTopBg;
    @BindView(R2.id.ivAction)
    ImageView ivAction;
    @BindView(R2.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.backParent)
    RelativeLayout backParent;
    @BindView(R2.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.header_title)
    TextView headerTitle;

    /**
     * Puts the six strings under fixed extra keys and starts the screen. initViews reads the same
     * keys back, so a renamed key must change in both places. The four user values end up in the
     * ModuleUserInfo singleton, not in fields of this activity.
     */
    public static void goTo(Context context, String auditTypeName, String auditType, String appVersion, String userAccount, String userId, String userToken) {
        Intent intent = new Intent(context, MainListActivity.class);
        intent.putExtra("auditType", auditType);
        intent.putExtra("auditTypeName", auditTypeName);
        intent.putExtra("appVersion", appVersion);
        intent.putExtra("userAccount", userAccount);
        intent.putExtra("userId", userId);
        intent.putExtra("userToken", userToken);
        context.startActivity(intent);
    }

    public String auditType;
    public String auditTypeName;
    /**
     * Id and number of the current turn. They come from the first saved check-update row or from
     * the first turn the server returns, and each change is also written to TempDataManager.
     */
    public String mCurTurnsId;
    public String mCurTurnsNo;
    private List<FragmentPagerBean> pagerList = new ArrayList<>();
    /**
     * Passed to the only fragment this activity creates.
     */
    public static final int MAIN_TAB_INSPECT = 0;//正式检查/自查自纠
    public static final int MAIN_TAB_SELF_CHECKING = 1;//自查自纠
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R2.id.fl_layout)
    FrameLayout flLayout;
    //初始化数据状态
    private boolean[] updateFinishedList = new boolean[3];

    //过滤bean
    @BindView(R2.id.mfilterView)
    MyFilterView filterView;
    /**
     * Becomes true at the end of initFilterViewAndRefresh, so later handler messages skip the
     * rebuild. It also stops getLevelByAuditType from replacing the chosen check level once the
     * panel exists.
     */
    private boolean isFilterIninted;  //过滤初始化
    /**
     * Empty means no turn is chosen. onFilter refuses to apply filters while this is empty.
     */
    public String mSelTurnNo = "";  //轮次ID
    public String mSelCheckLevel = "";//检查层级
    /**
     * Filled from the server's level list in getLevelByAuditType and from each value posted to
     * liveData.
     */
    public Map<String, String> mAuditLevelNameMap = new HashMap<>();//层级map key 编号 value 名称

    /**
     * -1 means no status filter. refreshCurTurnsId and getRemoteTurnsData then leave the status
     * key out of the request.
     */
    public int mSelTurnState = -1;//轮次状态
    public String mSelYear = "";     //检查年度
    public String mSelCheckType;//检查类型
    /**
     * These three hold the defaults taken from the first turn in setOfflineTurns. updateFilterData
     * reselects them, so a panel reset returns to them rather than to the current mSel values.
     */
    private int currYears;
    private String currTurnNo;
    private String currCheckLevel;
    public int mSelProjectState = -1;  //项目状态
    /**
     * Receives either the default check level from setOfflineTurns or a failure string. Every post
     * refreshes the list fragment.
     */
    private MutableLiveData<String> liveData = new MutableLiveData<>();
    /**
     * Turn numbers from the screen-options request. Each successful reply appends to this list;
     * the list is never cleared.
     */
    private List<String> turnsList = new ArrayList<>();
    /**
     * Replaced with the local level rows each time the filter panel is built.
     */
    private List<AuditLevelData> checkLevelList = new ArrayList<>();//检查层级


    @Override
    protected int setContentId() {
        return R.layout.activity_main_list;
    }

    /**
     * Startup sequence: read the extras, build the single tab, then start the update check with no
     * status, turn or level filter. The audit-level fetch runs alongside it. The observers are
     * registered last.
     */
    @Override
    protected void initViews() {
        if (getIntent() != null) {
            auditType = getIntent().getStringExtra("auditType");
            // User details are stored before any request below is started.
            ModuleUserInfo.getInstance().setAppVersion(getIntent().getStringExtra("appVersion"));
            ModuleUserInfo.getInstance().setUserAccount(getIntent().getStringExtra("userAccount"));
            ModuleUserInfo.getInstance().setUserId(getIntent().getStringExtra("userId"));
            ModuleUserInfo.getInstance().setUserToken(getIntent().getStringExtra("userToken"));
            auditTypeName = getIntent().getStringExtra("auditTypeName");
            headerTitle.setText(auditTypeName);
        }
        initHeader();
        // Only one page is created. The rest of the class reaches the list as pagerList.get(0), so
        // any added page must keep the list fragment first.
        pagerList.add(new FragmentPagerBean(MainListFragment.newInstance(MAIN_TAB_INSPECT, auditType), "正式检查"));
        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), this, pagerList));
        tabLayout.setViewPager(viewPager);
        // With six pages or fewer the tabs share the width equally; with more they keep their
        // natural widths.
        if (pagerList.size() <= 6) {
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }
        flLayout.setVisibility(View.GONE);
        // The action icon reruns the update check with the current filter selections.
        ivAction.setOnClickListener(v -> {
            checkIsNeedUpdate(mSelTurnState, mSelYear, mSelTurnNo, mSelCheckLevel);
        });

        // Selections are cleared before the first check so the request carries no status, turn or
        // level. The year is whatever mSelYear holds, the empty string on first start.
        mSelTurnState = -1;
        mSelTurnNo = "";
        mSelCheckLevel = "";
        checkIsNeedUpdate(-1, mSelYear, "", "");
        getLevelByAuditType(auditType);
        // Each post refreshes the list, then records the value's display name. A non-level string
        // such as "bean" falls to the default name in getNameNyCheckLevel and is stored as well.
        liveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ((MainListFragment) pagerList.get(0).getFragment()).refresh();
                String name = getNameNyCheckLevel(s);
                if (!TextUtils.isEmpty(s)) {
                    mAuditLevelNameMap.put(s, name);
                }
            }
        });
        // The filter view is given resetData. Any value posted to it reapplies the default
        // selections through updateFilterData.
        filterView.setLiveData(resetData);
        resetData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateFilterData();
            }
        });
    }

    @Override
    protected void initHeader() {
        // With a transparent status bar the header is made status-bar height plus 44dp, and the
        // background image matches that height so it extends under the bar. The top padding keeps
        // the header content below the bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).fitsSystemWindows(false).init();
        if (headView != null) {
            headView.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            ((RelativeLayout.LayoutParams) headView.getLayoutParams()).height = DisplayUtil.getStatusBarHeight(this) + DisplayUtil.dp2px(this, 44);
            ((RelativeLayout.LayoutParams) ivTopBg.getLayoutParams()).height = DisplayUtil.getStatusBarHeight(this) + DisplayUtil.dp2px(this, 44);
            ivTopBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Back taps go through onBackPressed, so an open filter panel closes before the screen
        // does.
        backParent.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Reads the saved timestamps for this audit type and asks the server which tables changed
     * since then. If no rows are saved, the stream stops and a full turns download plus a level
     * fetch start instead. The four parameters are only passed on to getRemoteTurnsData. The
     * loading dialog shown here is closed by the handler, by an error path, or by an early return
     * in the result callback.
     */
    private void checkIsNeedUpdate(final int status, final String year, final String turnsNo, final String checkLevel) {
        ProgressDialog.showLoading(this, "");
        Disposable disposable = Observable.fromCallable(new Callable<List<CheckUpdateData>>() {
            @Override
            public List<CheckUpdateData> call() throws Exception {
                return CommonDatabase.getInstance().checkUpdateDao().getAllListByAuditType(auditType);
            }
        })
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<List<CheckUpdateData>>() {
                    @Override
                    public boolean test(List<CheckUpdateData> checkUpdateData) throws Exception {
                        // An empty table means nothing has been downloaded for this audit type.
                        // The turns download then starts with both follow-up downloads requested,
                        // and false is returned so no update-check request is sent.
                        boolean b = !checkUpdateData.isEmpty();
                        if (!b) {
                            //没有需要比较时间戳的表名，先直接请求一次
                            getRemoteTurnsData(true, true, status, year, turnsNo, checkLevel);
                            getLevelByAuditType(auditType);
                        }
                        return b;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<CheckUpdateData>, ObservableSource<CheckNeedUpdateBean>>() {
                    @Override
                    public ObservableSource<CheckNeedUpdateBean> apply(List<CheckUpdateData> checkUpdateData) throws Exception {
                        LogUtil.e("ck--", "执行checkIsNeedUpdate中方法");
                        // Keyed by model name. If two rows share a model, the later one's
                        // timestamp wins.
                        Map<String, Long> updateBeanMap = new HashMap<>();
                        for (CheckUpdateData data : checkUpdateData) {
                            //后台有某张表的数据，则上传本地该表存储的时间戳，返回后台该表在该时间戳之后是否有数据更新
                            updateBeanMap.put(data.model, data.timestamp);
                        }
                        // The filter guarantees at least one row. The first row alone supplies the
                        // current turn id and number.
                        mCurTurnsId = checkUpdateData.get(0).auditTurnsId;
                        mCurTurnsNo = checkUpdateData.get(0).auditTurnsNo;
                        TempDataManager.getInstance().setCurTurnsId(mCurTurnsId);
                        TempDataManager.getInstance().setCurTurnsNo(mCurTurnsNo);
                        // A model with no saved row gets 0, which asks the server from the start.
                        // Example: rows for only Turns and TurnsItems leave mTurnsDimLastTime at
                        // 0.
                        mTurnsLastTime = updateBeanMap.get("Turns") == null ? 0 : updateBeanMap.get("Turns");
                        mTurnsDimLastTime = updateBeanMap.get("TurnsDimension") == null ? 0 : updateBeanMap.get("TurnsDimension");
                        mTurnsRemarkLastTime = updateBeanMap.get("TurnsItems") == null ? 0 : updateBeanMap.get("TurnsItems");
                        CheckNeedUpdateReq turnReq = new CheckNeedUpdateReq("Turns", mTurnsLastTime, mCurTurnsId, auditType);
                        CheckNeedUpdateReq turnDimensReq = new CheckNeedUpdateReq("TurnsDimension", mTurnsDimLastTime, mCurTurnsId, auditType);
                        // TurnsProject is always asked from timestamp 0, and its answer is not
                        // read in the result callback.
                        CheckNeedUpdateReq turnProjectReq = new CheckNeedUpdateReq("TurnsProject", 0L, mCurTurnsId, auditType);
                        CheckNeedUpdateReq turnsItems = new CheckNeedUpdateReq("TurnsItems", mTurnsRemarkLastTime, mCurTurnsId, auditType);
                        List<CheckNeedUpdateReq> list = new ArrayList<>();
                        list.add(turnReq);
                        list.add(turnDimensReq);
                        list.add(turnProjectReq);
                        list.add(turnsItems);
                        return RxRequestCenter.api().checkIsNeedUpdate(RequestBodyWrap.wrap(list));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckNeedUpdateBean>() {
                    @Override
                    public void accept(CheckNeedUpdateBean bean) throws Exception {
                        // On a null result or a nonzero code, only the dialog is closed, plus a
                        // toast with the server message for a nonzero code. The filter panel is
                        // not built on these paths.
                        if (bean == null) {
                            ProgressDialog.stopLoading();
                            return;
                        }
                        if (bean.getCode() != 0) {
                            ProgressDialog.stopLoading();
                            ToastUtils.getInstance().showToast(MainListActivity.this, bean.getMessage());
                            return;
                        }
                        boolean isTurnNeedUpdate = bean.getValue().getModels().isTurns();
                        boolean isDimenNeedUpdate = bean.getValue().getModels().isTurnsDimension();
                        boolean isItemsNeedUpdate = bean.getValue().getModels().isTurnsItems();
                        // A flag is true where the matching table needs no download.
                        updateFinishedList[0] = !isTurnNeedUpdate;
                        updateFinishedList[1] = !isDimenNeedUpdate;
                        updateFinishedList[2] = !isItemsNeedUpdate;
                        if (isTurnNeedUpdate || isDimenNeedUpdate || isItemsNeedUpdate) {
                            //进一步判断更新标签，再请求不同的动作
                            if (isTurnNeedUpdate) {
                                getRemoteTurnsData(isDimenNeedUpdate, isItemsNeedUpdate, status, year, turnsNo, checkLevel);
                                getLevelByAuditType(auditType);
                            } else {
                                if (isDimenNeedUpdate) {
                                    getRemoteTurnsDimen();
                                }
                                if (isItemsNeedUpdate) {
                                    getRemoteTurnsRemark();
                                }
                            }
                        } else {
                            // Nothing changed, so the handler closes the dialog and builds the
                            // panel at once.
                            handler.sendMessage(handler.obtainMessage(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When the check fails, the list falls back to its cached data.
                        RequestHandler.handleError(throwable);
                        ProgressDialog.stopLoading();
                        if (pagerList.get(0).getFragment() instanceof MainListFragment) {
                            ((MainListFragment) pagerList.get(0).getFragment()).loadCache();
                        }
                    }
                });
        addSubscribe(disposable);
    }

    //等网络数据更新完后取初始数据
    Handler handler = new Handler() {
        // Every download callback posts message 0 here. Each message closes the loading dialog and
        // calls initFilterViewAndRefresh. That method does its work only on the first call, so
        // later messages only close the dialog.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ProgressDialog.stopLoading();
            initFilterViewAndRefresh();
        }
    };


    /**
     * Builds the filter panel once. It sets the year to the current calendar year and the turn
     * status to 1, then adds the fixed items. Three lookups then run: the turn-number item from
     * the screen-options request, the level item from the local level table, and the default-turn
     * lookup. They run separately, so items are added as each finishes. Only the turn item has a
     * fixed place, index 1, right after the year.
     */
    private void initFilterViewAndRefresh() {
        if (isFilterIninted) {
            return;
        }
        mSelYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        mSelTurnState = 1;
        // filterList is rebuilt from scratch each time this body runs.
        filterList.clear();
        filterList.add(MyFilterHelpter.addYearItem(mSelYear));
        filterList.add(MyFilterHelpter.addTurnsStateItem(String.valueOf(mSelTurnState)));
        filterList.add(MyFilterHelpter.addCheckTypeItem(auditType));
        filterList.add(MyFilterHelpter.getProjectStateItem());
        RxRequestCenter.queryData(this,
                RxRequestCenter.api().getInternalTurnsScreen(auditType),
                new RxCallBack<TurnsScreenBean>() {
                    @Override
                    public void onFailed(String msg) {
                        // On failure the panel shows the items gathered so far, and the list still
                        // refreshes.
                        filterView.updateData(filterList);
                        if (pagerList.get(0).getFragment() instanceof MainListFragment) {
                            ((MainListFragment) pagerList.get(0).getFragment()).refresh();
                        }
                    }

                    @Override
                    public void onSuccess(TurnsScreenBean turnsScreenBean) {
                        List<TurnsScreenBean.ValueBean> list = turnsScreenBean.getValue();
                        for (TurnsScreenBean.ValueBean bean : list) {
                            turnsList.add(bean.getDataName());
                            // A returned turn number equal to the current one becomes the selected
                            // turn.
                            if (TextUtils.equals(bean.getDataName(), mCurTurnsNo)) {
                                mSelTurnNo = mCurTurnsNo;
                            }
                        }
                        // For the panel default, a current number of "1" or empty becomes "01".
                        // mCurTurnsNo itself is changed as well.
                        if ("1".equals(mCurTurnsNo) ||
                                TextUtils.isEmpty(mCurTurnsNo)) {
                            mCurTurnsNo = "01";
                        }
                        filterList.add(1, MyFilterHelpter.addTurns(turnsList, mCurTurnsNo));
                    }
                });
        // Reads the saved levels, which getLevelByAuditType may have just written, and adds a
        // level item preselecting mSelCheckLevel.
        Disposable disposable = Observable.fromCallable(new Callable<List<AuditLevelData>>() {
            @Override
            public List<AuditLevelData> call() throws Exception {
                List<AuditLevelData> list = CommonDatabase.getInstance().auditLevelDao().getAllList(auditType);
                return list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AuditLevelData>>() {
                    @Override
                    public void accept(List<AuditLevelData> list) throws Exception {
                        checkLevelList.clear();
                        checkLevelList.addAll(list);
                        filterList.add(MyFilterHelpter.addLevel(list, mSelCheckLevel));
                        filterView.updateData(filterList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        addSubscribe(disposable);
        getOfflineTurns();
        // Registered even before the asynchronous lookups above have finished.
        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {
            @Override
            public void onItemClicked(MyFilterBean bean1) {
                //点击的item view 信息 平时不用
            }

            @Override
            public void onFilter(Map<String, Object> map) {
                // 0 年度, 1 轮次号, 111 检查层级, 2 轮次状态, 6 项目状态, 3 检查类型
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    LogUtil.e("ck--", entry.getKey() + " " + entry.getValue());
                }
                if (map.get("0") != null) {
                    mSelYear = (String) map.get("0");
                }
                if (map.get("1") != null) {
                    mSelTurnNo = (String) map.get("1");
                }
                if (map.get("111") != null) {
                    mSelCheckLevel = (String) map.get("111");
                }
                if (map.get("2") != null) {
                    mSelTurnState = Integer.parseInt((String) map.get("2"));
                }
                if (map.get("6") != null) {
                    mSelProjectState = Integer.parseInt((String) map.get("6"));
                }
                mSelCheckType = (String) map.get("3");

                // A turn number and a check level are both required before filters are applied.
                if (TextUtils.isEmpty(mSelTurnNo)) {
                    ToastUtils.getInstance().showToast(MainListActivity.this, "请选择轮次号！");
                    return;
                }

                if (TextUtils.isEmpty(mSelCheckLevel)) {
                    ToastUtils.getInstance().showToast(MainListActivity.this, "请选择检查层级！");
                    return;
                }

                // Every list page refreshes first, and then the turn data is reset and downloaded
                // again for the new selections.
                for (FragmentPagerBean bean : pagerList) {
                    if (bean.getFragment() != null && bean.getFragment() instanceof MainListFragment) {
                        ((MainListFragment) bean.getFragment()).refresh();
                    }
                }
                refreshCurTurnsId(mSelTurnState, mSelYear, mSelTurnNo, mSelCheckLevel);
            }
        });
        isFilterIninted = true;
    }

    /**
     * Maps four level codes to display names. Any other non-empty code, for example "ORG_Other",
     * gets the same name as ORG_XiangMu. Null or empty returns the empty string.
     */
    public static String getNameNyCheckLevel(String value) {
        String name = "";
        if (TextUtils.isEmpty(value)) {
            return name;
        }
        switch (value) {
            case "ORG_XiangMu":
                name = "项目";
                break;
            case "ORG_ChengQu":
                name = "城市公司";
                break;
            case "ORG_QuYu":
                name = "区域";
                break;
            case "ORG_PianQu":
                name = "片区";
                break;
            default:
                name = "项目";
                break;
        }
        return name;
    }


    /**
     * Asks for turns from timestamp 0 that match the chosen filters. If any come back, the local
     * turns, dimensions and check-update rows are deleted, the three timestamps are reset to 0,
     * and checkIsNeedUpdate runs again. With the check-update table now empty, that check takes
     * its empty branch and downloads turns afresh with these filters. An empty reply ends the
     * chain without a new request.
     */
    private void refreshCurTurnsId(final int status, final String year, final String turnsNo, final String checkLevel) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("model", "Turns");
        params.put("timestamp", 0L);
        params.put("auditType", auditType);
        // -1 leaves status out of the request. fromFlag is sent either way here, unlike in
        // getRemoteTurnsData.
        if (status != -1) {
            params.put("status", status);
        }
        params.put("fromFlag", 2);
        params.put("year", year);
        params.put("turnsNo", turnsNo);
        if (!TextUtils.isEmpty(checkLevel)) {
            params.put("checkLevel", checkLevel);
        }
        Disposable disposable = RxRequestCenter.api().getOfflineTurns(RequestBodyWrap.wrap(params))
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<OfflineTurnsBean>() {
                    @Override
                    public boolean test(OfflineTurnsBean offlineTurnsBean) throws Exception {
                        boolean b = !offlineTurnsBean.getValue().getTurns().isEmpty();
                        if (b) {
                            offlineTurnsBean.getValue().getTurns().get(0).getAuditTurnsId();
                            LogUtil.d("ck--", "重置轮次数据");
                            mTurnsDimLastTime = 0;
                            mTurnsLastTime = 0;
                            mTurnsRemarkLastTime = 0;
                            CommonDatabase.getInstance().turnsDao().deleteAll();
                            CommonDatabase.getInstance().turnsDimensionDao().deleteAll();
                            CommonDatabase.getInstance().checkUpdateDao().deleteAll();
                        }
                        return b;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OfflineTurnsBean>() {
                    @Override
                    public void accept(OfflineTurnsBean offlineTurnsBean) throws Exception {
                        checkIsNeedUpdate(status, year, turnsNo, checkLevel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrowMsg(throwable);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Shows the given text as a toast.
     */
    private void showErrowMsg(String msg) {
        ToastUtils.getInstance()
                .showToast(this, msg);
    }

    /**
     * The toast shows the throwable's message, and the stack trace is printed as well.
     */
    private void showErrowMsg(Throwable throwable) {
        ToastUtils.getInstance()
                .showToast(this, throwable.getMessage());
        throwable.printStackTrace();
    }


    /**
     * Saves one check-update row keyed by auditType joined with the model name; for example, audit
     * type "A" and model "Turns" give "ATurns". The row also stores the current turn id and
     * number, which checkIsNeedUpdate reads back as the current turn on its next run.
     */
    private void updateLastTimeStamp(long timeStamp, String auditTurnsId, String auditTurnsNo, String model) {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                LogUtil.e("ck--", model + " " + auditTurnsId + " " + auditTurnsNo + " " + timeStamp);
                CheckUpdateData checkUpdateData = new CheckUpdateData(auditType + model, model, auditTurnsId, auditTurnsNo, timeStamp, auditType);
                CommonDatabase.getInstance().checkUpdateDao().saveData(checkUpdateData);
                emitter.onNext(true);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        LogUtil.e("ck--", model + "模块本地时间戳更新成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrowMsg(throwable);
                    }
                });
        addSubscribe(disposable);
    }

    /*
    先网络请求  请求到有数据再存库
     */
    public void getLevelByAuditType(String auditType) {
        // Fetches the audit levels for the type and records each code-to-name pair in
        // mAuditLevelNameMap. It then saves the levels to the local table, keyed by auditType plus
        // level code. Before the filter panel exists, the first returned level becomes the
        // selected level. For the four listed score type names, the project level is selected
        // instead.
        Map<String, String> params = new HashMap<>();
        params.put("auditType", auditType);
        Disposable disposable = RxRequestCenter.api().getAuditLevel(RequestBodyWrap.wrap(params))
                .subscribeOn(Schedulers.io())
                .map(new Function<AuditLevelBean, Boolean>() {
                    @Override
                    public Boolean apply(AuditLevelBean auditLevelBean) throws Exception {
                        // A null reply or a null value list saves nothing and yields false.
                        if (auditLevelBean == null) {
                            return false;
                        }
                        if (auditLevelBean.getValue() == null) {
                            return false;
                        }
                        List<AuditLevelData> list = new ArrayList<>();
                        for (AuditLevelBean.ValueBean bean : auditLevelBean.getValue()) {
                            list.add(new AuditLevelData(auditType + bean.getCheckLevel(), auditType, bean.getName(), bean.getCheckLevel()));
                            mAuditLevelNameMap.put(bean.getCheckLevel(), bean.getName());
                        }
                        if (!list.isEmpty()) {
                            //没有初始
                            if (!isFilterIninted) {
                                mSelCheckLevel = list.get(0).getCheckLevel();
                                if (auditTypeName.equals("财务评分")
                                        || auditTypeName.equals("行政评分")
                                        || auditTypeName.equals("内控评分")
                                        || auditTypeName.equals("采购评分")) {
                                    mSelCheckLevel = "ORG_XiangMu";
                                }
                            }
                        }

                        // Called even when the list is empty.
                        CommonDatabase.getInstance().auditLevelDao().saveData(list);
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        LogUtil.d("ck--", "重置层级");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrowMsg(throwable);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Last-change timestamps per model. They are loaded from the check-update rows, sent with each
     * download, and replaced by the server's timestamp afterwards. 0 asks for everything.
     */
    private long mTurnsDimLastTime = 0;
    private long mTurnsLastTime = 0;
    private long mTurnsRemarkLastTime = 0;

    /**
     * Downloads turns changed since mTurnsLastTime with the optional filters, replaces the local
     * turns table when any arrive, and makes the first turn current. It then saves the new
     * timestamp and posts the handler message. Finally it starts the dimension and item downloads
     * the flags ask for; both use the turn id set just before.
     */
    public void getRemoteTurnsData(final boolean isDimensNeedUpdate, final boolean isItemsNeedUpdate, final int status, final String year, final String turnsNo, final String checkLevel) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("model", "Turns");
        params.put("timestamp", mTurnsLastTime);
        params.put("auditType", auditType);
        // Status and fromFlag are sent only together.
        if (status != -1) {
            params.put("status", status);
            params.put("fromFlag", 2);
        }
        if (!TextUtils.isEmpty(year)) {
            params.put("year", year);
        }
        if (!TextUtils.isEmpty(turnsNo)) {
            params.put("turnsNo", turnsNo);
        }
        if (!TextUtils.isEmpty(checkLevel)) {
            params.put("checkLevel", checkLevel);
        }
        Disposable disposable = RxRequestCenter.api().getOfflineTurns(RequestBodyWrap.wrap(params))
                .map(new Function<OfflineTurnsBean, OfflineTurnsBean>() {
                    @Override
                    public OfflineTurnsBean apply(OfflineTurnsBean bean) throws Exception {
                        // An empty reply keeps the old local turns.
                        if (!bean.getValue().getTurns().isEmpty()) {
                            LogUtil.d("ck--", "重置轮次数据");
                            CommonDatabase.getInstance().turnsDao().deleteAll();
                            CommonDatabase.getInstance().turnsDao().saveList(bean.getValue().getTurns());
                        }
                        return bean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OfflineTurnsBean>() {
                    @Override
                    public void accept(OfflineTurnsBean bean) throws Exception {
                        // With no turns returned, the previous current turn stays, but the server
                        // timestamp is still saved under it.
                        if (!bean.getValue().getTurns().isEmpty()) {
                            mCurTurnsId = bean.getValue().getTurns().get(0).getAuditTurnsId();
                            mCurTurnsNo = bean.getValue().getTurns().get(0).getTurnsNo();
                            TempDataManager.getInstance().setCurTurnsId(mCurTurnsId);
                            TempDataManager.getInstance().setCurTurnsNo(mCurTurnsNo);
                        }
                        LogUtil.e("ck--", "当前轮次：" + mCurTurnsId);
                        mTurnsLastTime = bean.getValue().getTimestamp();
                        updateLastTimeStamp(mTurnsLastTime, mCurTurnsId, mCurTurnsNo, "Turns");
                        updateFinishedList[0] = true;
                        updateFinishedList[1] = !isDimensNeedUpdate;
                        updateFinishedList[2] = !isItemsNeedUpdate;
                        // Posted before the follow-up downloads start, so the panel can be built
                        // before dimensions and items arrive.
                        handler.sendMessage(handler.obtainMessage(0));
                        if (isDimensNeedUpdate) {
                            getRemoteTurnsDimen();
                        }
                        if (isItemsNeedUpdate) {
                            getRemoteTurnsRemark();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrowMsg(throwable);
                        // A failed download still counts as finished and posts the message, so the
                        // panel is still built.
                        updateFinishedList[0] = true;
                        handler.sendMessage(handler.obtainMessage(0));
                        ProgressDialog.stopLoading();
                    }
                });
        addSubscribe(disposable);

    }

    /**
     * Downloads the dimensions of the current turn changed since mTurnsDimLastTime. Any non-empty
     * reply replaces the whole local dimension table, then the new timestamp is saved.
     */
    public void getRemoteTurnsDimen() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("model", "TurnsDimension");
        params.put("auditTurnsId", mCurTurnsId);
        params.put("timestamp", mTurnsDimLastTime);
        Disposable disposable = RxRequestCenter.api().getOfflineTurnsDimension(RequestBodyWrap.wrap(params))
                .map(new Function<OfflineTurnsDimenBean, OfflineTurnsDimenBean>() {
                    @Override
                    public OfflineTurnsDimenBean apply(OfflineTurnsDimenBean offlineTurnsDimenBean) throws Exception {
                        List<OfflineTurnsDimenBean.ValueBean.TurnsDimsBean> list = offlineTurnsDimenBean.getValue().getTurnsDims();
                        if (!list.isEmpty()) {
                            CommonDatabase.getInstance().turnsDimensionDao().deleteAll();
                            CommonDatabase.getInstance().turnsDimensionDao().saveList(list);
                        }
                        return offlineTurnsDimenBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OfflineTurnsDimenBean>() {
                    @Override
                    public void accept(OfflineTurnsDimenBean offlineTurnsDimenBean) throws Exception {
                        mTurnsDimLastTime = offlineTurnsDimenBean.getValue().getTimestamp();
                        updateLastTimeStamp(mTurnsDimLastTime, mCurTurnsId, mCurTurnsNo, "TurnsDimension");
                        updateFinishedList[1] = true;
                        handler.sendMessage(handler.obtainMessage(0));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the step is marked finished and the message is posted,
                        // without a toast.
                        updateFinishedList[1] = true;
                        handler.sendMessage(handler.obtainMessage(0));
                        ProgressDialog.stopLoading();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Without a current turn id nothing is requested: only the dialog closes, and no handler
     * message is posted.
     */
    public void getRemoteTurnsRemark() {
        if (mCurTurnsId == null || mCurTurnsId.equals("")) {
            ProgressDialog.stopLoading();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("model", "TurnsItems");
        params.put("auditTurnsId", mCurTurnsId);
        params.put("timestamp", mTurnsRemarkLastTime);
        Disposable disposable = RxRequestCenter.api().getOfflineTurnsItems(RequestBodyWrap.wrap(params))
                .map(new Function<OfflineTurnsItemsBean, OfflineTurnsItemsBean>() {
                    @Override
                    public OfflineTurnsItemsBean apply(OfflineTurnsItemsBean bean) throws Exception {
                        List<OfflineTurnsItemsBean.ValueBean.ItemsBean> list = bean.getValue().getItems();
                        if (!list.isEmpty()) {
                            LogUtil.e("ck--", "清空当前轮次id的评分项数据");
                            // Only the current turn's items are deleted before the new ones are
                            // saved; items of other turns stay.
                            CommonDatabase.getInstance().turnsRemarkItemsDao().deleteAllByTurnsId(mCurTurnsId);
                            CommonDatabase.getInstance().turnsRemarkItemsDao().saveList(list);
                        }
                        return bean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OfflineTurnsItemsBean>() {
                    @Override
                    public void accept(OfflineTurnsItemsBean bean) throws Exception {
                        // The timestamp is saved even when the reply holds no items.
                        mTurnsRemarkLastTime = bean.getValue().getTimestamp();
                        updateLastTimeStamp(mTurnsRemarkLastTime, mCurTurnsId, mCurTurnsNo, "TurnsItems");
                        updateFinishedList[2] = true;
                        handler.sendMessage(handler.obtainMessage(0));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrowMsg(throwable);
                        updateFinishedList[2] = true;
                        handler.sendMessage(handler.obtainMessage(0));
                        ProgressDialog.stopLoading();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * An open filter panel is hidden first; only a second back press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (filterView.isShown()) {
            filterView.animationHide(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Toggles the filter panel: shows it when hidden and hides it when shown.
     */
    public void showFilterView() {
        if (!filterView.isShown()) {
            filterView.animationShowout();
        } else {
            filterView.animationHide(false);
        }
    }

    /**
     * CommonDatabase.clear is called before the base class teardown.
     */
    @Override
    public void onDestroy() {
        /**
         * 清除数据库
         */
        CommonDatabase.clear();
        super.onDestroy();

    }

    /**
     * Looks up the default turn with fromFlag "1", sent as a string here. Success applies it in
     * setOfflineTurns; failure posts the error text to liveData, so the list still refreshes.
     */
    private void getOfflineTurns() {
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "Turns");
        params.put("auditType", auditType);
        params.put("fromFlag", "1");
        RxRequestCenter.queryData(this,
                RxRequestCenter.api().getTurns(RequestBodyWrap.wrap(params)),
                new RxCallBack<TurnsBean>() {
                    @Override
                    public void onSuccess(TurnsBean offlineTurnsBean) {
                        setOfflineTurns(offlineTurnsBean);
                    }

                    @Override
                    public void onFailed(String msg) {
                        liveData.setValue(msg);
                    }
                });
    }

    /**
     * Takes the first turn as the default year, turn number and check level, copying each into
     * both the curr and the mSel fields. It then reselects the panel and posts the level. Each
     * missing part posts a string naming what was missing instead, and the defaults stay
     * unchanged.
     */
    private void setOfflineTurns(TurnsBean offlineTurnsBean) {
        TurnsBean.ValueBean valueBean = offlineTurnsBean.getValue();
        if (null == valueBean) {
            liveData.setValue("valueBean");
            return;
        }
        List<TurnsBean.ValueBean.Turns> turnsBeans = valueBean.getTurns();
        if (null == turnsBeans || turnsBeans.size() == 0) {
            liveData.setValue("turnsBeans");
            return;
        }
        TurnsBean.ValueBean.Turns bean = turnsBeans.get(0);
        if (null == bean) {
            liveData.setValue("bean");
            return;
        }
        currYears = bean.getTargetYear();
        mSelYear = String.valueOf(bean.getTargetYear());
        currTurnNo = bean.getTurnsNo();
        mSelTurnNo = bean.getTurnsNo();
        currCheckLevel = bean.getCheckLevel();
        mSelCheckLevel = bean.getCheckLevel();
        updateFilterData();
        liveData.setValue(mSelCheckLevel);
    }

    private List<MyFilterBean> filterList = new ArrayList<>();
    private MutableLiveData<String> resetData = new MutableLiveData<>();

    /**
     * Reselects items by id. Year, turn and level come from the curr fields, and turn status from
     * "1". Check type and project state are reset to "", which clears every child unless one has
     * an empty key name.
     */
    private void updateFilterData() {
        for (MyFilterBean filterBean : filterList) {
            if (TextUtils.equals("0", filterBean.getId())) {
                setSelectItem(filterBean, String.valueOf(currYears));
            }
            if (TextUtils.equals("1", filterBean.getId())) {
                setSelectItem(filterBean, currTurnNo);
            }
            if (TextUtils.equals("2", filterBean.getId())) {
                setSelectItem(filterBean, "1");
            }
            if (TextUtils.equals("3", filterBean.getId())) {
                setSelectItem(filterBean, "");
            }
            if (TextUtils.equals("6", filterBean.getId())) {
                setSelectItem(filterBean, "");
            }
            if (TextUtils.equals("111", filterBean.getId())) {
                setSelectItem(filterBean, currCheckLevel);
            }
        }
        filterView.updateData(filterList);
    }

    /**
     * Every child whose key name equals the value is selected and all others are cleared. Under
     * TextUtils.equals a null value matches only a null key name.
     */
    private void setSelectItem(MyFilterBean filterBean, String selectValue) {
        List<MyFilterBean> childLst = filterBean.getM_items();
        for (MyFilterBean childBean : childLst) {
            if (TextUtils.equals(childBean.getKeyName(), selectValue)) {
                childBean.setSelected(true);
            } else {
                childBean.setSelected(false);
            }
        }

    }

}
