/*
 * Shows a paged, pull-to-refresh list of scoring rows for a chosen project, and lets the user
 * score, review, confirm or appeal a row depending on four permission flags read from SPUtil.
 * PageHelper's DataSource asks the presenter for each page, reading the current tab, project id
 * and filter fields at call time, so every path that changes them then calls pageHelper.refresh().
 * Startup asks the presenter for default type data. A reply with a type other than "1" builds the
 * filter panel and triggers the first refresh shown here, while a reply for type "1" fills
 * billType, which is later passed to the detail and appeal screens. Row buttons call into the
 * presenter, whose success callbacks open InsideCheckDetailActivity or reload the list.
 */
package com.example.shimaostaff.activity.inside;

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

import com.ck.internalcontrol.bean.DefaultTypeBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.ck.internalcontrol.wedgit.CornerTabLayout;
import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.ck.internalcontrol.wedgit.filterview.MyFilterHelpter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.InsideCheckOtherBean;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.phasellnk.nk.QualityCheckProjectActivity;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's View: the presenter reports back through the Success/Failed methods
 * below, and the row handlers reach it through the inherited mPresenter.
 */
public class InsideCheckListActivity extends MVPBaseActivity<InsideCheckListContract.View, InsideCheckListPresenter>
    implements InsideCheckListContract.View {
    private Unbinder unbinder;

    /**
     * Tab 0 is the only tab whose rows show the button toolbar; the value is also sent to getList
     * as a string.
     */
    private int tabPosition = 0;
    private String userToken = "";
    /**
     * Key of the default type whose name ends with "品质检查"; a row whose audit type equals it shows
     * iv_quality_type instead of iv_dev_type. It stays empty until default data arrives.
     */
    private String thirdTypeFirstKey = "";
    private PageHelper pageHelper;
    private CommonAdapter<InsideCheckOtherBean.RowsBean, AdapterHolder> adapter;
    /**
     * Reused list; it is cleared before the five filter groups are added again.
     */
    private List<MyFilterBean> filterList = new ArrayList<>();
    /**
     * Handed to the filter view; each value it emits clears all five filter fields and reloads the
     * list.
     */
    private MutableLiveData<String> resetData = new MutableLiveData<>();
    /**
     * Filled by getDefaultDataSuccess for type "1" and sent as an extra to the detail and appeal
     * screens; addAll appends, so a repeated reply adds its entries again.
     */
    private ArrayList<String> billType = new ArrayList<>();

    /**
     * The four permission flags are set once in initView, and onBind reads them for every row.
     */
    private boolean qualityCheckConfirm;
    private boolean qualityCheckAppeal;

    private boolean qualityCheckCheck;
    private boolean qualityCheckReview;

    @BindView(R.id.tv_sel_project)
    TextView tv_sel_project;//选择项目

    /**
     * Project id returned by QualityCheckProjectActivity; it is null until a project is picked and
     * is passed to getList as it is.
     */
    private String dkid;
    private String dkName;

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回

    @BindView(R.id.headerTitle)
    TextView headerTitle;//头部title

    @BindView(R.id.filter_view)
    MyFilterView filterView;//筛选

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;//recycler_view

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout srf_list;//refresh_layout

    @BindView(R.id.ll_listwsj)
    RelativeLayout ll_listwsj;//ll_listwsj

    //左右切换按钮
    @BindView(R.id.corner_tab_layout)
    CornerTabLayout cornerTabLayout;

    //----------------筛选----------------
    //任务类型
    private String type_third_check_type = "";
    //三次评估年份
    private String type_third_check_year = "";
    //三次评估轮次
    private String type_third_check_rounds = "";
    //状态
    private String status = "";
    //三次评估退回至
    private String type_third_check_turn_return = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_check_list);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // From Lollipop on, the status and navigation bars become transparent and content is laid
        // out behind them; older versions keep the default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Must run before initView, which uses the bound views; without it headerTitle,
        // cornerTabLayout and the list views would be null.
        unbinder = ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the user returns from another activity, such as the detail, appeal or
        // project picker screens, so the rows reflect changes made there.
        if (pageHelper != null) {
            pageHelper.refresh();
        }

    }

    /**
     * 初始化view
     */
    private void initView() {
        // All permissions come from one stored string matched by substring: a value holding
        // "qualityCheckConfirm,qualityCheckCheck" sets those two flags and leaves the other two
        // false, and an empty string clears all four.
        String quality = SPUtil.getString(this, "PLOTQUALITYCHECKAPPEAL", "");
        //品质信息确认
        qualityCheckConfirm = (StringUtil.isNotEmpty(quality) && quality.contains("qualityCheckConfirm")) ? true : false;
        //品质信息申诉
        qualityCheckAppeal = (StringUtil.isNotEmpty(quality) && quality.contains("qualityCheckAppeal")) ? true : false;

        //品质检查评分录入
        qualityCheckCheck = (StringUtil.isNotEmpty(quality) && quality.contains("qualityCheckCheck")) ? true : false;
        //品质检查评分复核
        qualityCheckReview = (StringUtil.isNotEmpty(quality) && quality.contains("qualityCheckReview")) ? true : false;

        userToken = SPUtil.getString(this, "UserToken", "");

        headerTitle.setText("评分");
        initHeader();

        //待办，已办切换
        cornerTabLayout.setOnTabSelectedListener(new CornerTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelect(int position, String tabTitle) {
                tabPosition = position;
                pageHelper.refresh();
            }
        });
        adapter = new CommonAdapter<InsideCheckOtherBean.RowsBean, AdapterHolder>(this, AdapterHolder.class);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<InsideCheckOtherBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int position, InsideCheckOtherBean.RowsBean rowsBean, AdapterHolder holder) {
                boolean type = thirdTypeFirstKey.equals(rowsBean.getAuditType()) ? true : false;
                // Row states worked from the status fields: complainStatus 0 with checkStatus 0 or
                // 1 gives ispf, complainStatus 3 with reviewStatus 0 gives isfh, and checkStatus 2
                // with confirmStatus 0 and complainStatus 0 gives dfqr. No two can hold at once,
                // since dfqr needs checkStatus 2 and isfh needs complainStatus 3.
                boolean ispf = (rowsBean.getComplainStatus() == 0 && (rowsBean.getCheckStatus() == 0 || 1 == rowsBean.getCheckStatus())) ? true : false;
                boolean isfh = (3 == rowsBean.getComplainStatus() && rowsBean.getReviewStatus() == 0) ? true : false;
                boolean dfqr = (2 == rowsBean.getCheckStatus() && rowsBean.getConfirmStatus() == 0 && rowsBean.getComplainStatus() == 0) ? true : false;
                if (type) {
                    holder.iv_quality_type.setVisibility(View.VISIBLE);
                    holder.iv_dev_type.setVisibility(View.GONE);
                } else {
                    holder.iv_quality_type.setVisibility(View.GONE);
                    holder.iv_dev_type.setVisibility(View.VISIBLE);
                }
                // The presenter fills final_score from the row and the current tab.
                mPresenter.setFinalScore(holder.final_score, rowsBean, tabPosition);
                //待办件显示工具栏
                if (tabPosition == 0) {
                    holder.button_all.setVisibility(View.VISIBLE);

                    //待确认工具栏
                    if (dfqr) {
                        //品质信息确认和品质信息申诉有权限
                        if (qualityCheckConfirm || qualityCheckAppeal) {
                            holder.action_check.setVisibility(View.GONE);//评分隐藏
                            holder.action_sure.setVisibility(qualityCheckConfirm ? View.VISIBLE : View.GONE);
                            holder.action_apply.setVisibility(qualityCheckAppeal ? View.VISIBLE : View.GONE);
                            holder.line_1.setVisibility(View.VISIBLE);
                            holder.line_2.setVisibility(View.GONE);
                        } else {
                            holder.button_all.setVisibility(View.GONE);
                        }
                    } else {
                        //待评分和待复核工具栏显示
                        if (ispf || isfh) {
                            //品质检查评分录入和评分复核有权限
                            if (qualityCheckCheck || qualityCheckReview) {
                                holder.action_check.setVisibility(View.VISIBLE);//评分显示
                                holder.action_sure.setVisibility(View.GONE);
                                holder.action_apply.setVisibility(View.GONE);
                                holder.line_1.setVisibility(View.GONE);
                                holder.line_2.setVisibility(View.GONE);
                                //是否复核显示
                                if (isfh) {
                                    holder.action_check_name.setText("复核");
                                } else {
                                    holder.action_check_name.setText("评分");
                                }
                            } else {
                                holder.button_all.setVisibility(View.GONE);
                            }
                        } else {
                            holder.button_all.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.button_all.setVisibility(View.GONE);
                }

                //申诉
                holder.action_apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(InsideCheckListActivity.this, InsideSpCheckListActivity.class);
                        if (rowsBean != null) {
                            intent.putExtra("bean", rowsBean);
                            intent.putStringArrayListExtra("billType", billType);
                        }
                        startActivity(intent);
                    }
                });
                //评分和复核
                holder.action_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isfh is recomputed from the row at click time and becomes the
                        // presenter's reviewCheck argument, while onlyShow is false.
                        boolean isfh = (3 == rowsBean.getComplainStatus() && rowsBean.getReviewStatus() == 0);
                        mPresenter.initProjectItem(rowsBean, false, isfh);
                    }
                });
                //查看详情
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onlyShow is true here, so the detail opens read-only. reviewCheck is
                        // false only for a row whose button above reads "评分".
                        if (tabPosition == 0 && ispf && (qualityCheckCheck || qualityCheckReview)) {
                            mPresenter.initProjectItem(rowsBean, true, false);
                        } else {
                            mPresenter.initProjectItem(rowsBean, true, true);
                        }
                    }
                });
                //确认
                holder.action_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The score is confirmed only after the user accepts the dialog, and
                        // cancel does nothing; the reply arrives in insideTrueScoreSuccess.
                        CommonDialog.showLoading(InsideCheckListActivity.this, new CommonDialog.CustomConfirmInterface() {
                            @Override
                            public void confirmCancalButtonClick() {
                            }

                            @Override
                            public void confirmSureButtonClick() {
                                mPresenter.insideTrueScore(rowsBean.getId());
                            }
                        }, "是否确认项目得分？");

                    }
                });
            }
        });
        // PageHelper calls load with a page number and size, the presenter answers through
        // getPaiGongDanDGJListSuccess, and handleResult fills the adapter, with ll_listwsj as the
        // empty view.
        pageHelper = new PageHelperBuilder<InsideCheckOtherBean.RowsBean>()
            .setDataSource(new PageHelper.DataSource() {
                @Override
                public void load(int page, int rp) {
                    //加载列表
                    mPresenter.getList(String.valueOf(tabPosition), page, rp, dkid,
                        type_third_check_type,
                        type_third_check_year,
                        type_third_check_rounds,
                        status,
                        type_third_check_turn_return,
                        "");
                }
            })
            .setRecyclerView(recycler_view)
            .setRefreshLayout(srf_list)
            .setEmptyView(ll_listwsj)
            .setAdapter(adapter)
            .create();
        //初始化数据真实数据
        mPresenter.getDefaultData("");
        //初始化数据类型数据，清单名称下拉
        mPresenter.getDefaultDataType(String.valueOf(1));
    }

    @Override
    public void onBackPressed() {
        // While the filter panel is showing, back hides it instead of leaving the screen.
        if (filterView.isShown()) {
            filterView.animationHide(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 显示筛选view
     */
    public void showFilterView() {
        // Toggles the panel: it opens when hidden and closes when shown.
        if (!filterView.isShown()) {
            filterView.animationShowout();
        } else {
            filterView.animationHide(false);
        }
    }

    /**
     * One handler serves three views, whose clicks are wired in
     * InsideCheckListActivity_ViewBinding.
     */
    @OnClick({R.id.tv_sel_project, R.id.backParent, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sx:
                showFilterView();
                break;
            case R.id.backParent:
                finish();
                break;
            case R.id.tv_sel_project:
                Intent intent = new Intent(this, QualityCheckProjectActivity.class);
                // Request code 99 must match the check in onActivityResult.
                startActivityForResult(intent, 99);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must be 99, so a cancelled pick leaves the project
        // unchanged. dkid is stored even when dkName is empty, but the label and list change only
        // for a non-empty name.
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
        // Unbinding before super clears the bound view fields and their click listeners.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void getPaiGongDanDGJListSuccess(final InsideCheckOtherBean bean) {
        pageHelper.handleResult(bean.getPage(), bean.getRows());
    }

    @Override
    public void getPaiGongDanDGJListFailed() {
    }

    @Override
    public void downloadFileFailed() {
        // Both download callbacks switch to the UI thread before touching dialogs or toasts, and
        // each path dismisses the loading dialog; an empty response counts as a failure.
        runOnUiThread(() -> {
            dismissLoading();
            ToastUtil.show("网络错误，请重试");
        });
    }

    @Override
    public void downloadFileSuccess(String response) {
        runOnUiThread(() -> {
            dismissLoading();
            if (StringUtil.isEmpty(response)) {
                ToastUtil.show("网络错误，请重试");
            } else {
                ToastUtil.show("下载成功，文件地址：" + response);
            }
        });


    }

    @Override
    public void initProjectItemSuccess(InsideCheckOtherBean.RowsBean rowsBean, BaseResponseBean baseResponseBean, boolean onlyShow, boolean reviewCheck) {
        // onlyShow and reviewCheck are forwarded unchanged from the initProjectItem call that led
        // here; the bean and billType extras are omitted when the row is null.
        Intent intent = new Intent(this, InsideCheckDetailActivity.class);
        //工单信息
        if (rowsBean != null) {
            intent.putExtra("bean", rowsBean);
            intent.putStringArrayListExtra("billType", billType);
        }
        intent.putExtra("onlyShow", onlyShow);
        intent.putExtra("reviewCheck", reviewCheck);
        startActivity(intent);

    }

    @Override
    public void initProjectItemFailed() {
    }

    @Override
    public void getDefaultDataSuccess(List<DefaultTypeBean> rowsBean, String type) {
        // Example: type "1" appends the presenter's mapped types to billType, while an empty type
        // builds the filter panel and then reloads.
        if (StringUtil.isNotEmpty(type) && type.equals(String.valueOf(1))) {
            billType.addAll(mPresenter.getDefaultBeanType(rowsBean));
        } else {
            initFilterViewAndRefresh(rowsBean);
            pageHelper.refresh();
        }
    }

    @Override
    public void getDefaultDataFailed() {
        // The list still loads on failure, but without the filter options, and thirdTypeFirstKey
        // keeps its previous value.
        pageHelper.refresh();
    }

    @Override
    public void insideTrueScoreSuccess(BaseResponseBean baseResponseBean) {
        // A null response does nothing, and a false state shows the server message without
        // reloading.
        if (baseResponseBean != null) {
            if (baseResponseBean.isState()) {
                pageHelper.refresh();
            }
            ToastUtil.show(baseResponseBean.getMessage());
        }
    }

    @Override
    public void insideTrueScoreFailed() {
    }

    @LayoutId(R.layout.item_inside_check_list)
    public static class AdapterHolder extends CommonHolder<InsideCheckOtherBean.RowsBean> {
        //子布局
        @ViewId(R.id.container)
        LinearLayout container;

        //顶部信息
        @ViewId(R.id.tv_project_name)
        TextView tv_project_name;

        @ViewId(R.id.iv_quality_type)
        ImageView iv_quality_type;

        @ViewId(R.id.iv_dev_type)
        ImageView iv_dev_type;

        //确认和申诉工具栏
        @ViewId(R.id.button_all)
        LinearLayout button_all;

        @ViewId(R.id.action_sure)
        FrameLayout action_sure;

        @ViewId(R.id.action_apply)
        FrameLayout action_apply;

        @ViewId(R.id.line_1)
        View line_1;
        //评分和复核工具栏
        @ViewId(R.id.action_check)
        FrameLayout action_check;

        @ViewId(R.id.action_check_name)
        TextView action_check_name;

        @ViewId(R.id.line_2)
        View line_2;

        @ViewId(R.id.tv_year)
        TextView tv_year;

        @ViewId(R.id.tv_lunci)
        TextView tv_lunci;

        @ViewId(R.id.final_score)
        TextView final_score;


        @Override
        public void bindData(InsideCheckOtherBean.RowsBean rowsBean) {
            setText(tv_project_name, rowsBean.getDivideName());
            // The numbers go through String.valueOf, so a year or round of 0 shows as "0" rather
            // than empty.
            setText(tv_year, String.valueOf(rowsBean.getTargetYear()));
            setText(tv_lunci, String.valueOf(rowsBean.getTurnsNo()));
        }

        /**
         * An empty or null message clears the text, so a reused holder never keeps the previous
         * row's value.
         */
        private void setText(TextView text, String msg) {
            if (text == null) {
                return;
            }
            if (StringUtil.isNotEmpty(msg)) {
                text.setText(msg);
            } else {
                text.setText("");
            }
        }
    }

    private void initFilterViewAndRefresh(List<DefaultTypeBean> rowsBean) {
        // If several names end with the suffix, the last one wins; if none does, the key is left
        // unchanged.
        for (DefaultTypeBean defaultTypeBean : rowsBean) {
            if (defaultTypeBean.getName().endsWith("品质检查")) {
                thirdTypeFirstKey = defaultTypeBean.getKey();
            }
        }
        filterView.setLiveData(resetData);
        //重置标志
        resetData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //初始化条件
                type_third_check_type = "";
                type_third_check_year = "";
                type_third_check_rounds = "";
                status = "";
                type_third_check_turn_return = "";
                // showFilterView toggles, so a reset made while the panel is open closes it.
                showFilterView();
                //刷新
                pageHelper.refresh();
            }
        });

        // The five groups appear in the order they are added here.
        filterList.clear();
        filterList.add(MyFilterHelpter.addThirdCheckTypeFromNet(rowsBean));
        filterList.add(MyFilterHelpter.addThirdCheckYear());
        filterList.add(MyFilterHelpter.addThirdCheckRounds());
        filterList.add(MyFilterHelpter.addTurnsStateItem(""));
        filterList.add(MyFilterHelpter.addInsideCheckReturn());
        filterView.updateData(filterList);
        //筛选回调
        filterView.setCallback(new MyFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {

                // Each key sets one field; a key that is absent or null keeps the field's previous
                // value, so values are cleared only by onItemClicked or a reset. The values are
                // cast to String.
                if (items.get("27") != null) {
                    type_third_check_type = (String) items.get("27");
                }
                if (items.get("28") != null) {
                    type_third_check_year = (String) items.get("28");
                }
                if (items.get("29") != null) {
                    type_third_check_rounds = (String) items.get("29");
                }
                if (items.get("2") != null) {
                    status = (String) items.get("2");
                }
                if (items.get("31") != null) {
                    type_third_check_turn_return = (String) items.get("31");
                }

                pageHelper.refresh();
            }

            @Override
            public void onItemClicked(MyFilterBean items) {
                // Tapping an already selected option does nothing; otherwise the field for the
                // option's parent group is cleared until the next onFilter sets it.
                if (items.isSelected()) {
                    return;
                } else {
                    MyFilterBean parent = items.getM_parent();
                    //父节点编号
                    String keyName = parent.getKeyName();
                    if (StringUtil.isNotEmpty(keyName) && keyName.equals("27")) {
                        type_third_check_type = "";
                    }
                    if (StringUtil.isNotEmpty(keyName) && keyName.equals("28")) {
                        type_third_check_year = "";
                    }
                    if (StringUtil.isNotEmpty(keyName) && keyName.equals("29")) {
                        type_third_check_rounds = "";
                    }
                    if (StringUtil.isNotEmpty(keyName) && keyName.equals("2")) {
                        status = "";
                    }
                    if (StringUtil.isNotEmpty(keyName) && keyName.equals("31")) {
                        type_third_check_turn_return = "";
                    }
                }
            }
        });
    }

}
