/*
 * Shows one inspection work order as a series of checkpoints whose items the user marks pass ("1")
 * or fail ("2"), describes and photographs, then saves, submits or closes; the toasts and the
 * fail-only description section tie the two codes to pass and fail. Order details come from a
 * server request or, when downType is "1", from the local database. getWaitDetailDetailSuccess or
 * getDoneDetailDetailSuccess merges the checkpoints into zyxcgdcdListAll, and currectChudian picks
 * the one shown through standardList and the RecyclerView adapter. Every item edit is written to
 * the local database at once through updateItemInfo. Save, submit and close post all results in
 * one batch, then upCurrentCheckList uploads offline pictures and itemUpdateNet posts each
 * checkpoint in turn using upindex. The last step shows a toast, opens the close page, or calls
 * submitCheck, which can go on to closeBill and submitForm.
 */
package com.example.shimaostaff.checkworkordersdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;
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
import com.bumptech.glide.Glide;
import com.ck.internalcontrol.BaseState;
import com.ck.internalcontrol.CoreManage;
import com.ck.internalcontrol.bean.BillUrlBean;
import com.ck.internalcontrol.bean.ExamBean;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.ck.internalcontrol.database.xcbill.CheckBillOfflineBean;
import com.ck.internalcontrol.database.xcbill.CheckBillPicOfflineBean;
import com.ck.internalcontrol.database.xcbill.CxBillIDListBean;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.CheckBillItemDialog;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.example.shimaostaff.ProjectPolling.PollingProcessResponseBean;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreateSendOrderCheckBillActivity;
import com.example.shimaostaff.bean.ApprovalDetailBean;
import com.example.shimaostaff.bean.CheckBillRequest;
import com.example.shimaostaff.bean.CheckBillType;
import com.example.shimaostaff.bean.TransferEnabledBean;
import com.example.shimaostaff.bean.UpdateBillBean;
import com.example.shimaostaff.checkworkordersdetail.adapter.OffinePhotoSelectAdapter;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.EncodeUtil;
import com.example.shimaostaff.tools.PrivacyAlertDialog;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UploadUtil;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.view.PaiGongDanDBWebLevel2Activity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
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
 * Implements CheckBillContract.View with empty polling-close callbacks only; loading, saving and
 * uploading are done here directly with OkHttp, RxJava, the local DAOs and web pages started for a
 * result.
 */
public class CheckBillOfficeDetailActivity extends MVPBaseActivity<CheckBillContract.View, CheckBillPresenter> implements CheckBillContract.View {

    /**
     * Intent key for the task id: init reads it into proInsId, and zhuandan, needCloseBill and
     * closeBill read it again from the intent under the name taskId.
     */
    private static final String EXTRA_PRO_INS_ID = "taskId";
    private static final String EXTRA_IS_WAIT = "isWait";

    /**
     * Value of the type extra; when true, result taps and new dispatches return early, a filled
     * description or a non-empty photo list on an item is locked, the title is fixed, and the
     * privacy dialog is not shown.
     */
    private boolean titleType;
    private TextView check_bill_all_num,check_bill_current_num,check_bill_cd_name,tvCategory;
    private TextView tvTicketNumber;//工单编号
    private TextView tvGroundChunk;//地块
    private TextView tvLine;// 线
    private TextView tvWorkName;//工单名称
    private TextView tvWorkGuide;//工单指导
    private TextView tvGrid;//网格
    private LinearLayout tv_building_numberLY,tv_unit_numberLY,tv_floor_numberLY;
    private TextView _lcName;//楼号
    private TextView tvFloorNumber;//楼/号
    private TextView tvTicketCharger;//工单负责人
    private TextView tvTicketCreateTime,tvTicketFinishTime;//开始时间 结束时间
    private TextView tvTicketStaut;//工单状态
    private TextView tvPerformDescription;//执行说明

    @BindView(R.id.save_all)
    LinearLayout save_all;
    @BindView(R.id.checkwork_ll_close)
    LinearLayout checkwork_ll_close;
    @BindView(R.id.actionsParent)
    LinearLayout ckeckwork_ll;
    @BindView(R.id.ckeckwork_ll_exten)
    LinearLayout ckeckwork_ll_exten;

