/*
 * Wires the widgets of one screen's layout into the view fields of a RectificationFixAgainActivity
 * and later detaches them, using the ButterKnife Unbinder contract. The two-argument constructor
 * looks each view up by resource id under a root view, checks its type, and stores it straight
 * into the activity's fields. The one-argument constructor supplies the activity's window decor
 * view as that root. unbind() reverses the work once, nulling every field the constructor filled,
 * so the binding object is built after the layout is set and released when the activity no longer
 * needs its views.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.view.ImageListView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the only link from the binding back to the activity; that link doubles as the "still
 * bound" flag checked by unbind().
 */
public class RectificationFixAgainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind() call, then null for good.
   */
  private RectificationFixAgainActivity target;

  /**
   * Convenience entry point for an activity that has already set its content view; lookups then
   * search the whole window.
   */
  public RectificationFixAgainActivity_ViewBinding(RectificationFixAgainActivity target) {
    // The decor view is the window's top-level view, so every id below is found wherever it sits
    // in the inflated layout; calling this before the layout is set leaves the views missing and
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each view field of target from views found under source; the order of lookups has no
   * effect on the result, since each one is independent.
   */
  public RectificationFixAgainActivity_ViewBinding(RectificationFixAgainActivity target,
      View source) {
    // Stored before any lookup, so if a lookup throws partway, no binding is returned, yet the
    // fields assigned before the failure stay set on the activity.
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id and casts it to the given class,
    // throwing IllegalStateException if the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvTurn = Utils.findRequiredViewAsType(source, R.id.tv_turn, "field 'tvTurn'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvSettingScore = Utils.findRequiredViewAsType(source, R.id.tv_setting_score, "field 'tvSettingScore'", TextView.class);
    target.tvSampling = Utils.findRequiredViewAsType(source, R.id.tv_sampling, "field 'tvSampling'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.tvCheckMethods = Utils.findRequiredViewAsType(source, R.id.tv_check_methods, "field 'tvCheckMethods'", TextView.class);
    target.tvGrading = Utils.findRequiredViewAsType(source, R.id.tv_grading, "field 'tvGrading'", TextView.class);
    target.tvDeductScore = Utils.findRequiredViewAsType(source, R.id.tv_Deduct_score, "field 'tvDeductScore'", TextView.class);
    target.tvDetailRemark = Utils.findRequiredViewAsType(source, R.id.tv_detail_remark, "field 'tvDetailRemark'", TextView.class);
    // ImageListView is this application's own view class, so the layout must declare exactly that
    // type (or a subclass) under this id for the cast to pass.
    target.imgsDetailPiclist = Utils.findRequiredViewAsType(source, R.id.imgs_detail_piclist, "field 'imgsDetailPiclist'", ImageListView.class);
    target.tvFixMan = Utils.findRequiredViewAsType(source, R.id.tv_fix_man, "field 'tvFixMan'", TextView.class);
    target.tvFixManPosition = Utils.findRequiredViewAsType(source, R.id.tv_fix_man_position, "field 'tvFixManPosition'", TextView.class);
    target.tvFixTime = Utils.findRequiredViewAsType(source, R.id.tv_fix_time, "field 'tvFixTime'", TextView.class);
    target.tvFixRemark = Utils.findRequiredViewAsType(source, R.id.tv_fix_remark, "field 'tvFixRemark'", TextView.class);
    // Paired with tvFixRemark above: a read-only and an editable widget for the same remark are
    // both bound, so the layout must contain both ids even if only one is shown at a time.
    target.etFixRemark = Utils.findRequiredViewAsType(source, R.id.et_fix_remark, "field 'etFixRemark'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.imgsFix = Utils.findRequiredViewAsType(source, R.id.imgs_fix, "field 'imgsFix'", ImageListView.class);
    // MaterialCardView comes from the Material Components library; the layout must use that card
    // class here, not a plain FrameLayout.
    target.mcvAreaFix = Utils.findRequiredViewAsType(source, R.id.mcv_area_fix, "field 'mcvAreaFix'", MaterialCardView.class);
    target.tvCheckManLv1 = Utils.findRequiredViewAsType(source, R.id.tv_check_man_lv1, "field 'tvCheckManLv1'", TextView.class);
    target.tvCheckPositionLv1 = Utils.findRequiredViewAsType(source, R.id.tv_check_position_lv1, "field 'tvCheckPositionLv1'", TextView.class);
    target.tvCheckTimeLv1 = Utils.findRequiredViewAsType(source, R.id.tv_check_time_lv1, "field 'tvCheckTimeLv1'", TextView.class);
    target.tvCheckRemarkLv1 = Utils.findRequiredViewAsType(source, R.id.tv_check_remark_lv1, "field 'tvCheckRemarkLv1'", TextView.class);
    target.etCheckRemarkLv1 = Utils.findRequiredViewAsType(source, R.id.et_check_remark_lv1, "field 'etCheckRemarkLv1'", EditText.class);
    target.tvTextNum2Lv1 = Utils.findRequiredViewAsType(source, R.id.tv_text_num2_lv1, "field 'tvTextNum2Lv1'", TextView.class);
    target.imgsCheckLv1 = Utils.findRequiredViewAsType(source, R.id.imgs_check_lv1, "field 'imgsCheckLv1'", ImageListView.class);
    target.mcvAreaCheckLv1 = Utils.findRequiredViewAsType(source, R.id.mcv_area_check_lv1, "field 'mcvAreaCheckLv1'", MaterialCardView.class);
    // The two panel fields are typed as FrameLayout, so any FrameLayout subclass in the layout
    // also satisfies the cast.
    target.areaCheckLv1Panel = Utils.findRequiredViewAsType(source, R.id.area_check_lv1_panel, "field 'areaCheckLv1Panel'", FrameLayout.class);
    target.areaCheckLv2Panel = Utils.findRequiredViewAsType(source, R.id.area_check_lv2_panel, "field 'areaCheckLv2Panel'", FrameLayout.class);
    target.tvCheckManLv2 = Utils.findRequiredViewAsType(source, R.id.tv_check_man_lv2, "field 'tvCheckManLv2'", TextView.class);
    target.tvCheckPositionLv2 = Utils.findRequiredViewAsType(source, R.id.tv_check_position_lv2, "field 'tvCheckPositionLv2'", TextView.class);
    target.tvCheckTimeLv2 = Utils.findRequiredViewAsType(source, R.id.tv_check_time_lv2, "field 'tvCheckTimeLv2'", TextView.class);
    target.tvCheckRemarkLv2 = Utils.findRequiredViewAsType(source, R.id.tv_check_remark_lv2, "field 'tvCheckRemarkLv2'", TextView.class);
    target.etCheckRemarkLv2 = Utils.findRequiredViewAsType(source, R.id.et_check_remark_lv2, "field 'etCheckRemarkLv2'", EditText.class);
    target.tvTextNum2Lv2 = Utils.findRequiredViewAsType(source, R.id.tv_text_num2_lv2, "field 'tvTextNum2Lv2'", TextView.class);
    target.imgsCheckLv2 = Utils.findRequiredViewAsType(source, R.id.imgs_check_lv2, "field 'imgsCheckLv2'", ImageListView.class);
    target.mcvAreaCheckLv2 = Utils.findRequiredViewAsType(source, R.id.mcv_area_check_lv2, "field 'mcvAreaCheckLv2'", MaterialCardView.class);
    target.tvCheckMan = Utils.findRequiredViewAsType(source, R.id.tv_check_man, "field 'tvCheckMan'", TextView.class);
    target.tvCheckPosition = Utils.findRequiredViewAsType(source, R.id.tv_check_position, "field 'tvCheckPosition'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.tvCheckRemark = Utils.findRequiredViewAsType(source, R.id.tv_check_remark, "field 'tvCheckRemark'", TextView.class);
    target.etCheckRemark = Utils.findRequiredViewAsType(source, R.id.et_check_remark, "field 'etCheckRemark'", EditText.class);
    target.tvTextNum2 = Utils.findRequiredViewAsType(source, R.id.tv_text_num2, "field 'tvTextNum2'", TextView.class);
    target.imgsCheck = Utils.findRequiredViewAsType(source, R.id.imgs_check, "field 'imgsCheck'", ImageListView.class);
    target.mcvAreaCheck = Utils.findRequiredViewAsType(source, R.id.mcv_area_check, "field 'mcvAreaCheck'", MaterialCardView.class);
    // The action widgets from here to tvAgree are bound only as TextViews; this class attaches no
    // click listeners, so any handling must be set up by the activity itself.
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    // The LinearLayout containers bound below group related rows, letting the activity show or
    // hide a whole section through one field.
    target.llCheckUploadParent = Utils.findRequiredViewAsType(source, R.id.ll_check_upload_parent, "field 'llCheckUploadParent'", LinearLayout.class);
    target.ivFixTime = Utils.findRequiredViewAsType(source, R.id.iv_fix_time, "field 'ivFixTime'", ImageView.class);
    target.ivCheckTimeLv1 = Utils.findRequiredViewAsType(source, R.id.iv_check_time_lv1, "field 'ivCheckTimeLv1'", ImageView.class);
    target.ivCheckTimeLv2 = Utils.findRequiredViewAsType(source, R.id.iv_check_time_lv2, "field 'ivCheckTimeLv2'", ImageView.class);
    target.ivCheckTime = Utils.findRequiredViewAsType(source, R.id.iv_check_time, "field 'ivCheckTime'", ImageView.class);
    target.llFixParent = Utils.findRequiredViewAsType(source, R.id.ll_fix_parent, "field 'llFixParent'", LinearLayout.class);
    target.llCheckParentLv1 = Utils.findRequiredViewAsType(source, R.id.ll_check_parent_lv1, "field 'llCheckParentLv1'", LinearLayout.class);
    target.llCheckParentLv2 = Utils.findRequiredViewAsType(source, R.id.ll_check_parent_lv2, "field 'llCheckParentLv2'", LinearLayout.class);
    target.llCheckParent = Utils.findRequiredViewAsType(source, R.id.ll_check_parent, "field 'llCheckParent'", LinearLayout.class);
    target.tvAuditType = Utils.findRequiredViewAsType(source, R.id.tv_audit_type, "field 'tvAuditType'", TextView.class);
    target.tvCheckLevel = Utils.findRequiredViewAsType(source, R.id.tv_check_level, "field 'tvCheckLevel'", TextView.class);
    // Field names with underscores are used as they stand; the quoted name must match the field
    // for error messages to point at the right member.
    target.show_dialog = Utils.findRequiredViewAsType(source, R.id.show_dialog, "field 'show_dialog'", LinearLayout.class);
    target.rvStandardDetails = Utils.findRequiredViewAsType(source, R.id.rv_standard_details, "field 'rvStandardDetails'", RecyclerView.class);
    // The field name and the resource id differ here: the view is found under R.id.list but is
    // stored in and reported as recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    // Declared as TextView, so an EditText (a TextView subclass) under this id would also pass the
    // type check.
    target.et_fix_remark_no = Utils.findRequiredViewAsType(source, R.id.et_fix_remark_no, "field 'et_fix_remark_no'", TextView.class);
    // Both list_file widgets must exist in the layout; a missing one makes construction throw,
    // even if the activity never shows it.
    target.list_file = Utils.findRequiredViewAsType(source, R.id.list_file, "field 'list_file'", MaterialCardView.class);
    target.list_file_tv = Utils.findRequiredViewAsType(source, R.id.list_file_tv, "field 'list_file_tv'", TextView.class);
  }

  /**
   * Releases the activity's references to its views so they are not kept alive through this
   * binding; it is meant to be called once, typically when the activity is destroyed.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fields are still reached
    // through the local.
    RectificationFixAgainActivity target = this.target;
    // A second call finds target already null and throws, which turns a double release into a
    // visible error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call, even if nulling
    // the fields below were interrupted.
    this.target = null;

    // Each assignment mirrors one lookup in the constructor; a field added there must be cleared
    // here too, or the activity keeps a reference to its view after unbind.
    target.ivBack = null;
    target.ivHistory = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvProjectName = null;
    target.tvTurn = null;
    target.tvCreateTime = null;
    target.tvSettingScore = null;
    target.tvSampling = null;
    target.tvTerms = null;
    target.tvCheckMethods = null;
    target.tvGrading = null;
    target.tvDeductScore = null;
    target.tvDetailRemark = null;
    target.imgsDetailPiclist = null;
    target.tvFixMan = null;
    target.tvFixManPosition = null;
    target.tvFixTime = null;
    target.tvFixRemark = null;
    target.etFixRemark = null;
    target.tvTextNum = null;
    target.imgsFix = null;
    target.mcvAreaFix = null;
    target.tvCheckManLv1 = null;
    target.tvCheckPositionLv1 = null;
    target.tvCheckTimeLv1 = null;
    target.tvCheckRemarkLv1 = null;
    target.etCheckRemarkLv1 = null;
    target.tvTextNum2Lv1 = null;
    target.imgsCheckLv1 = null;
    target.mcvAreaCheckLv1 = null;
    // The two panels are cleared next to each other just as they were bound, keeping both lists in
    // the same order, which makes a missed field easy to spot.
    target.areaCheckLv1Panel = null;
    target.areaCheckLv2Panel = null;
    target.tvCheckManLv2 = null;
    target.tvCheckPositionLv2 = null;
    target.tvCheckTimeLv2 = null;
    target.tvCheckRemarkLv2 = null;
    target.etCheckRemarkLv2 = null;
    target.tvTextNum2Lv2 = null;
    target.imgsCheckLv2 = null;
    target.mcvAreaCheckLv2 = null;
    target.tvCheckMan = null;
    target.tvCheckPosition = null;
    target.tvCheckTime = null;
    target.tvCheckRemark = null;
    target.etCheckRemark = null;
    target.tvTextNum2 = null;
    target.imgsCheck = null;
    target.mcvAreaCheck = null;
    target.tvUpload = null;
    target.tvStatus = null;
    target.tvReject = null;
    target.tvAgree = null;
    target.llCheckUploadParent = null;
    target.ivFixTime = null;
    target.ivCheckTimeLv1 = null;
    target.ivCheckTimeLv2 = null;
    target.ivCheckTime = null;
    target.llFixParent = null;
    target.llCheckParentLv1 = null;
    target.llCheckParentLv2 = null;
    target.llCheckParent = null;
    target.tvAuditType = null;
    target.tvCheckLevel = null;
    // Underscored fields are nulled under the same names used in the constructor; no view methods
    // are called, so views are only dereferenced, not changed.
    target.show_dialog = null;
    target.rvStandardDetails = null;
    target.recyclerView = null;
    target.et_fix_remark_no = null;
    target.list_file = null;
    // After this last reset, every field assigned in the constructor is null again and this
    // binding holds no reference to the activity.
    target.list_file_tv = null;
  }
}
