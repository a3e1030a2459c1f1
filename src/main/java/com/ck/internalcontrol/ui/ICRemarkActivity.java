/*
 * Shows a paged scoring screen for one project in the current audit turn. On start, checkAndGet
 * decides whether to download the project's audit data into the local database or reuse the stored
 * data. getDimension then builds one scoring tab per stored dimension, an optional common-issues
 * tab, and a score-board web tab placed first. The finish button gathers the changed dimensions,
 * items and common issues from the scoring tabs and stops if any tab reports an illegal entry.
 * checkAndSubmit and realSubmit then look for unscored work before handing a SubmitDataReq to
 * TempDataManager and opening AllFinishedActivity. The turn id is read from TempDataManager at
 * each use, and an EventBus message of type 1 closes the screen.
 */
package com.ck.internalcontrol.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ck.internalcontrol.CoreManage;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.R2;
import com.ck.internalcontrol.adapter.CustomFragmentPagerAdapter;
import com.ck.internalcontrol.adapter.FragmentPagerBean;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.bean.ExamBean;
import com.ck.internalcontrol.bean.OfflineTurnsAuditDataBean;
import com.ck.internalcontrol.bean.OfflineTurnsDimenBean;
import com.ck.internalcontrol.bean.OfflineTurnsItemsBean;
import com.ck.internalcontrol.bean.SubmitDataReq;
import com.ck.internalcontrol.database.CommonDatabase;
import com.ck.internalcontrol.database.CommonIssuesData;
import com.ck.internalcontrol.database.ProjectUserDataUpdate;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.framehelper.rxjava.RequestHandler;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.MessageEvent;
import com.ck.internalcontrol.utils.ModuleUserInfo;
import com.ck.internalcontrol.utils.NoScrollViewPager;
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Two flags from the launching Intent shape the screen. isCheckOrReview chooses the check
 * fragments and check-status fields when true, and the review ones when false. isEditOrDetail
 * chooses edit mode when true, and a read-only detail mode when false that hides the finish button
 * and changes the title.
 */
