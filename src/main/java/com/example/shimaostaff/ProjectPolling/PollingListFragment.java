/*
 * Shows one tab of engineering inspection work orders, either to-do or done, in a paged
 * pull-to-refresh list, and lets each row be opened or have its details cached locally.
 * onCreateView reads the user settings from SharedPreferences and the tab arguments, starts
 * observing the locally stored task IDs, then builds the adapter and PageHelper, whose refresh
 * calls the presenter. Presenter results come back through the contract callbacks, which mark rows
 * already cached locally and hand each page to PageHelper. The plot, deadline and status filters
 * are static fields of PollingListActivity, which the plot chooser result rewrites before
 * refreshing. Row holders either open PollingProcessActivity or fetch task details and store them
 * through PollingDbHelper.
 */
package com.example.shimaostaff.ProjectPolling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.shimaostaff.R;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.Logs;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.db.PollingDbHelper;
import com.example.shimaostaff.view.AlertDialog;
import com.example.shimaostaff.view.DropdownButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

/**
 * 工程巡检
 */
public class PollingListFragment extends MVPBaseFragment<PollingListContract.View, PollingListPresenter> implements PollingListContract.View {

    @BindView(R.id.xrv_polling_list)
    RecyclerView xrvPollingList;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.tv_pgd_divide)
    DropdownButton tvDivide;

    /**
     * Read by onUserVisible to decide on a refresh; onCreateView resets it to false and
     * onUserVisible clears it after each check.
     */
    private boolean refreshFlag = false;
    public PageHelper pageHelper;

    private CommonAdapter<PollingListBean.RowsBean, AdapterHolder> adapter;
    private PollingListBean.RowsBean rowsBean;
    private int page = 1;
    private String userId;
    private SharedPreferences sp;
    private String DiKuaiParentCode;
    /**
     * onCreateView reads tabId and formGDLB from the arguments, so the fragment needs a bundle
     * carrying them; the no-argument overload sets no arguments at all.
     */
    public static PollingListFragment newInstance(Bundle bundle) {
        PollingListFragment f = new PollingListFragment();
        f.setArguments(bundle);
        return f;
    }

    public static PollingListFragment newInstance() {
        PollingListFragment f = new PollingListFragment();
        return f;
    }

    private int tabId; //页签0 待办  1 已办
    private boolean formGDLB;  //是否来自工单列表页

    /**
     * Task IDs that already have local data, replaced wholesale by the observer in initData; rows
     * whose taskId appears here are shown in the update state rather than the download state.
     */
    private List<String> taskIdLists = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_polling_list, container, false);
        refreshFlag = false;
        ButterKnife.bind(this, rootView);
        sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE); //创建一个SharePreferences对象
        DiKuaiParentCode = sp.getString("DiKuaiParentCode", "");
        userId = sp.getString("UserId", "");
        // Missing keys default to 0 and false, which selects the to-do tab, not opened from the
        // work order list.
        tabId = getArguments().getInt("tabId");
        formGDLB = getArguments().getBoolean("formGDLB");
        tvDivide.setText("地块");
        // The observer is registered before initView's first refresh, but LiveData only delivers
        // values while the fragment is started, so taskIdLists can still be empty when an early
        // page is merged.
        initData();
        initView();
        return rootView;
    }

    private void initData() {
        PollingDbHelper.getInstance().queryAllTaskId().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> idLists) {
                taskIdLists.clear();
                taskIdLists.addAll(idLists);
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initView() {
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        // Runs on every bind together with the holder's bindData. It reattaches click listeners
        // for the current bean and fills the deadline column: GDLB rows show time2 on both tabs,
        // other rows show FDeadLineTime on the to-do tab and an empty text on the done tab.
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<PollingListBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int position, final PollingListBean.RowsBean bean, AdapterHolder holder) {
                holder.setupActionListener(tabId,bean, PollingListActivity.divideId);
                boolean isFromGDLb = bean.isFormType();
                if (tabId == 1) {
                    if (isFromGDLb) {
                        holder.tvDoneEndDate.setText(bean.getTime2());
                    }else {
                        holder.tvDoneEndDate.setText("");
                    }
                }
                else {
                    if (isFromGDLb) {
                        holder.tvDoneEndDate.setText(bean.getTime2());
                    } else {
                        holder.tvDoneEndDate.setText(bean.getFDeadLineTime());
                    }
                }
            }
        });
        // PageHelper calls load with a page number and size on refresh and on load-more; results
        // arrive asynchronously through the contract callbacks below, which pass them to
        // handleResult.
        pageHelper = new PageHelperBuilder<>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int page, int pageSize) {
                        // The to-do tab issues two presenter requests with the same filters;
                        // getPollingAllListSuccess acts only when formGDLB is true and
                        // getPollingToDoListSuccess only when it is false, so only one of those
                        // result paths fills the list.
                        if (getArguments().getInt("tabId") == 0) { //待办列表
                            mPresenter.getPollingListes(page, pageSize, PollingListActivity.divideId, PollingListActivity.endDate, PollingListActivity.fOtStatus);
                            mPresenter.getPollingTodoList(page, pageSize, PollingListActivity.divideId, PollingListActivity.endDate, PollingListActivity.fOtStatus);
                        }
                        else if (getArguments().getInt("tabId") == 1) {  //已办列表
                            // Done rows opened from the work order list are not fetched here: no
                            // request is made, so no result reaches PageHelper.
                            if (formGDLB) {
                                return;
                            }
                            mPresenter.getPollingDoneList(page, pageSize, PollingListActivity.divideId, PollingListActivity.endDate, PollingListActivity.fOtStatus);

                        }
                    }
                })
                .setRecyclerView(xrvPollingList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();

        // Initial load of page one, made as soon as the view is built.
        pageHelper.refresh();
    }

    /**
     * 用户可见时按需刷新列表
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if(refreshFlag){
            pageHelper.refresh();
        }
        refreshFlag = false;
    }
    //接口请求显示
    public void onRefresh() {
        // tvDivide is null until ButterKnife has bound the view, and in that case both the label
        // update and the refresh are skipped; an empty divideName restores the default 地块 label.
        if (tvDivide != null) {
            tvDivide.setText(PollingListActivity.divideName.length() > 0 ? PollingListActivity.divideName : "地块");
            pageHelper.refresh();
        }
    }

    @Override
    public void getPollingAllListSuccess(GcxjListBean gcxjListBean) {
        // Rows from the work order list arrive as GcxjListBean and are copied field by field into
        // PollingListBean rows flagged formType=true, which onBind, bindData and readyGo use to
        // choose the GDLB layout and navigation.
        if (!formGDLB) return;
        srfList.finishRefresh();
        List<PollingListBean.RowsBean> beanArrayList = new ArrayList<>();
        List<GcxjListBean.RowsBean> rows = gcxjListBean.getRows();

        for (GcxjListBean.RowsBean row : rows) {
            PollingListBean.RowsBean rowsBean = new PollingListBean.RowsBean();
            rowsBean.setID_(row.getId_());
            rowsBean.setF_RES_ID(row.getF_RES_ID());
            rowsBean.setCreateTime(row.getCreateTime());
            rowsBean.setParentInstId(row.getProcInstId());
            rowsBean.setTaskId(row.getTaskId());
            rowsBean.setF_STATUS(row.getF_STATUS());
            rowsBean.setF_WP_NAME(row.getF_WP_NAME());
            rowsBean.setF_TX_CODE(row.getF_TX_CODE());
            rowsBean.setF_ORDER_NO(row.getF_ORDER_NO());
            rowsBean.setF_RES_NAME(row.getF_RES_NAME());
            rowsBean.setAuditor_name_(row.getF_OWNER_NAME());
            rowsBean.setF_LOCATION(row.getF_LOCATION());
            rowsBean.setFormType(true);
            beanArrayList.add(rowsBean);
            //获取时间
            rowsBean.setTime1(row.getF_CREATE_TIME());
            rowsBean.setTime2(row.getF_DEADLINE_TIME());
        }
        List<PollingListBean.RowsBean> list = beanArrayList;
        // An empty result is always reported as page 1, whatever page the server returned.
        if (list.size() == 0) {
            list = new ArrayList<>();
            pageHelper.handleResult(1, list);
        } else {
            if (taskIdLists.size() == 0) {
                pageHelper.handleResult(gcxjListBean.getPage(), list);
            }
            else {
                // Rows are keyed by taskId, so rows sharing a taskId collapse to the last one, and
                // every key found in taskIdLists is flagged as downloaded. The list is then
                // rebuilt from the map's values, whose order follows ArrayMap's key ordering
                // rather than the server's. Example: rows A, B, C with cached IDs [B] give the
                // same three rows, with only B marked downloaded.
                ArrayMap<String, PollingListBean.RowsBean> map = new ArrayMap<>();
                for (PollingListBean.RowsBean row : list) {
                    map.put(row.getTaskId(), row);
                }
                for (String taskId : taskIdLists) {
                    PollingListBean.RowsBean rowsBean = map.remove(taskId);
                    if (rowsBean != null) {
                        rowsBean.setDownload(true);
                        map.put(taskId, rowsBean);
                    }
                }
                list.clear();
                Iterator<PollingListBean.RowsBean> iterator = map.values().iterator();
                while (iterator.hasNext()) {
                    PollingListBean.RowsBean rowsBean = iterator.next();
                    // formGDLB is always true here because of the early return at the top.
                    rowsBean.setFormType(formGDLB);
                    list.add(rowsBean);
                }
                pageHelper.handleResult(gcxjListBean.getPage(), list);
            }

        }
    }

    /**
     * 待办成功返回
     */
    @Override
    public void getPollingToDoListSuccess(PollingListBean bean) {
        // Acts only when the fragment was not opened from the work order list, and it ends both
        // the refresh and the load-more animations.
        if (formGDLB) return;
        List<PollingListBean.RowsBean> rows = bean.getValue().getRows();
        srfList.finishRefresh();
        srfList.finishLoadMore();
        if (rows != null && rows.size() != 0) {
            if (taskIdLists.size() == 0) {
                pageHelper.handleResult(bean.getValue().getPage(), rows);
            }else {
                // Same merge as getPollingAllListSuccess, except that setFormType receives false
                // here, so merged rows use the normal to-do layout.
                ArrayMap<String, PollingListBean.RowsBean> map = new ArrayMap<>();
                for (PollingListBean.RowsBean row : rows) {
                    map.put(row.getTaskId(), row);
                }
                for (String taskId : taskIdLists) {
                    PollingListBean.RowsBean rowsBean = map.remove(taskId);
                    if (rowsBean != null) {
                        rowsBean.setDownload(true);
                        map.put(taskId, rowsBean);
                    }
                }
                rows.clear();
                Iterator<PollingListBean.RowsBean> iterator = map.values().iterator();
                while (iterator.hasNext()) {
                    PollingListBean.RowsBean rowsBean = iterator.next();
                    rowsBean.setFormType(formGDLB);
                    rows.add(rowsBean);
                }
                pageHelper.handleResult(bean.getValue().getPage(), rows);
            }
        } else {
            // Null or empty rows still pass the server's page number to handleResult, together
            // with an empty list.
            List<PollingListBean.RowsBean> list = new ArrayList<>();
            pageHelper.handleResult(bean.getValue().getPage(), list);
        }
    }

    /**
     * 待办失败
     */
    @Override
    public void getPollingToDoListFailed() {
    }

    /**
     * 已办成功返回
     */
    @Override
    public void getPollingDoneListSuccess(PollingListBean bean) {
        // Done rows are passed through as they are, without the local download marking or the
        // formType change that the to-do path applies.
        if (formGDLB) return;
        pageHelper.handleResult(bean.getValue().getPage(), bean.getValue().getRows());
    }

    /**
     * 已办失败
     */
    @Override
    public void getPollingDoneListFailed() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Request code 10 ties the plot chooser's result to onActivityResult.
     */
    @OnClick({R.id.tv_pgd_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pgd_divide:
                Intent intent = new Intent(getContext(), BlockChooseActivity.class);
                startActivityForResult(intent, 10);
                break;
            // The filter panel lives in the host activity, so the cast needs the fragment to be
            // attached to PollingListActivity; requireNonNull throws if it is detached.
            case R.id.tv_sx:
                ((PollingListActivity) Objects.requireNonNull(getActivity())).showFilterView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK stores the chosen plot name and ID in PollingListActivity's static fields,
        // which the next load reads; result code -5 clears both to drop the plot filter; any other
        // code changes nothing and triggers no refresh.
        if (requestCode == 10) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    PollingListActivity.divideName = data.getStringExtra("DiKuaiValue");
                    PollingListActivity.divideId = data.getStringExtra("DiKuaiID");
                    onRefresh();
                    break;
                case -5:
                    PollingListActivity.divideName = "";
                    PollingListActivity.divideId = "";
                    onRefresh();
                    break;
            }
        }
    }

    /**
     * One row of the list; the annotated fields are bound from the recycle_polling_list layout
     * before bindData runs.
     */
    @LayoutId(R.layout.recycle_polling_list)
    public static class AdapterHolder extends CommonHolder<PollingListBean.RowsBean> {
        @ViewId(R.id.tv_tesk_name)
        TextView tvType;
        @ViewId(R.id.tv_time)
        TextView tvDate;
        @ViewId(R.id.iv_type)
        ImageView ivType;
        @ViewId(R.id.tv_tesk_shuoming)
        TextView tvCategory;
        @ViewId(R.id.tv_tesk_subject)
        TextView tvNo;
        @ViewId(R.id.tv_tesk3)
        TextView tvManager;
        @ViewId(R.id.tv_tesk4)
        TextView tvCreateDate;
        /**
         * Filled by the fragment's onBind listener, not by bindData.
         */
        @ViewId(R.id.tv_tesk5)
        TextView tvDoneEndDate;
        @ViewId(R.id.tv_tesk6)
        TextView tvPosition;
        @ViewId(R.id.iv_type)
        ImageView ivStatus;
        @ViewId(R.id.img_tit_type)
        ImageView imgTitType;
        @ViewId(R.id.lay_2)
        LinearLayout lay_2;
        @ViewId(R.id.ll_chuli)
        LinearLayout ll_chuli;
        @ViewId(R.id._ly_an)
        LinearLayout llProcessParent;
        @ViewId(R.id.ll_item)
        LinearLayout llItem;

        /**
         * Click target for fetching task details; bindData hides it for status 4.
         */
        @ViewId(R.id.ll_download)
        LinearLayout llDownload;
        @ViewId(R.id.progress_bar)
        ProgressBar progressBar;
        @ViewId(R.id.img_download)
        ImageView imgDownload;
        @ViewId(R.id.img_download_state)
        ImageView imgDownloadState;
        /**
         * Its text doubles as state: 更新 means the task already has local data, and the download
         * callbacks read it to choose their toast and to decide whether to confirm an overwrite.
         */
        @ViewId(R.id.txt_download)
        TextView txtDownload;
        @ViewId(R.id.download_ll)
        LinearLayout download_ll;
        @ViewId(R.id.img_order_type)
        ImageView imgOrderType;

        @Override
        public void bindData(PollingListBean.RowsBean bean) {
            tvType.setText(bean.getF_WP_NAME());
            tvDate.setText(bean.getFCreateTime());
            String orderTypeCode = bean.getF_TX_CODE();
            // A null code is treated as matching none of the cases. An unmatched code
            // leaves whatever icon the recycled holder last showed.
            switch (orderTypeCode == null ? "" : orderTypeCode) {
                case "engineering_classification":
                    imgTitType.setImageResource(R.mipmap.tx_gc);
                    break;
                case "order_classification":
                    imgTitType.setImageResource(R.mipmap.tx_zx);
                    break;
                case "environmental_classification":
                    imgTitType.setImageResource(R.mipmap.tx_hj);
                    break;
                case "customer_service_classification":
                    imgTitType.setImageResource(R.mipmap.tx_kf);
                    break;
            }
            tvNo.setText(bean.getF_ORDER_NO());
            tvCategory.setText(bean.getF_RES_NAME());
            tvManager.setText(bean.getAuditor_name_());
            boolean isFromGDLb = bean.isFormType();
            if (isFromGDLb) {
                tvCreateDate.setText(bean.getTime1());

            }else {
                tvCreateDate.setText(bean.getFCreateTime());
            }
            // A null CLOCK_SEQUENCE leaves the order-type background as it was; "1" shows the
            // ordered image and any other value shows the unordered one.
            boolean clockSequence1 = TextUtils.equals(bean.getCLOCK_SEQUENCE(),"1");
            if (bean.getCLOCK_SEQUENCE()!=null) {
                imgOrderType.setBackgroundResource(clockSequence1 ? R.drawable.img_orderly : R.drawable.img_disorderly);
            }

            // F_STATUS must be a numeric string, since parseInt throws on null or other text. 2
            // shows the in-progress icon, 4 shows closed with the download area hidden, and
            // anything else shows new; for every status except 4, the process button is hidden on
            // GDLB rows.
            int orderStatus = Integer.parseInt(bean.getF_STATUS());
            if (orderStatus == 2) {
                if (bean.isFormType()) {
                    llProcessParent.setVisibility(View.GONE);
                }else {
                    llProcessParent.setVisibility(View.VISIBLE);
                }
                ivType.setImageResource(R.drawable.work_chulizhong);
                llDownload.setVisibility(View.VISIBLE);
            } else if (orderStatus == 4) {
                ivType.setImageResource(R.drawable.work_yiguanbi);
                llDownload.setVisibility(View.GONE);
                imgDownloadState.setVisibility(View.GONE);
            } else {
                if (bean.isFormType()) {
                    llProcessParent.setVisibility(View.GONE);
                }else {
                    llProcessParent.setVisibility(View.VISIBLE);
                }
                ivType.setImageResource(R.drawable.work_xinshengcheng);
                llDownload.setVisibility(View.VISIBLE);
            }

            // The download label, state icon and button image are recomputed from isDownload on
            // every bind, so the state icon follows isDownload whatever the status.
            txtDownload.setText(bean.isDownload() ? "更新" : "下载");
            imgDownloadState.setVisibility(bean.isDownload() ? View.VISIBLE : View.GONE);
            imgDownload.setBackgroundResource(bean.isDownload() ? R.drawable.data_update : R.drawable.data_download);
            // GDLB rows show the location row and hide the download block; other rows do the
            // reverse.
            if (bean.isFormType()) {
                lay_2.setVisibility(View.VISIBLE);
                tvPosition.setText(bean.getF_LOCATION());
                download_ll.setVisibility(View.GONE);
            }else {
                download_ll.setVisibility(View.VISIBLE);
                lay_2.setVisibility(View.GONE);
            }
        }

        /**
         * Reattached on every bind so the listeners capture the current row; the process button
         * and the whole item both open the process screen, and the download area fetches details.
         */
        public void setupActionListener(int tabId,PollingListBean.RowsBean rowsBean,String divideId) {
            ll_chuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(true, rowsBean, tabId);
                }
            });
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(true, rowsBean, tabId);
                }
            });
            llDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPollingDetails(rowsBean);
                }
            });
        }

        protected void readyGo(boolean processFlag, PollingListBean.RowsBean orderDetail, int tabId) {
            Activity act = (Activity) getItemView().getContext();
            Intent intent = new Intent(act, PollingProcessActivity.class);
            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            boolean isFromGDLb = orderDetail.isFormType();
            String orderDetailString = gson.toJson(orderDetail);
            bundle.putBoolean("isFromGDLb", isFromGDLb);
            bundle.putString("orderInfo", orderDetailString);
            bundle.putBoolean("todoFlag", tabId == 0);  //是否是待办页签
            bundle.putBoolean("readonly", !processFlag);
            if (isFromGDLb) {
                bundle.putBoolean("todoFlag", false);  //是否是待办页签
                bundle.putBoolean("readonly", false);
            }
            intent.putExtras(bundle);
            if (isFromGDLb) {
                act.startActivity(intent);
            }else {
                act.startActivityForResult(intent, 99);
            }
        }

        /**
         * An empty taskId fails at once with the update or download failure toast, chosen by the
         * current label, and no request is sent.
         */
        private void getPollingDetails(PollingListBean.RowsBean rowsBean) {
            String taskId = rowsBean.getTaskId();
            if (TextUtils.isEmpty(taskId)) {
                ToastUtil.show(TextUtils.equals("更新", txtDownload.getText()) ? "更新失败" : "下载失败");
                return;
            }
            // The spinner replaces the download icon until onError, the dialog's cancel button or
            // downloadComplete swaps them back.
            progressBar.setVisibility(View.VISIBLE);
            imgDownload.setVisibility(View.GONE);

            JsonObject requestJson = new JsonObject();
            requestJson.addProperty("taskId", taskId);
            // Sends the taskId as a JSON body to the pollingTodoDetails endpoint.
            RequestData.getRequest(requestJson.toString(), Constants.pollingTodoDetails, new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logs.requestLog("onError:" + e.getMessage());
                    ToastUtil.show(TextUtils.equals("更新", txtDownload.getText()) ? "更新失败" : "下载失败");
                    progressBar.setVisibility(View.GONE);
                    imgDownload.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(String response) {
                    // The row is flagged as downloaded before any confirmation, so even after a
                    // cancelled overwrite it binds later in the 更新 state.
                    rowsBean.setDownload(true);
                    // When local data already exists, a non-cancelable dialog asks before
                    // overwriting; cancel restores the idle update state without storing the
                    // response.
                    if (TextUtils.equals("更新", txtDownload.getText())) {
                        AlertDialog alertDialog = new AlertDialog(getItemView().getContext())
                                .builder()
                                .setTitle("")
                                .setMsg("本地有待提交的数据，更新将覆盖，是否更新？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        downloadComplete(response, taskId);
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        imgDownloadState.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.GONE);
                                        imgDownload.setVisibility(View.VISIBLE);
                                        imgDownload.setBackgroundResource(R.drawable.data_update);
                                        txtDownload.setText("更新");
                                    }
                                });
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }else {
                        // A first download stores the response directly, with no confirmation.
                        downloadComplete(response, taskId);
                    }
                }
            });
        }

        /**
         * Stores the raw response under taskId. The consumer runs once PollingDbHelper reports the
         * insert, and it reads the label before resetting it, so the toast says 更新成功 for an
         * overwrite and 下载成功 for a first download. Afterwards the row shows the update icon, the
         * state icon and the 更新 label.
         */
        private void downloadComplete(String response, String taskId) {
            PollingDbHelper.getInstance().insertData(response, taskId, new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    ToastUtil.show(TextUtils.equals("更新", txtDownload.getText()) ? "更新成功" : "下载成功");
                    imgDownloadState.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    imgDownload.setVisibility(View.VISIBLE);
                    imgDownload.setBackgroundResource(R.drawable.data_update);
                    txtDownload.setText("更新");
                }
            });
        }
    }
}
