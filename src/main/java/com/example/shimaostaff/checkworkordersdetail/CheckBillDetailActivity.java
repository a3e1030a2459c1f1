/*
 * Shows one inspection work order and lets the user fill it in, save it as a draft and submit it.
 * On start, initView loads the order: getWaitDetailDetail for pending orders (isWait) or
 * getDoneDetailDetail for finished ones. The loaded flow nodes are merged by check name into
 * zyxcgdcdListAll, and the node at currectChudian is shown through standardList and
 * standardAdapter. The user marks each item pass ("1") or fail ("2") and adds photos, which
 * setItemUrl uploads one at a time, plus a description. updateBill saves the shown node.
 * Submitting chains updateBill, then submitCheck, then closeBill, then submitForm, and the
 * activity finishes once the server accepts. setInfo/setData and queryApprovalDetailList fetch
 * side data used only to build web-page links.
 */
package com.example.shimaostaff.checkworkordersdetail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.rongcloud.rtc.util.UserUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ck.internalcontrol.bean.BillUrlBean;
import com.ck.internalcontrol.bean.ExamBean;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.CheckBillItemDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.example.shimaostaff.ProjectPolling.PollingProcessResponseBean;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreateSendOrderCheckBillActivity;
import com.example.shimaostaff.bean.ApprovalDetailBean;
import com.example.shimaostaff.bean.CheckBillDetailBean;
import com.example.shimaostaff.bean.CheckBillPicBean;
import com.example.shimaostaff.bean.CheckBillRequest;
import com.example.shimaostaff.bean.CheckBillType;
import com.example.shimaostaff.bean.UpdateBillBean;
import com.example.shimaostaff.checkworkordersdetail.adapter.PublicListPhotoSelectAdapter;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.EncodeUtil;
import com.example.shimaostaff.tools.Glide4Engine;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UploadUtil;
import com.example.shimaostaff.tools.permission.IRequestPermissions;
import com.example.shimaostaff.tools.permission.PermissionUtil;
import com.example.shimaostaff.tools.permission.RequestPermissions;
import com.example.shimaostaff.tools.permission.RequestPermissionsResult;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.view.PaiGongDanDBWebLevel2Activity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works as the MVP view for CheckBillPresenter, but the order is loaded, saved and submitted by
 * the OkHttp calls written directly in this class.
 */
public class CheckBillDetailActivity extends MVPBaseActivity<CheckBillContract.View, CheckBillPresenter> implements CheckBillContract.View {
    /**
     * The intent key is "taskId", yet init stores its value in proInsId. That value is what
     * getWaitDetailDetail sends as the task id and getDoneDetailDetail sends as proInsId.
     */
    private static final String EXTRA_PRO_INS_ID = "taskId";
    /**
     * init reads this with a default of true, so an intent without it opens the order in editable
     * pending mode.
     */
    private static final String EXTRA_IS_WAIT = "isWait";

