/*
 * Shows one inner-audit approval record and lets the user approve or reject it. onCreate reads the
 * launch extras, sets the status badge and the read-only or editable mode, then fetches the audit
 * instance. That response's form_data JSON is parsed into ApprovalFormdata, which drives three
 * things: the per-type detail card built by ShowSQMes, the attachment grid filled by addImages and
 * the two type lookups in setdddd. setData keeps the lookup result in checkBillTypeAgain and
 * fPlanWorkOrderState1, which the card click handlers read later, so a tap made before that lookup
 * returns either omits the process parameters or, on patrol cards, does nothing. approval() posts
 * the decision to an endpoint chosen from the audit type and sub-type, and queryApprovalDetailList
 * decides whether the side web entry is shown.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.Util;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.adapter.Approval_Adapter;
import com.example.shimaostaff.adapter.Grid_ImageAdapter;
import com.example.shimaostaff.bean.ApprovalBean;
import com.example.shimaostaff.bean.ApprovalDetailBean;
import com.example.shimaostaff.bean.CheckBillType;
import com.example.shimaostaff.bean.UrlxcgdGetInstBOBean;
import com.example.shimaostaff.checkworkordersdetail.CheckBillDetailActivity;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.MyListView;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//审批详情
public class ApprovalDetailActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sp_type)
    TextView spType;
    @BindView(R.id.img_iv_status)
    ImageView imgIvStatus;
    @BindView(R.id.detail_tv_shenpidanhao)
    TextView detailTvShenpidanhao;
    @BindView(R.id.detail_tv_divide)
    TextView detailTvDivide;
    @BindView(R.id.detail_tv_shenqingren)
    TextView detailTvShenqingren;
    @BindView(R.id.detail_tv_shenqingrentime)
    TextView detailTvShenqingrentime;
    @BindView(R.id.detail_tv_shenpileixing)
    TextView detailTvShenpileixing;
    /**
     * Container that receives the detail card ShowSQMes inflates for the audit type; an
     * unrecognised type or sub-type adds nothing to it.
     */
    @BindView(R.id.approval_ll)
    LinearLayout approvalLl;
    /**
     * Filled by loadMoreInfos through Approval_Adapter, one row per audit history record.
     */
    @BindView(R.id.approval_listview)
    MyListView approvalListview;
    /**
     * Its text is sent as the comment in approval(), and onViewClicked refuses to submit while the
     * trimmed text is empty. In read-only mode it is hidden and made unfocusable.
     */
    @BindView(R.id.approval_tv_opinion)
    EditText approvalTvOpinion;
    @BindView(R.id.approval_tv_refuse)
    TextView approvalTvRefuse;
    @BindView(R.id.approval_tv_agree)
    TextView approvalTvAgree;
    @BindView(R.id.approval_sc)
    ScrollView approvalSc;
    @BindView(R.id.inputComment)
    TextView inputComment;
    /**
     * Shown only when the editingFlag extra is true.
     */
    @BindView(R.id.ideaParent)
    LinearLayout m_ideaParent;
    /**
     * Hidden by loadMoreInfos only in read-only mode (EditStart "1") and only when the history
     * request returns no rows.
     */
    @BindView(R.id.infoParent)
    LinearLayout m_infoParent;
    /**
     * Audit process instance id from the launch extras; it is appended to the instance request URL
     * and also sent as auditInsId with the decision.
     */
    private String proInstId;
    /**
     * Id passed to the audit history request in loadMoreInfos.
     */
    private String previewId;
    /**
     * Sent as auditTaskId when the decision is submitted.
     */
    private String taskId;
    /**
     * Appended as taskNodeId to the plan history page URLs built by the plan click handlers, and
     * used nowhere else.
     */
    private String taskNodeId;
    /**
     * Display text for the approval type row; it is shown as given and not derived from the
     * fetched data.
     */
    private String typeValue;
    /**
     * Status key that onCreate compares against four literal values to pick the badge text, colour
     * and icon.
     */
    private String Status;
    /**
     * Mode switch: "1" means view only, any other value shows the action buttons and an editable
     * opinion box. The initial "1" is replaced by the EditStart extra in onCreate.
     */
    private String EditStart = "1";
    private boolean editingFlag;
    /**
     * Parsed audit instance response; ShowSQMes, the card click handlers and approval() all read
     * its audit model, so each of them depends on the instance request having been parsed first.
     */
    private UrlxcgdGetInstBOBean urlxcgdGetInstBOBean;
    /**
     * Reused by the plan and dispatch click handlers for the web page intent; each tap overwrites
     * it.
     */
    Intent intent;
    /**
     * Form data parsed from the instance response's form_data string; null until that parse
     * succeeds, and ShowSQMes runs only once it is set.
     */
    private ApprovalFormdata formdata;

    @BindView(R.id.imageContainer)
    LinearLayout m_imageContainer;
    /**
     * Hidden in onCreate and again in addImages; attachments are shown in imageGrid instead.
     */
    @BindView(R.id.imagesParent)
    HorizontalScrollView m_imagesParent;
    /**
     * Holds the agree and refuse buttons, visible only in editable mode.
     */
    @BindView(R.id.actionsParent)
    LinearLayout m_actionsParent;
    @BindView(R.id.imageTitle)
    TextView m_imageTitle;
    /**
     * Entry to the extra detail web page; queryApprovalDetailList decides its visibility and its
     * click target.
     */
    @BindView(R.id.fl_gongdan_web_right)
    FrameLayout flGDWebRight;
    /**
     * Attachment grid, hidden until addImages finds at least one attachment.
     */
    @BindView(R.id.imageGrid)
    GridView imageGrid;

    /**
     * Backed by strlist itself, so addImages updates the grid by changing that list and calling
     * notifyDataSetChanged rather than creating a new adapter.
     */
    Grid_ImageAdapter adapter;

    private LayoutInflater mLayountInflater;

    //第二次审批
    private CheckBillType checkBillType;
    /**
     * Set by setData only when a type lookup returns one of the three check type ids; the card
     * click handlers add process parameters or open the check bill screen only when it is
     * non-null.
     */
    private CheckBillType checkBillTypeAgain;
    /**
     * Scratch value written by the patrol card handlers just before they compare it; empty when
     * the lookup result has no value or no type id.
     */
    private String getF_type_id;
    /**
     * State mapped by setData: 1 when the server state is 2, otherwise 2. It is sent as
     * whetherEnd, and in the patrol handlers 1 selects the task id while 2 selects the process
     * instance id.
     */
    private int fPlanWorkOrderState1;
    /**
     * Image URLs for the grid; the same list object is handed to the adapter and to the photo
     * viewer intent.
     */
    ArrayList<String> strlist = new ArrayList<String>();

    //将activity各个跳转逻辑抽取到这里
    public static void start(Context context, String previewId, String proInstId, String taskId, String taskNodeId, boolean editingFlag, String typeValue, String Edstart, String Status) {
        // Launch variant without form data or work-order keys: onCreate then reads null for
        // formData, gd_code and gd_key, so getTypeId sends nothing and the side detail query waits
        // until ShowSQMes can fill gd_code from the form.
        Intent starter = new Intent(context, ApprovalDetailActivity.class);
        starter.putExtra("proInstId", proInstId);
        starter.putExtra("taskId", taskId);
        starter.putExtra("taskNodeId", taskNodeId);
        starter.putExtra("previewId", previewId);
        starter.putExtra("typeValue", typeValue);
        starter.putExtra("editingFlag", editingFlag);
        starter.putExtra("EditStart", Edstart);
        starter.putExtra("Status", Status);
        context.startActivity(starter);
    }

    //将activity各个跳转逻辑抽取到这里
    public static void start(Context context,String formData, String previewId, String proInstId, String taskId, String taskNodeId, boolean editingFlag, String typeValue, String Edstart, String Status,String gd_code,String gd_key) {
        // Launch variant that also carries the raw form JSON, whose code getTypeId looks up, plus
        // the work-order code and key; when both of those are non-empty onCreate queries the side
        // detail entry at once.
        Intent starter = new Intent(context, ApprovalDetailActivity.class);
        starter.putExtra("proInstId", proInstId);
        starter.putExtra("taskId", taskId);
        starter.putExtra("taskNodeId", taskNodeId);
        starter.putExtra("previewId", previewId);
        starter.putExtra("typeValue", typeValue);
        starter.putExtra("editingFlag", editingFlag);
        starter.putExtra("EditStart", Edstart);
        starter.putExtra("Status", Status);
        starter.putExtra("gd_code", gd_code);
        starter.putExtra("gd_key", gd_key);
        starter.putExtra("formData", formData);
        context.startActivity(starter);
    }

    //工单详情url
    private String gd_code = "";
    /**
     * Key sent alongside gd_code in the detail query body.
     */
    private String gd_key = "";
    /**
     * Token read from shared preferences in queryApprovalDetailList and used both as the bearer
     * header and inside the web URL.
     */
    private String userToken = "";
    /**
     * Raw form JSON from the launch intent; distinct from the form_data string parsed later out of
     * the instance response.
     */
    private String formData;

    /**
     * Reads the launch extras, sets up the status badge and edit mode, and starts the requests;
     * the instance response then triggers the type lookups, the attachment grid, the history
     * request and the detail card.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_detail);

        // On Lollipop and later the status and navigation bars become transparent and the layout
        // is drawn behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Binding must follow setContentView, and every bound view used below, including imageGrid
        // and the status views, is null before this call.
        ButterKnife.bind(this);

        mLayountInflater = LayoutInflater.from(this);

        // Read before getTypeId runs, because getTypeId parses this string.
        formData = getIntent().getStringExtra("formData");

        proInstId = getIntent().getStringExtra("proInstId");

        previewId = getIntent().getStringExtra("previewId");
        taskId = getIntent().getStringExtra("taskId");
        taskNodeId = getIntent().getStringExtra("taskNodeId");
        typeValue = getIntent().getStringExtra("typeValue");
        // Defaults to false when absent, which keeps the opinion block hidden.
        editingFlag = getIntent().getBooleanExtra("editingFlag", false);
        // Replaces the "1" default with the caller's mode value.
        EditStart = getIntent().getStringExtra("EditStart");
        Status = getIntent().getStringExtra("Status");
        gd_code = getIntent().getStringExtra("gd_code");
        gd_key = getIntent().getStringExtra("gd_key");

        //查工单详情
        if(!TextUtils.isEmpty(gd_code) && !TextUtils.isEmpty(gd_key)) {
            // Sent only when both keys arrived in the intent; otherwise ShowSQMes may issue the
            // query later using the form's code.
            queryApprovalDetailList();
        }
        // 用第二次审批接口获取type_id
        getTypeId();
        // Created now around the still empty strlist so addImages can fill it later without
        // rebinding the grid.
        adapter = new Grid_ImageAdapter(this, strlist); // 创建适配器
        imageGrid.setAdapter(adapter); // 为grid绑定适配器

        m_ideaParent.setVisibility(editingFlag ? View.VISIBLE : View.GONE);

        // All image views start hidden; addImages reveals the title and the grid only for a
        // non-empty attachment list.
        m_imageTitle.setVisibility(View.GONE);
        m_imagesParent.setVisibility(View.GONE);
        imageGrid.setVisibility(View.GONE);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each known status key sets the badge text, colour and icon; any other value leaves the
        // layout's defaults in place.
        if (Status.equals("submit")) {
            spType.setText("待审批");
            spType.setTextColor(Color.parseColor("#F7B500"));
            imgIvStatus.setImageResource(R.mipmap.daishenpi_icon);
        } else if (Status.equals("approve")) {
            spType.setText("审批通过");
            spType.setTextColor(Color.parseColor("#6DD400"));
            imgIvStatus.setImageResource(R.mipmap.shenpitongguo_icon);
        } else if (Status.equals("reject")) {
            spType.setTextColor(Color.parseColor("#F36161"));
            spType.setText("拒绝");
            imgIvStatus.setImageResource(R.mipmap.jujue_icon);
        } else if (Status.equals("in_approval")) {
            spType.setText("审批中");
            spType.setTextColor(Color.parseColor("#F7B500"));
            imgIvStatus.setImageResource(R.mipmap.shenpizhong_icon);
        }
        // Read-only mode hides the buttons and the opinion box and removes its focusability;
        // editable mode shows both and restores focusability so typing works.
        if (EditStart.equals("1")) {
            m_actionsParent.setVisibility(View.GONE);
            approvalTvOpinion.setVisibility(View.GONE);
            approvalTvOpinion.setHint("展示审批意见");
            setCanNotEditNoClick(approvalTvOpinion);
        } else {
            m_actionsParent.setVisibility(View.VISIBLE);
            approvalTvOpinion.setVisibility(View.VISIBLE);
            approvalTvOpinion.setHint("请输入文字信息");
            setCanEdit(approvalTvOpinion);
        }
        //获取审批单数据
        RequestData.getRequest(Constants.UrlxcgdGetInstBO + proInstId, new ResponseCallBack() {

            // A failed instance request is only printed, so the screen keeps its empty fields and
            // neither the history request nor the detail card runs.
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {

                // UI work is moved onto the main thread, whatever thread delivers this callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any failure in this block, such as a missing data or audit model
                            // object, is caught; formdata then stays null if the failure came
                            // before its assignment, and the detail card is skipped.
                            urlxcgdGetInstBOBean = JSON.parseObject(response, UrlxcgdGetInstBOBean.class);
                            String formData = urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getForm_data();
                            if(formData != null){
                                // form_data arrives as a JSON string inside the response, so it is
                                // passed through Util.replaceBlank and then parsed a second time
                                // into ApprovalFormdata.
                                formdata = JSON.parseObject(Util.replaceBlank(formData),ApprovalFormdata.class);
                                // Two lookups for the same work-order code, with type 0 and type
                                // 1; each answer goes through setData, and when both qualify the
                                // one that arrives later overwrites checkBillTypeAgain.
                                setdddd(formdata, 0);
                                setdddd(formdata, 1);
                                // Runs after formdata is assigned because it reads the attachment
                                // fields from it.
                                addImages();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // loadMoreInfos runs after the parse attempt even when it threw.
                        // ShowSQMes reads urlxcgdGetInstBOBean and formdata, so it runs only when
                        // the parse above set both.
                        loadMoreInfos();
                        if (formdata != null) {
                            ShowSQMes();
                        }
                    }
                });
            }
        });
    }

    /**
     * Optional lookup driven by the launch formData: it reads that JSON's "code" member, requests
     * the type for it and keeps the result in checkBillType. Nothing is sent when formData is null
     * or empty.
     */
    private void getTypeId() {
        String code = "";
        if (formData!=null && !formData.equals("")) {
            try {
                // A formData without a "code" member makes getString throw; the exception is
                // printed, code stays empty and no request is sent.
                JSONObject jsonObject = new JSONObject(formData);
                code = jsonObject.getString("code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (code!=null && !code.equals("")) {
                RequestData.getRequest(Constants.UrlxcgdGetTypeId+code, new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed lookup only shows a toast; checkBillType keeps its previous
                        // value.
                        ToastUtil.show("获取审批信息失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        if (response!=null && !response.equals("")) {
                            try {
                                // Parse failures are swallowed and leave checkBillType unchanged.
                                checkBillType = JSON.parseObject(response, CheckBillType.class);
                            } catch (Exception e) { }
                        }
                    }
                });
            }
        }
    }

    /**
     * Loads the audit history for previewId and shows it in the list, or, in read-only mode with
     * no history, hides the whole info section. Parse errors are swallowed and leave the section
     * as it was.
     */
    private void loadMoreInfos() {
        RequestData.getRequest(Consts.commonBaseUrl + "workOrder/workOrder/workOrderInnerAudit/v1/getAuditHisByAuditId?id=" + previewId, new ResponseCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("获取审批信息失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    ApprovalBean approvalBean = JSON.parseObject(response, ApprovalBean.class);
                    // Rows are shown only when the total is positive and the row list is
                    // non-empty; a total of 0 or an empty list falls through to the hide branch.
                    if (approvalBean.getTotal() > 0 && approvalBean.getRows() != null && approvalBean.getRows().size() > 0) {
                        Approval_Adapter approval_adapter = new Approval_Adapter(ApprovalDetailActivity.this, approvalBean.getRows());
                        approvalListview.setAdapter(approval_adapter);
                    } else if (EditStart.equals("1")) {
                        // Reached only in read-only mode; in editable mode an empty info section
                        // stays visible.
                        m_infoParent.setVisibility(View.GONE);
                    }
                    // Returns the scroll view to the top after the list content has been set.
                    approvalSc.scrollTo(0, 0);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fills the header rows from the audit model, derives the reason text, then inflates one
     * detail card chosen by audit type and sub-type, fills it from formdata and adds it to
     * approvalLl. Both urlxcgdGetInstBOBean and formdata must be set before this runs.
     */
    private void ShowSQMes() {
        detailTvShenpidanhao.setText((urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getAudit_code()));
        detailTvDivide.setText((urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getDivide_name()));
        detailTvShenqingren.setText((urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_user()));
        detailTvShenqingrentime.setText((urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_date()));
        // The type row shows the launch extra, not a field of the fetched model.
        detailTvShenpileixing.setText(typeValue);

        // Reason text shared by every card; it stays empty when no source has a value.
        String YYvalue = "";

        // Sources are tried in order: applyReason, applicationDescription, apply_reason, then the
        // frequency list. The getters turn null into empty strings, so equals("") covers both null
        // and empty. Example: all three strings empty and frequency ["a","b"] gives "a\nb".
        if (formdata.getApplyReason().equals("")){
            if (!formdata.getApplicationDescription().equals("")){
                YYvalue = formdata.getApplicationDescription();
            }else if (!formdata.getApply_reason().equals("")){
                YYvalue = formdata.getApply_reason();
            }else if (formdata.getFrequency() != null && formdata.getFrequency().size() > 0){
                // The first item is taken as is and each later item is prefixed with a newline, so
                // the result has no leading or trailing newline.
                for (int i = 0; i < formdata.getFrequency().size();i++){
                    if (YYvalue.equals("")){
                        YYvalue = formdata.getFrequency().get(i);
                    }else {
                        YYvalue = YYvalue + "\n" + formdata.getFrequency().get(i);
                    }
                }
            }
        }else {
            YYvalue = formdata.getApplyReason();
        }


        // One span object in color_476 is reused for whichever code link the chosen branch
        // highlights; every branch returns or ends the chain, so only one branch runs per call.
        int blueColor = getResources().getColor(R.color.color_476);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(blueColor);

        // Both keys come from the audit model, and the chain below compares them constant-first,
        // so a null type or sub-type simply matches nothing.
        String type = urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getAudit_type();
        String sub_type = urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getAudit_sub_type();

        // When no work-order code came with the intent, the form's code is used and the side
        // detail query is sent from here. This call and the one in onCreate never both run, since
        // onCreate needs a non-empty gd_code and this needs an empty one.
        if (TextUtils.isEmpty(gd_code)) {
            gd_code = formdata.getCode();
            queryApprovalDetailList();
        }
        // Invalid requests: only the complaint sub-type has a card; any other sub-type falls out
        // of this branch and nothing is added.
        if ("INNER_AUDIT_INVALID".equals(type)) {
            //作无效
            if ("INVALID_COMPLAIN".equals(sub_type)) {
                //客诉作无效
                LinearLayout linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_invalid_complain, null);
                // Plain text fields; unlike the force-close cards, the code here is neither
                // highlighted nor clickable.
                TextView code = linearlayout.findViewById(R.id.code);
                TextView code_type_sub = linearlayout.findViewById(R.id.type);
                TextView code_property = linearlayout.findViewById(R.id.property);
                TextView code_reason_type = linearlayout.findViewById(R.id.reasonType);
                TextView code_reason = linearlayout.findViewById(R.id.reason);

                code.setText(formdata.getCode());
                code_type_sub.setText(formdata.getCategory());
                code_property.setText(formdata.getProperty());
                code_reason_type.setText(formdata.getInvalidReasonCategory());
                code_reason.setText(YYvalue);
                approvalLl.addView(linearlayout);
                return;
            }
        } else if ("INNER_AUDIT_FORCE_CLOSE".equals(type)) {
            //强制关闭
            if ("FORCE_CLOSE_COMPLAIN".equals(sub_type) || "FORCE_CLOSE_COMPLAIN_FZ".equals(sub_type)) {
                //客诉强制关闭
                LinearLayout linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_complain, null);
                // Complaint force close, for both the standard and the FZ sub-type; the code is
                // highlighted and opens the complaint detail page.
                TextView code_type_sub = linearlayout.findViewById(R.id.type);
                TextView code = linearlayout.findViewById(R.id.code);
                TextView complaintType = linearlayout.findViewById(R.id.complaintType);
                TextView complaintProperty = linearlayout.findViewById(R.id.property);
                TextView setInvalidFlag = linearlayout.findViewById(R.id.setInvalidFlag);
                TextView reasonType = linearlayout.findViewById(R.id.reasonType);
                TextView reason = linearlayout.findViewById(R.id.reason);
                //工单编码
                SpannableString spannable_bd_ts = new SpannableString(formdata.getCode());
                // The span covers the whole code; for an empty code the range 0 to 0 colours
                // nothing.
                spannable_bd_ts.setSpan(colorSpan, 0, spannable_bd_ts.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                code_type_sub.setText(formdata.getCategory());
                code.setText(spannable_bd_ts);
                complaintType.setText(formdata.getType());
                complaintProperty.setText(formdata.getProperty());
                setInvalidFlag.setText(formdata.getSetToInvalid());
                reasonType.setText(formdata.getInvalidReasonCategory());
                reason.setText(YYvalue);
                // The tap builds the web URL with Uri.Builder, which encodes each query value.
                code.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String url = Constants.ticketHtmlUrl + "complants/commonDetail";
                        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                        // The page gets the applying business id and instance id from the audit
                        // model, not from formdata.
                        uriBuilder.appendQueryParameter("id", urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_biz_id());
                        uriBuilder.appendQueryParameter("proInstId", urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_instance_id());
                        uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());
                        // Process parameters are appended only after setData has accepted a lookup
                        // result; a tap before that opens the page without them.
                        if (checkBillTypeAgain != null) {
                            uriBuilder.appendQueryParameter("F_type_id", checkBillTypeAgain.getValue().getFTypeId());
                            uriBuilder.appendQueryParameter("taskIdStr", checkBillTypeAgain.getValue().getTaskId());
                            uriBuilder.appendQueryParameter("proInsId", checkBillTypeAgain.getValue().getProcInstId());
                            uriBuilder.appendQueryParameter("whetherEnd", String.valueOf(fPlanWorkOrderState1));
                        }
                        PaiGongDanDBWebActivity.start(ApprovalDetailActivity.this, uriBuilder.toString());
                    }
                });
                approvalLl.addView(linearlayout);
                return;
            } else if ("FORCE_CLOSE_ENQUIRY".equals(sub_type)) {
                //询问强制关闭
                LinearLayout linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_askabout, null);
                // Enquiry force close follows the complaint card's pattern but points at the
                // enquiry detail page and shows getType as the enquiry type.
                TextView code_type_sub = linearlayout.findViewById(R.id.type);
                TextView code = linearlayout.findViewById(R.id.code);
                TextView askType = linearlayout.findViewById(R.id.askType);
                TextView reason = linearlayout.findViewById(R.id.reason);
                SpannableString spannable_bd_wx = new SpannableString(formdata.getCode());
                spannable_bd_wx.setSpan(colorSpan, 0, spannable_bd_wx.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                code_type_sub.setText(formdata.getCategory());
                code.setText(spannable_bd_wx);
                askType.setText(formdata.getType());
                reason.setText(YYvalue);
                code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = Constants.ticketHtmlUrl + "enquiry/commonDetail";
                        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                        uriBuilder.appendQueryParameter("id", urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_biz_id());
                        uriBuilder.appendQueryParameter("proInstId", urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_instance_id());
                        uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());

                        if (checkBillTypeAgain != null) {
                            uriBuilder.appendQueryParameter("F_type_id", checkBillTypeAgain.getValue().getFTypeId());
                            uriBuilder.appendQueryParameter("taskIdStr", checkBillTypeAgain.getValue().getTaskId());
                            uriBuilder.appendQueryParameter("proInsId", checkBillTypeAgain.getValue().getProcInstId());
                            uriBuilder.appendQueryParameter("whetherEnd", String.valueOf(fPlanWorkOrderState1));
                        }
                        PaiGongDanDBWebActivity.start(ApprovalDetailActivity.this, uriBuilder.toString());
                    }
                });

                approvalLl.addView(linearlayout);
                return;
            } else if ("FORCE_CLOSE_REPAIR".equals(sub_type)) {
                //维修强制关闭
                LinearLayout linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_repair, null);
                // The repair card is added before it is filled; the fields are the same view
                // objects either way, so this order makes no visible difference.
                approvalLl.addView(linearlayout);
                TextView repair_tv_shenqingyuanyin = linearlayout.findViewById(R.id.repair_tv_shenqingyuanyin);
                TextView repair_tv_baoxiuquyu = linearlayout.findViewById(R.id.repair_tv_baoxiuquyu);
                TextView repair_tv_baoxiuleixing = linearlayout.findViewById(R.id.repair_tv_baoxiuleixing);
                TextView repair_tv_gongdanbianma = linearlayout.findViewById(R.id.repair_tv_gongdanbianma);
                TextView repair_tv_gongdanleixing = linearlayout.findViewById(R.id.repair_tv_gongdanleixing);


                SpannableString spannable_bd_bx = new SpannableString(formdata.getCode());
                spannable_bd_bx.setSpan(colorSpan, 0, spannable_bd_bx.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                repair_tv_baoxiuquyu.setText(formdata.getRepairArea());
                repair_tv_baoxiuleixing.setText(formdata.getType());
                repair_tv_gongdanbianma.setText(spannable_bd_bx);
                repair_tv_gongdanleixing.setText(formdata.getCategory());
                repair_tv_shenqingyuanyin.setText(YYvalue);
                // Opens the repair detail page with the same id, instance and optional process
                // parameters as the complaint card.
                repair_tv_gongdanbianma.setOnClickListener(new View.OnClickListener() {//工单编码点击跳转网页
                    @Override
                    public void onClick(View v) {

                        String url = Constants.ticketHtmlUrl + "repair/commonDetail";//获取url链接
                        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                        uriBuilder.appendQueryParameter("id", urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_biz_id());
                        uriBuilder.appendQueryParameter("proInstId", urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_instance_id());
                        uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());
                        //控制隐藏按钮
                        if (checkBillTypeAgain != null) {
                            uriBuilder.appendQueryParameter("F_type_id", checkBillTypeAgain.getValue().getFTypeId());
                            uriBuilder.appendQueryParameter("taskIdStr", checkBillTypeAgain.getValue().getTaskId());
                            uriBuilder.appendQueryParameter("proInsId", checkBillTypeAgain.getValue().getProcInstId());
                            uriBuilder.appendQueryParameter("whetherEnd", String.valueOf(fPlanWorkOrderState1));

                        }
                        PaiGongDanDBWebActivity.start(ApprovalDetailActivity.this, uriBuilder.toString());
                    }
                });
                return;
            } else if ("FORCE_CLOSE_PATROL".equals(sub_type)) {
                //巡查强制关闭
                LinearLayout linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_customer, null);
                // Patrol force close: the type row shows flowType, and each location row below is
                // hidden on its own when its value is empty.
                TextView repair_tv_gongdanleixing = linearlayout.findViewById(R.id.repair_tv_gongdanleixing);
                TextView code = linearlayout.findViewById(R.id.code);


                SpannableString spannable_bd_xc = new SpannableString(formdata.getCode());
                spannable_bd_xc.setSpan(colorSpan, 0, spannable_bd_xc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                repair_tv_gongdanleixing.setText(formdata.getFlowType());
                code.setText(spannable_bd_xc);
                code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Without an accepted lookup result the tap does nothing.
                        if (checkBillTypeAgain == null) {
                            return;
                        }
                        // A missing value or type id is treated as an empty type id, which fails
                        // the check below.
                        if (checkBillTypeAgain.getValue() != null && checkBillTypeAgain.getValue().getFTypeId() != null) {
                            getF_type_id = checkBillTypeAgain.getValue().getFTypeId();
                        } else {
                            getF_type_id = "";
                        }
                        // These three ids are the same ones setData accepts; a matching result
                        // opens the check bill screen instead of the patrol detail screen.
                        if ("public_check".equals(getF_type_id) || "bulid_check".equals(getF_type_id) || "service_check".equals(getF_type_id)) {
                            String id;
                            // State 1 (server state 2) selects the task id, any other state the
                            // process instance id. Example: server state 2 maps to 1, so the task
                            // id is passed and the boolean argument below is true.
                            if (fPlanWorkOrderState1 == 1) {
                                id = checkBillTypeAgain.getValue().getTaskId();
                            } else {
                                id = checkBillTypeAgain.getValue().getProcInstId();
                            }

                            CheckBillDetailActivity.start(ApprovalDetailActivity.this, true, id, "2", checkBillTypeAgain.getValue().getFlineCode(), fPlanWorkOrderState1 == 1, "2", checkBillTypeAgain.getValue().getFPlanWorkOrderCode(), "zyxcgd");
                            return;
                        }
                        // Otherwise the patrol detail screen opens for the applying business id.
                        XunChaGongDanDetailActivity.start(ApprovalDetailActivity.this, urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_biz_id(), "", "", "1");
                    }
                });

                TextView planName = linearlayout.findViewById(R.id.planName);
                planName.setText(formdata.getPlanName());

                TextView line = linearlayout.findViewById(R.id.line);
                line.setText(formdata.getLine());

                LinearLayout ly_grid = (LinearLayout) linearlayout.findViewById(R.id._ly_grid);
                TextView grid = linearlayout.findViewById(R.id.grid);
                String gridValue = formdata.getGridName();
                // Each location row is hidden when its value is empty; the getters turn null into
                // empty, so null and empty behave the same.
                if (gridValue == null || gridValue.length() == 0) {
                    ly_grid.setVisibility(View.GONE);
                } else {
                    ly_grid.setVisibility(View.VISIBLE);
                    grid.setText(gridValue);
                }

                LinearLayout ly_building = (LinearLayout) linearlayout.findViewById(R.id._ly_building);
                TextView building = linearlayout.findViewById(R.id.building);
                String buildingValue = formdata.getBuildingName();
                if (buildingValue == null || buildingValue.length() == 0) {
                    ly_building.setVisibility(View.GONE);
                } else {
                    ly_building.setVisibility(View.VISIBLE);
                    building.setText(buildingValue);
                }

                LinearLayout ly_unit = (LinearLayout) linearlayout.findViewById(R.id._ly_unit);
                TextView unit = linearlayout.findViewById(R.id.unit);
                String unitValue = formdata.getUnitName();
                if (unitValue == null || unitValue.length() == 0) {
                    ly_unit.setVisibility(View.GONE);
                } else {
                    ly_unit.setVisibility(View.VISIBLE);
                    unit.setText(unitValue);
                }

                LinearLayout ly_floor = (LinearLayout) linearlayout.findViewById(R.id._ly_floor);
                TextView floor = linearlayout.findViewById(R.id.floor);
                String floorValue = formdata.getFloor();
                if (floorValue == null || floorValue.length() == 0) {
                    ly_floor.setVisibility(View.GONE);
                } else {
                    ly_floor.setVisibility(View.VISIBLE);
                    floor.setText(floorValue);
                }

                TextView reason = linearlayout.findViewById(R.id.reason);
                reason.setText(YYvalue);
                approvalLl.addView(linearlayout);
                return;
            } else if ("FORCE_CLOSE_CUSTOMER_PATROL".equals(sub_type)) {
                //客服巡查强制关闭
                LinearLayout linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_customer, null);
                // Customer patrol reuses the patrol layout but shows the work-order category and
                // line name, and blanks the location fields instead of hiding their rows; its code
                // is plain and not clickable.
                TextView typeSub = linearlayout.findViewById(R.id.type);
                TextView code = linearlayout.findViewById(R.id.code);

                typeSub.setText(formdata.getWorkOrderCategory());
                code.setText(formdata.getCode());

                TextView planName = linearlayout.findViewById(R.id.planName);
                planName.setText(formdata.getPlanName());

                TextView line = linearlayout.findViewById(R.id.line);
                line.setText(formdata.getLineName());

                TextView grid = linearlayout.findViewById(R.id.grid);
                grid.setText("");
                TextView building = linearlayout.findViewById(R.id.building);
                building.setText("");
                TextView unit = linearlayout.findViewById(R.id.unit);
                unit.setText("");
                TextView floor = linearlayout.findViewById(R.id.floor);
                floor.setText("");
                TextView reason = linearlayout.findViewById(R.id.reason);
                reason.setText(YYvalue);
                approvalLl.addView(linearlayout);
                return;
            } else if ("FORCE_CLOSE_ORDER_PATROL".equals(sub_type)) {
                //抄表巡查强制关闭
                LinearLayout linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_order, null);
                // Meter-reading patrol uses its own layout with plain text fields and no click
                // target.
                TextView typeSub = linearlayout.findViewById(R.id.type);
                TextView code = linearlayout.findViewById(R.id.code);

                typeSub.setText(formdata.getWorkOrderCategory());
                code.setText(formdata.getCode());

                TextView planName = linearlayout.findViewById(R.id.planName);
                planName.setText(formdata.getPlanName());

                TextView lineName = linearlayout.findViewById(R.id.lineName);
                lineName.setText(formdata.getLineName());

                TextView reason = linearlayout.findViewById(R.id.reason);
                reason.setText(YYvalue);
                approvalLl.addView(linearlayout);
                return;
            } else if ("FORCE_CLOSE_PLAN".equals(sub_type)) {
                //计划强制关闭
                LinearLayout linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_plan, null);
                // Plan force close: the code opens the plan history web page, passing the URL to
                // PaiGongDanDBWebActivity through the intent extras.
                TextView code_type_sub = linearlayout.findViewById(R.id.type);
                TextView code = linearlayout.findViewById(R.id.code);
                SpannableString spannable_bd_jh = new SpannableString(formdata.getCode());
                spannable_bd_jh.setSpan(colorSpan, 0, spannable_bd_jh.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                code_type_sub.setText(formdata.getFlowType());
                code.setText(spannable_bd_jh);
                code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        String processParams = "";
                        if (checkBillTypeAgain != null) {
                            // Built by plain concatenation, so the values go into the URL as they
                            // are; empty when no lookup result was accepted.
                            processParams = "&F_type_id=" + checkBillTypeAgain.getValue().getFTypeId() + "&taskIdStr=" + checkBillTypeAgain.getValue().getTaskId() + "&proInsId=" + checkBillTypeAgain.getValue().getProcInstId() + "&whetherEnd=" + fPlanWorkOrderState1;
                        }
                        // taskNodeId from the launch intent is appended last; the two plan history
                        // URLs are the only places it is used.
                        bundle.putString("webUrl", Constants.html5Url + "HistoryPlanOrder?ID_=" + urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_biz_id() + "&userToken=" + MyApplication.get().userToken() + processParams + "&taskNodeId=" + taskNodeId);

                        intent = new Intent(ApprovalDetailActivity.this, PaiGongDanDBWebActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                TextView planName = linearlayout.findViewById(R.id.planName);
                planName.setText(formdata.getPlanName());

                TextView lineName = linearlayout.findViewById(R.id.lineName);
                lineName.setText(formdata.getLine());

                TextView resource = linearlayout.findViewById(R.id.resource);
                resource.setText(formdata.getResourceName());

                TextView reason = linearlayout.findViewById(R.id.reason);
                reason.setText(YYvalue);
                approvalLl.addView(linearlayout);
                return;
            } else if ("FORCE_CLOSE_ALLOCATE".equals(sub_type)) {
                //派工单强制关闭
                LinearLayout linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_allocate, null);
                // Dispatch force close works like the plan card, but its page is the dispatch
                // history and the URL also carries the user id.
                TextView code_type_sub = linearlayout.findViewById(R.id.type);
                TextView code = linearlayout.findViewById(R.id.code);

                SpannableString spannable_bd_pgd = new SpannableString(formdata.getCode());
                spannable_bd_pgd.setSpan(colorSpan, 0, spannable_bd_pgd.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                code_type_sub.setText(formdata.getFlowType());
                code.setText(spannable_bd_pgd);
                code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle bundle = new Bundle();
                        String processParams = "";
                        if (checkBillTypeAgain != null) {
                            processParams = "&F_type_id=" + checkBillTypeAgain.getValue().getFTypeId() + "&taskIdStr=" + checkBillTypeAgain.getValue().getTaskId() + "&proInsId=" + checkBillTypeAgain.getValue().getProcInstId() + "&whetherEnd=" + fPlanWorkOrderState1;
                        }
                        bundle.putString("webUrl", Constants.html5Url + "HistoryPaiOrder?ID_=" + urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_biz_id()
                                + "&userId=" + MyApplication.get().userId() + processParams + "&userToken=" + MyApplication.get().userToken());

                        intent = new Intent(ApprovalDetailActivity.this, PaiGongDanDBWebActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });

                TextView lineName = linearlayout.findViewById(R.id.lineName);
                lineName.setText(formdata.getLine());

                TextView allocateType = linearlayout.findViewById(R.id.allocateType);
                allocateType.setText(formdata.getDispatchFlowType());

                TextView manager = linearlayout.findViewById(R.id.manager);
                manager.setText(formdata.getProcName());

                TextView reason = linearlayout.findViewById(R.id.reason);
                reason.setText(YYvalue);
                approvalLl.addView(linearlayout);
                return;
            }
        } else if ("INNER_AUDIT_CREATE_PLAN".equals(type) || "INNER_AUDIT_UPDATE_PLAN".equals(type)) {
            //创建或修改计划
            if ("CREATE_WORK_PLAN".equals(sub_type) || "UPDATE_WORK_PLAN".equals(sub_type)) {
                // Work plan create or update is checked before the patrol sub-types and fills the
                // work-plan fields and lineName.
                LinearLayout linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_create_work_plan, null);
                TextView lineName = linearlayout.findViewById(R.id.lineName);
                lineName.setText(formdata.getLineName());

                TextView planName = linearlayout.findViewById(R.id.planName);
                planName.setText(formdata.getWorkPlanName());

                TextView resource = linearlayout.findViewById(R.id.resource);
                resource.setText(formdata.getResourceClassificationName());

                TextView work_lead = linearlayout.findViewById(R.id.workLead);
                work_lead.setText(formdata.getWorkGuidanceName());

                TextView manager = linearlayout.findViewById(R.id.manager);
                manager.setText(formdata.getPrincipal());

                TextView validDate = linearlayout.findViewById(R.id.validDate);
                validDate.setText(formdata.getEffectivePeriod());

                TextView reason = linearlayout.findViewById(R.id.reason);
                reason.setText(YYvalue);
                approvalLl.addView(linearlayout);
                return;
            } else if (("CREATE_PATROL_PLAN".equals(sub_type) || "UPDATE_PATROL_PLAN".equals(sub_type)) && formdata.getLine().equalsIgnoreCase("客服")) {
                //客服巡查
                LinearLayout linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_create_customer_patrol_plan, null);


                // Patrol plans are split by the line value, compared case-insensitively; this
                // layout is the only one with grid, housekeeper and the optional floor row.
                TextView lineName = linearlayout.findViewById(R.id.lineName);
                lineName.setText(formdata.getLine());

                TextView planName = linearlayout.findViewById(R.id.planName);
                planName.setText(formdata.getInspectionName());

                TextView category = linearlayout.findViewById(R.id.category);
                category.setText(formdata.getInspectionTypeName());

                TextView work_lead = linearlayout.findViewById(R.id.workLead);
                work_lead.setText(formdata.getInspectionWorkGuidanceName());

                TextView grid = linearlayout.findViewById(R.id.grid);
                grid.setText(formdata.getGridName());

                TextView validDate = linearlayout.findViewById(R.id.validDate);
                validDate.setText(formdata.getEffectivePeriod());

                TextView manager = linearlayout.findViewById(R.id.gridManager);
                manager.setText(formdata.getGridHousekeeper());

                // The floor row is hidden when the adaptation floor is empty.
                LinearLayout ly_fitFloor = (LinearLayout) linearlayout.findViewById(R.id._ly_fitFloor);
                TextView fitFloor = linearlayout.findViewById(R.id.fitFloor);
                String fitFloorValue = formdata.getAdaptationFloor();
                if (fitFloorValue == null || fitFloorValue.length() == 0) {
                    ly_fitFloor.setVisibility(View.GONE);
                } else {
                    ly_fitFloor.setVisibility(View.VISIBLE);
                    fitFloor.setText(fitFloorValue);
                }

                TextView reason = linearlayout.findViewById(R.id.reason);
                reason.setText(YYvalue);

                approvalLl.addView(linearlayout);
                return;
            } else if (("CREATE_PATROL_PLAN".equals(sub_type) || "UPDATE_PATROL_PLAN".equals(sub_type)) && formdata.getLine().equalsIgnoreCase("秩序")) {
                //秩序巡查
                LinearLayout linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_create_order_patrol_plan, null);


                // The second patrol line value uses the order patrol layout: the same fields minus
                // grid, housekeeper and floor, with principal as manager.
                TextView lineName = linearlayout.findViewById(R.id.lineName);
                lineName.setText(formdata.getLine());

                TextView planName = linearlayout.findViewById(R.id.planName);
                planName.setText(formdata.getInspectionName());

                TextView category = linearlayout.findViewById(R.id.category);
                category.setText(formdata.getInspectionTypeName());

                TextView work_lead = linearlayout.findViewById(R.id.workLead);
                work_lead.setText(formdata.getInspectionWorkGuidanceName());

                TextView manager = linearlayout.findViewById(R.id.manager);
                manager.setText(formdata.getPrincipal());

                TextView validDate = linearlayout.findViewById(R.id.validDate);
                validDate.setText(formdata.getEffectivePeriod());

                TextView reason = linearlayout.findViewById(R.id.reason);
                reason.setText(YYvalue);
                approvalLl.addView(linearlayout);
                return;
            } else if (formdata.getLine().equalsIgnoreCase("工程")) {
                //工程巡查
                LinearLayout linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_create_order_patrol_plan, null);


                // This branch checks only the line value, not the sub-type, so any create or
                // update plan request that reaches it with that line uses the order patrol layout;
                // other combinations add nothing.
                TextView lineName = linearlayout.findViewById(R.id.lineName);
                lineName.setText(formdata.getLine());

                TextView planName = linearlayout.findViewById(R.id.planName);
                planName.setText(formdata.getInspectionName());

                TextView category = linearlayout.findViewById(R.id.category);
                category.setText(formdata.getInspectionTypeName());

                TextView work_lead = linearlayout.findViewById(R.id.workLead);
                work_lead.setText(formdata.getInspectionWorkGuidanceName());

                TextView manager = linearlayout.findViewById(R.id.manager);
                manager.setText(formdata.getPrincipal());

                TextView validDate = linearlayout.findViewById(R.id.validDate);
                validDate.setText(formdata.getEffectivePeriod());

                TextView reason = linearlayout.findViewById(R.id.reason);
                reason.setText(YYvalue);
                approvalLl.addView(linearlayout);
                return;
            }
        } else if ("INNER_AUDIT_POSTPONED".equals(type)) {
            //延期申请
            LinearLayout linearlayout = null;
            // Postponements keep the inflated card in linearlayout so the shared tail below can
            // fill the optional fields these layouts may contain.
            if ("POSTPONED_PATROL".equals(sub_type)) {
                //巡查延期
                linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_postponed_customer_patrol, null);
                TextView typeSub = linearlayout.findViewById(R.id.type);
                typeSub.setText(formdata.getFlowType());

                SpannableString spannable_yq_xc = new SpannableString(formdata.getCode());
                spannable_yq_xc.setSpan(colorSpan, 0, spannable_yq_xc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                TextView code = linearlayout.findViewById(R.id.code);
                code.setText(spannable_yq_xc);

                code.setOnClickListener(new View.OnClickListener() { // 点击跳转网页
                    @Override
                    public void onClick(View v) {
                        // Same routing as the patrol force-close card: nothing without a lookup
                        // result, the check bill screen for the three check types, otherwise the
                        // patrol detail screen.
                        if (checkBillTypeAgain == null) {
                            return;
                        }
                        if (checkBillTypeAgain.getValue() != null && checkBillTypeAgain.getValue().getFTypeId() != null) {
                            getF_type_id = checkBillTypeAgain.getValue().getFTypeId();
                        } else {
                            getF_type_id = "";
                        }
                        if ("public_check".equals(getF_type_id) || "bulid_check".equals(getF_type_id) || "service_check".equals(getF_type_id)) {
                            String id;
                            if (fPlanWorkOrderState1 == 1) {
                                id = checkBillTypeAgain.getValue().getTaskId();
                            } else {
                                id = checkBillTypeAgain.getValue().getProcInstId();
                            }

                            CheckBillDetailActivity.start(ApprovalDetailActivity.this, true, id, "2", checkBillTypeAgain.getValue().getFlineCode(), fPlanWorkOrderState1 == 1, "2", checkBillTypeAgain.getValue().getFPlanWorkOrderCode(), "zyxcgd");
                            return;
                        }
                        XunChaGongDanDetailActivity.start(ApprovalDetailActivity.this, urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_biz_id(), "", "", "1");
                    }
                });

                TextView lineName = linearlayout.findViewById(R.id.lineName);
                lineName.setText(formdata.getLine());

                TextView planName = linearlayout.findViewById(R.id.planName);
                planName.setText(formdata.getPlanName());

                TextView reason = linearlayout.findViewById(R.id.reason);
                reason.setText(YYvalue);

                LinearLayout ly_grid = (LinearLayout) linearlayout.findViewById(R.id._ly_grid);
                TextView grid = linearlayout.findViewById(R.id.grid);
                String gridValue = formdata.getGridName();
                if (gridValue == null || gridValue.length() == 0) {
                    ly_grid.setVisibility(View.GONE);
                } else {
                    ly_grid.setVisibility(View.VISIBLE);
                    grid.setText(gridValue);
                }

                LinearLayout ly_building = (LinearLayout) linearlayout.findViewById(R.id._ly_building);
                TextView building = linearlayout.findViewById(R.id.building);
                String buildingValue = formdata.getBuildingName();
                if (buildingValue == null || buildingValue.length() == 0) {
                    ly_building.setVisibility(View.GONE);
                } else {
                    ly_building.setVisibility(View.VISIBLE);
                    building.setText(buildingValue);
                }

                LinearLayout ly_unit = (LinearLayout) linearlayout.findViewById(R.id._ly_unit);
                TextView unit = linearlayout.findViewById(R.id.unit);
                String unitValue = formdata.getUnitName();
                if (unitValue == null || unitValue.length() == 0) {
                    ly_unit.setVisibility(View.GONE);
                } else {
                    ly_unit.setVisibility(View.VISIBLE);
                    unit.setText(unitValue);
                }

                LinearLayout ly_floor = (LinearLayout) linearlayout.findViewById(R.id._ly_floor);
                TextView foor = linearlayout.findViewById(R.id.floor);
                String floorValue = formdata.getFloor();
                if (floorValue == null || floorValue.length() == 0) {
                    ly_floor.setVisibility(View.GONE);
                } else {
                    ly_floor.setVisibility(View.VISIBLE);
                    foor.setText(floorValue);
                }

                TextView create_time = linearlayout.findViewById(R.id.createTime);
                // The creation, deadline and extension rows are looked up defensively and filled
                // only if the layout contains them.
                if (create_time != null) {
                    create_time.setText(formdata.getCreationTime());
                }

                TextView due_data = linearlayout.findViewById(R.id.dueDate);
                if (due_data != null) {
                    due_data.setText(formdata.getDeadlineTime());
                }

                TextView delay_day = linearlayout.findViewById(R.id.delayDays);
                if (delay_day != null) {
                    delay_day.setText(formdata.getExtensionDays());
                }

                approvalLl.addView(linearlayout);
            } else if ("POSTPONED_ORDER_PATROL".equals(sub_type)) {
                //抄表延期
                linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_postponed_order_patrol, null);
                // Meter-reading postponement shows a plain, unclickable code and uses delay_time
                // as the requested days.
                TextView typeSub = linearlayout.findViewById(R.id.type);
                if (typeSub != null) {
                    typeSub.setText(formdata.getType());
                }
                TextView code = linearlayout.findViewById(R.id.code);
                code.setText(formdata.getCode());

                TextView planName = linearlayout.findViewById(R.id.planName);
                planName.setText(formdata.getPlanName());

                TextView reason = linearlayout.findViewById(R.id.reason);
                reason.setText(YYvalue);

                TextView delay_day = linearlayout.findViewById(R.id.delayDays);
                if (delay_day != null) {
                    // delay_time comes back as an empty string when absent.
                    delay_day.setText(formdata.getDelay_time());
                }

                approvalLl.addView(linearlayout);
            } else if ("POSTPONED_PLAN".equals(sub_type)) {
                //计划延期
                linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_postponed_plan, null);
                // Plan postponement: the same clickable plan history link as the plan force-close
                // card, plus creation, deadline and extension days.
                TextView typeSub = linearlayout.findViewById(R.id.type);
                if (typeSub != null) {
                    typeSub.setText(formdata.getFlowType());
                }
                SpannableString spannable_yq_jh = new SpannableString(formdata.getCode());
                spannable_yq_jh.setSpan(colorSpan, 0, spannable_yq_jh.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                TextView code = linearlayout.findViewById(R.id.code);
                code.setText(spannable_yq_jh);

                code.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        String processParams = "";
                        if (checkBillTypeAgain != null) {
                            processParams = "&F_type_id=" + checkBillTypeAgain.getValue().getFTypeId() + "&taskIdStr=" + checkBillTypeAgain.getValue().getTaskId() + "&proInsId=" + checkBillTypeAgain.getValue().getProcInstId() + "&whetherEnd=" + fPlanWorkOrderState1;
                        }

                        bundle.putString("webUrl", Constants.html5Url + "HistoryPlanOrder?ID_=" + urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_biz_id() + "&userToken=" + MyApplication.get().userToken() + processParams + "&taskNodeId=" + taskNodeId);

                        intent = new Intent(ApprovalDetailActivity.this, PaiGongDanDBWebActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                TextView planName = linearlayout.findViewById(R.id.planName);
                planName.setText(formdata.getPlanName());

                TextView lineName = linearlayout.findViewById(R.id.lineName);
                lineName.setText(formdata.getLine());

                TextView resource = linearlayout.findViewById(R.id.resource);
                resource.setText(formdata.getResourceName());

                TextView reason = linearlayout.findViewById(R.id.reason);
                reason.setText(YYvalue);

                TextView create_time = linearlayout.findViewById(R.id.createTime);
                if (create_time != null) {
                    create_time.setText(formdata.getCreationTime());
                }

                TextView due_data = linearlayout.findViewById(R.id.dueDate);
                if (due_data != null) {
                    due_data.setText(formdata.getDeadlineTime());
                }

                TextView delay_day = linearlayout.findViewById(R.id.delayDays);
                if (delay_day != null) {
                    delay_day.setText(formdata.getExtensionDays());
                }

                approvalLl.addView(linearlayout);
            } else if ("POSTPONED_ALLOCATE".equals(sub_type)) {
                //派工单延期
                linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_postponed_allocate, null);

                // Dispatch postponement: dispatch history link with the user id, plus dispatch
                // type, manager and the optional date rows.
                TextView typeSub = linearlayout.findViewById(R.id.type);
                if (typeSub != null) {
                    typeSub.setText(formdata.getFlowType());
                }

                SpannableString spannable_yq_pgd = new SpannableString(formdata.getCode());
                spannable_yq_pgd.setSpan(colorSpan, 0, spannable_yq_pgd.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                TextView code = linearlayout.findViewById(R.id.code);
                code.setText(spannable_yq_pgd);

                code.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        String processParams = "";
                        if (checkBillTypeAgain != null) {
                            processParams = "&F_type_id=" + checkBillTypeAgain.getValue().getFTypeId() + "&taskIdStr=" + checkBillTypeAgain.getValue().getTaskId() + "&proInsId=" + checkBillTypeAgain.getValue().getProcInstId() + "&whetherEnd=" + fPlanWorkOrderState1;

                        }
                        bundle.putString("webUrl", Constants.html5Url + "HistoryPaiOrder?ID_=" + urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_biz_id()
                                + "&userId=" + MyApplication.get().userId() + processParams + "&userToken=" + MyApplication.get().userToken());

                        intent = new Intent(ApprovalDetailActivity.this, PaiGongDanDBWebActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                TextView allocateType = linearlayout.findViewById(R.id.allocateType);
                allocateType.setText(formdata.getDispatchFlowType());

                TextView lineName = linearlayout.findViewById(R.id.lineName);
                lineName.setText(formdata.getLine());

                TextView manager = linearlayout.findViewById(R.id.manager);
                manager.setText(formdata.getProcName());

                TextView reason = linearlayout.findViewById(R.id.reason);
                reason.setText(YYvalue);

                TextView create_time = linearlayout.findViewById(R.id.createTime);
                if (create_time != null) {
                    create_time.setText(formdata.getCreationTime());
                }

                TextView due_data = linearlayout.findViewById(R.id.dueDate);
                if (due_data != null) {
                    due_data.setText(formdata.getDeadlineTime());
                }

                TextView delay_day = linearlayout.findViewById(R.id.delayDays);
                if (delay_day != null) {
                    delay_day.setText(formdata.getExtensionDays());
                }
                approvalLl.addView(linearlayout);
            } else if ("POSTPONED_REPAIR".equals(sub_type)) {
                //维修单延期
                linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_postponed_repair, null);

                // Repair postponement: category as type, a link to the repair detail page, and
                // delay_time as the requested days.
                TextView typeSub = linearlayout.findViewById(R.id.type);
                if (typeSub != null) {
                    typeSub.setText(formdata.getCategory());
                }

                SpannableString spannable_yq_bx = new SpannableString(formdata.getCode());
                spannable_yq_bx.setSpan(colorSpan, 0, spannable_yq_bx.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                TextView code = linearlayout.findViewById(R.id.code);
                code.setText(spannable_yq_bx);

                code.setOnClickListener(new View.OnClickListener() { // 点击跳转网页
                    @Override
                    public void onClick(View v) {
                        String url = Constants.ticketHtmlUrl + "repair/commonDetail";

                        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                        uriBuilder.appendQueryParameter("id", urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_biz_id());
                        uriBuilder.appendQueryParameter("proInstId", urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_instance_id());
                        uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());

                        if (checkBillTypeAgain != null) {
                            uriBuilder.appendQueryParameter("F_type_id", checkBillTypeAgain.getValue().getFTypeId());
                            uriBuilder.appendQueryParameter("taskIdStr", checkBillTypeAgain.getValue().getTaskId());
                            uriBuilder.appendQueryParameter("proInsId", checkBillTypeAgain.getValue().getProcInstId());
                            uriBuilder.appendQueryParameter("whetherEnd", String.valueOf(fPlanWorkOrderState1));
                        }
                        PaiGongDanDBWebActivity.start(ApprovalDetailActivity.this, uriBuilder.toString());
                    }
                });

                TextView repairType = linearlayout.findViewById(R.id.repairType);
                repairType.setText(formdata.getType());

                TextView area = linearlayout.findViewById(R.id.area);
                area.setText(formdata.getRepairArea());

                TextView reason = linearlayout.findViewById(R.id.askabout_tv_shenqingyuanyin);
                reason.setText(YYvalue);

                TextView delay_day = linearlayout.findViewById(R.id.delayDays);
                if (delay_day != null) {
                    delay_day.setText(formdata.getDelay_time());
                }

                approvalLl.addView(linearlayout);
            } else if ("POSTPONED_COMPLAIN".equals(sub_type) || "POSTPONED_COMPLAIN_FZ".equals(sub_type)) {
                //投诉单延期
                linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_postponed_complaint, null);

                // Complaint postponement for both sub-types; it links to the complaint detail page
                // like the complaint force-close card.
                TextView typeSub = linearlayout.findViewById(R.id.type);
                if (typeSub != null) {
                    typeSub.setText(formdata.getCategory());
                }
                SpannableString spannable_yq_ts = new SpannableString(formdata.getCode());
                spannable_yq_ts.setSpan(colorSpan, 0, spannable_yq_ts.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                TextView code = linearlayout.findViewById(R.id.code);
                code.setText(spannable_yq_ts);

                code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = Constants.ticketHtmlUrl + "complants/commonDetail";    //获取url链接
                        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
                        uriBuilder.appendQueryParameter("id", urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_biz_id());
                        uriBuilder.appendQueryParameter("proInstId", urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_instance_id());
                        uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());
                        //控制隐藏按钮
                        if (checkBillTypeAgain != null) {
                            uriBuilder.appendQueryParameter("F_type_id", checkBillTypeAgain.getValue().getFTypeId());
                            uriBuilder.appendQueryParameter("taskIdStr", checkBillTypeAgain.getValue().getTaskId());
                            uriBuilder.appendQueryParameter("proInsId", checkBillTypeAgain.getValue().getProcInstId());
                            uriBuilder.appendQueryParameter("whetherEnd", String.valueOf(fPlanWorkOrderState1));

                        }
                        PaiGongDanDBWebActivity.start(ApprovalDetailActivity.this, uriBuilder.toString());
                    }
                });

                TextView complaintType = linearlayout.findViewById(R.id.complaintType);
                complaintType.setText(formdata.getType());

                TextView reason = linearlayout.findViewById(R.id.askabout_tv_shenqingyuanyin);
                reason.setText(YYvalue);

                TextView property = linearlayout.findViewById(R.id.complaintProperty);
                property.setText(formdata.getProperty());

                TextView delay_day = linearlayout.findViewById(R.id.delayDays);
                if (delay_day != null) {
                    delay_day.setText(formdata.getDelay_time());
                }

                approvalLl.addView(linearlayout);
            } else if ("MONITORING_DELAY".equals(sub_type)) {
                // Monitoring delay shows the event fields; the delay count is formatted as an
                // integer and both day values get the same unit character appended.
                linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.approval_monitor_sheet, null);

                TextView event_name = linearlayout.findViewById(R.id.tv_event_name);
                TextView event_level = linearlayout.findViewById(R.id.tv_event_level);
                TextView event_source = linearlayout.findViewById(R.id.item_tv_event_source);
                TextView event_des = linearlayout.findViewById(R.id.tv_event_des);
                TextView event_type = linearlayout.findViewById(R.id.tv_event_type);
                TextView event_classify = linearlayout.findViewById(R.id.tv_event_classify);
                TextView event_delayed_num = linearlayout.findViewById(R.id.tv_has_delayed_num);
                TextView event_delayed_length = linearlayout.findViewById(R.id.tv_has_delayed_length);
                TextView event_apply_reason = linearlayout.findViewById(R.id.tv_apply_reason);
                TextView tv_sqyqts = linearlayout.findViewById(R.id.tv_sqyqts);

                event_name.setText(formdata.getF_EVENT_NAME());
                event_level.setText(formdata.getF_EVENT_LEVEL());
                event_source.setText(formdata.getF_EVENT_LOCATION());
                event_des.setText(formdata.getF_EVENT_DESCRIPTION());
                event_type.setText(formdata.getF_EVENT_TYPE());
                event_classify.setText(formdata.getF_EVENT_CLASSIFICATION());
                // delay_number and delay_sum_time are ints that default to 0, so a missing value
                // shows 0. Example: delay_sum_time 5 shows "5" followed by the unit.
                event_delayed_num.setText(String.format("%d", formdata.getDelay_number()));
                event_delayed_length.setText(formdata.getDelay_sum_time() + "天");
                event_apply_reason.setText(YYvalue);
                tv_sqyqts.setText(formdata.getDelay_time() + "天");

                approvalLl.addView(linearlayout);
            }

            // Null when the postponed sub-type matched none of the branches above, in which case
            // nothing was added.
            if (linearlayout == null) {
                return;
            }
            // These lookups run for every recognised postponed sub-type. Each is null-checked
            // because only some of the layouts contain lineName, delayNum, delayTime or reason.
            TextView line = linearlayout.findViewById(R.id.lineName);
            if (line != null) {
                line.setText(formdata.getLine());
            }

            // Formatted as a decimal integer. Example: delay_number 2 shows "2".
            TextView delay_num = linearlayout.findViewById(R.id.delayNum);
            if (delay_num != null) {
                delay_num.setText(String.format("%d", formdata.getDelay_number()));
            }

            // Unlike the monitoring card, delay_sum_time gets no unit here.
            TextView delay_time = linearlayout.findViewById(R.id.delayTime);
            if (delay_time != null) {
                delay_time.setText(String.format("%d", formdata.getDelay_sum_time()));
            }

            TextView reason = linearlayout.findViewById(R.id.reason);
            if (reason != null) {
                reason.setText(YYvalue);
            }
            return;
        } else {
            // Any audit type outside the four handled groups adds no card.
            return;
        }
    }

    /**
     * Handles both decision buttons: each needs a non-empty trimmed opinion, then refuse submits
     * "reject" and agree submits "agree".
     */
    @OnClick({R.id.approval_tv_refuse, R.id.approval_tv_agree})
    public void onViewClicked(View view) {
        String comment = approvalTvOpinion.getText().toString().trim();
        if (comment.length() == 0) {
            comment = approvalTvOpinion.getText().toString().trim();
        }

        // An empty opinion stops here with a prompt toast and no request is sent.
        if (comment.length() == 0) {
            ToastUtil.show("请输入文字信息");
            return;
        }

        switch (view.getId()) {
            case R.id.approval_tv_refuse:
                approval("reject");
                break;
            case R.id.approval_tv_agree:
                approval("agree");
                break;
        }
    }

    /**
     * Rebuilds strlist from formdata's attachments and shows the grid when there is at least one;
     * the tap handler that opens the photo viewer is set on every call.
     */
    private void addImages() {
        // getShownAttachment builds a new list on each call, so this method parses the attachment
        // JSON up to three times.
        if(formdata != null && formdata.getShownAttachment()!=null){
            if (formdata.getShownAttachment().size() > 0) {
                m_imageTitle.setVisibility(View.VISIBLE);
                m_imagesParent.setVisibility(View.GONE);
                imageGrid.setVisibility(View.VISIBLE);
                // Cleared first so a repeated call does not append duplicates.
                strlist.clear();
                for (ApprovalAttachment attachment : formdata.getShownAttachment()) {
                    // Id "-1" marks entries built from applyFiles, whose paths are used as given;
                    // other entries are media paths joined to commonBaseUrl. Example: path "x.png"
                    // with id "7" becomes commonBaseUrl + "media/x.png".
                    if (attachment.getId().equalsIgnoreCase("-1")) {
                        strlist.add(attachment.getPath());
                    } else {
                        strlist.add(Consts.commonBaseUrl + "media/" + attachment.getPath());
                    }
                }
                // The adapter holds strlist itself, so this redraws the grid with the new entries.
                adapter.notifyDataSetChanged();
            } else {
                m_imageTitle.setVisibility(View.GONE);
                m_imagesParent.setVisibility(View.GONE);
                imageGrid.setVisibility(View.GONE);
            }
        }
        // Passes the tapped index and the whole URL list so the viewer can open at that image.
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 点击时传入图片位置，打开图片显示页
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ApprovalDetailActivity.this, PhotoShowActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("mImages", strlist);
                startActivity(intent);
            }
        });
    }

    /**
     * Guards approval() against a second submission while one is in flight; both response
     * callbacks clear it.
     */
    boolean requesting = false;
    boolean again = false;

    /**
     * Builds the decision body from proInstId, taskId, the opinion and the action, wraps it for
     * sub-types that have their own endpoint, and posts it; success finishes the screen. Needs
     * urlxcgdGetInstBOBean, and formdata for the wrapped types.
     */
    private void approval(String actionName) {
        // Repeated taps while a request is pending are ignored without feedback.
        if (requesting) return;

        requesting = true;
        String middle_url = "workOrder/workOrder/workOrderInnerAudit/v1/complete";
        String selectType = urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getAudit_type();
        String sub_type = urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getAudit_sub_type();
        // Base body; it is sent as is to the common complete endpoint, or nested under
        // innerAuditHandleParam when a specific endpoint is chosen.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("auditInsId", proInstId);
        jsonObject.put("auditTaskId", taskId);

        String comment = approvalTvOpinion.getText().toString().trim();
        if (comment.length() == 0) {
            comment = approvalTvOpinion.getText().toString().trim();
        }
        jsonObject.put("comment", comment);
        jsonObject.put("actionName", actionName);
        // params starts as the base body; each wrapped case replaces it with the wrapper and
        // reverts it for sub-types without their own endpoint.
        Object params = jsonObject;
        // Force close: patrol, plan and allocate sub-types post a wrapper with business id,
        // extension application id and apply task id to their close endpoints. Example:
        // FORCE_CLOSE_REPAIR falls to the else, so the base body goes to the complete endpoint.
        if (selectType.equals("INNER_AUDIT_FORCE_CLOSE")) {
            com.alibaba.fastjson.JSONObject jsonObj = new com.alibaba.fastjson.JSONObject();
            jsonObj.put("id", urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_biz_id());
            jsonObj.put("extensionApplicationId", formdata.getExtensionApplicationId());
            jsonObj.put("applyTaskId", formdata.getApplyTaskId());
            jsonObj.put("innerAuditHandleParam", jsonObject);
            params = jsonObj;
            if (sub_type.equals("FORCE_CLOSE_PATROL")) {
                middle_url = "resource-workorder/res-order/patrol/closeApprove";
            } else if (sub_type.equals("FORCE_CLOSE_PLAN")) {
                middle_url = "resource-workorder/res-order/plan/closeApprove";
            } else if (sub_type.equals("FORCE_CLOSE_ALLOCATE")) {
                middle_url = "resource-workorder/res-order/distribute/closeApprove";
            } else {
                params = jsonObject;
            }
        } else if (selectType.equals("INNER_AUDIT_CREATE_PLAN") || selectType.equals("INNER_AUDIT_UPDATE_PLAN")) {
            // Create or update plan: the wrapper carries formdata's approvalId, and work plans and
            // patrol plans each have their own approval endpoint.
            com.alibaba.fastjson.JSONObject jsonObj = new com.alibaba.fastjson.JSONObject();
            jsonObj.put("id", formdata.getApprovalId());
            jsonObj.put("innerAuditHandleParam", jsonObject);
            params = jsonObj;
            if (sub_type.equals("CREATE_WORK_PLAN") || sub_type.equals("UPDATE_WORK_PLAN")) {
                middle_url = "resource/api/resource/v1/workPlan/approve";
            } else if (sub_type.equals("CREATE_PATROL_PLAN") || sub_type.equals("UPDATE_PATROL_PLAN")) {
                middle_url = "resource/api/resource/v1/inspectionWorkPlan/approval";
            } else {
                params = jsonObject;
            }
        } else if (selectType.equals("INNER_AUDIT_POSTPONED")) {
            // Postponement: the wrapper adds extensionDays; only patrol, plan and allocate have
            // endpoints, so for example POSTPONED_REPAIR reverts to the base body and the complete
            // endpoint.
            com.alibaba.fastjson.JSONObject jsonObj = new com.alibaba.fastjson.JSONObject();
            jsonObj.put("id", urlxcgdGetInstBOBean.getData().getWorkorder_audit_model().getApply_biz_id());
            jsonObj.put("extensionApplicationId", formdata.getExtensionApplicationId());
            jsonObj.put("extensionDays", formdata.getExtensionDays());
            jsonObj.put("innerAuditHandleParam", jsonObject);
            params = jsonObj;
            if (sub_type.equals("POSTPONED_PATROL")) {
                middle_url = "resource-workorder/res-order/patrol/extenApprove";
            } else if (sub_type.equals("POSTPONED_PLAN")) {
                middle_url = "resource-workorder/res-order/plan/extenApprove";
            } else if (sub_type.equals("POSTPONED_ALLOCATE")) {
                middle_url = "resource-workorder/res-order/distribute/postPoneApprove";
            } else {
                params = jsonObject;
            }
        }

        // params.toString() serialises the fastjson object to its JSON text.
        RequestData.getRequest(params.toString(), Consts.commonBaseUrl + middle_url, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cleared on both outcomes so the user can try again.
                requesting = false;
                ToastUtil.show("审批失败");
            }

            @Override
            public void onResponse(String response) {
                requesting = false;
                if (response != null && response.length() > 0) {
                    try {
                        com.alibaba.fastjson.JSONObject jsonObj = JSON.parseObject(response);
                        // A response without a state member makes the Boolean unboxing throw; the
                        // catch swallows it and the generic failure toast below is shown.
                        boolean state = jsonObj.getBoolean("state");
                        if (state) {
                            ToastUtil.show("审批成功");
                            // Only success returns early; a false state shows the server message
                            // and then also reaches the failure toast.
                            finish();
                            return;
                        }
                        else
                            ToastUtil.show(jsonObj.getString("message"));
                    } catch (Exception e) {
                    }
                }
                ToastUtil.show("审批失败");
            }
        });
    }
