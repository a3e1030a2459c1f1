/*
 * Connects the view fields of PhasellNKDetailRemarkFragment to views found by id under a root view
 * that the caller passes in, and nulls them on unbind. Unlike the activity bindings, there is no
 * one-argument constructor, since a fragment has no window to search. The fragment's inflated view
 * must be supplied instead.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.wedgit.InnerScollEditText;
import com.example.shimaostaff.R;

public class PhasellNKDetailRemarkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the single allowed unbind.
   */
  private PhasellNKDetailRemarkFragment target;

  /**
   * Marked UiThread, so it is meant to run on the main thread, where views are touched.
   */
  @UiThread
  public PhasellNKDetailRemarkFragment_ViewBinding(PhasellNKDetailRemarkFragment target,
      View source) {
    this.target = target;

    // Each id must exist under source with the stated class, or the binding throws and names the
    // field in the message.
    target.tvCurNumber = Utils.findRequiredViewAsType(source, R.id.tv_cur_number, "field 'tvCurNumber'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.tvMoreScoreItem = Utils.findRequiredViewAsType(source, R.id.tv_more_score_item, "field 'tvMoreScoreItem'", TextView.class);
    target.ivLastItem = Utils.findRequiredViewAsType(source, R.id.iv_last_item, "field 'ivLastItem'", ImageView.class);
    target.tvCurItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_cur_item_title, "field 'tvCurItemTitle'", TextView.class);
    target.ivNextItem = Utils.findRequiredViewAsType(source, R.id.iv_next_item, "field 'ivNextItem'", ImageView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", CheckBox.class);
    target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", CheckBox.class);
    target.rd_no_user = Utils.findRequiredViewAsType(source, R.id.rd_no_user, "field 'rd_no_user'", CheckBox.class);
    target.etPointsDeduction = Utils.findRequiredViewAsType(source, R.id.et_points_deduction, "field 'etPointsDeduction'", InnerScollEditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.dashView = Utils.findRequiredView(source, R.id.dash_view, "field 'dashView'");
    // rvStandardDetails is the one field here that the activity binding does not bind; every other
    // field here shares its id with that binding.
    target.rvStandardDetails = Utils.findRequiredViewAsType(source, R.id.rv_standard_details, "field 'rvStandardDetails'", RecyclerView.class);
    target.tvUploadScore = Utils.findRequiredViewAsType(source, R.id.tv_upload_score, "field 'tvUploadScore'", TextView.class);
    target.progress_bar_ll = Utils.findRequiredViewAsType(source, R.id.progress_bar_ll, "field 'progress_bar_ll'", LinearLayout.class);
    target.rv_standard_zip = Utils.findRequiredViewAsType(source, R.id.rv_standard_zip, "field 'rv_standard_zip'", RecyclerView.class);
  }

  /**
   * Overriders must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhasellNKDetailRemarkFragment target = this.target;
    // A repeat call throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment keeps no views past unbind; later use of them gets
    // null.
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
    target.rvStandardDetails = null;
    target.tvUploadScore = null;
    target.progress_bar_ll = null;
    target.rv_standard_zip = null;
  }
}
