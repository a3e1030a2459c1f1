package com.example.shimaostaff.ckaddpage.Rectification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.ckaddpage.DateUtil;
import com.example.shimaostaff.ckaddpage.Rectification.bean.RequestRectificationBean;
import com.example.shimaostaff.ckaddpage.Rectification.bean.SatisfactionRectificationReq;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ArrayUtils;
import com.example.shimaostaff.tools.PageHelper;
import com.example.shimaostaff.tools.PageHelperBuilder;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.PublicWebActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;
import com.twiceyuan.commonadapter.library.holder.ComplexHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 整改单列表
 */
public class SatisfactionRectificationListFragment extends MVPBaseFragment<RectificationContract.View, RectificationListPresenter> implements RectificationContract.View {
    /**
     * List of order rows; pageHelper attaches the adapter to it and feeds it pages.
     */
    @BindView(R.id.xrv_planningworkorder_list)
    RecyclerView xrvPlanningworkorderList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    /**
     * Pull-to-refresh container; getData's error path stops both its refresh and load-more
     * animations.
     */
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    /**
     * Project dropdown whose label shows the chosen divide name, or "项目" when none is chosen.
     */
    @BindView(R.id.tv_jhgd_divide)
    DropdownButton tvJhgdDivide;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    private CommonAdapter<RequestRectificationBean.RowsBean, RecAdapterHolder> adapter;
    private List<RequestRectificationBean.RowsBean> resultsBeans = new ArrayList<>();
    /**
     * Reset to 1 by setFilterMap and passed as the page number in showCbBox; getData takes its
     * page from its own parameter instead.
     */
    private int currPage;
    public PageHelper pageHelper;
    /**
     * Read from the arguments on each onCreateView; it picks the endpoint, the operate layout's
     * visibility and the edit or view URL type.
     */
    private int tabId; // 0待办，1已办
    /**
     * Map key used by setFilterMap, set to "ORG_XiangMu" the first time it is found empty.
     */
    private String mLevel;
    /**
     * Makes the automatic load on the to-do tab happen only on the first onCreateView; later view
     * recreations do not reload by themselves.
     */
    private boolean refreshFlag = true;
    private Gson gson = new Gson();

    /**
     * Reused across requests and cleared before each refill, so it carries at most one condition,
     * the project filter.
     */
    private List<SatisfactionRectificationReq.ParamsBean> mQuerysList;

