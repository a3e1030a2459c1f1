/*
 * Shows one inspection work order in read-only form and, when asked, an approval shortcut. The two
 * static start methods pack the extras that onCreate reads. onCreate then sets the status badge
 * and category icon, and starts up to two async OkHttp POSTs: the approval query and either the
 * pending ("wait") or finished ("done") detail request. Each response is parsed on an OkHttp
 * thread and handed to the UI thread through runOnUiThread, View.post or the Handler. There it
 * fills the text views, two photo strips, the extension-application panel and the flow-node list.
 * Views and adapters are set up in initView, which must run before any response arrives.
 */
package com.example.shimaostaff.checkworkordersdetail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.PhotoShowActivity;
import com.example.shimaostaff.bean.ApprovalDetailBean;
import com.example.shimaostaff.bean.XCGD_DetailBean;
import com.example.shimaostaff.checkworkordersdetail.adapter.WorkNodeAdapter;
import com.example.shimaostaff.checkworkordersdetail.model.WorkNodeModel;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.io.IOException;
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

/**
 * Handles taps from two horizontal photo strips: PhotoAdapter for the work order's own files and
 * SPPhotoAdapter for the extension application's files. Each strip opens PhotoShowActivity on its
 * own list.
 */
public class CheckWorkOrdersDetailActivity extends AppCompatActivity implements PhotoAdapter.OnRecycleItemListener, SPPhotoAdapter.SQOnRecycleItemListener {

    /**
     * The Handler's message code for an elapsed-time update built off the UI thread in
     * getServerTimeSuccess.
     */
    private static final int COMPLETED = 0;
    /**
     * Extra key for the id sent to the detail requests; the value is the wait path's taskId or the
     * done path's proInsId.
     */
    private static final String EXTRA_PRO_INS_ID = "taskId";
    /**
     * Extra key picking the pending endpoint (true) or the finished endpoint (false).
     */
    private static final String EXTRA_IS_WAIT = "isWait";
    private ImageView ivBack;
    private TextView tvTicketNumber;
    private TextView tvGroundChunk;
    private TextView tvLine;
    private TextView tvCategory;
    private TextView tvWorkName;
    private TextView tvWorkGuide;
    private TextView tvGrid;
    private TextView tvBuildingNumber;
    private TextView tvUnitNumber;
    private TextView tvFloorNumber;
    private TextView tvTicketCharger;
    private TextView tvTicketCreateTime;
    private TextView tvTicketFinishTime;
    private TextView tvTicketStaut;
    private TextView tvIsTimeout;
    private TextView tvActualFinishTime;
    private TextView tvPerformDescription;
    private TextView tvViewPhotos;
    private RecyclerView rvWorkNode;
    private PhotoAdapter photoAdapter;
    /**
     * Backing list owned by photoAdapter. It is cleared and refilled in place so the adapter keeps
     * the same reference, and it is also the list that OnRecycleItemClick passes to the viewer.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private TextView _lcName;
    @BindView(R.id.detail_rc_pic)
    RecyclerView detailRcPic;

    private TextView tvClys, tvHistory;
    /**
     * Set only by the pending-detail path. getServerTimeSuccess reads it to recompute elapsed
     * time, so it stays null after the finished-detail path.
     */
    private XCGD_DetailBean.ValueBean.DataBean.ZyxcgdBean ticket;
    /**
     * Server time formatted as "yyyy-MM-dd HH:mm:ss". It stays null until getServerTimeSuccess
     * runs; until then the processing branches skip the elapsed-time line.
     */
    private String nowTime;
    private boolean isWait;
    @BindView(R.id.fl_gongdan_web_right)
    FrameLayout flGDWebRight;
    @BindView(R.id.sq_tv_is_timeout)
    TextView sqTvIsTimeout;
    @BindView(R.id.sq_tv_actual_finish_time)
    TextView sqTvActualFinishTime;
    @BindView(R.id.sq_tv_perform_description)
    TextView sqTvPerformDescription;
    @BindView(R.id.sq_tv_view_photos)
    TextView sqTvViewPhotos;
    @BindView(R.id.sq_detail_rc_pic)
    RecyclerView sqDetailRcPic;
    private SPPhotoAdapter spphotoAdapter;
    /**
     * Backing list for spphotoAdapter, refilled in place by getSQData and passed to the viewer by
     * SQOnRecycleItemClick.
     */
    private ArrayList<String> spselectedPhotos = new ArrayList<>();
    @BindView(R.id.sq_tpll)
    LinearLayout sqTpll;

