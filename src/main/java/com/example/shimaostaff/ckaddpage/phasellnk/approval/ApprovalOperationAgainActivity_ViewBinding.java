/*
 * Connects the activity's annotated view fields to the views in its layout, and later lets go of
 * them. The constructor looks up each id under the source view, checks the view's type and assigns
 * it to the matching field, so the layout must already be set. unbind clears the stored activity
 * reference and every field, and a second call throws.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.approval;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.example.shimaostaff.R;
import com.google.android.material.card.MaterialCardView;

public class ApprovalOperationAgainActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. Null afterwards marks the bindings as cleared.
     */
    private ApprovalOperationAgainActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity must already have called
     * setContentView.
     */
    public ApprovalOperationAgainActivity_ViewBinding(ApprovalOperationAgainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApprovalOperationAgainActivity_ViewBinding(ApprovalOperationAgainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with a message that includes the
        // given field description, when the id is absent from the source view or the view is of
        // another class. Such a failure stops the binding of every later field.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvTopStatus = Utils.findRequiredViewAsType(source, R.id.tv_top_status, "field 'tvTopStatus'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.tvApplyer = Utils.findRequiredViewAsType(source, R.id.tv_applyer, "field 'tvApplyer'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        target.tvProjectManager = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'tvProjectManager'", TextView.class);
        target.tvCheckScore = Utils.findRequiredViewAsType(source, R.id.tv_check_score, "field 'tvCheckScore'", TextView.class);
        target.tvCheckers = Utils.findRequiredViewAsType(source, R.id.tv_checkers, "field 'tvCheckers'", TextView.class);
        target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
        target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        target.approvalTvRefuse = Utils.findRequiredViewAsType(source, R.id.approval_tv_refuse, "field 'approvalTvRefuse'", TextView.class);
        target.approvalTvAgree = Utils.findRequiredViewAsType(source, R.id.approval_tv_agree, "field 'approvalTvAgree'", TextView.class);
        target.actionsParent = Utils.findRequiredViewAsType(source, R.id.actionsParent, "field 'actionsParent'", LinearLayout.class);
        target.approvalPanel = Utils.findRequiredViewAsType(source, R.id.approval_panel, "field 'approvalPanel'", MaterialCardView.class);
        target.rvProcess = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rvProcess'", RecyclerView.class);
        target.approvalStatus = Utils.findRequiredViewAsType(source, R.id.approval_status, "field 'approvalStatus'", TextView.class);
        target.approvalDetailPanel = Utils.findRequiredViewAsType(source, R.id.approval_detail_panel, "field 'approvalDetailPanel'", MaterialCardView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.detailRvPhoto = Utils.findRequiredViewAsType(source, R.id.detail_rv_photo, "field 'detailRvPhoto'", CustomRecyclerView.class);
        target.tvCheckLevel = Utils.findRequiredViewAsType(source, R.id.tv_check_level, "field 'tvCheckLevel'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the stored activity and then clearing it makes a second unbind fail fast instead
        // of nulling the fields again.
        ApprovalOperationAgainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the activity's view tree be released. Any of these fields
        // read after unbind gives null.
        target.ivBack = null;
        target.toolbar = null;
        target.tvTopStatus = null;
        target.tvNumber = null;
        target.tvType = null;
        target.tvProject = null;
        target.tvApplyer = null;
        target.tvApplyTime = null;
        target.tvProjectManager = null;
        target.tvCheckScore = null;
        target.tvCheckers = null;
        target.tvCheckDate = null;
        target.tvApplyReason = null;
        target.etDes = null;
        target.approvalTvRefuse = null;
        target.approvalTvAgree = null;
        target.actionsParent = null;
        target.approvalPanel = null;
        target.rvProcess = null;
        target.approvalStatus = null;
        target.approvalDetailPanel = null;
        target.tvTitle = null;
        target.detailRvPhoto = null;
        target.tvCheckLevel = null;
    }
}
