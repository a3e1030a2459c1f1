/*
 * Connects each view field of PhasellApprovalOperationActivity to the view with the matching id
 * under a root view, and later sets every one of those fields back to null. The one-argument
 * constructor picks the window's decor view as the root and hands off to the two-argument one,
 * which does all the lookups. The target field is the only state: it is set when binding and
 * cleared by unbind. So unbind can succeed only once per binding object and must follow
 * construction.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.approval;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.example.shimaostaff.R;
import com.google.android.material.card.MaterialCardView;

public class PhasellApprovalOperationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null once unbind has run, which is how a second unbind
   * is detected.
   */
  private PhasellApprovalOperationActivity target;

  /**
   * Searches the whole window content, so the activity's layout must already be set; otherwise the
   * first required lookup finds no view and throws.
   */
  public PhasellApprovalOperationActivity_ViewBinding(PhasellApprovalOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if the id is missing under source, or the view is not of the stated
   * class, Butter Knife throws, and the quoted text such as field 'ivBack' names the field in the
   * message.
   */
  public PhasellApprovalOperationActivity_ViewBinding(PhasellApprovalOperationActivity target,
      View source) {
    this.target = target;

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
    // This panel and the detail panel below are both looked up as MaterialCardView, so the
    // layout's views with these ids must be that class or a subclass.
    target.approvalPanel = Utils.findRequiredViewAsType(source, R.id.approval_panel, "field 'approvalPanel'", MaterialCardView.class);
    target.rvProcess = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rvProcess'", RecyclerView.class);
    target.approvalStatus = Utils.findRequiredViewAsType(source, R.id.approval_status, "field 'approvalStatus'", TextView.class);
    target.approvalDetailPanel = Utils.findRequiredViewAsType(source, R.id.approval_detail_panel, "field 'approvalDetailPanel'", MaterialCardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Typed as CustomRecyclerView rather than the plain RecyclerView used for rvProcess, so
    // changing the widget in the layout needs a matching field type.
    target.detailRvPhoto = Utils.findRequiredViewAsType(source, R.id.detail_rv_photo, "field 'detailRvPhoto'", CustomRecyclerView.class);
    target.tvCheckLevel = Utils.findRequiredViewAsType(source, R.id.tv_check_level, "field 'tvCheckLevel'", TextView.class);
    target.xmjl_ll = Utils.findRequiredViewAsType(source, R.id.xmjl_ll, "field 'xmjl_ll'", LinearLayout.class);
    target.view_type = Utils.findRequiredViewAsType(source, R.id.view_type, "field 'view_type'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation requires, so that
   * the fields here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be reached after this.target is nulled just below.
    PhasellApprovalOperationActivity target = this.target;
    // A second call finds the target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field is null, so activity code that touches these views after
    // unbind gets a NullPointerException.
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
    target.xmjl_ll = null;
    target.view_type = null;
  }
}