    @BindView(R.id.sq_ll_view)
    LinearLayout sqLlView;

    private LinearLayout tv_building_numberLY;
    private LinearLayout tv_floor_numberLY;
    private LinearLayout tv_unit_numberLY;
    @BindView(R.id.iv_tousutype)
    ImageView ivTousutype;
    @BindView(R.id.sp_type)
    TextView spType;
    @BindView(R.id.tv_tstype)
    TextView tvTstype;
    @BindView(R.id.ll_work_classification)
    LinearLayout llWorkClassification;
    @BindView(R.id.rv_work_result)
    TextView rvWorkResult;
    @BindView(R.id.worl_orders_detail_ll_result)
    LinearLayout worlOrdersDetailLlResult;
    /**
     * Extra passed on unchanged to WorkNodeModel for the flow-node list.
     */
    private String state = "";
    /**
     * Status code from the extra, mapped to the badge text and color at the end of onCreate.
     */
    private String order_state = "";

    /**
     * gd_code and gd_key are both required for the approval query. gd_code is also sent again in
     * the approval web URL.
     */
    private String gd_code = "";
    private String gd_key = "";
    /**
     * Token cached by queryApprovalDetailList so the posted click handler can put it into the web
     * URL.
     */
    private String userToken = "";

    /**
     * Overload without approval keys. gd_code and gd_key then read as null, so onCreate skips the
     * approval query and flGDWebRight keeps its layout visibility.
     */
    public static void start(Context context, String proInsId, String order_state, String line_code, boolean isWait, String state) {
        Intent starter = new Intent(context, CheckWorkOrdersDetailActivity.class);
        starter.putExtra(EXTRA_PRO_INS_ID, proInsId);
        starter.putExtra("order_state", order_state);
        starter.putExtra("line_code", line_code);
        starter.putExtra(EXTRA_IS_WAIT, isWait);
        starter.putExtra("state", state);
        context.startActivity(starter);
    }

    /**
     * Same as the shorter overload but adds the approval code and key, which turns on the approval
     * query in onCreate.
     */
    public static void start(Context context, String proInsId, String order_state, String line_code, boolean isWait, String state, String gd_code, String gd_key) {
        Intent starter = new Intent(context, CheckWorkOrdersDetailActivity.class);
        starter.putExtra(EXTRA_PRO_INS_ID, proInsId);
        starter.putExtra("order_state", order_state);
        starter.putExtra("line_code", line_code);
        starter.putExtra(EXTRA_IS_WAIT, isWait);
        starter.putExtra("state", state);
        starter.putExtra("gd_code", gd_code);
        starter.putExtra("gd_key", gd_key);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_work_orders_detail2);

        // Draws edge to edge behind transparent status and navigation bars. This is limited to API
        // 21+, where setStatusBarColor and setNavigationBarColor exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Must come before any use of the @BindView fields, including the ones touched by initView
        // and by the approval callback.
        ButterKnife.bind(this);
        order_state = getIntent().getStringExtra("order_state");
        line_code = getIntent().getStringExtra("line_code");
        state = getIntent().getStringExtra("state");
        String proInsId = getIntent().getStringExtra(EXTRA_PRO_INS_ID);
        // Defaults to true when the extra is absent, so a launch without it takes the
        // pending-detail path.
        isWait = getIntent().getBooleanExtra(EXTRA_IS_WAIT, true);
        gd_code = getIntent().getStringExtra("gd_code");
        gd_key = getIntent().getStringExtra("gd_key");

