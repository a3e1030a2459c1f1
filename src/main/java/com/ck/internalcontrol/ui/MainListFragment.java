/*
 * Shows the audit projects fetched from the server as a list, filtered by the selected tab, and
 * marks projects that have local changes not yet uploaded. A pull-to-refresh runs onRefresh, which
 * builds the request from the filter fields of the host MainListActivity; the result arrives in
 * onRefreshSuccess, which replaces dataList, rebuilds dataShowList and writes the list to the
 * local database. dataList holds the whole result, while dataShowList is the filtered subset the
 * adapter draws, so updateShowList must run before notifyDataSetChanged. getActivity() is cast to
 * MainListActivity in many places, so the fragment only works inside that activity; loadCache
 * reads the saved list back from the database, and EventBus messages either narrow the list to one
 * project or trigger a reload.
 */
package com.ck.internalcontrol.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.R2;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.base.BaseListFragment;
import com.ck.internalcontrol.bean.MainListBean;
import com.ck.internalcontrol.database.CommonDatabase;
import com.ck.internalcontrol.database.ProjectUserDataUpdate;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.framehelper.rxjava.RequestHandler;
import com.ck.internalcontrol.request.RequestCenter;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.MessageEvent;
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.internalcontrol.wedgit.CornerTabLayout;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainListFragment extends BaseListFragment implements OnRefreshLoadMoreListener {

    private int mHeadType = 0;
    private List<MainListBean.ValueBean> dataList = new ArrayList<>();//数据
    private List<MainListBean.ValueBean> dataShowList = new ArrayList<>();//展示数据
    /**
     * When true, onRefreshSuccess updates the screen but skips rewriting the turns project table
     * in the database.
     */
    private boolean isSavedToList;

    private static final String HEAD_PAGE_TYPE = "head_page_type";


    @BindView(R2.id.tv_sel_project)
    TextView tvSelProject;
    @BindView(R2.id.tv_sx)
    TextView tvSx;
    @BindView(R2.id.corner_tab_layout)
    CornerTabLayout cornerTabLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.ll_listwsj)
    RelativeLayout nullLayout;
    private CommonAdapter adapter;
    /**
     * Tab position captured by updateShowList and passed to MainListState for every row bound, so
     * row state follows the tab that built the current list.
     */
    private int currentCornerTabLayout;
    /*
     * 说明：
     * 1、 如果有标签, 手机上没上传的项目标上标签.
     * */
    private Map<String, Boolean> mLocalTagMap = new HashMap<>();
    /**
     * Read from the arguments and sent as the auditType request field in onRefresh; row binding
     * instead reads auditType from the activity.
     */
    private String auditType;


    /**
     * Both values go into the arguments Bundle so they survive the fragment being re-created;
     * onCreate reads them back.
     */
    public static MainListFragment newInstance(int headType, String auditType) {
        MainListFragment fragment = new MainListFragment();
        Bundle args = new Bundle();
        args.putInt(HEAD_PAGE_TYPE, headType);
        args.putString("auditType", auditType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHeadType = getArguments().getInt(HEAD_PAGE_TYPE);
            auditType = getArguments().getString("auditType");
        }
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, hence the isRegistered
            // check; onDestroy does the matching unregister.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_main_list;
    }

    @Override
    protected void initViews(View view) {
        //设置下拉刷新
        mRefreshLayout.setOnRefreshLoadMoreListener((OnRefreshLoadMoreListener) this);
        // 设置是否可以加载更多
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is null until initAdapter runs, so this must come before setAdapter.
        initAdapter();
        mRecyclerView.setAdapter(adapter);
        //TAB change
        cornerTabLayout.setOnTabSelectedListener(new CornerTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelect(int position, String tabName) {
                // A tab switch only re-filters the data already held in dataList; no new request
                // is sent.
                updateShowList();
                adapter.notifyDataSetChanged();
            }
        });
        tvSx.setOnClickListener((v -> {
            // The filter panel belongs to MainListActivity, so the click does nothing in any other
            // host.
            if(getActivity() instanceof MainListActivity) {
                ((MainListActivity) getActivity()).showFilterView();
            }
        }));
        refreshTopSelName();
       tvSelProject.setOnClickListener((v)->{
           SearchProjectActivity.goTo(getActivity(),SearchProjectActivity.class);
        });
    }

    @Override
    public void onResume() {
        // Reloads the upload flags on every resume, so the cloud icons reflect uploads made while
        // the fragment was hidden.
        getLocalTag();
        super.onResume();
    }

    @Override
    public void refresh() {
        // Views are bound only after initViews, so a call that arrives earlier is ignored.
        if (mRefreshLayout != null) {
            // Hides the empty view so the refresh animation can be seen; updateShowList sets both
            // visibilities again once data arrives.
            nullLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // SmartRefreshLayout's autoRefresh plays the pull animation and calls onRefresh, which
            // sends the request.
            mRefreshLayout.autoRefresh();
            refreshTopSelName();
        }
    }

    private void initAdapter() {
        // The adapter is backed by dataShowList itself, so changing that list and then calling
        // notifyDataSetChanged is enough to redraw the rows.
        adapter = new CommonAdapter<MainListBean.ValueBean>(getActivity(), R.layout.item_main_list, dataShowList) {
            @Override
            protected void onBindData(final BaseViewHolder holder, MainListBean.ValueBean mainListBean, int position) {
                // Read from dataShowList by position and handed to MainListState below.
                MainListBean.ValueBean valueBean = dataShowList.get(position);
                String projectName = mainListBean.getProjectName();
                holder.setText(R.id.tv_project_name, projectName);
                holder.setText(R.id.tv_year, mainListBean.getTargetYear());
                holder.setText(R.id.tv_lunci, mainListBean.getTurnsNo());
                holder.getView(R.id.dash_view).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                String checkType = mainListBean.getCheckType(); //HQ 总部 REGION 区域抽查 SELF 项目自查
                // 组织>>总部抽查HQ  区域抽查REGION  项目自查SELF 检查类型   区分的检查来源
                if (TextUtils.equals(checkType, "HQ") || TextUtils.equals(checkType, "总部抽查")) {
                    // Both the code and the display name are accepted, so HQ or 总部抽查 give the
                    // headquarters icon.
                    holder.getView(R.id.iv_check_type).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.iv_check_type)).setImageResource(R.drawable.ic_type_headquarters);
                } else {
                    if (TextUtils.equals(checkType, "REGION") || TextUtils.equals(checkType, "区域检查")) {
                        holder.getView(R.id.iv_check_type).setVisibility(View.VISIBLE);
                        ((ImageView) holder.getView(R.id.iv_check_type)).setImageResource(R.drawable.ic_type_area);
                    } else {
                        // Only the code SELF is matched here; any other value, null included,
                        // hides the icon.
                        if (TextUtils.equals(checkType, "SELF")) {
                            holder.getView(R.id.iv_check_type).setVisibility(View.VISIBLE);
                            ((ImageView) holder.getView(R.id.iv_check_type)).setImageResource(R.drawable.ic_type_self);
                        } else {
                            holder.getView(R.id.iv_check_type).setVisibility(View.GONE);
                        }
                    }
                }
                //设置云朵
                if (mLocalTagMap.get(mainListBean.getTurnsProjectsId()) != null && mLocalTagMap.get(mainListBean.getTurnsProjectsId())) {
                    // Shown only when the map holds true for this id; the null check before it
                    // keeps a missing id from failing when the Boolean is unboxed.
                    holder.getView(R.id.iv_no_upload).setVisibility(View.VISIBLE); //标签  (云朵)
                } else {
                    holder.getView(R.id.iv_no_upload).setVisibility(View.GONE);
                }
                //设置状态
                MainListState.getInstance().setState(mContext, ((MainListActivity) getActivity()).auditType,
                        ((MainListActivity) getActivity()).auditTypeName,
                        MainListFragment.this, holder, valueBean, currentCornerTabLayout);

                if (TextUtils.isEmpty(mainListBean.getCheckDate())) {
                    // With no check date the confirm icon is also hidden, but the complain check
                    // at the end decides its final visibility.
                    holder.getView(R.id.ll_check_date).setVisibility(View.GONE);
                    holder.getView(R.id.iv_auto_complaining).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_check_date).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_check_date, mainListBean.getCheckDate());
                    holder.getView(R.id.iv_auto_complaining).setVisibility(View.VISIBLE);
                }

                String confirmDate = mainListBean.getConfirmDate();
                int state = mainListBean.getScoreStatus();  // 评分状态(0：未评分  1：已评分)
                //记录提交时间
                if (!TextUtils.isEmpty(confirmDate) && state == 1) {
                    // The submit time is shown only when a confirm date exists and scoreStatus is
                    // 1; for example, a date with scoreStatus 0 stays hidden.
                    holder.getView(R.id.ll_confirm_date).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_confirm_date, confirmDate);
                } else {
                    holder.getView(R.id.ll_confirm_date).setVisibility(View.GONE);
                }
                //确认状态图标
                if (mainListBean.getConfirmStatus() == 0) {
                    // confirmStatus 0, 1 and 2 each pick a background; any other value hides the
                    // icon, though the check that follows can show it again.
                    holder.getView(R.id.iv_auto_complaining).setBackgroundResource(R.drawable.ic_nook_complaining);
                } else if (mainListBean.getConfirmStatus() == 1) {
                    holder.getView(R.id.iv_auto_complaining).setBackgroundResource(R.drawable.ic_sd_complaining);
                } else if (mainListBean.getConfirmStatus() == 2) {
                    holder.getView(R.id.iv_auto_complaining).setBackgroundResource(R.drawable.ic_auto_complaining);
                } else {
                    holder.getView(R.id.iv_auto_complaining).setVisibility(View.GONE); //不显示
                }
                //非申诉且已评分时显示
                if (mainListBean.getComplainStatus() != 1 && state != 0) {
                    // This check runs last and overrides every earlier visibility set on
                    // iv_auto_complaining; for example, complainStatus 0 with scoreStatus 1 shows
                    // it even when the check date is empty.
                    holder.getView(R.id.iv_auto_complaining).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_auto_complaining).setVisibility(View.GONE);
                }
            }
        };
    }

    private void updateShowList() {
        currentCornerTabLayout = cornerTabLayout.getPosition();
        // Tab 2 shows everything; tabs 0 and 1 keep beans whose scoreStatus equals the tab
        // position, so tab 1 keeps the scored projects (scoreStatus 1).
        if (cornerTabLayout.getPosition() == 2) {
            dataShowList.clear();
            dataShowList.addAll(dataList);
        } else {
            dataShowList.clear();
            for (MainListBean.ValueBean bean : dataList) {
                if (bean.getScoreStatus() == cornerTabLayout.getPosition()) {
                    dataShowList.add(bean);
                }
            }
        }
        // Swaps in the empty view when the filter leaves no rows.
        if (dataShowList.size() == 0) {
            nullLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            nullLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ComponentsBean getComponents() {
        // Hands the refresh layout and the list to the base class; the two other slots are left
        // empty.
        return new ComponentsBean(mRefreshLayout, mRecyclerView, null, null);
    }

    /**
     * 查询本地缓存
     */
    @Override
    public void getLocalTag() {
        // Reads every ProjectUserDataUpdate row on the io thread and rebuilds the map on the main
        // thread; the Disposable is handed to the activity's addSubscribe, so the host must be a
        // BaseActivity.
        Disposable subscribe = CommonDatabase.getInstance().projectUserDataUpdateDao().selectAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ProjectUserDataUpdate>>() {
                    @Override
                    public void accept(List<ProjectUserDataUpdate> projectUserDataUpdates) throws Exception {
                        // Clearing first drops tags for rows that have since been removed from the
                        // table.
                        mLocalTagMap.clear();
                        for (ProjectUserDataUpdate bean : projectUserDataUpdates) {
                            mLocalTagMap.put(bean.auditTurnsPrjId, bean.localCacheNoUpload);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //失败
                        RequestHandler.handleError(throwable);
                    }
                });
        ((BaseActivity) getActivity()).addSubscribe(subscribe);
    }


    /**
     * Empty because initViews turns load-more off.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onRefreshSuccess(Object data) {
        // The filter label may have changed since the request was sent, so it is redrawn with the
        // result.
        refreshTopSelName();
        MainListBean mainListBean = (MainListBean) data; //解析
        List<MainListBean.ValueBean> valueBeanList = mainListBean.getValue(); //数据
        // A response with no value list leaves the current data and the cache as they are.
        if (valueBeanList != null) {
            dataList.clear();
            dataList.addAll(valueBeanList);
            // Shares the full, unfiltered list through TempDataManager.
            TempDataManager.getInstance().setAllProjectList(dataList);
            updateShowList();
            adapter.notifyDataSetChanged();
            //缓存到本地数据库
            if (isSavedToList) {
                return;
            }
            // Deletes and then saves on the io thread, so after each refresh the turns project
            // table holds only the latest server list, which loadCache later reads.
            Disposable subscribe = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    CommonDatabase.getInstance().turnsProjectDao().deleteAll();
                    CommonDatabase.getInstance().turnsProjectDao().saveList(dataList);
                    emitter.onNext(true);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
            ((BaseActivity) getActivity()).addSubscribe(subscribe);
        }
    }

    @Override
    protected void onLoadMoreSuccess(Object t) {

    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * 获取本地缓存列表。
     */
    public void loadCache() {
        // Loading from the cache hides the filter button.
        tvSx.setVisibility(View.GONE);
        // 加载本地数据库数据
        RxRequestCenter.queryData(
                getActivity(),
                CommonDatabase.getInstance().turnsProjectDao().selectAll(), //请求数据
                new RxCallBack<List<MainListBean.ValueBean>>() {
                    @Override
                    public void onFailed(String message) {
                        String msg = "加载本地数据失败" + message;
                    }

                    @Override
                    public void onSuccess(List<MainListBean.ValueBean> valueBeans) { //成功回调
                        // A null result leaves the list unchanged; an empty one clears it and
                        // shows the empty view.
                        if (valueBeans != null) {
                            dataList.clear();
                            dataList.addAll(valueBeans);
                            updateShowList();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // msgType 0 carries one chosen project and msgType 2 asks for a reload; any other type is
        // ignored.
        if (event.msgType == 0) {
            // 筛选项目
            if (event.object != null && event.object instanceof MainListBean.ValueBean) {
                // The list is narrowed to just this project, but the tab filter still applies, so
                // a project whose scoreStatus does not match the tab brings up the empty view.
                dataList.clear();
                dataList.add((MainListBean.ValueBean) event.object);
                updateShowList();
                if (event.object != null) {
                    tvSelProject.setText(((MainListBean.ValueBean) event.object).getProjectName());
                }
                adapter.notifyDataSetChanged();
            }
        } else if (event.msgType == 2) {
            refreshTopSelName();
            refresh();
        }
    }

    /**
     * Shows the name mapped to the activity's selected check level, or 组织 when no level is
     * selected; a level that is missing from mAuditLevelNameMap gives a null label.
     */
    public void refreshTopSelName() {
        // 组织刷新
        if (!TextUtils.isEmpty(((MainListActivity) getActivity()).mSelCheckLevel)) {
            tvSelProject.setText(((MainListActivity) getActivity()).mAuditLevelNameMap.get(((MainListActivity) getActivity()).mSelCheckLevel));
        } else {
            tvSelProject.setText("组织");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 请求数据
        Map<String, Object> map = new HashMap<>();
        map.put("auditType", auditType); // 审核类型
        map.put("targetYear", ((MainListActivity) getActivity()).mSelYear); // 目标年度
        map.put("checkType", ((MainListActivity) getActivity()).mSelCheckType); // 检查类型
        map.put("turnsNo", ((MainListActivity) getActivity()).mSelTurnNo); // 轮次
        // A value of -1 means no filter, so status is left out of the request; checkStatus and
        // checkLevel are handled the same way below.
        if (((MainListActivity) getActivity()).mSelTurnState != -1) {
            map.put("status", ((MainListActivity) getActivity()).mSelTurnState); // 轮次状态
        }
        if (((MainListActivity) getActivity()).mSelProjectState != -1) {
            map.put("checkStatus", ((MainListActivity) getActivity()).mSelProjectState); // 项目状态
        }
        if (!TextUtils.isEmpty(((MainListActivity) getActivity()).mSelCheckLevel)) {
            map.put("checkLevel", ((MainListActivity) getActivity()).mSelCheckLevel); // 检查层级
        }
        // Sends the wrapped map with this fragment and the flag 65536, and the result comes back
        // in onRefreshSuccess or onError.
        RequestCenter.queryData(MainListFragment.this, RequestCenter.api().getTurnsProjects(RequestBodyWrap.wrap(map)), 65536);
    }

    @Override
    protected void onError(int flag, String code) {
        super.onError(flag, code);
    }

}
