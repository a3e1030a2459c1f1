/*
 * Shows one appeal approval record, fetched by its id, and lets the user agree to it or reject it
 * with a required comment. onCreate reads the id from the launch intent and binds the views.
 * initView then builds the process timeline and the horizontal photo strip, and getData fetches
 * the detail. refreshView writes that detail into the header fields, the status panels,
 * processList and the photo adapter. refreshView also stores auditTurnsPrjId, which doApproval
 * sends back with the decision, so a submission made before the detail arrives sends an empty
 * value. A successful submit closes the screen, while a failed one leaves it open.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.approval;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.ui.MainListActivity;
import com.ck.internalcontrol.utils.DisplayUtil;
import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.ck.internalcontrol.wedgit.PhotoDetailAdapter;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.approval.NKApprovalDetailBean;
import com.example.shimaostaff.ckaddpage.approval.OperationBean;
import com.example.shimaostaff.ckaddpage.approval.ProcessBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.google.android.material.card.MaterialCardView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ApprovalOperationAgainActivity extends AppCompatActivity {
    /**
     * View fields are package-private and non-final so that the binding class in this package can
     * assign them and later clear them.
     */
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
    @BindView(R.id.tv_check_date)
    TextView tvCheckDate;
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
    @BindView(R.id.rv_process)
    RecyclerView rvProcess;
    @BindView(R.id.approval_status)
    TextView approvalStatus;
    @BindView(R.id.approval_detail_panel)
    MaterialCardView approvalDetailPanel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.detail_rv_photo)
    CustomRecyclerView detailRvPhoto;

    @BindView(R.id.tv_check_level)
    TextView tvCheckLevel;

    /**
     * Appeal id from the launch intent, or null if the extra is absent. It goes into the detail
     * URL and into the approval request body.
     */
    private String id; //审批单号
    /**
     * Backs the process timeline. The adapter holds this same list, so refreshView changes it in
     * place and never reassigns it.
     */
    private List<ProcessBean> processList = new ArrayList<>();
    private CommonAdapter<ProcessBean> adapter;
    /**
     * Starts empty and is replaced from the detail response. doApproval sends whatever value it
     * holds at click time.
     */
    private String auditTurnsPrjId = "";//提交审核时后台返回的需要带回

    /**
     * Starts this screen for the given appeal id, passed under the "id" extra that onCreate reads
     * back.
     */
    public static void goTo(Context mContext,String id) {
        Intent intent=new Intent(mContext,ApprovalOperationAgainActivity.class);
        intent.putExtra("id",id);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks up every view under the
        // window's decor view.
        setContentView(R.layout.activity_approval_operation);
        ButterKnife.bind(this);
        // On API 21 and up, makes the status and navigation bars transparent and lets the content
        // draw behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  // lollipop  = V21
            final Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (getIntent() != null) {
            this.id = getIntent().getStringExtra("id");
        }

        // initView must run before getData, because refreshView writes into adapter and
        // photoDetailAdapter, which initView creates.
        initView();
        getData();
    }

    private void initView() {
        tvTitle.setText("内控审批");
        ivBack.setOnClickListener(view -> onBackPressed());
        // Both buttons go through doApproval, and only the status flag differs between them.
        approvalTvRefuse.setOnClickListener(view -> doApproval(false));
        approvalTvAgree.setOnClickListener(view -> doApproval(true));

        adapter = new CommonAdapter<ProcessBean>(this, R.layout.item_approval_deatil_process, processList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ProcessBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getName());
                holder.setText(R.id.tv_position, bean.getPosition());
                // An empty description hides the text but keeps its slot (INVISIBLE), and drops
                // the 15dp bottom spacing so the row stays compact.
                if (TextUtils.isEmpty(bean.getDes())) {
                    holder.getView(R.id.tv_des).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_des).setPadding(0, 0, 0, 0);
                } else {
                    holder.getView(R.id.tv_des).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_des).setPadding(0, 0, 0, DisplayUtil.dp2px(mContext, 15));
                }
                holder.setText(R.id.tv_des, bean.getDes());

                //第一个节点--》最终节点
                if (processList.size() == 1) {
                    ((ImageView) holder.getView(R.id.iv_circle)).setImageResource(R.drawable.bg_progress_end);
                    // A lone node has no connector above or below it.
                    holder.getView(R.id.line_top).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.line_bottom).setVisibility(View.INVISIBLE);
                } else {
                    // With two or more nodes, the first row uses the end icon with only the lower
                    // connector, the last row uses the in-progress icon with only the upper
                    // connector, and middle rows show both. refreshView always supplies two rows,
                    // so the approver is row 0 and the applicant is row 1.
                    if (position == 0) {
                        ((ImageView) holder.getView(R.id.iv_circle)).setImageResource(R.drawable.bg_progress_end);
                        holder.getView(R.id.line_top).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                    } else if (position == processList.size() - 1) {
                        ((ImageView) holder.getView(R.id.iv_circle)).setImageResource(R.drawable.bg_progress_on);
                        holder.getView(R.id.line_top).setVisibility(View.VISIBLE);
                        holder.getView(R.id.line_bottom).setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) holder.getView(R.id.iv_circle)).setImageResource(R.drawable.bg_progress_on);
                        holder.getView(R.id.line_top).setVisibility(View.VISIBLE);
                        holder.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                    }
                }


            }
        };
        rvProcess.setLayoutManager(new LinearLayoutManager(this));
        rvProcess.setAdapter(adapter);

        // Creates the photo adapter only once. The field is declared further down in the class.
        if (photoDetailAdapter == null) {
            photoDetailAdapter = new PhotoDetailAdapter(this);
            detailRvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            detailRvPhoto.setAdapter(photoDetailAdapter);
        }
    }

    /**
     * 处理审批
     *
     * @param isApproval true->同意  false->拒绝
     */
    private void doApproval(boolean isApproval) {
        // A blank or whitespace-only comment blocks both agree and reject, and the trimmed text is
        // what gets sent.
        if (TextUtils.isEmpty(etDes.getText().toString().trim())) {
            ToastUtil.show("请输入文字信息!");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        // Agree maps to status 1 and reject maps to 2, the same codes refreshView reads back (0
        // pending, 1 passed, 2 rejected).
        jsonObject.put("status", isApproval ? 1 : 2);
        jsonObject.put("auditTurnsPrjId", auditTurnsPrjId);
        jsonObject.put("approveComment", etDes.getText().toString().trim());
        RequestData.getRequest(jsonObject.toString(), Constants.nkApprovalOperation, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a request failure the screen stays open, so the typed comment is kept for
                // another attempt.
                ToastUtil.show("提交失败~");
            }

            @Override
            public void onResponse(String response) {
                // The server message is shown only when the body parses, but the screen closes
                // either way.
                OperationBean operationBean = JSON.parseObject(response, OperationBean.class);
                if(operationBean!=null){
                    ToastUtil.show(operationBean.getMessage());
                }

                finish();
            }
        });

    }

    private void getData() {
        // The id is appended directly to the detail endpoint path.
        RequestData.getRequest(Constants.nkAppealDetail + id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtil.show("获取详情失败~");
            }

            @Override
            public void onResponse(String response) {
                // A null parse result is handled in refreshView, which shows a failure toast.
                NKApprovalDetailBean bean = JSON.parseObject(response, NKApprovalDetailBean.class);
                refreshView(bean);
            }
        });
    }

    /**
     * Created once in initView, and refreshView pushes the picture list into it.
     */
    private PhotoDetailAdapter photoDetailAdapter;

    private void refreshView(NKApprovalDetailBean bean) {
        if (bean == null) {
            ToastUtil.show("获取数据失败~");
            return;
        }

        // Missing appeal or project data returns without a message, leaving the layout's default
        // texts in place.
        if (bean.getAppeal() == null || bean.getProjects() == null)
            return;
        tvNumber.setText(bean.getAppeal().getAppealCode());

        tvType.setText(bean.getAppeal().getAppealType());

        tvCheckLevel.setText(MainListActivity.getNameNyCheckLevel(bean.getProjects().getCheckLevel()));

        // The check level decides which organisation name fills tvProject: region, project, city
        // or area. Unknown levels fall back to the area name, and an empty level leaves the field
        // unchanged.
        if (!TextUtils.isEmpty(bean.getProjects().getCheckLevel())) {
            switch (bean.getProjects().getCheckLevel()) {
                case "ORG_QuYu":    //区域
                    tvProject.setText(bean.getProjects().getRegionName());
                    break;
                case "ORG_XiangMu"://项目
                    tvProject.setText(bean.getProjects().getProjectName());
                    break;
                case "ORG_ChengQu": //城区
                    tvProject.setText(bean.getProjects().getCityName());
                    break;
                case "ORG_PianQu"://片区
                    tvProject.setText(bean.getProjects().getAreaName());
                    break;
                default:
                    tvProject.setText(bean.getProjects().getAreaName());
                    break;
            }
        }


        tvApplyer.setText(bean.getAppeal().getAppealUser());
        tvApplyTime.setText(bean.getAppeal().getAppealDate());
        tvProjectManager.setText(bean.getProjects().getPmName());

        BigDecimal score = bean.getProjects().getFinalScore();

        String scoreSS = "0";
        if (score != null) {
            // The score shows two decimals rounded half up, so 87.456 becomes "87.46" and 90
            // becomes "90.00". A missing score shows "0".
            scoreSS = score.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
        tvCheckScore.setText(scoreSS);
        tvCheckers.setText(bean.getProjects().getAuditorsName());
        tvCheckDate.setText(bean.getProjects().getCheckDate());
        tvApplyReason.setText(bean.getAppeal().getAppealComment());
        // Kept for doApproval, which sends it back with the decision.
        auditTurnsPrjId = bean.getAppeal().getAuditTurnsPrjId();
        int status = bean.getAppeal().getStatus(); //0待审核  1已通过  2未通过
        // Status 0 shows the editable approval panel. Any other value shows the read-only result
        // panel, where 2 is shown as rejected and every other non-zero value as passed.
        if (status == 0) {
            approvalPanel.setVisibility(View.VISIBLE);
            approvalDetailPanel.setVisibility(View.GONE);
            tvTopStatus.setText("待审批");
            tvTopStatus.setTextColor(Color.parseColor("#F36161"));
        } else {
            approvalPanel.setVisibility(View.GONE);
            approvalDetailPanel.setVisibility(View.VISIBLE);
            if (status == 2) {
                approvalStatus.setText("审批驳回");
                approvalStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approval_refruse, 0, 0, 0);
                tvTopStatus.setText("审批驳回");
                tvTopStatus.setTextColor(Color.parseColor("#F36161"));
            } else {
                approvalStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approval_yes, 0, 0, 0);
                tvTopStatus.setText("审批通过");
                tvTopStatus.setTextColor(Color.parseColor("#476DF6"));
            }
        }


        // Rebuilt on each refresh: the approver with their comment comes first, then the applicant
        // with no description, so the applicant row's text is hidden. Roles are wrapped in
        // parentheses.
        processList.clear();
        processList.add(new ProcessBean(bean.getAppeal().getApproveUser(), "(" + bean.getAppeal().getApproveRole() + ")", bean.getAppeal().getApproveComment()));
        processList.add(new ProcessBean(bean.getAppeal().getAppealUser(), "(" + bean.getAppeal().getAppealRole() + ")", null));
        adapter.notifyDataSetChanged();

        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getAppeal().getAppealPictures())) {
            // appealPictures holds a JSON array of picture strings, and null entries are skipped.
            List<String> piclist = GsonHelper.fromJson(bean.getAppeal().getAppealPictures(), List.class);
            for (String s : piclist) {
                if (s == null)
                    continue;
                list.add(s);
            }
        }
        // Called even when there are no pictures, so the adapter then receives an empty list.
        photoDetailAdapter.updatePhotos(list);
    }
}