    /**
     * The args bundle must be non-null and should carry an int "tabId", because onCreateView calls
     * getInt on getArguments().
     */
    public static SatisfactionRectificationListFragment newInstance(Bundle args) {
        SatisfactionRectificationListFragment fragment = new SatisfactionRectificationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rectification_list, container, false);
        ButterKnife.bind(this, view);
        tabId = getArguments().getInt("tabId");
        tvJhgdDivide.setText("项目");
        initView();
        tvSx.setVisibility(View.INVISIBLE);
        // Only the to-do tab loads as soon as it is created; the done tab waits for onRefresh or
        // setFilterMap.
        if (tabId == 0 && refreshFlag) {
            pageHelper.refresh();
        }
        refreshFlag = false;
        return view;
    }


    /**
     * 实例化适配器
     */
    private void initView() {
        // The holder class supplies the row layout through its LayoutId annotation.
        adapter = new CommonAdapter<>(getContext(), SatisfactionRectificationListFragment.RecAdapterHolder.class);
        // Runs for each bound row: the operate layout is shown only on the to-do tab.
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<RequestRectificationBean.RowsBean, RecAdapterHolder>() {
            @Override
            public void onBind(int position, RequestRectificationBean.RowsBean rowsBean, RecAdapterHolder holder) {
                if (tabId == 0) {
                    holder.layoutOperate.setVisibility(View.VISIBLE);
                } else {
                    holder.layoutOperate.setVisibility(View.GONE);
                }
            }
        });

        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<RequestRectificationBean.RowsBean>() {
            @Override
            public void onClick(int position, RequestRectificationBean.RowsBean questionnaire) {
                // Example: id "A1" on tab 0 gives baseUrl +
                // "h5-ext/rectification.html#/questionnaireRectification?id=A1&token=" + the saved
                // token + "&type=edit"; on the done tab the suffix is "&type=view".
                String url = Consts.baseUrl + "h5-ext/rectification.html#/questionnaireRectification?id=" + questionnaire.getID_() + "&token=" + SPUtil.getString(getActivity(), "UserToken", "");
                StringBuffer sb = new StringBuffer(url);
                if (tabId == 0) {
                    sb.append("&type=edit");
                } else {
                    sb.append("&type=view");
                }
                url = sb.toString();
                PublicWebActivity.start(getActivity(), url);
            }
        });

        // 分页工具类
        pageHelper = new PageHelperBuilder<>()
                .setDataSource(new PageHelper.DataSource() {
                    // pageHelper calls this for both refresh and load-more, passing the page
                    // number and the page size to getData.
                    @Override
                    public void load(int page, int pageSize) {
                        getData(page, pageSize);
                    }
                })
                .setRecyclerView(xrvPlanningworkorderList)
                .setRefreshLayout(srfList)
                .setEmptyView(llListwsj)
                .setAdapter(adapter)
                .create();
    }


    /**
     * 局部刷新数据
     */
    public void onRefresh(String divideName) {
        // A null or empty name puts the label back to "项目"; the reload then uses whatever divideId
        // the host activity holds.
        tvJhgdDivide.setText(StringUtil.isNoEmpty(divideName) ? divideName : "项目");
        pageHelper.refresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The dropdown opens the block picker with request code 10, which onActivityResult handles;
     * the filter text needs the host to be SatisfactionRectificationListActivity because of the
     * cast.
     */
    @OnClick({R.id.tv_jhgd_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jhgd_divide:
                Intent blockChooseIntent = new Intent(getContext(), BlockChooseActivity.class);
                startActivityForResult(blockChooseIntent, 10);
                break;
            case R.id.tv_sx:
                ((SatisfactionRectificationListActivity) getActivity()).showFilterView();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 条件选择
            case 10:
                // A cancelled picker leaves the filter unchanged; setDivide must run before
                // onRefresh so that getData reads the new divideId.
                if (resultCode == Activity.RESULT_OK) {
                    String divideName = data.getStringExtra("DiKuaiValue");  // 地块名称
                    String divideId = data.getStringExtra("DiKuaiID");  // 地块编码
                    ((SatisfactionRectificationListActivity) getActivity()).setDivide(divideId, divideName);
                    // 刷新数据
                    onRefresh(divideName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 项目条件筛选
     *
     * @param map string key:项目级别 value:项目名称
     */
    public void setFilterMap(Map<String, Object> map) {
        // Sets currPage back to the first page before pageHelper.refresh reloads the list.
        currPage = 1;
        if (TextUtils.isEmpty(mLevel)) {
            // 项目级别
            mLevel = "ORG_XiangMu";
        }
        // 获取项目名称
        String divideNames = (String) map.get(mLevel);
        // A missing or empty name keeps the current label, but the list still reloads.
        if (!TextUtils.isEmpty(divideNames)) {
            tvJhgdDivide.setText(divideNames);
        }

        // 刷新数据
        pageHelper.refresh();
    }

    /**
     * 根据参数加载数据
     */
    private void getData(int currPage, int totalPage) {
        SatisfactionRectificationReq req = new SatisfactionRectificationReq();
        // 页码
        SatisfactionRectificationReq.PageBean pageBean = new SatisfactionRectificationReq.PageBean();
        // Page and size are sent as strings, and showTotal asks the server to include the total.
        pageBean.setPage(String.valueOf(currPage));
        pageBean.setPageSize(String.valueOf(totalPage));
        pageBean.setShowTotal("true");
        req.setPageBean(pageBean);

        // 筛选项目
        if(StringUtil.isNotEmpty(((SatisfactionRectificationListActivity)getActivity()).divideId)){
            if (mQuerysList == null) {
                mQuerysList = new ArrayList<>();
            } else {
                mQuerysList.clear();
            }
            SatisfactionRectificationReq.ParamsBean bean1 = new SatisfactionRectificationReq.ParamsBean(); // 项目
            bean1.setValue(((SatisfactionRectificationListActivity)getActivity()).divideId);
            // The server-side filter becomes DIVIDE_ID_ EQUAL divideId, joined to the others with
            // AND.
            bean1.setOperation("EQUAL");
            bean1.setRelation("AND");
            bean1.setProperty("DIVIDE_ID_");
            mQuerysList.add(bean1);
            req.setQuerys(mQuerysList);
        }

        String url = Constants.queryDonePageList;
        // Tab 0 reads the to-do list; every other tabId reads the done list.
        if (tabId == 0) {
            url = Constants.todoList;
        }
        String orgInfo = gson.toJson(req);
        // tabId also goes along as the request's flag string.
        RequestData.getRequestByFlag(orgInfo, url, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure both spinners are stopped and an empty list is reported as page 1.
                srfList.finishRefresh();
                srfList.finishLoadMore();
                resultsBeans.clear();
                pageHelper.handleResult(1, resultsBeans);
            }

            @Override
            public void onResponse(String response) {
            }

            @Override
            public void onResponse(String response, String destUrl) {
                // Parsed with fastjson, and the page number from the response is handed on
                // together with its rows.
                RequestRectificationBean bean = JSON.parseObject(response, RequestRectificationBean.class);
                pageHelper.handleResult(bean.getPage() ,bean.getRows());
            }
        }, String.valueOf(tabId));
    }


    /**
     * Returns false after a toast when resultsBeans is empty; otherwise it passes a copy of
     * resultsBeans to pageHelper at currPage and returns true.
     */
    public boolean showCbBox(int showFlag) {
        if(resultsBeans.size() == 0){
            ToastUtil.show("当前没有工单可以转派!");
            return  false;
        }

        // pageHelper receives a new list object, not resultsBeans itself.
        List<RequestRectificationBean.RowsBean> cloneL = new ArrayList<>();
        for(RequestRectificationBean.RowsBean bean : resultsBeans){
            cloneL.add(bean);
        }
        pageHelper.handleResult(currPage, cloneL);
        return  true;
    }

    /**
     * Builds the transfer page URL from the adapter rows; it returns with no toast when the
     * adapter is empty, and with a toast when nothing is selected.
     */
    public void getResult() {
        List<RequestRectificationBean.RowsBean> adapterList = adapter.getData();
        int len = ArrayUtils.size(adapterList);
        if(len == 0){
            return;
        }

        List<RequestRectificationBean.RowsBean> selList = new ArrayList<>();
        for(RequestRectificationBean.RowsBean rowsBean : adapterList){

        }

        len = ArrayUtils.size(selList);
        if(len == 0){
            ToastUtil.show("请选择要转派的工单!");
            return;
        }

        // 拼接code
        StringBuffer sb = new StringBuffer();
        // 拼接taskId
        StringBuffer sbTask = new StringBuffer();

        // Each builder starts with its query key; the loop adds commas only between entries, never
        // after the last, and a null entry ends the method without opening any page.
        sb.append("&codes=");
        sbTask.append("&taskIds=");

        for(int i=0; i<len; i++){
            RequestRectificationBean.RowsBean bean = selList.get(i);
            if (bean == null) {
                return;
            }

            if(i != len-1){
                sb.append(",");
                sbTask.append(",");
            }
        }

        // Final form: toTurnSend?userId=…&account=…&isRectification=true&userToken=…, followed by
        // the codes and taskIds parts.
        String url = Consts.baseUrl + "h5-mobile/url/toTurnSend";
        StringBuffer buf = new StringBuffer(url);
        buf.append("?userId=");
        buf.append(SPUtil.getString(getActivity(), "UserId", ""));
        buf.append("&account=");
        buf.append(SPUtil.getString(getActivity(), "UserName", ""));
        buf.append("&isRectification=");
        buf.append(true);
        buf.append("&userToken=");
        buf.append(SPUtil.getString(getActivity(), "UserToken", ""));
        buf.append(sb.toString());
        buf.append(sbTask.toString());
        url = buf.toString();
        PublicWebActivity.start(getActivity(), url);
    }


    /**
     * adapter 里面的布局操作
     */
    @LayoutId(R.layout.item_satisfaction_rectification_list)
    public static class RecAdapterHolder extends ComplexHolder<RequestRectificationBean.RowsBean> {
        @ViewId(R.id.tv_rectification_code)
        TextView tv_rectification_code;  // 整改单编号
        @ViewId(R.id.tv_title_name)
        TextView tv_title_name;
        @ViewId(R.id.tv_create_time)
        TextView tv_create_time;  // 创建时间
        @ViewId(R.id.tv_turn)
        TextView tv_turn;  // 轮次
        @ViewId(R.id.tv_person)
        TextView tv_person;  // 当前处理人
        @ViewId(R.id.tv_create_bill)
        TextView tv_create_bill;  // 问卷名称
        @ViewId(R.id.layout_turn)
        RelativeLayout layoutTurn;  // 转交布局
        @ViewId(R.id.iv_status_type)
        ImageView iv_status_type;  // 状态图片
        /**
         * Its background marks the status: right-radius shape when completed, gray otherwise.
         */
        @ViewId(R.id.remark_panel)
        RelativeLayout remark_panel;
        /**
         * Shown or hidden per tab by the adapter's OnBindListener, not by bindData.
         */
        @ViewId(R.id.layout_operate)
        LinearLayout layoutOperate;

        /**
         * Fills the text fields through setText, switches the transfer layout and background by
         * status, sets the transfer click, then sets the status icon.
         */
        @Override
        public void bindData(RequestRectificationBean.RowsBean rowsBean, int position, CommonAdapter<RequestRectificationBean.RowsBean, ? extends CommonHolder<RequestRectificationBean.RowsBean>> adapter) {
            setText(tv_create_time, DateUtil.getTime(rowsBean.getCreateTime(), null));
            setText(tv_rectification_code, rowsBean.getORDER_NO_());
            setText(tv_create_bill, rowsBean.getSATISFACTION_QUESTIONNAIRE_NAME_());
            setText(tv_turn, rowsBean.getSATISFACTION_QUESTIONNAIRE_ROUND_());
            setText(tv_person, rowsBean.getPROCESS_USER_NAME_());
            // 已完成
            if ("completed".equals(rowsBean.getSTATUS_())) {
                // Completed orders cannot be transferred, so their transfer entry is hidden.
                layoutTurn.setVisibility(View.GONE);
                remark_panel.setBackgroundResource(R.drawable.btn_right_radius_shape);
            } else {
                layoutTurn.setVisibility(View.VISIBLE);
                remark_panel.setBackgroundResource(R.drawable.bg_gray_soil);
            }
            // 转交
            layoutTurn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder class is static, so the context is taken from the item view.
                    Context context = getItemView().getContext();
                    // The transfer URL carries the order id, its DIVIDE_ID_ as orgId, its taskId
                    // and the saved token.
                    String url = Consts.baseUrl + "h5-ext/rectification.html#/questionnaireTransfer?id=" + rowsBean.getID_()
                            + "&orgId=" + rowsBean.getDIVIDE_ID_() + "&taskId=" + rowsBean.getTaskId()
                            + "&token=" + SPUtil.getString(context, "UserToken", "");
                    PublicWebActivity.start(context, url);
                }
            });

            // 设置图片
            setImg(rowsBean);
        }

        /**
         * Does nothing when the view is null; a null value, or one whose text is empty, clears the
         * view; any other value is shown through String.valueOf.
         */
        protected void setText(TextView text, Object msg) {
            if (text == null) {
                return;
            }
            if (msg == null || StringUtil.isEmpty(msg.toString())) {
                text.setText("");
            } else {
                text.setText(String.valueOf(msg));
            }
        }

        private void setImg(RequestRectificationBean.RowsBean rowsBean) {
            // A switch on a String throws NullPointerException when the status is null; any
            // unknown status gets the same icon as "dealing".
            switch (rowsBean.getSTATUS_()) {
                case "dealing":
                    iv_status_type.setImageResource(R.drawable.ic_question_clz);
                    break;
                case "completed":
                    iv_status_type.setImageResource(R.drawable.ic_question_dsp);
                    break;
                case "closed":
                    iv_status_type.setImageResource(R.drawable.ic_question_close);
                    break;
                default:
                    iv_status_type.setImageResource(R.drawable.ic_question_clz);
            }
        }
    }
}
