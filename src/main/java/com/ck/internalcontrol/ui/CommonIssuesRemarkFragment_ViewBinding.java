/*
 * Binds the views of a CommonIssuesRemarkFragment layout to that fragment's fields and later
 * releases them. The constructor looks up each view by resource id under the given source view and
 * writes it straight into the matching field on the target, so every bound field is set once the
 * constructor returns. unbind() nulls the same set of fields and drops the stored target, which
 * makes it a one-shot call: a second call throws. The two methods must be kept in step, so any
 * field added to the constructor needs a matching null assignment in unbind().
 */
package com.ck.internalcontrol.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.ck.internalcontrol.wedgit.InnerScollEditText;
import com.ck.internalcontrol.wedgit.MinusAddView;

/**
 * Holds the fragment only between construction and unbind(); a null target is how unbind() tells
 * that the bindings were already cleared.
 */
public class CommonIssuesRemarkFragment_ViewBinding implements Unbinder {
  private CommonIssuesRemarkFragment target;

  /**
   * Each lookup throws IllegalStateException, using the quoted field description in its message,
   * when the id is absent under source or the view is not of the requested class. A layout that
   * lacks any of these 29 views therefore fails here at bind time instead of later with a
   * NullPointerException inside the fragment.
   */
  public CommonIssuesRemarkFragment_ViewBinding(CommonIssuesRemarkFragment target, View source) {
    this.target = target;

    // Assignment order follows the field list and has no effect on behavior, because each lookup
    // is independent of the others.
    target.scoreLogo = Utils.findRequiredViewAsType(source, R.id.score_logo, "field 'scoreLogo'", ImageView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'scoreText'", TextView.class);
    target.tvTabScore = Utils.findRequiredViewAsType(source, R.id.tv_tab_score, "field 'tvTabScore'", TextView.class);
    target.tvFinishThis = Utils.findRequiredViewAsType(source, R.id.tv_finish_this, "field 'tvFinishThis'", TextView.class);
    target.tvScoreTips = Utils.findRequiredViewAsType(source, R.id.tv_score_tips, "field 'tvScoreTips'", TextView.class);
    target.tvCurNumber = Utils.findRequiredViewAsType(source, R.id.tv_cur_number, "field 'tvCurNumber'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.tvMoreScoreItem = Utils.findRequiredViewAsType(source, R.id.tv_more_score_item, "field 'tvMoreScoreItem'", TextView.class);
    target.ivLastItem = Utils.findRequiredViewAsType(source, R.id.iv_last_item, "field 'ivLastItem'", ImageView.class);
    target.tvCurItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_cur_item_title, "field 'tvCurItemTitle'", TextView.class);
    target.ivNextItem = Utils.findRequiredViewAsType(source, R.id.iv_next_item, "field 'ivNextItem'", ImageView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", AppCompatRadioButton.class);
    target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", AppCompatRadioButton.class);
    target.minusAddView = Utils.findRequiredViewAsType(source, R.id.minus_add_view, "field 'minusAddView'", MinusAddView.class);
    target.etPointsDeduction = Utils.findRequiredViewAsType(source, R.id.et_points_deduction, "field 'etPointsDeduction'", InnerScollEditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    // Looked up without a type check, so dashView can be any View in the layout; it is the only
    // untyped lookup here.
    target.dashView = Utils.findRequiredView(source, R.id.dash_view, "field 'dashView'");
    target.rvPhotoSelector = Utils.findRequiredViewAsType(source, R.id.rv_photo_selector, "field 'rvPhotoSelector'", CustomRecyclerView.class);
    target.remarkPanel = Utils.findRequiredViewAsType(source, R.id.remark_panel, "field 'remarkPanel'", LinearLayout.class);
    target.detailTvIsCheck = Utils.findRequiredViewAsType(source, R.id.detail_tv_is_check, "field 'detailTvIsCheck'", TextView.class);
    target.detailTvDeductPoints = Utils.findRequiredViewAsType(source, R.id.detail_tv_deduct_points, "field 'detailTvDeductPoints'", TextView.class);
    target.detailTvDeductDes = Utils.findRequiredViewAsType(source, R.id.detail_tv_deduct_des, "field 'detailTvDeductDes'", TextView.class);
    target.detailRvPhoto = Utils.findRequiredViewAsType(source, R.id.detail_rv_photo, "field 'detailRvPhoto'", CustomRecyclerView.class);
    target.remarkedDetailPanel = Utils.findRequiredViewAsType(source, R.id.remarked_detail_panel, "field 'remarkedDetailPanel'", LinearLayout.class);
    target.rvStandardDetails = Utils.findRequiredViewAsType(source, R.id.rv_standard_details, "field 'rvStandardDetails'", RecyclerView.class);
    target.tvUploadScore = Utils.findRequiredViewAsType(source, R.id.tv_upload_score, "field 'tvUploadScore'", TextView.class);
    target.tvDimChecker = Utils.findRequiredViewAsType(source, R.id.tv_dim_checker, "field 'tvDimChecker'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Must be called at most once per binding instance.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be nulled after the binding is marked as cleared.
    CommonIssuesRemarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means any later unbind() call fails the check above instead
    // of nulling fields a second time.
    this.target = null;

    // Dropping these references lets the old view hierarchy be garbage-collected while the
    // fragment object itself stays alive. Until the fragment is bound again, code in it that
    // touches these fields will see null.
    target.scoreLogo = null;
    target.scoreText = null;
    target.tvTabScore = null;
    target.tvFinishThis = null;
    target.tvScoreTips = null;
    target.tvCurNumber = null;
    target.tvAllNumber = null;
    target.tvMoreScoreItem = null;
    target.ivLastItem = null;
    target.tvCurItemTitle = null;
    target.ivNextItem = null;
    target.rbYes = null;
    target.rdNo = null;
    target.minusAddView = null;
    target.etPointsDeduction = null;
    target.tvTextNum = null;
    target.dashView = null;
    target.rvPhotoSelector = null;
    target.remarkPanel = null;
    target.detailTvIsCheck = null;
    target.detailTvDeductPoints = null;
    target.detailTvDeductDes = null;
    target.detailRvPhoto = null;
    target.remarkedDetailPanel = null;
    target.rvStandardDetails = null;
    target.tvUploadScore = null;
    target.tvDimChecker = null;
    target.content = null;
    target.progressBar = null;
  }
}
