/*
 * Shows a paged list of center-storehouse applications for the logged-in person: the outgoing list
 * when tabId is 0, and the incoming/return list for any other tabId. getData builds a page/size
 * request whose filter combines centerUserID from SharedPreferences, the date in tvJhgdDivide, and
 * the status and branch chosen in the host activity. Its success callback clears or appends to
 * selectlist and advances mPage. The adapter turns each item's statuses into a button label and
 * icon, and taps on the button or the row are routed with ARouter. getData and the filter button
 * cast the host to CgyCenterHouseMyApplyActivity, so the fragment must be hosted by that activity.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CKDBJHGDListBean;
import com.ck.internalcontrol.base.CkMVPBaseFragment;
import com.ck.internalcontrol.bean.CenterHouseBean;
import com.ck.internalcontrol.bean.CenterStoreBeseBean;
import com.ck.internalcontrol.bean.GlListBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The list is requested directly through RxRequestCenter inside this fragment, and the four
 * contract list callbacks below have empty bodies.
 */
public class CgyCenterHouseMyApplyFragment extends CkMVPBaseFragment<CgyCenterHouseMyApplyContract.View, CgyCenterHouseMyApplyPresenter> implements CgyCenterHouseMyApplyContract.View {

    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_jhgd_divide)
    TextView tvJhgdDivide;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;

    /**
     * This is the single backing list shared by the adapter and both click listeners, which index
     * it by adapter position. It is cleared only when a page-1 response arrives, so the rows stay
     * in step with what is displayed.
     */
    private List<GlListBean.DataBean.ListBean> selectlist = new ArrayList<>();
    private CommonAdapter adapter;

    private String userId;
    private String userToken;
    private String UserName;
    private String centerUserID;
    /**
     * Read once from the arguments. 0 selects the cgyApplyOutList endpoint and the outgoing labels
     * and routes; any other value selects cgyApplyInList and the return routes.
     */
    private int tabId;
    /**
     * Stays false until the first successful load. This lets onUserVisible skip reloading before
     * initView's own request has completed once.
     */
    private boolean refreshFlag = false;


    //分页加载
    private int mPage = 1;
    /**
     * mPage is the next page to request and only advances after a successful, non-final page. With
     * size 10 and a total of 25, page 1 moves mPage to 2 and page 2 moves it to 3. On page 3 the
     * count is 3*10=30, which is at least 25, so loading stops.
     */
    private int mPageSize = 10;


    /**
     * The Bundle should carry an int "tabId". Bundle.getInt returns 0 for a missing key, which
     * would select the outgoing tab.
     */
    public static CgyCenterHouseMyApplyFragment newInstance(Bundle args) {
        CgyCenterHouseMyApplyFragment fragment = new CgyCenterHouseMyApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_center_house_my_apply, container, false);
        ButterKnife.bind(this, view);
        // Missing keys become "", and centerUserID is sent as person_no on every list request.
        SharedPreferences sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userId = sp.getString("UserId", "");
        userToken = sp.getString("UserToken", "");
        UserName = sp.getString("UserName", "");
        // tabId is fixed for the fragment's lifetime; refreshes and clicks all reuse this value.
        tabId = getArguments().getInt("tabId");
        centerUserID = sp.getString("centerUserID", "");
        // This must come after ButterKnife.bind, because initView and the getData call it makes
        // use the bound srfList, mRecyclerView and tvJhgdDivide.
        initView();
        return view;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        mRecyclerView.setAdapter(adapter);
        // The first load runs with mPage 1 before the pull-to-refresh listener exists.
        getData(tabId);
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses mPage as the last success left it, and that success already
                // advanced it to the next page.
                getData(tabId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear selectlist before adding, so a
                // refresh replaces the list instead of appending to it.
                mPage = 1;
                getData(tabId);
            }
        });
    }

    private void initAdapter() {
        (adapter = new CommonAdapter<GlListBean.DataBean.ListBean>(getContext(), R.layout.item_center_house_my_sp, selectlist) {
            @Override
            protected void onBindData(BaseViewHolder holder, GlListBean.DataBean.ListBean bean, int position) {
                holder.setText(R.id.tv_tesk_name, bean.getIso_bn());
                holder.setText(R.id.tv_tesk_subject, bean.getStorage_name());
                holder.setText(R.id.tv_tesk_shuoming, bean.getReceive_user());
                holder.setText(R.id.tv_tesk3, bean.getMemo());
                if ("1".equals(bean.getCheck_status())) {//待审核
                    holder.setText(R.id.bz_tv, "审批");
                    holder.getView(R.id.iv_type).setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_new_dfh));

                    if ("4".equals(bean.getIso_status())) {//查看
                        holder.setText(R.id.bz_tv, "查看");
                        holder.getView(R.id.iv_type).setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_title_ybh));
                    }
                } else if ("2".equals(bean.getCheck_status())) {//通过
                    if ("1".equals(bean.getIso_status())) {

                        if (tabId == 0) {
                            holder.setText(R.id.bz_tv, "出库");
                            holder.getView(R.id.iv_type).setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_title_dcl));
                        } else {
                            holder.setText(R.id.bz_tv, "入库");
                            holder.getView(R.id.iv_type).setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_new_frk));
                        }
                    } else {
                        holder.setText(R.id.bz_tv, "追加备注");
                        if (tabId == 0) {
                            holder.getView(R.id.iv_type).setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_title_yck));
                        } else {
                            holder.getView(R.id.iv_type).setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_new_yrk));
                        }
                    }
                } else {
                    holder.setText(R.id.bz_tv, "追加备注");
                }

                // This runs for every check_status, so iso_status "4" always ends as 查看 with the
                // ybh icon.
                if ("4".equals(bean.getIso_status())) {//查看
                    holder.setText(R.id.bz_tv, "查看");
                    holder.getView(R.id.iv_type).setBackground(getActivity().getResources().getDrawable(R.drawable.center_store_title_ybh));
                }

                // The button routes by the label text that onBindData just set, not by the bean
                // alone. Changing a label string therefore changes where the button navigates.
                holder.getView(R.id.ll_chexia).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tv = holder.getTextView(R.id.bz_tv);
                        if (tabId == 0) {
                            // contains("备注") matches 追加备注. Anything that is neither 备注 nor 查看
                            // falls to the last branch, where the label is 审批, 出库 or 入库.
                            if (tv.getText().toString().contains("备注")) {
                                ARouter.getInstance().build("/center/apply/mySpdetail")
                                        .withString("iso_bn", bean.getIso_bn())
                                        .withString("bz", "bz")
                                        .withString("tabId",String.valueOf(tabId))
                                        .navigation();
                            } else if (tv.getText().toString().contains("查看")) {
                                ARouter.getInstance().build("/center/apply/mySpdetail")
                                        .withString("iso_bn", bean.getIso_bn())
                                        .withString("type", "xq")
                                        .withString("tabId",String.valueOf(tabId))
                                        .navigation();
                            } else {
                                // In this branch, check_status "1" means the label is 审批, so the
                                // tap opens the approval screen; other statuses open the detail
                                // screen.
                                if ("1".equals(bean.getCheck_status())) {//待审批
                                    ARouter.getInstance().build("/center/apply/spsh")
                                            .withString("iso_bn", bean.getIso_bn())
                                            .withString("tabId",String.valueOf(tabId))
                                            .navigation();
                                } else {
                                    if ("3".equals(bean.getIso_status())) {//出库失败
                                        ARouter.getInstance().build("/center/apply/mySpdetail")
                                                .withString("iso_bn", bean.getIso_bn())
                                                .withString("type", "xq")
                                                .withString("tabId",String.valueOf(tabId))
                                                .navigation();
                                    } else {//出库
                                        ARouter.getInstance().build("/center/apply/mySpdetail")
                                                .withString("iso_bn", bean.getIso_bn())
                                                .withString("tabId",String.valueOf(tabId))
                                                .navigation();
                                    }
                                }
                            }
                        } else {//退库
                            // On the return tab, a remark opens mySpreturn with the "bz" extra,
                            // while 查看 still opens mySpdetail.
                            if (tv.getText().toString().contains("备注")) {
                                ARouter.getInstance().build("/center/apply/mySpreturn")
                                        .withString("iso_bn", bean.getIso_bn())
                                        .withString("bz", "bz")
                                        .withString("tabId",String.valueOf(tabId))
                                        .navigation();
                            } else if (tv.getText().toString().contains("查看")) {
                                ARouter.getInstance().build("/center/apply/mySpdetail")
                                        .withString("iso_bn", bean.getIso_bn())
                                        .withString("type", "xq")
                                        .withString("tabId",String.valueOf(tabId))
                                        .navigation();
                            } else {
                                if ("1".equals(bean.getCheck_status())) {//待审批
                                    // The button opens the return approval screen with sptype
                                    // "sp"; the row tap below passes "xq" to the same route.
                                    ARouter.getInstance().build("/center/apply/spshtk")
                                            .withString("iso_bn", bean.getIso_bn())
                                            .withString("sptype", "sp")
                                            .withString("tabId",String.valueOf(tabId))
                                            .navigation();
                                } else {//退库
                                    ARouter.getInstance().build("/center/apply/mySpreturn")
                                            .withString("iso_bn", bean.getIso_bn())
                                            .withString("tabId",String.valueOf(tabId))
                                            .navigation();
                                }
                            }
                        }
                    }
                });
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (tabId == 0) {
                    if ("4".equals(selectlist.get(position).getIso_status())) {//查看
                        ARouter.getInstance().build("/center/apply/mySpdetail")
                                .withString("iso_bn", selectlist.get(position).getIso_bn())
                                .withString("type", "xq")
                                .withString("tabId",String.valueOf(tabId))
                                .navigation();
                    } else if ("1".equals(selectlist.get(position).getCheck_status())) {//待审批
                        ARouter.getInstance().build("/center/apply/spsh")
                                .withString("iso_bn", selectlist.get(position).getIso_bn())
                                .withString("tabId",String.valueOf(tabId))
                                .navigation();
                    } else {
                        if ("3".equals(selectlist.get(position).getIso_status())) {//出库失败
                            ARouter.getInstance().build("/center/apply/mySpdetail")
                                    .withString("iso_bn", selectlist.get(position).getIso_bn())
                                    .withString("type", "xq")
                                    .withString("tabId",String.valueOf(tabId))
                                    .navigation();
                        } else {//出库
                            ARouter.getInstance().build("/center/apply/mySpdetail")
                                    .withString("iso_bn", selectlist.get(position).getIso_bn())
                                    .withString("tabId",String.valueOf(tabId))
                                    .navigation();
                        }
                    }
                } else {
                    // On the return tab, a rejected row opens mySpreturn, whereas the button's 查看
                    // label opens mySpdetail.
                    if ("4".equals(selectlist.get(position).getIso_status())) {//查看
                        ARouter.getInstance().build("/center/apply/mySpreturn")
                                .withString("iso_bn", selectlist.get(position).getIso_bn())
                                .withString("type", "xq")
                                .withString("tabId",String.valueOf(tabId))
                                .navigation();

                    } else if ("1".equals(selectlist.get(position).getCheck_status())) {//待审批
                        ARouter.getInstance().build("/center/apply/spshtk")
                                .withString("iso_bn", selectlist.get(position).getIso_bn())
                                .withString("sptype", "xq")
                                .withString("tabId",String.valueOf(tabId))
                                .navigation();
                    } else {//退库
                        ARouter.getInstance().build("/center/apply/mySpreturn")
                                .withString("iso_bn", selectlist.get(position).getIso_bn())
                                .withString("tabId",String.valueOf(tabId))
                                .withString("type", "xq")
                                .navigation();
                    }
                }
            }
        });
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // This reloads page 1 each time the fragment becomes visible again, but only after a load
        // has succeeded once.
        if (refreshFlag) {
            mPage = 1;
            getData(tabId);
        }
    }

    /**
     * Public reload from page 1. onActivityResult uses it, and other callers can too.
     */
    public void onRefresh() {
        mPage = 1;
        getData(tabId);
    }

    @Override
    public void getJiHuaGongDanDBListSuccess(List<CKDBJHGDListBean.ValueBean.RowsBean> bean) {

    }

    @Override
    public void getJiHuaGongDanDBListFailed() {

    }

    @Override
    public void getJiHuaGongDanYBListSuccess(List<CenterHouseBean> bean) {

    }

    @Override
    public void getJiHuaGongDanYBListFailed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_sx, R.id.tv_jhgd_divide})
    public void onClick(View view) {
        // The date text view opens the day picker; the filter text asks the host activity to show
        // its filter view.
        if (view.getId() == R.id.tv_jhgd_divide) {
            showTimePicker();
        } else if (view.getId() == R.id.tv_sx) {
            // This cast fails unless the host is CgyCenterHouseMyApplyActivity.
            CgyCenterHouseMyApplyActivity activity = (CgyCenterHouseMyApplyActivity) getActivity();
            activity.showFilterView();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is handled here; other request codes and result codes are ignored.
        if (requestCode == 10) {
            // Both accepted result codes for request 10 reload from page 1.
            if (resultCode == Activity.RESULT_OK) {
                onRefresh();
            } else if (resultCode == -5) {
                onRefresh();
            }
        }
    }

    /**
     * This builds {page, size, filter} and posts it, wrapped by RequestBodyWrap, to the endpoint
     * for the tab. The tabId parameter shadows the field, but every caller passes the field value.
     */
    private void getData(int tabId) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", mPage);
        hashMap.put("size", mPageSize);

        HashMap<String, Object> filter = new HashMap<>();
        filter.put("person_no", centerUserID);
        // Blank text and the 选择时间 placeholder add no date filter. The picker writes the date
        // padded with spaces, and trim removes them before it becomes create_time.
        if (!"".equals(tvJhgdDivide.getText().toString().trim()) && !"选择时间".equals(tvJhgdDivide.getText().toString().trim())) {
            filter.put("create_time", tvJhgdDivide.getText().toString().trim());
        }

        // Both values are read from the host activity on every request, so filter changes made
        // there apply to the next load or refresh.
        String status = ((CgyCenterHouseMyApplyActivity) getActivity()).getType();
        String branch_bn = ((CgyCenterHouseMyApplyActivity) getActivity()).getTypeList();

        // Status maps to server fields. "1" gives check 1 and iso 1; "2" gives check 2 and iso 1;
        // "3" gives check 2 and iso 3; "4" sets iso 4 only. Any other non-empty value adds
        // nothing.
        if (!"".equals(status)) {
            if ("1".equals(status)) {//审批
                filter.put("check_status", "1");
                filter.put("iso_status", "1");
            } else if ("2".equals(status)) {//完成
                filter.put("check_status", "2");
                filter.put("iso_status", "1");
            } else if ("3".equals(status)) {//失败
                filter.put("check_status", "2");
                filter.put("iso_status", "3");
            } else if ("4".equals(status)) {//驳回
                filter.put("iso_status", "4");
            }
        }

        if (!"".equals(branch_bn)) {
            filter.put("branch_bn", branch_bn);
        }

        hashMap.put("filter", filter);

        // The two branches differ only in the endpoint, and their callbacks are identical, so a
        // change to one callback must be made in both.
        if (tabId == 0) {
            RxRequestCenter.queryData
                    (getActivity(), RxRequestCenter.getCenterHouseApi().cgyApplyOutList(RequestBodyWrap.wrap(hashMap)), new RxCallBack<GlListBean>() {
                        @Override
                        public void onSuccess(GlListBean bean) {
                            // After this first success, onUserVisible is allowed to reload.
                            refreshFlag = true;
                            // Both indicators are finished because the callback can't tell whether
                            // a refresh or a load-more started the request.
                            srfList.finishLoadMore();
                            srfList.finishRefresh();
                            // If data or its list is missing, nothing changes. mPage stays the
                            // same and the empty view keeps its state.
                            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                                // Only page 1 replaces the list and updates the empty view. Later
                                // pages append and leave the empty view's state unchanged.
                                if (mPage == 1) { //第一页清空数据
                                    selectlist.clear();
                                    if (bean.getData().getList().isEmpty()) {  //数据为空，显示空数据界面
                                        llListwsj.setVisibility(View.VISIBLE);
                                    } else {
                                        llListwsj.setVisibility(View.GONE);
                                    }
                                }
                                selectlist.addAll(bean.getData().getList());
                                adapter.notifyDataSetChanged();
                                // count is the number of rows requested so far. On page 2 with
                                // size 10 it is 20: a total of 20 marks no more data, while a
                                // total of 35 moves mPage to 3.
                                int count = mPage * mPageSize;
                                if (count >= bean.getData().getTotal()){
                                    srfList.setNoMoreData(true);
                                    srfList.finishLoadMoreWithNoMoreData();
                                } else {
                                    mPage += 1;
                                    srfList.setNoMoreData(false);
                                }
                            }

                        }

                        @Override
                        public void onFailed(String message) {
                            srfList.finishLoadMore();
                            srfList.finishRefresh();
                        }
                    });
        } else {
            // Return/incoming list; the callback mirrors the outgoing one above.
            RxRequestCenter.queryData
                    (getActivity(), RxRequestCenter.getCenterHouseApi().cgyApplyInList(RequestBodyWrap.wrap(hashMap)), new RxCallBack<GlListBean>() {
                        @Override
                        public void onSuccess(GlListBean bean) {
                            refreshFlag = true;
                            srfList.finishLoadMore();
                            srfList.finishRefresh();
                            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                                if (mPage == 1) { //第一页清空数据
                                    selectlist.clear();
                                    if (bean.getData().getList().isEmpty()) {  //数据为空，显示空数据界面
                                        llListwsj.setVisibility(View.VISIBLE);
                                    } else {
                                        llListwsj.setVisibility(View.GONE);
                                    }
                                }
                                selectlist.addAll(bean.getData().getList());
                                adapter.notifyDataSetChanged();
                                int count = mPage * mPageSize;
                                if (count >= bean.getData().getTotal()){
                                    srfList.setNoMoreData(true);
                                    srfList.finishLoadMoreWithNoMoreData();
                                } else {
                                    mPage += 1;
                                    srfList.setNoMoreData(false);
                                }
                            }

                        }

                        @Override
                        public void onFailed(String message) {
                            srfList.finishLoadMore();
                            srfList.finishRefresh();
                        }
                    });
        }
    }

    /**
     * Posts person_no and a draft id to draftsDel. A success reloads from page 1, and a failure
     * leaves the list unchanged.
     */
    private void draftsDel(String id) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("person_no", centerUserID);
        hashMap.put("id", id);

        RxRequestCenter.queryData
                (getActivity(), RxRequestCenter.getCenterHouseApi().draftsDel(RequestBodyWrap.wrap(hashMap)), new RxCallBack<CenterStoreBeseBean>() {
                    @Override
                    public void onSuccess(CenterStoreBeseBean bean) {
                        // success is compared as the string "true", so any other value, including
                        // null, skips the reload.
                        if ("true".equals(bean.getSuccess())) {
                            mPage = 1;
                            getData(tabId);
                        }
                    }

                    @Override
                    public void onFailed(String message) {

                    }
                });
    }

    /**
     * The picker allows dates from 1 Jan 2021 to 1 Jan 2030 at midnight and starts on the current
     * time. hour is 0, so the second set on startDate leaves it unchanged.
     */
    private void showTimePicker() {
        int hour = 0;
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2021, 0, 1, 0, 0, 0);
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE), startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE) + hour, startDate.get(Calendar.SECOND));

        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1, 0, 0, 0);

        // The chosen day is formatted yyyy-MM-dd, padded with a space on each side for display,
        // and the list is reloaded from page 1 with it as create_time.
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                String date2 = sdf.format(date);

                tvJhgdDivide.setText(" " + date2 + " ");
                mPage = 1;
                getData(tabId);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setRangDate(startDate, endDate)//设置起始结束时间
                .setDate(selectedDate)
                .build();

        // The picker is rebuilt on every tap, so the range and the starting date are recomputed
        // each time.
        pvTime.show();
    }


}
