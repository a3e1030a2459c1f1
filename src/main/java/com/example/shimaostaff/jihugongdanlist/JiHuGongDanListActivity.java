/*
 * Shows a paged, filterable list of work orders and opens a detail screen when a row is tapped.
 * The "type" intent extra picks one of two modes: the default mode and the "gdlb_gcxj" mode. The
 * mode decides the endpoint, the header text and what a tap opens. onCreate loads the stored
 * credentials, then init wires the adapter, the refresh layout and the filter view. initData then
 * fills the first dropdown through two chained requests. The filter fields tiaoxian, state,
 * fOtStatus and divideId are read by every getGDByidList call. Each change to them calls
 * srfList.autoRefresh, which resets paging to page 1. onResume triggers the same refresh.
 */
package com.example.shimaostaff.jihugongdanlist;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.ProjectPolling.GcxjListBean;
import com.example.shimaostaff.ProjectPolling.PollingListBean;
import com.example.shimaostaff.ProjectPolling.PollingProcessActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.adapter.JiHuGongDanListAdapter;
import com.example.shimaostaff.bean.GDLB_JHGDListBean;
import com.example.shimaostaff.bean.PGdlxBean;
import com.example.shimaostaff.bean.ResourceTypeBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class JiHuGongDanListActivity extends AppCompatActivity implements JiHuGongDanListAdapter.OnRecycleItemListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_header_name)
    TextView tv_header_name;
    @BindView(R.id.xrv_jhgdlist)
    RecyclerView xrvJhgdlist;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.tv_wyjhgd_divide)
    DropdownButton tvWyjhgdDivide;
    @BindView(R.id.filter_view)
    SMFilterView m_fiterView;
    /**
     * Sent as F_OT_STATUS. It comes from filter key "9", and an empty value leaves the field out
     * of the request.
     */
    private String fOtStatus = "";

    /**
     * Set from the BlockChooseActivity result. An empty value leaves F_DIVIDE_ID out of the
     * request.
     */
    private String divideId = "";
    private String divideName = "";
    @BindView(R.id.sp_work_gdlx)
    Spinner spWorkGdlx;
    @BindView(R.id.sp_work_sfcs)
    Spinner spWorkSfcs;
    @BindView(R.id.dropdownbutton1)
    DropdownButton dropdownbutton1;
    @BindView(R.id.dropdownbutton2)
    DropdownButton dropdownbutton2;
    @BindView(R.id.dropdownbutton3)
    DropdownButton dropdownbutton3;
    private Spinner sp_work_gdlx;
    private Spinner sp_work_sfcs;

    /**
     * Rows shown by the adapter. It is passed to the adapter once and afterwards only cleared or
     * appended in place, each time followed by notifyDataSetChanged.
     */
    ArrayList<GDLB_JHGDListBean.RowsBean> objects = new ArrayList<GDLB_JHGDListBean.RowsBean>();
    private JiHuGongDanListAdapter keHuWenXunListAdapter;
    /**
     * The 1-based page last requested. Load-more increments it before the request, refresh resets
     * it to 1, and a failed load-more rolls it back.
     */
    private int page = 1;
    private String UserId;
    private String userToken;
    private String TiaoXianID = "";//条线

    private GDLB_JHGDListBean.RowsBean rowsBean;
    /**
     * Filled only in "gdlb_gcxj" mode, from the same response as objects, so a row position
     * indexes both lists alike.
     */
    private List<GcxjListBean.RowsBean> gcxjBeanList = new ArrayList<>();
    private GcxjListBean gcxjBean;

    /**
     * Value of the "type" extra. It may be null, so every check tests for null before comparing.
     */
    private String gdlb_gcxj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jihuagongdanlist);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);  //添加Flag把状态栏设为可绘制模式
            window.setStatusBarColor(Color.TRANSPARENT);  //设置状态栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT); //设置导航栏颜色
        }
        ButterKnife.bind(this);

        // Missing keys fall back to empty strings. userToken is later embedded in the detail web
        // URL.
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        userToken = sp.getString("UserToken", "");
        UserId = sp.getString("UserId", "");
        TiaoXianID = sp.getString("TiaoXianID", "");

        tvWyjhgdDivide.setText("地块");

        gdlb_gcxj = getIntent().getStringExtra("type");

        // init must run before initData, because the dropdown listener set up later calls
        // srfList.autoRefresh.
        init();
        initData();
    }

    private void initData() {
        // Chains two requests: the resource types are fetched first and then handed to
        // getTiaoXian. Errors are ignored, so a failure leaves the dropdown unfilled.
        RequestData.getRequest(Constants.UrlxcgdRESOURCETYPE, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                List<ResourceTypeBean> resourceTypeBeans = JSON.parseArray(response, ResourceTypeBean.class);
                getTiaoXian(resourceTypeBeans);
            }


        });
    }

    /**
     * tiaoxian is sent as F_TX_ID and is set by dropdownbutton1 or by filter key "21". state is
     * sent as F_STATUS from filter key "20".
     */
    private String tiaoxian = "";
    private String state = "";

    private void getTiaoXian(final List<ResourceTypeBean> resourceTypeBeans) {
        RequestData.getRequest(Constants.UrlxcgdPGdlx, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                List<PGdlxBean> pGdlxBeanList = JSON.parseArray(response, PGdlxBean.class);
                final List<PGdlxBean> txList = new ArrayList<>();
                // Keeps only the entries whose getIsParent() is null. Their names fill the
                // dropdown in the same order, so a dropdown position indexes txList directly.
                for (int i = 0; i < pGdlxBeanList.size(); i++) {
                    if (pGdlxBeanList.get(i).getIsParent() == null) {
                        txList.add(pGdlxBeanList.get(i));
                    }
                }


                List<String> txStrList = new ArrayList<>();
                for (int i = 0; i < txList.size(); i++) {
                    txStrList.add(txList.get(i).getName());
                }
                //条线
                dropdownbutton1.setText("条线");
                dropdownbutton1.setData(txStrList);
                dropdownbutton1.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
                    @Override
                    public void onDropItemSelect(int postion) {
                        ResourceTypeBean resourceTypeBean = null;
                        if (resourceTypeBeans == null) {
                            return;
                        }
                        for (int i = 0; i < resourceTypeBeans.size(); i++) {
                            // Matches after stripping "_map" from the key, so a key "abc_map"
                            // matches typeKey "abc". The loop does not break, so the last match
                            // wins.
                            if (resourceTypeBeans.get(i).getTypeKey().equals(txList.get(postion).getKey().replace("_map", ""))) {
                                resourceTypeBean = resourceTypeBeans.get(i);
                            }
                        }
                        // If no resource type matches, the line filter is cleared rather than left
                        // at its previous value.
                        if (resourceTypeBean != null) {
                            tiaoxian = resourceTypeBean.getId();
                        } else {
                            tiaoxian = "";
                        }
                        srfList.autoRefresh();
                    }

                    @Override
                    public void onDropItemSelect() {
                        tiaoxian = "";
                        srfList.autoRefresh();
                    }
                });
            }
        });


    }

    /**
     * 初始化View
     */
    private void init() {


        rowsBean = new GDLB_JHGDListBean.RowsBean();

        xrvJhgdlist.setLayoutManager(new LinearLayoutManager(JiHuGongDanListActivity.this));
        keHuWenXunListAdapter = new JiHuGongDanListAdapter(JiHuGongDanListActivity.this, objects);
        xrvJhgdlist.setAdapter(keHuWenXunListAdapter);
        keHuWenXunListAdapter.addRecycleItemListener(this);
        srfList = findViewById(R.id.srf_list);
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; onError in getGDByidList undoes
                // this if the request fails.
                page++;

                getGDByidList(page, 10, divideId, tiaoxian, state, fOtStatus);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onResponse clear both lists before adding rows.
                page = 1;
                getGDByidList(page, 10, divideId, tiaoxian, state, fOtStatus);
            }
        });

        m_fiterView.setCallback(new SMFilterView.SMFilterViewInterface() {
            @Override
            public void onFilter(Map<String, Object> items) {
                // The map passed to the callback is not used; the current selection is read back
                // from the view instead.
                onFilterAction(m_fiterView.getItemSelected());
            }


            @Override
            public void onItemClicked(SMFilterItem item) {
                m_fiterView.updateType(11, "");
            }
        });

        m_fiterView.updateType(11, "");

    }

    private void onFilterAction(Map<String, Object> items) {
        // A missing key clears that filter. For example, {"20":"2"} sets state to "2" and empties
        // tiaoxian and fOtStatus.
        tiaoxian = items.containsKey("21") ? ((String) items.get("21")) : "";
        state = items.containsKey("20") ? ((String) items.get("20")) : "";
        fOtStatus = items.containsKey("9") ? ((String) items.get("9")) : "";
        // autoRefresh fires onRefresh, so any filter change restarts from page 1.
        srfList.autoRefresh();

    }


    @Override
    protected void onResume() {
        super.onResume();

        // The list reloads each time the activity returns to the foreground, and this also gives
        // the first load after onCreate.
        srfList.autoRefresh();
    }

    /**
     * Converts a GcxjListBean row into a PollingListBean row and passes it to
     * PollingProcessActivity as JSON under "orderInfo".
     */
    protected void readyGo(int position) {
        Intent intent = new Intent(this, PollingProcessActivity.class);
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        GcxjListBean.RowsBean bean = gcxjBeanList.get(position);
        // createTime is overwritten with 1 before the copy, so both time fields below receive 1.
        bean.setCreateTime(1L);
        PollingListBean.RowsBean bean1 = new PollingListBean.RowsBean();
        bean1.setF_STATUS(bean.getF_STATUS());
        bean1.setTaskId(bean.getTaskId());
        // The same process instance id fills both the parent and the own instance fields.
        bean1.setParentInstId(bean.getProcInstId());
        bean1.setProInsId(bean.getProcInstId());
        bean1.setF_WP_NAME(bean.getF_WP_NAME());
        bean1.setF_ORDER_NO(bean.getF_ORDER_NO());
        bean1.setAuditor_name_(bean.getF_TX_NAME());
        bean1.setF_CREATE_TIME(bean.getCreateTime());
        bean1.setCreateTime(bean.getCreateTime());
        String orderInfo = gson.toJson(bean1);
        bundle.putString("orderInfo", orderInfo);
        bundle.putBoolean("todoFlag", "2".equals(gcxjBeanList.get(position).getF_STATUS()));
        bundle.putBoolean("readonly", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 列表Item点击事件
     */
    @Override
    public void OnRecycleItemClick(View view, int position) {
        // In "gdlb_gcxj" mode the tap goes to readyGo. Otherwise only statuses "2" and "4" react,
        // and both open the same web page; any other status does nothing.
        if (gdlb_gcxj != null && "gdlb_gcxj".equals(gdlb_gcxj)) {
            readyGo(position);
        } else if (objects.get(position).getF_STATUS().equals("2")) {
            Bundle bundle = new Bundle();
            // For example, id "7", token "t" and taskNodeId "n" give html5Url +
            // "HistoryPlanOrder?ID_=7&userToken=t&taskNodeId=n".
            bundle.putString("webUrl",Constants.html5Url + "HistoryPlanOrder?ID_=" + objects.get(position).getId_() + "&userToken=" + userToken + "&taskNodeId=" + objects.get(position).getTaskNodeId());
            bundle.putString("gd_code", objects.get(position).getF_ORDER_NO());
            bundle.putString("gd_key", "zyjhgd");
            Intent intent = new Intent(JiHuGongDanListActivity.this, PaiGongDanDBWebActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (objects.get(position).getF_STATUS().equals("4")) {
            Bundle bundle = new Bundle();

            bundle.putString("webUrl", Constants.html5Url + "HistoryPlanOrder?ID_=" + objects.get(position).getId_() + "&userToken=" + userToken + "&taskNodeId=" + objects.get(position).getTaskNodeId());
            bundle.putString("gd_code", objects.get(position).getF_ORDER_NO());
            bundle.putString("gd_key", "zyjhgd");
            Intent intent = new Intent(JiHuGongDanListActivity.this, PaiGongDanDBWebActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }


    }

    //委外计划工单列表查询
    public void getGDByidList(int page, int pageSize, String F_DIVIDE_ID, String txId, String fStatus, String fOtStatus) {

        // The body always has page, pageSize and showTotal. Each filter is added only when it is
        // non-empty. Page 2 with only tiaoxian "x" gives
        // {"page":2,"pageSize":10,"showTotal":false,"F_TX_ID":"x"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("showTotal", false);
        if (!F_DIVIDE_ID.isEmpty()) {
            jsonObject.addProperty("F_DIVIDE_ID", F_DIVIDE_ID);
        }
        if (!txId.isEmpty()) {
            jsonObject.addProperty("F_TX_ID", txId);
        }
        if (!fStatus.isEmpty()) {
            jsonObject.addProperty("F_STATUS", fStatus);
        }
        if (!fOtStatus.isEmpty()) {
            jsonObject.addProperty("F_OT_STATUS", fOtStatus);
        }


        String url;
        if (gdlb_gcxj != null && "gdlb_gcxj".equals(gdlb_gcxj)) {

            // The header text is set on every request in this mode, not once at startup.
            tv_header_name.setText("工程巡检工单");


            url = Constants.UrlgdlbjhgdBygcxj;
        } else {
            url = Constants.Urlgdlbjhgd;
        }
        RequestData.getRequest(jsonObject.toString(), url, new ResponseCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls back only a failed load-more whose page still equals the field. If page 3
                // fails, the field goes from 3 to 2, but a refresh that has already reset it to 1
                // is left alone.
                if (page > 1 && JiHuGongDanListActivity.this.page == page) {
                    JiHuGongDanListActivity.this.page--;
                }
                srfList.finishLoadMore();
                srfList.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // In "gdlb_gcxj" mode the same JSON is parsed into two row types, which keeps
                // objects and gcxjBeanList aligned by position.
                GDLB_JHGDListBean gdlb_jhgdListBean = gson.fromJson(response, GDLB_JHGDListBean.class);

                if (gdlb_gcxj != null && "gdlb_gcxj".equals(gdlb_gcxj)) {
                    gcxjBean = gson.fromJson(response, GcxjListBean.class);
                }

                // Both indicators are finished, because the callback does not know whether a
                // refresh or a load-more started it.
                srfList.finishLoadMore();
                srfList.finishRefresh();


                // This tests the page parameter captured for this request, not the field.
                if (page == 1) {
                    objects.clear();
                    gcxjBeanList.clear();
                }
                if (gdlb_gcxj != null && "gdlb_gcxj".equals(gdlb_gcxj)) {
                    gcxjBeanList.addAll(gcxjBean.getRows());
                }
                objects.addAll(gdlb_jhgdListBean.getRows());
                keHuWenXunListAdapter.notifyDataSetChanged();

                // Switches between the empty-state layout and the list after each successful
                // response.
                if (objects.isEmpty()) {
                    llListwsj.setVisibility(View.VISIBLE);  //无数据显示
                    xrvJhgdlist.setVisibility(View.GONE);
                } else {
                    llListwsj.setVisibility(View.GONE);
                    xrvJhgdlist.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_sx, R.id.tv_wyjhgd_divide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_wyjhgd_divide:
                Intent intent = new Intent(JiHuGongDanListActivity.this, BlockChooseActivity.class);
                // Request code 10 is matched in onActivityResult.
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                m_fiterView.animationShowout();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//        判断请求是否请求成功
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
//            获取地块名称及id
                divideName = data.getStringExtra("DiKuaiValue");
                divideId = data.getStringExtra("DiKuaiID");

//            设置界面显示
                tvWyjhgdDivide.setText(divideName);
                onFilterAction(m_fiterView.getItemSelected());
            } else if (resultCode == -5) { //表示关闭
                divideName = "";
                divideId = "";
//            设置界面显示
                tvWyjhgdDivide.setText("地块");
                onFilterAction(m_fiterView.getItemSelected());

            }
        }
    }


}