    /**
     * 选择图片返回值
     */
    private static final int REQUEST_CODE_PICK = 1001;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Unbinder unbinder;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.checkwork_ll_close)
    LinearLayout checkwork_ll_close;
    @BindView(R.id.fl_gongdan_web_right)
    FrameLayout flGDWebRight;
    @BindView(R.id.sp_type)
    TextView spType;
    @BindView(R.id.tv_tstype)
    TextView tvTstype;
    @BindView(R.id.iv_tousutype)
    ImageView ivTousutype;
    @BindView(R.id.ll_work_classification)
    LinearLayout llWorkClassification;
    private String userToken;
    /**
     * Index into zyxcgdcdListAll of the node now on screen. Both load handlers clamp it to the
     * list bounds after merging, and the node picker dialog sets it to the chosen row.
     */
    private int currectChudian = 0;
    @BindView(R.id.save_all)
    LinearLayout save_all;
    private TextView check_bill_current_num;
    private TextView check_bill_all_num;
    private TextView check_bill_cd_name;
    @BindView(R.id.tv_save)
    TextView tv_save;
    private TextView tvTicketNumber;

    private TextView tvGroundChunk;

    private TextView tvLine;

    private TextView tvCategory;

    private TextView tvWorkName;

    private TextView tvWorkGuide;

    private TextView tvGrid;

    private TextView _lcName;

    private TextView tvFloorNumber;

    private TextView tvTicketCharger;

    private TextView tvTicketCreateTime;

    private TextView tvTicketFinishTime;

    private TextView tvTicketStaut;

    private TextView tvPerformDescription;

    private LinearLayout tv_building_numberLY;

    private LinearLayout tv_unit_numberLY;

    private LinearLayout tv_floor_numberLY;
    /**
     * These four come only from the longer start overload. When they are null or empty, lockState
     * fills them from checkBillTypeAgain before building the dispatch page URL.
     */
    private String yfhwhetherEnd;
    private String yfhxjProInsId;
    private String yfhtaskIdStr;
    private String yfhproInsId;
    /**
     * Set only by setData, and only when the type lookup returns one of the three accepted type
     * ids. It stays null otherwise, and lockState then skips every fallback that reads it.
     */
    private CheckBillType checkBillTypeAgain;
    /**
     * Derived in setData: a server state of 2 maps to 1 and any other state maps to 2. lockState
     * sends it as the whetherEnd query value.
     */
    private int fPlanWorkOrderState1;
    /**
     * From the "type" extra. When true, every row is read-only: the result buttons, text field,
     * photo adding and the dispatch button all return early, and the title reads "巡查工单详情".
     */
    private boolean titleType;

    @BindView(R.id.more)
    LinearLayout etSearch;
    @BindView(R.id.actionsParent)
    LinearLayout ckeckwork_ll;
    @BindView(R.id.ckeckwork_ll_exten)
    LinearLayout ckeckwork_ll_exten;

    /**
     * The node whose items are on screen. The click handlers write results, photos and text
     * straight into its item list, and updateBill sends that list.
     */
    private CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean
            .SubInspectionWorkOrderFlowNodeBean zyxcgdcdCurrentAll;
    /**
     * One entry per distinct check name after merging the server's nodes. Each entry's status
     * ("1", "2" or "3") drives the progress shown in the node picker.
     */
    private List<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean
            .SubInspectionWorkOrderFlowNodeBean> zyxcgdcdListAll = new ArrayList<>();
    /**
     * The raw node list from the last detail response. closeBill writes the edited items back into
     * it by item id before submitting the whole order.
     */
    private List<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean> zyxcgdcdListAllAgain;
    /**
     * A flat list of every item from every loaded node. The pending loader keeps appending to it,
     * while the done loader clears it first.
     */
    private List<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean> zyxcgdcdListAllAgainEmpty = new ArrayList<>();
    /**
     * Backing list of standardAdapter. zyxcgdCurrentAllSet refills it from the current node's item
     * list, so position i here and in zyxcgdcdCurrentAll.getItemList() point to the same item
     * object.
     */
    private List<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean> standardList = new ArrayList<>();
    private CommonAdapter<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean> standardAdapter;

    /**
     * The value part of the last detail response. It is null until a load finishes, and updateBill
     * does nothing while it is null.
     */
    private CheckBillDetailBean.ValueBean value;
    private boolean isWait;
    /**
     * Uris returned by the image picker. setItemUrl walks through them by index, uploading one per
     * call.
     */
    private List<Uri> resultUris;
    /**
     * Row position of the item whose photos are being added. It is set when the add button starts
     * the picker and read when the picker result or upload result arrives.
     */
    private int itemNum;
    private String gd_code;
    private String gd_key;
    private String line_code;
    private String order_state;
    private String proInsId;

    /**
     * Clears and nulls the lists before unbinding the views. Callbacks that land later on the UI
     * thread check zyxcgdcdListAll for null and return, so they do not touch released views or
     * data.
     */
    @Override
    protected void onDestroy() {
        if (resultUris != null) {
            resultUris.clear();
        }
        resultUris = null;
        if (standardList != null) {
            standardList.clear();
        }
        standardList = null;
        if (zyxcgdcdListAll != null) {
            zyxcgdcdListAll.clear();
        }
        zyxcgdcdListAll = null;
        if (examBeanList != null) {
            examBeanList.clear();
        }
        examBeanList = null;
        zyxcgdcdCurrentAll = null;
        standardAdapter = null;
        value = null;
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Opens the detail screen with the basic extras. orderId is stored under the "state" key.
     */
    public static void start(Context context, boolean type, String taskId, String order_state,
                             String line_code, boolean isWait, String orderId, String gd_code, String gd_key) {
        Intent intent = new Intent(context, CheckBillDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(EXTRA_PRO_INS_ID, taskId);
        intent.putExtra("order_state", order_state);
        intent.putExtra("line_code", line_code);
        intent.putExtra(EXTRA_IS_WAIT, isWait);
        intent.putExtra("state", orderId);
        intent.putExtra("gd_code", gd_code);
        intent.putExtra("gd_key", gd_key);
        context.startActivity(intent);
    }


    /**
     * Same as the shorter overload, plus four ids that init stores in the yfh fields for building
     * dispatch-page links in lockState.
     */
    public static void start(Context context, boolean type, String taskId, String order_state,
                             String line_code, boolean isWait, String orderId, String gd_code,
                             String gd_key, String proInsId, String whetherEnd,
                             String xjProInsId, String taskIdStr) {
        Intent intent = new Intent(context, CheckBillDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(EXTRA_PRO_INS_ID, taskId);
        intent.putExtra("order_state", order_state);
        intent.putExtra("line_code", line_code);
        intent.putExtra(EXTRA_IS_WAIT, isWait);
        intent.putExtra("state", orderId);
        intent.putExtra("gd_code", gd_code);
        intent.putExtra("gd_key", gd_key);
        intent.putExtra("proInsId", proInsId);
        intent.putExtra("whetherEnd", whetherEnd);
        intent.putExtra("xjProInsId", xjProInsId);
        intent.putExtra("taskIdStr", taskIdStr);
        context.startActivity(intent);
    }

    /**
     * The window setup lets the layout draw behind transparent status and navigation bars.
     * ButterKnife must bind before init, because init and initView write to bound views right
     * away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bill);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
//清除透明状态栏和导航栏flag
            window.clearFlags(
                    (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION));
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
//添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
//设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
//设置导航栏颜色为透明
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        unbinder = ButterKnife.bind(this);
        SharedPreferences sp =
                MyApplication.get().getSharedPreferences("SP_PEOPLE", Activity.MODE_PRIVATE);
        // The token read here authorizes the approval request. The load, save and submit calls
        // read it again from the same preferences.
        userToken = sp.getString("UserToken", "");
        sp.getString("DiKuaiID", "");
        init();

    }

    /**
     * Asks the server for approval records of this order and shows or hides the top-right entry to
     * the approval web page. The callback runs on an OkHttp thread, so every view change is posted
     * to flGDWebRight.
     */
    private void queryApprovalDetailList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", gd_code);
        jsonObject.addProperty("key", gd_key);
        MediaType MedJSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MedJSON, jsonObject.toString());
        Request request = new Request.Builder().url(Constants.queryApprovalDetailUrl).addHeader("Authorization", "Bearer " + userToken).post(body).build();
        Call call = HttpUtilApp.getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure hides the approval entry, so the user never sees a dead
                // button.
                flGDWebRight.post(new Runnable() {
                    @Override
                    public void run() {
                        flGDWebRight.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response == null) return;
                String json = response.body().string();
                Gson gson = new Gson();
                if (json == null || "".equals(response)) {
                    return;
                }
                try {
                    ApprovalDetailBean detailBean = gson.fromJson(json, ApprovalDetailBean.class);
                    if (detailBean == null) return;
                    flGDWebRight.post(new Runnable() {
                        @Override
                        public void run() {


                            // The entry stays hidden unless the response state is true and its
                            // value list has at least one record.
                            if (!detailBean.isState() || detailBean.getValue() == null) {
                                flGDWebRight.setVisibility(View.GONE);
                                return;
                            }
                            if (detailBean.getValue().size() <= 0) {
                                flGDWebRight.setVisibility(View.GONE);
                                return;
                            }
                            flGDWebRight.setVisibility(View.VISIBLE);
                            // The record list is serialized back to JSON and added to the web URL
                            // together with the token, user id and order code. Clicking the entry
                            // opens that page.
                            String value = new Gson().toJson(detailBean.getValue());
                            String url = Constants.approvalDetailWebUrl + "value=" + value + "&userToken=" + userToken + "&userId=" + MyApplication.get().userId() + "&code=" + gd_code;
                            flGDWebRight.setOnClickListener(v -> {
                                PaiGongDanDBWebActivity.start(CheckBillDetailActivity.this, url);
                            });

                        }
                    });

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Looks up the plain views, reads the intent extras and then calls initView. That order
     * matters: initView reads order_state, isWait, proInsId and titleType, and starts the network
     * load.
     */
    private void init() {
        check_bill_current_num = findViewById(R.id.check_bill_current_num);
        check_bill_all_num = findViewById(R.id.check_bill_all_num);
        check_bill_cd_name = findViewById(R.id.check_bill_cd_name);

        /*工单基本信息*/
        tvTicketNumber = (TextView) findViewById(R.id.tv_ticket_number);

        tvGroundChunk = (TextView) findViewById(R.id.tv_ground_chunk);

        tvLine = (TextView) findViewById(R.id.tv_line);

        tvCategory = (TextView) findViewById(R.id.tv_category);

        tvWorkName = (TextView) findViewById(R.id.tv_work_name);

        tvWorkGuide = (TextView) findViewById(R.id.tv_work_guide);

        tvGrid = (TextView) findViewById(R.id.tv_grid);

        tv_building_numberLY = (LinearLayout) findViewById(R.id.tv_building_number_ly);

        tv_unit_numberLY = (LinearLayout) findViewById(R.id.tv_unit_number_ly);

        _lcName = (TextView) findViewById(R.id._lc_name);

        tvFloorNumber = (TextView) findViewById(R.id.tv_floor_number);

        tv_floor_numberLY = (LinearLayout) findViewById(R.id.tv_floor_number_ly);

        tvTicketCharger = (TextView) findViewById(R.id.tv_ticket_charger);

        tvTicketCreateTime = (TextView) findViewById(R.id.tv_ticket_create_time);

        tvTicketFinishTime = (TextView) findViewById(R.id.tv_ticket_finish_time);

        tvTicketStaut = (TextView) findViewById(R.id.tv_ticket_staut);

        tvPerformDescription = (TextView) findViewById(R.id.tv_perform_description);
        yfhproInsId = getIntent().getStringExtra("proInsId");
        yfhwhetherEnd = getIntent().getStringExtra("whetherEnd");
        yfhxjProInsId = getIntent().getStringExtra("xjProInsId");
        yfhtaskIdStr = getIntent().getStringExtra("taskIdStr");
        if (yfhwhetherEnd != null && !"".equals(yfhwhetherEnd)) {
            yfhwhetherEnd = yfhwhetherEnd;
        }
        String orderId = getIntent().getStringExtra("orderId");
        String taskId = getIntent().getStringExtra("taskId");
        order_state = getIntent().getStringExtra("order_state");
        line_code = getIntent().getStringExtra("line_code");
        proInsId = getIntent().getStringExtra(EXTRA_PRO_INS_ID);
        isWait = getIntent().getBooleanExtra(EXTRA_IS_WAIT, true);
        gd_code = getIntent().getStringExtra("gd_code");
        gd_key = getIntent().getStringExtra("gd_key");
        titleType = getIntent().getBooleanExtra("type", false);
        // The approval lookup runs only when both code and key were passed in; otherwise the entry
        // keeps its layout default.
        if (!TextUtils.isEmpty(gd_code) && !TextUtils.isEmpty(gd_key)) {
            queryApprovalDetailList();
        }
        initView();
        // Sets the label and icon of the business line. A line code outside these four cases
        // leaves both at their layout defaults.
        switch (line_code) {
            case "order_classification":
                tvTstype.setText("秩序");
                ivTousutype.setImageResource(R.mipmap.tx_zx);
                break;
            case "engineering_classification":
                tvTstype.setText("工程");
                ivTousutype.setImageResource(R.mipmap.tx_gc);
                break;
            case "environmental_classification":
                tvTstype.setText("环境");
                ivTousutype.setImageResource(R.mipmap.tx_hj);
                break;
            case "customer_service_classification":
                tvTstype.setText("客服");
                ivTousutype.setImageResource(R.mipmap.tx_kf);
                break;
        }

        // Status badge: "1" is new (blue), "2" or "3" is in progress (amber), "4" is closed (grey)
        // and any other value is shown as completed. Closed and completed orders also get the
        // detail title.
        if (order_state.equals("1")) {
            spType.setText("新建");
            spType.setTextColor(Color.parseColor("#397BF4"));
        } else if (order_state.equals("2") || order_state.equals("3")) {
            spType.setText("处理中");
            spType.setTextColor(Color.parseColor("#F7B500"));
        } else if (order_state.equals("4")) {
            spType.setTextColor(Color.parseColor("#9FA8B7"));
            spType.setText("已关闭");
            title.setText("巡查工单详情");
        } else {
            spType.setTextColor(Color.parseColor("#476DF6"));
            spType.setText("已完成");
            title.setText("巡查工单详情");
        }
        if (titleType) {
            title.setText("巡查工单详情");
        }
    }

    /**
     * Creates a dispatch order for one inspection item. The condition is (result is "1") or
     * (result non-empty and photo JSON neither empty nor "[]" and content non-empty), because &&
     * binds tighter than ||. For example, a failed item ("2") with photos and the text "leak"
     * passes, while a failed item without text gets the toast. On success the current node is
     * saved silently and the form opens with request code 199; onActivityResult reloads the order
     * when it returns 201.
     */
    public void zhuandan(CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean bean) {
        if (bean.getResult() != null && bean.getResult().equals("1") || bean.getResult() != null && !bean.getResult().equals("") && bean.getPicUrl() != null && !bean.getPicUrl().equals("") && !bean.getPicUrl().equals("[]") && bean.getContent() != null && !bean.getContent().equals("")) {
            // The save is asynchronous and is not awaited; the dispatch form opens at once.
            updateBill(false, false, zyxcgdcdCurrentAll, currectChudian, false);
            CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean zyxcgd = value.getData().getZyxcgd();
            Intent intent = new Intent(this, CreateSendOrderCheckBillActivity.class);
            intent.putExtra("id", zyxcgd.getId_());
            intent.putExtra("proInsId", zyxcgd.getProc_inst_id_());
            intent.putExtra("order_state", zyxcgd.getF_plan_work_order_state());
            intent.putExtra("line_code", zyxcgd.getF_line_code());
            intent.putExtra("taskId", getIntent().getStringExtra("taskId"));
            intent.putExtra("F_ORIGINAL_TYPE", "2");
            intent.putExtra("F_DIVIDE_ID", zyxcgd.getF_massif_id());
            intent.putExtra("F_DIVIDE_NAME", zyxcgd.getF_massif_name());
            intent.putExtra("F_TX_ID", zyxcgd.getF_line_id());
            intent.putExtra("F_TX_CODE", zyxcgd.getF_line_code());
            intent.putExtra("F_TX_NAME", zyxcgd.getF_line_name());
            intent.putExtra("F_PROJECT_ID", zyxcgd.getF_project_id());
            intent.putExtra("F_PROJECT_NAME", zyxcgd.getF_project_name());
            intent.putExtra("F_ORIGINAL_CODE", zyxcgd.getF_plan_work_order_code());
            intent.putExtra("Sub_jhgdzyb", "");
            intent.putExtra("Sub_jhgdzyb_id", "");
            intent.putExtra("F_RES_ID", "");
            intent.putExtra("F_RES_NAME", "");
            intent.putExtra("F_type_id", zyxcgd.getF_type_id());
            intent.putExtra("content", bean.getContent());
            intent.putExtra("F_PLAN_PROC_ID", value.getData().getZyxcgd().getProc_inst_id_());
            intent.putExtra("F_ITEM_ID", bean.getId());
            startActivityForResult(intent, 199);
        } else {
            ToastUtil.show("请完成该检查内容后，再派工单");
        }
    }

    /**
     * Handles the node picker, close, extend, back, save draft and submit buttons.
     */
    @OnClick({R.id.check_bill_cd_name, R.id.more, R.id.tv_submit, R.id.iv_back, R.id.checkwork_ll_close, R.id.ckeckwork_ll_exten
            , R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_bill_cd_name:
            case R.id.more:
                // The picker needs a loaded node. Until getWait/DoneDetailSuccess has run, the
                // click does nothing.
                if (zyxcgdcdCurrentAll == null || zyxcgdcdListAll.isEmpty()) break;
                examBeanList.clear();
                // The current node's status is recomputed from its items and stored back in the
                // list before the dialog rows are built, so its row reflects edits not yet saved.
                int allTypes = checkSubmit();
                zyxcgdcdCurrentAll.setStatus(String.valueOf(allTypes));
                zyxcgdcdListAll.set(currectChudian, zyxcgdcdCurrentAll);
                if (zyxcgdcdListAll != null && zyxcgdcdListAll.size() > 0) {
                    for (int i = 0; i < zyxcgdcdListAll.size(); i++) {
                        List<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean> bean = zyxcgdcdListAll.get(i).getItemList();
                        // Builds one dialog row per node from its status. "3" shows all items done
                        // (n/n); "2" counts the items that passed, or that failed with both text
                        // and photos; "1" shows 0/n. Nodes with any other status get no row.
                        if (zyxcgdcdListAll.get(i).getStatus().equals("3")) {
                            String itemDetail = bean.size() + "/" + bean.size();
                            ExamBean examBean = new ExamBean(i, zyxcgdcdListAll.get(i).getCheckName(), itemDetail, "");
                            examBeanList.add(examBean);
                        } else if (zyxcgdcdListAll.get(i).getStatus().equals("2")) {
                            int success = 0;
                            for (CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean bean2 : bean) {
                                if (bean2.getResult() != null) {
                                    if (bean2.getResult().equals("2")) {
                                        // A photo string longer than two characters is needed, so
                                        // an empty JSON array "[]" does not count as photos.
                                        if (bean2.getContent() != null && bean2.getContent().length() > 0 && bean2.getPicUrl() != null && bean2.getPicUrl().length() > 2) {
                                            success++;
                                        }
                                    } else if (bean2.getResult().equals("1")) {
                                        success = success + 1;
                                    }
                                }
                            }
                            // Example: items with results "1", "2" (content "x", photos "[{...}]")
                            // and null give success 2 and the row "2/3".
                            String itemDetail = success + "/" + bean.size();
                            ExamBean examBean = new ExamBean(i, zyxcgdcdListAll.get(i).getCheckName(), itemDetail, success + "");
                            examBeanList.add(examBean);
                        } else if (zyxcgdcdListAll.get(i).getStatus().equals("1")) {
                            String itemDetail = 0 + "/" + bean.size();
                            ExamBean examBean = new ExamBean(i, zyxcgdcdListAll.get(i).getCheckName(), itemDetail, 0 + "");
                            examBeanList.add(examBean);
                        }
                    }
                    CheckBillItemDialog.showLoading(this, examBeanList, new CheckBillItemDialog.CustomConfirmInterface() {
                        @Override
                        public void onExamItemClick(int index) {
                            // Picking a node first saves the node being left, using the old index,
                            // and only then moves currectChudian and shows the chosen node.
                            updateBill(false, false, zyxcgdcdCurrentAll, currectChudian, false);
                            currectChudian = index;
                            initBillList(zyxcgdcdListAll.get(index), true);
                        }
                    });
                }
                break;
            // Opens the close-order web page with request code 10. The process instance id is
            // taken from the first flow node. A result code of 1 from that page finishes this
            // activity.
            case R.id.checkwork_ll_close:
                String urles = Constants.html5Url + "resourceOrderClose";
                Uri.Builder uriBuild = Uri.parse(urles).buildUpon();
                uriBuild.appendQueryParameter("ID_", value.getData().getZyxcgd().getId_());
                uriBuild.appendQueryParameter("proInsId", value.getData().getZyxcgd().getSub_inspection_work_order_flow_node().get(0).getProcInstId());
                uriBuild.appendQueryParameter("userToken", MyApplication.get().userToken());
                uriBuild.appendQueryParameter("taskId", getIntent().getStringExtra("taskId"));
                uriBuild.appendQueryParameter("orderType", "inspection");
                Intent intent = new Intent(this, PaiGongDanDBWebLevel2Activity.class);
                intent.putExtra("webUrl", uriBuild.toString());
                startActivityForResult(intent, 10);
                break;
            // Opens the extend-deadline web page with request code 11. It has the same parameters
            // as close except taskId, and the same finish-on-result-1 rule.
            case R.id.ckeckwork_ll_exten:
                String url = Constants.html5Url + "resourceOrderDelay";
                Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                uriBuilder.appendQueryParameter("ID_", value.getData().getZyxcgd().getId_());
                uriBuilder.appendQueryParameter("proInsId", value.getData().getZyxcgd().getSub_inspection_work_order_flow_node().get(0).getProcInstId());
                uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());
                uriBuilder.appendQueryParameter("orderType", "inspection");
                Intent starter = new Intent(this, PaiGongDanDBWebLevel2Activity.class);
                starter.putExtra("webUrl", uriBuilder.toString());
                startActivityForResult(starter, 11);
                break;
            // In pending mode, back saves the current node as a draft and finishes as soon as the
            // save response arrives, whatever its state. A network failure reaches the empty
            // onFailure, so the screen stays open. Read-only orders just finish.
            case R.id.iv_back:
                if (isWait) {
                    updateBill(false, true, zyxcgdcdCurrentAll, currectChudian, true);
                } else {
                    finish();
                }
                break;
            // Saves the current node as a draft and shows the server's answer.
            case R.id.tv_save:
                updateBill(false, true, zyxcgdcdCurrentAll, currectChudian, false);
                break;
            // Submit is allowed only when checkSubmit rates the current node fully complete (3).
            // updateBill then saves with close=true, and when the server reports type "3" it
            // continues with submitCheck.
            case R.id.tv_submit:
                int flag = checkSubmit();
                if (flag != 3) {
                    ToastUtil.show("合格需上传图片，不合格需上传图片和填写问题描述，请检查内容后再提交");
                } else {
                    updateBill(true, false, zyxcgdcdCurrentAll, currectChudian, false);
                }
                break;

            default:
                break;

        }
    }

    /**
     * Posts the final approval request built by closeBill. The server's message is always shown,
     * and the activity finishes only when state is true. A body without "state" or "message" makes
     * getBoolean/getString throw; the exception is caught and printed.
     */
    public void submitForm(CheckBillRequest requestBean) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        //数据类型为json格式，
        RequestBody body = RequestBody.create(JSON, HttpUtilApp.toJson(requestBean));
        Request request = new Request.Builder()
                .url(Constants.UrlxcgdProcess)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(body)
                .build();
        Call call = HttpUtilApp.getClient().newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    boolean state = jsonObject.getBoolean("state");
                    String message = jsonObject.getString("message");
                    ToastUtil.show(message);
                    if (state) finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server whether the whole order, across all its nodes, can be closed. A blank
     * instance id sends nothing.
     */
    public void submitCheck(String proc_inst_id_) {
        if (proc_inst_id_ == null || proc_inst_id_.equals("")) return;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        //数据类型为json格式，
        RequestBody body = RequestBody.create(JSON, "");
        Request request = new Request.Builder()
                .url(Constants.UrlxcgdSubmitCheck + proc_inst_id_)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(body)
                .build();
        Call call = HttpUtilApp.getClient().newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optBoolean yields false when the field is missing, so a malformed answer
                    // does nothing.
                    boolean state = jsonObject.optBoolean("state");
                    if (state) {
                        JSONObject jsonObjectBean = new JSONObject(jsonObject.optString("value"));
                        String allType = jsonObjectBean.optString("allType");
                        String message = jsonObjectBean.optString("tipMessage");
                        // allType "2" means the order can be closed, and closeBill builds and
                        // sends the final submission. Any other value only shows the server's
                        // tipMessage, if there is one.
                        if ("2".equals(allType)) {
                            closeBill();
                        } else {
                            if (message != null && !message.equals("")) {
                                ToastUtil.show(message);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void askPollingCloseSuccess(PollingProcessResponseBean responseBean) {

    }

    @Override
    public void askPollingCloseFailed() {

    }

    /**
     * Builds the item adapter and its per-row editing logic, configures the list, hides actions
     * for closed or read-only orders, and starts the pending or done detail load.
     */
    private void initView() {


        standardAdapter = new CommonAdapter<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean>(this, R.layout.item_check_bill, standardList) {
            @Override
            protected void onBindData(BaseViewHolder holder, CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean bean, final int position) {
                final LinearLayout check_fj_ll = holder.getView(R.id.check_fj_ll);
                final View check_fj_view = holder.getView(R.id.check_fj_view);
                final LinearLayout check_fj_dec = holder.getView(R.id.check_fj_dec);
                final TextView bill_checkbox_ok = holder.getView(R.id.bill_checkbox_ok);
                final TextView bill_checkbox_normal = holder.getView(R.id.bill_checkbox_normal);
                final AppCompatEditText editString = holder.getView(R.id.bill_context);

                String result = bean.getResult();
                checkPicType(check_fj_ll, check_fj_view, check_fj_dec, bill_checkbox_ok, bill_checkbox_normal, result);

                // The pass button is ignored for read-only views and for items already dispatched
                // (pdType "1"). Otherwise it sets result "1" and clears any photos, so switching
                // between pass and fail always discards the photos picked for the other choice.
                bill_checkbox_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (titleType) return;
                        if (!isWait) return;
                        if (bean.getPdType() != null && bean.getPdType().equals("1"))
                            return;
                        checkPicType(check_fj_ll, check_fj_view, check_fj_dec, bill_checkbox_ok, bill_checkbox_normal, "1");
                        zyxcgdcdCurrentAll.getItemList().get(position).setResult("1");
                        if (zyxcgdcdCurrentAll.getItemList().get(position).getPicUrl() != null && !zyxcgdcdCurrentAll.getItemList().get(position).getPicUrl().equals("")) {
                            zyxcgdcdCurrentAll.getItemList().get(position).setPicUrl("");
                        } else {
                            zyxcgdcdCurrentAll.getItemList().get(position).setPicUrl("");
                        }
                        // Rebinding the row reapplies checkPicType and the photo adapter from the
                        // updated item.
                        notifyItemChanged(position);
                    }
                });
                // Mirror of the pass button: sets result "2", clears the photos and rebinds.
                // checkPicType then reveals the description and photo area.
                bill_checkbox_normal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (titleType) return;
                        if (!isWait) return;
                        if (bean.getPdType() != null && bean.getPdType().equals("1"))
                            return;
                        checkPicType(check_fj_ll, check_fj_view, check_fj_dec, bill_checkbox_ok, bill_checkbox_normal, "2");
                        zyxcgdcdCurrentAll.getItemList().get(position).setResult("2");
                        if (zyxcgdcdCurrentAll.getItemList().get(position).getPicUrl() != null && !zyxcgdcdCurrentAll.getItemList().get(position).getPicUrl().equals("")) {
                            zyxcgdcdCurrentAll.getItemList().get(position).setPicUrl("");
                        } else {
                            zyxcgdcdCurrentAll.getItemList().get(position).setPicUrl("");
                        }
                        notifyItemChanged(position);
                    }
                });
                final TextView pdtype = holder.getView(R.id.bill_zp);
                // Dispatched items show a "查看派单" link. Other items show the "派单" button, unless
                // the view is read-only or the order is closed ("4"), where it turns invisible.
                if (bean.getPdType() != null && bean.getPdType().equals("1")) {
                    pdtype.setText("查看派单");
                    pdtype.setTextColor(Color.parseColor("#4A5BEF"));
                    pdtype.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    pdtype.setVisibility(View.VISIBLE);
                } else {
                    if (titleType) {
                        pdtype.setVisibility(View.INVISIBLE);
                    } else {
                        if (order_state.equals("4")) {
                            pdtype.setVisibility(View.INVISIBLE);
                        } else {
                            pdtype.setTextColor(Color.parseColor("#4A5BEF"));
                            pdtype.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bill_pd, null), null, null, null);
                            pdtype.setVisibility(View.VISIBLE);
                            pdtype.setText("派单");
                        }
                    }
                }
                // A dispatched item opens its dispatch page through lockState even in read-only
                // mode. Creating a new dispatch through zhuandan needs pending mode and titleType
                // false.
                pdtype.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getPdType() != null && bean.getPdType().equals("1")) {
                            lockState(bean);
                            return;
                        }
                        if (!isWait) return;
                        if (titleType) return;

                        zhuandan(bean);
                    }
                });
                if (zyxcgdcdCurrentAll != null) {
                    // Every row shows the node's quality score scale as a percentage, not a
                    // per-item value.
                    holder.setText(R.id.bill_num, zyxcgdcdCurrentAll.getQualityScoreScale() + "%");
                }
                holder.setText(R.id.bill_item_title, bean.getCheckName() == null ? "" : " 【" + bean.getCheckName() + "】");
                // The position is stored in the tag because rebinding a recycled row adds another
                // TextWatcher. A watcher left from an earlier bind still holds the old position,
                // and the position == tag check keeps it from writing into the wrong item.
                editString.setTag(position);
                editString.setText(bean.getContent() != null ? bean.getContent() : "");
                // The description field becomes editable only in pending mode and after a result
                // "1" or "2" is picked. Dispatched items and the titleType view keep it disabled.
                boolean isEdit = true;
                if (zyxcgdcdCurrentAll.getItemList().get(position).getResult() != null && (zyxcgdcdCurrentAll.getItemList().get(position).getResult().equals("1") || zyxcgdcdCurrentAll.getItemList().get(position).getResult().equals("2"))) {
                    isEdit = false;
                }
                if (isWait && !isEdit) {//状态可编辑
                    if ((bean.getPdType() != null && bean.getPdType().equals("1")) || titleType) {
                        editString.setEnabled(false);
                        editString.setClickable(false);
                    } else {
                        editString.setEnabled(true);
                        editString.setClickable(true);
                        editString.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count,
                                                          int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before,
                                                      int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (s != null) {
                                    int tagPosition = (Integer) editString.getTag();
                                    // hasFocus keeps the setText done during bind from being
                                    // written back. The size check guards against a list that
                                    // shrank since the bind.
                                    if (editString.hasFocus() && position == tagPosition &&
                                            (zyxcgdcdCurrentAll.getItemList().size() - 1) >= position) {
                                        zyxcgdcdCurrentAll.getItemList().get(position)
                                                .setContent(s.toString().trim());
                                    }
                                }
                            }
                        });
                    }
                } else {//状态不可编辑
                    editString.setEnabled(false);
                    editString.setClickable(false);
                }
                // A fresh photo adapter per bind. Deleting is disabled for dispatched items, and
                // the flag is true only when a result other than "1" is set.
                final PublicListPhotoSelectAdapter photoSelectAdapter = new PublicListPhotoSelectAdapter(CheckBillDetailActivity.this, isWait, titleType);
                if (bean.getPdType() != null && bean.getPdType().equals("1")) {
                    photoSelectAdapter.setEnableDelate(false);
                } else {
                    photoSelectAdapter.setEnableDelate(true);
                }
                RecyclerView photoSelector = holder.getView(R.id.rv_photo_selector);
                photoSelectAdapter.setOrderType(-1);
                if (bean.getResult() != null && !bean.getResult().equals("1")) {
                    photoSelectAdapter.setFlag(true);
                } else {
                    photoSelectAdapter.setFlag(false);
                }
                photoSelector.setLayoutManager(new GridLayoutManager(CheckBillDetailActivity.this,
                        3));
                photoSelector.setAdapter(photoSelectAdapter);
                photoSelectAdapter.setAddListener(new PublicListPhotoSelectAdapter.AddPhotoClickListener() {
                    @Override
                    public void onAddClick(int selectedSize) {
                        if (!isWait) return;
                        if (bean.getPdType() != null && bean.getPdType().equals("1")) return;
                        if (titleType) return;
                        //判断选择图片的状态
                        if (bean.getResult() == null) {
                            ToastUtil.show("请选择合格类型");
                            return;
                        }
                        ArrayList<CheckBillPicBean> picBeanList = null;
                        // The stored photo string is parsed as a JSON list unless it is empty or
                        // starts with "{". In those cases no earlier photos are counted.
                        if (bean.getPicUrl() != null && bean.getPicUrl().length() > 0 && !bean.getPicUrl().startsWith("{")) {
                            Type listType = new TypeToken<List<CheckBillPicBean>>() {
                            }.getType();
                            picBeanList = HttpUtilApp.getGson().fromJson(bean.getPicUrl(), listType);
                        }
                        // A passed item uses the image picker with up to six photos in total. For
                        // example, with two stored photos the picker allows four more. A failed
                        // item goes to CheckBillSelectPictureActivity with the current list
                        // instead, request code 299, and it returns the edited list with result
                        // 300.
                        if (bean.getResult().equals("1")) {
                            int size = 6;
                            if (picBeanList != null) {
                                size = 6 - picBeanList.size();
                            }
                            Matisse.from(CheckBillDetailActivity.this)
                                    .choose(MimeType.ofImage())
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                                    .countable(true)
                                    .maxSelectable(size)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new Glide4Engine())
                                    .forResult(REQUEST_CODE_PICK);
                        } else {
                            Intent intent = new Intent(CheckBillDetailActivity.this, CheckBillSelectPictureActivity.class);
                            Bundle bundle = new Bundle();
                            if (picBeanList != null) {
                                bundle.putSerializable("list", picBeanList);
                            }
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 299);
                        }
                        // Records which row the picker serves. onActivityResult and setItemUrl
                        // read it when the result comes back later.
                        itemNum = position;
                    }

                    // Removes the photo at index id from the stored JSON list and writes the
                    // shortened list to the item in both lists. The row is not rebound here.
                    @Override
                    public void closeItem(int id) {
                        if (standardList.get(position).getPicUrl() == null || standardList.get(position).getPicUrl().length() <= 0) {
                            return;
                        }
                        Type listType = new TypeToken<List<CheckBillPicBean>>() {
                        }.getType();
                        List<CheckBillPicBean> picBeanList = HttpUtilApp.getGson().fromJson(standardList.get(position).getPicUrl(), listType);
                        picBeanList.remove(id);
                        zyxcgdcdCurrentAll.getItemList().get(position).setPicUrl(HttpUtilApp.toJson(picBeanList));
                        standardList.get(position).setPicUrl(HttpUtilApp.toJson(picBeanList));
                    }
                }, CheckBillDetailActivity.this);

                // Loads stored photos into the row. Each photo gets order -1 when the item's
                // pdStatus is "1" or the order is closed ("4"), and 1 otherwise.
                if (bean.getPicUrl() != null && bean.getPicUrl().length() > 0 && !bean.getPicUrl().startsWith("{")) {
                    Type listType = new TypeToken<List<CheckBillPicBean>>() {
                    }.getType();
                    ArrayList<CheckBillPicBean> picBeanList = HttpUtilApp.getGson().fromJson(bean.getPicUrl(), listType);
                    for (CheckBillPicBean checkBillPicBean : picBeanList) {
                        if (bean.getPdStatus() != null && bean.getPdStatus().equals("1")) {
                            checkBillPicBean.setOrder(-1);
                        } else {
                            if (order_state.equals("4")) {
                                checkBillPicBean.setOrder(-1);
                            } else {
                                checkBillPicBean.setOrder(1);
                            }
                        }
                    }
                    photoSelectAdapter.addPhotos(picBeanList);
                    photoSelectAdapter.notifyDataSetChanged();
                    if (picBeanList.size() > 0) {
                        ArrayList<BillUrlBean> urlList = new ArrayList<>();
                        for (CheckBillPicBean pic : picBeanList) {
                            urlList.add(new BillUrlBean(null, pic.getOrder(), pic.getPath()));
                        }
                    }

                }
            }
        };
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // stackFromEnd makes the rows fill from the bottom of the list.
        linearLayoutManager.setStackFromEnd(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(standardAdapter);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerview.setHasFixedSize(true);
        // Closed orders ("4") hide the action row and the save/submit bar.
        if (order_state.equals("4")) {
            recyclerview.setEnabled(false);
            recyclerview.setClickable(false);
            /*隐藏保存等按钮*/
            ckeckwork_ll.setVisibility(View.GONE);
            save_all.setVisibility(View.INVISIBLE);
        }
        // Pending orders load through the pending detail endpoint and can be edited unless
        // titleType is set. Finished orders hide all actions and load through the done endpoint.
        if (isWait) {
            getWaitDetailDetail(proInsId, null);
            if (titleType) {
                recyclerview.setEnabled(false);
                recyclerview.setClickable(false);/*隐藏保存等按钮*/
                ckeckwork_ll.setVisibility(View.GONE);
                save_all.setVisibility(View.INVISIBLE);
            }
        } else {
            recyclerview.setEnabled(false);
            recyclerview.setClickable(false);/*隐藏保存等按钮*/
            ckeckwork_ll.setVisibility(View.GONE);
            save_all.setVisibility(View.INVISIBLE);
            getDoneDetailDetail(proInsId, null);
        }
    }

    /**
     * Shows a row's selection: null leaves both boxes unchecked and hides the description and
     * photo area; "1" checks pass and hides that area; "2" checks fail and shows it. Any other
     * value changes nothing, so a recycled row keeps whatever the previous bind set.
     */
    private void checkPicType(LinearLayout check_fj_ll, View check_fj_view,
                              LinearLayout check_fj_dec, TextView bill_checkbox_ok,
                              TextView bill_checkbox_normal, String result) {
        if (result == null) {
            check_fj_ll.setVisibility(View.GONE);
            check_fj_view.setVisibility(View.GONE);
            check_fj_dec.setVisibility(View.GONE);
            bill_checkbox_ok.setCompoundDrawablesWithIntrinsicBounds(getResources()
                    .getDrawable(R.drawable.checkbox_normal, null), null, null, null);
            bill_checkbox_normal.setCompoundDrawablesWithIntrinsicBounds(getResources()
                    .getDrawable(R.drawable.checkbox_normal, null), null, null, null);
        } else if (result.equals("1")) {
            check_fj_view.setVisibility(View.GONE);
            check_fj_dec.setVisibility(View.GONE);
            check_fj_ll.setVisibility(View.GONE);
            bill_checkbox_ok.setCompoundDrawablesWithIntrinsicBounds(getResources()
                    .getDrawable(R.drawable.checkbox_pressed, null), null, null, null);
            bill_checkbox_normal.setCompoundDrawablesWithIntrinsicBounds(getResources()
                    .getDrawable(R.drawable.checkbox_normal, null), null, null, null);
        } else if (result.equals("2")) {
            check_fj_view.setVisibility(View.VISIBLE);
            check_fj_dec.setVisibility(View.VISIBLE);
            check_fj_ll.setVisibility(View.VISIBLE);
            bill_checkbox_ok.setCompoundDrawablesWithIntrinsicBounds(getResources()
                    .getDrawable(R.drawable.checkbox_normal, null), null, null, null);
            bill_checkbox_normal.setCompoundDrawablesWithIntrinsicBounds(getResources()
                    .getDrawable(R.drawable.checkbox_pressed, null), null, null, null);
        }
    }

    /**
     * Uploads the picked images one after another. Each success appends a photo to row itemNum,
     * rebinds it and calls itself with the next index, so three uris lead to uploads at 0, 1 and 2
     * and the call with 3 returns. The next step reads from the resultUris field rather than the
     * url parameter.
     */
    private void setItemUrl(List<Uri> url, final int size) {
        this.size = size;
        // Stops the chain once every uri has been handled. A size of 0 with an empty list returns
        // at once.
        if (size >= url.size()) {
            return;
        }
        // Stops when the activity is finishing or destroyed, so no upload starts for a screen that
        // is gone.
        if (Util.isDestroy(this)) return;
        UploadUtil.uploadImageBackAll("", this, url.get(this.size), new UploadUtil.UploadCallback() {
            @Override
            public void onSuccess(String imageUrl, Object tag) {
                if (Util.isDestroy(CheckBillDetailActivity.this)) return;
                JSONObject json;
                try {
                    json = new JSONObject(imageUrl);
                    List<CheckBillPicBean> oldList = new ArrayList<>();
                    // The item's current photos are read again before each append, so photos from
                    // earlier steps of the chain are kept.
                    if (standardList.get(itemNum).getPicUrl() != null && standardList.get(itemNum).getPicUrl().length() > 0) {
                        Type listType = new TypeToken<List<CheckBillPicBean>>() {
                        }.getType();
                        List<CheckBillPicBean> picBeanList = HttpUtilApp.getGson().fromJson(standardList.get(itemNum).getPicUrl(), listType);
                        oldList.addAll(picBeanList);
                    }
                    // The upload response must have success, fileId, filePath and fileName. A
                    // missing field throws JSONException, which ends the chain without a message.
                    CheckBillPicBean picBean =
                            new CheckBillPicBean(json.getBoolean("success"), json.getString("fileId"),
                                    json.getString("filePath"), json.getString("fileName"), 0,
                                    String.valueOf(0), 0);
                    oldList.add(picBean);
                    zyxcgdcdCurrentAll.getItemList().get(itemNum).setPicUrl(HttpUtilApp.toJson(oldList));
                    standardList.get(itemNum).setPicUrl(HttpUtilApp.toJson(oldList));
                    standardAdapter.notifyItemChanged(itemNum);
                    setItemUrl(resultUris, size + 1);
                } catch (JSONException e) {
                }
            }

            @Override
            public void onFailed() {

                ToastUtil.show("提交图片失败，请重试");
            }
        });
    }

    /**
     * Handles results from the image picker, the dispatch form (199), the photo selection screen
     * (299) and the close/extend web pages (10, 11).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored for every request code.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_PICK || RESULT_OK == resultCode) {
            if (data == null) return;
            resultUris = Matisse.obtainResult(data);
            if (resultUris != null && resultUris.size() > 0) {
                setItemUrl(resultUris, 0);
            }
        } else if (requestCode == 199 && resultCode == 201) {
            if (data == null) return;
            zyxcgdcdListAll.clear();
            zyxcgdcdListAllAgain.clear();
            getWaitDetailDetail(proInsId, null);
        } else if (requestCode == 299 && resultCode == 333) {

        } else if (requestCode == 299 && resultCode == 300) {
            if (data == null) return;
            ArrayList<CheckBillPicBean> listObj =
                    (ArrayList<CheckBillPicBean>) data.getSerializableExtra("list");
            if (listObj == null || listObj.size() == 0) {
                standardList.get(itemNum).setPicUrl("");
                zyxcgdcdCurrentAll.getItemList().get(itemNum).setPicUrl("");
            } else {
                zyxcgdcdCurrentAll.getItemList().get(itemNum).setPicUrl(HttpUtilApp.toJson(listObj));
                standardList.get(itemNum).setPicUrl(HttpUtilApp.toJson(listObj));
            }
            standardAdapter.notifyItemChanged(itemNum);
        } else if ((requestCode == 10 || requestCode == 11) && resultCode == 1) {
            finish();
        }
    }

    /**
     * Loads a pending order by task id. The taskNodeId parameter is not sent. Only a response
     * whose message is "获取成功" reaches getWaitDetailDetailSuccess; failures and other messages
     * change nothing.
     */
    public void getWaitDetailDetail(String taskId, String taskNodeId) {
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Activity.MODE_PRIVATE);
        String userToken = sp.getString("UserToken", "");
        sp.getString("DiKuaiID", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskId", taskId);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request request = new Request.Builder().url(Constants.Urlxcgddbxq).addHeader("Authorization", "Bearer " + userToken).post(body).build();
        Call call = HttpUtilApp.getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                CheckBillDetailBean xcgd_detailBean = HttpUtilApp.toModel(CheckBillDetailBean.class
                        , json);
                if (xcgd_detailBean == null) return;
                if (xcgd_detailBean != null && xcgd_detailBean.getMessage().equals("获取成功")) {
                    getWaitDetailDetailSuccess(xcgd_detailBean);
                }

            }
        });
    }

    /**
     * Requests storage read/write and camera permission through the app's RequestPermissions
     * singleton, using PermissionUtil.ResultCode1 as the request code.
     */
    private void checkPermissions() {
        IRequestPermissions requestPermissionListener = RequestPermissions.getInstance();
        RequestPermissionsResult.getInstance();
        int requestCode = PermissionUtil.ResultCode1;
        String[] requestPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        requestPermissionListener.requestPermissions(this, requestPermissions, requestCode);
    }


    /**
     * Merges the loaded nodes into zyxcgdcdListAll. A node whose check name is already there adds
     * its items to a copy of that entry, which takes the entry's place, instead of adding a new
     * entry; the loaded nodes keep only their own items. The entry keeps the lower of the
     * two numeric statuses. Example: statuses "3" and "2" merge to "2". Every item is stamped with
     * its node's process instance id so saves reach the right instance.
     */
    public void getWaitDetailDetailSuccess(CheckBillDetailBean bean) {
        value = bean.getValue();
        if (value == null) {
            return;
        }
        // The callback runs on an OkHttp thread, so merging and all view updates move to the UI
        // thread. A null list means onDestroy already ran.
        runOnUiThread(() -> {
            if (zyxcgdcdListAll == null) return;
            zyxcgdcdListAllAgain = value.getData().getZyxcgd().getSub_inspection_work_order_flow_node();
            if (value.getData() == null || value.getData().getZyxcgd() == null || value.getData().getZyxcgd().getSub_inspection_work_order_flow_node() == null || zyxcgdcdListAllAgain == null)
                return;
            for (CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean bean1 : zyxcgdcdListAllAgain) {
                // This flat list is not cleared here, so a reload after a dispatch appends the
                // same items again.
                zyxcgdcdListAllAgainEmpty.addAll(bean1.getItemList());
                String name = bean1.getCheckName();
                boolean isSave = false;
                for (int i = 0; i < zyxcgdcdListAll.size(); i++) {
                    if (name.equals(zyxcgdcdListAll.get(i).getCheckName())) {
                        isSave = true;
                        List<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean> nullInstId = bean1.getItemList();
                        for (CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean instidStr : nullInstId) {
                            // Each item is stamped with the process instance of the node it came
                            // from. updateBill sends this instId, so merged items from different
                            // nodes are saved to their own instance.
                            instidStr.setInstId(bean1.getProcInstId());
                            instidStr.setPdTaskId(instidStr.getPdTaskId());
                        }
                        // 合并到副本里，服务器数据中的同名触点只保留自己的检查项
                        CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean merged = HttpUtilApp.toModel(CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.class, HttpUtilApp.toJson(zyxcgdcdListAll.get(i)));
                        merged.setItemList(new ArrayList<>(zyxcgdcdListAll.get(i).getItemList()));
                        zyxcgdcdListAll.set(i, merged);
                        zyxcgdcdListAll.get(i).getItemList().addAll(nullInstId);
                        String mixStaatus = zyxcgdcdListAll.get(i).getStatus().trim();
                        if (UserUtils.isNumeric(mixStaatus) && UserUtils.isNumeric(bean1.getStatus()) && Integer.valueOf(mixStaatus) > Integer.valueOf(bean1.getStatus())) {
                            zyxcgdcdListAll.get(i).setStatus(bean1.getStatus());
                        }
                    }
                }
                if (isSave) continue;
                if (bean1.getItemList() != null && bean1.getItemList().size() > 0) {
                    for (CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean instidStr : bean1.getItemList()) {
                        instidStr.setInstId(bean1.getProcInstId());
                        instidStr.setPdTaskId(instidStr.getPdTaskId());
                    }
                }
                zyxcgdcdListAll.add(bean1);
            }
            // Clamps the shown index after the merge. For example, index 5 with three nodes
            // becomes 2, and a negative index becomes 0.
            if (currectChudian >= zyxcgdcdListAll.size()) {
                currectChudian = zyxcgdcdListAll.size() - 1;
            }
            if (currectChudian <= 0) {
                currectChudian = 0;
            }
            if (zyxcgdcdListAll.get(currectChudian) != null) {
                zyxcgdcdCurrentAll = zyxcgdcdListAll.get(currectChudian);
                initBillList(zyxcgdcdCurrentAll, false);
            }
            // Shows the node count after the slash, next to the 1-based current number set by
            // zyxcgdCurrentAllSet.
            check_bill_all_num.setText("/" + zyxcgdcdListAll.size());

            CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean ticket = value.getData().getZyxcgd();
            tvTicketNumber.setText(ticket.getF_plan_work_order_code());
            // Looks up the order's type twice, with type 0 and type 1. setData accepts either
            // answer when its type id qualifies, so the answer that arrives last wins.
            setInfo(ticket.getF_plan_work_order_code(), 0);
            setInfo(ticket.getF_plan_work_order_code(), 1);
            tvGroundChunk.setText(ticket.getF_massif_name());
            tvLine.setText(ticket.getF_line_name());
            tvCategory.setText(ticket.getF_type_name());
            tvWorkName.setText(ticket.getF_inspection_work_plan_name());
            tvWorkGuide.setText(ticket.getF_inspection_work_guidance_name());
            tvGrid.setText(ticket.getF_grid_name());

            // The order line (秩序) hides the whole action row; the environment line (环境) hides only
            // the close button.
            String lineName = ticket.getF_line_name();
            if (lineName.equalsIgnoreCase("秩序")) {
                ckeckwork_ll.setVisibility(View.GONE);
            } else if (lineName.equalsIgnoreCase("环境")) {
                checkwork_ll_close.setVisibility(View.GONE);
            }
            // floorNumber is always empty here, so the floor field is cleared while its label
            // switches between floor and property.
            String floorNumber = "";
            if (ticket.getF_config_type() != null && ticket.getF_config_type().equalsIgnoreCase("floor_type")) {
                _lcName.setText("楼层");
            } else {
                _lcName.setText("房产");
            }
            tvFloorNumber.setText(floorNumber);
            tvTicketCharger.setText(ticket.getF_principal_name());
            tvTicketCreateTime.setText(ticket.getF_creation_date());
            tvTicketFinishTime.setText(ticket.getF_completion_deadline());
            tvPerformDescription.setText(ticket.getF_processing_instructions());
            ticket.getF_files();
            // Work order state 2 shows as in progress, and every other state as closed.
            if (ticket.getF_plan_work_order_state() == 2) {
                tvTicketStaut.setText("处理中");
            } else {
                tvTicketStaut.setText("已关闭");
            }
            // The order line hides the work classification block. Other lines hide the building,
            // unit and floor rows unless the type is building_grid_inspection.
            if (ticket.getF_line_code().equals("order_classification")) {//隐藏工程分类
                llWorkClassification.setVisibility(View.GONE);
            } else {
                if (ticket.getF_type_id().equals("building_grid_inspection")) {

                } else {
                    tv_building_numberLY.setVisibility(View.GONE);
                    tv_unit_numberLY.setVisibility(View.GONE);
                    tv_floor_numberLY.setVisibility(View.GONE);

                }
            }
        });


    }

    /**
     * Rates a list of items: 3 means all done, 1 means none done, 2 means mixed. An item is done
     * when it has a result, photos (JSON longer than "[]") and text; a passed item ("1") without
     * those still counts as done. The first item decides between 3 and 1, and a later item of the
     * other kind sets 2 and stops. Examples: [done, done] gives 3, [empty, empty] gives 1, [done,
     * empty] gives 3 then 2. An empty list returns 2.
     */
    private int checkSubmit(List<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean> currentAll) {
        int flag = 2;//全部完成3，全部未完成1，部分完成2
        for (int i = 0; i < currentAll.size(); i++) {
            if (currentAll.get(i).getResult() != null && currentAll.get(i).getResult().length() >= 1 && currentAll.get(i).getPicUrl() != null && currentAll.get(i).getPicUrl().length() > 2 && currentAll.get(i).getContent() != null && currentAll.get(i).getContent().length() > 0) {
                if (flag == 1) {
                    flag = 2;
                    break;
                } else {
                    flag = 3;
                }
            } else if (currentAll.get(i).getResult() == null || currentAll.get(i).getResult().equals("") || currentAll.get(i).getPicUrl() == null || currentAll.get(i).getPicUrl().length() <= 2 || currentAll.get(i).getContent() == null || currentAll.get(i).getContent().length() <= 0) {
                if (currentAll.get(i).getResult() != null && currentAll.get(i).getResult().equals("1")) {
                    if (flag == 1) {
                        flag = 2;
                        break;
                    } else if (flag == 2) {
                        flag = 3;
                    }
                } else {
                    if (flag == 3) {
                        flag = 2;
                        break;
                    } else {
                        flag = 1;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Saves the items of one node. The server's value.type becomes the node's status ("1", "2" or
     * "3"), and with close=true a type "3" goes on to submitCheck. The index is captured at call
     * time, so a save started before switching nodes still stores the node at its own slot.
     */
    public void updateBill(boolean close, boolean showToust, CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean bean, int index, boolean isCloseAct) {
        // The list is shared between calls and cleared each time, so the JSON built below holds
        // only this node's items.
        updateBillBeanList.clear();
        if (value == null || bean == null) return;
        List<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean> currentAll = bean.getItemList();
        for (int i = 0; i < currentAll.size(); i++) {
            // Each item becomes one UpdateBillBean. A null content, or content equal to "1", is
            // sent as an empty string.
            UpdateBillBean billBean = new UpdateBillBean(bean.getItemList().get(i).getContent() != null && !"1".equals(bean.getItemList().get(i).getContent()) ? bean.getItemList().get(i).getContent() : "", bean.getItemList().get(i).getId(), bean.getItemList().get(i).getPicUrl(), bean.getItemList().get(i).getResult(), bean.getItemList().get(i).getInstId(), bean.getItemList().get(i).getCheckId());
            updateBillBeanList.add(billBean);
        }

        String prem = JSONArray.toJSON(updateBillBeanList).toString();
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Activity.MODE_PRIVATE);
        String userToken = sp.getString("UserToken", "");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        //数据类型为json格式，
        RequestBody body = RequestBody.create(JSON, prem);

        Request request = new Request.Builder().url(Constants.updataBill).addHeader("Authorization", "Bearer " + userToken).post(body).build();
        Call call = HttpUtilApp.getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(json);
                    boolean state = jsonObject.optBoolean("state");
                    // A back-button save finishes as soon as any parseable response arrives,
                    // before looking at state or type.
                    if (isCloseAct) {/*退出*/
                        finish();
                        return;
                    }
                    if (showToust) {
                        if (state) {
                            ToastUtil.show("保存草稿成功");
                        } else {
                            ToastUtil.show(jsonObject.optString("message"));
                        }
                    }
                    // The response must carry a value object with a type field. Without it the
                    // exception is caught and the node status stays as it was.
                    JSONObject jsonObjectBean = new JSONObject(jsonObject.getString("value"));
                    String type = jsonObjectBean.getString("type");
                    runOnUiThread(() -> {
                        if (zyxcgdcdListAll == null) return;
                        if ("1".equals(type)) {
                            bean.setStatus("1");
                        }
                        if ("2".equals(type)) {
                            bean.setStatus("2");
                        }
                        if ("3".equals(type)) {
                            bean.setStatus("3");
                            if (close) {
                                submitCheck(value.getData().getZyxcgd().getProc_inst_id_());
                            }
                        }
                        // The node is written back into the merged list only when the server
                        // reports success.
                        if (state) {
                            zyxcgdcdListAll.set(index, bean);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Returns the first item whose id equals the given id, or null when the list has none.
     */
    private CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean getBeanByid(List<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean> fullBean, String id) {
        for (CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean bean : fullBean) {
            if (bean.getId().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Rows for the node picker dialog, rebuilt on each picker click.
     */
    private List<ExamBean> examBeanList = new ArrayList<>();
    /**
     * Index of the next uri to upload; setItemUrl updates it on every step of its chain.
     */
    int size = 0;
    /**
     * Reused body list for updateBill.
     */
    private List<UpdateBillBean> updateBillBeanList = new ArrayList<>();

    /**
     * Builds and sends the final approval for the whole order. Raw items are swapped for the
     * edited merged items with the same id. For example, raw node "A" with item id "x" takes the
     * merged "A" entry's item "x" with its saved result and photos, and items missing from the
     * merged entry are kept as loaded. The work order is then stamped as completed now with state
     * 4.
     */
    private void closeBill() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        for (CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean bean : zyxcgdcdListAllAgain) {
            String name = bean.getCheckName();
            for (int i = 0; i < zyxcgdcdListAll.size(); i++) {
                if (zyxcgdcdListAll.get(i).getCheckName().equals(name)) {
                    List<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean> fullBean = zyxcgdcdListAll.get(i).getItemList();
                    List<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean> againBean = bean.getItemList();
                    for (int j = 0; j < againBean.size(); j++) {
                        againBean.set(j, getBeanByid(fullBean, againBean.get(j).getId()) == null ? againBean.get(j) : getBeanByid(fullBean, againBean.get(j).getId()));
                    }
                    bean.setItemList(againBean);
                }
            }
        }
        value.getData().getZyxcgd().setSub_inspection_work_order_flow_node(zyxcgdcdListAllAgain);
        // Copies each node's fields into the F_WK_* fields, which this submission payload uses.
        for (CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean data : value.getData().getZyxcgd().getSub_inspection_work_order_flow_node()) {
            data.setF_WK_QUALITY_CHECK_ID(data.getQualityCheckId());
            data.setF_WK_GIRD_TYPE(data.getGirdType());
            data.setF_WK_GIRD_TYPE_NAME(data.getGirdTypeName());
            data.setF_WK_CHECK_NAME(data.getCheckName());
            data.setF_WK_CHECK_TYPE_KEY(data.getCheckTypeKey());
            data.setF_WK_CHECK_TYPE_NAME(data.getCheckTypeName());
            data.setF_WK_QUALITY_JSON(data.getQualityJson());
            data.setF_WK_SCORE(data.getQualityScore());
            data.setF_WK_SCALE(data.getQualityScoreScale());
            data.setF_WK_ITEM_JSON(data.getItemJson());
            data.setF_WK_ID(data.getFwkId());
        }
        value.getData().getZyxcgd().setF_actual_completion_time(formatter.format(curDate));
        value.getData().getZyxcgd().setF_plan_work_order_state(4);
        // The whole order data is sent as Base64-encoded JSON inside the request, with the "agree"
        // action and the order id and process instance id.
        String base64 = EncodeUtil.encodeBase64(HttpUtilApp.toJson(value.getData()));
        String taskId = getIntent().getStringExtra("taskId");
        submitForm(new CheckBillRequest(taskId, "agree", base64, value.getData().getZyxcgd().getId_(), "1", value.getData().getZyxcgd().getProc_inst_id_()));
    }

    /**
     * Loads a finished order by process instance id. taskNodeId is sent as given, including null.
     * As with the pending load, only the "获取成功" message is handled.
     */
    public void getDoneDetailDetail(String proInsId, String taskNodeId) {
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Activity.MODE_PRIVATE);
        String userToken = sp.getString("UserToken", "");
        sp.getString("DiKuaiID", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskNodeId", taskNodeId);
        jsonObject.addProperty("proInsId", proInsId);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request request = new Request.Builder().url(Constants.UrlxcgdDoneDetail).addHeader("Authorization", "Bearer " + userToken).post(body).build();
        Call call = HttpUtilApp.getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                CheckBillDetailBean xcgd_detailBean = HttpUtilApp.toModel(CheckBillDetailBean.class
                        , json);
                if (xcgd_detailBean == null) return;
                if (xcgd_detailBean.getMessage() != null && xcgd_detailBean.getMessage().equals("获取成功")) {
                    getDoneDetailDetailSuccess(xcgd_detailBean);
                }
            }
        });
    }

    /**
     * Same rating as checkSubmit(List), applied to the item list of the node on screen. It must
     * not be called before a node is loaded.
     */
    private int checkSubmit() {
        int flag = 2;//全部完成3，全部未完成1，部分完成2
        List<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean> currentAll = zyxcgdcdCurrentAll.getItemList();
        for (int i = 0; i < currentAll.size(); i++) {
            if (currentAll.get(i).getResult() != null && currentAll.get(i).getResult().length() >= 1 && currentAll.get(i).getPicUrl() != null && currentAll.get(i).getPicUrl().length() > 2 && currentAll.get(i).getContent() != null && currentAll.get(i).getContent().length() > 0) {
                if (flag == 1) {
                    flag = 2;
                    break;
                } else {
                    flag = 3;
                }
            } else if (currentAll.get(i).getResult() == null || currentAll.get(i).getResult().equals("") || currentAll.get(i).getPicUrl() == null || currentAll.get(i).getPicUrl().length() <= 2 || currentAll.get(i).getContent() == null || currentAll.get(i).getContent().length() <= 0) {
                if (currentAll.get(i).getResult() != null && currentAll.get(i).getResult().equals("1")) {
                    if (flag == 1) {
                        flag = 2;
                        break;
                    } else if (flag == 2) {
                        flag = 3;
                    }
                } else {
                    if (flag == 3) {
                        flag = 2;
                        break;
                    } else {
                        flag = 1;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Like the pending handler, but it appends incoming items straight into the existing entry's
     * list, clears the flat item list first, and does not copy the task id. The merged status is
     * the lower of the entry's status and the rating of the incoming items. For example, an entry
     * "3" with incoming items rated 1 becomes "1".
     */
    public void getDoneDetailDetailSuccess(CheckBillDetailBean bean) {
        value = bean.getValue();
        runOnUiThread(() -> {
            if (zyxcgdcdListAll == null) return;
            if (value.getData() == null || value.getData().getZyxcgd() == null || value.getData().getZyxcgd().getSub_inspection_work_order_flow_node() == null)
                return;
            zyxcgdcdListAllAgainEmpty.clear();
            zyxcgdcdListAllAgain = value.getData().getZyxcgd().getSub_inspection_work_order_flow_node();
            if (zyxcgdcdListAllAgain == null) return;
            for (CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean bean1 : zyxcgdcdListAllAgain) {
                zyxcgdcdListAllAgainEmpty.addAll(bean1.getItemList());
                String name = bean1.getCheckName();
                boolean isSave = false;
                for (int i = 0; i < zyxcgdcdListAll.size(); i++) {
                    if (name.equals(zyxcgdcdListAll.get(i).getCheckName())) {
                        isSave = true;
                        List<CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean> nullInstId = bean1.getItemList();
                        for (CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean instidStr : nullInstId) {
                            // Items are stamped with their node's process instance id, as in the
                            // pending load.
                            instidStr.setInstId(bean1.getProcInstId());
                        }
                        zyxcgdcdListAll.get(i).getItemList().addAll(nullInstId);
                        int allTypes = checkSubmit(bean1.getItemList());
                        String mixStaatus = zyxcgdcdListAll.get(i).getStatus().trim();
                        if (UserUtils.isNumeric(mixStaatus)
                                && allTypes < Integer.valueOf(mixStaatus)) {
                            zyxcgdcdListAll.get(i).setStatus(String.valueOf(allTypes));
                        }
                    }
                }
                if (isSave) continue;
                zyxcgdcdListAll.add(bean1);
            }
            // Same bounds clamp as in the pending load.
            if (currectChudian >= zyxcgdcdListAll.size()) {
                currectChudian = zyxcgdcdListAll.size() - 1;
            }
            if (currectChudian <= 0) {
                currectChudian = 0;
            }
            if (zyxcgdcdListAll.get(currectChudian) != null) {
                zyxcgdcdCurrentAll = zyxcgdcdListAll.get(currectChudian);
                initBillList(zyxcgdcdCurrentAll, false);
            }
            check_bill_all_num.setText("/" + zyxcgdcdListAll.size());
            CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean ticket = value.getData().getZyxcgd();
            tvTicketNumber.setText(ticket.getF_plan_work_order_code());
            setInfo(ticket.getF_plan_work_order_code(), 0);
            setInfo(ticket.getF_plan_work_order_code(), 1);
            tvGroundChunk.setText(ticket.getF_massif_name());
            tvLine.setText(ticket.getF_line_name());
            tvCategory.setText(ticket.getF_type_name());
            tvWorkName.setText(ticket.getF_inspection_work_plan_name());
            tvWorkGuide.setText(ticket.getF_inspection_work_guidance_name());
            tvGrid.setText(ticket.getF_grid_name());

            String floorNumber = "";
            if (ticket.getF_config_type() != null && ticket.getF_config_type().equalsIgnoreCase("floor_type")) {
                _lcName.setText("楼层");
            } else {
                _lcName.setText("房产");
            }
            tvFloorNumber.setText(floorNumber);
            tvTicketCharger.setText(ticket.getF_principal_name());
            tvTicketCreateTime.setText(ticket.getF_creation_date());
            tvTicketFinishTime.setText(ticket.getF_completion_deadline());
            tvPerformDescription.setText(ticket.getF_processing_instructions());
            // The file list string is split, but the result is not kept.
            ticket.getF_files().replace("[", "").replace("]", "").replace(" ", "").split(",");
            if (ticket.getF_plan_work_order_state() == 2) {
                tvTicketStaut.setText("处理中");
            } else {
                tvTicketStaut.setText("已关闭");
            }
            if (ticket.getF_line_code().equals("order_classification")) {//隐藏工程分类
                llWorkClassification.setVisibility(View.GONE);
            } else {
                if (ticket.getF_type_id().equals("building_grid_inspection")) {

                } else {
                    tv_building_numberLY.setVisibility(View.GONE);
                    tv_unit_numberLY.setVisibility(View.GONE);
                    tv_floor_numberLY.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Shows the given node; the save flag has no effect.
     */
    private void initBillList(CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean value, boolean save) {
        zyxcgdCurrentAllSet(value);
    }

    /**
     * Makes the node current and refills the adapter's list from its items. The shown number is
     * 1-based, so index 0 displays "1".
     */
    private void zyxcgdCurrentAllSet(CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean value) {
        zyxcgdcdCurrentAll = value;
        check_bill_current_num.setText(String.valueOf(currectChudian + 1));
        check_bill_cd_name.setText(zyxcgdcdCurrentAll.getCheckName());
        standardList.clear();
        standardList.addAll(zyxcgdcdCurrentAll.getItemList());
        standardAdapter.notifyDataSetChanged();
    }


    /**
     * Opens the web page of a dispatched item. pdStatus "4" opens the history page keyed by the
     * item's pdId; any other status opens the apply page keyed by its pdTaskId and pdInstId. Blank
     * ids from the intent, and a blank type id, are filled from checkBillTypeAgain when setData
     * has stored one.
     */
    private void lockState(CheckBillDetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean.ItemListBean rowsBean) {
        String f_type_id = value.getData().getZyxcgd().getF_type_id();
        String whetherEnd = null;
        if (isWait) {
            whetherEnd = "1";
        } else {
            whetherEnd = "2";
        }
        Bundle bundle = new Bundle();
        String gd = null;
        String getPdTaskIdString = rowsBean.getPdTaskId();
        // yfhwhetherEnd defaults to "1" in pending mode and "2" otherwise, but both URLs carry
        // fPlanWorkOrderState1 as whetherEnd.
        if (yfhwhetherEnd == null || "".equals(yfhwhetherEnd)) {
            yfhwhetherEnd = whetherEnd;
        }
        if ((yfhtaskIdStr == null || "".equals(yfhtaskIdStr)) && checkBillTypeAgain != null) {
            yfhtaskIdStr = checkBillTypeAgain.getValue().getTaskId();
        }
        if ((yfhproInsId == null || "".equals(yfhproInsId)) && checkBillTypeAgain != null) {
            yfhproInsId = checkBillTypeAgain.getValue().getProcInstId();
        }
        if ((yfhxjProInsId == null || "".equals(yfhxjProInsId)) && checkBillTypeAgain != null) {
            yfhxjProInsId = checkBillTypeAgain.getValue().getProcInstId();
        }

        if ((f_type_id == null || "".equals(f_type_id)) && checkBillTypeAgain != null) {
            f_type_id = checkBillTypeAgain.getValue().getFTypeId();
        }

        if ("4".equals(rowsBean.getPdStatus())) {//查看历史派单
            getPdTaskIdString = rowsBean.getPdId();
            gd = Constants.html5Url + "HistoryPaiOrder?ID_=" + getPdTaskIdString + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&F_type_id=" + f_type_id + "&whetherEnd=" + fPlanWorkOrderState1 + "&taskIdStr=" + yfhtaskIdStr;
        } else {
            gd = Constants.html5Url + "ApplyOrder?taskId=" + getPdTaskIdString + "&userId=" + MyApplication.get().userId() + "&userToken=" + MyApplication.get().userToken() + "&F_type_id=" + f_type_id + "&proInsId=" + rowsBean.getPdInstId() + "&taskIdStr=" + yfhtaskIdStr + "&xjProInsId=" + yfhxjProInsId + "&lineName=" + value.getData().getZyxcgd().getF_line_name() + "&workOrderType=dispatch_work_order"
                    + "&lineCode=" + value.getData().getZyxcgd().getF_line_code() + "&whetherEnd=" + fPlanWorkOrderState1;
        }
        // Every dispatch link ends with visitType=1. The order code and the fixed key "zypgdlc"
        // travel in the bundle next to the URL.
        gd = gd + "&visitType=1";
        bundle.putString("webUrl", gd);
        bundle.putString("gd_code", value.getData().getZyxcgd().getF_plan_work_order_code());
        bundle.putString("gd_key", "zypgdlc");
        readyGo(PaiGongDanDBWebActivity.class, bundle);
    }

    /**
     * Fetches the order's type record by order code and type number. The parsed record goes to
     * setData only when its code is 200, and a network error shows a toast.
     */
    public void setInfo(String code, int type) {
        RequestData.getRequest(Constants.UrlxcgdGetTypeId + code + "&type=" + type, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("获取工单详情失败");
            }

            @Override
            public void onResponse(String response) {
                if (response == null || response.equals("")) return;
                CheckBillType checkBillTypeAgain = JSON.parseObject(response, CheckBillType.class);
                if (checkBillTypeAgain.getCode() == 200) {
                    setData(checkBillTypeAgain);
                }
            }
        });

    }

    /**
     * Stores the type record only for the public_check, bulid_check and service_check type ids.
     * Its state then maps 2 to 1 and anything else to 2; for example, state 4 gives 2. Other
     * records, and a null record, leave the earlier values unchanged.
     */
    public void setData(CheckBillType bill) {
        if (bill != null && bill.getValue() != null && ("public_check".equals(bill.getValue().getFTypeId())
                || "bulid_check".equals(bill.getValue().getFTypeId())
                || "service_check".equals(bill.getValue().getFTypeId()))) {
            checkBillTypeAgain = bill;
            fPlanWorkOrderState1 = bill.getValue().getFPlanWorkOrderState();
            if (fPlanWorkOrderState1 == 2) {
                fPlanWorkOrderState1 = 1;
            } else {
                fPlanWorkOrderState1 = 2;
            }
        }

    }
}