        // Runs only when both approval extras are non-empty, for example gd_code "A1" with gd_key
        // "" skips it.
        if (!TextUtils.isEmpty(gd_code) && !TextUtils.isEmpty(gd_key)) {
            queryApprovalDetailList();
        }

        // Wires the findViewById fields and photo adapters that the detail callbacks will write to
        // and notify.
        initView();

        // Only one detail request is made. isWait picks the endpoint and the body shape, and the
        // null argument is the task-node id.
        if (isWait) {
            getWaitDetailDetail(proInsId, null);
        } else {
            getDoneDetailDetail(proInsId, null);
        }

        // Sets the category label and icon from the line code. A code not listed here leaves the
        // layout defaults unchanged.
        switch (line_code) {
            case "order_classification":
                //OrderClassification
                tvTstype.setText("秩序");
                ivTousutype.setImageResource(R.mipmap.tx_zx);
                break;
            case "engineering_classification":
                //EngineeringClassification
                tvTstype.setText("工程");
                ivTousutype.setImageResource(R.mipmap.tx_gc);
                break;

            case "environmental_classification":
                //EnvironmentalClassification
                tvTstype.setText("环境");
                ivTousutype.setImageResource(R.mipmap.tx_hj);
                break;

            case "customer_service_classification":
                //customer_service
                tvTstype.setText("客服");
                ivTousutype.setImageResource(R.mipmap.tx_kf);
                break;
        }

        // Maps the status code to a badge. "0" and "1" share one color, "2" and "3" both read as
        // processing, "4" is closed, and any other value, for example "5", falls through to
        // completed.
        if (order_state.equals("0")) {
            spType.setText("新生成");
            spType.setTextColor(Color.parseColor("#397BF4"));
        } else if (order_state.equals("1")) {
            spType.setText("新建");
            spType.setTextColor(Color.parseColor("#397BF4"));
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
     * POSTs {code, key} with the bearer token. Depending on the reply it either hides the approval
     * button or shows it with a click that opens a web page built from the returned values.
     */
    private void queryApprovalDetailList() {
        // Reads the token from the same private preferences file that the detail requests use, and
        // stores it in the field for later URL building.
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userToken = sp.getString("UserToken", "");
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
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // views may only be touched on the UI thread
                flGDWebRight.post(() -> flGDWebRight.setVisibility(View.GONE));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, so parsing happens here and every view change
                // below is posted to the UI thread.
                String json = response.body().string();
                Gson gson = new Gson();
                ApprovalDetailBean detailBean = gson.fromJson(json, ApprovalDetailBean.class);
                if (detailBean == null) {
                    return;
                }
                // The detailBean captured here must be effectively final, which it is, because it
                // is assigned only once above.
                flGDWebRight.post(new Runnable() {
                    @Override
                    public void run() {
                        // The button shows only when the reply has state true and a non-null value
                        // list with at least one entry. A state of false or a null value hides it,
                        // and the empty-list case is handled on the next check.
                        if (detailBean.isState() && detailBean.getValue() != null) {
                            if (detailBean.getValue().size() <= 0) {
                                flGDWebRight.setVisibility(View.GONE);
                                return;
                            }
                            flGDWebRight.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            String value = gson.toJson(detailBean.getValue());
                            // Query string carries the value list re-serialized to JSON, the
                            // token, the current user id from MyApplication and gd_code. For
                            // example, value [{"a":1}] yields
                            // "...value=[{"a":1}]&userToken=...&userId=...&code=...".
                            String url = Constants.approvalDetailWebUrl + "value=" + value + "&userToken=" + userToken + "&userId=" + MyApplication.get().userId() + "&code=" + gd_code;
                            flGDWebRight.setOnClickListener(v -> {
                                PaiGongDanDBWebActivity.start(CheckWorkOrdersDetailActivity.this, url);
                            });
                        } else {
                            flGDWebRight.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });

    }

    /**
     * POSTs {taskId} to the pending-detail endpoint. It forwards the parsed bean only when its
     * message equals "获取成功". taskNodeId is not sent on this path.
     */
    public void getWaitDetailDetail(String taskId, String taskNodeId) {

        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String userToken = sp.getString("UserToken", "");
        String diKuaiID = sp.getString("DiKuaiID", "");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskId", taskId);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody mRequestBody = RequestBody.create(JSON, jsonObject.toString());
        Request request = new Request.Builder()
                .url(Constants.Urlxcgddbxq)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(mRequestBody)
                .build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //http请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                // A null bean from HttpUtilApp.toModel, or any other message text, ends the call
                // silently and leaves the screen unfilled.
                XCGD_DetailBean xcgd_detailBean = HttpUtilApp.toModel(XCGD_DetailBean.class, json);
                if (xcgd_detailBean != null)
                    if (xcgd_detailBean.getMessage().equals("获取成功"))
                        getWaitDetailDetailSuccess(xcgd_detailBean);
            }
        });
    }

