/*
 * Connects the view fields of PhasellNKDetailActivity to views found by id under a root view, and
 * nulls them again on unbind. Construction must come first; unbind releases the activity and every
 * field, and refuses a second call. Many ids, such as the item counters, the checkboxes and the
 * deduction text box, match those bound in PhasellNKDetailRemarkFragment_ViewBinding, so both
 * layouts must keep them.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.wedgit.InnerScollEditText;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.ui.HorizontalTabLayout;

public class PhasellNKDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses its null state to reject a repeat call.
   */
  private PhasellNKDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so it works only after a content view holding
   * all these ids is in place.
   */
  public PhasellNKDetailActivity_ViewBinding(PhasellNKDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of another class throws, with the quoted
   * field text in the error, and the fields after it are left unbound.
   */
  public PhasellNKDetailActivity_ViewBinding(PhasellNKDetailActivity target, View source) {
    this.target = target;

    target.tvCurNumber = Utils.findRequiredViewAsType(source, R.id.tv_cur_number, "field 'tvCurNumber'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.tvMoreScoreItem = Utils.findRequiredViewAsType(source, R.id.tv_more_score_item, "field 'tvMoreScoreItem'", TextView.class);
    target.ivLastItem = Utils.findRequiredViewAsType(source, R.id.iv_last_item, "field 'ivLastItem'", ImageView.class);
    target.tvCurItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_cur_item_title, "field 'tvCurItemTitle'", TextView.class);
    target.ivNextItem = Utils.findRequiredViewAsType(source, R.id.iv_next_item, "field 'ivNextItem'", ImageView.class);
    // Three CheckBox fields, each bound on its own; nothing here links their checked states.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", CheckBox.class);
    target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", CheckBox.class);
    target.rd_no_user = Utils.findRequiredViewAsType(source, R.id.rd_no_user, "field 'rd_no_user'", CheckBox.class);
    // Must be an InnerScollEditText in the layout, not a plain EditText, or the type check throws.
    target.etPointsDeduction = Utils.findRequiredViewAsType(source, R.id.et_points_deduction, "field 'etPointsDeduction'", InnerScollEditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    // Bound with the untyped lookup, so any view class is accepted for dashView, as for zr_wd_view
    // below.
    target.dashView = Utils.findRequiredView(source, R.id.dash_view, "field 'dashView'");
    target.tvUploadScore = Utils.findRequiredViewAsType(source, R.id.tv_upload_score, "field 'tvUploadScore'", TextView.class);
    target.progress_bar_ll = Utils.findRequiredViewAsType(source, R.id.progress_bar_ll, "field 'progress_bar_ll'", LinearLayout.class);
    target.rv_standard_zip = Utils.findRequiredViewAsType(source, R.id.rv_standard_zip, "field 'rv_standard_zip'", RecyclerView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvFinishAll = Utils.findRequiredViewAsType(source, R.id.tv_finish_all, "field 'tvFinishAll'", TextView.class);
    target.select_person = Utils.findRequiredViewAsType(source, R.id.select_person, "field 'select_person'", TextView.class);
    target.tv_finish_this = Utils.findRequiredViewAsType(source, R.id.tv_finish_this, "field 'tv_finish_this'", TextView.class);
    target.has_file_tv = Utils.findRequiredViewAsType(source, R.id.has_file_tv, "field 'has_file_tv'", TextView.class);
    target.tab_title_ll = Utils.findRequiredViewAsType(source, R.id.tab_title_ll, "field 'tab_title_ll'", LinearLayout.class);
    // The tab strip must be a HorizontalTabLayout in the layout for this id.
    target.horizonTabLayout = Utils.findRequiredViewAsType(source, R.id.horizon_tab_layout, "field 'horizonTabLayout'", HorizontalTabLayout.class);
    target.jc_wd_tv = Utils.findRequiredViewAsType(source, R.id.jc_wd_tv, "field 'jc_wd_tv'", TextView.class);
    target.zr_wd_tv = Utils.findRequiredViewAsType(source, R.id.zr_wd_tv, "field 'zr_wd_tv'", TextView.class);
    target.zr_wd_tv_again = Utils.findRequiredViewAsType(source, R.id.zr_wd_tv_again, "field 'zr_wd_tv_again'", TextView.class);
    target.yw_wd_tv = Utils.findRequiredViewAsType(source, R.id.yw_wd_tv, "field 'yw_wd_tv'", TextView.class);
    target.zr_wd_ll = Utils.findRequiredViewAsType(source, R.id.zr_wd_ll, "field 'zr_wd_ll'", LinearLayout.class);
    target.zr_wd_view = Utils.findRequiredView(source, R.id.zr_wd_view, "field 'zr_wd_view'");
  }

  /**
   * CallSuper requires overriding subclasses to call this, so the fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because the field is cleared before the views are nulled.
    PhasellNKDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds none of these views; code reading them later gets null.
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
    target.headerTitle = null;
    target.tvProjectName = null;
    target.tvFinishAll = null;
    target.select_person = null;
    target.tv_finish_this = null;
    target.has_file_tv = null;
    target.tab_title_ll = null;
    target.horizonTabLayout = null;
    target.jc_wd_tv = null;
    target.zr_wd_tv = null;
    target.zr_wd_tv_again = null;
    target.yw_wd_tv = null;
    target.zr_wd_ll = null;
    target.zr_wd_view = null;
  }
}
