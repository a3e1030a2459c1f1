/*
 * Runs an audit list screen with one tab and a filter panel. The filter options come from the
 * server, and the chosen filters are stored in public fields. initViews copies the launch extras
 * into ModuleUserInfo, adds one PhasellNKListFragment tab and asks getRemoteTurnsData for the
 * filter options. The reply goes to updateFilterData, which builds filterList, hands it to
 * filterView and calls setdef to read the defaults and refresh the fragments. Each click inside
 * the panel updates the selected flags in selectItem and rebuilds the levels below it (year, then
 * turn, then sub-items). Confirming copies keys "16" to "21" into the status fields and refreshes
 * every list fragment.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.ck.internalcontrol.adapter.CustomFragmentPagerAdapter;
import com.ck.internalcontrol.adapter.FragmentPagerBean;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.bean.TurnsBean;
import com.ck.internalcontrol.bean.phasell.QueryParamBean;
import com.ck.internalcontrol.bean.phasell.QueryRetrunBean;
import com.ck.internalcontrol.database.AuditLevelData;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.DisplayUtil;
import com.ck.internalcontrol.utils.ModuleUserInfo;
import com.ck.internalcontrol.utils.NoScrollViewPager;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.ck.internalcontrol.wedgit.filterview.MyFilterHelpter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.example.shimaostaff.R;
import com.facebook.stetho.common.LogUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhasellNKListActivity extends BaseActivity {

    /**
     * Tab index passed to PhasellNKListFragment.newInstance; only MAIN_TAB_INSPECT is used in this
     * class.
     */
    public static final int MAIN_TAB_INSPECT = 0;
    public static final int MAIN_TAB_SELF_CHECKING = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.filter_view)
    MyFilterView filterView;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    /**
     * Filter selections kept as public strings. onFilter sets each to "" when its key is missing,
     * and onItemClicked sets some to "-1" when the key is present but maps to null.
     */
    public String status;
    public String turnsNo;
    public String checkStatus;
    public String reviewStatus;
    public String complainStatus;
    public String auditType;
    public String auditTypeName;
    public String targetYear;
    /**
     * Cleared in initViews before the remote fetch and set again by setOfflineTurns.
     */
    public String mSelTurnNo = "";
    public String mSelCheckLevel = "";
    private String currTurnNo;   //当前期次
    private String currCheckLevel;   //当前审计层级
    private int currYears;   //当前审计年份
    public Map<String, String> mAuditLevelNameMap = new HashMap<>();
    public int mSelTurnState = -1;   //所有的，期次列表
    public String mSelYear = "";   //选择的审计年份
    public int mSelProjectState = -1; //所有的，项目状态
    private long mTurnsDimLastTime = 0, mTurnsLastTime = 0, mTurnsRemarkLastTime = 0;
    private boolean isFilterIninted;
    private List<FragmentPagerBean> pagerList = new ArrayList<FragmentPagerBean>();
    private boolean[] updateFinishedList = new boolean[3];
    /**
     * setOfflineTurns sets this to the name of the missing piece ("valueBean", "turnsBeans" or
     * "bean") or, on success, to the selected check level. LiveData.setValue must be called on the
     * main thread.
     */
    private MutableLiveData<String> liveData = new MutableLiveData<String>();
    private List<String> turnsList = new ArrayList<>();
    private List<AuditLevelData> checkLevelList = new ArrayList<>();
    private List<MyFilterBean> filterList = new ArrayList<>();
    /**
     * Raw query parameters from the server. onItemClicked changes the flags inside it, and
     * MyFilterHelpter rebuilds filterList from it, so it must be loaded before any filter click is
     * handled.
     */
    private QueryParamBean.ValueBean selectItem;
    private String mAuditType;
    private String mCheckStatus;
    private String mReviewStatus;
    private String mComplainStatus;

    /**
     * Any message just closes the loading dialog; its content is not read.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ProgressDialog.stopLoading();
        }
    };

    /**
     * Turns an organisation level code into its display name. Null or empty input gives "", while
     * "ORG_XiangMu" and any unknown code give "项目". For example, "ORG_QuYu" gives "区域".
     */
    public static String getNameNyCheckLevel(String lel) {
        String str = "";
        if (TextUtils.isEmpty(lel))
            return str;
        switch (lel) {
            case "ORG_ChengQu":
                str = "城市公司";
                break;
            case "ORG_QuYu":
                str = "区域";
                break;
            case "ORG_PianQu":
                str = "片区";
                break;
            case "ORG_XiangMu":
            default:
                str = "项目";
                break;
        }
        return str;
    }

    /**
     * Puts the session values and the audit type into extras under the same keys that initViews
     * reads back.
     */
    public static void goTo(Context mContext, String auditTypeName, String auditType, String appVersion,
                            String userAccount, String userId, String userToken) {
        Intent intent = new Intent(mContext, PhasellNKListActivity.class);
        intent.putExtra("auditType", auditType);
        intent.putExtra("auditTypeName", auditTypeName);
        intent.putExtra("appVersion", appVersion);
        intent.putExtra("userAccount", userAccount);
        intent.putExtra("userId", userId);
        intent.putExtra("userToken", userToken);
        mContext.startActivity(intent);
    }

    @Override
    protected int setContentId() {
        return R.layout.activity_phasell_nk_list;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            // Copies the session values into the shared ModuleUserInfo singleton so this module
            // can use them. A missing extra is stored as null, because getStringExtra returns null
            // for an absent key.
            ModuleUserInfo.getInstance().setAppVersion(getIntent().getStringExtra("appVersion"));
            ModuleUserInfo.getInstance().setUserAccount(getIntent().getStringExtra("userAccount"));
            ModuleUserInfo.getInstance().setUserId(getIntent().getStringExtra("userId"));
            ModuleUserInfo.getInstance().setUserToken(getIntent().getStringExtra("userToken"));
            auditType = getIntent().getStringExtra("auditType");
            auditTypeName = getIntent().getStringExtra("auditTypeName");
            headerTitle.setText(auditTypeName);
        }
        initHeader();
        // The screen has a single tab, backed by the fragment for the formal inspection list.
        pagerList.add(new FragmentPagerBean(PhasellNKListFragment.newInstance(MAIN_TAB_INSPECT, auditType), "正式检查"));

        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), this, pagerList));
        // Resets the selection before the asynchronous fetch. The filter panel stays empty until
        // the reply reaches updateFilterData.
        mSelTurnState = -1;
        mSelTurnNo = "";
        mSelCheckLevel = "";
        getRemoteTurnsData();
        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {

            @Override
            public void onFilter(Map<String, Object> items) {
                for (Map.Entry<String, Object> entry : items.entrySet()) {
                    LogUtil.e("ck--", entry.getKey() + " " + entry.getValue());
                }

                // Filter keys: "21" is status, "20" is turn, "16" is target year, "17" is check
                // status, "18" is review status and "19" is complaint status. A missing key clears
                // its field to "".
                if (items.containsKey("21")) {
                    status = (String) items.get("21");
                } else {
                   status = "";
                }

                if (items.containsKey("20")) {
                    turnsNo = (String) items.get("20");
                } else {
                    turnsNo = "";
                }
                if (items.containsKey("16")) {
                    targetYear = (String) items.get("16");
                } else {
                    targetYear = "";
                }
               if (items.containsKey("17")) {
                    checkStatus = (String) items.get("17");
                } else {
                   checkStatus = "";
                }
                if (items.containsKey("18")) {
                    reviewStatus = (String) items.get("18");
                } else {
                    reviewStatus = "";
                }
                if (items.containsKey("19")) {
                    complainStatus = (String) items.get("19");
                } else {
                    complainStatus = "";
                }
                // Each list fragment is refreshed so it reloads with the fields just set.
                for (FragmentPagerBean bean : pagerList) {
                    if (bean.getFragment() != null && bean.getFragment() instanceof PhasellNKListFragment) {
                        ((PhasellNKListFragment) bean.getFragment()).refresh();
                    }
                }

            }

            @Override
            public void onItemClicked(MyFilterBean filterBean) {
                // Clicks that deselect an item are ignored; only a new selection changes state or
                // rebuilds the options below it.
                if (!filterBean.isSelected()) {
                    return;
                }
                // The parent's keyName tells which filter group was clicked and decides which
                // rebuild runs further down.
                MyFilterBean parent = filterBean.getM_parent();
                Map<String, Object> items = filterView.getItemSelected();
                // targetYear changes only when a year is selected; otherwise it keeps its earlier
                // value.
                if (items.containsKey("16")) {
                    targetYear = (String) items.get("16");
                }
                if (items.containsKey("16")) {

                    // Flags the year entry whose numeric value matches targetYear and clears the
                    // others. A null value is compared as "-1". For example, targetYear "2023"
                    // flags the entry with value 2023.
                    List<QueryRetrunBean.ValueBean> valueBeans = selectItem.getAuditType().getValue();
                    if (valueBeans != null){
                        for (int i = 0; i < valueBeans.size(); i++) {
                            Integer value = valueBeans.get(i).getValue();
                            if (value ==null){
                                value = -1;
                            }
                            if (targetYear.equals(String.valueOf(value))) {
                                valueBeans.get(i).setFlag(true);
                            } else {
                                valueBeans.get(i).setFlag(false);
                            }
                        }
                    }

                }
                // A key mapped to null becomes "-1". That matches only entries whose value is
                // null, because those are also compared as -1.
                if (items.containsKey("17")) {
                    if (items.get("17") == null){
                        checkStatus = "-1";
                    }else {
                        checkStatus = (String) items.get("17");
                    }
                    // Keeps the check status flags in selectItem in step with the current choice,
                    // so the rebuilt panel shows it again.
                    List<QueryRetrunBean.ValueBean> valueBeans = selectItem.getCheckStatus().getValue();
                    if (valueBeans != null){
                        for (int i = 0; i < valueBeans.size(); i++) {
                            Integer value = valueBeans.get(i).getValue();
                            if (value ==null){
                                value = -1;
                            }
                            if (checkStatus.equals(String.valueOf(value))) {
                                valueBeans.get(i).setFlag(true);
                            } else {
                                valueBeans.get(i).setFlag(false);
                            }
                        }
                    }

                }
                if (items.containsKey("18")) {
                    if (items.get("18") == null){
                        reviewStatus = "-1";
                    }else {
                        reviewStatus = (String) items.get("18");
                    }
                    // The review status flags are kept in step in the same way.
                    List<QueryRetrunBean.ValueBean> reviewValueBeans = selectItem.getReviewStatus().getValue();
                    if (reviewValueBeans != null){
                        for (int i = 0; i < reviewValueBeans.size(); i++) {
                            Integer value = reviewValueBeans.get(i).getValue();
                            if (value ==null){
                                value = -1;
                            }
                            if (reviewStatus.equals(String.valueOf(value))) {
                                reviewValueBeans.get(i).setFlag(true);
                            } else {
                                reviewValueBeans.get(i).setFlag(false);
                            }
                        }
                    }

                }
                if (items.containsKey("19")) {
                    if (items.get("19") == null){
                        complainStatus = "-1";
                    }else {
                        complainStatus = (String) items.get("19");
                    }

                    // The complaint status flags are kept in step in the same way.
                    List<QueryRetrunBean.ValueBean> complainValueBeans = selectItem.getComplainStatus().getValue();
                    if (complainValueBeans != null){
                        for (int i = 0; i < complainValueBeans.size(); i++) {
                            Integer value = complainValueBeans.get(i).getValue();
                            if (value ==null){
                                value = -1;
                            }
                            if (complainStatus.equals(String.valueOf(value))) {
                                complainValueBeans.get(i).setFlag(true);
                            } else {
                                complainValueBeans.get(i).setFlag(false);
                            }
                        }
                    }
                }

                // When a year is clicked, the turn options (list) and the sub-items of the flagged
                // turn (ztList) are rebuilt from that year's content.
                if (parent.getKeyName().equals("16")) {
                    if (!parent.getKeyName().equals("16")) {
                        return;
                    }
                    List<QueryRetrunBean.ValueBean.ContentBeanX> list = new ArrayList<>();
                    List<QueryRetrunBean.ValueBean.ContentBeanX.ContentBean> ztList = new ArrayList<>();
                    List<QueryRetrunBean.ValueBean> valueBeans = selectItem.getAuditType().getValue();
                    if (valueBeans != null){
                        for (int i = 0; i < valueBeans.size(); i++) {
                            // The year is found by its name, which is compared with the clicked
                            // item's keyName. list is replaced only when that year has content, so
                            // a year with no turns leaves it empty.
                            if (valueBeans.get(i).getName().equals(filterBean.getKeyName())) {

                                if (valueBeans.get(i).getContent() != null && valueBeans.get(i).getContent().size() >= 1) {
                                    list.clear();
                                    list.addAll(valueBeans.get(i).getContent());
                                }
                                // ztList ends up with the content of the last flagged turn that
                                // has content; if no turn qualifies, it stays empty.
                                for (int j = 0; j < list.size(); j++) {
                                    for (QueryRetrunBean.ValueBean.ContentBeanX xbean : list) {
                                        if (xbean.isFlag() && xbean.getContent() != null && xbean.getContent().size() >= 1) {
                                            ztList.clear();
                                            ztList.addAll(xbean.getContent());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // setdef is called with false, so it reads the defaults without reloading the
                    // fragments; only onFilter triggers a reload after a click.
                    MyFilterHelpter.addPhaselLSelectAll(selectItem, filterList, list, ztList);
                    filterView.updateData(filterList);
                    setdef(filterList, false);
                }
                // When a turn is clicked, the turn flags are set under the current year and the
                // sub-items are rebuilt for the chosen turn.
                if (parent.getKeyName().equals("20")) {
                    List<QueryRetrunBean.ValueBean.ContentBeanX> list = new ArrayList<>();
                    List<QueryRetrunBean.ValueBean.ContentBeanX.ContentBean> ztList = new ArrayList<>();
                    List<QueryRetrunBean.ValueBean.ContentBeanX> beanXES = new ArrayList<>();
                    if (items.containsKey("20")) {
                        if (items.get("20") == null){
                            turnsNo = "-1";
                        }else {
                            turnsNo = (String) items.get("20");
                        }

                        // For the year matching targetYear, its turns are copied into beanXES. The
                        // turn whose value equals turnsNo is flagged on the original content,
                        // using the same index j.
                        List<QueryRetrunBean.ValueBean> valueBeans = selectItem.getAuditType().getValue();
                        if (valueBeans != null){
                            for (int i = 0; i < valueBeans.size(); i++) {
                                Integer value = valueBeans.get(i).getValue();
                                if (value ==null){
                                    value = -1;
                                }
                                if (targetYear.equals(String.valueOf(value))) {
                                    beanXES.addAll(valueBeans.get(i).getContent());
                                    for (int j = 0; j < beanXES.size(); j++) {
                                        if (turnsNo.equals(String.valueOf(beanXES.get(j).getValue()))) {
                                            valueBeans.get(i).getContent().get(j).setFlag(true);
                                        } else {
                                            valueBeans.get(i).getContent().get(j).setFlag(false);
                                        }
                                    }
                                }
                            }
                        }
                    }


                    // A non-empty beanXES becomes the turn list; otherwise list stays empty and no
                    // sub-items are found.
                    if (beanXES.size() >= 1) {
                        list.clear();
                        list.addAll(beanXES);
                    }
                    // A null turn value becomes "-1", so it matches the "-1" stored when the turn
                    // key maps to null. The matching turn's content fills ztList.
                    for (QueryRetrunBean.ValueBean.ContentBeanX xbean : list) {
                        String value = xbean.getValue();
                        if (value ==null){
                            value = "-1";
                        }
                        if (String.valueOf(value).equals(turnsNo) && xbean.getContent() != null && xbean.getContent().size() >= 1) {
                            ztList.clear();
                            ztList.addAll(xbean.getContent());
                        }
                    }
                    MyFilterHelpter.addPhaselLSelectAll(selectItem, filterList, list, ztList);
                    filterView.updateData(filterList);
                    setdef(filterList, false);
                }
            }
        });
    }

    @Override
    protected void initHeader() {
        // Makes the status bar transparent. The header is then padded by the status bar height,
        // and its height is set to that height plus 44dp. For example, a 72px status bar on a
        // density-3 screen gives 72 + 132 = 204px.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).fitsSystemWindows(false).init();
        if (headView != null) {
            headView.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
            ((RelativeLayout.LayoutParams) headView.getLayoutParams()).height = DisplayUtil.getStatusBarHeight(this) + DisplayUtil.dp2px(this, 44.0F);
            ((RelativeLayout.LayoutParams) ivTopBg.getLayoutParams()).height = DisplayUtil.getStatusBarHeight(this) + DisplayUtil.dp2px(this, 44.0F);
            ivTopBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The back arrow goes through onBackPressed, so an open filter panel closes before the
        // screen does.
        backParent.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Shows the text as a toast.
     */
    private void showErrowMsg(String str) {
        ToastUtils.getInstance().showToast(this, str);
    }

    /**
     * Shows the throwable's message as a toast and prints its stack trace.
     */
    private void showErrowMsg(Throwable throwable) {
        ToastUtils.getInstance().showToast(this, throwable.getMessage());
        throwable.printStackTrace();
    }


    /**
     * Posts {"client": 3} to get the filter options. On success the loading dialog is closed, and
     * a null reply or null value is dropped without changing the filter.
     */
    public void getRemoteTurnsData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("client", 3);
        RxRequestCenter.queryData(this, RxRequestCenter.api().getPhasellQueryParam(RequestBodyWrap.wrap(params)),
                        new RxCallBack<QueryParamBean>() {
                            @Override
                            public void onFailed(String errorMsg) {
                                ToastUtils.getInstance().showToast(PhasellNKListActivity.this, "网络异常");
                            }

                            @Override
                            public void onSuccess(QueryParamBean bean) {
                                ProgressDialog.stopLoading();
                                if (bean == null || bean.getValue() == null) {
                                    return;
                                }
                                updateFilterData(bean.getValue());
                            }

                        });
    }

    @Override
    public void onBackPressed() {
        // While the filter panel is shown, back hides it with animation and keeps the activity
        // open.
        if (filterView.isShown()) {
            filterView.animationHide(true);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Opens the filter panel if it is hidden and closes it if it is shown.
     */
    public void showFilterView() {
        if (!filterView.isShown()) {
            filterView.animationShowout();
        } else {
            filterView.animationHide(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置线下期次配置
     *
     */
    private void setOfflineTurns(TurnsBean offlineTurnsBean) {
        TurnsBean.ValueBean valueBean = offlineTurnsBean.getValue();
        if (valueBean == null) {
            liveData.setValue("valueBean");
            return;
        }
        List<TurnsBean.ValueBean.Turns> turnsBeans = valueBean.getTurns();
        if (turnsBeans == null || turnsBeans.size() == 0) {
            liveData.setValue("turnsBeans");
            return;
        }
        TurnsBean.ValueBean.Turns bean = turnsBeans.get(0);
        if (bean == null) {
            liveData.setValue("bean");
            return;
        }
        currYears = bean.getTargetYear();
        mSelYear = String.valueOf(bean.getTargetYear());
        currTurnNo = bean.getTurnsNo();
        mSelTurnNo = bean.getTurnsNo();
        currCheckLevel = bean.getCheckLevel();
        mSelCheckLevel = bean.getCheckLevel();
        liveData.setValue(mSelCheckLevel);
    }

    /**
     * Keeps the server value for later click handling. It rebuilds the whole filter panel, then
     * calls setdef with true so the fragments load with the default selection.
     */
    private void updateFilterData(QueryParamBean.ValueBean bean) {
        selectItem = bean;
        MyFilterHelpter.addPhaselLSelectAll(bean, filterList);
        filterView.updateData(filterList);
        setdef(filterList, true);
    }

    /**
     * Marks every child whose keyName equals selectValue as selected and clears all the others.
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

    /**
     * Reads the current selections from groups "16", "20" and "21"; in each group the last
     * selected child wins. Year and turn take the child's name, while status takes its keyName. A
     * group with no selected child leaves its field unchanged.
     */
    public void setdef(List<MyFilterBean> deffilterList, boolean isFefresh) {
        if (deffilterList != null) {
            for (MyFilterBean bean : deffilterList) {
                if ("16".equals(bean.getId())) {
                    List<MyFilterBean> cl = bean.getM_items();
                    if (cl != null) {
                        for (MyFilterBean clbean : cl) {
                            if (clbean != null && clbean.isSelected()) {
                                targetYear = clbean.getName();
                            }
                        }
                    }
                }
                if ("20".equals(bean.getId())) {
                    List<MyFilterBean> cl = bean.getM_items();
                    if (cl != null) {
                        for (MyFilterBean clbean : cl) {
                            if (clbean != null && clbean.isSelected()) {
                                turnsNo = clbean.getName();
                            }
                        }
                    }
                }
                if ("21".equals(bean.getId())) {
                    List<MyFilterBean> cl = bean.getM_items();
                    if (cl != null) {
                        for (MyFilterBean clbean : cl) {
                            if (clbean != null && clbean.isSelected()) {
                                status = clbean.getKeyName();
                            }
                        }
                    }
                }
            }

        }
        // The fragments are refreshed only when the caller asks for it; the click cascades pass
        // false.
        if (isFefresh) {
            for (FragmentPagerBean bean : pagerList) {
                if (bean.getFragment() != null && bean.getFragment() instanceof PhasellNKListFragment) {
                    ((PhasellNKListFragment) bean.getFragment()).refresh();
                }
            }
        }
    }
}
