/*
 * Shows one inspection work order so a staff member can carry it out, then submits the per-node
 * results, a description and photos to the work-order service. onCreate reads the task identifiers
 * from the Intent and starts the detail request; it also starts the approval-history request when
 * an approval code and key are both present. The detail response fills the views, builds the node
 * list, wires the submit button and triggers the rule request that sets how many photos are
 * required. Submitting runs the photo checks, the uploads, validation, an optional prompt about
 * creating a dispatch order, and then the process request. Shared fields such as dataBean, index,
 * mRequireImgNum and uploadedImages carry state between these asynchronous steps.
 */
package com.example.shimaostaff.checkworkorderperform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreateSendOrderActivity2;
import com.example.shimaostaff.bean.ApprovalDetailBean;
import com.example.shimaostaff.bean.WorkRuleForImgNumBean;
import com.example.shimaostaff.bean.XCGDPerformRequest;
import com.example.shimaostaff.bean.XCGD_DetailBean;
import com.example.shimaostaff.checkworkordersdetail.adapter.PhotoSelectAdapter;
import com.example.shimaostaff.checkworkordersdetail.adapter.WorkNodeAdapter;
import com.example.shimaostaff.checkworkordersdetail.model.WorkNodeModel;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.EncodeUtil;
import com.example.shimaostaff.tools.Glide4Engine;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UploadUtil;
import com.example.shimaostaff.view.AlertDialog;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.view.PaiGongDanDBWebLevel2Activity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class CheckWorkOrderPerformActivity extends AppCompatActivity {
    /**
     * Static reference to the most recently created instance, assigned in onCreate right after
     * view binding.
     */
    public static Activity activity;
    /**
     * Maps each selected photo Uri to the URL its upload returned. Every upload round clears it
     * first, its size decides when all uploads have finished, and its values become the files
     * field of the submitted order. It is a concurrent map so that callbacks from several uploads
     * can write to it together.
     */
    private final Map<Uri, String> uploadedImages = new ConcurrentHashMap<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_tousutype)
    ImageView ivTousutype;
    @BindView(R.id.tv_tstype)
    TextView tvTstype;
    @BindView(R.id.sp_type)
    TextView spType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_work_classification)
    LinearLayout llWorkClassification;
    @BindView(R.id.fl_gongdan_web_right)
    FrameLayout flGDWebRight;
    @BindView(R.id.actionsParent)
    LinearLayout m_actionsParent;
    /**
     * Status code from the Intent; onCreate maps "0" through "4" to a label and colour, and shows
     * any other value as the completed label.
     */
    private String order_state = "";
    /**
     * Business-line code from the Intent; onCreate turns it into the header text and icon, and an
     * unrecognised code leaves the header unchanged.
     */
    private String line_code = "";
    /**
     * Passed unchanged to WorkNodeModel when the node list is created.
     */
    private String state = "";
    private TextView tv_clys;
    private TextView tv_ticket_number;
    private TextView tv_ground_chunk;
    private TextView tv_line;
    private TextView tv_category;
    private TextView tv_work_name;
    private TextView tv_work_guide;
    private TextView tv_grid;
    private TextView tv_building_number;
    private TextView tv_unit_number;
    private TextView tv_floor_number;
    private TextView tv_ticket_charger;
    private TextView tv_ticket_create_time;
    private TextView tv_ticket_finish_time;

    private EditText tv_perform_description;

    /**
     * Detail payload from the server. When it is null the action, submit and reply buttons are
     * hidden; the close and extend handlers read the order id from it.
     */
    private XCGD_DetailBean.ValueBean value;
    /**
     * Process instance id from the Intent, sent as a query parameter to the close and extend web
     * pages.
     */
    private String proInsId;
    /**
     * When this equals "UserTask2" (case-insensitive), the screen switches to reply mode and the
     * node results become read-only.
     */
    private String taskNodeId;
    private TextView tv_ticket_staut;
    private PhotoSelectAdapter photoSelectAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Server time formatted as yyyy-MM-dd HH:mm:ss; it is set only by getServerTimeSuccess and,
     * once set, is used to compute the elapsed time of an order that is in progress.
     */
    private String nowTime;
    /**
     * Counts the nodes whose chosen result is "0". It is reset at each submitFormData call and set
     * back to 0 when the dispatch prompt is cancelled; after a successful submit, a value above
     * zero opens the dispatch-order creation screen.
     */
    private int index = 0;

    private WorkNodeModel workNodeModel;

    @BindView(R.id.checkwork_ll_close)
    LinearLayout m_checkwork_ll_close;

    @BindView(R.id.ckeckwork_ll_exten)
    LinearLayout m_ckeckwork_ll_exten;

    @BindView(R.id.normalParent)
    LinearLayout m_normalParent;

    @BindView(R.id.pifu_parent)
    LinearLayout m_pifu_parent;

    @BindView(R.id.tv_pifu)
    TextView m_tv_pifu;


    /**
     * Approval code and key from the Intent; the approval-history query runs only when both are
     * non-empty.
     */
    private String gd_code = "";
    private String gd_key = "";
    /**
     * Bearer token read from the SP_PEOPLE preferences in onCreate and read again in
     * queryApprovalDetailList, which appends it to the approval page URL.
     */
    private String userToken = "";

    private TextView _lcName;

    private LinearLayout tv_building_numberLY;
    private LinearLayout tv_unit_numberLY;
    private LinearLayout tv_floor_numberLY;


    /**
     * @param taskId         任务 ID
     * @param proInsId       流程实例 ID
     * @param taskNodeId     任务节点，UserTask2 时显示批复按钮
     * @param order_state    控制状态 UI
     * @param line_code      控制类型 UI
     */
    public static void start(Context context, String taskId, String proInsId, String taskNodeId, String order_state, String line_code, String state) {
        // Puts the six shared extras. Because gd_code and gd_key are left out, getStringExtra
        // returns null for them and onCreate skips the approval query.
        Intent starter = new Intent(context, CheckWorkOrderPerformActivity.class);
        starter.putExtra("taskId", taskId);
        starter.putExtra("proInsId", proInsId);
        starter.putExtra("taskNodeId", taskNodeId);
        starter.putExtra("order_state", order_state);
        starter.putExtra("line_code", line_code);
        starter.putExtra("state", state);
        context.startActivity(starter);
    }

    /**
     * Same extras as the shorter overload, plus gd_code and gd_key, which enable the
     * approval-history panel when both are non-empty.
     */
    public static void start(Context context, String taskId, String proInsId, String taskNodeId, String order_state, String line_code, String state, String gd_code, String gd_key) {
        Intent starter = new Intent(context, CheckWorkOrderPerformActivity.class);
        starter.putExtra("taskId", taskId);
        starter.putExtra("proInsId", proInsId);
        starter.putExtra("taskNodeId", taskNodeId);
        starter.putExtra("order_state", order_state);
        starter.putExtra("line_code", line_code);
        starter.putExtra("state", state);
        starter.putExtra("gd_code", gd_code);
        starter.putExtra("gd_key", gd_key);
        context.startActivity(starter);
    }

    /**
     * Binds views, reads the Intent, sets up the node and photo lists, chooses normal or reply
     * mode, starts the detail request, and sets the header and status label. The status label
     * comes from the Intent, so it is shown before the detail arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_work_order_perform);
        // From Lollipop on, the window draws behind transparent status and navigation bars, so the
        // layout extends under both bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Binding has to come before any use of the @BindView fields, such as m_normalParent and
        // m_tv_pifu further down.
        ButterKnife.bind(this);
        activity = this;

        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        userToken = sp.getString("UserToken", "");
        String DiKuaiID = sp.getString("DiKuaiID", "");

        tv_clys = findViewById(R.id.tv_clys);
        tv_ticket_number = findViewById(R.id.tv_ticket_number);
        tv_ground_chunk = findViewById(R.id.tv_ground_chunk);
        tv_line = findViewById(R.id.tv_line);
        tv_category = findViewById(R.id.tv_category);
        tv_work_name = findViewById(R.id.tv_work_name);
        tv_work_guide = findViewById(R.id.tv_work_guide);
        tv_grid = findViewById(R.id.tv_grid);
        tv_building_numberLY = findViewById(R.id.tv_building_number_ly);
        tv_unit_numberLY = findViewById(R.id.tv_unit_number_ly);
        tv_floor_numberLY = findViewById(R.id.tv_floor_number_ly);
        tv_building_number = findViewById(R.id.tv_building_number);
        tv_unit_number = findViewById(R.id.tv_unit_number);
        tv_floor_number = findViewById(R.id.tv_floor_number);
        _lcName = findViewById(R.id._lc_name);
        tv_ticket_charger = findViewById(R.id.tv_ticket_charger);
        tv_ticket_create_time = findViewById(R.id.tv_ticket_create_time);
        tv_ticket_finish_time = findViewById(R.id.tv_ticket_finish_time);
        tv_ticket_staut = findViewById(R.id.tv_ticket_staut);
        tv_perform_description = findViewById(R.id.tv_perform_description);

        //接收参数
        taskId = getIntent().getStringExtra("taskId");
        // The taskId read just above is kept in a field because the reply request and the close
        // page use it later; the other extras drive the UI choices below.
        proInsId = getIntent().getStringExtra("proInsId");
        taskNodeId = getIntent().getStringExtra("taskNodeId");
        order_state = getIntent().getStringExtra("order_state");
        line_code = getIntent().getStringExtra("line_code");
        state = getIntent().getStringExtra("state");
        gd_code= getIntent().getStringExtra("gd_code");
        gd_key= getIntent().getStringExtra("gd_key");

        if (!TextUtils.isEmpty(gd_code) && !TextUtils.isEmpty(gd_key)) {
            queryApprovalDetailList();
        }
        RecyclerView rvWorkNode = findViewById(R.id.rv_work_node);
        // Node results can be edited only when a node id is present and it is not the reply step;
        // a null taskNodeId also disables editing.
        boolean canEditWorkNode = taskNodeId != null && !taskNodeId.equalsIgnoreCase("UserTask2");
        // The node list starts empty; getWaitDetailDetailSuccess fills it through setupData once
        // the detail arrives.
        workNodeModel = new WorkNodeModel(rvWorkNode, true, canEditWorkNode, state, "1");
        photoSelectAdapter = new PhotoSelectAdapter(this);
        RecyclerView rvPhotos = findViewById(R.id.rv_photo_selector);
        rvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPhotos.setAdapter(photoSelectAdapter);
        // The picker caps the selection so the total stays at four, counting getItemCount() - 1 as
        // photos already chosen. With getItemCount() of 3, for example, maxSelectable is 4 - 2 =
        // 2. Results come back to onActivityResult under REQUEST_CODE_PICK.
        photoSelectAdapter.setAddListener(selectedSize ->
                Matisse.from(CheckWorkOrderPerformActivity.this)
                        .choose(MimeType.ofImage())
                        .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                        .capture(true)
                        .countable(true)
                        .maxSelectable(4 - (photoSelectAdapter.getItemCount() - 1))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(REQUEST_CODE_PICK), this);

        // Reply mode hides the normal processing section and leaves only the reply button. Every
        // other node id hides the reply section instead. This call needs taskNodeId to be
        // non-null.
        if (taskNodeId.equalsIgnoreCase("UserTask2")){
            m_normalParent.setVisibility(View.GONE);

            m_tv_pifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // loadingDialog is created further down in onCreate, but this runs only on a
                    // later click, by which time the dialog exists.
                    loadingDialog.show();
                    // A GET to the reply endpoint with the task id. A true "state" shows a success
                    // toast and closes the screen, false shows the task-failed toast, and a body
                    // that is not JSON or has no "state" field shows the reply-failed toast.
                    RequestData.getRequest(Consts.commonBaseUrl+"resource-workorder/res-order/patrol/reply/" + taskId, new ResponseCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String data) {
                            loadingDialog.dismiss();
                            try {
                                JSONObject jobj = new JSONObject(data);
                                if (jobj.getBoolean("state")){
                                    ToastUtil.show("批复成功");
                                    finish();
                                }else {
                                    ToastUtil.show("任务办理失败");
                                }
                            }catch (Exception e){
                                ToastUtil.show("批复失败");
                            }
                        }
                    });
                }
            });
        }else{
            m_pifu_parent.setVisibility(View.GONE);
        }

        // The dialog stays up until the detail request succeeds or fails; both paths dismiss it.
        loadingDialog = new LoadingDialog.Builder(this).create();
        loadingDialog.show();
        getWaitDetailDetail(taskId, userToken, DiKuaiID);

        // Converts the line code to an index from 0 to 3 so that the second switch can pick the
        // label and icon. Unknown codes stay at -1 and match no case.
        int line=-1;
        switch (line_code) {
            case "engineering_classification":
                line=0;
                break;
            case "environmental_classification":
                line=1;
                break;
            case "order_classification":
                line=2;
                break;
            case "customer_service_classification":
                line=3;
                break;
        }



        switch (line) {
            case 0:
                tvTstype.setText("工程");
                ivTousutype.setImageResource(R.mipmap.tx_gc);
                break;
            case 1:
                tvTstype.setText("环境");
                ivTousutype.setImageResource(R.mipmap.tx_hj);
                break;
            case 2:
                tvTstype.setText("秩序");
                ivTousutype.setImageResource(R.mipmap.tx_zx);
                break;
            case 3:
                tvTstype.setText("客服");
                ivTousutype.setImageResource(R.mipmap.tx_kf);
                break;
        }

        // Example: "2" and "3" both show the in-progress label, "4" the closed label, and anything
        // outside "0" to "4" the completed label.
        if (order_state.equals("0")) {
            spType.setText("新生成");
            spType.setTextColor(Color.parseColor("#397BF4"));
        } else if (order_state.equals("1")) {
            spType.setText("新建");
            spType.setTextColor(Color.parseColor("#9FA8B7"));
        } else if (order_state.equals("2") || order_state.equals("3")) {
            spType.setText("处理中");
            spType.setTextColor(Color.parseColor("#F7B500"));
        } else if (order_state.equals("4")) {
            spType.setTextColor(Color.parseColor("#9FA8B7"));
            spType.setText("已关闭");
        } else {
            spType.setTextColor(Color.parseColor("#476DF6"));
            spType.setText("已完成");
        }


    }



    /**
     * 查询审批详情
     */
    private void queryApprovalDetailList() {
        // POSTs the code and key as JSON to the approval-detail endpoint. The right-hand panel is
        // shown only when the reply carries a non-empty approval list.
        userToken = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("UserToken", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", gd_code);
        jsonObject.addProperty("key", gd_key);
        MediaType MedJSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MedJSON, jsonObject.toString());
        Request request = new Request.Builder()
                .url(Constants.queryApprovalDetailUrl)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(body)
                .build();
        // When the network call fails, the panel is hidden; visibility changes go through post()
        // so they run on the view's thread.
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                flGDWebRight.post(() -> flGDWebRight.setVisibility(View.GONE));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Gson gson = new Gson();
                // If Gson returns null, the method returns without touching the panel, so it keeps
                // whatever visibility the layout gave it.
                ApprovalDetailBean detailBean = gson.fromJson(json, ApprovalDetailBean.class);
                if (detailBean == null) {
                    return;
                }
                flGDWebRight.post(new Runnable() {
                    @Override
                    public void run() {
                        // The panel is shown only when "state" is true and the value list has at
                        // least one entry; any other result hides it.
                        if (detailBean.isState() && detailBean.getValue() != null) {
                            if (detailBean.getValue().size() > 0) {
                                flGDWebRight.setVisibility(View.VISIBLE);
                                String toJson = new Gson().toJson(detailBean.getValue());
                                // The approval list is serialised back to JSON and appended to the
                                // query string together with the token, user id and code. A click
                                // on the panel opens this URL in the web activity.
                                String url = Constants.approvalDetailWebUrl +
                                        "value=" + toJson +
                                        "&userToken=" + userToken +
                                        "&userId=" + MyApplication.get().userId() +
                                        "&code=" + gd_code;
                                flGDWebRight.setOnClickListener(v -> {
                                    PaiGongDanDBWebActivity.start(CheckWorkOrderPerformActivity.this, url);
                                });
                            }else {
                                flGDWebRight.setVisibility(View.GONE);
                            }
                        }else {
                            flGDWebRight.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * 表单提交前的数据处理
     */
    private void submitFormData(XCGD_DetailBean.ValueBean.DataBean dataBean) {
        // index is reset so that a repeated submit counts the nodes again instead of adding to the
        // previous count.
        index = 0;
        dataBean.getZyxcgd().setF_processing_instructions(tv_perform_description.getText().toString());
        // Copies each on-screen result onto the payload node whose F_WK_ID equals the view node's
        // number. Example: payload nodes A and B, where the view marks A as "0" and B as "1"; both
        // results are copied and index ends at 1.
        List<XCGD_DetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean> nodes = dataBean.getZyxcgd().getSub_inspection_work_order_flow_node();
        for (XCGD_DetailBean.ValueBean.DataBean.ZyxcgdBean.SubInspectionWorkOrderFlowNodeBean node :
                nodes) {
            for (WorkNodeAdapter.WorkNode viewNode :
                    workNodeModel.getData()) {
                if (node.getF_WK_ID().equals(viewNode.number)) {
                    node.setF_WK_RESULT(viewNode.result);
                    if (viewNode.result.equals("0")) {
                        index = index + 1;
                    }
                }
            }
        }
        // If any node has result "0", the user is asked whether to create a dispatch order. Both
        // buttons submit, but only Confirm keeps index above zero, which later opens the dispatch
        // screen.
        if (index > 0) {
            //弹窗提示：是否创建派工单
            new AlertDialog(CheckWorkOrderPerformActivity.this).builder()
                    .setTitle("提示")
                    .setMsg("是否创建派工单")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitForm();
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling sets index to zero, so showSubmitSuccess will only close
                            // the screen.
                            index = 0;
                            submitForm();
                        }
                    }).show();
        } else {
            submitForm();
        }
    }

    private void submitForm() {
        // The completion time comes from the device clock. The payload is then set to state 4 and
        // given the uploaded file URLs before being encoded.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        dataBean.getZyxcgd().setF_actual_completion_time(str);
        dataBean.getZyxcgd().setF_plan_work_order_state(4);
        // The list's toString produces a bracketed, comma-separated form such as "[url1, url2]",
        // or "[]" when no photos were uploaded. The order follows the map's iteration, not the
        // selection order.
        dataBean.getZyxcgd().setF_files(new ArrayList<>(uploadedImages.values()).toString());
        // The whole detail object is serialised to JSON and Base64-encoded, then sent as the data
        // field of the process request.
        String base64 = EncodeUtil.encodeBase64(HttpUtilApp.toJson(dataBean));
        String taskId = getIntent().getStringExtra("taskId");
        // The task id is read from the Intent again, and the request is sent with the action
        // "agree" and the order's id.
        submitForm(new XCGDPerformRequest(taskId, "agree", base64, dataBean.getZyxcgd().getId_()));
    }

    /**
     * Every node needs a non-empty result; the first node without one produces a toast naming its
     * number, such as "请选择工作节点 3 的处理结果". After that the description must not be empty.
     */
    private boolean validateFormData() {
        List<WorkNodeAdapter.WorkNode> data = this.workNodeModel.getData();
        for (WorkNodeAdapter.WorkNode model : data) {
            if (TextUtils.isEmpty(model.result)) {
                ToastUtil.show(String.format("请选择工作节点 %s 的处理结果", model.number));
                return false;
            }
        }
        // 填写处理说明
        if (tv_perform_description.length() == 0) {
            ToastUtil.show("请填写处理说明");
            // Moves the cursor to the description field so the user can fill it in straight away.
            tv_perform_description.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Minimum photo count from the work-order rule. It is 0 until the rule reply arrives, meaning
     * photos are optional; -1 after a failed or unusable reply, meaning at least one photo; a
     * positive N means at least N photos.
     */
    private int mRequireImgNum = 0 ;

    /**
     * @param callback 上传图片，回调结果
     */
    private void uploadImageWithCallback(Runnable callback) {
        // Entry point from the submit button. When no photos are needed and none are selected, it
        // validates and submits directly, and the callback is never run. Otherwise it checks the
        // photo count, validates, and uploads every selected photo before running the callback.
        List<Uri> allSelectedPhotos = photoSelectAdapter.getSelectedPhotos();
        if (mRequireImgNum == 0 && (allSelectedPhotos == null || allSelectedPhotos.size() == 0)){
            if (validateFormData()) {
                submitFormData(dataBean);
            }
        } else {
            // In the -1 case a single photo is enough. Example: with mRequireImgNum of 2 and one
            // photo selected, the minimum-count toast appears and nothing is uploaded.
            if (mRequireImgNum == -1){
                if (allSelectedPhotos == null || allSelectedPhotos.size() == 0){
                    ToastUtil.show("请添加处理图片");
                    return;
                }
            }else{
                if (allSelectedPhotos != null && allSelectedPhotos.size() < mRequireImgNum) {
                    ToastUtil.show("请最少上传"+mRequireImgNum+"张图片");
                    return;
                }
            }

            if (validateFormData()) {
                // The selected photos are copied into a new list so the upload loop works on its
                // own list rather than on the adapter's.
                List<Uri> todoUploadUris = new ArrayList<>();
                for (Uri allSelectedPhoto : allSelectedPhotos) {
                    todoUploadUris.add(allSelectedPhoto);
                }
                loadingDialog.show();
                uploadImageWithCallback(todoUploadUris, allSelectedPhotos.size(), callback);
            }
        }
    }

    /**
     * Starts one upload per Uri. There is no ordering between them: whichever success brings the
     * map's size up to allPhotosCount runs the completion callback, so it runs once per round.
     */
    private void uploadImageWithCallback(List<Uri> todoUpload, int allPhotosCount, Runnable allImagesUploaded) {
        uploadedImages.clear();
        for (Uri value : todoUpload) {
            UploadUtil.uploadImage(this, value, new UploadUtil.UploadCallback() {
                @Override
                public void onSuccess(String imageUrl, Object tag) {
                    uploadedImages.put(value, imageUrl);
                    // Example: with three photos, the first two successes raise the size to 1 and
                    // then 2, and the third success reaches 3 and runs the callback.
                    if (allPhotosCount == uploadedImages.size()) {
                        allImagesUploaded.run();
                    }
                }

                @Override
                public void onFailed() {
                    // A failed upload closes the loading dialog and asks the user to retry. URLs
                    // that were already stored stay in the map until the next round clears it.
                    loadingDialog.dismiss();
                    ToastUtil.show("提交图片失败，请重试");
                }
            });
        }
    }


    /**
     * Request code shared by the Matisse picker and onActivityResult; the close and extend pages
     * use the literal codes 10 and 11.
     */
    private static final int REQUEST_CODE_PICK = 1001;
    private static final String EXTRA_TASK_ID = "taskId";
    /**
     * Task id from the Intent, used by the reply URL and the close page. submitForm and
     * showSubmitSuccess read it from the Intent directly.
     */
    private String taskId;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK) {
            // A null Intent means the picker returned nothing, so there are no photos to add.
            if (data == null) return;
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() > 0) {
                photoSelectAdapter.addPhotos(uris);
            }
        } else if (requestCode == 10 || requestCode == 11) {
            if (resultCode == 1) {
                finish();
            }
        }

    }

    /**
     * 查询工单详情
     */
    public void getWaitDetailDetail(String taskId, String userToken, String F_DIVIDE_ID) {
        // POSTs the task id as JSON to the detail endpoint. fastjson parses the reply and hands it
        // to getWaitDetailDetailSuccess; a network failure goes to getWaitDetailDetailFailed,
        // which closes the screen.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskId", taskId);
        MediaType MedJSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MedJSON, jsonObject.toString());
        Request request = new Request.Builder()
                .url(Constants.Urlxcgddbxq)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(body)
                .build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CheckWorkOrderPerformActivity.this.getWaitDetailDetailFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                XCGD_DetailBean xcgd_detailBean = JSON.parseObject(json, XCGD_DetailBean.class);
                CheckWorkOrderPerformActivity.this.getWaitDetailDetailSuccess(xcgd_detailBean);
            }
        });
    }

    private XCGD_DetailBean.ValueBean.DataBean dataBean;

    /**
     * Dismisses the loading dialog and then does all view work inside runOnUiThread. A null bean
     * returns straight away. A null value hides the action, submit and reply buttons. Null data
     * leaves the screen unfilled and the submit button unwired.
     */
    public void getWaitDetailDetailSuccess(XCGD_DetailBean xcgd_detailBean) {
        loadingDialog.dismiss();
        if (xcgd_detailBean == null) {
            return;
        }
        value = xcgd_detailBean.getValue();
        runOnUiThread(() -> {
            if (value == null) {
                m_actionsParent.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                m_tv_pifu.setVisibility(View.GONE);
                return;
            }

            if (value.getData() == null) return;
            dataBean = value.getData();
            // The rule request starts here because it needs the line code from dataBean. Until it
            // answers, mRequireImgNum stays 0.
            getWorkOrderRule();
            // This first text shows the processing time as the server reported it; the state
            // branch below may replace it with a computed duration.
            tv_clys.setText("处理用时：" + dataBean.getZyxcgd().getF_processing_time());
            tv_ticket_number.setText(dataBean.getZyxcgd().getF_plan_work_order_code());
            tv_ground_chunk.setText(dataBean.getZyxcgd().getF_massif_name());
            tv_line.setText(dataBean.getZyxcgd().getF_line_name());
            tv_category.setText(dataBean.getZyxcgd().getF_type_name());
            tv_work_name.setText(dataBean.getZyxcgd().getF_inspection_work_plan_name());
            tv_work_guide.setText(dataBean.getZyxcgd().getF_inspection_work_guidance_name());
            tv_grid.setText(dataBean.getZyxcgd().getF_grid_name());
            tv_building_number.setText(dataBean.getZyxcgd().getF_building_name());
            tv_unit_number.setText(dataBean.getZyxcgd().getF_unit_name());
            String loucengValue ;
            // With no house code, the label switches to the floor label and shows the floor
            // number. Otherwise it switches to the property label and shows the house code.
            if (dataBean.getZyxcgd().getF_house_code().equals("")){
                _lcName.setText("楼层");
                loucengValue = dataBean.getZyxcgd().getF_floor() + "";
            } else {
                _lcName.setText("房产");
                loucengValue = dataBean.getZyxcgd().getF_house_code();
            }
            tv_floor_number.setText(loucengValue);
            tv_ticket_charger.setText(dataBean.getZyxcgd().getF_principal_name());
            tv_ticket_create_time.setText(dataBean.getZyxcgd().getF_creation_date());
            tv_ticket_finish_time.setText(dataBean.getZyxcgd().getF_completion_deadline());

            // State 2 counts as in progress, and its elapsed time is recomputed only when the
            // server time is already known. Every other state is shown as closed, with the time
            // measured from creation to actual completion.
            if (dataBean.getZyxcgd().getF_plan_work_order_state() == 2) {
                tv_ticket_staut.setText("处理中");
                if (nowTime != null) {
                    String end = TimeUtil.getTimeExpend(dataBean.getZyxcgd().getF_creation_date(), nowTime);
                    tv_clys.setText("处理用时: " + end);
                }
            } else {
                tv_ticket_staut.setText("已关闭");
                String end = TimeUtil.getTimeExpend(dataBean.getZyxcgd().getF_creation_date(), dataBean.getZyxcgd().getF_actual_completion_time());
                tv_clys.setText("处理用时: " + end);
            }

            // Orders on the order_classification line hide the whole classification block. On
            // other lines, the building, unit and floor rows stay visible only for
            // building_grid_inspection orders.
            if (dataBean.getZyxcgd().getF_line_code().equals("order_classification")) {
                llWorkClassification.setVisibility(View.GONE);
            } else {
                if (!dataBean.getZyxcgd().getF_type_id().equals("building_grid_inspection")) {
                    tv_building_numberLY.setVisibility(View.GONE);
                    tv_unit_numberLY.setVisibility(View.GONE);
                    tv_floor_numberLY.setVisibility(View.GONE);
                }
            }


            // Turns each payload flow node into a view node of id, content, node name and current
            // result. blockingGet returns at once because the source is an in-memory list.
            List<WorkNodeAdapter.WorkNode> nodes = Observable.fromIterable(dataBean.getZyxcgd().getSub_inspection_work_order_flow_node())
                    .map(s -> new WorkNodeAdapter.WorkNode(s.getF_WK_ID(), s.getF_WK_CONTENT(), s.getF_WK_NODE(), s.getF_WK_RESULT())).toList().blockingGet();
            workNodeModel.setupData(nodes);

            // After the uploads, the callback validates again before submitFormData, which merges
            // the results and may ask about a dispatch order.
            findViewById(R.id.tv_submit).setOnClickListener(view -> {
                uploadImageWithCallback(() -> {
                    uploadedImages.values();
                    if (validateFormData()) {
                        submitFormData(dataBean);
                    }
                });
            });

            // On the line named "秩序" the action row is hidden. On the line named "环境" only the
            // close button is hidden, so the extend button stays.
            String lineName = dataBean.getZyxcgd().getF_line_name();
            if (lineName.equalsIgnoreCase("秩序")) {
                m_actionsParent.setVisibility(View.GONE);
            }else if(lineName.equalsIgnoreCase("环境")){
                m_checkwork_ll_close.setVisibility(View.GONE);
            }
        });
    }

    /**
     * If the detail cannot be loaded, the screen tells the user and closes, since nothing can be
     * done without the payload.
     */
    public void getWaitDetailDetailFailed() {
        try {
            loadingDialog.dismiss();
            ToastUtil.show("获取详情失败");
            finish();
        } catch (Exception e) {

        }
    }


    /**
     * Reads the token from the application's preferences, then POSTs the request bean as JSON to
     * the process endpoint. The raw reply body goes to showSubmitSuccess, and a network failure
     * goes to showSubmitFailed.
     */
    public void submitForm(XCGDPerformRequest requestBean) {
        SharedPreferences sp = MyApplication.get().getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        String userToken = sp.getString("UserToken", "");
        String DiKuaiID = sp.getString("DiKuaiID", "");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, HttpUtilApp.toJson(requestBean));
        Request request = new Request.Builder()
                .url(Constants.UrlxcgdProcess)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(body)
                .build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CheckWorkOrderPerformActivity.this.showSubmitFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                CheckWorkOrderPerformActivity.this.showSubmitSuccess(json);
            }
        });
    }

    /**
     * An empty body counts as a failure. If "state" is true, a success toast is shown, and then
     * either the dispatch-order screen opens (when index is above zero) or this screen closes. If
     * "state" is false, the server's message is shown. A parse error is caught and nothing is
     * shown.
     */
    public void showSubmitSuccess(String json) {
        loadingDialog.dismiss();
        if (json.equals("")) {
            ToastUtil.show("提交失败");
            return;
        }

        try {
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(json);
            if (jsonObject.getBoolean("state")) {
                ToastUtil.show("提交成功");

                if (index > 0) {
                    // Hands the order's plot, line, project and code to the dispatch creation
                    // screen, marking the origin type "2" and filling the resource fields with
                    // empty strings.
                    Intent intent = new Intent(CheckWorkOrderPerformActivity.this, CreateSendOrderActivity2.class);
                    intent.putExtra("taskId", dataBean.getZyxcgd().getId_());
                    intent.putExtra("proInsId", dataBean.getZyxcgd().getProc_inst_id_());
                    intent.putExtra("taskId", getIntent().getStringExtra("taskId"));
                    intent.putExtra("F_ORIGINAL_TYPE", "2");
                    intent.putExtra("F_DIVIDE_ID", dataBean.getZyxcgd().getF_massif_id());
                    intent.putExtra("F_DIVIDE_NAME", dataBean.getZyxcgd().getF_massif_name());
                    intent.putExtra("F_TX_ID", dataBean.getZyxcgd().getF_line_id());
                    intent.putExtra("F_TX_CODE", dataBean.getZyxcgd().getF_line_code());
                    intent.putExtra("F_TX_NAME", dataBean.getZyxcgd().getF_line_name());
                    intent.putExtra("F_PROJECT_ID", dataBean.getZyxcgd().getF_project_id());
                    intent.putExtra("F_PROJECT_NAME", dataBean.getZyxcgd().getF_project_name());
                    intent.putExtra("F_ORIGINAL_CODE", dataBean.getZyxcgd().getF_plan_work_order_code());
                    intent.putExtra("Sub_jhgdzyb", "");
                    intent.putExtra("Sub_jhgdzyb_id", "");
                    intent.putExtra("F_RES_ID", "");
                    intent.putExtra("F_RES_NAME", "");
                    intent.putExtra("changeDivide", "false");
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            } else {
                if (!jsonObject.getBoolean("state")) {
                    ToastUtil.show(jsonObject.getString("message"));
                } else {
                    ToastUtil.show("提交失败");
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called when the process request fails at the network level: it dismisses the loading dialog
     * and shows a generic failure toast.
     */
    public void showSubmitFailed() {
        loadingDialog.dismiss();
        ToastUtil.show("提交失败");
    }

    //獲取工單服務器時間
    public void getServerTime() {
        // GETs the server time. A true "state" passes the "value" field, read as a long, to
        // getServerTimeSuccess; a false state, a missing field or a network error goes to
        // getServerTimeFailed.
        SharedPreferences sp = MyApplication.get().getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        String userToken = sp.getString("UserToken", "");
        String DiKuaiID = sp.getString("DiKuaiID", "");
        Request request = new Request.Builder()
                .url(Constants.UrlxcgdServerTime)
                .addHeader("Authorization", "Bearer " + userToken)
                .get().build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CheckWorkOrderPerformActivity.this.getServerTimeFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(json);
                try{
                    if(jsonObject.getBoolean("state")){
                        CheckWorkOrderPerformActivity.this.getServerTimeSuccess(jsonObject.getLong("value"));
                    }else{
                        CheckWorkOrderPerformActivity.this.getServerTimeFailed();
                    }
                }catch (Exception e){
                    CheckWorkOrderPerformActivity.this.getServerTimeFailed();
                }
            }
        });
    }

    /**
     * Treats serverTime as epoch milliseconds, formats it, and stores it in nowTime. If the loaded
     * order is in state 2, the elapsed-time text is recomputed from the creation date up to that
     * time.
     */
    public void getServerTimeSuccess(long serverTime){
        loadingDialog.dismiss();
        Date date = new Date(serverTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        nowTime = format.format(date);
        if (dataBean != null && dataBean.getZyxcgd().getF_plan_work_order_state() == 2) {
            tv_ticket_staut.setText("处理中");
            String end = TimeUtil.getTimeExpend(dataBean.getZyxcgd().getF_creation_date(), nowTime);
            tv_clys.setText("处理用时: " + end);
        }
    }

    /**
     * Only dismisses the dialog, so nowTime stays null and the elapsed time keeps the
     * server-reported value.
     */
    public void getServerTimeFailed(){
        loadingDialog.dismiss();
    }

    /**
     * The close and extend handlers read the order id from value. These buttons live in the action
     * row, which is hidden when the detail came back without a value.
     */
    @OnClick({R.id.iv_back, R.id.checkwork_ll_close, R.id.ckeckwork_ll_exten})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.checkwork_ll_close: {
                // Opens the close page with the order id, process instance id, token, task id and
                // order type. Request code 10 lets onActivityResult close this screen when that
                // page returns 1.
                String urlResourceOrderClose = Constants.html5Url + "resourceOrderClose";
                String urlAllPram = Uri.parse(urlResourceOrderClose).buildUpon()
                        .appendQueryParameter("ID_", value.getData().getZyxcgd().getId_())
                        .appendQueryParameter("proInsId", proInsId)
                        .appendQueryParameter("userToken", MyApplication.get().userToken())
                        .appendQueryParameter("taskId", taskId)
                        .appendQueryParameter("orderType", "inspection")
                        .toString();
                Intent intent = new Intent(CheckWorkOrderPerformActivity.this, PaiGongDanDBWebLevel2Activity.class);
                intent.putExtra("webUrl", urlAllPram);
                startActivityForResult(intent, 10);
                break;
            }
            case R.id.ckeckwork_ll_exten: {
                // Opens the extend page with the same parameters except the task id, under request
                // code 11.
                String urlResourceOrderDelay = Constants.html5Url + "resourceOrderDelay";
                String urlAllPram = Uri.parse(urlResourceOrderDelay).buildUpon()
                        .appendQueryParameter("ID_", value.getData().getZyxcgd().getId_())
                        .appendQueryParameter("proInsId", proInsId)
                        .appendQueryParameter("userToken", MyApplication.get().userToken())
                        .appendQueryParameter("orderType", "inspection")
                        .toString();
                Intent intent = new Intent(CheckWorkOrderPerformActivity.this, PaiGongDanDBWebLevel2Activity.class);
                intent.putExtra("webUrl", urlAllPram);
                startActivityForResult(intent, 11);
                break;
            }
        }
    }


    /**
     * Needs a loaded order with a line code, and otherwise returns without changing
     * mRequireImgNum. It POSTs the line and the inspection order type as a form and stores the
     * minimum image count from the reply.
     */
    public void getWorkOrderRule() {
        if (dataBean == null) return;
        if (dataBean.getZyxcgd() == null) return;
        if (dataBean.getZyxcgd().getF_line_code() == null) return;
        FormBody formBody = new FormBody.Builder()
                .add("line", dataBean.getZyxcgd().getF_line_code())
                .add("workOrderType", "inspection_work_order")
                .build();
        Request request = new Request.Builder()
                .url(Consts.commonBaseUrl + "/resource-workorder/api/WorkOrderRule/v1/workOrderRule/getWorkOrderRule")
                .addHeader("Authorization", "Bearer " + userToken)
                .post(formBody)
                .build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure sets -1, which means at least one photo is still required.
                mRequireImgNum = -1;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try{
                    // Only a reply whose "state" is true and whose value is non-null sets the
                    // count from minimumImg. Any other reply, or a JSON error, sets -1.
                    WorkRuleForImgNumBean bean = JSON.parseObject(json, WorkRuleForImgNumBean.class);
                    if (bean != null && bean.isState() && bean.getValue() != null){
                        mRequireImgNum = bean.getValue().getMinimumImg();
                    }else{
                        mRequireImgNum = -1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mRequireImgNum = -1;
                }

            }
        });
    }
}