public class ICRemarkActivity extends BaseActivity {
    @BindView(R2.id.icon_work)
    ImageView ivProjectLogo;
    @BindView(R2.id.txt_workname)
    TextView tvProjectName;
    @BindView(R2.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R2.id.headView)
    RelativeLayout headView;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.header_title)
    TextView headerTitle;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.back_parent)
    RelativeLayout backParent;
    @BindView(R2.id.iv_action)
    ImageView ivAction;
    /**
     * Shown as the header title; detail mode adds a suffix to it.
     */
    private String auditTypeName;
    /**
     * When true, checkAndGet ignores the stored timestamp and downloads the audit data again.
     */
    private boolean isForceUpdate;
    private String mCurProjectId;
    private String mCurProjectName;
    /**
     * Also decides whether a dimension or item counts as scored by its check fields or its review
     * fields.
     */
    private boolean isCheckOrReview;
    private boolean isEditOrDetail;
    /**
     * Tabs in display order. getDimension appends to this list, and the finish button reads it, so
     * a tap before the tabs are built collects empty lists.
     */
    private List<FragmentPagerBean> pagerList = new ArrayList<>();

    @BindView(R2.id.tv_finish_all)
    TextView tvFinishAll;
    /**
     * Puts the six values as extras under the same keys that initViews reads back, so a key
     * renamed here must also be renamed there.
     */
    public static void goTo(Context context, String auditTypeName, boolean isForceUpdate, String curProjectId, String projectName, boolean isCheckOrReview,boolean isEditOrDetail) {
        Intent intent = new Intent(context, ICRemarkActivity.class);
        intent.putExtra("auditTypeName", auditTypeName);
        intent.putExtra("isForceUpdate", isForceUpdate);
        intent.putExtra("curProjectId", curProjectId);
        intent.putExtra("isCheckOrReview", isCheckOrReview);
        intent.putExtra("projectName", projectName);
        intent.putExtra("isEditOrDetail",isEditOrDetail);
        context.startActivity(intent);
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_icremark;
    }

    /**
     * Registers with EventBus before anything else so onMessageEvent can close the screen;
     * onDestroy unregisters. When an extra is absent, isForceUpdate defaults to false and both
     * mode flags default to true.
     */
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            auditTypeName = getIntent().getStringExtra("auditTypeName");
            isForceUpdate = getIntent().getBooleanExtra("isForceUpdate", false);
            mCurProjectId = getIntent().getStringExtra("curProjectId");
            isCheckOrReview = getIntent().getBooleanExtra("isCheckOrReview", true);
            mCurProjectName = getIntent().getStringExtra("projectName");
            isEditOrDetail = getIntent().getBooleanExtra("isEditOrDetail",true);
        }
        tvProjectName.setText(mCurProjectName);
        // Edit mode shows the audit type name unchanged; detail mode appends a suffix to it.
        if (isEditOrDetail){
            headerTitle.setText(auditTypeName);
        }else{
            headerTitle.setText(auditTypeName + "-详情");
        }
        initHeader();
        // Loading is asynchronous, so the pager has no adapter until getDimension finishes on the
        // main thread.
        checkAndGet();

        // Walks every tab and merges what each scoring fragment has changed. The four instanceof
        // branches test separate fragment types, so one fragment enters at most one branch, and
        // the score-board tab enters none. A tab whose isIllegalCheck returns true ends the loop,
        // and its dimensions and items, added just before the check, are thrown away with the
        // lists.
        tvFinishAll.setOnClickListener((view) -> {
            boolean canSubmit = true;
            List<SubmitDataReq.DimensionsBean> dimensionsBeanList = new ArrayList<>();
            List<SubmitDataReq.ItemsBean> itemsBeanList = new ArrayList<>();
            List<CommonIssuesData> commonIssuesDataList = new ArrayList<>();
            List<ExamBean> allExamList = new ArrayList<>();
            for (FragmentPagerBean bean : pagerList) {
                if (bean.getFragment() != null && bean.getFragment() instanceof ICRemarkFragment){
                    dimensionsBeanList.addAll(((ICRemarkFragment) bean.getFragment()).getDimensDataSubmitList());
                    // Only the map's values are kept. Each changed item therefore appears once per
                    // fragment, and the keys are not sent.
                    Map<String, SubmitDataReq.ItemsBean> itemMap = ((ICRemarkFragment) bean.getFragment()).getItemsDataChangedList();
                    for (Map.Entry<String, SubmitDataReq.ItemsBean> map : itemMap.entrySet()) {
                        itemsBeanList.add(map.getValue());
                    }
                    if (((ICRemarkFragment) bean.getFragment()).isIllegalCheck()){
                        canSubmit = false;
                        break;
                    }

                    allExamList.addAll(((ICRemarkFragment) bean.getFragment()).getAllExamList());
                }

                if (bean.getFragment() != null && bean.getFragment() instanceof ICRemarkReviewFragment){
                    dimensionsBeanList.addAll(((ICRemarkReviewFragment) bean.getFragment()).getDimensDataSubmitList());
                    Map<String, SubmitDataReq.ItemsBean> itemMap = ((ICRemarkReviewFragment) bean.getFragment()).getItemsDataChangedList();
                    for (Map.Entry<String, SubmitDataReq.ItemsBean> map : itemMap.entrySet()) {
                        itemsBeanList.add(map.getValue());
                    }
                    if (((ICRemarkReviewFragment) bean.getFragment()).isIllegalCheck()){
                        canSubmit = false;
                        break;
                    }

                    allExamList.addAll(((ICRemarkReviewFragment) bean.getFragment()).getAllExamList());
                }

                // Common-issue tabs contribute only CommonIssuesData, with no dimensions or items.
                if (bean.getFragment() != null && bean.getFragment() instanceof CommonIssuesRemarkFragment){
                  Map<String,CommonIssuesData> commonItem = ((CommonIssuesRemarkFragment)bean.getFragment()).getItemsDataChangedList();
                  for (Map.Entry<String,CommonIssuesData> map : commonItem.entrySet()){
                      commonIssuesDataList.add(map.getValue());
                  }
                  if (((CommonIssuesRemarkFragment)bean.getFragment()).isIllegalCheck()){
                      canSubmit = false;
                      break;
                  }
                }

                if (bean.getFragment() != null && bean.getFragment() instanceof CommonIssuesReviewFragment){
                    Map<String,CommonIssuesData> commonItem = ((CommonIssuesReviewFragment)bean.getFragment()).getItemsDataChangedList();
                    for (Map.Entry<String,CommonIssuesData> map : commonItem.entrySet()){
                        commonIssuesDataList.add(map.getValue());
                    }
                    if (((CommonIssuesReviewFragment)bean.getFragment()).isIllegalCheck()){
                        canSubmit = false;
                        break;
                    }
                }
            }

            // An illegal tab cancels submission without any message from this method.
            if (!canSubmit){
                return;
            }
            checkAndSubmit(dimensionsBeanList,itemsBeanList,commonIssuesDataList);
        });

    }

    //检测数据库里还有没有未评分的子项 未评分的资源
    private void checkAndSubmit(List<SubmitDataReq.DimensionsBean> dimensionsBeanList, List<SubmitDataReq.ItemsBean> subItems, List<CommonIssuesData> commonIssuesDataList) {
        // This turn id is captured once and passed to realSubmit, while the dialog and error
        // handlers below read it again from TempDataManager.
        String mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();
        CommonDatabase.getInstance().turnsRemarkItemsDao().selectAllExamItems(mCurTurnsId);
        CommonDatabase.getInstance().turnsUserAuditItemDao().selectProjectItems(mCurTurnsId, mCurProjectId);
        // Reads the stored dimension rows for this turn and project on the IO scheduler. The rest
        // runs on the main thread because the filter may show a dialog.
        Disposable disposable = CommonDatabase.getInstance().turnsUserAuditDao().selectAll(mCurTurnsId, mCurProjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean>>() {
                    @Override
                    public boolean test(List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean> dimetionsBeans) throws Exception {
                        // With no stored rows, completeness cannot be checked. The user is asked
                        // to confirm, and the chain stops here because the filter returns false
                        // for an empty list. Cancel does nothing and leaves the user on this
                        // screen.
                        if (dimetionsBeans.isEmpty()) {
                            CommonDialog.showLoading(ICRemarkActivity.this, new CommonDialog.CustomConfirmInterface() {
                                @Override
                                public void confirmCancalButtonClick() {
                                }

                                @Override
                                public void confirmSureButtonClick() {
                                    // Builds the request with a single project entry holding this
                                    // project and the current turn. The same construction is
                                    // repeated in three more handlers below, so a change to the
                                    // request shape must be made in all four.
                                    List<SubmitDataReq.ProjectsBean> projectsBeanList = new ArrayList<>();
                                    String mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();
                                    SubmitDataReq.ProjectsBean projectsBean = new SubmitDataReq.ProjectsBean(mCurProjectId, mCurTurnsId);
                                    projectsBeanList.add(projectsBean);
                                    SubmitDataReq submitDataReq = new SubmitDataReq(ModuleUserInfo.getInstance().getUserId(), projectsBeanList, dimensionsBeanList, subItems);
                                    submitDataReq.setCommonIssues(commonIssuesDataList);
                                    // The request goes to the next screen through TempDataManager,
                                    // not the Intent; onDestroy sets it back to null.
                                    TempDataManager.getInstance().setSubmitDataReq(submitDataReq);
                                    AllFinishedActivity.goTo(ICRemarkActivity.this, isCheckOrReview, mCurProjectId);
                                }
                            }, "当前有未评分项，是否继续提交？");
                        }
                        return !dimetionsBeans.isEmpty();
                    }
                })
                .map(new Function<List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean>, List<String>>() {
                    @Override
                    public List<String> apply(List<OfflineTurnsAuditDataBean.ValueBean.DimetionsBean> dimetionsBeans) throws Exception {
                        // In check mode a dimension is unanswered when its checkStatus is not 9.
                        // In review mode it is unanswered when its reviewStatus is not 1. For
                        // example, in check mode rows with checkStatus 9, 3 and 0 yield the ids of
                        // the second and third rows.
                        List<String> unansweredDimenIds = new ArrayList<>();
                        for (OfflineTurnsAuditDataBean.ValueBean.DimetionsBean bean : dimetionsBeans) {
                            if (isCheckOrReview) {
                                if (bean.getCheckStatus() != 9) {
                                    unansweredDimenIds.add(bean.getBizDimId());
                                }
                            } else {
                                if (bean.getReviewStatus() != 1) {
                                    unansweredDimenIds.add(bean.getBizDimId());
                                }
                            }
                        }
                        return unansweredDimenIds;
                    }
                })
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        // The ids are forwarded even when the list is empty, together with all the
                        // changes collected from the tabs.
                        realSubmit(mCurTurnsId, list, dimensionsBeanList, subItems,commonIssuesDataList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed read does not block submission. The request is built from the
                        // collected changes, and the next screen opens without a prompt.
                        List<SubmitDataReq.ProjectsBean> projectsBeanList = new ArrayList<>();
                        String mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();
                        SubmitDataReq.ProjectsBean projectsBean = new SubmitDataReq.ProjectsBean(mCurProjectId, mCurTurnsId);
                        projectsBeanList.add(projectsBean);
                        SubmitDataReq submitDataReq = new SubmitDataReq(ModuleUserInfo.getInstance().getUserId(), projectsBeanList, dimensionsBeanList, subItems);
                        submitDataReq.setCommonIssues(commonIssuesDataList);
                        TempDataManager.getInstance().setSubmitDataReq(submitDataReq);
                        AllFinishedActivity.goTo(ICRemarkActivity.this, isCheckOrReview, mCurProjectId);
                    }
                });

        addSubscribe(disposable);

    }

    /**
     * Decides whether every item under the unanswered dimensions has a score, then either submits
     * directly or asks for confirmation first. It zips two queries for the same dimension ids: the
     * items defined for them in this turn, and the user's stored audit items for this project
     * under them.
     */
    private void realSubmit(String mCurTurnsId, List<String> unansweredDimIds, List<SubmitDataReq.DimensionsBean> dimensionsBeanList, List<SubmitDataReq.ItemsBean> subItems, List<CommonIssuesData> commonIssuesDataList) {

        Single<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>> observable1 = CommonDatabase.getInstance().turnsRemarkItemsDao().selectByDimIds(mCurTurnsId, unansweredDimIds);
        Single<List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>> observable2 = CommonDatabase.getInstance().turnsUserAuditItemDao().selectByDimIds(mCurTurnsId, mCurProjectId, unansweredDimIds);
        Disposable disposable = Single.zip(observable1, observable2, new BiFunction<List<OfflineTurnsItemsBean.ValueBean.ItemsBean>, List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean>, Boolean>() {
                    @Override
                    public Boolean apply(List<OfflineTurnsItemsBean.ValueBean.ItemsBean> beans, List<OfflineTurnsAuditDataBean.ValueBean.ItemsBean> itemsBeanList) throws Exception {
                        // allExamSize is the number of items that need a score. Sets are used so
                        // that an item stored twice, or both stored and changed in this session,
                        // is counted only once.
                        int allExamSize = beans.size();
                        Set<String> allexamedIds = new TreeSet<>();
                        // A stored item counts as scored when the deduct score for the current
                        // mode is non-null.
                        for (OfflineTurnsAuditDataBean.ValueBean.ItemsBean bean : itemsBeanList) {
                            if (isCheckOrReview) {
                                if (bean.getCheckDeductScore() != null) {
                                    allexamedIds.add(bean.getItemId());
                                }
                            } else {
                                if (bean.getReviewDeductScore() != null) {
                                    allexamedIds.add(bean.getItemId());
                                }
                            }
                        }

                        // Items changed in this session count as scored even if they are not yet
                        // in the database, but only those under the unanswered dimensions.
                        Set<String> unansweredItemIds = new TreeSet<>();
                        for (OfflineTurnsItemsBean.ValueBean.ItemsBean bean : beans) {
                            unansweredItemIds.add(bean.getItemId());
                        }
                        // Checking membership keeps changes made to items of already answered
                        // dimensions from raising the count.
                        for (SubmitDataReq.ItemsBean bean : subItems) {
                            if (unansweredItemIds.contains(bean.getItemId())) {
                                allexamedIds.add(bean.getItemId());
                            }
                        }

                        // The decision compares counts, not ids. With 5 defined items, 3 stored
                        // scores and 2 other items changed in this session, the set holds 5 and
                        // the result is true; with only 1 changed item it holds 4 and the result
                        // is false.
                        if (allexamedIds.size() < allExamSize) {
                            return false;
                        }
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        // Unscored items only trigger a prompt; confirming submits the same
                        // collected changes anyway.
                        if (!b) {
                            CommonDialog.showLoading(ICRemarkActivity.this, new CommonDialog.CustomConfirmInterface() {
                                @Override
                                public void confirmCancalButtonClick() {
                                }

                                @Override
                                public void confirmSureButtonClick() {
                                    List<SubmitDataReq.ProjectsBean> projectsBeanList = new ArrayList<>();
                                    String mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();
                                    SubmitDataReq.ProjectsBean projectsBean = new SubmitDataReq.ProjectsBean(mCurProjectId, mCurTurnsId);
                                    projectsBeanList.add(projectsBean);
                                    SubmitDataReq submitDataReq = new SubmitDataReq(ModuleUserInfo.getInstance().getUserId(), projectsBeanList, dimensionsBeanList, subItems);
                                    submitDataReq.setCommonIssues(commonIssuesDataList);
                                    TempDataManager.getInstance().setSubmitDataReq(submitDataReq);
                                    AllFinishedActivity.goTo(ICRemarkActivity.this, isCheckOrReview, mCurProjectId);
                                }
                            }, "当前有未评分项，是否继续提交？");
                        } else {
                            // Every item is scored, so the request is handed over without a
                            // prompt.
                            List<SubmitDataReq.ProjectsBean> projectsBeanList = new ArrayList<>();
                            String mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();
                            SubmitDataReq.ProjectsBean projectsBean = new SubmitDataReq.ProjectsBean(mCurProjectId, mCurTurnsId);
                            projectsBeanList.add(projectsBean);
                            SubmitDataReq submitDataReq = new SubmitDataReq(ModuleUserInfo.getInstance().getUserId(), projectsBeanList, dimensionsBeanList, subItems);
                            submitDataReq.setCommonIssues(commonIssuesDataList);
                            TempDataManager.getInstance().setSubmitDataReq(submitDataReq);
                            AllFinishedActivity.goTo(ICRemarkActivity.this, isCheckOrReview, mCurProjectId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        addSubscribe(disposable);
    }

    /**
     * Set on the IO thread during getDimension's first step and read in its main-thread consumer.
     * It is true when at least one common-issue row exists for this turn and project.
     */
    boolean isShowCommonIssues = false;

    /**
     * Builds the tabs from local data. It first checks for common-issue rows, then loads the
     * stored turn dimensions. On the main thread it appends one scoring fragment per dimension and
     * an optional common-issues tab, then inserts the score board at index 0. Each call appends to
     * pagerList and installs a new adapter.
     */
    private void getDimension() {
        String mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();
        Disposable disposable = CommonDatabase.getInstance().commonIssuesDao().selectByPrjId(mCurTurnsId, mCurProjectId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<List<CommonIssuesData>, SingleSource<List<OfflineTurnsDimenBean.ValueBean.TurnsDimsBean>>>() {
                    @Override
                    public SingleSource<List<OfflineTurnsDimenBean.ValueBean.TurnsDimsBean>> apply(List<CommonIssuesData> commonIssuesData) throws Exception {
                        isShowCommonIssues = commonIssuesData.size() > 0;
                        // This dimension query takes no turn or project arguments, unlike the
                        // common-issue query before it.
                        return CommonDatabase.getInstance().turnsDimensionDao().selectAll();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OfflineTurnsDimenBean.ValueBean.TurnsDimsBean>>() {
                    @Override
                    public void accept(List<OfflineTurnsDimenBean.ValueBean.TurnsDimsBean> dimsBeanList) throws Exception {
                        // With no dimensions a toast is shown and no tabs are built at all, not
                        // even the score board.
                        if (dimsBeanList.isEmpty()) {
                            ToastUtils.getInstance().showToast(ICRemarkActivity.this, "维度基础数据为空");
                            return;
                        }

                        int size = dimsBeanList.size();
                        // firstIndex is 0, so each fragment receives its position among the
                        // dimensions. For three dimensions the indexes are 0, 1 and 2, and the
                        // common-issues tab gets 3 from size. These indexes do not count the score
                        // board that is inserted in front later.
                        int firstIndex = 0;
                        for (int i = 0; i < size; i++) {
                            OfflineTurnsDimenBean.ValueBean.TurnsDimsBean bean = dimsBeanList.get(i);
                            // The finish button gathers data by these fragment types, so a new tab
                            // type also needs its own branch there.
                            if (isCheckOrReview){
                                pagerList.add(new FragmentPagerBean(ICRemarkFragment.newInstance(i + firstIndex, bean.getBizDimId(), bean.getBizDimName(), bean.getBizDimCode(), mCurProjectId,isEditOrDetail), bean.getBizDimName()));
                            }else{
                                pagerList.add(new FragmentPagerBean(ICRemarkReviewFragment.newInstance(i + firstIndex, bean.getBizDimId(), bean.getBizDimName(), bean.getBizDimCode(), mCurProjectId,isEditOrDetail), bean.getBizDimName()));
                            }
                        }

                        if (isShowCommonIssues){
                            if (isCheckOrReview){
                                pagerList.add(new FragmentPagerBean(CommonIssuesRemarkFragment.newInstance(size,mCurProjectId,isEditOrDetail),"上一轮共性问题"));
                            }else{
                                pagerList.add(new FragmentPagerBean(CommonIssuesReviewFragment.newInstance(size,mCurProjectId,isEditOrDetail),"上一轮共性问题"));
                            }
                        }

                        // The score-board page receives the user's token and the project id as
                        // query parameters on the base URL.
                        String url = CoreManage.getBaseUrl() + "h5-ext/scoreboard.html#/?token=" +
                                ModuleUserInfo.getInstance().getUserToken() + "&aduitTurnsPjtId=" + mCurProjectId;
                        // Inserting at index 0 makes the score board the first tab and shifts
                        // every scoring tab right by one.
                        pagerList.add(0,new FragmentPagerBean(NKScoreShowFragment.getInstance(url), "得分看板"));

                        // Only edit mode shows the finish button; detail mode hides it and removes
                        // its space.
                        tvFinishAll.setVisibility(isEditOrDetail ? View.VISIBLE :View.GONE);

                        FragmentManager manager = getSupportFragmentManager();
                        viewPager.setAdapter(new CustomFragmentPagerAdapter(manager, ICRemarkActivity.this, pagerList));
                        // The offscreen limit equals the tab count, so every fragment stays alive.
                        // This lets the finish button read changes from tabs the user has already
                        // left.
                        viewPager.setOffscreenPageLimit(pagerList.size());
                        // Swiping starts disabled because the pager opens on the score board at
                        // position 0. The listener turns it back on for any other tab and off
                        // again on return.
                        viewPager.setNoScroll(true);
                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                if (position == 0) {
                                    viewPager.setNoScroll(true);
                                } else {
                                    viewPager.setNoScroll(false);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // Called after setAdapter, because the tab layout reads the pager's
                        // adapter when it is attached.
                        tabLayout.setViewPager(viewPager);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Load errors go to the shared handler, and no tabs are built.
                        RequestHandler.handleError(throwable);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Decides whether to download this project's audit data. It reads the stored timestamp for
     * this turn and project on an IO thread, using 0 when no row exists. A positive value skips
     * the download and builds the tabs from local data. A value of 0, or isForceUpdate, fetches
     * the data, saves it, records the returned timestamp and then builds the tabs.
     */
    private void checkAndGet() {
        Observable timeStampObser = Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                String mCurTurnsId = TempDataManager.getInstance().getCurTurnsId();
                // The key is the turn id joined directly to the project id; for example, turn "T1"
                // and project "P9" give "T1P9". The download path writes its new timestamp under
                // the same key.
                Long timeStamp = CommonDatabase.getInstance().projectUserDataUpdateDao().selectTimeStamp(mCurTurnsId + mCurProjectId);
                // A missing row becomes 0, so the first visit to a project always downloads.
                emitter.onNext(timeStamp == null ? 0L : timeStamp);
            }
        });

        Disposable disposable = timeStampObser
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        // Forcing works by treating the timestamp as 0, so the download branch
                        // runs even when local data exists.
                        if (isForceUpdate) {
                            aLong = 0L;
                        }

                        // The local-data path builds the tabs from inside the filter and then
                        // drops the value, so none of the later steps run for it.
                        if (aLong > 0) {
                            getDimension();
                        }
                        return aLong <= 0;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Long, ObservableSource<OfflineTurnsAuditDataBean>>() {
                    @Override
                    public ObservableSource<OfflineTurnsAuditDataBean> apply(Long aLong) throws Exception {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("model", "TurnsAuditData");
                        params.put("auditTurnsPrjId", mCurProjectId);
                        params.put("auditTurnsId", com.ck.internalcontrol.utils.TempDataManager.getInstance().getCurTurnsId());
                        // Timestamp 0 is always sent; the stored timestamp only decides whether a
                        // request is made.
                        params.put("timestamp", 0);
                        return RxRequestCenter.api().getOfflineTurnsAuditData(RequestBodyWrap.wrap(params));
                    }
                })
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<OfflineTurnsAuditDataBean>() {
                    @Override
                    public boolean test(OfflineTurnsAuditDataBean bean) throws Exception {
                        if (bean == null) {
                            getDimension();
                        }
                        return bean.getValue().getDimetions() != null;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Function<OfflineTurnsAuditDataBean, Boolean>() {
                    @Override
                    public Boolean apply(OfflineTurnsAuditDataBean bean) throws Exception {
                        // These saves run off the main thread before any tab is built. Each
                        // dimension row is stamped with the current turn and project ids so the
                        // per-project queries used later can find it.
                        if (!bean.getValue().getDimetions().isEmpty()) {
                            for (OfflineTurnsAuditDataBean.ValueBean.DimetionsBean dimetionsBean : bean.getValue().getDimetions()) {
                                dimetionsBean.setAuditTurnsId(com.ck.internalcontrol.utils.TempDataManager.getInstance().getCurTurnsId());
                                dimetionsBean.setAuditTurnsPrjId(mCurProjectId);
                            }
                            CommonDatabase.getInstance().turnsUserAuditDao().saveData(bean.getValue().getDimetions());
                        }

                        // Items are stamped with the same turn and project ids before saving, so
                        // realSubmit's per-project item query matches them.
                        if (!bean.getValue().getItems().isEmpty()) {
                            for (OfflineTurnsAuditDataBean.ValueBean.ItemsBean itemsBean : bean.getValue().getItems()) {
                                itemsBean.auditTurnsId = com.ck.internalcontrol.utils.TempDataManager.getInstance().getCurTurnsId();
                                itemsBean.auditTurnsPrjId = mCurProjectId;
                            }
                            CommonDatabase.getInstance().turnsUserAuditItemDao().saveData(bean.getValue().getItems());
                        }

                        if (!bean.getValue().getCommonIssues().isEmpty()){
                            for (CommonIssuesData data : bean.getValue().getCommonIssues()){
                                data.setAuditTurnsId(com.ck.internalcontrol.utils.TempDataManager.getInstance().getCurTurnsId());
                                data.setAuditTurnsPrjId(mCurProjectId);
                            }
                            CommonDatabase.getInstance().commonIssuesDao().saveList(bean.getValue().getCommonIssues());
                        }else{
                            // An empty common issues list deletes this turn and project's rows
                            // rather than saving. getDimension then finds no rows for this project
                            // and does not add the common issues tab.
                            CommonDatabase.getInstance().getOpenHelper().getWritableDatabase().delete(CommonDatabase.TABLE_TURNS_COMMON_ISSUES,
                                    "auditTurnsId = ? AND auditTurnsPrjId = ?", new Object[]{TempDataManager.getInstance().getCurTurnsId(), mCurProjectId});
                        }

                        // The timestamp is saved after all data rows. If an earlier save throws,
                        // the error handler runs and the new timestamp is not recorded.
                        String mCurTurnsId = com.ck.internalcontrol.utils.TempDataManager.getInstance().getCurTurnsId();
                        ProjectUserDataUpdate update = new ProjectUserDataUpdate(mCurTurnsId + mCurProjectId,
                                mCurTurnsId, mCurProjectId, bean.getValue().getTimestamp(), false);
                        CommonDatabase.getInstance().projectUserDataUpdateDao().saveData(update);
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    // Tabs are built only after the downloaded data is stored, so the fragments
                    // read the fresh rows.
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        getDimension();
                    }
                }, new Consumer<Throwable>() {
                    // A failed download or save still builds the tabs from whatever is already
                    // stored. The toast appears only when the update was forced.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (isForceUpdate) {
                            ToastUtils.getInstance().showToast(ICRemarkActivity.this, "更新数据失败");
                        }
                        RequestHandler.handleError(throwable);
                        getDimension();
                    }
                });

        addSubscribe(disposable);
    }

    /**
     * Enabling sets the scroll, enter-always and snap flags on the app bar's first child and
     * reapplies its layout params. Disabling only sets the flags to 0 on the existing params
     * object.
     */
    private void setAppBarScroll(boolean isCanScroll, AppBarLayout appBarLayout) {
        //需要可以滑动的view的parent是appBarLayout的第一个元素
        View mAppBarChildAt = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) mAppBarChildAt
                .getLayoutParams();
        if (!isCanScroll) {
            mAppBarParams.setScrollFlags(0);
        } else {
            mAppBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            mAppBarChildAt.setLayoutParams(mAppBarParams);
        }
    }

    /**
     * Clears the request held in TempDataManager and unregisters from EventBus, matching the
     * registration in initViews.
     */
    @Override
    public void onDestroy() {
        TempDataManager.getInstance().setSubmitDataReq(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Message type 1 closes this screen and then posts a sticky type 2 message. Because it is
     * sticky, a subscriber that registers later still receives it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.msgType == 1){
            finish();
            EventBus.getDefault().postSticky(new MessageEvent(2));
        }
    }

}
