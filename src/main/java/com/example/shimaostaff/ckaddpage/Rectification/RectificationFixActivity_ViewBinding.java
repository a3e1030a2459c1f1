/*
 * Looks up each view that RectificationFixActivity needs by its resource id inside a source view,
 * stores it in the activity's matching field, and clears those fields again on unbind. Both
 * constructors take the same path; the one-argument form uses the window's decor view as the
 * source, so it must run after the activity's content view is set. The binding holds the activity
 * in its target field until unbind runs, and unbind works once only, because a second call throws.
 * Every lookup is required, so the layout must contain every id listed here, each with a
 * compatible view type.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.view.ImageListView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds one reference to the activity whose fields it fills; implementing Unbinder lets the owner
 * release all of the bound views with a single unbind call.
 */
public class RectificationFixActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private RectificationFixActivity target;

  /**
   * Binds against the whole window decor view, so the lookups below search every view the activity
   * has inflated; calling this before setContentView would make the required lookups fail.
   */
  public RectificationFixActivity_ViewBinding(RectificationFixActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target first and then assigns each field in turn; if any lookup throws, the fields
   * assigned before it stay set and the rest keep their old values.
   */
  public RectificationFixActivity_ViewBinding(RectificationFixActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class,
    // throwing IllegalStateException when the id is absent or the view has the wrong type; the
    // quoted field text is used only to name the field in that error message.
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
    // ImageListView is a custom view type, so the layout must declare this id with that class or a
    // subclass for the type check to pass.
    target.imgsDetailPiclist = Utils.findRequiredViewAsType(source, R.id.imgs_detail_piclist, "field 'imgsDetailPiclist'", ImageListView.class);
    target.mcvAreaMessage = Utils.findRequiredViewAsType(source, R.id.mcv_area_message, "field 'mcvAreaMessage'", MaterialCardView.class);
    target.tvFixMan = Utils.findRequiredViewAsType(source, R.id.tv_fix_man, "field 'tvFixMan'", TextView.class);
    target.tvFixManPosition = Utils.findRequiredViewAsType(source, R.id.tv_fix_man_position, "field 'tvFixManPosition'", TextView.class);
    target.tvFixTime = Utils.findRequiredViewAsType(source, R.id.tv_fix_time, "field 'tvFixTime'", TextView.class);
    target.tvFixRemark = Utils.findRequiredViewAsType(source, R.id.tv_fix_remark, "field 'tvFixRemark'", TextView.class);
    // Each EditText sits beside a TextView with a separate id, so the activity holds both a plain
    // text view and an editable view for each remark.
    target.etFixRemark = Utils.findRequiredViewAsType(source, R.id.et_fix_remark, "field 'etFixRemark'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.imgsFix = Utils.findRequiredViewAsType(source, R.id.imgs_fix, "field 'imgsFix'", ImageListView.class);
    target.mcvAreaFix = Utils.findRequiredViewAsType(source, R.id.mcv_area_fix, "field 'mcvAreaFix'", MaterialCardView.class);
    // The ids with the _lv1 suffix, and the _lv2 ids further down, bind two parallel sets of views
    // with the same roles; the unsuffixed ids from tv_check_man onward bind a third set with the
    // same roles.
    target.tvCheckManLv1 = Utils.findRequiredViewAsType(source, R.id.tv_check_man_lv1, "field 'tvCheckManLv1'", TextView.class);
    target.tvCheckPositionLv1 = Utils.findRequiredViewAsType(source, R.id.tv_check_position_lv1, "field 'tvCheckPositionLv1'", TextView.class);
    target.tvCheckTimeLv1 = Utils.findRequiredViewAsType(source, R.id.tv_check_time_lv1, "field 'tvCheckTimeLv1'", TextView.class);
    target.tvCheckRemarkLv1 = Utils.findRequiredViewAsType(source, R.id.tv_check_remark_lv1, "field 'tvCheckRemarkLv1'", TextView.class);
    target.etCheckRemarkLv1 = Utils.findRequiredViewAsType(source, R.id.et_check_remark_lv1, "field 'etCheckRemarkLv1'", EditText.class);
    target.tvTextNum2Lv1 = Utils.findRequiredViewAsType(source, R.id.tv_text_num2_lv1, "field 'tvTextNum2Lv1'", TextView.class);
    target.imgsCheckLv1 = Utils.findRequiredViewAsType(source, R.id.imgs_check_lv1, "field 'imgsCheckLv1'", ImageListView.class);
    target.mcvAreaCheckLv1 = Utils.findRequiredViewAsType(source, R.id.mcv_area_check_lv1, "field 'mcvAreaCheckLv1'", MaterialCardView.class);
    // These two panel containers are FrameLayouts, unlike the LinearLayout parents bound further
    // down, so the layout must use FrameLayout or a subclass for these two ids.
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
    // Upload, status, reject and agree are bound as plain TextViews; no click listener is attached
    // to them here.
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.llCheckUploadParent = Utils.findRequiredViewAsType(source, R.id.ll_check_upload_parent, "field 'llCheckUploadParent'", LinearLayout.class);
    // Each time-row icon has its own id, one per section: fix, level 1, level 2 and the unsuffixed
    // check section.
    target.ivFixTime = Utils.findRequiredViewAsType(source, R.id.iv_fix_time, "field 'ivFixTime'", ImageView.class);
    target.ivCheckTimeLv1 = Utils.findRequiredViewAsType(source, R.id.iv_check_time_lv1, "field 'ivCheckTimeLv1'", ImageView.class);
    target.ivCheckTimeLv2 = Utils.findRequiredViewAsType(source, R.id.iv_check_time_lv2, "field 'ivCheckTimeLv2'", ImageView.class);
    target.ivCheckTime = Utils.findRequiredViewAsType(source, R.id.iv_check_time, "field 'ivCheckTime'", ImageView.class);
    // One LinearLayout per section follows the same suffix scheme as the icons above.
    target.llFixParent = Utils.findRequiredViewAsType(source, R.id.ll_fix_parent, "field 'llFixParent'", LinearLayout.class);
    target.llCheckParentLv1 = Utils.findRequiredViewAsType(source, R.id.ll_check_parent_lv1, "field 'llCheckParentLv1'", LinearLayout.class);
    target.llCheckParentLv2 = Utils.findRequiredViewAsType(source, R.id.ll_check_parent_lv2, "field 'llCheckParentLv2'", LinearLayout.class);
    target.llCheckParent = Utils.findRequiredViewAsType(source, R.id.ll_check_parent, "field 'llCheckParent'", LinearLayout.class);
    target.tvAuditType = Utils.findRequiredViewAsType(source, R.id.tv_audit_type, "field 'tvAuditType'", TextView.class);
    target.tvCheckLevel = Utils.findRequiredViewAsType(source, R.id.tv_check_level, "field 'tvCheckLevel'", TextView.class);
    // This is the last binding. A field added to the activity needs a line here and a matching
    // null line in unbind, or unbind leaves that view referenced.
    target.show_dialog = Utils.findRequiredViewAsType(source, R.id.show_dialog, "field 'show_dialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the nulling below still has the activity
    // to work on.
    RectificationFixActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the views means any later unbind call fails the check above.
    this.target = null;

    // Nulls every field in the same order the constructor assigned them; each field set above must
    // be cleared here as well.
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
    target.mcvAreaMessage = null;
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
    target.show_dialog = null;
  }
}
