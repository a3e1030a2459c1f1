/*
 * Connects CBApprovalOperationActivity to its layout. Each field the activity marks with @BindView
 * is looked up by id in the given root view and assigned, and unbind sets all of them back to
 * null. No click listeners are attached here; the activity sets its own in initView.
 */
package com.example.shimaostaff.ckaddpage.approval;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.example.shimaostaff.R;
import com.google.android.material.card.MaterialCardView;

public class CBApprovalOperationActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; once it is null, the binding counts as cleared.
   */
  private CBApprovalOperationActivity target;

  /**
   * An activity's content lies under its window's decor view, so searching from there finds every
   * id. The content layout must be set before this runs.
   */
  public CBApprovalOperationActivity_ViewBinding(CBApprovalOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root view explicitly, so the same lookups can run against any view tree that holds
   * these ids.
   */
  public CBApprovalOperationActivity_ViewBinding(CBApprovalOperationActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of the wrong class, throws with the quoted
    // field description, so the layout must contain all 25 ids with matching types.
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
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    // etDes is the remark box that doApproval requires to be non-empty.
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.approvalTvRefuse = Utils.findRequiredViewAsType(source, R.id.approval_tv_refuse, "field 'approvalTvRefuse'", TextView.class);
    target.approvalTvAgree = Utils.findRequiredViewAsType(source, R.id.approval_tv_agree, "field 'approvalTvAgree'", TextView.class);
    target.actionsParent = Utils.findRequiredViewAsType(source, R.id.actionsParent, "field 'actionsParent'", LinearLayout.class);
    target.approvalPanel = Utils.findRequiredViewAsType(source, R.id.approval_panel, "field 'approvalPanel'", MaterialCardView.class);
    target.approvalStatus = Utils.findRequiredViewAsType(source, R.id.approval_status, "field 'approvalStatus'", TextView.class);
    target.approvalDetailPanel = Utils.findRequiredViewAsType(source, R.id.approval_detail_panel, "field 'approvalDetailPanel'", MaterialCardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.detailRvPhoto = Utils.findRequiredViewAsType(source, R.id.detail_rv_photo, "field 'detailRvPhoto'", CustomRecyclerView.class);
    target.check_bill_person = Utils.findRequiredViewAsType(source, R.id.check_bill_person, "field 'check_bill_person'", TextView.class);
    target.check_bill_current_person = Utils.findRequiredViewAsType(source, R.id.check_bill_current_person, "field 'check_bill_current_person'", TextView.class);
    target.check_bill_current_data = Utils.findRequiredViewAsType(source, R.id.check_bill_current_data, "field 'check_bill_current_data'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
  }

  @Override
  public void unbind() {
    CBApprovalOperationActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, any activity code that touches these views afterwards gets null.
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
    target.tvApplyReason = null;
    target.etDes = null;
    target.approvalTvRefuse = null;
    target.approvalTvAgree = null;
    target.actionsParent = null;
    target.approvalPanel = null;
    target.approvalStatus = null;
    target.approvalDetailPanel = null;
    target.tvTitle = null;
    target.detailRvPhoto = null;
    target.check_bill_person = null;
    target.check_bill_current_person = null;
    target.check_bill_current_data = null;
    target.reason = null;
  }
}
