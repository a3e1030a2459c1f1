/*
 * Binds and releases the views of ApprovalEntryActivity for ButterKnife. The one-argument
 * constructor looks views up under the activity window's decor view. The two-argument constructor
 * assigns each annotated field from a given root. unbind clears those fields again, and it may run
 * only once per binding.
 */
package com.example.shimaostaff.ckaddpage.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.gongge.FuncsHomeLayout;

public class ApprovalEntryActivity_ViewBinding implements Unbinder {
  private ApprovalEntryActivity target;

  @UiThread
  public ApprovalEntryActivity_ViewBinding(ApprovalEntryActivity target) {
    // The decor view is used as the root so every id in the content layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not of the stated class; the quoted
   * field name goes into that error message.
   */
  @UiThread
  public ApprovalEntryActivity_ViewBinding(ApprovalEntryActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvWorklistKhfw = Utils.findRequiredViewAsType(source, R.id.tv_worklist_khfw, "field 'tvWorklistKhfw'", TextView.class);
    target.llSheetApproval = Utils.findRequiredViewAsType(source, R.id.ll_sheet_approval, "field 'llSheetApproval'", LinearLayout.class);
    target.qualityCheckOther = Utils.findRequiredViewAsType(source, R.id.qualityCheckOther, "field 'qualityCheckOther'", LinearLayout.class);
    target.llNkApproval = Utils.findRequiredViewAsType(source, R.id.ll_nk_approval, "field 'llNkApproval'", LinearLayout.class);
    target.llCaobiaoApproval = Utils.findRequiredViewAsType(source, R.id.ll_caobiao_approval, "field 'llCaobiaoApproval'", LinearLayout.class);
    target.ll_sheet_outtime = Utils.findRequiredViewAsType(source, R.id.ll_sheet_outtime, "field 'll_sheet_outtime'", LinearLayout.class);
    target.funcsHomeLayout = Utils.findRequiredViewAsType(source, R.id.funcs_home_layout, "field 'funcsHomeLayout'", FuncsHomeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalEntryActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    // After this, any code that reads these view fields gets null.
    target.ivBack = null;
    target.tvWorklistKhfw = null;
    target.llSheetApproval = null;
    target.qualityCheckOther = null;
    target.llNkApproval = null;
    target.llCaobiaoApproval = null;
    target.ll_sheet_outtime = null;
    target.funcsHomeLayout = null;
  }
}
