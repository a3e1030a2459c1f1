/*
 * Shows one internal-control appeal and lets the user approve or reject it. goTo passes the appeal
 * id as an extra, and onCreate reads it. initView wires the buttons and both lists, and getData
 * fetches the detail, whose callback hands the parsed bean to refreshView. refreshView fills the
 * text fields, stores auditTurnsPrjId, picks the pending or decided panel from the status, and
 * rebuilds the two-row process timeline and the photo strip. doApproval sends the id, the chosen
 * status, that stored auditTurnsPrjId and the typed comment, then closes the screen once the
 * server replies.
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
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.google.android.material.card.MaterialCardView;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ApprovalOperationActivity extends AppCompatActivity {
    /**
     * The id is the only input: getData appends it to the detail endpoint, and doApproval sends it
     * back unchanged.
     */
    public static void goTo(Context context, String id) {
        Intent intent = new Intent(context, ApprovalOperationActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_top_status)
    TextView tvTopStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_check_level)
    TextView tvCheckLevel;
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
    @BindView(R.id.detail_rv_photo)
    CustomRecyclerView detailRvPhoto;
    @BindView(R.id.rv_process)
    RecyclerView rvProcess;
    @BindView(R.id.actionsParent)
    LinearLayout actionsParent;
    @BindView(R.id.approval_panel)
    MaterialCardView approvalPanel;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.approval_tv_refuse)
    TextView approvalTvRefuse;
    @BindView(R.id.approval_tv_agree)
    TextView approvalTvAgree;
    @BindView(R.id.approval_status)
    TextView approvalStatus;
    @BindView(R.id.approval_detail_panel)
    MaterialCardView approvalDetailPanel;
    /**
     * Handed to the timeline adapter at construction and refilled in place by refreshView before
     * notifyDataSetChanged; onBindData also reads its size.
     */
    private List<ProcessBean> processList = new ArrayList<>();
    private CommonAdapter<ProcessBean> adapter;
    private PhotoDetailAdapter photoDetailAdapter;
    private String id;
    /**
     * Empty until refreshView copies it from the loaded appeal, so an approval sent before the
     * detail arrives carries an empty value.
     */
    private String auditTurnsPrjId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_operation);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Without an extra, id stays null, and the URL built in getData then ends with the text
        // null through string concatenation.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }

        // initView must run first, because getData's callback calls refreshView, which uses the
        // adapter and photoDetailAdapter created there.
        initView();
        getData();
    }

    //初始化view
    private void initView() {
        tvTitle.setText("内控审批");
        ivBack.setOnClickListener(v -> onBackPressed());
        approvalTvRefuse.setOnClickListener(v -> doApproval(false));
        approvalTvAgree.setOnClickListener(v -> doApproval(true));
        // Draws each process row as a vertical timeline entry: an empty description is hidden with
        // zero padding, otherwise it is shown with 15dp of bottom padding.
        adapter = new CommonAdapter<ProcessBean>(this, R.layout.item_approval_deatil_process, processList) {
            @Override
            protected void onBindData(BaseViewHolder holder, ProcessBean item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_position, item.getPosition());
                if (TextUtils.isEmpty(item.getDes())) {
                    holder.getView(R.id.tv_des).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_des).setPadding(0, 0, 0, 0);
                } else {
                    holder.getView(R.id.tv_des).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_des).setPadding(0, 0, 0, DisplayUtil.dp2px(mContext, 15));
                }
                holder.setText(R.id.tv_des, item.getDes());
                // A single row gets no connector lines. The first row has the end-style circle and
                // only its bottom line, the last has only its top line, and middle rows have both.
                // With the two rows refreshView adds, position 0 (approver) shows the end circle
                // with a line down, and position 1 (applicant) shows the on circle with a line up.
                if (processList.size() == 1) {
                    ((ImageView) holder.getView(R.id.iv_circle)).setImageResource(R.drawable.bg_progress_end);
                    holder.getView(R.id.line_top).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.line_bottom).setVisibility(View.INVISIBLE);
                } else if (position == 0) {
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
        };
        rvProcess.setLayoutManager(new LinearLayoutManager(this));
        rvProcess.setAdapter(adapter);
        // Created only once per activity instance; the photo strip scrolls horizontally.
        if (photoDetailAdapter == null) {
            photoDetailAdapter = new PhotoDetailAdapter(this);
            detailRvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            detailRvPhoto.setAdapter(photoDetailAdapter);
        }
    }

    //进行审批
    private void doApproval(boolean isAgree) {
        // A blank or whitespace-only comment stops here with a toast, and nothing is sent for
        // either agree or refuse.
        if (TextUtils.isEmpty(etDes.getText().toString().trim())) {
            ToastUtil.show("请输入文字信息!");
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("status", isAgree ? 1 : 2); //1.通过  2.未通过
            jsonObject.put("auditTurnsPrjId", auditTurnsPrjId);
            jsonObject.put("approveComment", etDes.getText().toString().trim());
            // Uses the getRequest form that takes the JSON string as its first argument, sent to
            // nkApprovalOperation.
            RequestData.getRequest(jsonObject.toString(), Constants.nkApprovalOperation, new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.show("提交失败~");
                }

                @Override
                public void onResponse(String response) {
                    // The screen closes after any reply, even one that parses to null; the
                    // server's message is shown only when a bean was parsed.
                    OperationBean bean = JSON.parseObject(response, OperationBean.class);
                    if (bean != null) {
                        ToastUtil.show(bean.getMessage());
                    }
                    finish();

                }
            });
        }
    }

    //获取详情
    private void getData() {
        // The id is concatenated onto the detail path, and the reply is parsed straight into
        // NKApprovalDetailBean, so a null parse reaches refreshView's null check.
        RequestData.getRequest(Constants.nkAppealDetail + id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtil.show("获取详情失败~");
            }

            @Override
            public void onResponse(String response) {
                NKApprovalDetailBean bean = JSON.parseObject(response, NKApprovalDetailBean.class);
                refreshView(bean);
            }
        });
    }

    private void refreshView(NKApprovalDetailBean bean) {
        // A null bean gets a toast. A bean lacking appeal or projects returns silently and leaves
        // every field at its layout default.
        if (bean == null) {
            ToastUtil.show("获取数据失败~");
            return;
        }
        if (bean.getAppeal() == null || bean.getProjects() == null) return;
        tvNumber.setText(bean.getAppeal().getAppealCode());
        tvType.setText(bean.getAppeal().getAppealType());
        tvCheckLevel.setText(MainListActivity.getNameNyCheckLevel(bean.getProjects().getCheckLevel()));
        // The empty check also covers null, which a String switch cannot take. ORG_PianQu shares
        // the default branch, so any unlisted level shows the area name, while an empty level
        // leaves tvProject unchanged.
        if (!TextUtils.isEmpty(bean.getProjects().getCheckLevel()))
            switch (bean.getProjects().getCheckLevel()) {
                case "ORG_PianQu":
                default:
                    tvProject.setText(bean.getProjects().getAreaName());
                    break;
                case "ORG_QuYu":
                    tvProject.setText(bean.getProjects().getRegionName());
                    break;
                case "ORG_ChengQu":
                    tvProject.setText(bean.getProjects().getCityName());
                    break;
                case "ORG_XiangMu":
                    tvProject.setText(bean.getProjects().getProjectName());
                    break;
            }
        tvApplyer.setText(bean.getAppeal().getAppealUser());
        tvApplyTime.setText(bean.getAppeal().getAppealDate());
        tvProjectManager.setText(bean.getProjects().getPmName());
        // The score is rounded to two places half up; for example, 87.455 becomes 87.46 and 90
        // becomes 90.00. A null score shows 0.
        String charges = "0";
        if (bean.getProjects().getFinalScore() != null) {
            charges = bean.getProjects().getFinalScore().setScale(2, RoundingMode.HALF_UP).toString();
        }
        tvCheckScore.setText(charges);
        tvCheckers.setText(bean.getProjects().getAuditorsName());
        tvCheckDate.setText(bean.getProjects().getCheckDate());
        tvApplyReason.setText(bean.getAppeal().getAppealComment());
        // Kept for doApproval, which sends it together with the decision.
        auditTurnsPrjId = bean.getAppeal().getAuditTurnsPrjId();
        // Status 0 shows the editable approval panel, and 2 shows the read-only panel marked as
        // rejected. Status 1 and any other value fall to the approved look, where only
        // approvalStatus's icon is set and its text comes from the layout.
        switch (bean.getAppeal().getStatus()) {
            case 0: //0.  待审批
                approvalPanel.setVisibility(View.VISIBLE);
                approvalDetailPanel.setVisibility(View.GONE);
                tvTopStatus.setText("待审批");
                tvTopStatus.setTextColor(Color.parseColor("#F36161"));
                break;
            case 1://1. 审批通过
            default:
                approvalPanel.setVisibility(View.GONE);
                approvalDetailPanel.setVisibility(View.VISIBLE);
                approvalStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approval_yes, 0, 0, 0);
                tvTopStatus.setText("审批通过");
                tvTopStatus.setTextColor(Color.parseColor("#476DF6"));
                break;
            case 2: //2. 未 通过
                approvalPanel.setVisibility(View.GONE);
                approvalDetailPanel.setVisibility(View.VISIBLE);
                approvalStatus.setText("审批驳回");
                approvalStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_approval_refruse, 0, 0, 0);
                tvTopStatus.setText("审批驳回");
                tvTopStatus.setTextColor(Color.parseColor("#F36161"));
                break;
        }
        // The list is cleared first so that a reload never appends a second pair. The approver row
        // comes first, with the approval comment. The applicant row has a null description, so its
        // text stays hidden. Roles are wrapped in brackets by concatenation, so a null role shows
        // as (null).
        processList.clear();
        processList.add(new ProcessBean(bean.getAppeal().getApproveUser(), "(" + bean.getAppeal().getApproveRole() + ")", bean.getAppeal().getApproveComment()));
        processList.add(new ProcessBean(bean.getAppeal().getAppealUser(), "(" + bean.getAppeal().getAppealRole() + ")", null));
        adapter.notifyDataSetChanged();

        // appealPictures holds a JSON array string, and null entries are dropped. When it is
        // empty, no parse happens and an empty list is still passed to updatePhotos.
        List<String> pics = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getAppeal().getAppealPictures())) {
            List<String> pictures = GsonHelper.fromJson(bean.getAppeal().getAppealPictures(), List.class);
            for (String picture : pictures) {
                if (picture == null) continue;
                pics.add(picture);
            }
        }
        photoDetailAdapter.updatePhotos(pics);
    }
}