//无法编辑一样
    public void setCanNotEditNoClick(View v) {
        // Removes both focus modes so the opinion box cannot take keyboard input in read-only
        // mode.
        v.setFocusable(false);
        v.setFocusableInTouchMode(false);
    }
//可编辑一样
    public void setCanEdit(View v) {
        // Restores both focus modes so the box can be tapped and typed into.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
    }

    /**
     * fastjson bean for the form_data JSON. Most string getters turn null into an empty string, so
     * callers compare with "" without null checks; getLineName, getAttachment, getFrequency and
     * the F_EVENT getters return the raw value.
     */
    public static class ApprovalFormdata {
        private String task_id;
        private String node_id;
        private String code;
        private List<String> frequency;
        private String attachment;
        private String category;
        private String apply_reason;
        private String applyReason;
        private String applyFiles;
        private String flowType;
        private String parent_id;
        /**
         * The int fields default to 0 when the JSON lacks them.
         */
        private int delay_number;
        /**
         * delay_time is text while delay_number and delay_sum_time are ints; the cards show it
         * through getDelay_time.
         */
        private String delay_time;
        private int delay_sum_time;
        private String extensionApplicationId;
        private String extensionDays;
        private String applyTaskId;
        private String applicationDescription;
        private String resourceName;
        private String line;
        private String lineName;
        private String property;

        private String invalidReasonCategory;
        private String setToInvalid;

        private String effectivePeriod;
        private String resourceClassificationName;
        private String workPlanName;
        private String workGuidanceName;
        private String principal;

        private String floor;
        private String unitName;
        private String buildingName;
        private String gridName;

        private String workOrderCategory;
        private String gridHousekeeper;

        private String dispatchFlowType;
        private String inspectionWorkGuidanceName;
        private String inspectionName;
        private String inspectionTypeName;
        private String repairArea;

        private String procName;

        private String planName;

        private String creationTime;
        private String deadlineTime;

        private String F_EVENT_NAME;
        private String F_EVENT_LOCATION;
        private String F_EVENT_TYPE;
        private String F_EVENT_LEVEL;
        private String F_EVENT_CLASSIFICATION;
        private String F_EVENT_DESCRIPTION;
        private String adaptationFloor;

        public String getDelay_time() {
            return delay_time == null ? "" : delay_time;
        }

        public void setDelay_time(String delay_time) {
            this.delay_time = delay_time;
        }

        public String getF_EVENT_NAME() {
            return F_EVENT_NAME;
        }

        public void setF_EVENT_NAME(String f_EVENT_NAME) {
            F_EVENT_NAME = f_EVENT_NAME;
        }

        public String getF_EVENT_LOCATION() {
            return F_EVENT_LOCATION;
        }

        public void setF_EVENT_LOCATION(String f_EVENT_LOCATION) {
            F_EVENT_LOCATION = f_EVENT_LOCATION;
        }

        public String getF_EVENT_TYPE() {
            return F_EVENT_TYPE;
        }

        public void setF_EVENT_TYPE(String f_EVENT_TYPE) {
            F_EVENT_TYPE = f_EVENT_TYPE;
        }

        public String getF_EVENT_LEVEL() {
            return F_EVENT_LEVEL;
        }

        public void setF_EVENT_LEVEL(String f_EVENT_LEVEL) {
            F_EVENT_LEVEL = f_EVENT_LEVEL;
        }

        public String getF_EVENT_CLASSIFICATION() {
            return F_EVENT_CLASSIFICATION;
        }

        public void setF_EVENT_CLASSIFICATION(String f_EVENT_CLASSIFICATION) {
            F_EVENT_CLASSIFICATION = f_EVENT_CLASSIFICATION;
        }

        public String getF_EVENT_DESCRIPTION() {
            return F_EVENT_DESCRIPTION;
        }

        public void setF_EVENT_DESCRIPTION(String f_EVENT_DESCRIPTION) {
            F_EVENT_DESCRIPTION = f_EVENT_DESCRIPTION;
        }

        /**
         * Used only as the last fallback for the reason text, each item on its own line.
         */
        public List<String> getFrequency() {
            return frequency;
        }

        public void setFrequency(List<String> frequency) {
            this.frequency = frequency;
        }

        /**
         * Sent as the wrapper id when a create or update plan decision is posted.
         */
        private String approvalId;

        public String getApprovalId() {
            return approvalId == null ? "" : approvalId;
        }

        public void setApprovalId(String approvalId) {
            this.approvalId = approvalId;
        }

        public String getApplyTaskId() {
            return applyTaskId == null ? "" : applyTaskId;
        }

        public void setApplyTaskId(String applyTaskId) {
            this.applyTaskId = applyTaskId;
        }

        public String getExtensionApplicationId() {
            return extensionApplicationId == null ? "" : extensionApplicationId;
        }

        public void setExtensionApplicationId(String extensionApplicationId) {
            this.extensionApplicationId = extensionApplicationId;
        }

        public String getAdaptationFloor() {
            return adaptationFloor == null ? "" : adaptationFloor;
        }

        public void setAdaptationFloor(String adaptationFloor) {
            this.adaptationFloor = adaptationFloor;
        }

        public String getGridHousekeeper() {
            return gridHousekeeper == null ? "" : gridHousekeeper;
        }

        public void setGridHousekeeper(String gridHousekeeper) {
            this.gridHousekeeper = gridHousekeeper;
        }

        public String getInspectionWorkGuidanceName() {
            return inspectionWorkGuidanceName == null ? "" : inspectionWorkGuidanceName;
        }

        public void setInspectionWorkGuidanceName(String inspectionWorkGuidanceName) {
            this.inspectionWorkGuidanceName = inspectionWorkGuidanceName;
        }

        public String getInspectionName() {
            return inspectionName == null ? "" : inspectionName;
        }

        public void setInspectionName(String inspectionName) {
            this.inspectionName = inspectionName;
        }

        public String getInspectionTypeName() {
            return inspectionTypeName == null ? "" : inspectionTypeName;
        }

        public void setInspectionTypeName(String inspectionTypeName) {
            this.inspectionTypeName = inspectionTypeName;
        }

        public String getPrincipal() {
            return principal == null ? "" : principal;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public String getGridName() {
            return gridName == null ? "" : gridName;
        }

        public void setGridName(String gridName) {
            this.gridName = gridName;
        }

        public String getBuildingName() {
            return buildingName == null ? "" : buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getUnitName() {
            return unitName == null ? "" : unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getFloor() {
            return floor == null ? "" : floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getWorkPlanName() {
            return workPlanName == null ? "" : workPlanName;
        }

        public void setWorkPlanName(String workPlanName) {
            this.workPlanName = workPlanName;
        }

        public String getResourceClassificationName() {
            return resourceClassificationName == null ? "" : resourceClassificationName;
        }

        public void setResourceClassificationName(String resourceClassificationName) {
            this.resourceClassificationName = resourceClassificationName;
        }

        public String getWorkGuidanceName() {
            return workGuidanceName == null ? "" : workGuidanceName;
        }

        public void setWorkGuidanceName(String workGuidanceName) {
            this.workGuidanceName = workGuidanceName;
        }

        public String getEffectivePeriod() {
            return effectivePeriod == null ? "" : effectivePeriod;
        }

        public void setEffectivePeriod(String effectivePeriod) {
            this.effectivePeriod = effectivePeriod;
        }

        public String getSetToInvalid() {
            return setToInvalid == null ? "" : setToInvalid;
        }

        public void setSetToInvalid(String setToInvalid) {
            this.setToInvalid = setToInvalid;
        }

        public String getInvalidReasonCategory() {
            return invalidReasonCategory == null ? "" : invalidReasonCategory;
        }

        public void setInvalidReasonCategory(String invalidReasonCategory) {
            this.invalidReasonCategory = invalidReasonCategory;
        }

        public String getProperty() {
            return property == null ? "" : property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getResourceName() {
            return resourceName == null ? "" : resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        /**
         * Empty string when absent, which also keeps the SpannableString constructors in ShowSQMes
         * from receiving null.
         */
        public String getCode() {
            return code == null ? "" : code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getApplyFiles() {
            return applyFiles == null ? "" : applyFiles;
        }

        public void setApplyFiles(String applyFiles) {
            this.applyFiles = applyFiles;
        }

        public String getAttachment() {
            return attachment;
        }

        /**
         * Attachment list for display. When the attachment JSON is empty, applyFiles is split on
         * commas into entries with id "-1" and the raw path; otherwise the JSON array is parsed.
         * Each call returns a new list.
         */
        public List<ApprovalAttachment> getShownAttachment() {
            if (attachment == null || attachment.length() == 0) {
                List<ApprovalAttachment> list = new ArrayList<>();
                String files = getApplyFiles();
                // An empty applyFiles yields an empty list, because splitting "" on commas would
                // give one blank item.
                if (files.length() > 0) {
                    String[] items = files.split(",");
                    for (int i = 0; i < items.length; i++) {
                        // Example: "a.jpg,b.jpg" gives two entries with paths a.jpg and b.jpg,
                        // which addImages uses without a prefix.
                        list.add(new ApprovalAttachment("-1", "", 0, items[i]));
                    }
                }
                return list;
            } else {
                // Entries parsed here carry the ids from the JSON, so unless an id is "-1",
                // addImages prefixes their paths with the media base URL.
                return JSON.parseArray(attachment, ApprovalAttachment.class);
            }
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public String getWorkOrderCategory() {
            return workOrderCategory == null ? "" : workOrderCategory;
        }

        public void setWorkOrderCategory(String workOrderCategory) {
            this.workOrderCategory = workOrderCategory;
        }

        public String getApplyReason() {
            return applyReason == null ? "" : applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public String getApplicationDescription() {
            return applicationDescription == null ? "" : applicationDescription;
        }

        public void setApplicationDescription(String applicationDescription) {
            this.applicationDescription = applicationDescription;
        }

        public String getCategory() {
            return category == null ? "" : category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getRepairArea() {
            return repairArea == null ? "" : repairArea;
        }

        public void setRepairArea(String repairArea) {
            this.repairArea = repairArea;
        }

        public String getApply_reason() {
            return apply_reason == null ? "" : apply_reason;
        }

        public void setApply_reason(String apply_reason) {
            this.apply_reason = apply_reason;
        }

        public String getParent_id() {
            return parent_id == null ? "" : parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public int getDelay_sum_time() {
            return delay_sum_time;
        }

        public void setDelay_sum_time(int delay_sum_time) {
            this.delay_sum_time = delay_sum_time;
        }

        public int getDelay_number() {
            return delay_number;
        }

        public void setDelay_number(int delay_number) {
            this.delay_number = delay_number;
        }

        public String getTask_id() {
            return task_id == null ? "" : task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getNode_id() {
            return node_id == null ? "" : node_id;
        }

        public void setNode_id(String node_id) {
            this.node_id = node_id;
        }

        /**
         * Empty when absent; the plan branches call equalsIgnoreCase on this value.
         */
        public String getLine() {
            return line == null ? "" : line;
        }

        public void setLine(String line) {
            this.line = line;
        }

        /**
         * Returns the raw value, possibly null, unlike getLine.
         */
        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public String getFlowType() {
            return flowType == null ? "" : flowType;
        }

        public void setFlowType(String flowType) {
            this.flowType = flowType;
        }

        public String getDispatchFlowType() {
            return dispatchFlowType == null ? "" : dispatchFlowType;
        }

        public void setDispatchFlowType(String dispatchFlowType) {
            this.dispatchFlowType = dispatchFlowType;
        }

        public String getProcName() {
            return procName == null ? "" : procName;
        }

        public void setProcName(String procName) {
            this.procName = procName;
        }

        public String getPlanName() {
            return planName == null ? "" : planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getCreationTime() {
            return creationTime == null ? "" : creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getDeadlineTime() {
            return deadlineTime == null ? "" : deadlineTime;
        }

        public void setDeadlineTime(String deadlineTime) {
            this.deadlineTime = deadlineTime;
        }

        public String getExtensionDays() {
            return extensionDays == null ? "" : extensionDays;
        }

        public void setExtensionDays(String extensionDays) {
            this.extensionDays = extensionDays;
        }

        /**
         * First non-null of flowType, category and workOrderCategory, else empty. Only null is
         * skipped, so a flowType of "" is returned even when category is set. Example: flowType
         * null and category "C" gives "C".
         */
        public String getType() {
            return flowType != null ? flowType : category != null ? category: workOrderCategory != null ? workOrderCategory : "";
        }

        /**
         * extensionDays when present, otherwise delay_sum_time as decimal text. Example:
         * extensionDays null and delay_sum_time 3 gives "3".
         */
        public String getDelayDays() {
            return extensionDays != null ? extensionDays : String.format("%d", delay_sum_time);
        }
    }

    /**
     * One attachment entry, either parsed from the attachment JSON or built for each applyFiles
     * path with id "-1", an empty name and size 0.
     */
    public static class ApprovalAttachment {
        private String id, name, path;
        private int size;

        /**
         * No-argument constructor used when fastjson builds entries from the attachment array.
         */
        public ApprovalAttachment() {
        }

        public ApprovalAttachment(String id, String name, int size, String path) {
            this.id = id;
            this.name = name;
            this.size = size;
            this.path = path;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * Posts the work-order code and key with a bearer token read from shared preferences, and
     * shows the side entry only when the answer has state true and a non-empty value list; its
     * click opens a web page carrying that list as JSON.
     */
    private void queryApprovalDetailList(){
        // Empty string when no token is stored; the header then carries only the Bearer prefix.
        userToken =  getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("UserToken", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code",gd_code);
        jsonObject.addProperty("key",gd_key);
        MediaType MedJSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MedJSON, jsonObject.toString());

        Request request = new Request.Builder()
                .url(Constants.queryApprovalDetailUrl)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(body)
                .build();

        // enqueue runs the call on OkHttp's worker threads, so every view change below is posted
        // to flGDWebRight's handler.
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure hides the entry.
                flGDWebRight.post(() -> flGDWebRight.setVisibility(View.GONE));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once here; string() consumes it.
                String json = response.body().string();
                Gson gson = new Gson();
                ApprovalDetailBean detailBean = gson.fromJson(json,ApprovalDetailBean.class);
                // A null parse result returns without touching the entry, which keeps its current
                // visibility.
                if (detailBean == null){
                    return;
                }
                flGDWebRight.post(new Runnable() {
                    @Override
                    public void run() {
                        // Shown only for state true with a non-empty value list; a false state, a
                        // null value or an empty list hides it.
                        if (detailBean.isState() && detailBean.getValue() != null ){
                            if (detailBean.getValue().size() <= 0){
                                flGDWebRight.setVisibility(View.GONE);
                                return;
                            } else {
                                flGDWebRight.setVisibility(View.VISIBLE);
                                // The value list is re-serialised with Gson and concatenated into
                                // the URL as it is, together with the token, user id and code.
                                String value = new Gson().toJson(detailBean.getValue());
                                String url = Constants.approvalDetailWebUrl
                                        +"value=" + value
                                        +"&userToken=" + userToken
                                        +"&userId=" + MyApplication.get().userId()
                                        +"&code=" + gd_code;

                                // The URL is fixed when the response arrives, so later changes to
                                // gd_code or the token do not affect taps.
                                flGDWebRight.setOnClickListener(v -> PaiGongDanDBWebActivity.start(ApprovalDetailActivity.this, url));
                                return;
                            }
                        } else {
                            flGDWebRight.setVisibility(View.GONE);
                            return;
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests the check-bill type for the form's code with the given type number and passes a
     * response with code 200 to setData; onCreate calls it for types 0 and 1. Errors show a toast,
     * and unparsable responses are ignored.
     */
    public void setdddd(ApprovalFormdata formdata, int type) {
        RequestData.getRequest(Constants.UrlxcgdGetTypeId + formdata.getCode() + "&type=" + type, new ResponseCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("获取工单详情失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null && !response.equals("")) {
                    try {
                        CheckBillType bill = JSON.parseObject(response, CheckBillType.class);
                        // Any other code, or a parse failure, leaves checkBillTypeAgain as it was.
                        if (bill.getCode() == 200) {
                            setData(bill);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Keeps a lookup result only when its type id is public_check, bulid_check or service_check,
     * and maps its work-order state: 2 becomes 1, anything else becomes 2. Results with other type
     * ids are dropped.
     */
    public void setData(CheckBillType bill) {
        if (bill == null || bill.getValue() == null) {
            return;
        }
        if ("public_check".equals(bill.getValue().getFTypeId()) || "bulid_check".equals(bill.getValue().getFTypeId()) || "service_check".equals(bill.getValue().getFTypeId())) {
            checkBillTypeAgain = bill;
            fPlanWorkOrderState1 = bill.getValue().getFPlanWorkOrderState();
            // Example: state 2 gives 1, so the click handlers pass whetherEnd=1 and open check
            // bills by task id; state 0 gives 2, and the process instance id is used.
            if (fPlanWorkOrderState1 == 2) {
                fPlanWorkOrderState1 = 1;
            } else {
                fPlanWorkOrderState1 = 2;
            }
        }
    }
}
