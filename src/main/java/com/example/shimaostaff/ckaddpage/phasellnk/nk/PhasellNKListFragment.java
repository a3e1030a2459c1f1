/*
 * Shows a paged list of audit project rows and drives the actions available on each row.
 * getDataList builds a query from the current tab, the host activity's filter fields and the
 * chosen project, then fills dataShowList. The adapter picks each row's icon, labels and buttons
 * from its checkStatus, finalStatus and regionFlag, and the buttons start detail navigation, score
 * confirmation or an appeal. An appeal runs in a fixed order: the appeal dialog, a file picker, an
 * OSS upload, uploadImg adding the file to the dialog, fetching an appeal code, then submitting
 * the appeal. An EventBus message with type 6 sets the project filter and reloads page 1.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.internalcontrol.base.BaseListFragment;
import com.ck.internalcontrol.bean.ComplainCodeBean;
import com.ck.internalcontrol.bean.UploadImgBean;
import com.ck.internalcontrol.bean.phasell.PhasellListBean;
import com.ck.internalcontrol.data.BasePhasellBean;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.AliyunOSSUtils;
import com.ck.internalcontrol.utils.MessageEvent;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.ck.internalcontrol.wedgit.CornerTabLayout;
import com.ck.internalcontrol.wedgit.PhasellDialog;
import com.ck.internalcontrol.wedgit.PhasellssDialog;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.example.shimaostaff.R;
import com.example.shimaostaff.R2;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主列表fragment
 */

public class PhasellNKListFragment extends BaseListFragment implements OnRefreshLoadMoreListener {

    /**
     * Empty-state view; refresh() hides it and shows the recycler again.
     */
    @BindView(R2.id.rl_null_layout)
    RelativeLayout nullLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * The selected tab position is sent as optType and also decides whether a row's action panel
     * is shown.
     */
    @BindView(R2.id.cornerTabLayout)
    CornerTabLayout cornerTabLayout;//tab头部
    /**
     * Opens the host activity's filter view, but only when the host is a PhasellNKListActivity.
     */
    @BindView(R2.id.tv_sx)
    TextView tvSx;
    @BindView(R2.id.tv_select_project)
    TextView tvSelProject;//选择项目

    /**
     * Read from the "head_page_type" argument set by newInstance.
     */
    private int mHeadType;
    private CommonAdapter adapter;
    /**
     * Backing list of the adapter. Page 1 results replace its contents and later pages are
     * appended, each followed by notifyDataSetChanged.
     */
    private List<PhasellListBean.RowsBean> dataShowList = new ArrayList<>(); //!< 显示的资料

    /**
     * Set at the end of initViews, so onResume only clears and reloads once the views and adapter
     * exist.
     */
    private boolean isCreate = false;

    private Map<String,Boolean> mLocalTagMap = new HashMap<>();

    /**
     * The appeal dialog last built by showSsDialog. uploadImg adds uploaded files to it, and
     * onDestroy dismisses it.
     */
    private PhasellssDialog picSelectDialog;
    private AliyunOSSUtils ossUtils;
    private final OkHttpClient client1 = new OkHttpClient();
    /**
     * Request code for the file picker started from the appeal dialog; onActivityResult compares
     * against the same value, 100.
     */
    private final int photoRequet = 100;
    /**
     * Project filter. An empty string or null means no project is sent; it is set from a type-6
     * event.
     */
    private String projectId;

    PhasellListBean.RowsBean baenaa;