    /**
     * Fills the screen for a pending order. Everything runs inside runOnUiThread because the
     * caller is the OkHttp worker thread.
     */
    public void getWaitDetailDetailSuccess(XCGD_DetailBean xcgd_detailBean) {
        XCGD_DetailBean.ValueBean value = xcgd_detailBean.getValue();
        runOnUiThread(() -> {

            // Stores the ticket in the field, unlike the finished path, so a later server-time
            // reply can refresh the elapsed time.
            ticket = value.getData().getZyxcgd();

            tvTicketNumber.setText(ticket.getF_plan_work_order_code());
            tvGroundChunk.setText(ticket.getF_massif_name());
            tvLine.setText(ticket.getF_line_name());
            tvCategory.setText(ticket.getF_type_name());
            tvWorkName.setText(ticket.getF_inspection_work_plan_name());
            tvWorkGuide.setText(ticket.getF_inspection_work_guidance_name());
            tvGrid.setText(ticket.getF_grid_name());
            tvBuildingNumber.setText(ticket.getF_building_name());
            tvUnitNumber.setText(ticket.getF_unit_name());


            // Config type "floor_type" (any case) labels the row as floor and shows f_floor. Any
            // other value, or null, labels it as property and shows f_house_code. The `+ ""` turns
            // the floor value into a String.
            if (ticket.getF_config_type() != null && ticket.getF_config_type().equalsIgnoreCase("floor_type")) {
                _lcName.setText("楼层");
                tvFloorNumber.setText(ticket.getF_floor() + "");
            } else {
                _lcName.setText("房产");
                tvFloorNumber.setText(ticket.getF_house_code());
            }

            tvTicketCharger.setText(ticket.getF_principal_name());
            tvTicketCreateTime.setText(ticket.getF_creation_date());
            tvActualFinishTime.setText(ticket.getF_actual_completion_time());
            tvTicketFinishTime.setText(ticket.getF_completion_deadline());
            // Only a value of 1 reads as timed out; 0 or any other number reads as not.
            tvIsTimeout.setText(ticket.getF_is_time_out() == 1 ? "是" : "否");
            tvPerformDescription.setText(ticket.getF_processing_instructions());

            // On this path the file list is read but not parsed, so selectedPhotos stays empty and
            // the photo strip shows nothing.
            ticket.getF_files();
            tvViewPhotos.setText("图片");

            // State 2 means processing: elapsed time runs from creation to nowTime, shown only
            // once server time is known. Any other state shows closed, with elapsed time running
            // to the actual completion time when that is non-empty.
            if (ticket.getF_plan_work_order_state() == 2) {
                tvTicketStaut.setText("处理中");
                if (nowTime != null) {
                    String end = TimeUtil.getTimeExpend(ticket.getF_creation_date(), nowTime);
                    tvClys.setText("处理用时: " + end);
                }
            } else {
                tvTicketStaut.setText("已关闭");
                if (ticket.getF_actual_completion_time() != null && !ticket.getF_actual_completion_time().isEmpty()) {
                    String end = TimeUtil.getTimeExpend(ticket.getF_creation_date(), ticket.getF_actual_completion_time());
                    tvClys.setText("处理用时: " + end);
                }
            }

            // The "order_classification" line hides the whole classification block. Other lines
            // hide only the building, unit and floor rows, and only when the type is not
            // "building_grid_inspection".
            if (ticket.getF_line_code().equals("order_classification")) {
                llWorkClassification.setVisibility(View.GONE);
            } else {
                if (!ticket.getF_type_id().equals("building_grid_inspection")) {
                    tv_building_numberLY.setVisibility(View.GONE);
                    tv_unit_numberLY.setVisibility(View.GONE);;
                    tv_floor_numberLY.setVisibility(View.GONE);
                }
            }

            // Fills or hides the extension-application panel from the same ValueBean.
            getSQData(value);

            //添加节点
            List<WorkNodeAdapter.WorkNode> workNodeList = Observable.fromIterable(ticket.getSub_inspection_work_order_flow_node())
                    .map(f -> new WorkNodeAdapter.WorkNode(f.getF_WK_ID(), f.getF_WK_CONTENT(), f.getF_WK_NODE(), f.getF_WK_RESULT()))
                    .toList()
                    .blockingGet();
            // Maps each flow node to a WorkNode of id, content, node and result. blockingGet is
            // safe here because fromIterable over a list emits synchronously. WorkNodeModel then
            // binds the rows to rvWorkNode together with the state extra.
            WorkNodeModel model = new WorkNodeModel(rvWorkNode, false, true, state, "0");
            model.setupData(workNodeList);

        });
    }

