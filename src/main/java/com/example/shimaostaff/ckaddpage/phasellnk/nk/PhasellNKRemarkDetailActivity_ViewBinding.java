/*
 * Wires the remark detail activity's view fields to views found under a root view, and clears them
 * again. Both constructors end in the two-argument one, which resolves each resource id under
 * source, casts the view to the declared widget type and assigns it straight onto the activity's
 * field. unbind reverses this: it drops the binding's own reference first, then sets every field
 * it assigned back to null, so the activity must not use those views afterwards.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.wedgit.InnerScollEditText;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.ui.HorizontalTabLayout;
import com.google.android.material.card.MaterialCardView;

public class PhasellNKRemarkDetailActivity_ViewBinding implements Unbinder {
  private PhasellNKRemarkDetailActivity target;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * before this runs; otherwise the lookups find nothing and the required-view checks fail.
   */
  public PhasellNKRemarkDetailActivity_ViewBinding(PhasellNKRemarkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view that contains these ids, not only the activity window, so callers
   * can bind against another root.
   */
  public PhasellNKRemarkDetailActivity_ViewBinding(PhasellNKRemarkDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source or the view is not of the given
    // class, the call throws, and the quoted field name appears in the message. A layout change
    // therefore fails here at bind time rather than later as a null field.
    target.tvCurNumber = Utils.findRequiredViewAsType(source, R.id.tv_cur_number, "field 'tvCurNumber'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.tvMoreScoreItem = Utils.findRequiredViewAsType(source, R.id.tv_more_score_item, "field 'tvMoreScoreItem'", TextView.class);
    target.ivLastItem = Utils.findRequiredViewAsType(source, R.id.iv_last_item, "field 'ivLastItem'", ImageView.class);
    target.tvCurItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_cur_item_title, "field 'tvCurItemTitle'", TextView.class);
    target.ivNextItem = Utils.findRequiredViewAsType(source, R.id.iv_next_item, "field 'ivNextItem'", ImageView.class);
    // These three choices, like the fh_ and cc_ groups below, are bound as separate CheckBox
    // views, and no grouping between them is set up in this binding.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", CheckBox.class);
    target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", CheckBox.class);
    target.rd_no_user = Utils.findRequiredViewAsType(source, R.id.rd_no_user, "field 'rd_no_user'", CheckBox.class);
    // etPointsDeduction is typed as TextView, so only TextView methods are reachable through this
    // field, even if the layout holds an editable subclass.
    target.etPointsDeduction = Utils.findRequiredViewAsType(source, R.id.et_points_deduction, "field 'etPointsDeduction'", TextView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    // findRequiredView does no cast, so dashView here and zr_wd_view below keep the plain View
    // type.
    target.dashView = Utils.findRequiredView(source, R.id.dash_view, "field 'dashView'");
    target.tvUploadScore = Utils.findRequiredViewAsType(source, R.id.tv_upload_score, "field 'tvUploadScore'", TextView.class);
    target.progress_bar_ll = Utils.findRequiredViewAsType(source, R.id.progress_bar_ll, "field 'progress_bar_ll'", LinearLayout.class);
    target.rv_standard_zip = Utils.findRequiredViewAsType(source, R.id.rv_standard_zip, "field 'rv_standard_zip'", RecyclerView.class);
    target.rv_standard_zip_remark = Utils.findRequiredViewAsType(source, R.id.rv_standard_zip_remark, "field 'rv_standard_zip_remark'", RecyclerView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvFinishAll = Utils.findRequiredViewAsType(source, R.id.tv_finish_all, "field 'tvFinishAll'", TextView.class);
    target.select_person = Utils.findRequiredViewAsType(source, R.id.select_person, "field 'select_person'", TextView.class);
    target.tv_finish_this = Utils.findRequiredViewAsType(source, R.id.tv_finish_this, "field 'tv_finish_this'", TextView.class);
    target.has_file_tv = Utils.findRequiredViewAsType(source, R.id.has_file_tv, "field 'has_file_tv'", TextView.class);
    target.has_file_tv_remark = Utils.findRequiredViewAsType(source, R.id.has_file_tv_remark, "field 'has_file_tv_remark'", TextView.class);
    target.tab_title_ll = Utils.findRequiredViewAsType(source, R.id.tab_title_ll, "field 'tab_title_ll'", LinearLayout.class);
    target.horizonTabLayout = Utils.findRequiredViewAsType(source, R.id.horizon_tab_layout, "field 'horizonTabLayout'", HorizontalTabLayout.class);
    target.qycc_cardview = Utils.findRequiredViewAsType(source, R.id.qycc_cardview, "field 'qycc_cardview'", MaterialCardView.class);
    target.jc_wd_tv = Utils.findRequiredViewAsType(source, R.id.jc_wd_tv, "field 'jc_wd_tv'", TextView.class);
    target.zr_wd_tv = Utils.findRequiredViewAsType(source, R.id.zr_wd_tv, "field 'zr_wd_tv'", TextView.class);
    target.zr_wd_tv_again = Utils.findRequiredViewAsType(source, R.id.zr_wd_tv_again, "field 'zr_wd_tv_again'", TextView.class);
    target.yw_wd_tv = Utils.findRequiredViewAsType(source, R.id.yw_wd_tv, "field 'yw_wd_tv'", TextView.class);
    target.zr_wd_ll = Utils.findRequiredViewAsType(source, R.id.zr_wd_ll, "field 'zr_wd_ll'", LinearLayout.class);
    target.zr_wd_view = Utils.findRequiredView(source, R.id.zr_wd_view, "field 'zr_wd_view'");
    // These three remark fields use the custom InnerScollEditText type, so the layout element must
    // be that class or a subclass for the cast to succeed.
    target.et_points_deduction_remark_cc = Utils.findRequiredViewAsType(source, R.id.et_points_deduction_remark_cc, "field 'et_points_deduction_remark_cc'", InnerScollEditText.class);
    target.et_points_deduction_remark = Utils.findRequiredViewAsType(source, R.id.et_points_deduction_remark, "field 'et_points_deduction_remark'", InnerScollEditText.class);
    target.et_points_deduction_remark_all = Utils.findRequiredViewAsType(source, R.id.et_points_deduction_remark_all, "field 'et_points_deduction_remark_all'", InnerScollEditText.class);
    target.tv_points_deduction_remark_cc = Utils.findRequiredViewAsType(source, R.id.tv_points_deduction_remark_cc, "field 'tv_points_deduction_remark_cc'", TextView.class);
    target.tv_points_deduction_remark = Utils.findRequiredViewAsType(source, R.id.tv_points_deduction_remark, "field 'tv_points_deduction_remark'", TextView.class);
    target.fh_rb_yes = Utils.findRequiredViewAsType(source, R.id.fh_rb_yes, "field 'fh_rb_yes'", CheckBox.class);
    target.fh_rd_no = Utils.findRequiredViewAsType(source, R.id.fh_rd_no, "field 'fh_rd_no'", CheckBox.class);
    target.fh_rd_no_user = Utils.findRequiredViewAsType(source, R.id.fh_rd_no_user, "field 'fh_rd_no_user'", CheckBox.class);
    target.cc_rb_yes = Utils.findRequiredViewAsType(source, R.id.cc_rb_yes, "field 'cc_rb_yes'", CheckBox.class);
    target.cc_rd_no = Utils.findRequiredViewAsType(source, R.id.cc_rd_no, "field 'cc_rd_no'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copying the field into a local lets the method clear this.target before nulling the views
    // while still reaching the activity.
    PhasellNKRemarkDetailActivity target = this.target;
    // A repeated call finds the reference already cleared and throws, so each binding allows
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the two-argument constructor is reset here, one for one. A field added to
    // the constructor needs a matching line in this list, or the activity keeps holding that view
    // after unbind.
    target.tvCurNumber = null;
    target.tvAllNumber = null;
    target.tvMoreScoreItem = null;
    target.ivLastItem = null;
    target.tvCurItemTitle = null;
    target.ivNextItem = null;
    target.rbYes = null;
    target.rdNo = null;
    target.rd_no_user = null;
    target.etPointsDeduction = null;
    target.tvTextNum = null;
    target.dashView = null;
    target.tvUploadScore = null;
    target.progress_bar_ll = null;
    target.rv_standard_zip = null;
    target.rv_standard_zip_remark = null;
    target.headerTitle = null;
    target.tvProjectName = null;
    target.tvFinishAll = null;
    target.select_person = null;
    target.tv_finish_this = null;
    target.has_file_tv = null;
    target.has_file_tv_remark = null;
    target.tab_title_ll = null;
    target.horizonTabLayout = null;
    target.qycc_cardview = null;
    target.jc_wd_tv = null;
    target.zr_wd_tv = null;
    target.zr_wd_tv_again = null;
    target.yw_wd_tv = null;
    target.zr_wd_ll = null;
    target.zr_wd_view = null;
    target.et_points_deduction_remark_cc = null;
    target.et_points_deduction_remark = null;
    target.et_points_deduction_remark_all = null;
    target.tv_points_deduction_remark_cc = null;
    target.tv_points_deduction_remark = null;
    target.fh_rb_yes = null;
    target.fh_rd_no = null;
    target.fh_rd_no_user = null;
    target.cc_rb_yes = null;
    target.cc_rd_no = null;
  }
}