    /**
     * Puts the arguments into a Bundle; onCreate reads them back under the same keys.
     */
    public static PhasellNKListFragment newInstance(int headPageType, String auditType) {
        PhasellNKListFragment fragment = new PhasellNKListFragment();
        Bundle args = new Bundle();
        args.putInt("head_page_type", headPageType);
        args.putString("auditType", auditType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled from the arguments. The request in getDataList reads the host activity's auditType
     * instead.
     */
    private String auditType;

    /**
     * Reused list that holds at most one project id when the project filter is set.
     */
    private List<String>projectIdList = new ArrayList<>();
    /**
     * Reads the arguments, registers with EventBus once (the isRegistered check stops a double
     * registration) and connects the upload helper to this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHeadType = getArguments().getInt("head_page_type");
            auditType = getArguments().getString("auditType");
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When an upload finishes, its URL goes to uploadImg, which adds the file to the open
        // appeal dialog.
        ossUtils = AliyunOSSUtils.getInstance(MyApplication.get());
        ossUtils.setUpLoadListener(new AliyunOSSUtils.UploadListener() {
            @Override
            public void onUpLoadComplete(String img_url) {
                uploadImg(img_url);
            }
        });
    }

    @Override
    protected int setContentId() {
        return R.layout.fragment_main_list;
    }



    @Override
    protected void initViews(View view) {
        // Starts with no project filter, so the first load covers all projects.
        projectId ="";
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        mRecyclerView.setAdapter(adapter);
        // Changing tabs resets to page 1. The callback sees requestPage 1, so the new tab's rows
        // replace the old ones.
        cornerTabLayout.setOnTabSelectedListener(new CornerTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelect(int position, String tabName) {
                page = 1;
                getDataList();
                adapter.notifyDataSetChanged();
            }
        });
        tvSx.setOnClickListener(v -> {
            if (getActivity() instanceof PhasellNKListActivity) {
                ((PhasellNKListActivity) getActivity()).showFilterView();
            }
        });

        refreshTopSelName();

        tvSelProject.setOnClickListener(v -> {
            PhasellSearchProjectActivity.goTo(getActivity(), PhasellSearchProjectActivity.class);
        });

        // First load. getDataList casts the host activity to PhasellNKListActivity to read its
        // filters, so this fragment needs that host.
        getDataList();
        isCreate = true;
    }

    /**
     * After creation, each resume empties the list right away and reloads page 1, which picks up
     * changes made on detail screens.
     */
    @Override
    public void onResume() {
        getLocalTag();
        super.onResume();
        if (isCreate) {
            if(adapter!=null){
                dataShowList.clear();
                adapter.notifyDataSetChanged();
            }
            page = 1;
            getDataList();
        }
    }

    /**
     * Hides the empty view and starts the refresh layout's animated refresh. That refresh reaches
     * onRefresh through the listener set in initViews, which reloads page 1.
     */
    @Override
    public void refresh() {
        nullLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
            refreshTopSelName();

        }
    }


    /**
     * The adapter wraps dataShowList itself, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private void initAdapter(){
        adapter = new CommonAdapter<PhasellListBean.RowsBean>(getActivity(), R.layout.item_main_list_nk_phasell, dataShowList) {

            @Override
            protected void onBindData(BaseViewHolder holder, PhasellListBean.RowsBean item, int position) {
                PhasellListBean.RowsBean row = dataShowList.get(position);
                // True for any checkStatus other than 0, 1 and 2; for example 3 or 4 give true.
                boolean isQYcheck = row.getCheckStatus() != 0 && 1 != row.getCheckStatus() && 2 != row.getCheckStatus();
                holder.setText(R.id.tv_year, String.valueOf(item.getTargetYear()));
                holder.setText(R.id.tv_lunci, item.getTurnsNo());
                String projectName = item.getProjectName();
                holder.setText(R.id.tv_project_name, projectName);
                TextView dataKey = (TextView) holder.getView(R.id.ll_check_date_tv);
                TextView dataValue = (TextView) holder.getView(R.id.tv_check_date);
                TextView confirmValue = (TextView) holder.getView(R.id.tv_confirm_date);
                LinearLayout confirmValue_ll = (LinearLayout) holder.getView(R.id.ll_confirm_date);
                // Hidden at the start of each bind because holders are reused; only the
                // checkStatus 4 branch can show it again.
                confirmValue_ll.setVisibility(View.GONE);
                int finalStatus = item.getFinalStatus();

                // The labeled block lets each case leave with break logoStatus. Codes 0 and 1 show
                // the end date as the second line, and codes 2 to 4 show the self-check score with
                // a "分" suffix. Each code also sets its own logo.
                logoStatus:{
                    switch (row.getCheckStatus()) {
                        case 0:
                            updateItemThreeLine(dataKey, dataValue, "项目评分截止时间", row.getEndDate());
                            ((ImageView) holder.getView(R.id.item_logo)).setBackgroundResource(R.drawable.ic_phasell_xm_nostart);
                            break logoStatus;
                        case 1:
                            updateItemThreeLine(dataKey, dataValue, "项目评分截止时间", row.getEndDate());
                            ((ImageView) holder.getView(R.id.item_logo)).setBackgroundResource(R.drawable.ic_phasell_xm_ing);
                            break logoStatus;
                        case 2:
                            updateItemThreeLine(dataKey, dataValue, "项目自检得分", row.getSelfCheckScore() + "分");
                            ((ImageView) holder.getView(R.id.item_logo)).setBackgroundResource(R.drawable.ic_phasell_xm_finish);
                            break logoStatus;
                        case 3:
                            updateItemThreeLine(dataKey, dataValue, "项目自检得分", row.getSelfCheckScore() + "分");
                            ((ImageView) holder.getView(R.id.item_logo)).setBackgroundResource(R.drawable.ic_phasell_qy_ing);
                            break logoStatus;
                        case 4:
                            // For example, checkStatus 4 with finalStatus 9 shows the final score
                            // in the confirm row, while finalStatus 8 keeps that row hidden.
                            if (isQYcheck) {
                                if (finalStatus >= 9) {
                                    confirmValue_ll.setVisibility(View.VISIBLE);
                                    confirmValue.setText(row.getFinalScore() + "分");
                                }else{
                                    confirmValue_ll.setVisibility(View.GONE);
                                }
                            }else{
                                confirmValue_ll.setVisibility(View.VISIBLE);
                                confirmValue.setText(row.getFinalScore() + "分");
                            }
                            updateItemThreeLine(dataKey, dataValue, "项目自检得分", row.getSelfCheckScore() + "分");
                            ((ImageView) holder.getView(R.id.item_logo)).setBackgroundResource(R.drawable.ic_phasell_qy_finish);
                            break logoStatus;
                    }
                }

                //按钮部分

                LinearLayout action_panel = (LinearLayout) holder.getView(R.id.action_panel);
                FrameLayout action_panel_1 = (FrameLayout) holder.getView(R.id.action_panel_1);
                LinearLayout action_panel_2 = (LinearLayout) holder.getView(R.id.action_panel_2);
                FrameLayout action_panel_3 = (FrameLayout) holder.getView(R.id.action_panel_3);
                LinearLayout action_panel_4 = (LinearLayout) holder.getView(R.id.action_panel_4);

                // Only the value "1" is treated specially below; any other value, null included,
                // takes the other branches.
                String regionFlag = item.getRegionFlag();


                // Overrides what the checkStatus switch set. For example, checkStatus 1 with
                // finalStatus 10 shows the self-check score and the finished logo instead of the
                // end date.
                if (finalStatus >= 9) {
                    updateItemThreeLine(dataKey, dataValue, "项目自检得分", row.getSelfCheckScore() + "分");
                    ((ImageView) holder.getView(R.id.item_logo)).setBackgroundResource(R.drawable.ic_phasell_qy_finish);
                }

                // finalStatus picks the visible buttons. The flags passed to updateItemCheck map
                // in order to panels 1 to 4 (score, review, confirm, appeal). Codes 1, 3, 6 and 7
                // show the review panel, except code 6 when regionFlag is not "1". Codes 2, 4, 5,
                // 10 and 11 hide the panel. Code 8 shows scoring only for regionFlag "1" off tab
                // 1. Code 9 shows confirm and appeal only when regionFlag is not "1".
                switch (finalStatus) {
                    case 1:
                    case 3:
                    case 6:
                    case 7:
                        holder.getView(R.id.iv_check_type).setVisibility(View.GONE);
                        if ("1".equals(regionFlag)) {
                            updateItemCheck(action_panel,
                                    action_panel_1, action_panel_2, action_panel_3, action_panel_4,
                                    false, true, false, false, finalStatus);
                        } else {
                            if (finalStatus == 6) {
                                action_panel.setVisibility(View.GONE);
                            } else {
                                updateItemCheck(action_panel,
                                        action_panel_1, action_panel_2, action_panel_3, action_panel_4,
                                        false, true, false, false, finalStatus);
                            }
                        }
                        break;
                    case 2:
                    case 4:
                    case 5:
                    case 10:
                    case 11:
                        holder.getView(R.id.iv_check_type).setVisibility(View.GONE);
                        action_panel.setVisibility(View.GONE);
                        break;
                    case 8:
                        holder.getView(R.id.iv_check_type).setVisibility(View.VISIBLE);

                        if("1".equals(regionFlag)){
                            if(cornerTabLayout.getPosition()==1){
                                action_panel.setVisibility(View.GONE);
                            }else{
                                updateItemCheck(action_panel,
                                        action_panel_1, action_panel_2, action_panel_3, action_panel_4,
                                        true, false, false, false, finalStatus);
                            }
                        }else{
                            action_panel.setVisibility(View.GONE);
                        }
                        break;
                    case 9:
                        holder.getView(R.id.iv_check_type).setVisibility(View.GONE);
                        if("1".equals(regionFlag)){
                            action_panel.setVisibility(View.GONE);
                        }else{
                            updateItemCheck(action_panel,
                                    action_panel_1, action_panel_2, action_panel_3, action_panel_4,
                                    false, false, true, true, finalStatus);
                        }
                        break;
                }

                // The no-upload marker appears only when complainStatus is 1 and finalStatus is
                // 10; every other combination hides it.
                if (1 == row.getComplainStatus()) {
                    if (finalStatus == 10) {
                        holder.getView(R.id.iv_no_upload).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_no_upload).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.iv_no_upload).setVisibility(View.GONE);
                }

                // Draws the dash view on a software layer instead of with hardware acceleration.
                holder.getView(R.id.dash_view).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                // Listeners are set again on each bind, so each captures the row now bound to the
                // holder. The score and review buttons both call initPf with defaultInfo false.
                holder.getView(R.id.action_panel_1).setOnClickListener(v->{//评分
                    initPf(item,false);
                });
                holder.getView(R.id.action_panel_2).setOnClickListener(v->{//复核
                    initPf(item,false);
                });

                // Goes through a confirmation dialog of type 1; only confirming it calls
                // sureScore.
                holder.getView(R.id.action_panel_3).setOnClickListener(v->{//确定
                    showIsSourDialog(item,1);
                });

                holder.getView(R.id.action_panel_4).setOnClickListener(v->{//申诉
                    showSsDialog(row);
                });
                // Tapping the row body opens the same screens with defaultInfo true.
                holder.getView(R.id.container).setOnClickListener(v->{//详情
                    initPf(item,true);
                });
            }
        };
    }

    /**
     * Posts to the init endpoint with the row id before navigating. The response body is not read:
     * the target screen depends only on the row's checkStatus and regionFlag. onError is empty, so
     * a failed request leads to no navigation.
     */
    private void initPf(PhasellListBean.RowsBean bean,boolean defaultInfo){
        RequestData.postRequest(Constants.phasellInit+bean.getId(), new ResponseCallBack() {
            @Override
            public void onResponse(String response) {
                int logoType = bean.getCheckStatus();
                String regionFlag = bean.getRegionFlag();
                // Codes 0 and 1 open the detail screen. Codes 2 to 4 open the remark screen. For
                // regionFlag "1", the file check is turned off when reviewStatus is 1 and isShowXy
                // is set only for code 4. Other regions get defaultInfo true with both flags
                // false. Other codes do nothing.
                switch (logoType) {
                    case 0:
                    case 1:
                        PhasellNKDetailActivity.goTo(getActivity(), bean, defaultInfo);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        boolean isShowXy = false;
                        boolean isCheckfile = true;

                        if(1 == bean.getReviewStatus()){
                            isCheckfile = false;
                        }
                        int confirmStatus = bean.getConfirmStatus();
                        if("1".equals(regionFlag)){
                            if(logoType==4){
                                isShowXy = true;
                            }
                            PhasellNKRemarkDetailActivity.goTo(getActivity(), bean, defaultInfo,isCheckfile,isShowXy);
                        }else{
                            PhasellNKRemarkDetailActivity.goTo(getActivity(), bean, true,false,false);
                        }
                        break;
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * For finalStatus 9 the panel is hidden on tab 0; for any other status it is hidden on tab 1.
     * Otherwise each of the four panels follows its flag. For example, status 9 on tab 1 with
     * flags false, false, true, true shows only the confirm and appeal panels.
     */
    private void updateItemCheck(LinearLayout act,FrameLayout act1,LinearLayout act2,FrameLayout act3,LinearLayout act4,boolean flag1,boolean flag2,boolean flag3,boolean flag4,int finalStatus){
        if(finalStatus == 9){
            if (cornerTabLayout.getPosition() == 0) {
                act.setVisibility(View.GONE);
            }else {
                act.setVisibility(View.VISIBLE);
                act1.setVisibility(flag1?View.VISIBLE:View.GONE);
                act2.setVisibility(flag2?View.VISIBLE:View.GONE);
                act3.setVisibility(flag3?View.VISIBLE:View.GONE);
                act4.setVisibility(flag4?View.VISIBLE:View.GONE);
            }
        }else {
            if (cornerTabLayout.getPosition() == 1) {
                act.setVisibility(View.GONE);
            }else {
                act.setVisibility(View.VISIBLE);
                act1.setVisibility(flag1?View.VISIBLE:View.GONE);
                act2.setVisibility(flag2?View.VISIBLE:View.GONE);
                act3.setVisibility(flag3?View.VISIBLE:View.GONE);
                act4.setVisibility(flag4?View.VISIBLE:View.GONE);
            }
        }
    }

    /**
     * Writes a label and its value into the row's second line.
     */
    private void updateItemThreeLine(TextView key,TextView vlaue,String keyName,String vv){
        key.setText(keyName);
        vlaue.setText(vv);
    }


    /**
     * Hands the refresh layout and recycler to the base class; the other two slots are left null.
     */
    @Override
    protected BaseListFragment.ComponentsBean getComponents() {
        return new BaseListFragment.ComponentsBean(mRefreshLayout, mRecyclerView, null, null);
    }

    /**
     * Left empty because results are handled in getDataList's own callback.
     */
    @Override
    protected void onRefreshSuccess(Object dataBean) {

    }

    /**
     * Unregisters to match the registration in onCreate, then dismisses the appeal dialog if one
     * was built.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if(picSelectDialog!=null){
            picSelectDialog.dismiss();
        }
    }

    @Override
    protected void onError(int page, String message) {
        super.onError(page, message);
    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * Left empty because appended pages are handled in getDataList's callback.
     */
    @Override
    protected void onLoadMoreSuccess(Object data) {

    }

    /**
     * Non-sticky and delivered on the main thread. Only events posted while this fragment is
     * registered, from onCreate to onDestroy, arrive. Any type other than 6, or a payload that is
     * not a RowsBean, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN  ,sticky = false)
    public void  onMessageEvent(MessageEvent event){
        if(event.msgType == 6){
            if(event.object!=null&&event.object instanceof PhasellListBean.RowsBean){
                PhasellListBean.RowsBean bean = (PhasellListBean.RowsBean)event.object;
                if(bean!=null) {
                    // Stores the chosen project as the filter and shows its name, then reloads
                    // from page 1 so the filtered rows replace the list.
                    projectId = bean.getProjectId();
                    tvSelProject.setText(bean.getProjectName());
                }
                page = 1;
                getDataList();
            }
        }
    }

    public void refreshTopSelName() {

    }

    /**
     * Next page to request. It resets to 1 on refresh, tab change, resume and project change, and
     * moves forward only in a successful callback.
     */
    int page = 1;
    /**
     * Rows per request. It is also used to decide whether more pages remain.
     */
    int pageSize = 150;
    private int currentCornerTabLayout = 0;

    /**
     * Sends a body shaped as pageBean with page, pageSize and showTotal, plus params with the
     * filters. The callback stops both refresh indicators, then replaces or appends rows and sets
     * the no-more-data state.
     */
    public void getDataList() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> map2 = new HashMap<>();
        map2.put("page", page);
        map2.put("pageSize", pageSize);
        map2.put("showTotal", true);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("client",3);
        currentCornerTabLayout = cornerTabLayout.getPosition();
        // The tab position is shifted by one, so tab 0 is sent as optType 1 and tab 1 as optType
        // 2.
        paramsMap.put("optType", currentCornerTabLayout+1);

        // Filter values come from fields of the host activity. An empty string or "-1" means not
        // set and the key is left out; for example, checkStatus "2" is sent and "-1" is not.
        // targetYear is left out only when it is empty.
        String mCheckStatus = ((PhasellNKListActivity) getActivity()).checkStatus;

        if (!"".equals(mCheckStatus) && !"-1".equals(mCheckStatus)) {
            paramsMap.put("checkStatus", mCheckStatus);
        }

        String mAuditType = ((PhasellNKListActivity) getActivity()).auditType;

        if (!"".equals(mAuditType) && !"-1".equals(mAuditType)) {
            paramsMap.put("auditType", mAuditType);
        }

        String mTargetYear = ((PhasellNKListActivity) getActivity()).targetYear;

        if (!"".equals(mTargetYear)) {
            paramsMap.put("targetYear", mTargetYear);
        }

        String mTurnsNo = ((PhasellNKListActivity) getActivity()).turnsNo;

        if (!"".equals(mTurnsNo) && !"-1".equals(mTurnsNo)) {
            paramsMap.put("turnsNo", mTurnsNo);
        }

        String status = ((PhasellNKListActivity) getActivity()).status;

        if (!"".equals(status) && !"-1".equals(status)) {
            paramsMap.put("status", status);
        }

        String complainStatus = ((PhasellNKListActivity) getActivity()).complainStatus;
        if (!"".equals(complainStatus) && !"-1".equals(complainStatus)) {
            paramsMap.put("complainStatus", complainStatus);
        }


        String reviewStatus = ((PhasellNKListActivity) getActivity()).reviewStatus;
        if (!"".equals(reviewStatus) && !"-1".equals(reviewStatus)) {
            paramsMap.put("reviewStatus", reviewStatus);
        }

        // Sent as an array with exactly one id, replacing any earlier selection.
        if(projectId!=null&&!"".equals(projectId)){
            projectIdList.clear();
            projectIdList.add(projectId);
            paramsMap.put("projectIds",projectIdList.toArray());
        }

        map.put("pageBean", map2);
        map.put("params", paramsMap);
        // Captures the page at send time, so the callback's replace-or-append choice and its
        // next-page math use the page this request asked for.
        final int requestPage = page;
        RxRequestCenter.<PhasellListBean>queryData(getActivity(), RxRequestCenter.api2(false).getPhasellPageList(
                RequestBodyWrap.wrap(map)), new RxCallBack<PhasellListBean>() {
            @Override
            public void onFailed(String message) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.getInstance().showToast(getContext(), "网络异常");
            }

            @Override
            public void onSuccess(PhasellListBean bean) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A missing body or row list only stops the indicators; the shown rows stay as
                // they were.
                if (bean == null || bean.getRows() == null) {
                    return;
                }
                List<PhasellListBean.RowsBean> rowsBeanList = bean.getRows();
                if (requestPage == 1) {
                    dataShowList.clear();
                }
                dataShowList.addAll(rowsBeanList);
                adapter.notifyDataSetChanged();
                // Example with pageSize 150 and total 320: page 2 gives 300, which is below 320,
                // so page becomes 3. Page 3 gives 450, which is at least 320, so loading more is
                // turned off.
                int all = requestPage * pageSize;
                if (all >= bean.getTotal()) {
                    mRefreshLayout.setNoMoreData(true);
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page = requestPage+1;
                    mRefreshLayout.setNoMoreData(false);
                }
            }
        });

    }

    /**
     * Both callbacks are empty and the message is blank, so the dialog only displays.
     */
    public void showDialog() {
        PhasellDialog.showLoading(getActivity(), new PhasellDialog.CustomConfirmInterface() {
            @Override
            public void confirmCancalButtonClick() {

            }

            @Override
            public void confirmSureButtonClick(String userInputText) {

            }
        }, "");
    }

    /**
     * Type 1 asks whether to confirm the project score and calls sureScore when confirmed. Any
     * other type shows the notice to ask the project manager, and its confirm button does nothing.
     */
    public void showIsSourDialog(PhasellListBean.RowsBean bean,int type) {
        String msg="";
        if(type==1){
            msg = "是否确认项目得分";
        }else{
            msg = "您不是项目经理，请通知项目经理进行得分确认！";
        }
        CommonDialog.showLoading(getActivity(), new CommonDialog.CustomConfirmInterface() {
            @Override
            public void confirmCancalButtonClick() {

            }
            @Override
            public void confirmSureButtonClick() {
                //确定回调
                if(type==1){
                    sureScore(bean,1);
                }
            }
        }, msg);
    }

    /**
     * Builds the appeal dialog and keeps it in picSelectDialog so uploadImg can add files to it
     * later. Confirming starts the appeal-code request and then the submission.
     */
    public void showSsDialog(PhasellListBean.RowsBean row ) {
        picSelectDialog = new PhasellssDialog(getActivity(), new PhasellssDialog.CustomConfirmInterface() {
            @Override
            public void openPic(int type) {
                // Opens a picker for openable content of any MIME type, using photoRequet as the
                // request code.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, photoRequet);
            }

            @Override
            public void confirmCancalButtonClick() {
                picSelectDialog.dismiss();
            }

            @Override
            public void confirmSureButtonClick(List<UploadImgBean.ValueBean> beanList, String msg) {
                //确定回调
                getComplainCode(row,beanList,msg);
            }
        });
    }

    /**
     * Handles the file picker result. A missing intent or Uri ends it. Otherwise it resolves a
     * file path, shows a progress dialog and starts the upload. The progress dialog is closed in
     * uploadImg when the upload listener fires.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            if (data.getData() == null)
                return;
            Uri uri = data.getData();
            // The upload is started only above API level 19.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                String path = Util.getPath(getActivity(), uri);
                File tempFile = new File(path);
                String imgname = tempFile.getName();
                int yourRandomNumber = (int) ((Math.random() * 9 + 1) * 10000);
                ProgressDialog.showLoading(getActivity(), "上传中");
                ossUtils.upLoadMultipleFile(path);
            }
        }
    }

    /**
     * Any type above 1 returns at once; the only call passes 1. It toasts the server message. On
     * success state it empties the list and reloads page 1; otherwise it shows the type-2 notice
     * dialog.
     */
    private void sureScore(PhasellListBean.RowsBean bean,int type){
        if(type>1){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());

        ProgressDialog.showLoading(getActivity(), "上传中");
        RxRequestCenter.<BasePhasellBean>queryData(getActivity(), RxRequestCenter.api2(false).sureScore(
                RequestBodyWrap.wrap(map)), new RxCallBack<BasePhasellBean>() {
            @Override
            public void onFailed(String message) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(getContext(), "网络异常");
            }

            @Override
            public void onSuccess(BasePhasellBean phasellBean) {
                ProgressDialog.stopLoading();
                ToastUtil.show(phasellBean.getMessage());
                if(phasellBean.isState()){
                    dataShowList.clear();
                    adapter.notifyDataSetChanged();
                    PhasellNKListFragment.this.onRefresh(null);
                }else{
                    showIsSourDialog(bean,2);
                }
            }
        });
    }

    /**
     * First step of the appeal submission: fetches an appeal code and passes it to putPic. A
     * failed state shows the server message. A null body only closes the progress dialog.
     */
    private void getComplainCode(PhasellListBean.RowsBean bean,List<UploadImgBean.ValueBean> beanList,String msg){

        ProgressDialog.showLoading(getActivity(), "上传中");
        RxRequestCenter.<ComplainCodeBean>queryData(getActivity(), RxRequestCenter.api2(false).getComplainCode(
                ), new RxCallBack<ComplainCodeBean>() {
            @Override
            public void onFailed(String message) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(getContext(), "网络异常");
            }

            @Override
            public void onSuccess(ComplainCodeBean phasellBean) {
                ProgressDialog.stopLoading();
                if(phasellBean == null){
                    return;
                }
                if(phasellBean.isState()){
                    putPic(bean,beanList,msg,phasellBean.getValue());
                }else{
                    ToastUtils.getInstance().showToast(getContext(), phasellBean.getMessage());
                }
            }
        });
    }

    /**
     * Submits the appeal with the row id, the fetched code, the comment and the uploaded files.
     * The files are converted to a JSON string with GsonHelper before being put into the map. A
     * successful state reloads page 1.
     */
    private void putPic(PhasellListBean.RowsBean bean,List<UploadImgBean.ValueBean> beanList,String msg,String appealCode){
        Map<String, Object> map = new HashMap<>();
        map.put("auditTurnsPrjId", bean.getId());
        map.put("appealCode", appealCode);
        map.put("appealComment", msg);
        map.put("client", 3);
        map.put("appealPictures", GsonHelper.toJson(beanList));
        ProgressDialog.showLoading(getActivity(),"上传中");
        RxRequestCenter.<BasePhasellBean>queryData(getActivity(), RxRequestCenter.api2(false).addAppeal(RequestBodyWrap.wrap(map))
                , new RxCallBack<BasePhasellBean>() {
                    @Override
                    public void onFailed(String message) {
                        ProgressDialog.stopLoading();
                        ToastUtils.getInstance().showToast(getContext(), "网络异常");
                    }

                    @Override
                    public void onSuccess(BasePhasellBean phasellBean) {
                        ProgressDialog.stopLoading();
                        ToastUtil.show(phasellBean.getMessage());
                        if(phasellBean.isState()){
                            PhasellNKListFragment.this.onRefresh(null);
                        }
                    }
                });
    }


    /**
     * Resets to page 1 so the callback replaces the list instead of appending.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getDataList();
    }

    /**
     * Requests the page already advanced by the last successful load; the first load-more after
     * page 1 asks for page 2.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getDataList();
    }


    /**
     * Takes the file name after the last '/'; for example ".../dir/a.jpg" gives "a.jpg". With no
     * '/', lastIndexOf returns -1 and the whole URL is used.
     */
    private void uploadImg(String img_url) {
        int beign = img_url.lastIndexOf("/");
        String mFileName = img_url.substring(beign + 1);

        UploadImgBean.ValueBean bean = new UploadImgBean.ValueBean();
        bean.setFileName(mFileName);
        bean.setFilePath(img_url);

        // Posts to the UI thread before closing the progress dialog and adding the file to the
        // appeal dialog.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialog.stopLoading();
                picSelectDialog.addPhotos(bean);
            }
        });
    }
}
