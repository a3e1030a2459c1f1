/*
 * Shows one tab of monitoring-alarm work orders as a paged, pull-to-refresh list, and each row
 * opens a web page for its order. PageHelper drives loading: a refresh or load-more calls getData.
 * getData builds a query from the block, level, type and tab-status conditions, posts it, and
 * hands the parsed page and rows back to PageHelper. The block choice lives in static fields of
 * MonitorAlarmWorkSheetActivity and is changed through BlockChooseActivity, while type and level
 * arrive from the activity through update. The static refreshFlag, set when a row is tapped, makes
 * the next visible fragment reload once.
 */
package com.example.shimaostaff.ckaddpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.TempDataManager;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.GetByTypeKeyForComBoBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.bean.MonitorAlarmSheepListBean;
import com.example.shimaostaff.fragment.BaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.DropdownListButton;
import com.example.shimaostaff.view.PublicWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.List;

import okhttp3.Call;

/**
 * 监控告警工单列表
 */
public class MonitorAlarmWorkSheetFragment extends BaseFragment {

    @BindView(R.id.approval_tv_divide)
    DropdownButton approvalTvDivide;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.dropdownbutton3)
    DropdownButton dropdownbutton3;
    @BindView(R.id.dropdownbutton2)
    DropdownListButton dropdownbutton2;
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    /**
     * 0 lists orders with status "0"; any other value lists status "1".
     */
    private int tabId;
    private CommonAdapter<MonitorAlarmSheepListBean.RowsBean, AdapterHolder> adapter;
    private PageHelper pageHelper;
    /**
     * Filter codes "0", "1" or "2", or null; getData maps them to the text the server matches.
     */
    private String mFilterEventType;
    private String mFilterEventLevel;

    /**
     * True from view creation until onDestroyView; update only touches views and reloads while it
     * is true.
     */
    private boolean isReady;

    public static List<GetByTypeKeyForComBoBean> getByTypeKeyForComBoBeanList = null;


    public static MonitorAlarmWorkSheetFragment newInstance(Bundle bundle) {
        MonitorAlarmWorkSheetFragment fragment = new MonitorAlarmWorkSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitor_alarm_work_sheet, container, false);
        ButterKnife.bind(this, view);
        // The argument set by the activity; a missing "tabId" would read as 0.
        tabId = getArguments().getInt("tabId");

        approvalTvDivide.setText("地块");

        initView();
        initData();
        // The flag is also set here, so the first onUserVisible after creation reloads again once
        // and then clears it.
        refreshFlag=true;
        pageHelper.refresh();
        isReady = true;

        return view;
    }

    /**
     * Static, so a single flag is shared by both tabs: a row tap in either tab is consumed by
     * whichever fragment next gets onUserVisible.
     */
    private static boolean refreshFlag=false;
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if(refreshFlag){
            pageHelper.refresh();
        }
        // Cleared whether or not a reload happened, so each setting of the flag causes at most one
        // reload.
        refreshFlag=false;
    }

    /**
     * Called by the activity on tab selection; the null checks cover a fragment whose view or
     * helper is not built yet.
     */
    public void onRefresh()
    {
        if(approvalTvDivide!=null)
        {
            // Shows the chosen block name, or "地块" when no block is chosen.
            approvalTvDivide.setText(MonitorAlarmWorkSheetActivity.divideName.length()>0?MonitorAlarmWorkSheetActivity.divideName:"地块");
        }
        if(pageHelper!=null)
        {
            pageHelper.refresh();
        }
    }

    private void initData() {
    }


    /**
     * Codes passed while isReady is false are dropped rather than stored, so the fragment keeps
     * its earlier filter.
     */
    public void update(String mFilterEventType, String mFilterEventLevel) {
        if (isReady) {
            this.mFilterEventType = mFilterEventType;
            this.mFilterEventLevel = mFilterEventLevel;
            approvalTvDivide.setText(MonitorAlarmWorkSheetActivity.divideName.length()>0?MonitorAlarmWorkSheetActivity.divideName:"项目");
            pageHelper.refresh();
        }
    }

    private void getData(int page, int pageSize) {

        JSONArray jsonArray = new JSONArray();


        // Block condition using IN on the stored id string; it is added below only when divideId
        // is non-empty.
        JSONObject bean = new JSONObject();
        bean.put("property", "vo.F_DIVIDE_ID");
        bean.put("value", MonitorAlarmWorkSheetActivity.divideId);
        bean.put("operation", "IN");
        bean.put("relation", "AND");//AND  OR

        //级别
        JSONObject levelBean = new JSONObject();
        levelBean.put("property", "vo.F_EVENT_LEVEL");
        String level = "";
        // For example, "1" gives "中"; null or any other code leaves level empty, so no level
        // condition is sent.
        if (TextUtils.equals("0", mFilterEventLevel)) {
            level = "高";
        } else if (TextUtils.equals("1", mFilterEventLevel)) {
            level = "中";
        } else if (TextUtils.equals("2", mFilterEventLevel)) {
            level = "低";
        }
        levelBean.put("value", level);
        levelBean.put("operation", "EQUAL");
        levelBean.put("relation", "AND");//AND  OR


        //类型
        JSONObject typeBean = new JSONObject();
        typeBean.put("property", "vo.F_EVENT_TYPE");
        String type = "";
        if (TextUtils.equals("0", mFilterEventType)) {
            type = "设备故障告警";
        } else if (TextUtils.equals("1", mFilterEventType)) {
            type = "监控事件报警";
        } else if (TextUtils.equals("2", mFilterEventType)) {
            type = "消防事件报警";
        }
        typeBean.put("value", type);
        typeBean.put("operation", "EQUAL");
        typeBean.put("relation", "AND");//AND  OR

        //状态
        JSONObject statusBean = new JSONObject();
        statusBean.put("property", "workOrderStatus");
        // Tab 0 asks for status "0" and tab 1 for "1"; this condition is sent every time.
        statusBean.put("value", tabId == 0 ? "0" : "1");
        statusBean.put("operation", "EQUAL");
        statusBean.put("relation", "AND");//AND  OR


        // Conditions go in the order block, level, type, status, and only status is always
        // present. For example, with no block, level "0", no type and tab 1, there are two
        // conditions: level 高 and status "1".
        if (!TextUtils.isEmpty( MonitorAlarmWorkSheetActivity.divideId)) {
            jsonArray.add(bean);
        }

        if (!TextUtils.isEmpty(level)) {
            jsonArray.add(levelBean);
        }

        if (!TextUtils.isEmpty(type)) {
            jsonArray.add(typeBean);
        }

        jsonArray.add(statusBean);

        // Body shape: {"querys":[...], "pageBean":{"page", "pageSize", "showTotal":true}}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("querys", jsonArray);
        JSONObject pageBean = new JSONObject();
        pageBean.put("page", page);
        pageBean.put("pageSize", pageSize);
        pageBean.put("showTotal", true);
        jsonObject.put("pageBean", pageBean);


        String url = Constants.monitorAlarmWorkSheet;
        RequestData.getRequest(jsonObject.toString(), url, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure both spinners stop and the list keeps whatever it showed.
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {
                MonitorAlarmSheepListBean bean = JSON.parseObject(response, MonitorAlarmSheepListBean.class);
                TempDataManager.getInstance().getMenuAliasList();
                // Page info and rows go to pageHelper, which was built with the adapter, refresh
                // layout and empty view.
                pageHelper.handleResult(bean.getPage(), bean.getRows());
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        dropdownbutton2.setText("审批类型");
        dropdownbutton2.build();

        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        // Every bind also sets the status icon and the row's two click handlers, passing this
        // fragment's tabId.
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<MonitorAlarmSheepListBean.RowsBean, AdapterHolder>() {
            @Override
            public void onBind(int position, MonitorAlarmSheepListBean.RowsBean rowsBean, AdapterHolder holder) {
                holder.setupActionListener(tabId, rowsBean);
            }
        });

        // The helper calls load with page and size on refresh and on load-more; getData answers
        // through handleResult.
        pageHelper = new PageHelperBuilder<MonitorAlarmSheepListBean.RowsBean>()
                .setDataSource(new PageHelper.DataSource() {
                    @Override
                    public void load(int page, int pageSize) {
                        getData(page, pageSize);
                    }
                })
                .setRecyclerView(xrvSendworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
    }


    @Override
    public void onDestroyView() {
        // Cleared before super so that a later update from the activity no longer touches the
        // destroyed views.
        isReady = false;
        super.onDestroyView();
    }


    @OnClick(R.id.approval_tv_divide)
    public void onViewClicked() {

        Intent ii=new Intent(getContext(), BlockChooseActivity.class);
        // Request code 10 is the one onActivityResult checks for.
        this.startActivityForResult(ii, 10);
    }

    @OnClick(R.id.dropdownbutton3)
    public void onSXClicked() {
        // The filter panel belongs to the host activity, so nothing happens under any other host.
        if (getActivity() instanceof MonitorAlarmWorkSheetActivity) {
            ((MonitorAlarmWorkSheetActivity) getActivity()).showFilterView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==10)
        {
            // RESULT_OK: a block was chosen, and its name and id come in the extras. -5 clears
            // the selection, which means all blocks.
            if(resultCode==Activity.RESULT_OK)
            {
                MonitorAlarmWorkSheetActivity.divideName=data.getStringExtra("DiKuaiValue");
                MonitorAlarmWorkSheetActivity.divideId=data.getStringExtra("DiKuaiID");
                // After a choice the label falls back to "项目" when the name is empty, unlike
                // onRefresh's "地块".
                approvalTvDivide.setText(MonitorAlarmWorkSheetActivity.divideName.length()>0?MonitorAlarmWorkSheetActivity.divideName:"项目");
                pageHelper.refresh();
            }else if(resultCode==-5){
                //选择全部
                MonitorAlarmWorkSheetActivity.divideName="";
                MonitorAlarmWorkSheetActivity.divideId="";
                approvalTvDivide.setText(MonitorAlarmWorkSheetActivity.divideName.length()>0?MonitorAlarmWorkSheetActivity.divideName:"项目");
                pageHelper.refresh();
            }
        }

    }
    /**
     * Row holder: bindData fills the texts and type icon from the row, and setupActionListener
     * sets the status icon and the two tap targets.
     */
    @LayoutId(R.layout.item_monitor_alarm_sheet)
    public static class AdapterHolder extends CommonHolder<MonitorAlarmSheepListBean.RowsBean> {
        @ViewId(R.id.iv_logo)
        ImageView ivLogo;
        @ViewId(R.id.item_tv_name)
        TextView itemTvName;
        @ViewId(R.id.item_tv_sheet_num)
        TextView itemTvSheetNum;
        @ViewId(R.id.item_iv_status)
        ImageView ivStatus;
        @ViewId(R.id.item_tv_event_name)
        TextView itemTvEventName;
        @ViewId(R.id.item_tv_event_level)
        TextView itemTvEventLevel;
        @ViewId(R.id.item_tv_event_source)
        TextView itemTvEventSource;
        @ViewId(R.id.item_tv_event_details)
        TextView itemIvEventDetails;
        @ViewId(R.id.item_tv_sheet_time)
        TextView itemTvApprovalTime;
        @ViewId(R.id.handleParent)
        LinearLayout handleParent;

        @Override
        public void bindData(MonitorAlarmSheepListBean.RowsBean rowsBean) {
            itemTvName.setText(rowsBean.getF_EVENT_TYPE());
            int logoId;
            // Any type other than the first two, including null, gets the fire-control icon.
            if (TextUtils.equals(rowsBean.getF_EVENT_TYPE(), "设备故障告警")) {
                //设备故障告警
                logoId = R.drawable.ic_alarm_equipment;
            } else if (TextUtils.equals(rowsBean.getF_EVENT_TYPE(), "监控事件报警")) {
                //监控事件报警
                logoId = R.drawable.ic_akarm_monitor;
            } else  {
                //消防事件报警
                logoId = R.drawable.ic_alarm_fire_control;
            }
            ivLogo.setImageResource(logoId);
            itemTvSheetNum.setText(rowsBean.getF_ORDER_NO());
            itemTvEventName.setText(rowsBean.getF_EVENT_NAME());
            itemTvEventLevel.setText(rowsBean.getF_EVENT_LEVEL());
            itemTvEventSource.setText(rowsBean.getF_EVENT_LOCATION());
            itemIvEventDetails.setText(rowsBean.getF_EVENT_DESCRIPTION());
            // The create time is formatted with the shared year-month-day-hour-minute formatter
            // from TimeUtil.
            itemTvApprovalTime.setText(TimeUtil.yearMonthDayHourMin.format(rowsBean.getF_CREATE_TIME()));
        }

        public void setupActionListener(int tabId, MonitorAlarmSheepListBean.RowsBean rowsBean) {
            String status = rowsBean.getF_WORK_ORDER_STATUS();
            //dealing 处理中 closed 已关闭 time_out 超时
            if (TextUtils.equals(status,"dealing")){
                ivStatus.setImageResource(R.drawable.ic_alarm_handing_);
            } else if(TextUtils.equals(status,"closed")){
                ivStatus.setImageResource(R.drawable.ic_alarm_closed);
            } else if(TextUtils.equals(status,"time_out")){
                ivStatus.setImageResource(R.drawable.ic_monitor_timeout);
            }

            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the list to reload the next time a fragment becomes visible, for
                    // example when returning from the web page.
                    refreshFlag=true;

                    // The token is read at tap time from SPUtil's "UserToken", with an empty
                    // default.
                    String token= SPUtil.getString(getItemView().getContext(),"UserToken","");
                    // The page gets type=1 for a tap on the whole row; the handle button sends
                    // type=0 to the same page.
                    String Url = Consts.commonBaseUrl+"h5-ext/warning.html#/?token="+token+"&id="+rowsBean.getID_()+"&type="+1;
                    PublicWebActivity.start(getItemView().getContext(), Url, "show_history",rowsBean.getPROC_INST_ID_());

                }
            });

            handleParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same flow as a row tap, but opens the page in handling mode (type=0).
                    refreshFlag=true;

                    String token= SPUtil.getString(getItemView().getContext(),"UserToken","");
                    String Url = Consts.commonBaseUrl+"h5-ext/warning.html#/?token="+token+"&id="+rowsBean.getID_()+"&type="+0;
                    PublicWebActivity.start(getItemView().getContext(), Url, "show_history",rowsBean.getPROC_INST_ID_());
                }
            });
        }
    }
}
