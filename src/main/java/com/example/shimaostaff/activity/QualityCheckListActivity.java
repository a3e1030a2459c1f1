/*
 * Shows third-party check records as a paged list, with tabs for in-progress, appealing and
 * finished records, a project picker and a filter panel. The PageHelper data source calls the
 * presenter's getList with the current tab, the selected project id and six filter values. The
 * presenter answers through getPaiGongDanDGJListSuccess, which hands the page and rows back to the
 * helper. Tab, project and filter fields are read at each fetch, so every change to them is
 * followed by a refresh. Three permission strings from the launching intent decide which row
 * actions appear, and initView must create the adapter and pageHelper before the type request and
 * filter setup, because both callbacks refresh the list.
 */
package com.example.shimaostaff.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.bean.phasell.OtherCheckFileBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.CornerTabLayout;
import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.ck.internalcontrol.wedgit.filterview.MyFilterHelpter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.GetByTypeKeyBean;
import com.example.shimaostaff.bean.QualityCheckOtherBean;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.phasellnk.nk.QualityCheckProjectActivity;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.sendworkorderlist.QualityCheckListContract;
import com.example.shimaostaff.sendworkorderlist.QualityCheckListPresenter;
import com.example.shimaostaff.tools.FileUtils;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.FileDoladBottomPicker;
import com.example.shimaostaff.view.PublicWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/*
 * 第三方检查
 * */
public class QualityCheckListActivity extends MVPBaseActivity<QualityCheckListContract.View, QualityCheckListPresenter> implements QualityCheckListContract.View {

    /**
     * ButterKnife fills these views in onCreate; they stay null until bind runs.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout srf_list;
    @BindView(R.id.corner_tab_layout)
    CornerTabLayout cornerTabLayout;
    @BindView(R.id.ll_listwsj)
    RelativeLayout ll_listwsj;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_sel_project)
    TextView tv_sel_project;
    @BindView(R.id.tv_sx)
    TextView tv_sx;
    @BindView(R.id.filter_view)
    MyFilterView filterView;

    /**
     * Filled by pageHelper with each fetched page; its bind listener decides what each row shows
     * and which actions it offers.
     */
    private CommonAdapter<QualityCheckOtherBean.ValueBean.RowsBean, AdapterHolder> adapter;
    private PageHelper pageHelper;
    private Unbinder unbinder;
    /**
     * dkid is set only by the project picker result and is passed to getList unchanged, so it is
     * null until a project has been picked.
     */
    private String dkName, dkid;
    /**
     * Permission extras from the launching intent: a non-empty thirdCheckFile shows the download
     * action, thirdCheckAppeal the appeal action, and thirdCheckConfirm the score action.
     */
    private String thirdCheckFile, thirdCheckConfirm, thirdCheckAppeal;
    private List<GetByTypeKeyBean> thirdTypeList = new ArrayList<>();   // 审核类型(key,value)
    /**
     * Filled by getThirdCheckTypeSuccess, which then refreshes so rows rebind and pick the right
     * icon.
     */
    private String thirdTypeFirstKey = "";                              // 名称以“品质检查”结尾的审核类型的key
    private String mSelTurnNo = "", mSelCheckLevel = "";
    // 轮次状态
    private int mSelTurnState = -1;
    // 标签title位置 参数：0 检查中，1申诉中，2 已完结
    private int tabPosition = 0;
    //选择年份
    private String mSelYear = "";

    // 筛选条件 (key)
    private String type_third_check_type = "";
    /**
     * Together with type_third_check_type, these six values go to getList on every page load.
     * onFilter fills them from keys "27" to "32" in that order, and the reset observer clears them
     * all.
     */
    private String type_third_check_year = "";
    private String type_third_check_rounds = "";
    private String type_third_check_rounds_prepare = "";
    private String type_third_check_turn_return = "";
    private String type_third_check_turn_apply = "";

    /**
     * Read from SharedPreferences through SPUtil and appended to the appeal page URL.
     */
    private String userToken = "";                            // 用户token