    @BindView(R.id.iv_tousutype)
    ImageView ivTousutype;
    @BindView(R.id.tv_tstype)
    TextView tvTstype;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sp_type)
    TextView spType;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_work_classification)
    LinearLayout llWorkClassification;
    @BindView(R.id.fl_gongdan_web_right)
    FrameLayout flGDWebRight;

    private CommonAdapter<CxBillIDListBean.ItemListBean> standardAdapter;

    /**
     * Root of the loaded order, set by both detail handlers; zhuandan, lockState, closeBill,
     * submitCheck's caller and the close and extension pages read order ids from it.
     */
    private CheckBillOfflineBean.ValueBean value;
    /**
     * Checkpoint now shown; after initBillList its item list and standardList hold the same item
     * objects, so a setter called through either list changes the same item.
     */
    private CxBillIDListBean zyxcgdcdCurrentAll;
    private List<CxBillIDListBean.ItemListBean> updateLocalBillBeanList = new ArrayList<>();
    /**
     * Adapter data, refilled by initBillList from the current checkpoint's items and read by the
     * adapter's click and photo callbacks by position.
     */
    private List<CxBillIDListBean.ItemListBean> standardList = new ArrayList<>();
    /**
     * Checkpoint list exactly as last received from the detail load; closeBill copies local item
     * edits into it before it is serialized and submitted.
     */
    private List<CxBillIDListBean> zyxcgdcdListAllAgain;
    private List<ExamBean> examBeanList = new ArrayList<>();
    private List<CxBillIDListBean.ItemListBean> updateBillBeanList = new ArrayList<>();
    /**
     * Index into zyxcgdcdListAll of the shown checkpoint; the detail handlers clamp it into range
     * and the checkpoint dialog sets it to the picked row.
     */
    private int currectChudian = 0;
    private String order_state;
    private PrivacyAlertDialog alertDialog;
    /**
     * proInsId holds the taskId extra used for the online detail requests, downType "1" selects
     * the local database path, and proc_inst_id is the key of the local order rows.
     */
    private String proInsId,downType,proc_inst_id;
    private Unbinder unbinder;
    private String userToken;
    private List<Uri> resultUris;

    /**
     * Absolute path of the file the camera was asked to write; onActivityResult for request 111
     * uploads it, so it stays empty until takePhoto has run.
     */
    String imgPath = "";
    /**
     * Set by setData only for the three accepted FTypeId values; lockState takes the task id,
     * process id and type from it when its own values are empty.
     */
    private CheckBillType checkBillTypeAgain;
    /**
     * Derived in setData from FPlanWorkOrderState (state 2 gives 1, any other state gives 2);
     * lockState sends it as the whetherEnd parameter.
     */
    private int fPlanWorkOrderState1;
    private String  gd_code;
    /**
     * Item for which a dispatch order was last requested in zhuandan; putOneItem marks it when the
     * create screen returns code 201.
     */
    private CxBillIDListBean.ItemListBean pdBean;
    private String gd_key;
    /**
     * Adapter position captured when the dispatch button was tapped; putOneItem redraws that row
     * after marking the item.
     */
    private int pdPosition;
    /**
     * From the isWait extra, default true: true loads the pending detail and allows edits and
     * local saving, false loads the done detail with the action bars hidden.
     */
    private boolean isWait;
    private String line_code;
    /**
     * Position of the item awaiting a camera or picker result; onActivityResult and setIMG write
     * the returned pictures to this index of both lists.
     */
    private int itemNum;
    private String f_line_id;
    /**
     * The yfh fields come from the second start overload and are null after the first; lockState
     * fills any empty one from checkBillTypeAgain.
     */
    private String yfhproInsId;
    private String yfhxjProInsId;
    private String yfhwhetherEnd;
    private String yfhtaskIdStr;

    /**
     * Merged checkpoint list that is edited and uploaded; onDestroy nulls it, which the
     * pending-detail handler checks before touching it.
     */
    private List<CxBillIDListBean> zyxcgdcdListAll = new ArrayList<>();

    @Override
    protected void onDestroy() {
        // Lists are cleared and nulled before unbinding; the ButterKnife unbind nulls the bound
        // views, which the approval callbacks test to notice a destroyed screen.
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
     * Launch used for pending or done orders from lists: carries proc_inst_id and downType,
     * storing a null downType as an empty string so the offline check in init simply fails.
     */
    public static void start(Context context, boolean type, String id, String orderState, String lineCode,
                             boolean isWait, String state, String gdCode, String gdKey, String procInstId,
                             String downType) {
        Intent starter = new Intent(context, CheckBillOfficeDetailActivity.class);
        starter.putExtra("type", type);
        starter.putExtra(EXTRA_PRO_INS_ID, id);
        starter.putExtra("order_state", orderState);
        starter.putExtra("line_code", lineCode);
        starter.putExtra(EXTRA_IS_WAIT, isWait);
        starter.putExtra("state", state);
        starter.putExtra("gd_code", gdCode);
        starter.putExtra("gd_key", gdKey);

        starter.putExtra("proc_inst_id", procInstId);
        starter.putExtra("downType", downType==null?"":downType);
        context.startActivity(starter);

    }

    /**
     * Launch variant carrying the parent process ids, whetherEnd and task id string that lockState
     * puts into the dispatch page address; downType stays null here, so the online path is used.
     */
    public static void start(Context context, boolean type, String id, String orderState, String lineCode,
                             boolean isWait, String state, String gdCode, String gdKey, String proInsId,
                             String whetherEnd,String xjProInsId,String taskIdStr) {
        Intent starter = new Intent(context, CheckBillOfficeDetailActivity.class);
        starter.putExtra("type", type);
        starter.putExtra(EXTRA_PRO_INS_ID, id);
        starter.putExtra("order_state", orderState);
        starter.putExtra("line_code", lineCode);
        starter.putExtra(EXTRA_IS_WAIT, isWait);
        starter.putExtra("state", state);
        starter.putExtra("gd_code", gdCode);
        starter.putExtra("gd_key", gdKey);

        starter.putExtra("proInsId", proInsId);
        starter.putExtra("whetherEnd", whetherEnd);
        starter.putExtra("xjProInsId", xjProInsId);
        starter.putExtra("taskIdStr", taskIdStr);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bill);
        // Pan mode moves the window instead of resizing it when the keyboard opens, so the list
        // keeps its size while a description is typed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // From Lollipop the layout is drawn under transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Views must be bound before init, since init and initView touch tvTstype, spType, title
        // and recyclerview.
        unbinder = ButterKnife.bind(this);
        // Token read once for the approval query; the other requests read SP_PEOPLE again
        // themselves.
        SharedPreferences sp = MyApplication.get().getSharedPreferences("SP_PEOPLE",Context.MODE_PRIVATE);
        userToken = sp.getString("UserToken","");

        init();
    }

    /**
     * Reads the intent extras before calling initView, because initView starts the detail request
     * with proInsId, isWait and downType and compares order_state; the header switch and the state
     * colours come after it.
     */
    private void init() {
        LinkedHashMap h = new LinkedHashMap();
        h.put("ed", 1);
        check_bill_current_num = findViewById(R.id.check_bill_current_num);
        check_bill_all_num =findViewById(R.id.check_bill_all_num);
        check_bill_cd_name =findViewById(R.id.check_bill_cd_name);
        //基础信息数据绑定
        tvTicketNumber = findViewById(R.id.tv_ticket_number);//工单编号
        tvGroundChunk = findViewById(R.id.tv_ground_chunk);//地块
        tvLine = findViewById(R.id.tv_line);//线
        tvCategory = findViewById(R.id.tv_category);//类别
        tvWorkName = findViewById(R.id.tv_work_name);//工单名称
        tvWorkGuide = findViewById(R.id.tv_work_guide);//工单指导
        tvGrid = findViewById(R.id.tv_grid);//网格

        tv_building_numberLY = findViewById(R.id.tv_building_number_ly);
        tv_unit_numberLY = findViewById(R.id.tv_unit_number_ly);
        _lcName = findViewById(R.id._lc_name);//楼号
        tvFloorNumber = findViewById(R.id.tv_floor_number);//楼/号
        tv_floor_numberLY = findViewById(R.id.tv_floor_number_ly);

        tvTicketCharger = findViewById(R.id.tv_ticket_charger);//工单负责人
        tvTicketCreateTime = findViewById(R.id.tv_ticket_create_time);//开始时间
        tvTicketFinishTime = findViewById(R.id.tv_ticket_finish_time);//结束时间
        tvTicketStaut = findViewById(R.id.tv_ticket_staut);//工单状态
        tvPerformDescription = findViewById(R.id.tv_perform_description);//执行说明
        // Process ids carried only by the second start overload; they stay null after the first
        // overload until lockState fills them.
        yfhproInsId = getIntent().getStringExtra("proInsId");
        yfhwhetherEnd = getIntent().getStringExtra("whetherEnd");
        yfhxjProInsId = getIntent().getStringExtra("xjProInsId");
        yfhtaskIdStr = getIntent().getStringExtra("taskIdStr");

        order_state = getIntent().getStringExtra("order_state");//工单状态
        line_code = getIntent().getStringExtra("line_code");
        proInsId = getIntent().getStringExtra(EXTRA_PRO_INS_ID);
        proc_inst_id = getIntent().getStringExtra("proc_inst_id");
        downType = getIntent().getStringExtra("downType");
        isWait = getIntent().getBooleanExtra(EXTRA_IS_WAIT, true);
        // Offline mode without network only warns; reading and saving still go to the local
        // database.
        if ("1".equals(downType)) {
            if (!BaseState.NET_ENBLE) {
                ToastUtil.show("当前处于无网络操作模式，操作完成后，请在有网络时上传已操作数据");
            }
        }
        gd_code = getIntent().getStringExtra("gd_code");
        gd_key = getIntent().getStringExtra("gd_key");
        titleType = getIntent().getBooleanExtra("type", false);
        // The approval entry is queried only when both the code and the key were passed.
        if (!TextUtils.isEmpty(gd_code) && !TextUtils.isEmpty(gd_key)) {
            queryApprovalDetailList();
        }


        initView();

        // Sets the line label and icon; a code outside these four leaves the layout defaults.
        switch (line_code) {
            case "engineering_classification"://工程
                tvTstype.setText("工程");
                ivTousutype.setImageResource(R.mipmap.tx_gc);
                break;
            case "environmental_classification"://环境
                tvTstype.setText("环境");
                ivTousutype.setImageResource(R.mipmap.tx_hj);
                break;
            case "order_classification"://秩序
                tvTstype.setText("秩序");
                ivTousutype.setImageResource(R.mipmap.tx_zx);
                break;
            case "customer_service_classification"://客服
                tvTstype.setText("客服");
                ivTousutype.setImageResource(R.mipmap.tx_kf);
                break;
        }

        // States 0–1 and 2–3 share the in-progress label in different colours, 4 is closed and
        // anything else completed; itemUpdateNet later compares this label, so only states 0 to 3
        // upload results.
        if (order_state.equals("1") || order_state.equals("0")) {
            spType.setText("处理中");
            spType.setTextColor(Color.parseColor("#397BF4"));
        } else if(order_state.equals("2") || order_state.equals("3")) {
            spType.setText("处理中");
            spType.setTextColor(Color.parseColor("#F7B500"));
        } else if(order_state.equals("4")) {
            spType.setTextColor(Color.parseColor("#9FA8B7"));
            spType.setText("已关闭");
            title.setText("巡查工单详情");
        } else {
            spType.setTextColor(Color.parseColor("#476DF6"));
            spType.setText("已完成");
            title.setText("巡查工单详情");
        }

        // The dialog cannot be dismissed by back or outside touches; it is shown at once for
        // editable orders and again from lock_tv.
        alertDialog = new PrivacyAlertDialog(this, null);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        if (titleType) {
            title.setText("巡查工单详情");
        } else {
            alertDialog.show();
        }
        // Both flag requests run alongside the detail load, so their answers may arrive before or
        // after it.
        getTransferEnabled();
        getForcedCloseEnabled();
    }

    /**
     * 查询工单建单详情和流程信息
     */
    private void queryApprovalDetailList() {
        // Posts the work order code and key with the bearer token; OkHttp calls back on a worker
        // thread, so view changes are posted through title.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code",gd_code);
        jsonObject.addProperty("key",gd_key);

        MediaType MedJSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MedJSON, jsonObject.toString());
        Request request = new Request.Builder()
                .url(Constants.queryApprovalDetailUrl)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(body).build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Null views mean the screen was already unbound; any network failure hides the
                // approval entry.
                if (null == title || null == flGDWebRight) {
                    return;
                }

                title.post(new Runnable() {
                    @Override
                    public void run() {
                        flGDWebRight.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (null == response) {
                    return;
                }
                // The body can be read once, so it is kept as a string; an empty body leaves the
                // entry as laid out.
                String json = response.body().string();
                Gson gson = new Gson();
                if (null == json || "".equals(json)) {
                    return;
                }
                try {
                    ApprovalDetailBean detailBean = gson.fromJson(json, ApprovalDetailBean.class);
                    if (null == detailBean) {
                        return;
                    }

                    if (null == title || null == flGDWebRight) {
                        return;
                    }

                    title.post(new Runnable() {
                        @Override
                        public void run() {
                            // A false state or missing value hides the entry; only a non-empty
                            // value list shows it.
                            if (!detailBean.isState() || detailBean.getValue() == null) {
                                flGDWebRight.setVisibility(View.GONE);
                                return;

                            }

                            //根据返回的value值是否有数值，来显示右上角的入口按钮
                            if (detailBean.getValue().size() > 0) {
                                flGDWebRight.setVisibility(View.VISIBLE);
                                String value = new Gson().toJson(detailBean.getValue());
                                // The value list goes into the address as JSON together with the
                                // token, user id and code, and a tap opens it in
                                // PaiGongDanDBWebActivity.
                                String url = Constants.approvalDetailWebUrl
                                        + "value=" + value
                                        + "&userToken=" + userToken
                                        + "&userId=" + MyApplication.get().userId()
                                        + "&code=" + gd_code;

                                flGDWebRight.setOnClickListener(v -> PaiGongDanDBWebActivity.start(CheckBillOfficeDetailActivity.this,url));
                            } else {
                                flGDWebRight.setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (Exception e) {

                }


            }
        });
    }

    /**
     * Starts creating a dispatch order for one item; the outcome comes back as request 199 in
     * onActivityResult.
     */
    public void zhuandan(CxBillIDListBean.ItemListBean bean) {
        this.pdBean = bean;

        // A pass result needs nothing more here; any other item needs a result, a picture list
        // other than empty or [] and a description. E.g. result 2 with pictures but no text is
        // refused.
        if ((bean.getResult() == null || !bean.getResult().equals("1")) &&(bean.getResult() == null || bean.getResult().equals("") ||bean.getPicUrl() == null || bean.getPicUrl().equals("")||bean.getPicUrl().equals("[]") ||bean.getContent() == null || bean.getContent().equals("")) ) {
            ToastUtil.show("请完成该检查内容后，再派工单");
            return;
        }

        // Creating a dispatch needs the network, even in offline mode.
        if (!BaseState.NET_ENBLE) {
            ToastUtil.show("当前网络异常，请在有网情况下进行操作");
            return;
        }

        // Order-level ids come from value and item-level ids from the bean; the zp extras repeat
        // the item because pdBean was just set to it.
        CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean zyxcgdBean =  value.getData().getZyxcgd();
        Intent intent = new Intent(CheckBillOfficeDetailActivity.this, CreateSendOrderCheckBillActivity.class);
        intent.putExtra("id", zyxcgdBean.getId_());//id
        intent.putExtra("proInsId", zyxcgdBean.getProc_inst_id_());//流程id
        intent.putExtra("order_state", order_state);//状态
        intent.putExtra("line_code", zyxcgdBean.getF_line_code());
        intent.putExtra("taskId",getIntent().getStringExtra("taskId"));//工单id
        intent.putExtra("F_ORIGINAL_TYPE","2");//工单来源类型
        intent.putExtra("F_DIVIDE_ID",zyxcgdBean.getF_massif_id());//地块id
        intent.putExtra("F_DIVIDE_NAME",zyxcgdBean.getF_massif_name());//地块名字
        intent.putExtra("F_TX_ID",zyxcgdBean.getF_line_id());
        intent.putExtra("F_TX_CODE",zyxcgdBean.getF_line_code());
        intent.putExtra("F_TX_NAME",zyxcgdBean.getF_line_name());
        intent.putExtra("F_PROJECT_ID",zyxcgdBean.getF_project_id());//项目编码
        intent.putExtra("F_PROJECT_NAME",zyxcgdBean.getF_project_name());//项目名称
        intent.putExtra("F_ORIGINAL_CODE",zyxcgdBean.getF_plan_work_order_code());
        intent.putExtra("Sub_jhgdzyb","");//检测标准
        intent.putExtra("Sub_jhgdzyb_id","");//检测标准id
        intent.putExtra("F_RES_ID","");
        intent.putExtra("F_RES_NAME","");
        intent.putExtra("F_type_id",zyxcgdBean.getF_type_id());

        intent.putExtra("content", bean.getContent());

        intent.putExtra("F_PLAN_PROC_ID",value.getData().getZyxcgd().getProc_inst_id_());//父流程id
        intent.putExtra("F_ITEM_ID",bean.getId());//item中的id
        intent.putExtra("url", bean.getPicUrl()!=null?bean.getPicUrl():"");
        if (pdBean!=null){
            intent.putExtra("zp_content", pdBean.getContent());
            intent.putExtra("zp_id", pdBean.getId());
            intent.putExtra("zp_result", pdBean.getResult());
            intent.putExtra("zp_instid", pdBean.getInstId());
            intent.putExtra("zp_checkid", pdBean.getCheckId());
        }

        // Code 201 from the create screen makes putOneItem flag the item as dispatched.
        startActivityForResult(intent, 199);
    }

    /**
     * Handles the header and bottom actions; save, submit and close differ mainly in the two flags
     * passed to upCurrentCheckList.
     */
    @OnClick({R.id.more, R.id.lock_tv, R.id.tv_save, R.id.tv_submit,R.id.ckeckwork_ll_exten, R.id.iv_back,R.id.check_bill_cd_name,R.id.checkwork_ll_close})
    public void onClick(View view) {
        switch (view.getId()) {
            // Close: posts all results, then uploads with isSave and closeBill both true, which
            // ends by opening the close page instead of a toast.
            case R.id.checkwork_ll_close:
                itemUpdateItemAll();
                upCurrentCheckList(true,true);
                break;

            // Opens the extension web page with the order id and the first flow node's process id;
            // result code 1 from it finishes this screen.
            case R.id.ckeckwork_ll_exten:
                if (!BaseState.NET_ENBLE) {
                    ToastUtil.show("当前网络异常，请在有网情况下进行操作");
                    return;
                }
                String urlex = Constants.html5Url+"resourceOrderDelay";
                Uri.Builder uriBuilderex = Uri.parse(urlex).buildUpon();
                uriBuilderex.appendQueryParameter("ID_", value.getData().getZyxcgd().getId_());
                uriBuilderex.appendQueryParameter("proInsId", value.getData().getZyxcgd().getSub_inspection_work_order_flow_node().get(0).getProcInstId());//流程实例ID
                uriBuilderex.appendQueryParameter("userToken", MyApplication.get().userToken());
                uriBuilderex.appendQueryParameter("orderType", "inspection");
                Intent intentex = new Intent(this, PaiGongDanDBWebLevel2Activity.class);
                intentex.putExtra("webUrl",uriBuilderex.toString());
                startActivityForResult(intentex, 11);
                break;

            // Opens the checkpoint picker: the shown checkpoint's status is recomputed by
            // checkSubmit and written back first, so its row in the list carries the latest taps.
            case R.id.check_bill_cd_name:
            case R.id.more:
                examBeanList.clear();
                int allTypes = checkSubmit();
                zyxcgdcdCurrentAll.setStatus(String.valueOf(allTypes));
                zyxcgdcdListAll.set(currectChudian, zyxcgdcdCurrentAll);
                ExamBean examBean;
                if (zyxcgdcdListAll != null && zyxcgdcdListAll.size() > 0) {
                    for (int i = 0; i < zyxcgdcdListAll.size(); i++) {
                        List<CxBillIDListBean.ItemListBean> itemList = zyxcgdcdListAll.get(i).getItemList();
                        if (itemList == null) {
                            itemList = new ArrayList<>();
                        }
                        // moreType gives 3 when every item counts as done, and the row then shows
                        // size/size, e.g. 4/4.
                        int itemType = moreType(itemList);
                        if (itemType == 3) {
                            String itemDetail = itemList.size() +"/"+ itemList.size();
                            examBean = new ExamBean(i, zyxcgdcdListAll.get(i).getCheckName(), itemDetail, "");
                            examBeanList.add(examBean);
                        } else if (itemType == 2) {
                            // A fail item counts only with a description and pictures longer than
                            // [], a pass item always; e.g. 5 items with 2 passes and one complete
                            // fail show 3/5.
                            int success = 0;
                            for (CxBillIDListBean.ItemListBean bean : itemList) {
                                if (bean.getResult() != null) {
                                    if (bean.getResult().equals("2")) {
                                        if (bean.getContent() != null && bean.getContent().length() > 0 && bean.getPicUrl() != null && bean.getPicUrl().length() > 2) {
                                            success++;
                                        }
                                    } else if (bean.getResult().equals("1")) {
                                        success++;
                                    }
                                }
                            }
                            String itemDetail = success +"/"+ itemList.size();
                            examBean = new ExamBean(i, zyxcgdcdListAll.get(i).getCheckName(), itemDetail, success + "");
                            examBeanList.add(examBean);
                        } else if (itemType == 1) {
                            String itemDetail = "0" +"/"+ itemList.size();
                            examBean = new ExamBean(i, zyxcgdcdListAll.get(i).getCheckName(), itemDetail, "0");
                            examBeanList.add(examBean);
                        }
                    }
                    CheckBillItemDialog.showLoading(this, examBeanList, new CheckBillItemDialog.CustomConfirmInterface() {
                        @Override
                        public void onExamItemClick(int index) {
                            // Switching saves the outgoing checkpoint's answered items locally
                            // unless in offline mode, then shows the chosen checkpoint.
                            if(!"1".equals(downType)) {
                                savalist(zyxcgdcdCurrentAll,false);
                            }
                            currectChudian = index;
                            initBillList(zyxcgdcdListAll.get(index),true);
                        }
                    });
                }
                break;
            case R.id.lock_tv:
                alertDialog.settClick(true);
                alertDialog.show();
                break;
            // Offline, saving only writes the current checkpoint's answered items to the local
            // database.
            case R.id.tv_save:
                if (!BaseState.NET_ENBLE) {
                    ToastUtil.show("您的工单数据已保存至本地，请在有网络的情况下进行上传操作");
                    savalist(zyxcgdcdCurrentAll,false);
                    return;
                }
                // Online, the current checkpoint is put back in place, all results are posted in
                // one batch, then pictures and per-checkpoint results are uploaded without
                // submitting.
                zyxcgdcdListAll.set(currectChudian, zyxcgdcdCurrentAll);
                itemUpdateItemAll();
                upCurrentCheckList(true,false);
                break;
            case R.id.tv_submit:
                // Offline, only the toast appears; the calls below return at their own network
                // checks.
                if (!BaseState.NET_ENBLE) {
                    ToastUtil.show("您的工单数据已保存至本地，请在有网络的情况下进行提交操作");
                } else {
                    // Online, submitting needs checkSubmit to report every item of the shown
                    // checkpoint complete (3).
                    int allType = checkSubmit();
                    if (allType  != 3) {
                        ToastUtil.show("合格需上传图片，不合格需上传图片和填写问题描述，请检查内容后再提交");
                        return;
                    }
                }
                zyxcgdcdListAll.set(currectChudian, zyxcgdcdCurrentAll);
                itemUpdateItemAll();
                // isSave false makes itemUpdateNet end with submitCheck.
                upCurrentCheckList(false,false);
                break;
            case R.id.iv_back:
                // For pending orders the current checkpoint is saved locally and savalist then
                // finishes the screen; done orders just close.
                if (isWait) {
                    savalist(zyxcgdcdCurrentAll,true);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the final approval body; the toast shows the server message and the screen closes only
     * when state is true, while the dialog stops on every outcome.
     */
    public void submitForm(CheckBillRequest requestBean) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, HttpUtilApp.toJson(requestBean));
        Request request = new Request.Builder().url(Constants.UrlxcgdProcess).addHeader("Authorization", "Bearer " + userToken).post(body).build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ProgressDialog.stopLoading();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.stopLoading();
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    boolean state = jsonObject.getBoolean("state");
                    String message = jsonObject.getString("message");
                    ToastUtil.show(message);
                    if (state){
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server whether the process may close: allType 2 in value goes on to closeBill with
     * the dialog still up, anything else stops the dialog and shows tipMessage or message.
     */
    public void submitCheck(String proc_inst_id_) {
        ProgressDialog.stopLoading();
        ProgressDialog.showLoading(this, "上传中...");
        // An empty process id stops at once, so the dialog only flashes.
        if(proc_inst_id_ == null || proc_inst_id_.equals("")) {
            ProgressDialog.stopLoading();
            return;
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "");
        Request request = new Request.Builder().url(Constants.UrlxcgdSubmitCheck + proc_inst_id_).addHeader("Authorization", "Bearer " + userToken).post(body).build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ProgressDialog.stopLoading();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    boolean state = jsonObject.optBoolean("state");
                    if (state) {
                        JSONObject jsonObjectBean = new JSONObject(jsonObject.optString("value"));
                        String allType = jsonObjectBean.optString("allType");
                        String message = jsonObjectBean.optString("tipMessage");
                        if ("2".equals(allType)) {
                            closeBill();
                        } else {
                            ProgressDialog.stopLoading();
                            if (message != null && !message.equals("")) {
                                ToastUtil.show(message);
                            }
                        }
                    } else {
                        ProgressDialog.stopLoading();
                        String message = jsonObject.optString("message");
                        if (!message.equals("")) {
                            ToastUtil.show(message);
                        }
                    }
                } catch (JSONException e) {
                    ProgressDialog.stopLoading();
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
     * Builds the item adapter, then starts the detail load that matches isWait; that load fills
     * standardList through initBillList.
     */
    private void initView() {
        standardAdapter = new CommonAdapter<CxBillIDListBean.ItemListBean>(CheckBillOfficeDetailActivity.this, R.layout.item_check_bill, standardList) {
            @Override
            protected void onBindData(BaseViewHolder holder, CxBillIDListBean.ItemListBean bean, int position) {
                LinearLayout check_fj_ll = (LinearLayout) holder.getView(R.id.check_fj_ll);
                View check_fj_view = holder.getView(R.id.check_fj_view);
                LinearLayout check_fj_dec = (LinearLayout) holder.getView(R.id.check_fj_dec);
                TextView bill_checkbox_ok = (TextView) holder.getView(R.id.bill_checkbox_ok);
                TextView bill_checkbox_normal = (TextView) holder.getView(R.id.bill_checkbox_normal);
                AppCompatEditText editString = (AppCompatEditText) holder.getView(R.id.bill_context);
                // Each bind resets the two boxes and the fail-only section from the item's stored
                // result before the listeners are attached.
                String result = bean.getResult();
                checkPicType( check_fj_ll,  check_fj_view,  check_fj_dec,  bill_checkbox_ok, bill_checkbox_normal, result);
                    bill_checkbox_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Result taps are ignored for read-only and done orders and for a
                            // dispatched item that already has pictures.
                            if (titleType) {
                                return;
                            }

                            if (!isWait) {
                                return;
                            }
                            boolean havaPic = false;
                            if (bean.getPicUrl() != null && bean.getPicUrl().length() > 3) {
                                havaPic = true;
                            }
                            if (bean.getPdType() != null && bean.getPdType().equals("1")&&havaPic) {
                               return;
                            }

                            // Any tap, even on the choice already made, clears the item's
                            // pictures, since pass and fail use different picture flows; the
                            // change is then saved locally.
                            itemNum = holder.getAdapterPosition();
                            checkPicType( check_fj_ll,  check_fj_view,  check_fj_dec,  bill_checkbox_ok, bill_checkbox_normal, "1");

                            bean.setResult("1");
                            if (zyxcgdcdCurrentAll.getItemList() != null) {
                                // position is the one captured at bind time, while itemNum comes
                                // from the holder's position at the moment of the tap.
                                zyxcgdcdCurrentAll.getItemList().get(position).setResult("1");
                                if (zyxcgdcdCurrentAll.getItemList().get(position).getPicUrl() != null && !zyxcgdcdCurrentAll.getItemList().get(position).getPicUrl().equals("") ) {
                                    zyxcgdcdCurrentAll.getItemList().get(position).setPicUrl("");
                                    bean.setPicUrl("");
                                    standardAdapter.notifyItemChanged(itemNum);
                                } else {
                                    zyxcgdcdCurrentAll.getItemList().get(position).setPicUrl("");
                                    standardAdapter.notifyItemChanged(itemNum);
                                }
                                updateItemInfo(bean);
                            }
                        }
                    });

                // Same flow as the pass box with result 2, which also reveals the description
                // section.
                bill_checkbox_normal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (titleType) {
                            return;
                        }

                        if (!isWait) {
                            return;
                        }
                        boolean havaPic = false;
                        if (bean.getPicUrl() != null && bean.getPicUrl().length() > 3) {
                            havaPic = true;
                        }
                        if (bean.getPdType() != null && bean.getPdType().equals("1")&&havaPic) {
                            return;
                        }

                        itemNum = holder.getAdapterPosition();
                        checkPicType( check_fj_ll,  check_fj_view,  check_fj_dec,  bill_checkbox_ok, bill_checkbox_normal, "2");
                        bean.setResult("2");
                        if (zyxcgdcdCurrentAll.getItemList() != null) {
                            zyxcgdcdCurrentAll.getItemList().get(position).setResult("2");
                            if ( zyxcgdcdCurrentAll.getItemList().get(position).getPicUrl() != null && !zyxcgdcdCurrentAll.getItemList().get(position).getPicUrl().equals("") ) {
                                zyxcgdcdCurrentAll.getItemList().get(position).setPicUrl("");
                                bean.setPicUrl("");
                                standardAdapter.notifyItemChanged(itemNum);
                            } else {
                                zyxcgdcdCurrentAll.getItemList().get(position).setPicUrl("");
                                standardAdapter.notifyItemChanged(itemNum);
                            }
                            updateItemInfo(bean);
                        }
                    }
                });

                // The dispatch button shows a view action for dispatched items, is hidden for
                // read-only or closed (4) orders, and otherwise offers creating one.
                TextView pdtype = (TextView) holder.getView(R.id.bill_zp);
                if (bean.getPdType()!=null && bean.getPdType().equals("1")){
                    pdtype.setText("查看派单");
                    pdtype.setTextColor(Color.parseColor("#4A5BEF"));
                    pdtype.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    pdtype.setVisibility(View.VISIBLE);
                } else if (titleType) {
                    pdtype.setVisibility(View.INVISIBLE);
                } else if (order_state.equals("4")) {
                    pdtype.setVisibility(View.INVISIBLE);
                } else {
                    pdtype.setTextColor(Color.parseColor("#4A5BEF"));
                    pdtype.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bill_pd,null),null,null,null);
                    pdtype.setVisibility(View.VISIBLE);
                    pdtype.setText("派单");
                }

                pdtype.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For a dispatched item, a known PdId opens its page directly; otherwise
                        // getPdID fetches the detail again to find the item's dispatch ids.
                        if (bean.getPdType()!=null && bean.getPdType().equals("1")){
                            //有工单
                            if (StringUtil.isEmpty(bean.getPdId())) {
                                getPdID(bean);
                            } else {
                                lockState(bean);
                            }
                        } else {
                            if (!isWait) {
                                return;
                            }

                            if (titleType) {
                                return;
                            }

                            //没工单
                            pdPosition = position;
                            boolean havaPic = false;
                            if (bean.getPicUrl() != null && bean.getPicUrl().length() > 3) {
                                havaPic = true;
                            }

                            if (havaPic) {
                                zhuandan(bean);
                            } else {
                                ToastUtil.show("请选择先上传图片");
                            }
                        }
                    }
                });

                // Every row shows the checkpoint's QualityScoreScale, not a value of the item.
                if (zyxcgdcdCurrentAll != null) {
                    holder.setText(R.id.bill_num, zyxcgdcdCurrentAll.getQualityScoreScale() + "%");
                }

                holder.setText(R.id.bill_item_title, bean.getCheckName()==null?"": " 【" + bean.getCheckName() + "】");
                // The tag records this bind's position; a watcher left on the same recycled field
                // from an earlier bind sees another tag and does nothing.
                editString.setTag(position);
                editString.setText(bean.getContent()!=null?bean.getContent():"");
                // isEdit ends false when the item has result 1 or 2, and only then can the
                // description be edited.
                boolean isEdit = true;
                if (zyxcgdcdCurrentAll.getItemList() != null && zyxcgdcdCurrentAll.getItemList().get(position).getResult() != null &&
                        (zyxcgdcdCurrentAll.getItemList().get(position).getResult().equals("1") ||
                                zyxcgdcdCurrentAll.getItemList().get(position).getResult().equals("2"))) {
                    isEdit = false;
                }
                if (isWait && !isEdit) {
                    boolean havaContent = false;
                    if (bean.getContent() != null && bean.getContent().length() > 0) {
                        havaContent = true;
                    }
                    // A description already written for a dispatched item, or in read-only mode,
                    // is locked.
                    if ((bean.getPdType() != null && bean.getPdType().equals("1") || titleType) && havaContent) {
                        editString.setEnabled(false);
                        editString.setClickable(false);
                    } else {
                        editString.setEnabled(true);
                        editString.setClickable(true);
                        editString.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                if (s != null) {
                                    int tagPosition = (int) editString.getTag();
                                    // Writes happen only while the field has focus, as during
                                    // typing, and only for an index inside the item list; each
                                    // change is trimmed and saved locally.
                                    if (editString.hasFocus() && position == tagPosition) {
                                        if (zyxcgdcdCurrentAll.getItemList() != null && zyxcgdcdCurrentAll.getItemList().size() - 1 >= position) {
                                            zyxcgdcdCurrentAll.getItemList().get(position).setContent(s.toString().trim());
                                            updateItemInfo(zyxcgdcdCurrentAll.getItemList().get(position));
                                        }
                                    }
                                }
                            }
                        });
                    }
                } else {
                    editString.setEnabled(false);
                    editString.setClickable(false);
                }

                // A new photo adapter is made on each bind; deleting is off for dispatched items
                // and the flag is off for items with no result or a pass.
                OffinePhotoSelectAdapter photoSelectAdapter = new OffinePhotoSelectAdapter(CheckBillOfficeDetailActivity.this, isWait,titleType);
                if (bean.getPdType() != null && bean.getPdType().equals("1")){
                    photoSelectAdapter.setEnableDelate(false);
                } else {
                    photoSelectAdapter.setEnableDelate(true);
                }
                RecyclerView rvPhotos = (RecyclerView) holder.getView(R.id.rv_photo_selector);
                photoSelectAdapter.setOrderType(-1);
                if (bean.getResult() == null || bean.getResult().equals("1")) {
                    photoSelectAdapter.setFlag(false);
                } else {
                    photoSelectAdapter.setFlag(true);
                }
                rvPhotos.setLayoutManager(new GridLayoutManager(CheckBillOfficeDetailActivity.this, 3));//布局管理器
                rvPhotos.setAdapter(photoSelectAdapter);
                photoSelectAdapter.setAddListener(new OffinePhotoSelectAdapter.AddPhotoClickListener() {
                    @Override
                    public void onAddClick(int selectedSize) {
                        if (!isWait) { return;}
                        boolean havaPic = false;
                        if (bean.getPicUrl() != null && bean.getPicUrl().length() > 3) {
                            havaPic = true; }
                        // Adding is blocked for done orders, and for dispatched or read-only items
                        // that already have pictures; a result must be chosen first.
                        if ((bean.getPdType() != null && bean.getPdType().equals("1") || titleType)&& havaPic) { return; }
                        if (bean.getResult() == null) {
                            ToastUtil.show("请选择合格类型");
                            return;
                        }
                        itemNum = position;
                        // A pass item takes one camera photo at a time; a fail item opens the
                        // multi-picture picker with its current list and answers as request 299.
                        if("1".equals(bean.getResult())) {
                            takePhoto();
                        } else {
                            List<CheckBillPicOfflineBean> picBeanList = null;
                            // Picture lists are JSON arrays; a value starting with { is not read
                            // as one.
                            if (bean.getPicUrl() != null && bean.getPicUrl().length() > 0 && !bean.getPicUrl().startsWith("{")) {
                                Type type3 = new TypeToken<List<CheckBillPicOfflineBean>>() {}.getType();
                                picBeanList = HttpUtilApp.getGson().fromJson(bean.getPicUrl(), type3);
                            }

                            Intent intent = new Intent(CheckBillOfficeDetailActivity.this, CheckBillSelectPictureActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("downType", downType);
                            if (picBeanList != null) {
                                bundle.putSerializable("list", (Serializable) picBeanList);
                            }
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 299);
                        }
                    }

                    @Override
                    public void closeItem(int id) {
                       // Removes the picture at index id and writes the shortened array back to
                       // the same item; an item with no picture list is left alone.
                       if (standardList.get(position).getPicUrl() != null && standardList.get(position).getPicUrl().length() > 0) {
                            Type type3 = new TypeToken<List<CheckBillPicOfflineBean>>() {}.getType();
                            List<CheckBillPicOfflineBean> picBeanList = HttpUtilApp.getGson().fromJson(standardList.get(position).getPicUrl(), type3);
                            picBeanList.remove(id);
                            zyxcgdcdCurrentAll.getItemList().get(position).setPicUrl(HttpUtilApp.toJson(picBeanList));
                            standardList.get(position).setPicUrl(HttpUtilApp.toJson(picBeanList));
                            updateItemInfo(standardList.get(position));
                        }
                    }
                }, CheckBillOfficeDetailActivity.this);
                // Pictures come from the item's JSON array; those of an item with dispatch status
                // 1 or of a closed order (4) get order -1, the rest 1.
                if (bean.getPicUrl() != null && bean.getPicUrl().length() > 0 && !bean.getPicUrl().startsWith("{")) {
                    Type type3 = new TypeToken<List<CheckBillPicOfflineBean>>() {}.getType();
                    ArrayList<CheckBillPicOfflineBean> picBeanList = HttpUtilApp.getGson().fromJson(bean.getPicUrl(), type3);
                    for (CheckBillPicOfflineBean checkBillPicBean : picBeanList) {
                        if (bean.getPdStatus() != null && bean.getPdStatus().equals("1")) {
                            checkBillPicBean.setOrder(-1);
                        } else if (order_state.equals("4")) {
                            checkBillPicBean.setOrder(-1);
                        } else {
                            checkBillPicBean.setOrder(1);
                        }
                    }
                    photoSelectAdapter.addPhotos(picBeanList);
                    if (picBeanList.size() > 0) {
                        ArrayList<BillUrlBean> urlList = new ArrayList<>();
                        for (CheckBillPicOfflineBean b : picBeanList) {
                            urlList.add(new BillUrlBean(null,  b.getOrder(),b.getPath()));
                        }

                    }
                }
            }
        };
        // The list stacks from its end and has change animations off, so notifyItemChanged redraws
        // a row without a cross-fade.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(standardAdapter);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerview.setHasFixedSize(true);
        // A closed order disables the list and hides both action bars.
        if (order_state.equals("4")) {
            recyclerview.setEnabled(false);
            recyclerview.setClickable(false);
            ckeckwork_ll.setVisibility(View.GONE);
            save_all.setVisibility(View.INVISIBLE);
        }
        // Pending orders load through getWaitDetailDetail, which reads local or remote data by
        // downType; done orders always load from the server with the actions hidden.
        if (isWait) {
            getWaitDetailDetail(proInsId,null);
            if (titleType) {
                recyclerview.setEnabled(false);
                recyclerview.setClickable(false);
                ckeckwork_ll.setVisibility(View.GONE);
                save_all.setVisibility(View.INVISIBLE);
           }
        } else {
            recyclerview.setEnabled(false);
            recyclerview.setClickable(false);
            ckeckwork_ll.setVisibility(View.GONE);
            save_all.setVisibility(View.INVISIBLE);
            getDoneDetailDetail(proInsId, null);
        }
    }

    /**
     * Sets the two box icons from the result and shows the fail-only section only for 2; a value
     * other than null, 1 or 2 changes nothing.
     */
    private void checkPicType(LinearLayout check_fj_ll,View view,LinearLayout dec,TextView bill_checkbox_ok,TextView bill_checkbox_normal, String result) {
        if (result == null) {
            view.setVisibility(View.GONE);
            dec.setVisibility(View.GONE);
            bill_checkbox_ok.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.checkbox_normal,null),null,null,null);
            bill_checkbox_normal.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.checkbox_normal,null),null,null,null);
        } else if (result.equals("1")) {
            view.setVisibility(View.GONE);
            dec.setVisibility(View.GONE);
            bill_checkbox_ok.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.checkbox_pressed,null),null,null,null);
            bill_checkbox_normal.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.checkbox_normal,null),null,null,null);
        } else if (result.equals("2")) {
            view.setVisibility(View.VISIBLE);
            dec.setVisibility(View.VISIBLE);
            bill_checkbox_ok.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.checkbox_normal,null),null,null,null);
            bill_checkbox_normal.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.checkbox_pressed,null),null,null,null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED counts as a taken photo.
        if (requestCode == 111 && resultCode != RESULT_CANCELED) {
            // imgPath is empty until takePhoto has run, so a stray result uploads nothing.
            if (StringUtil.isNotEmpty(imgPath)) {
                UploadUtil.uploadImageBackPz(downType,this, imgPath, new UploadUtil.UploadCallback() {
                    @Override
                    public void onSuccess(String imageUrl, Object tag) {
                        // When UploadUtil tags the result offline, the returned string is kept in
                        // a picture named offline so upImg and netImg can upload it later;
                        // otherwise the string is the server's JSON with fileId, filePath and
                        // fileName.
                        if (tag.equals("offline")) {
                            if (imageUrl != null && !imageUrl.equals("")) {
                                CheckBillPicOfflineBean picBean = new CheckBillPicOfflineBean(false, "", "", "offline", 0, "",2,imageUrl);
                                setIMG(picBean);
                            }
                        } else {
                            try {
                                JSONObject json = new JSONObject(imageUrl);
                                CheckBillPicOfflineBean picBean = new CheckBillPicOfflineBean(json.getBoolean("success"), json.getString("fileId"), json.getString("filePath"), json.getString("fileName"), 0, "", 2);
                                setIMG(picBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onFailed() {
                        ToastUtil.show("提交图片失败，请重试");
                    }
                });
            }

        } else if (requestCode == 199 && resultCode == 201) {
            if (data == null) {
                return;
            }
            // Code 201 means a dispatch was created for pdBean.
            putOneItem(data);
        } else if (requestCode == 299 && resultCode == 333) {
        } else if (requestCode == 299 && resultCode == 300) {
            // The picker returns the full list, which replaces the item's pictures; an empty list
            // clears them.
            if (data == null) {
                return;
            }
            List<CheckBillPicOfflineBean> listObj = (ArrayList<CheckBillPicOfflineBean>)data.getSerializableExtra("list");
            if (zyxcgdcdCurrentAll.getItemList() != null) {
                if (listObj != null && listObj.size() != 0) {
                    zyxcgdcdCurrentAll.getItemList().get(itemNum).setPicUrl(HttpUtilApp.toJson(listObj));
                    standardList.get(itemNum).setPicUrl(HttpUtilApp.toJson(listObj));
                } else {
                    standardList.get(itemNum).setPicUrl("");
                    zyxcgdcdCurrentAll.getItemList().get(itemNum).setPicUrl("");
                }
            }
            updateItemInfo(standardList.get(itemNum));
            standardAdapter.notifyItemChanged(itemNum);
        } else if (requestCode == 10 && resultCode == 1) {

            // Code 1 from the close page (10) or the extension page (11) ends this screen.
            finish();
        } else if (requestCode == 11 && resultCode == 1) {

            finish();
        }
    }

    /**
     * Appends one uploaded or offline picture to item itemNum, parsing the existing array or
     * starting a new one, then saves and redraws the row; e.g. an array of one picture becomes an
     * array of two.
     */
    public void setIMG(CheckBillPicOfflineBean picBean) {
        List<CheckBillPicOfflineBean> picBeanList ;
        if (zyxcgdcdCurrentAll.getItemList().get(itemNum).getPicUrl() != null && zyxcgdcdCurrentAll.getItemList().get(itemNum).getPicUrl().length() > 0) {
            Type type3 = new TypeToken<List<CheckBillPicOfflineBean>>() {}.getType();
            picBeanList = HttpUtilApp.getGson().fromJson(zyxcgdcdCurrentAll.getItemList().get(itemNum).getPicUrl(), type3);
            if (picBeanList == null) {
                picBeanList = new ArrayList<>();
                picBeanList.add(picBean);
            } else {
                picBeanList.add(picBean);
            }
        }else {
            picBeanList = new ArrayList<>();
            picBeanList.add(picBean);
        }

        zyxcgdcdCurrentAll.getItemList().get(itemNum).setPicUrl(HttpUtilApp.toJson(picBeanList));

        standardList.get(itemNum).setPicUrl(HttpUtilApp.toJson(picBeanList));
        updateItemInfo(standardList.get(itemNum));
        standardAdapter.notifyItemChanged(itemNum);
    }

    public void getWaitDetailDetail(String proInsId,String taskNodeId) {
        if ("1".equals(downType)) {
            if (!BaseState.NET_ENBLE) {
                ToastUtil.show("当前处于无网络操作模式，操作完成后，请在有网络时上传已操作数据");
            }

            // In offline mode the order is rebuilt from three local tables: the order row by
            // proc_inst_id, its checkpoints, and each checkpoint's items by QualityCheckId, all on
            // an io thread.
            AppBaseDao.getInstance(this).infoAuditDao().selectBean(proc_inst_id)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean, CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean>() {
                        @Override
                        public CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean apply(CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean bean) throws Exception {
                            List<CxBillIDListBean> listBeans =  AppBaseDao.getInstance(CheckBillOfficeDetailActivity.this).listAuditDao()
                                    .selectAll(proc_inst_id);
                            bean.setSub_inspection_work_order_flow_node(listBeans);
                            for (CxBillIDListBean billIDListBean : listBeans) {
                                List<CxBillIDListBean.ItemListBean> itemListBeanList = AppBaseDao.getInstance(CheckBillOfficeDetailActivity.this).listCheckAuditDao().selectAll(proc_inst_id,
                                        billIDListBean.getQualityCheckId());
                                billIDListBean.setItemList(itemListBeanList);
                            }
                            return bean;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean>() {
                        @Override
                        public void accept(CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean zyxcgdBean) throws Exception {
                            // The rebuilt order is wrapped in the same nesting as a server
                            // response, so one success handler serves both sources.
                            CheckBillOfflineBean billOfflineBean = new CheckBillOfflineBean();
                            CheckBillOfflineBean.ValueBean valueBean = new CheckBillOfflineBean.ValueBean();
                            CheckBillOfflineBean.ValueBean.DataBean dataBean  = new CheckBillOfflineBean.ValueBean.DataBean();
                            dataBean.setZyxcgd(zyxcgdBean);
                            valueBean.setData(dataBean);
                            billOfflineBean.setValue(valueBean);
                            getWaitDetailDetailSuccess(billOfflineBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        } else {
            // Online, the order is fetched by task id; network failures are ignored and the screen
            // stays empty.
            SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
            String userToken = sp.getString("UserToken", "");
            String uesrCode = sp.getString("DiKuaiID", "");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("taskId", proInsId);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            Request request = new Request.Builder().url(Constants.Urlxcgddbxq).addHeader("Authorization", "Bearer " + userToken).post(body).build();
            HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json = response.body().string();
                    CheckBillOfflineBean xcgd_detailBean = HttpUtilApp.toModel(CheckBillOfflineBean.class, json);
                    // Only a response whose message equals the server's success text is used.
                    if (xcgd_detailBean != null && "获取成功".equals(xcgd_detailBean.getMessage())) {
                        // The local copy is parsed separately, so the io-thread save and the merge on
                        // the UI thread never share item objects.
                        checkAndGet(CheckBillOfficeDetailActivity.this, HttpUtilApp.toModel(CheckBillOfflineBean.class, json));
                        getWaitDetailDetailSuccess(xcgd_detailBean);
                    }
                }
            });
        }
    }

    /**
     * Merges the loaded checkpoints into zyxcgdcdListAll by CheckName and fills the order header.
     * A checkpoint whose name is already listed gets the new items appended, each tagged with that
     * checkpoint's ProcInstId; a new name is added. E.g. received A, B, A with 2, 1 and 3 items
     * give A with 5 items and B.
     */
    public void getWaitDetailDetailSuccess(CheckBillOfflineBean bean) {
        value = bean.getValue();
        if (value == null) {
            return;
        }
        // Callers run on OkHttp and Rx threads, so the work runs on the UI thread; a null list
        // means onDestroy already ran.
        runOnUiThread(() -> {
            if (zyxcgdcdListAll == null) {
                return;
            }
            if (value.getData() != null && value.getData().getZyxcgd() != null && value.getData().getZyxcgd().getSub_inspection_work_order_flow_node() != null) {
                zyxcgdcdListAllAgain = value.getData().getZyxcgd().getSub_inspection_work_order_flow_node();
                if (zyxcgdcdListAllAgain != null) {
                    for (CxBillIDListBean bean1 : zyxcgdcdListAllAgain) {
                        String name = bean1.getCheckName();
                        boolean isSave = false;
                        if(zyxcgdcdListAll!=null) {
                            for (int i = 0; i < zyxcgdcdListAll.size(); i++) {
                            if (name.equals(zyxcgdcdListAll.get(i).getCheckName())) {
                                    isSave = true;
                                    if(bean1.getItemList()!=null && zyxcgdcdListAll.get(i).getItemList() != null) {
                                        List<CxBillIDListBean.ItemListBean> nullInstId = bean1.getItemList();
                                        for (CxBillIDListBean.ItemListBean instidStr : nullInstId) {
                                            instidStr.setInstId(bean1.getProcInstId());
                                            instidStr.setPdTaskId(instidStr.getPdTaskId());
                                        }
                                        zyxcgdcdListAll.get(i).getItemList().addAll(nullInstId);
                                    }

                                    // Statuses are compared as integers only when both are
                                    // numeric, and the lower one is kept; e.g. existing 3 and
                                    // received 1 give 1.
                                    String mixStaatus = zyxcgdcdListAll.get(i).getStatus().trim();
                                    if (UserUtils.isNumeric(mixStaatus) && UserUtils.isNumeric(bean1.getStatus())) {
                                        if (Integer.valueOf(mixStaatus) > Integer.valueOf(bean1.getStatus())) {
                                            zyxcgdcdListAll.get(i).setStatus(bean1.getStatus());
                                        }
                                    }
                                }
                            }
                        }

                        if (isSave) {
                            continue;
                        }
                        if (bean1.getItemList()!=null&&bean1.getItemList().size()>0){
                            for (CxBillIDListBean.ItemListBean instidStr : bean1.getItemList()) {
                                instidStr.setInstId(bean1.getProcInstId());
                                instidStr.setPdTaskId(instidStr.getPdTaskId());
                            }
                        }
                        zyxcgdcdListAll.add(bean1);
                    }

                    // Clamps the selected index into the list, so the user's checkpoint survives a
                    // reload.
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
                    // The counter's total is the merged count, not the received one.
                    check_bill_all_num.setText("/"+ zyxcgdcdListAll.size());
                }
                CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean ticket = value.getData().getZyxcgd();
                // Posts the order id to updateDeal, and setInfo asks for both type 0 and type 1;
                // setData keeps whichever accepted answer arrives last.
                updateDeal(ticket.getId_());
                tvTicketNumber.setText(ticket.getF_plan_work_order_code());//工单编号

                setInfo(ticket.getF_plan_work_order_code(),0);
                setInfo(ticket.getF_plan_work_order_code(),1);
                tvGroundChunk.setText(ticket.getF_massif_name());//地块
                tvLine.setText(ticket.getF_line_name());//线
                f_line_id  = ticket.getF_line_id();//线路ID
                tvCategory.setText(ticket.getF_type_name());//类别
                tvWorkName.setText(ticket.getF_inspection_work_plan_name());//工单名称
                tvWorkGuide.setText(ticket.getF_inspection_work_guidance_name());//工单指导
                tvGrid.setText(ticket.getF_grid_name());//网格

                String lineName = ticket.getF_line_name();
                // The order line hides the whole action bar and the environment line only the
                // close action; getForcedCloseEnabled may change the close action again.
                if (lineName.equalsIgnoreCase("秩序")) {
                    ckeckwork_ll.setVisibility(View.GONE);
                } else if (lineName.equalsIgnoreCase("环境")) {
                    checkwork_ll_close.setVisibility(View.GONE);
                }
                // floorType stays empty, so the floor field is cleared; only its label switches
                // between floor and property by F_config_type.
                String floorType = "";
                if (ticket.getF_config_type()!=null&&ticket.getF_config_type().equalsIgnoreCase("floor_type")){
                    _lcName.setText("楼层");
                } else{
                    _lcName.setText("房产");
                }
                tvFloorNumber.setText(floorType);  //楼/号

                tvTicketCharger.setText(ticket.getF_principal_name());//工单负责人
                tvTicketCreateTime.setText(ticket.getF_creation_date());//开始时间
                tvTicketFinishTime.setText(ticket.getF_completion_deadline());//结束时间

                tvPerformDescription.setText(ticket.getF_processing_instructions());//执行说明
                // Status text: 1 not started, 2 in progress, anything else closed.
                if (order_state.equals("1")) {
                    tvTicketStaut.setText("未开始");
                } else if (order_state.equals("2")) {
                    tvTicketStaut.setText("处理中");
                } else {
                    tvTicketStaut.setText("已关闭");
                }

                // Order-line orders hide the classification block; other lines hide the building,
                // unit and floor rows unless the type is building_grid_inspection.
                if (ticket.getF_line_code().equals("order_classification")) {
                    llWorkClassification.setVisibility(View.GONE);
                } else if (!ticket.getF_type_id().equals("building_grid_inspection")) {
                    tv_building_numberLY.setVisibility(View.GONE);
                    tv_unit_numberLY.setVisibility(View.GONE);
                    tv_floor_numberLY.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Classifies items as complete (result, pictures longer than [], description) or not, with a
     * pass result counted as complete. Returns 3 when every item is complete, 1 when none is, and
     * 2 for a mix or an empty list; e.g. complete then incomplete fail returns 2 at the second
     * item.
     */
    private int checkSubmit(List<CxBillIDListBean.ItemListBean> currentAll) {
        int flag = 2;
        for (int i = 0; i < currentAll.size(); i++) {
            if (currentAll.get(i).getResult() != null &&
                    currentAll.get(i).getResult().length() >= 1  &&
                    currentAll.get(i).getPicUrl() != null && currentAll.get(i).getPicUrl().length() > 2 &&
                    currentAll.get(i).getContent() != null && currentAll.get(i).getContent().length() > 0) {
                if (flag == 1) {
                    return 2;
                } else {
                    flag = 3;
                }
            } else if (currentAll.get(i).getResult() == null || currentAll.get(i).getResult().equals("") ||
                    currentAll.get(i).getPicUrl() == null || currentAll.get(i).getPicUrl().length() <= 2 ||
                    currentAll.get(i).getContent() == null || currentAll.get(i).getContent().length() <= 0) {
                if (currentAll.get(i).getResult() != null && currentAll.get(i).getResult().equals("1")) {
                    if (flag == 1) {
                        return 2;
                    } else if (flag == 2) {
                        flag = 3;
                    }
                } else {
                    if (flag == 3) {
                        return 2;
                    }
                    flag = 1;
                }
            }
        }
        return flag;
    }

    /**
     * Linear search for the first item with this id; null when none matches, which closeBill uses
     * to keep the received item.
     */
    private CxBillIDListBean.ItemListBean getBeanByid(List<CxBillIDListBean.ItemListBean> fullBean, String id) {
        for (CxBillIDListBean.ItemListBean bean : fullBean) {
            if (bean.getId().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Builds and submits the closing form: items of each received checkpoint are replaced by local
     * items with the same id from the same-named checkpoint, so local edits win; e.g. received x
     * and y with only x edited locally keep the received y.
     */
    private void closeBill() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        for(CxBillIDListBean bean: zyxcgdcdListAllAgain) {
            String name = bean.getCheckName();
            for (int i = 0; i < zyxcgdcdListAll.size(); i++) {
                if (zyxcgdcdListAll.get(i).getCheckName().equals(name)) {
                    List<CxBillIDListBean.ItemListBean> fullBean = zyxcgdcdListAll.get(i).getItemList();
                    List<CxBillIDListBean.ItemListBean> againBean = bean.getItemList();
                    if (againBean != null) {
                        for(int j = 0; j < againBean.size(); j++) {
                            againBean.set(j, getBeanByid(fullBean, againBean.get(j).getId()) == null ? againBean.get(j) : getBeanByid(fullBean, againBean.get(j).getId()));
                        }
                        bean.setItemList(againBean);
                    }
                }
            }
        }
        // The merged received list becomes the order's checkpoint list before serializing, so the
        // F_WK copies below are made on it.
        value.getData().getZyxcgd().setSub_inspection_work_order_flow_node(zyxcgdcdListAllAgain);
        for(CxBillIDListBean data : value.getData().getZyxcgd().getSub_inspection_work_order_flow_node()) {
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
        // Completion time is now in yyyy-MM-dd HH:mm:ss and the state is set to 4 before encoding.
        value.getData().getZyxcgd().setF_actual_completion_time(formatter.format(curDate));
        value.getData().getZyxcgd().setF_plan_work_order_state(4);
        // The whole order data goes as Base64 of its JSON, sent with the task id, agree, the order
        // id, 1 and the process id.
        String base64 = EncodeUtil.encodeBase64(HttpUtilApp.toJson(value.getData()));
        String taskId = getIntent().getStringExtra("taskId");
        submitForm(new CheckBillRequest(taskId, "agree", base64,  value.getData().getZyxcgd().getId_(),"1", value.getData().getZyxcgd().getProc_inst_id_()));
    }

    /**
     * Loads a finished order by proInsId and taskNodeId; failures and non-success messages leave
     * the screen empty.
     */
    public void getDoneDetailDetail(String proInsId,String taskNodeId) {
        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String userToken = sp.getString("UserToken", "");
        String uesrCode = sp.getString("DiKuaiID", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskNodeId", taskNodeId);
        jsonObject.addProperty("proInsId", proInsId);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request request = new Request.Builder().url(Constants.UrlxcgdDoneDetail).addHeader("Authorization", "Bearer " + userToken).post(body).build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {}
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                CheckBillOfflineBean xcgd_detailBean = HttpUtilApp.toModel(CheckBillOfflineBean.class, response.body().string());
                if (xcgd_detailBean != null) {
                    if (xcgd_detailBean.getMessage() != null && xcgd_detailBean.getMessage().equals("获取成功")) {
                        getDoneDetailDetailSuccess(xcgd_detailBean);
                    }
                }
            }
        });
    }

    /**
     * Same classification as the list overload, for the shown checkpoint. One more rule: a pass
     * item whose picture list is present but at most two characters, such as [], makes the result
     * 2 at once, while a pass item with no picture field counts as complete. A missing list gives
     * 2; submitting needs 3.
     */
    private int checkSubmit() {
        int flag = 2;
        List<CxBillIDListBean.ItemListBean> currentAll = zyxcgdcdCurrentAll.getItemList();
        if (currentAll == null) {
            return flag;
        }
        for (int i = 0; i < currentAll.size(); i++) {
            if (currentAll.get(i).getResult() != null &&
                    currentAll.get(i).getResult().length() >= 1  &&
                    currentAll.get(i).getPicUrl() != null && currentAll.get(i).getPicUrl().length() > 2 &&
                    currentAll.get(i).getContent() != null && currentAll.get(i).getContent().length() > 0) {
                if (flag == 1) {
                    return 2;
                } else {
                    flag = 3;
                }
            } else if (currentAll.get(i).getResult() == null || currentAll.get(i).getResult().equals("") ||
                    currentAll.get(i).getPicUrl() == null || currentAll.get(i).getPicUrl().length() <= 2 ||
                    currentAll.get(i).getContent() == null || currentAll.get(i).getContent().length() <= 0) {
                if (currentAll.get(i).getResult() != null && currentAll.get(i).getResult().equals("1")) {
                    if (flag == 1) {
                        return 2;
                    } else {
                        if (currentAll.get(i).getPicUrl() != null && currentAll.get(i).getPicUrl().length() <= 2) {
                            return 2;
                        }
                        if (flag == 2) {
                            flag = 3;
                        }
                    }
                } else {
                    if (flag == 3) {
                        return 2;
                    }
                    flag = 1;
                }
            }
        }
        return flag;
    }

    /**
     * Merges finished checkpoints by CheckName like the pending handler, but a matched
     * checkpoint's status drops to checkSubmit of the received items when that is lower; e.g.
     * status 3 with all received items incomplete gives 1.
     */
    public void getDoneDetailDetailSuccess(CheckBillOfflineBean bean) {
        value = bean.getValue();
        runOnUiThread(() -> {
            if (value.getData() != null && value.getData().getZyxcgd() != null && value.getData().getZyxcgd().getSub_inspection_work_order_flow_node() != null) {
                zyxcgdcdListAllAgain = value.getData().getZyxcgd().getSub_inspection_work_order_flow_node();
                if (zyxcgdcdListAllAgain != null) {
                    for (CxBillIDListBean bean1 : zyxcgdcdListAllAgain) {
                        String name = bean1.getCheckName();
                        boolean isSave = false;
                        for (int i = 0; i < zyxcgdcdListAll.size(); i++) {
                            if (name.equals(zyxcgdcdListAll.get(i).getCheckName())) {
                                isSave = true;
                                List<CxBillIDListBean.ItemListBean> nullInstId = bean1.getItemList();
                                for (CxBillIDListBean.ItemListBean instidStr : nullInstId) {
                                    instidStr.setInstId(bean1.getProcInstId());
                                }
                                zyxcgdcdListAll.get(i).getItemList().addAll(nullInstId);
                                // The status is compared only when the stored one is numeric.
                                int allTypes  = checkSubmit(bean1.getItemList());
                                String mixStaatus = zyxcgdcdListAll.get(i).getStatus().trim();
                                if (UserUtils.isNumeric(mixStaatus)) {
                                    if (allTypes < Integer.valueOf(mixStaatus)) {
                                        zyxcgdcdListAll.get(i).setStatus(String.valueOf(allTypes));
                                    }
                                }
                            }
                        }

                        if (isSave) {
                            continue;
                        }
                        zyxcgdcdListAll.add(bean1);
                    }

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
                    check_bill_all_num.setText("/"+ zyxcgdcdListAll.size());
                }
                CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean ticket = value.getData().getZyxcgd();
                tvTicketNumber.setText(ticket.getF_plan_work_order_code());//工单编号
                setInfo(ticket.getF_plan_work_order_code(),0);
                setInfo(ticket.getF_plan_work_order_code(),1);
                tvGroundChunk.setText(ticket.getF_massif_name());//地块
                tvLine.setText(ticket.getF_line_name());//线
                tvCategory.setText(ticket.getF_type_name());//类别
                tvWorkName.setText(ticket.getF_inspection_work_plan_name());//工单名称
                tvWorkGuide.setText(ticket.getF_inspection_work_guidance_name());//工单指导
                tvGrid.setText(ticket.getF_grid_name());//网格
                String floorType = "";
                if (ticket.getF_config_type()!=null&&ticket.getF_config_type().equalsIgnoreCase("floor_type")){
                    _lcName.setText("楼层");
                } else{
                    _lcName.setText("房产");
                }
                tvFloorNumber.setText(floorType);  //楼/号

                tvTicketCharger.setText(ticket.getF_principal_name());//工单负责人
                tvTicketCreateTime.setText(ticket.getF_creation_date());//开始时间
                tvTicketFinishTime.setText(ticket.getF_completion_deadline());//结束时间

                tvPerformDescription.setText(ticket.getF_processing_instructions());//执行说明
                String files = ticket.getF_files().replace("[", "").replace("]", "").replace(" ", "");
                if (order_state.equals("1")) {
                    tvTicketStaut.setText("未开始");
                } else if (order_state.equals("2")) {
                    tvTicketStaut.setText("处理中");
                } else {
                    tvTicketStaut.setText("已关闭");
                }

                if (ticket.getF_line_code().equals("order_classification")) {
                    llWorkClassification.setVisibility(View.GONE);
                } else if (!ticket.getF_type_id().equals("building_grid_inspection")) {
                    tv_building_numberLY.setVisibility(View.GONE);
                    tv_unit_numberLY.setVisibility(View.GONE);
                    tv_floor_numberLY.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Makes the given checkpoint the shown one: the counter shows currectChudian plus one, and
     * standardList is refilled with the checkpoint's own item objects before a full redraw.
     */
    private void initBillList( CxBillIDListBean value,boolean save) {
        zyxcgdcdCurrentAll = value;
        check_bill_current_num.setText(String.valueOf(currectChudian+1));
        check_bill_cd_name.setText(zyxcgdcdCurrentAll.getCheckName());
        standardList.clear();
        standardList.addAll(zyxcgdcdCurrentAll.getItemList());
        standardAdapter.notifyDataSetChanged();
    }

    /**
     * Only pending orders fetch again; the item is found by the current checkpoint's
     * QualityCheckId and the item id, and lockState opens it from the callback.
     */
    public void getPdID(CxBillIDListBean.ItemListBean bean) {
        if (isWait) {
            SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
            String userToken = sp.getString("UserToken", "");
            String uesrCode = sp.getString("DiKuaiID", "");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("taskId", proInsId);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            Request request = new Request.Builder().url(Constants.Urlxcgddbxq).addHeader("Authorization", "Bearer " + userToken).post(body).build();
            HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    CheckBillOfflineBean xcgd_detailBean = HttpUtilApp.toModel(CheckBillOfflineBean.class, response.body().string());
                    if (xcgd_detailBean != null && xcgd_detailBean.getMessage().equals("获取成功")) {
                        if (xcgd_detailBean.getValue().getData() == null || xcgd_detailBean.getValue().getData().getZyxcgd() == null || xcgd_detailBean.getValue().getData().getZyxcgd().getSub_inspection_work_order_flow_node() == null) {return;}
                        List<CxBillIDListBean> zyxcgdcdListAllAgain = xcgd_detailBean.getValue().getData().getZyxcgd().getSub_inspection_work_order_flow_node();
                        if (zyxcgdcdListAllAgain != null) {
                            for (CxBillIDListBean bean1 : zyxcgdcdListAllAgain) {
                                if (bean1.getQualityCheckId().equals(zyxcgdcdCurrentAll.getQualityCheckId())) {
                                    for (CxBillIDListBean.ItemListBean it : bean1.getItemList()) {
                                        if (bean.getId().equals(it.getId())) {
                                            lockState(it);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * Opens the web page for an item's dispatch order; missing parent ids and type are filled from
     * checkBillTypeAgain before the address is built.
     */
    private void lockState(CxBillIDListBean.ItemListBean rowsBean) {

        String f_type_id = value.getData().getZyxcgd().getF_type_id();

        String whetherEnd;
        if(isWait) {
            whetherEnd = "1";
        } else {
            whetherEnd ="2";
        }

        Bundle bundle = new Bundle();
        String getPdTaskIdString = rowsBean.getPdTaskId();
        if(yfhwhetherEnd==null||"".equals(yfhwhetherEnd)) {
            yfhwhetherEnd=whetherEnd ;
        }
        if((yfhtaskIdStr==null||"".equals(yfhtaskIdStr)) && checkBillTypeAgain != null) {
            yfhtaskIdStr= checkBillTypeAgain.getValue().getTaskId() ;
        }
        if((yfhproInsId==null||"".equals(yfhproInsId)) && checkBillTypeAgain != null) {
            yfhproInsId= checkBillTypeAgain.getValue().getProcInstId();
        }
        if((yfhxjProInsId==null||"".equals(yfhxjProInsId)) && checkBillTypeAgain != null) {
            yfhxjProInsId= checkBillTypeAgain.getValue().getProcInstId();
        }

        if((f_type_id==null||"".equals(f_type_id)) && checkBillTypeAgain != null) {
            f_type_id = checkBillTypeAgain.getValue().getFTypeId();
        }

        String url ;
        // Dispatch status 4 or 1 opens the history page keyed by PdId; other statuses open the
        // apply page keyed by PdTaskId with the process, line and whetherEnd values.
        if("4".equals(rowsBean.getPdStatus())
                ||"1".equals(rowsBean.getPdStatus())){

            getPdTaskIdString= rowsBean.getPdId();//历史taskid传 ID_
            url= Constants.html5Url + "HistoryPaiOrder" + "?ID_=" + getPdTaskIdString + "&userId=" +MyApplication.get().userId()+ "&userToken=" +  MyApplication.get().userToken()+"&F_type_id="+f_type_id+"&whetherEnd="+fPlanWorkOrderState1+"&taskIdStr="+yfhtaskIdStr;
        }else {
            url= Constants.html5Url + "ApplyOrder" + "?taskId=" + getPdTaskIdString + "&userId=" +MyApplication.get().userId()+ "&userToken=" +  MyApplication.get().userToken()+"&F_type_id="+f_type_id
                    +"&proInsId="+rowsBean.getPdInstId()+"&taskIdStr="+yfhtaskIdStr
                    +"&xjProInsId="+yfhxjProInsId+"&lineName="+value.getData().getZyxcgd().getF_line_name()
                    +"&workOrderType=dispatch_work_order"
                    +"&lineCode="+value.getData().getZyxcgd().getF_line_code()
                    +"&whetherEnd="+fPlanWorkOrderState1;
        }

        // visitType=1 is added to both pages, and the order code with key zypgdlc goes along in
        // the bundle for the web screen.
        url +="&visitType=1";
        bundle.putString("webUrl",url);
        bundle.putString("gd_code", value.getData().getZyxcgd().getF_plan_work_order_code());
        bundle.putString("gd_key","zypgdlc");
        readyGo(PaiGongDanDBWebActivity.class, bundle);
    }

    /**
     * Asks for the order's type record with type 0 or 1; a code of 200 passes it to setData, and
     * errors are ignored.
     */
    public  void setInfo(String code,int type){
        RequestData.getRequest(Constants.UrlxcgdGetTypeId+code+"&type="+type, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response) {
                if (response != null && !response.equals("")) {
                    CheckBillType checkBillTypeAgain = JSON.parseObject(response,CheckBillType.class);
                    if (checkBillTypeAgain.getCode() == 200) {
                        setData(checkBillTypeAgain);
                    }
                }
            }
        });
    }

    /**
     * Accepts only public_check, bulid_check and service_check records, keeping the record for
     * lockState; any other record leaves the previous values.
     */
    public void setData(CheckBillType bill) {
        if (bill != null && bill.getValue() != null &&
                ("public_check".equals(bill.getValue().getFTypeId())
                || "bulid_check".equals(bill.getValue().getFTypeId())
                || "service_check".equals(bill.getValue().getFTypeId()))) {
            this.checkBillTypeAgain = bill;
            fPlanWorkOrderState1 = bill.getValue().getFPlanWorkOrderState();
            // State 2 maps to 1 and every other state to 2.
            if(fPlanWorkOrderState1==2) {
                fPlanWorkOrderState1=1;
            } else {
                fPlanWorkOrderState1=2;
            }
        }
    }

    /**
     * Single entry for saving one item locally after any edit.
     */
    private void updateItemInfo(CxBillIDListBean.ItemListBean bean) {
        updateLastTimeStamp(bean);
    }

    /**
     * On an io thread builds the row key from id, CheckId and InstId joined, e.g. a1, c2 and p3
     * give a1c2p3, then saves the item; the outcome is ignored.
     */
    private void updateLastTimeStamp( CxBillIDListBean.ItemListBean bean) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                bean.setId_id(bean.getId() + bean.getCheckId() + bean.getInstId());
                AppBaseDao.getInstance(CheckBillOfficeDetailActivity.this).listCheckAuditDao().saveData(bean);
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Posts the order id to the updateDeal endpoint once the pending detail loads; both outcomes
     * are ignored.
     */
    private void updateDeal(String id) {
        RequestData.postRequest(Constants.phase_ll_updateDeal + id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    private void getTransferEnabled() {
        RequestData.getRequest(Constants.phase_ll_getTransferEnabled, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                if (f_line_id != null && f_line_id.length() >= 3 && response != null && response.length() >= 3) {
                    try {
                        ArrayList<TransferEnabledBean> beans = JSON.parseObject(response,new TypeToken<ArrayList<TransferEnabledBean>>() {}.getType());
                        for(TransferEnabledBean enabledBean : beans) {
                            if(f_line_id.equals(enabledBean.getFlineId())) {
                                enabledBean.getEnabled();
                            }
                        }
                    }catch (Exception e) {
                    }

                }
            }
        });
    }


    /**
     * Shows the close action only when the response's enabled is 1 and hides it otherwise; this
     * and the detail handler may run in either order, and the last to set the close visibility
     * decides.
     */
    private void getForcedCloseEnabled() {

        RequestData.getRequest(Constants.phase_ll_getForcedCloseEnabled, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
              // Responses without enabled are skipped, leaving the layout as it is.
              if (response==null||"".equals(response)|| !response.contains("enabled")){
                  return;
              }

              try {
                  JSONObject jsonObject =new JSONObject(response);
                  int value = jsonObject.getInt("enabled");
                  runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          if (1==value){
                              checkwork_ll_close.setVisibility(View.VISIBLE);
                          }else {
                              checkwork_ll_close.setVisibility(View.GONE);
                          }
                      }
                  });

              } catch (JSONException e) {
                  e.printStackTrace();
              }
            }
        });

    }

    /**
     * Copies a fetched order into the local database on an io thread: the order row, its
     * checkpoints, then all items flattened and keyed by id, CheckId and the order's process id,
     * so later saves hit the same rows. The subscription is registered with the activity.
     */
    private void checkAndGet(Activity activity,CheckBillOfflineBean detailBean) {
        String  inst_id = detailBean.getValue().getData().getZyxcgd().getProc_inst_id_();
        Disposable disposable  = Observable.create(new ObservableOnSubscribe<List<CxBillIDListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CxBillIDListBean>> emitter) throws Exception {
                AppBaseDao.getInstance(CheckBillOfficeDetailActivity.this).infoAuditDao().saveData(detailBean.getValue().getData().getZyxcgd());
                emitter.onNext(detailBean.getValue().getData().getZyxcgd().getSub_inspection_work_order_flow_node());
            }
        }).subscribeOn(Schedulers.io())
                .map(new Function<List<CxBillIDListBean>, List<CxBillIDListBean.ItemListBean>>() {
                    @Override
                    public List<CxBillIDListBean.ItemListBean> apply(List<CxBillIDListBean> billIDListBean) throws Exception {
                        List<CxBillIDListBean.ItemListBean> itemListAll = new ArrayList<>();
                        AppBaseDao.getInstance(CheckBillOfficeDetailActivity.this).listAuditDao().saveData(billIDListBean);
                        for (CxBillIDListBean listBean : billIDListBean) {
                            itemListAll.addAll(listBean.getItemList());
                        }
                        return itemListAll;
                    }
                })
                .subscribe(new Consumer<List<CxBillIDListBean.ItemListBean>>() {
                    @Override
                    public void accept(List<CxBillIDListBean.ItemListBean> list) throws Exception {
                        // Picture fetching starts before the items are keyed and saved.
                        setLocalImg(activity, list);
                        for (CxBillIDListBean.ItemListBean itemListBean: list) {
                            itemListBean.setInstId(inst_id);
                            itemListBean.setId_id(itemListBean.getId() + itemListBean.getCheckId() + inst_id);
                        }
                        AppBaseDao.getInstance(activity).listCheckAuditDao().saveData(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        ((MVPBaseActivity) activity).addSubscribe(disposable);
    }

    /**
     * On the main thread, loads every picture path of every item through Glide into a detached
     * ImageView, so the files are fetched while online; picture lists of three characters or less
     * are skipped.
     */
    private void setLocalImg(Activity activity, List<CxBillIDListBean.ItemListBean> list) {
        Disposable disposable = Observable.just(true).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        for (CxBillIDListBean.ItemListBean bean : list) {
                            if (bean.getPicUrl() != null && bean.getPicUrl().length() > 3) {
                                ArrayList<CheckBillPicOfflineBean> picList = JSON.parseObject(bean.getPicUrl(),new TypeToken<ArrayList<CheckBillPicOfflineBean>>() {}.getType());
                                if (picList != null && !picList.isEmpty()) {
                                    for (CheckBillPicOfflineBean offlineBean : picList) {
                                        if (offlineBean.getPath() != null && offlineBean.getPath().length() > 3) {
                                            Glide.with(activity).load(CoreManage.getPicUrl() + offlineBean.getPath()).into(new ImageView(activity));
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
        ((MVPBaseActivity) activity).addSubscribe(disposable);
    }


    /**
     * Counts items done for the picker (a pass, or a fail with description and pictures) and
     * returns 3 when all are, else 2; an empty list gives 3 since 0 equals 0.
     */
    private int moreType(List<CxBillIDListBean.ItemListBean> itemList) {
        int success = 0;
        for (CxBillIDListBean.ItemListBean bean : itemList) {
            if (bean.getResult() != null) {
                if (bean.getResult().equals("2")) {
                    if (bean.getContent() != null && bean.getContent().length() > 0 && bean.getPicUrl() != null && bean.getPicUrl().length() > 2) {
                        success++;
                    }
                } else if (bean.getResult().equals("1")) {
                    success++;
                }
            }
        }

        if (itemList.size()== success) { return 3; }
        if (itemList.size()==0) { return 1; }
        return 2;
    }

    /**
     * Marks pdBean's item as dispatched in the shown rows and in the current checkpoint, matching
     * both id and CheckId, and saves the first checkpoint match.
     */
    private void putOneItem(Intent data) {
        if (pdBean == null){
            return;
        }
        for (int i = 0; i < standardList.size(); i++) {
            if (pdBean.getId().equals(standardList.get(i).getId()) && pdBean.getCheckId().equals(standardList.get(i).getCheckId())) {
                standardList.get(i).setPdType("1");
                standardAdapter.notifyItemChanged(pdPosition);
            }
        }

        for (int i = 0; i < zyxcgdcdListAll.get(currectChudian).getItemList().size(); i++) {
            if (pdBean.getId().equals(zyxcgdcdListAll.get(currectChudian).getItemList().get(i).getId()) && pdBean.getCheckId().equals(zyxcgdcdListAll.get(currectChudian).getItemList().get(i).getCheckId())) {
                zyxcgdcdListAll.get(currectChudian).getItemList().get(i).setPdType("1");
                updateItemInfo(zyxcgdcdListAll.get(currectChudian).getItemList().get(i));
                return;
            }
        }
    }

    /**
     * Opens the close web page with the order id, the first flow node's process id, the token and
     * the task id; code 1 back finishes this screen.
     */
    private void needCloseBill() {
        String urles = Constants.html5Url + "resourceOrderClose";
        Uri.Builder uriBuild = Uri.parse(urles).buildUpon();
        uriBuild.appendQueryParameter("ID_",value.getData().getZyxcgd().getId_());
        uriBuild.appendQueryParameter("proInsId", value.getData().getZyxcgd().getSub_inspection_work_order_flow_node().get(0).getProcInstId());//流程实例ID
        uriBuild.appendQueryParameter("userToken", MyApplication.get().userToken());
        uriBuild.appendQueryParameter("taskId",getIntent().getStringExtra("taskId"));
        uriBuild.appendQueryParameter("orderType", "inspection");
        Intent intent = new Intent(this, PaiGongDanDBWebLevel2Activity.class);
        intent.putExtra("webUrl",uriBuild.toString());
        startActivityForResult(intent, 10);
    }

    // 当前 网络状态 本地同步到云端
    private int upindex = 0;
    /**
     * Drives the online upload. The first checkpoint that still has a fail item with offline
     * pictures goes to upImg; if that reports a local file, netImg calls this method again when
     * its uploads finish, otherwise upindex resets and itemUpdateNet posts each checkpoint's
     * results from the first.
     */
    public void upCurrentCheckList(boolean isSave,boolean closeBill) {
        if (!BaseState.NET_ENBLE) {
            return;
        }
        // showDialog keeps a single dialog across the repeated calls.
        showDialog();
        boolean haveLocal = false;
        for (int i = 0; i < zyxcgdcdListAll.size(); i++) {
            if (!isFinishCurrent(zyxcgdcdListAll.get(i), i, isSave)) {
                haveLocal = upImg(zyxcgdcdListAll.get(i), i, isSave,closeBill);
                break;
            } else {
                // With every checkpoint clear, the dialog closes before the result posts start.
                if (i ==zyxcgdcdListAll.size() -1 ) {
                    ProgressDialog.stopLoading();
                }
            }
        }

        if (!haveLocal) {
            upindex = 0;
            itemUpdateNet(zyxcgdcdListAll, isSave,closeBill);
        }
    }

    private void showDialog() {
        if (ProgressDialog.isLoading()) {
            return;
        }
        ProgressDialog.showLoading(this, "上传图片中...");
    }

    //有图的情况下
    private boolean isFinishCurrent(CxBillIDListBean currentCD, int index, boolean isSave) {
        // A checkpoint counts as finished unless some fail item's picture JSON mentions offline.
        for (CxBillIDListBean.ItemListBean billBean : currentCD.getItemList()) {
            if (billBean.getPicUrl() != null && billBean.getPicUrl().contains("offline")) {
                if ("2".equals(billBean.getResult())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Handles only the first fail item with offline pictures: netImg is started for its whole
     * list, and the return says whether any picture has a local path over five characters; parse
     * errors move on to the next item.
     */
    private boolean upImg(CxBillIDListBean currentCD, int index, boolean isSave,boolean closeBill) {
        boolean havaLocal = false;
        for (CxBillIDListBean.ItemListBean billBean : currentCD.getItemList()) {
            if ("2".equals(billBean.getResult()) && StringUtil.isNotEmpty(billBean.getPicUrl()) && billBean.getPicUrl().contains("offline") && !billBean.getPicUrl().startsWith("{")) {
                try {
                    Type type3 = new TypeToken<List<CheckBillPicOfflineBean>>() {}.getType();
                    List<CheckBillPicOfflineBean> imUp = HttpUtilApp.getGson().fromJson(billBean.getPicUrl(), type3);
                    // 本地图片需要上传
                    if (imUp != null && imUp.size() > 0) {
                        for (CheckBillPicOfflineBean bean : imUp) {
                            if (StringUtil.isNotEmpty(bean.getLocalPath())) {
                                if (bean.getLocalPath().length() > 5) {
                                    havaLocal = true;
                                }
                            }
                        }
                        netImg(index, billBean.getId(), imUp, isSave,closeBill);
                        return havaLocal;
                    }
                    return havaLocal;
                } catch (Exception e) { }
            }
        }
        return havaLocal;
    }

    /**
     * State of the item being uploaded: imgList holds pictures still to send, finishList the
     * server copies, and andImgSize counts successful uploads; netImg resets all three.
     */
    private List<CheckBillPicOfflineBean> imgList = new ArrayList<>();
    private List<CheckBillPicOfflineBean> finishList = new ArrayList<>();
    private int andImgSize = 0;

    /**
     * Splits the item's pictures into offline ones with a local path, which are uploaded, and the
     * rest, which are kept. When the success count reaches the number sent, the item's list
     * becomes finishList and upCurrentCheckList scans again; e.g. two offline and one uploaded
     * picture end as three server entries.
     */
    public void netImg(int index,String id, List<CheckBillPicOfflineBean> imUp,boolean isSave,boolean closeBill) {
        imgList.clear();
        finishList.clear();
        andImgSize = 0;
        for (CheckBillPicOfflineBean billPicOfflineBean : imUp) {
            if ("offline".equals(billPicOfflineBean.getName())) {
                if (StringUtil.isNotEmpty(billPicOfflineBean.getLocalPath())) {
                    imgList.add(billPicOfflineBean);
                }
            } else {
                finishList.add(billPicOfflineBean);
            }
        }

        for(CheckBillPicOfflineBean imgBean: imgList) {
            String types = imgBean.getType();
            UploadUtil.uploadImageBackPz(StringUtil.isEmpty(types) ? "1" : types, this, imgBean.getLocalPath(), new UploadUtil.UploadCallback() {
                        @Override
                        public void onSuccess(String imageUrl, Object tag) {
                            ++andImgSize;
                            try {
                                JSONObject json = new JSONObject(imageUrl);
                                CheckBillPicOfflineBean picBean = new CheckBillPicOfflineBean(json.getBoolean("success"), json.getString("fileId"), json.getString("filePath"),json.getString("fileName"), 0, tag.toString(),2);
                                finishList.add(picBean);
                                // Each success also starts Glide fetches for every picture already
                                // in finishList.
                                Observable.just(true).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                for (CheckBillPicOfflineBean bean : finishList) {
                                                    Glide.with(CheckBillOfficeDetailActivity.this).load(CoreManage.getPicUrl() + bean.getPath()).into(new ImageView(CheckBillOfficeDetailActivity.this));
                                                }
                                            }
                                        });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Completion is checked in each success; a failure only shows a toast,
                            // so the count stays short and this round does not go on to the result
                            // posts.
                            if (imgList.size() == andImgSize) {
                                int currentItemIndex = 0;
                                boolean isAllUp = true;
                                for (int i1 = 0; i1 < zyxcgdcdListAll.get(index).getItemList().size(); i1++) {
                                    if (id.equals(zyxcgdcdListAll.get(index).getItemList().get(i1).getId())) {
                                        currentItemIndex = i1;
                                    } else {
                                        if (StringUtil.isNotEmpty(zyxcgdcdListAll.get(index).getItemList().get(i1).getPicUrl()) && zyxcgdcdListAll.get(index).getItemList().get(i1).getPicUrl().contains("offline") && "2".equals(zyxcgdcdListAll.get(index).getItemList().get(i1).getResult())) {
                                            isAllUp = false;
                                        }
                                    }
                                }

                                String json = JSON.toJSONString(finishList);
                                zyxcgdcdListAll.get(index).getItemList().get(currentItemIndex).setPicUrl(json);
                                // FwkResult is 100 when no other fail item of the checkpoint still
                                // has offline pictures, else 99.
                                zyxcgdcdListAll.get(index).setFwkResult(String.valueOf(isAllUp ? 100 : 99));
                                updateItemInfo(zyxcgdcdListAll.get(index).getItemList().get(currentItemIndex));

                                upCurrentCheckList(isSave,closeBill);
                            }
                        }
                        @Override
                        public void onFailed() {
                            ToastUtil.show("提交图片失败，请重试");
                        }
                    }
            );
        }
    }

    /**
     * Same test as upImg without uploading: true for a fail item whose offline pictures include a
     * local path over ten characters.
     */
    private boolean haveLocal(CxBillIDListBean.ItemListBean billBean) {
        boolean havaLocal = false;
        if ("2".equals(billBean.getResult()) && StringUtil.isNotEmpty(billBean.getPicUrl()) && billBean.getPicUrl().contains("offline") && !billBean.getPicUrl().startsWith("{")) {
            try {
                Type type3 = new TypeToken<List<CheckBillPicOfflineBean>>() {}.getType();
                List<CheckBillPicOfflineBean> imUp = HttpUtilApp.getGson().fromJson(billBean.getPicUrl(), type3);
                // 本地图片需要上传
                if (imUp != null && imUp.size() > 0) {
                    for (CheckBillPicOfflineBean bean : imUp) {
                        if (StringUtil.isNotEmpty(bean.getLocalPath())) {
                            if (bean.getLocalPath().length() > 10) {
                                havaLocal = true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return havaLocal;
    }

    /**
     * Posts every answered item of every checkpoint in one request, skipping items that still hold
     * local pictures; nothing is sent offline or when no item qualifies, and the response is only
     * logged.
     */
    private void itemUpdateItemAll() {
        if (!BaseState.NET_ENBLE) {
            return;
        }
        List<UpdateBillBean> upList = new ArrayList<>();
        for(CxBillIDListBean all: zyxcgdcdListAll) {
            if (all.getItemList() != null) {
                for (CxBillIDListBean.ItemListBean bean : all.getItemList()) {
                    if (StringUtil.isNotEmpty(bean.getResult())) {
                        String billPhone = bean.getPicUrl();
                        if (StringUtil.isEmpty(billPhone) || billPhone.length() < 3) {
                            billPhone = "";
                        }

                        // Picture values under three characters are sent empty, and a description
                        // of exactly 1 is sent empty.
                        UpdateBillBean billBean = new UpdateBillBean(bean.getContent() != null && !"1".equals(bean.getContent()) ? bean.getContent() : "", bean.getId(), billPhone, bean.getResult(), bean.getInstId(), bean.getCheckId());
                        if (!haveLocal(bean)) {
                            upList.add(billBean);
                        }
                    }
                }
            }
        }
        if (upList.isEmpty()) { return; }

        String prem = JSONArray.toJSON(upList).toString();
        String userToken = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).getString("UserToken","");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), prem);
        Request request = new Request.Builder().url(Constants.updataBill).addHeader("Authorization", "Bearer " + userToken).post(body).build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {}
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (StringUtil.isNotEmpty(response.body().toString())) {
                    Log.i("TAG", "onResponse: " + response.body().toString());
                }

            }
        });
    }

    /**
     * Posts the answered items of checkpoint upindex and calls itself for the next one until
     * upindex equals the list size. Save with close opens the close page, save alone shows a
     * toast, submit calls submitCheck; e.g. three checkpoints where the second has no answers send
     * two requests.
     */
    private void itemUpdateNet(List<CxBillIDListBean> currentCDAll, boolean isSave,boolean closeBill) {
        CxBillIDListBean currentCD = currentCDAll.get(upindex);
        // Only orders whose label reads in progress upload; others just close the dialog.
        if (!"处理中".equals(spType.getText())) {
            ProgressDialog.stopLoading();
            return;
        }

        List<UpdateBillBean> upList = new ArrayList<>();
        if (currentCD.getItemList() != null) {
            for (CxBillIDListBean.ItemListBean bean : currentCD.getItemList()) {
                if (StringUtil.isNotEmpty(bean.getResult())) {
                    String billPhone = bean.getPicUrl();
                    if (StringUtil.isEmpty(billPhone)||billPhone.length() < 3) { billPhone = ""; }
                    // Pass items are sent without a description.
                    UpdateBillBean billBean = new UpdateBillBean(bean.getContent() != null && !"1".equals(bean.getResult()) ? bean.getContent() : "", bean.getId(), billPhone, bean.getResult(), bean.getInstId(), bean.getCheckId());
                    upList.add(billBean);
                }
            }
        }
        // A checkpoint with no answers is skipped without a request.
        if (upList.isEmpty()) {
            upindex++;
            if (zyxcgdcdListAll.size() == upindex) {
                if (isSave) {
                    if (closeBill){
                        needCloseBill();
                    }else {
                        ToastUtil.show("提交完成");
                        ProgressDialog.stopLoading();
                    }

                } else {
                    submitCheck(value.getData().getZyxcgd().getProc_inst_id_());
                }
                return;
            } else {
                itemUpdateNet(zyxcgdcdListAll, isSave,closeBill);
            }
            return;
        }
        String prem = JSONArray.toJSON(upList).toString();
        String userToken = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).getString("UserToken","");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), prem);
        Request request = new Request.Builder().url(Constants.updataBill).addHeader("Authorization", "Bearer " + userToken).post(body).build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed post stops the sequence with a toast and leaves upindex unchanged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialog.stopLoading();
                        ToastUtil.show("提交失败，请重试");
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success is handled on the UI thread, where upindex advances and the next
                // checkpoint or the final step runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        upindex += 1;
                        if (zyxcgdcdListAll.size() == upindex) {
                            if (isSave) {
                                if (closeBill) {
                                    needCloseBill();
                                } else {
                                    ToastUtil.show("提交完成");
                                    ProgressDialog.stopLoading();
                                }
                            }else {
                                submitCheck(value.getData().getZyxcgd().getProc_inst_id_()) ;
                            }
                        }else {
                            itemUpdateNet(zyxcgdcdListAll, isSave,closeBill);
                        }
                    }
                });
            }
        });
    }

    // 将当前检查点中已选择结果的条目保存到本地数据库
    private void savalist(CxBillIDListBean all, boolean isFinish)
    {
        // Null checkpoints, null items and unanswered items are not saved.
        if (all != null) {
            if (all.getItemList() != null) {
                for ( CxBillIDListBean.ItemListBean bean : all.getItemList()) {
                    if (bean != null) {
                        if (StringUtil.isNotEmpty(bean.getResult())) {
                            updateItemInfo(bean);
                        }
                    }
                }
            }
        }

        // The screen finishes once the saves are queued on the io thread, not after they complete.
        if (isFinish) {
            finish();
        }
    }

    /**
     * A pass item may hold at most two pictures, so a third camera shot is refused.
     */
    public void takePhoto() {

        // 图片上传前校验
        if (zyxcgdcdCurrentAll.getItemList().get(itemNum).getPicUrl() != null && zyxcgdcdCurrentAll.getItemList().get(itemNum).getPicUrl().length() > 0) {
            Type type3 = new TypeToken<List<CheckBillPicOfflineBean>>() {}.getType();
            List<CheckBillPicOfflineBean> picBeanList = HttpUtilApp.getGson().fromJson(zyxcgdcdCurrentAll.getItemList().get(itemNum).getPicUrl(), type3);
            if (picBeanList.size() >= 2) {ToastUtil.show("合格需要上传1-2张图片");return;}
        }

        Intent takeIntent  = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String timeStamp = new SimpleDateFormat("yyyyMMddmmss").format(new Date());
        String imgFileName = "IMG_" + timeStamp  ;
        // The camera writes to a timestamped file under images/photos in the external cache,
        // created on first use.
        String path = getExternalCacheDir().getAbsolutePath() +
                File.separator + "images" + File.separator +
                "photos";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File cameraFile = new File(file.getPath(), imgFileName);
        imgPath = cameraFile.getAbsolutePath();
        Uri fileUri;
        // From Android N the file is shared through FileProvider with read permission granted;
        // imgPath keeps the path for request 111.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fileUri = Uri.fromFile(cameraFile);
        } else {
            fileUri = FileProvider.getUriForFile(this,
                    "com.jsf.piccompresstest",
                    cameraFile);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(takeIntent, 111);
    }
}
