/*
 * Wires the views of PhasellReviewDetailFragment's layout into the fragment's fields when the
 * binding is constructed, and clears those fields again on unbind. The constructor looks up
 * sixteen views by id in the given root view and casts each to its field's type. unbind drops the
 * target reference first and then nulls each field, so a binding can be unbound only once.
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

public class PhasellReviewDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here is the marker that the bindings have
   * already been cleared.
   */
  private PhasellReviewDetailFragment target;

  /**
   * source must be the view that contains every listed id; findRequiredViewAsType throws, naming
   * the quoted field in its message, when an id is missing or the view is not of the requested
   * type.
   */
  public PhasellReviewDetailFragment_ViewBinding(PhasellReviewDetailFragment target,
      View source) {
    this.target = target;

    target.tvCurNumber = Utils.findRequiredViewAsType(source, R.id.tv_cur_number, "field 'tvCurNumber'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.tvMoreScoreItem = Utils.findRequiredViewAsType(source, R.id.tv_more_score_item, "field 'tvMoreScoreItem'", TextView.class);
    target.ivLastItem = Utils.findRequiredViewAsType(source, R.id.iv_last_item, "field 'ivLastItem'", ImageView.class);
    target.tvCurItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_cur_item_title, "field 'tvCurItemTitle'", TextView.class);
    target.ivNextItem = Utils.findRequiredViewAsType(source, R.id.iv_next_item, "field 'ivNextItem'", ImageView.class);
    // These three are bound as CheckBox, so the layout must supply CheckBox views, or subclasses,
    // under these ids.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", CheckBox.class);
    target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", CheckBox.class);
    target.rd_no_user = Utils.findRequiredViewAsType(source, R.id.rd_no_user, "field 'rd_no_user'", CheckBox.class);
    target.etPointsDeduction = Utils.findRequiredViewAsType(source, R.id.et_points_deduction, "field 'etPointsDeduction'", InnerScollEditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    // Bound with findRequiredView and no type argument, so any View subclass in the layout
    // satisfies it.
    target.dashView = Utils.findRequiredView(source, R.id.dash_view, "field 'dashView'");
    target.rvStandardDetails = Utils.findRequiredViewAsType(source, R.id.rv_standard_details, "field 'rvStandardDetails'", RecyclerView.class);
    target.tvUploadScore = Utils.findRequiredViewAsType(source, R.id.tv_upload_score, "field 'tvUploadScore'", TextView.class);
    target.progress_bar_ll = Utils.findRequiredViewAsType(source, R.id.progress_bar_ll, "field 'progress_bar_ll'", LinearLayout.class);
    target.rv_standard_zip = Utils.findRequiredViewAsType(source, R.id.rv_standard_zip, "field 'rv_standard_zip'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhasellReviewDetailFragment target = this.target;
    // A second call to unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above trips on any later call even
    // though the fragment's fields are nulled below.
    this.target = null;

    // After this the fragment's view fields read as null, so code that runs after unbind must not
    // touch them without a check.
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