    private List<MyFilterBean> filterList = new ArrayList<>();
    /**
     * Given to the filter view, which posts to it when its reset button is pressed; the observer
     * in initFilterViewAndRefresh clears the filters.
     */
    private MutableLiveData<String> resetData = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_check_list);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); //设置窗口的模式
        // From API 21 the content is drawn behind transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Binding must come before initView, which reads the bound views straight away.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes when the user returns from the web page, the project picker or the file
        // picker, so appeal and score changes show. The guard covers a restart before initView has
        // created the helper.
        if (pageHelper != null) {
            pageHelper.refresh();
        }
    }

    private void initView() {
        Intent intent = getIntent();
        thirdCheckFile = intent.getStringExtra("thirdCheckFile");
        thirdCheckConfirm = intent.getStringExtra("thirdCheckConfirm");
        thirdCheckAppeal = intent.getStringExtra("thirdCheckAppeal");
        userToken = SPUtil.getString(this, "UserToken", "");

        if (getIntent() != null) {
            headerTitle.setText("第三方检查");
        }
        initHeader();
        mSelTurnState = -1;
        mSelTurnNo = "";
        mSelCheckLevel = "";
        // The stored position is sent to getList as a string and is read again by the bind
        // listener, for example to hide all actions on tab 2.
        cornerTabLayout.setOnTabSelectedListener(new CornerTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelect(int position, String title) {
                tabPosition = position;
                pageHelper.refresh();
            }
        });

        // 初始化 列表
        adapter = new CommonAdapter<>(this, AdapterHolder.class);
        // Runs for every bound row and reads tabPosition and the permission strings at bind time.
        // A tab switch therefore only changes row actions after the refresh rebinds the rows.
        adapter.setOnBindListener((position, item, holder) -> {
            if (thirdTypeFirstKey.equals(item.getAuditType())) {
                // 品质检查类型
                holder.iv_quality_type.setVisibility(View.VISIBLE);
                holder.iv_dev_type.setVisibility(View.GONE);
            } else {
                // 其他类型
                holder.iv_quality_type.setVisibility(View.GONE);
                holder.iv_dev_type.setVisibility(View.VISIBLE);
            }
            // Finished tab: the whole action panel is hidden whatever the permissions are.
            if (2 == tabPosition) {
                // 已完结状态
                holder.action_panel.setVisibility(View.GONE);
            } else {
                // With all three permissions empty there is nothing to offer, so the panel is
                // hidden. Otherwise the panel and both separators start visible and the branches
                // below narrow them down.
                if (StringUtil.isEmpty(thirdCheckFile) && StringUtil.isEmpty(thirdCheckConfirm) && StringUtil.isEmpty(thirdCheckAppeal)) {
                    holder.action_panel.setVisibility(View.GONE);
                } else {
                    holder.action_panel.setVisibility(View.VISIBLE);
                    holder.line_1.setVisibility(View.VISIBLE);
                    holder.line_2.setVisibility(View.VISIBLE);
                }
                // A non-zero complain status hides appeal, score and both separators, whatever the
                // tab. Only the download panel, set below, can remain.
                if (0 != item.getComplainStatus()){
                    // 已申诉 >> 按钮 > 申诉 + 评分 全部隐藏
                    holder.action_panel_2.setVisibility(View.GONE);
                    holder.action_panel_3.setVisibility(View.GONE);
                    // 隐藏 横线 - 申诉前 横线 + 申诉后 横线
                    holder.line_1.setVisibility(View.GONE);
                    holder.line_2.setVisibility(View.GONE);
                } else {
                    // Example on tab 0 with complain status 0, appeal and file set and confirm
                    // empty: appeal visible, line_1 visible, score gone, line_2 gone, download
                    // visible.
                    if (1 == tabPosition) {
                        // 申诉中 > 按钮 > 申诉 + 评分 全部隐藏
                        holder.action_panel_2.setVisibility(View.GONE);
                        holder.action_panel_3.setVisibility(View.GONE);
                        // 隐藏 横线 - 申诉前 横线 + 申诉后 横线
                        holder.line_1.setVisibility(View.GONE);
                        holder.line_2.setVisibility(View.GONE);
                    } else {
                        // 检查中 > 按钮 > 申诉和评分
                        holder.action_panel_2.setVisibility(StringUtil.isEmpty(thirdCheckAppeal) ? View.GONE : View.VISIBLE);
                        holder.line_1.setVisibility(StringUtil.isNotEmpty(thirdCheckAppeal) && StringUtil.isNotEmpty(thirdCheckFile) ? View.VISIBLE : View.GONE);
                        holder.action_panel_3.setVisibility(StringUtil.isEmpty(thirdCheckConfirm) ? View.GONE : View.VISIBLE);
                        holder.line_2.setVisibility(StringUtil.isNotEmpty(thirdCheckAppeal) && StringUtil.isNotEmpty(thirdCheckConfirm) ? View.VISIBLE : View.GONE);
                    }
                }
                // Download visibility depends only on thirdCheckFile, so it is set after the
                // complain-status branches and is not affected by them.
                holder.action_panel_1.setVisibility(StringUtil.isEmpty(thirdCheckFile) ? View.GONE : View.VISIBLE);
            }
            // Listeners are reassigned on every bind because holders are recycled; each closure
            // captures the row item it was bound with.
            holder.action_panel_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 申诉
                    String mUrl = Consts.commonBaseUrl + "h5-ext/third_check.html#/launchAppeal?turnsId=" + item.getTurnsId() + "&id=" + item.getId() + "&token=" + userToken;
                    // The appeal page URL is built by plain concatenation: commonBaseUrl, a hash
                    // route, and the row's turnsId, its id and the user token as query values.
                    PublicWebActivity.start(QualityCheckListActivity.this, mUrl);
                }
            });
            // The score request's answer arrives in qualitytrueScoreSuccess, which refreshes the
            // list when the response state is true.
            holder.action_panel_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 评分
                    mPresenter.qualitytrueScore(item.getId());
                }
            });
            holder.tv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String checkUrl = item.getCheckUrl();
                    String checkRemarkUrl = item.getCheckRemarkUrl();

                    // The merged list holds the check files first, followed by the remark files.
                    List<OtherCheckFileBean> allPic = new ArrayList<>();
                    // Only text longer than 3 characters that does not start with "{" is parsed as
                    // a JSON array of files. For example, "[]" has length 2 and is skipped, and a
                    // text starting with "{" is never parsed.
                    if (StringUtil.isNotEmpty(checkUrl) && !checkUrl.startsWith("{") && checkUrl.length() > 3) {
                        List<OtherCheckFileBean> pictures = JSON.parseArray(checkUrl, OtherCheckFileBean.class);
                        if (pictures != null && pictures.size() > 0) {
                            allPic.addAll(pictures);
                        }
                    }
                    if (StringUtil.isNotEmpty(checkRemarkUrl) && !checkRemarkUrl.startsWith("{") && checkRemarkUrl.length() > 3) {
                        List<OtherCheckFileBean> checkRemarkPic = JSON.parseArray(checkRemarkUrl, OtherCheckFileBean.class);
                        if (checkRemarkPic != null && checkRemarkPic.size() > 0) {
                            allPic.addAll(checkRemarkPic);
                        }
                    }

                    // The picker is built even when the merged list is empty. A pick shows the
                    // loading dialog, which is dismissed in downloadFileSuccess or
                    // downloadFileFailed.
                    FileDoladBottomPicker picker = new FileDoladBottomPicker();
                    picker.buildBottomPicker(QualityCheckListActivity.this, allPic, new FileDoladBottomPicker.OnItemPickListener() {
                        @Override
                        public void onPick(String text, String url) {
                            showLoading();
                            loadFile(text, url);
                        }
                    });
                }
            });
        });
        // 初始化 分页器
        PageHelperBuilder<QualityCheckOtherBean.ValueBean.RowsBean> builder = new PageHelperBuilder<>();
        // The lambda reads the tab, project and filter fields when the helper calls it, not when
        // it was created. Results come back asynchronously through getPaiGongDanDGJListSuccess.
        pageHelper = builder.setDataSource((page, pageSize) -> {
            mPresenter.getList(
                    String.valueOf(tabPosition), page
                    , pageSize, dkid, type_third_check_type, type_third_check_year
                    , type_third_check_rounds, type_third_check_rounds_prepare
                    , type_third_check_turn_return, type_third_check_turn_apply
            );
        }).setRecyclerView(recycler_view).setRefreshLayout(srf_list).setEmptyView(ll_listwsj)
                .setAdapter(adapter).create();
        // Its success handler sets thirdTypeFirstKey and triggers another refresh.
        mPresenter.thirdCheckType();
        // Ends with a refresh, which makes the first page load.
        initFilterViewAndRefresh();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter panel first and leaves the activity only when the panel is
        // hidden.
        if (filterView.isShown()) {
            filterView.animationHide(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Toggles the panel; it is called both from the filter button and from the reset observer.
     */
    public void showFilterView() {
        if (!filterView.isShown()) {
            filterView.animationShowout();
        } else {
            filterView.animationHide(false);
        }
    }

    @OnClick({R.id.backParent, R.id.tv_sel_project, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backParent:
                finish();
                break;
            case R.id.tv_sel_project:
                Intent intent = new Intent(this, QualityCheckProjectActivity.class);
                // Request code 99 is matched in onActivityResult, which also requires result code
                // 99.
                startActivityForResult(intent, 99);
                break;
            case R.id.tv_sx:
                showFilterView();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // dkid is replaced even when the returned name is empty, but the label and the refresh
        // change only for a non-empty name. A later refresh then still sends the new dkid.
        if (99 == requestCode && 99 == resultCode) {
            dkid = data.getStringExtra("dkid");
            dkName = data.getStringExtra("dkName");
            if (StringUtil.isNotEmpty(dkName)) {
                tv_sel_project.setText(dkName);
                pageHelper.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Observers are removed before views are unbound and the activity is torn down.
        resetData.removeObservers(this);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void getThirdCheckTypeSuccess(List<GetByTypeKeyBean> bean) {
        // A null list, an empty list, or a list whose first entry is null leaves the key and list
        // unchanged and triggers no refresh.
        if (null == bean || bean.isEmpty() || null == bean.get(0)) {
            return;
        }
        // Entries are appended, so repeated calls accumulate. The loop keeps the last name ending
        // in "品质检查": with two such entries, the second one's key wins.
        thirdTypeList.addAll(bean);
        for (GetByTypeKeyBean eachBean : thirdTypeList) {
            // 遍历 > 找到 品质检查
            if (eachBean.getName().endsWith("品质检查")) {
                thirdTypeFirstKey = eachBean.getKey();
            }
        }
        pageHelper.refresh();
    }

    @Override
    public void getPaiGongDanDGJListSuccess(QualityCheckOtherBean bean) {
        // Passes the page info and the rows to the helper, which fills the adapter and decides
        // whether the empty view shows.
        this.pageHelper.handleResult(bean.getValue().getPage(), bean.getValue().getRows());
    }

    @Override
    public void getPaiGongDanDGJListFailed() {

    }

    @Override
    public void qualitytrueScoreFailed() {

    }

    @Override
    public void qualitytrueScoreSuccess(BaseResponseBean baseResponseBean) {
        // A null response does nothing. A true state refreshes the list, and the message is shown
        // either way.
        if (null == baseResponseBean) {
            return;
        }
        if (baseResponseBean.isState()) {
            pageHelper.refresh();
        }
        ToastUtil.show(baseResponseBean.getMessage());
    }

    @Override
    public void downloadFileFailed() {
        // Posted to the UI thread so the dialog and the toast run on the main thread, whichever
        // thread the presenter calls from.
        runOnUiThread(() -> {
            dismissLoading();
            ToastUtil.show("网络错误，请重试");
        });
    }

    @Override
    public void downloadFileSuccess(String fileSavePath) {
        runOnUiThread(() -> {
            dismissLoading();
            // An empty save path is reported like a network failure.
            if (StringUtil.isEmpty(fileSavePath)) {
                ToastUtil.show("网络错误，请重试");
            } else {
                ToastUtil.show("下载成功，文件地址：" + fileSavePath);
            }
        });
    }

    private void initFilterViewAndRefresh() {
        //监听重置按钮被点击
        filterView.setLiveData(resetData);
        // Tied to this activity's lifecycle. Any posted value clears all six filters, toggles the
        // panel and reloads from page one.
        resetData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                type_third_check_type = "";
                type_third_check_year = "";
                type_third_check_rounds = "";
                type_third_check_rounds_prepare = "";
                type_third_check_turn_return = "";
                type_third_check_turn_apply = "";

                showFilterView();
                pageHelper.refresh();
            }
        });

        //添加默认筛选项
        Calendar cal = Calendar.getInstance();
        // The current year is stored in mSelYear, but the year filter value sent to getList stays
        // empty until the user filters.
        mSelYear = String.valueOf(cal.get(Calendar.YEAR));
        mSelTurnState = 1;
        filterList.clear();
        // Six groups in this order; onFilter and onItemClicked read their choices back under keys
        // "27" to "32".
        filterList.add(MyFilterHelpter.addThirdCheckType());
        filterList.add(MyFilterHelpter.addThirdCheckYear());
        filterList.add(MyFilterHelpter.addThirdCheckRounds());
        filterList.add(MyFilterHelpter.addThirdCheckRoundsPrepare());
        filterList.add(MyFilterHelpter.addThirdCheckReturn());
        filterList.add(MyFilterHelpter.addThirdCheckApply());
        filterView.updateData(filterList);
        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                // Only keys with non-null values overwrite a field, and the others keep their
                // earlier value. For example, a map holding only "28" changes just the year value
                // before the refresh.
                if (null != items.get("27")) {
                    type_third_check_type = ((String) items.get("27"));
                }
                if (null != items.get("28")) {
                    type_third_check_year = ((String) items.get("28"));
                }
                if (null != items.get("29")) {
                    type_third_check_rounds = ((String) items.get("29"));
                }
                if (null != items.get("30")) {
                    type_third_check_rounds_prepare = ((String) items.get("30"));
                }
                if (null != items.get("31")) {
                    type_third_check_turn_return = ((String) items.get("31"));
                }
                if (null != items.get("32")) {
                    type_third_check_turn_apply = ((String) items.get("32"));
                }
                pageHelper.refresh();
            }

            @Override
            public void onItemClicked(MyFilterBean items) {
                //selected当前条目是否被选中
                if (items.isSelected()) {
                    return;
                }
                //下面是对应的确定keyName的选中项的方式了
                MyFilterBean parent = items.getM_parent();
                // The group key comes from the tapped item's parent bean and is compared with the
                // same "27" to "32" keys used in onFilter.
                String keyName = parent.getKeyName();
                if (StringUtil.isNotEmpty(keyName) && keyName.equals("27")){
                    type_third_check_type = "";
                }
                if (StringUtil.isNotEmpty(keyName) && keyName.equals("28")){
                    type_third_check_year = "";
                }
                if (StringUtil.isNotEmpty(keyName) && keyName.equals("29")){
                    type_third_check_rounds = "";
                }
                if (StringUtil.isNotEmpty(keyName) && keyName.equals("30")){
                    type_third_check_rounds_prepare = "";
                }
                if (StringUtil.isNotEmpty(keyName) && keyName.equals("31")){
                    type_third_check_turn_return = "";
                }
                if (StringUtil.isNotEmpty(keyName) && keyName.equals("32")){
                    type_third_check_turn_apply = "";
                }
            }
        });
        // Initial load once the filters and the observer are in place.
        pageHelper.refresh();
    }

    public void loadFile(String text, String url) {
        // On API 23 and above storage permission is requested asynchronously, and the download
        // call below is issued right after the request rather than inside its callback. Below API
        // 23 no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.setLogging(true);
            Disposable disposable = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (!granted) {
                            ToastUtil.show("请先授予相关权限");
                        }
                    });
            // Registered through addSubscribe from the base activity.
            addSubscribe(disposable);
        }
        // The file is saved under the directory returned by FileUtils.getSdPath, and the presenter
        // reports the saved path back in downloadFileSuccess.
        String outFilePath = FileUtils.getSdPath();
        mPresenter.downloadFile(text, outFilePath, url);
    }

    /**
     * The adapter inflates the layout named in LayoutId and injects each ViewId field from it.
     */
    @LayoutId(R.layout.item_quality_check_list)
    public static class AdapterHolder extends CommonHolder<QualityCheckOtherBean.ValueBean.RowsBean> {

        //数据展示
        @ViewId(R.id.tv_project_name)
        TextView tv_project_name;
        @ViewId(R.id.tv_year)
        TextView tv_year;
        @ViewId(R.id.tv_lunci)
        TextView tv_lunci;
        @ViewId(R.id.tv_confirm_date)
        TextView tv_confirm_date;
        @ViewId(R.id.iv_quality_type)
        ImageView iv_quality_type;
        @ViewId(R.id.iv_dev_type)
        ImageView iv_dev_type;

        //点击事件
        @ViewId(R.id.action_panel)
        LinearLayout action_panel;
        @ViewId(R.id.action_panel_1)
        FrameLayout action_panel_1;
        @ViewId(R.id.action_panel_2)
        FrameLayout action_panel_2;
        @ViewId(R.id.action_panel_3)
        FrameLayout action_panel_3;
        @ViewId(R.id.tv_download)
        TextView tv_download;

        //布局
        @ViewId(R.id.line_1)
        View line_1;
        @ViewId(R.id.line_2)
        View line_2;

        @Override
        public void bindData(QualityCheckOtherBean.ValueBean.RowsBean data) {
            setText(tv_project_name, data.getDivideName());
            // Year and round are joined with a hyphen, so turnsNo 3 ends the text with "-3".
            // tv_lunci shows the final score converted to a string.
            setText(tv_year, data.getTargetYear() + "-" + data.getTurnsNo());
            setText(tv_lunci, String.valueOf(data.getFinalScore()));
            setText(tv_confirm_date, data.getConfirmEndTime());
        }

        /**
         * A missing view is skipped. A null or empty message clears the text, so a recycled row
         * never keeps the previous record's value.
         */
        private void setText(TextView text, String msg) {
            if (null == text) {
                return;
            }
            if (StringUtil.isNotEmpty(msg)) {
                text.setText(msg);
            } else {
                text.setText("");
            }
        }

    }
}
