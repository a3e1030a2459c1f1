/*
 * Shows one meter-reading approval record and lets the reviewer approve or reject it. goTo passes
 * a record id and a status string, and onCreate reads them back. onCreate shows the approval panel
 * only for statuses ending in "dealing", then calls getData, whose response fills the shared bean
 * field and the screen through refreshView. A tap in doApproval needs a non-empty remark and a
 * loaded bean. It posts the decision to cbAppealcheck and, only after a non-null reply, calls
 * agein, which posts the decision to cbAppealcheckAgain and then closes the screen.
 */
package com.example.shimaostaff.ckaddpage.approval;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.ck.internalcontrol.wedgit.PhotoDetailAdapter;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.DateUtil;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CBApprovalOperationActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_top_status)
    TextView tvTopStatus;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_applyer)
    TextView tvApplyer;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_project_manager)
    TextView tvProjectManager;
    @BindView(R.id.tv_check_score)
    TextView tvCheckScore;
    @BindView(R.id.tv_checkers)
    TextView tvCheckers;
    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.approval_tv_refuse)
    TextView approvalTvRefuse;
    @BindView(R.id.approval_tv_agree)
    TextView approvalTvAgree;
    @BindView(R.id.actionsParent)
    LinearLayout actionsParent;
    @BindView(R.id.approval_panel)
    MaterialCardView approvalPanel;
    @BindView(R.id.approval_status)
    TextView approvalStatus;
    @BindView(R.id.approval_detail_panel)
    MaterialCardView approvalDetailPanel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.detail_rv_photo)
    CustomRecyclerView detailRvPhoto;
    @BindView(R.id.check_bill_person)
    TextView check_bill_person;
    @BindView(R.id.check_bill_current_person)
    TextView check_bill_current_person;
    @BindView(R.id.check_bill_current_data)
    TextView check_bill_current_data;
    @BindView(R.id.reason)
    TextView reason;
    /**
     * id and status come from the launching Intent. id is the key for both getData and agein.
     */
    private String id;
    private String status;

    /**
     * The extras are stored under "id" and "status", the same keys onCreate reads back.
     */
    public static void goTo(Context context, String id, String status) {
        Intent starter = new Intent(context, CBApprovalOperationActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("status", status);
        context.startActivity(starter);
    }

    /**
     * Holds the last parsed detail response. It stays null until getData returns, so doApproval
     * does nothing when tapped before then.
     */
    private CBApprovalDetailBean bean;

    private PhotoDetailAdapter photoDetailAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cb_approval_operation);
        ButterKnife.bind(this);
        // From Lollipop on, the layout draws behind transparent status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (null != getIntent()) {
            id = getIntent().getStringExtra("id");
            status = getIntent().getStringExtra("status");
        }


        // Both views are hidden before any data arrives.
        approvalDetailPanel.setVisibility(View.GONE);
        detailRvPhoto.setVisibility(View.GONE);
        initView();
        // This is a suffix match: a status of "dealing" shows the approve and reject panel, as
        // does any status ending in "dealing", while "done" hides it.
        if (status.endsWith("dealing")) {
            approvalPanel.setVisibility(View.VISIBLE);
        } else {
            approvalPanel.setVisibility(View.GONE);
        }
        getData();
    }
    private List<ProcessBean> processList = new ArrayList<>();

    private String auditTurnsPrjId = "";


    private void initView() {

        tvTitle.setText("抄表审批");
        ivBack.setOnClickListener(v -> onBackPressed());
        approvalTvRefuse.setOnClickListener(v -> doApproval(false));
        approvalTvAgree.setOnClickListener(v -> doApproval(true));
        // The null check keeps a repeated initView call from creating a second adapter. The photo
        // list scrolls horizontally.
        if (null == photoDetailAdapter) {
            photoDetailAdapter = new PhotoDetailAdapter(this);
            detailRvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            detailRvPhoto.setAdapter(photoDetailAdapter);
        }
    }

    private void doApproval(boolean isApproval) {
        // The trimmed remark is required, so blank or whitespace-only text stops here with a toast
        // before any request is built.
        if (TextUtils.isEmpty(etDes.getText().toString().trim())) {
            ToastUtil.show("请输入文字信息!");
            return;
        }
        if (bean == null) {
            return;
        }
        // The request body sets withModelKey and directHandlerSign to 0, names the workflow task
        // from the loaded bean in doNextParam, and carries the decision fields in bizData.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("withModelKey", 0);
        JSONObject doNextParam = new JSONObject();
        doNextParam.put("taskId", bean.getValue().getTaskId());
        // actionName is the same for both buttons. The approve or reject choice travels in
        // F_PROC_RESULT here and later in approveType.
        doNextParam.put("actionName", "agree");
        doNextParam.put("backHandMode", "normal");
        doNextParam.put("formType", "inner");

        JSONObject bizData = new JSONObject();
        bizData.put("F_PROC_DATE", DateUtil.getDateTime());//处理时间
        bizData.put("F_PROC_RESULT", isApproval ? "approve" : "reject");//处理结果
        bizData.put("F_WORK_ORDER_STATUS", "closed");//关闭状态
        bizData.put("F_PROC_CONTENT", etDes.getText().toString().trim());//备注

        jsonObject.put("doNextParam", doNextParam);
        jsonObject.put("directHandlerSign", 0);
        jsonObject.put("bizData", bizData);

        RequestData.getRequest(jsonObject.toString(), Constants.cbAppealcheck, new ResponseCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("提交失败~");
            }

            @Override
            public void onResponse(String response) {
                // Any non-null reply moves on to the second request, whatever its content. On
                // error only the toast shows and the screen stays open, so the user can tap again.
                if (response != null) {
                    agein(isApproval);
                }
            }
        });
    }

    //继续处理
    public void agein(boolean isApproval) {
        // This is the second step of a decision. It sends the record id with approveType "1" for
        // approve or "2" for reject; for example, a reject tap posts id plus approveType "2".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("approveType", isApproval ? "1" : "2");//1通过 2驳回

        RequestData.getRequest(jsonObject.toString(), Constants.cbAppealcheckAgain, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("提交失败~");
            }

            @Override
            public void onResponse(String response) {
                // The server message is shown when the reply parses to an OperationBean. The
                // screen closes after any successful reply, even when parsing yields null.
                OperationBean bean = JSON.parseObject(response, OperationBean.class);
                if (bean != null) {
                    ToastUtil.show(bean.getMessage());
                }
                CBApprovalOperationActivity.this.finish();
            }
        });
    }

    /**
     * Fetches the detail for id. A failed request is ignored silently, which leaves the fields
     * unfilled and bean null.
     */
    private void getData() {
        JSONObject postData = new JSONObject();
        postData.put("id", id);

        RequestData.getRequest(postData.toString(), Constants.cbApprovalDetail, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                // The parsed result is stored before rendering so that doApproval can later read
                // the task id from it.
                bean = JSON.parseObject(response, CBApprovalDetailBean.class);
                refreshView(bean);
            }
        });
    }

    private void refreshView(CBApprovalDetailBean bean) {
        // A missing body or a missing value object shows a failure toast and leaves all fields
        // unfilled.
        if (bean == null || bean.getValue() == null) {
            ToastUtil.show("获取数据失败~");
            return;
        }
        CBApprovalDetailBean.ValueBean valueBean = bean.getValue();//主要信息

        tvNumber.setText(valueBean.getApprovalNo());//申请编号
       tvType.setText(valueBean.getApprovalType());//申请类型
        tvProject.setText(valueBean.getMassifName());//项目
        tvApplyer.setText(valueBean.getMeterName());//申请人
        tvApplyTime.setText(valueBean.getCreateTime());//申请时间
        // tvProjectManager is written twice, so the read-meter type set on the next line is what
        // stays on screen.
        tvProjectManager.setText(valueBean.getCreateTime());//项目经理
        tvProjectManager.setText(valueBean.getReadMeterType());//app测表方式
        tvCheckScore.setText(valueBean.getMeterCode());
        // Prefixing "" turns the reading values into strings for setText.
        tvCheckers.setText(""+valueBean.getLastReadAll());
        check_bill_person.setText(valueBean.getLastMeterName());
        tvApplyReason.setText(""+valueBean.getReadAll());
        check_bill_current_person.setText(valueBean.getMeterName());
        check_bill_current_data.setText(valueBean.getCreateTime());
        reason.setText(valueBean.getReason());




        // Passed and rejected are both read from approvalResult. Any other value shows pending
        // with the default text color.
        if ("approve".equals(valueBean.getApprovalResult())) {//审核通过
            tvTopStatus.setText("已通过");
            tvTopStatus.setTextColor(Color.parseColor("#4A5BEF"));
        } else if ("reject".equals(valueBean.getApprovalResult())) {//已驳回
            tvTopStatus.setText("已驳回");
            tvTopStatus.setTextColor(Color.parseColor("#ff9ea7b8"));
        } else {
            tvTopStatus.setText("待审核");
        }

    }


}