    /**
     * POSTs {taskNodeId, proInsId} to the finished-detail endpoint. Its success test matches
     * getWaitDetailDetail's.
     */
    public void getDoneDetailDetail(String proInsId, String taskNodeId) {
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String userToken = sp.getString("UserToken", "");
        String diKuaiID = sp.getString("DiKuaiID", "");

        JsonObject jsonObject = new JsonObject();
        // Callers in this class pass null here, so only proInsId identifies the order.
        jsonObject.addProperty("taskNodeId", taskNodeId);
        jsonObject.addProperty("proInsId", proInsId);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody mRequestBody = RequestBody.create(JSON, jsonObject.toString());
        Request request = new Request.Builder()
                .url(Constants.UrlxcgdDoneDetail)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(mRequestBody)
                .build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //http请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                XCGD_DetailBean xcgd_detailBean = HttpUtilApp.toModel(XCGD_DetailBean.class, json);
                if (xcgd_detailBean != null)
                    if (xcgd_detailBean.getMessage().equals("获取成功"))
                        getDoneDetailDetailSuccess(xcgd_detailBean);
            }
        });
    }

    /**
     * Fills the screen for a finished order. It differs from the pending path by parsing the photo
     * list and by not storing the ticket field.
     */
    public void getDoneDetailDetailSuccess(XCGD_DetailBean xcgd_detailBean) {
        XCGD_DetailBean.ValueBean value = xcgd_detailBean.getValue();
        runOnUiThread(() -> {
            // This local shadows the ticket field, so the field keeps its previous value, null if
            // the pending path never ran.
            XCGD_DetailBean.ValueBean.DataBean.ZyxcgdBean ticket = value.getData().getZyxcgd();

            tvTicketNumber.setText(ticket.getF_plan_work_order_code());
            tvGroundChunk.setText(ticket.getF_massif_name());
            tvLine.setText(ticket.getF_line_name());
            tvCategory.setText(ticket.getF_type_name());
            tvWorkName.setText(ticket.getF_inspection_work_plan_name());
            tvWorkGuide.setText(ticket.getF_inspection_work_guidance_name());
            tvGrid.setText(ticket.getF_grid_name());
            tvBuildingNumber.setText(ticket.getF_building_name());
            tvUnitNumber.setText(ticket.getF_unit_name());

            if (ticket.getF_config_type() != null && ticket.getF_config_type().equalsIgnoreCase("floor_type")) {
                _lcName.setText("楼层");
                tvFloorNumber.setText(ticket.getF_floor() + "");
            } else {
                _lcName.setText("房产");
                tvFloorNumber.setText(ticket.getF_house_code());
            }

            tvTicketCharger.setText(ticket.getF_principal_name());
            tvTicketCreateTime.setText(ticket.getF_creation_date());
            tvActualFinishTime.setText(ticket.getF_actual_completion_time());
            tvTicketFinishTime.setText(ticket.getF_completion_deadline());
            tvIsTimeout.setText(ticket.getF_is_time_out() == 1 ? "是" : "否");
            tvPerformDescription.setText(ticket.getF_processing_instructions());

            // Strips brackets and spaces from the list text, then splits on commas. For example,
            // "[a.jpg, b.jpg]" becomes "a.jpg,b.jpg" and then two entries.
            String str = ticket.getF_files().replace("[", "").replace("]", "").replace(" ", "");

            String[] str1 = str.split(",");
            int length = str1.length;
            tvViewPhotos.setText("图片");
            selectedPhotos.clear();
            // Always adds at least one entry: for "[]" the stripped text is "" and split returns
            // one empty string, so size checks alone cannot detect "no photos".
            for (int i = 0; i < str1.length; i++) {
                selectedPhotos.add(str1[i]);
            }

            // The length-under-5 check is what catches the "[]" case. Stripped text of 0 to 4
            // characters hides the strip and blanks its label; otherwise the adapter is told that
            // its shared list changed.
            if (StringUtil.isEmpty(str) || str.length() < 5 || selectedPhotos == null || selectedPhotos.size() == 0) {
                detailRcPic.setVisibility(View.GONE);
                tvViewPhotos.setText("");
            } else {
                photoAdapter.notifyDataSetChanged();
            }


            // Same elapsed-time rule as the pending path. nowTime, if set, comes from
            // getServerTimeSuccess.
            if (ticket.getF_plan_work_order_state() == 2) {
                tvTicketStaut.setText("处理中");
                if (nowTime != null) {
                    String end = TimeUtil.getTimeExpend(ticket.getF_creation_date(), nowTime);
                    tvClys.setText("处理用时: " + end);
                }
            } else {
                tvTicketStaut.setText("已关闭");
                if (ticket.getF_actual_completion_time() != null && !ticket.getF_actual_completion_time().isEmpty()) {
                    String end = TimeUtil.getTimeExpend(ticket.getF_creation_date(), ticket.getF_actual_completion_time());
                    tvClys.setText("处理用时: " + end);
                }
            }

            if (ticket.getF_line_code().equals("order_classification")) {
                llWorkClassification.setVisibility(View.GONE);
            } else {
                if (!ticket.getF_type_id().equals("building_grid_inspection")) {
                    tv_building_numberLY.setVisibility(View.GONE);
                    tv_unit_numberLY.setVisibility(View.GONE);
                    tv_floor_numberLY.setVisibility(View.GONE);
                }
            }

            // Runs after the main fields so the extension panel sees the same response.
            getSQData(value);

            //添加节点
            List<WorkNodeAdapter.WorkNode> workNodeList = Observable.fromIterable(ticket.getSub_inspection_work_order_flow_node())
                    .map(f -> new WorkNodeAdapter.WorkNode(f.getF_WK_ID(), f.getF_WK_CONTENT(), f.getF_WK_NODE(), f.getF_WK_RESULT()))
                    .toList()
                    .blockingGet();
            // Same node mapping and WorkNodeModel setup as the pending path.
            WorkNodeModel model = new WorkNodeModel(rvWorkNode, false, true, state, "0");
            model.setupData(workNodeList);
        });
    }

    /**
     * GETs the server clock with the bearer token and passes its epoch-millis value on only when
     * the reply's "state" is true.
     */
    public void getServerTime() {
        // Uses the application context's preferences. The "SP_PEOPLE" file is the same one the
        // activity reads, so the token matches.
        SharedPreferences sp = MyApplication.get().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String userToken = sp.getString("UserToken", "");
        String diKuaiID = sp.getString("DiKuaiID", "");

        Request request = new Request.Builder()
                .url(Constants.UrlxcgdServerTime)
                .addHeader("Authorization", "Bearer " + userToken)
                .get()
                .build();

        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //http请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();

                JSONObject jsonObject = JSON.parseObject(json);
                // Parsed with fastjson; the "value" field is read as a long of milliseconds since
                // the epoch.
                boolean suc = jsonObject.getBoolean("state");
                if (suc) {
                    getServerTimeSuccess(jsonObject.getLong("value"));
                }
            }
        });
    }

    /**
     * Formats the server time into nowTime. For a pending, processing ticket it sends the
     * recomputed elapsed time to the UI thread through the Handler, because this runs on the
     * OkHttp worker thread.
     */
    public void getServerTimeSuccess(long time) {
        Date date = new Date(time);
        // Uses the device's default time zone, so epoch 0 shows as "1970-01-01 00:00:00" only on a
        // UTC device.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        nowTime = format.format(date);

        // Skips the update when no pending ticket has loaded yet or the ticket is not in state 2.
        if (ticket != null && ticket.getF_plan_work_order_state() == 2) {
            String end = TimeUtil.getTimeExpend(ticket.getF_creation_date(), nowTime);
            // The elapsed text travels in obj and is shown by handleMessage.
            Message message = new Message();
            message.what = COMPLETED;
            message.obj = end + "";
            handler.sendMessage(message);
        }


    }

    /**
     * Fills the extension-application panel with the applicant, creation date and description. A
     * null application hides the whole panel, and a null or empty apply-files value hides the
     * photo strip and its row.
     */
    private void getSQData(XCGD_DetailBean.ValueBean value) {
        if (value.getExtensionApplication() == null) {
            sqLlView.setVisibility(View.GONE);
            return;
        }

        sqLlView.setVisibility(View.VISIBLE);

        sqTvIsTimeout.setText(value.getExtensionApplication().getCreatedName());
        sqTvActualFinishTime.setText(value.getExtensionApplication().getCreationDate());
        sqTvPerformDescription.setText(value.getExtensionApplication().getApplicationDescription());
        String str1 = value.getExtensionApplication().getApplyFiles();

        // Returns early after hiding the picture views, so spselectedPhotos keeps whatever a
        // previous call left and the adapter is not notified.
        if (str1 == null || str1.equals("")) {
            sqDetailRcPic.setVisibility(View.GONE);
            sqTpll.setVisibility(View.GONE);
            return;
        } else {
            sqDetailRcPic.setVisibility(View.VISIBLE);
            sqTpll.setVisibility(View.VISIBLE);
        }

        // Same parsing as the main photo list: "[x.png, y.png]" becomes two entries, and "[]"
        // becomes one empty entry that the length check below hides.
        str1 = str1.replace("[", "").replace("]", "").replace(" ", "");

        String[] str = str1.split(",");
        int length = str.length;
        sqTvViewPhotos.setText("图片");
        spselectedPhotos.clear();
        for (int i = 0; i < str.length; i++) {
            spselectedPhotos.add(str[i]);
        }


        // The stripped text must be at least 5 characters long to show the strip; for example
        // "a.jpg" passes and "" does not.
        if (StringUtil.isEmpty(str1) || str1.length() < 5 || spselectedPhotos == null || spselectedPhotos.size() == 0) {
            sqDetailRcPic.setVisibility(View.GONE);
            sqTvViewPhotos.setText("");
        } else {
            spphotoAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Category line from the extra, used by the onCreate switch.
     */
    private String line_code = "";

    /**
     * Shows the result section only for finished orders, looks up every non-ButterKnife view, and
     * attaches each photo adapter to its own list and a horizontal LinearLayoutManager.
     */
    private void initView() {
        if (isWait) {
            worlOrdersDetailLlResult.setVisibility(View.GONE);
        } else {
            worlOrdersDetailLlResult.setVisibility(View.VISIBLE);
            rvWorkResult.setVisibility(View.VISIBLE);
        }
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvClys = (TextView) findViewById(R.id.tv_clys);
        tvHistory = (TextView) findViewById(R.id.tv_history);

        tvTicketNumber = (TextView) findViewById(R.id.tv_ticket_number);
        tvGroundChunk = (TextView) findViewById(R.id.tv_ground_chunk);
        tvLine = (TextView) findViewById(R.id.tv_line);
        tvCategory = (TextView) findViewById(R.id.tv_category);
        tvWorkName = (TextView) findViewById(R.id.tv_work_name);
        tvWorkGuide = (TextView) findViewById(R.id.tv_work_guide);
        tvGrid = (TextView) findViewById(R.id.tv_grid);
        tvBuildingNumber = (TextView) findViewById(R.id.tv_building_number);
        tv_building_numberLY = findViewById(R.id.tv_building_number_ly);
        tvUnitNumber = (TextView) findViewById(R.id.tv_unit_number);
        tv_unit_numberLY = findViewById(R.id.tv_unit_number_ly);
        _lcName = findViewById(R.id._lc_name);
        tvFloorNumber = (TextView) findViewById(R.id.tv_floor_number);
        tv_floor_numberLY = findViewById(R.id.tv_floor_number_ly);
        tvTicketCharger = (TextView) findViewById(R.id.tv_ticket_charger);
        tvTicketCreateTime = (TextView) findViewById(R.id.tv_ticket_create_time);
        tvTicketFinishTime = (TextView) findViewById(R.id.tv_ticket_finish_time);
        tvTicketStaut = (TextView) findViewById(R.id.tv_ticket_staut);
        tvIsTimeout = (TextView) findViewById(R.id.tv_is_timeout);
        tvActualFinishTime = (TextView) findViewById(R.id.tv_actual_finish_time);
        tvPerformDescription = (TextView) findViewById(R.id.tv_perform_description);
        rvWorkNode = (RecyclerView) findViewById(R.id.rv_work_node);
        tvViewPhotos = (TextView) findViewById(R.id.tv_view_photos);


        // The adapters take the shared lists by reference, which is why the detail callbacks
        // refill those lists and call notifyDataSetChanged instead of creating new adapters.
        photoAdapter = new PhotoAdapter(CheckWorkOrdersDetailActivity.this, selectedPhotos);
        photoAdapter.addRecycleItemListener(this);
        detailRcPic.setLayoutManager(new LinearLayoutManager(CheckWorkOrdersDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        detailRcPic.setAdapter(photoAdapter);

        spphotoAdapter = new SPPhotoAdapter(CheckWorkOrdersDetailActivity.this, spselectedPhotos);
        spphotoAdapter.addSQRecycleItemListener(this);
        sqDetailRcPic.setLayoutManager(new LinearLayoutManager(CheckWorkOrdersDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        sqDetailRcPic.setAdapter(spphotoAdapter);

    }

    /**
     * Opens the viewer at the tapped index within the work order's own photos.
     */
    @Override
    public void OnRecycleItemClick(View v, int position) {
        Intent intent = new Intent(CheckWorkOrdersDetailActivity.this, PhotoShowActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("mImages", selectedPhotos);
        startActivity(intent);
    }


    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * looper, and handleMessage can update tvClys.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COMPLETED) {
                tvClys.setText("处理用时: " + msg.obj);
            }
        }
    };

    /**
     * Opens the viewer at the tapped index within the extension application's photos.
     */
    @Override
    public void SQOnRecycleItemClick(View v, int position) {
        Intent intent = new Intent(CheckWorkOrdersDetailActivity.this, PhotoShowActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("mImages", spselectedPhotos);
        startActivity(intent);
    }


}
