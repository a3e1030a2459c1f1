/*
 * Shows a paged, filterable list of work orders and opens a web detail page for a tapped row.
 * onCreate reads the token and user ID from SharedPreferences, binds the views and calls init,
 * which wires the adapter over the shared `objects` list, the pull-to-refresh and load-more
 * listener, and the filter panel. The filter panel, the block chooser and onResume all end in a
 * refresh. That refresh calls getlistByResourceList, which builds a JSON body from the filter
 * fields and then either replaces or appends rows in `objects`. A row tap first fetches the
 * order's type, and that result decides which URL the web activity gets.
 */
package com.example.shimaostaff.paigongdanlist;

import android.app.Activity;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.adapter.PaiGongDanListAdapter;
import com.example.shimaostaff.bean.CheckBillType;
import com.example.shimaostaff.bean.GDLB_PGDListBean;
import com.example.shimaostaff.bean.ResourceTypeBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.filter.SMFilterItem;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.DropdownListButton;
import com.example.shimaostaff.view.MyApplication;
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

/**
 * Row taps from the adapter come back through OnRecycleItemClick, because this activity registers
 * itself in init.
 */
public class PaiGongDanListActivity extends AppCompatActivity implements PaiGongDanListAdapter.OnRecycleItemListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.dropdownListbutton2)
    DropdownListButton dropdownListbutton2;
    @BindView(R.id.xrv_pgdlist)
    RecyclerView xrvPgdlist;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.tv_wypgd_divide)
    DropdownButton tvWypgdDivide;
    @BindView(R.id.filter_view)
    SMFilterView m_filterView;
    /**
     * The adapter holds this same list instance, so rows are cleared and appended in place and
     * then shown with notifyDataSetChanged; click positions index into it.
     */
    ArrayList<GDLB_PGDListBean.ValueBean.RowsBean> objects = new ArrayList<>();
    /**
     * One-based number of the page last requested. Load-more increments it, refresh resets it to
     * 1, and a failed request moves it back.
     */
    private int page = 1;
    /**
     * UserId and userToken come from SharedPreferences and are used only in the fallback web URLs.
     */
    private String UserId = "";
    private PaiGongDanListAdapter paiGongDanListAdapter;
    private String userToken;
    /**
     * Sent as F_CHECK_ID. It starts as the current user's ID and is replaced by the filter value
     * under key "25" on every filter action.
     */
    private String PGDUserId = ""; //派工单用户ID
    /**
     * Each filter string is sent only when non-empty, so "" means that field is left out of the
     * request.
     */
    private String fOtStatus = "";
    private String state = "";
    private String tiaoxian = "";
    private String fType = "";
    private String fType2 = "";
    private String fType3 = "";
    @BindView(R.id.dropdownbutto5)
    DropdownButton dropdownbutto5;
    @BindView(R.id.dropdownbutto4)
    DropdownButton dropdownbutto4;
    @BindView(R.id.dropdownbutton3)
    DropdownButton dropdownbutton3;
    @BindView(R.id.dropdownbutton2)
    DropdownButton dropdownbutton2;
    @BindView(R.id.dropdownbutton1)
    DropdownButton dropdownbutton1;
    private List<ResourceTypeBean> resourceTypeBeans;
    private String type = "";
    private String divideName = "";
    /**
     * Set by the block chooser result. An empty value leaves F_DIVIDE_ID out of the request.
     */
    private String divideId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paigongdanlist);
        // On API 21 and above, the window draws behind transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //声明要去显示系统栏，这种设置必须有
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //窗口状态栏设定背景色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Binding must come before the setText below and before init, because both use the bound
        // view fields.
        ButterKnife.bind(this);
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userToken = sp.getString("UserToken", "");
        UserId = sp.getString("UserId", "");
        tvWypgdDivide.setText("地块");
        // Until a filter is applied, requests are narrowed to the current user through F_CHECK_ID.
        PGDUserId = MyApplication.get().userId(); //初始化获取对应人ID
        // initData is empty, so the first load comes from the autoRefresh in onResume, which runs
        // after onCreate.
        init();
        initData();
    }

    private void initData() {
    }

    private void init() {
        xrvPgdlist.setLayoutManager(new LinearLayoutManager(this));
        paiGongDanListAdapter = new PaiGongDanListAdapter(this, objects);
        xrvPgdlist.setAdapter(paiGongDanListAdapter);
        paiGongDanListAdapter.addRecycleItemListener(this);
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request. If the request fails, onError
                // puts it back; for example, 3 becomes 4, the request fails, and it returns to 3.
                page++;
                getlistByResourceList(page, 10, divideId, tiaoxian, fType, fType2, fType3, state, fOtStatus, PGDUserId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response handler clear the old rows before adding the
                // new ones.
                page = 1;
                getlistByResourceList(page, 10, divideId, tiaoxian, fType, fType2, fType3, state, fOtStatus, PGDUserId);
            }
        });

        m_filterView.setCallback(new SMFilterView.SMFilterViewInterface() {

            @Override
            public void onFilter(Map<String, Object> items) {
                // The map passed in is ignored; the current selection is read again from the view.
                onFilterAction(m_filterView.getItemSelected());
            }

            @Override
            public void onItemClicked(SMFilterItem item) {
                m_filterView.updateType(10, "");
            }
        });
        m_filterView.updateType(10, "");
    }

    private void onFilterAction(Map<String, Object> items) {
        // A missing key becomes "", so that field is dropped from the request. The values are cast
        // to String, so any other value type throws ClassCastException.
        tiaoxian = items.containsKey("10") ? (String)items.get("10") : "";
        fType = items.containsKey("111") ? (String)items.get("111") : "";
        fType2 = items.containsKey("112") ? (String)items.get("112") : "";
        fType3 = items.containsKey("113") ? (String)items.get("113") : "";
        state = items.containsKey("19") ? (String)items.get("19") : "";
        fOtStatus = items.containsKey("9") ? (String)items.get("9") : "";
        // If key "25" is absent, the default user ID is cleared and F_CHECK_ID is no longer sent.
        PGDUserId = items.containsKey("25") ? (String)items.get("25") : "";
        // autoRefresh goes through onRefresh, so every filter change reloads from page 1.
        srfList.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads every time the activity comes to the foreground, including right after
        // creation.
        srfList.autoRefresh();
    }

    @Override
    public void OnRecycleItemClick(View v, int position) {
        // The position indexes the same `objects` list the adapter displays.
        clickAction(objects.get(position).getForderNo(), objects.get(position).getFstatus(), position);
    }

    private void clickAction(String forderNo, String fstatus, int position) {
        // The order number is sent with type=1. The response's type ID then selects which detail
        // URL to build.
        RequestData.getRequest(Constants.UrlxcgdGetTypeId + forderNo + "&type=1", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("获取工单详情失败");
            }

            @Override
            public void onResponse(String response) {
                // Every branch sends gd_code (the order number) and the fixed gd_key. Only webUrl
                // differs between branches.
                Bundle bundle = new Bundle();
                bundle.putString("gd_code", objects.get(position).getForderNo());
                bundle.putString("gd_key", "zypgdlc");
                Intent intent = new Intent(PaiGongDanListActivity.this, PaiGongDanDBWebActivity.class);
                // When the response is null or empty, no page is opened.
                if (response != null && !response.equals("")) {
                    CheckBillType checkBillType = JSON.parseObject(response, CheckBillType.class);
                    if (checkBillType != null && checkBillType.getValue() != null && checkBillType.getValue().getFTypeId() != null) {
                        // The three check type IDs get a URL with line and process parameters. Any
                        // other type ID uses the short URL.
                        if ("public_check".equals(checkBillType.getValue().getFTypeId()) || "bulid_check".equals(checkBillType.getValue().getFTypeId()) || "service_check".equals(checkBillType.getValue().getFTypeId())) {
                            String new_check_bill_proInsId = "";
                            if (fstatus.equals("1")) {
                                String taskId = checkBillType.getValue().getTaskId();
                            }
                            // whetherEnd is 1 when the plan state is 2 and 2 for every other
                            // state; for example, state 0 gives 2.
                            int fPlanWorkOrderState;
                            if (checkBillType.getValue().getFPlanWorkOrderState() == 2) {
                                fPlanWorkOrderState = 1;
                            } else {
                                fPlanWorkOrderState = 2;
                            }
                            // The same process instance ID is used for both xjProInsId and
                            // proInsId.
                            new_check_bill_proInsId = "&F_type_id=" + checkBillType.getValue().getFTypeId()
                                    + "&taskIdStr=" + checkBillType.getValue().getTaskId()
                                    + "&xjProInsId=" + checkBillType.getValue().getProcInstId()
                                    + "&proInsId=" + checkBillType.getValue().getProcInstId()
                                    + "&whetherEnd=" + fPlanWorkOrderState;
                            // This branch takes the user ID and token from MyApplication, not from
                            // the SharedPreferences fields.
                            bundle.putString("webUrl", Constants.html5Url + "HistoryPaiOrder?ID_=" + objects.get(position).getId() + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&lineName=" + checkBillType.getValue().getFLineName() + "&workOrderType=dispatch_work_order&lineCode=" + checkBillType.getValue().getFlineCode() + new_check_bill_proInsId);
                        } else {
                            bundle.putString("webUrl", Constants.html5Url + "HistoryPaiOrder?ID_=" + objects.get(position).getId() + "&userId=" + UserId + "&userToken=" + userToken);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        bundle.putString("webUrl", Constants.html5Url + "HistoryPaiOrder?ID_=" + objects.get(position).getId() + "&userId=" + UserId + "&userToken=" + userToken);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Builds the request body from the paging values and the non-empty filters. For example, page
     * 2 with only fType "A" sends {"page":2,"pageSize":10,"showTotal":false,"F_TYPE":"A"}. Each
     * string must be non-null because isEmpty is called on it.
     */
    public void getlistByResourceList(int page, int pageSize, String F_DIVIDE_ID, String txId, String fType, String fType2, String fType3, String fStatus, String fOtStatus, String PGDUserId) {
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
        if (!fType.isEmpty()) {
            jsonObject.addProperty("F_TYPE", fType);
        }
        if (!fType2.isEmpty()) {
            jsonObject.addProperty("F_ENVIRMENT_TYPE2_CODE", fType2);
        }
        if (!fType3.isEmpty()) {
            jsonObject.addProperty("F_ENVIRMENT_TYPE3_CODE", fType3);
        }
        if (!fStatus.isEmpty()) {
            jsonObject.addProperty("F_STATUS", fStatus);
        }
        if (!fOtStatus.isEmpty()) {
            jsonObject.addProperty("F_OT_STATUS", fOtStatus);
        }
        if (!PGDUserId.isEmpty()) {
            jsonObject.addProperty("F_CHECK_ID", PGDUserId);
        }
        // Inside the callbacks, `page` is this request's parameter and not the field, so each
        // response is handled by the page it asked for.
        RequestData.getRequest(jsonObject.toString(), Constants.Urlgdlbpgd, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The field is rolled back only if it still equals the failed page. This way a
                // refresh that has already reset it to 1 is not undone.
                if (page > 1 && PaiGongDanListActivity.this.page == page) {
                    PaiGongDanListActivity.this.page = page - 1;
                }
                // Both finish calls are made because the callback cannot tell whether a refresh or
                // a load-more started the request.
                srfList.finishRefresh();
                srfList.finishLoadMore();
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                GDLB_PGDListBean renZhengBean = gson.fromJson(response, GDLB_PGDListBean.class);
                // A page-1 response replaces the list, and later pages append to it.
                if (page == 1) {
                    objects.clear();
                }
                srfList.finishRefresh();
                srfList.finishLoadMore();
                // A null bean, value or rows appends nothing, but the list is still redrawn and
                // the empty check still runs.
                if (renZhengBean != null && renZhengBean.getValue() != null && renZhengBean.getValue().getRows() != null) {
                    objects.addAll(renZhengBean.getValue().getRows());
                }
                paiGongDanListAdapter.notifyDataSetChanged();
                // The empty placeholder and the list swap visibility, so only one of them shows.
                if (objects.size() > 0) {
                    llListwsj.setVisibility(View.GONE);
                    xrvPgdlist.setVisibility(View.VISIBLE);
                } else {
                    llListwsj.setVisibility(View.VISIBLE);
                    xrvPgdlist.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_wypgd_divide, R.id.tv_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_wypgd_divide:
                Intent intent = new Intent(this, BlockChooseActivity.class);
                // Request code 10 is the one onActivityResult checks for.
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_sx:
                // This only shows the filter panel. Applying a filter calls onFilter, which
                // refreshes the list.
                m_filterView.animationShowout();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK sets the block and result code -5 clears it. Any other result leaves the block
        // unchanged and does not refresh.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                divideName = data.getStringExtra("DiKuaiValue");
                divideId = data.getStringExtra("DiKuaiID");
                tvWypgdDivide.setText(divideName);
                // The current filter selections are read again, so they are applied together with
                // the new block before the refresh.
                onFilterAction(m_filterView.getItemSelected());
            } else if (resultCode == -5) {
                divideName = "";
                divideId = "";
                tvWypgdDivide.setText("地块");
                onFilterAction(m_filterView.getItemSelected());
            }
        }
    }
}
