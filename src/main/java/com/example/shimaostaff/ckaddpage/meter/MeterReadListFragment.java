/*
 * Shows one tab of a paged meter-reading list and reads the selected plot name and id from the
 * hosting MeterReadListActivity. Pull-to-refresh and load-more callbacks call getData. getData
 * builds a request map from the activity's plot id and the four filter fields, fetches one page,
 * and merges it into dataList, which the CommonAdapter renders. Only tabs 0 and 2 send requests.
 * isReady makes update and onUserVisible do nothing until onCreateView has bound the views. Each
 * row's bind works out listSource and canAction from approveType and uploadType, and both click
 * targets pass these to MeterReadOperateActivity.
 */
package com.example.shimaostaff.ckaddpage.meter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.BaseActivity;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.ckaddpage.bean.MeterReadListBean;
import com.example.shimaostaff.fragment.BaseFragment;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.MyApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  抄表列表 Fragment
 */
public class MeterReadListFragment extends BaseFragment {

    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.approval_tv_divide)
    DropdownButton approvalTvDivide;

    /**
     * Read from the "tabId" argument in onCreateView. Only 0 and 2 send requests, and 2 also
     * forces the upload filter to "1".
     */
    private int tabId;
    //地块Name
    public String divideName = "";
    //地块Id
    public String divideId = "";

    /**
     * Loaded from the "XMName" preference in initView. When it is non-empty, it becomes the
     * activity's plot name.
     */
    private String diKuaiTopName;
    private SharedPreferences.Editor edit;


    //filter
    private String mFilterApproveType; //审批状态
    /**
     * Each of these four filter fields stays null until update sets it. getData adds a filter to
     * the request only when it is non-null and non-empty.
     */
    private String mFilterSubmitType; //是否提交
    private String mFilterMeterType; //水电燃气
    private String mFilterMeterAttr; //表属性


    /**
     * The adapter renders this same list object. It is cleared when the server answers with
     * pageNum 1, and every returned page is appended to it.
     */
    private List<MeterReadListBean.ValueBean.ListBean> dataList = new ArrayList<>();
    /**
     * The next page to request. After a response it is set to the server's pageNum and then
     * incremented unless that was the last page. Example: pageNum 2 of 3 pages gives 3; pageNum 3
     * of 3 stays 3 and load-more is marked finished.
     */
    private int mPage = 1;
    private int mPageSize = 15;
    private CommonAdapter<MeterReadListBean.ValueBean.ListBean> adapter;


    /**
     * True from the end of onCreateView until onDestroyView, while the bound views exist.
     */
    private boolean isReady;

    /**
     * The bundle should carry an int "tabId". A missing key reads as 0, which is a tab that
     * fetches.
     */
    public static MeterReadListFragment newInstance(Bundle bundle) {
        MeterReadListFragment fragment = new MeterReadListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meter_read, container, false);
        ButterKnife.bind(this, view);
        // Read before initView, because the refresh listener installed there checks tabId on every
        // refresh and load-more.
        tabId = getArguments().getInt("tabId");
        // Runs after binding so it can copy the activity's plot id and set the dropdown label.
        updataAddress();
        initView();
        isReady = true;

        return view;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Calls that arrive before the view exists, or after it is destroyed, are ignored.
        if (isReady) {
            updataAddress();
            if (null != srfList) {
                srfList.autoRefresh();
            }
        }
    }

    /**
     * 通知Fragment更新
     *
     * @param approveType
     * @param submitType
     * @param meterAttr
     * @param meterType
     */
    public void update(String approveType, String submitType, String meterAttr, String meterType) {
        if (isReady) {
            //更改页面
            this.mFilterApproveType = approveType;
            this.mFilterSubmitType = submitType;
            this.mFilterMeterAttr = meterAttr;
            this.mFilterMeterType = meterType;
            // The label falls back to "项目" when the activity has no plot name, whereas initView
            // and updataAddress fall back to "地块".
            approvalTvDivide.setText(((MeterReadListActivity) getActivity()).getDivideName().length() > 0 ? ((MeterReadListActivity) getActivity()).getDivideName() : "项目");
            srfList.autoRefresh();
        }
    }

    //请求接口
    private void getData(int page, int pageSize) {
        // Runs on every request, so on tab 2 a submit filter passed to update is always replaced
        // by "1".
        if (tabId == 2){
            mFilterSubmitType ="1";
        }

        Map<String, Object> params = new HashMap<>();
        // The divideId key is always sent, as an empty string when the activity holds no plot.
        if (!TextUtils.isEmpty(((MeterReadListActivity) getActivity()).getDivideId())) {
            params.put("divideId", ((MeterReadListActivity) getActivity()).getDivideId());
        } else {
            params.put("divideId", "");
        }
        // Both paging values are sent as strings.
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        if (mFilterApproveType != null && !mFilterApproveType.equals("")) {
            params.put("approveType", mFilterApproveType);
        }

        if (mFilterSubmitType != null && !mFilterSubmitType.equals("")) {
            params.put("uploadType", mFilterSubmitType);
        }

        if (mFilterMeterAttr != null && !mFilterMeterAttr.equals("")) {
            params.put("meterAttr", mFilterMeterAttr);
        }
        if (mFilterMeterType != null && !mFilterMeterType.equals("")) {
            params.put("meterType", mFilterMeterType);
        }

        // The callbacks run for both refresh and load-more, so each one closes both indicators
        // before touching the data.
        Disposable disposable = RxRequestCenter.queryDataDisposable(getActivity(), ((MyApplication) getActivity().getApplication()).getCommonApi().getMeterList(params), new RxCallBack<MeterReadListBean>() {
            @Override
            public void onSuccess(MeterReadListBean meterReadListBean) {
                srfList.finishRefresh();
                srfList.finishLoadMore();
                if (meterReadListBean != null && meterReadListBean.isState()) {
                    if (meterReadListBean.getValue() != null) {
                        // Whether to clear depends on the server's pageNum, not on the page that
                        // was requested.
                        if (meterReadListBean.getValue().getPageNum() == 1) {
                            dataList.clear();
                        }
                        // The empty view is chosen from the returned page's list alone.
                        if (meterReadListBean.getValue().getList().isEmpty()) {
                            llListwsj.setVisibility(View.VISIBLE);
                            xrvSendworkorderList.setVisibility(View.GONE);
                        } else {
                            llListwsj.setVisibility(View.GONE);
                            xrvSendworkorderList.setVisibility(View.VISIBLE);
                        }
                        dataList.addAll(meterReadListBean.getValue().getList());
                        adapter.notifyDataSetChanged();
                        // Uses the same paging steps described on mPage.
                        mPage = meterReadListBean.getValue().getPageNum();
                        if (mPage >= meterReadListBean.getValue().getPages()) {
                            srfList.finishLoadMoreWithNoMoreData();
                        } else {
                            mPage++;
                            srfList.setNoMoreData(false);
                        }
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                // On failure, dataList and mPage stay as they were, so the next load-more asks for
                // the same page again.
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }
        });
        // The request is registered with the activity only when the host is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addSubscribe(disposable);
        }
    }

    //初始化画面
    private void initView() {
        // Reads the "SP_PEOPLE" preferences. The keys "XMName" and "DiKuaiID" hold a stored plot
        // name and id.
        SharedPreferences sp = getActivity().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        edit = sp.edit();
        diKuaiTopName = sp.getString("XMName", "");
        String DiKuaiID = sp.getString("DiKuaiID", "");
        // When a stored name exists, it is pushed to the activity and shown on the label, and a
        // refresh starts right away.
        if (StringUtil.isNotEmpty(diKuaiTopName)) {
            ((MeterReadListActivity) getActivity()).setDivideInfo(diKuaiTopName, DiKuaiID);
            approvalTvDivide.setText(diKuaiTopName);
            srfList.autoRefresh();
        }

        adapter = new CommonAdapter<MeterReadListBean.ValueBean.ListBean>(getActivity(), R.layout.item_meter_read_list, dataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, final MeterReadListBean.ValueBean.ListBean listBean, int position) {
                // bigType "1" and "2" pick two distinct icons, and any other value, including
                // null, picks the third.
                String bigType = listBean.getBigType();
                if (TextUtils.equals(bigType, "1")) {
                    ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(R.drawable.ic_meter_elec);
                } else if (TextUtils.equals(bigType, "2")) {
                    ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(R.drawable.ic_meter_water);
                } else {
                    ((ImageView) holder.getView(R.id.iv_logo)).setImageResource(R.drawable.ic_meter_gas);
                }

                // approveType takes precedence over uploadType. "2" gives listSource 2 and an
                // actionable row. "0" gives listSource 1 and a locked row. Any other value falls
                // through to the uploadType checks.
                if (listBean.getApproveType() != null) {
                    //appType的优先级高于Uploadtype
                    if (listBean.getApproveType().equals("2")) { //驳回
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_up_bh);
                        holder.getView(R.id.handleParent).setVisibility(View.VISIBLE);
                        // The values are written into the bean so that both click listeners below
                        // can read them when tapped.
                        listBean.setListSource(2);
                        listBean.setCanAction(true); //可操作操作
                    } else if (listBean.getApproveType().equals("0")) { //审批中
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_up_sp);
                        holder.getView(R.id.handleParent).setVisibility(View.GONE);
                        listBean.setListSource(1);
                        listBean.setCanAction(false);
                    } else {
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_up_sp);
                        holder.getView(R.id.handleParent).setVisibility(View.VISIBLE);
                        // An uploadType of "1" or an approveType of "1" both count as approved:
                        // listSource 1, not actionable, and the handle hidden.
                        if (listBean.getUploadType().equals("1") || listBean.getApproveType().equals("1")) {
                            //审批通过
                            ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_hasupload);
                            holder.getView(R.id.handleParent).setVisibility(View.GONE);
                            listBean.setListSource(1); //来自已办
                            listBean.setCanAction(false); //不可操作
                        } else if (listBean.getUploadType().equals("0")) {
                            //待提交
                            ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_noupload);
                            holder.getView(R.id.handleParent).setVisibility(View.VISIBLE);
                            listBean.setListSource(0); //来自我的
                            listBean.setCanAction(true); //可操作
                        }
                    }
                } else {
                    // With no approveType, uploadType alone decides: "1" is approved and locked,
                    // and "0" is pending submission and actionable as listSource 0.
                    if (listBean.getUploadType().equals("1")) { //审批通过
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_hasupload);
                        holder.getView(R.id.handleParent).setVisibility(View.GONE);
                        listBean.setListSource(1); //来自已办
                        listBean.setCanAction(false); //不可操作
                    } else if (listBean.getUploadType().equals("0")) { //待提交
                        ((ImageView) holder.getView(R.id.item_iv_status)).setImageResource(R.drawable.ic_meter_noupload);
                        holder.getView(R.id.handleParent).setVisibility(View.VISIBLE);
                        listBean.setListSource(0); //来自我的
                        listBean.setCanAction(true); //可操作
                    }
                }

                // Both handleParent and container open MeterReadOperateActivity with the same
                // arguments, including the activity's current plot name and id at tap time.
                holder.getView(R.id.handleParent).setOnClickListener(v -> {
                    MeterReadOperateActivity.goTo(mContext, ((MeterReadListActivity) getActivity()).getDivideName(), listBean.getBaseId(), listBean.getMeterType(), listBean.getMeterCode(), listBean.getBigType(), listBean.isCanAction(), listBean.getListSource(), 0, ((MeterReadListActivity) getActivity()).getDivideId(), listBean.getReadMeterType(), listBean.getHouseNum(), listBean.getMeterTypeName(), listBean.getMeterAttrName(), 0, 0);
                });

                // The title is built as "type name-attribute name".
                holder.setText(R.id.item_tv_name, listBean.getMeterTypeName() + "-" + listBean.getMeterAttrName());
                holder.setText(R.id.item_tv_meter_num, listBean.getMeterCode());
                // A null house number is shown as an empty string.
                holder.setText(R.id.item_tv_house_num, listBean.getHouseNum() == null ? "" : listBean.getHouseNum());

                holder.getView(R.id.container).setOnClickListener(v -> {
                    MeterReadOperateActivity.goTo(MeterReadListFragment.this.getActivity(), ((MeterReadListActivity) getActivity()).getDivideName(), listBean.getBaseId(), listBean.getMeterType(), listBean.getMeterCode(), listBean.getBigType(), listBean.isCanAction(), listBean.getListSource(), 0, ((MeterReadListActivity) getActivity()).getDivideId(), listBean.getReadMeterType(), listBean.getHouseNum(), listBean.getMeterTypeName(), listBean.getMeterAttrName(), 0, 0);
                });
            }
        };

        // Does nothing on purpose; row taps are handled by the container listener set in
        // onBindData.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //列表点击
            }
        });
        xrvSendworkorderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvSendworkorderList.setAdapter(adapter);

        // Refresh resets mPage to 1 before requesting, while load-more requests whatever page the
        // last response left.
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (tabId == 0 || tabId == 2)
                    getData(mPage, mPageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                if (tabId == 0 || tabId == 2)
                    getData(mPage, mPageSize);
            }
        });

        // The label falls back to "地块" when the activity has no plot name.
        if (approvalTvDivide != null)
            approvalTvDivide.setText(((MeterReadListActivity) getActivity()).getDivideName().length() > 0 ? ((MeterReadListActivity) getActivity()).getDivideName() : "地块");

        // Runs for every tab, even when the stored-name branch above has already started a
        // refresh.
        srfList.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass tears down the view, so update and onUserVisible stop
        // touching the unbound views.
        isReady = false;
        super.onDestroyView();
    }

    @OnClick(R.id.approval_tv_divide)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.approval_tv_divide) {
            Intent intent = new Intent(getContext(), BlockChooseActivity.class);
            // Request code 10 is the one onActivityResult checks for.
            startActivityForResult(intent, 10);
        }
    }

    /**
     * 跳转搜索
     */
    @OnClick(R.id.tv_sx)
    public void onSXClicked() {
        // divideId is whatever updataAddress or onActivityResult last set.
        MeterReadSearchActivity.goTo(getActivity(),"",divideId, divideName);
    }
    /**
     * 筛选
     */
    @OnClick(R.id.search)
    public void onSearch() {
        // The filter panel opens only when the host is a MeterReadListActivity.
        if (getActivity() instanceof MeterReadListActivity) {
            ((MeterReadListActivity) getActivity()).showFilterView();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            // A pick is applied only when both extras are present; otherwise the label and data
            // stay unchanged.
            if (resultCode == Activity.RESULT_OK) {
                // These extras are the chosen plot name and id returned by BlockChooseActivity.
                String str = data.getStringExtra("DiKuaiValue");
                String diKuaiID = data.getStringExtra("DiKuaiID");
                if (str != null && diKuaiID != null) {
                    ((MeterReadListActivity) getActivity()).setDivideInfo(str, diKuaiID);
                    divideId = diKuaiID;
                    approvalTvDivide.setText(str.length() > 0 ? str : "地块");
                    srfList.autoRefresh();
                }
            } else if (resultCode == -5) { //清空地块
                ((MeterReadListActivity) getActivity()).setDivideInfo("", "");
                divideId = "";
                approvalTvDivide.setText("地块");
                srfList.autoRefresh();
            }
        }
    }


    /**
     * 本地 地址改变后
     */
    private void updataAddress() {
        // Copies only when both the activity's name and id are non-empty. Otherwise divideId and
        // the label keep their current values.
        if (!((MeterReadListActivity) getActivity()).getDivideName().equals("")
                && !((MeterReadListActivity) getActivity()).getDivideId().equals("")) {
            divideId = ((MeterReadListActivity) getActivity()).getDivideId();
            // The null check guards the label, which is set only while the views are bound.
            if (approvalTvDivide != null)
                approvalTvDivide.setText(((MeterReadListActivity) getActivity()).getDivideName().length() > 0 ? ((MeterReadListActivity) getActivity()).getDivideName() : "地块");
        }
    }


}
