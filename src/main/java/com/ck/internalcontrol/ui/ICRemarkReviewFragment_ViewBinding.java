/*
 * Binds thirty-nine views of an ICRemarkReviewFragment under a caller-supplied root and clears
 * them on unbind. Twenty-nine of the ids and classes are the same ones
 * ICRemarkFragment_ViewBinding uses; only its remark_panel is left out. Ten ids are added: three
 * fuhe-prefixed score header views, six review_-prefixed remark and detail views, and dash_view_2,
 * which gives 29 + 10 = 39. The layout must therefore hold both the review_ and the detail_ sets
 * at once. The call order is construct, use the fields, then unbind once.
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

public class ICRemarkReviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; that method reads it to detect a second call.
   */
  private ICRemarkReviewFragment target;

  /**
   * There is no decor-view fallback; source is the only tree searched.
   */
  public ICRemarkReviewFragment_ViewBinding(ICRemarkReviewFragment target, View source) {
    this.target = target;

    // The three fuhe lookups run first, so a layout without them throws before any other field is
    // assigned by this binding.
    target.fuheScoreLogo = Utils.findRequiredViewAsType(source, R.id.fuhe_score_logo, "field 'fuheScoreLogo'", ImageView.class);
    target.fuheScoreText = Utils.findRequiredViewAsType(source, R.id.fuhe_score_text, "field 'fuheScoreText'", TextView.class);
    target.tvTabFuheScore = Utils.findRequiredViewAsType(source, R.id.tv_tab_fuhe_score, "field 'tvTabFuheScore'", TextView.class);
    // From here through rv_photo_selector, the id names and view classes match what
    // ICRemarkFragment_ViewBinding expects. Renaming one of these ids affects both bindings.
    target.tvFinishThis = Utils.findRequiredViewAsType(source, R.id.tv_finish_this, "field 'tvFinishThis'", TextView.class);
    target.scoreLogo = Utils.findRequiredViewAsType(source, R.id.score_logo, "field 'scoreLogo'", ImageView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'scoreText'", TextView.class);
    target.tvTabScore = Utils.findRequiredViewAsType(source, R.id.tv_tab_score, "field 'tvTabScore'", TextView.class);
    target.tvScoreTips = Utils.findRequiredViewAsType(source, R.id.tv_score_tips, "field 'tvScoreTips'", TextView.class);
    target.tvCurNumber = Utils.findRequiredViewAsType(source, R.id.tv_cur_number, "field 'tvCurNumber'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.tvMoreScoreItem = Utils.findRequiredViewAsType(source, R.id.tv_more_score_item, "field 'tvMoreScoreItem'", TextView.class);
    target.ivLastItem = Utils.findRequiredViewAsType(source, R.id.iv_last_item, "field 'ivLastItem'", ImageView.class);
    target.tvCurItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_cur_item_title, "field 'tvCurItemTitle'", TextView.class);
    target.ivNextItem = Utils.findRequiredViewAsType(source, R.id.iv_next_item, "field 'ivNextItem'", ImageView.class);
    // Both radio ids need AppCompatRadioButton or a subclass; another class fails the type check.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", AppCompatRadioButton.class);
    target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", AppCompatRadioButton.class);
    target.minusAddView = Utils.findRequiredViewAsType(source, R.id.minus_add_view, "field 'minusAddView'", MinusAddView.class);
    target.etPointsDeduction = Utils.findRequiredViewAsType(source, R.id.et_points_deduction, "field 'etPointsDeduction'", InnerScollEditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.rvPhotoSelector = Utils.findRequiredViewAsType(source, R.id.rv_photo_selector, "field 'rvPhotoSelector'", CustomRecyclerView.class);
    // The review_ group is a separate set of ids and fields from the detail_ group below, and both
    // must exist under source for construction to finish.
    target.reviewRemarkPanel = Utils.findRequiredViewAsType(source, R.id.review_remark_panel, "field 'reviewRemarkPanel'", LinearLayout.class);
    target.reviewDetailTvIsCheck = Utils.findRequiredViewAsType(source, R.id.review_detail_tv_is_check, "field 'reviewDetailTvIsCheck'", TextView.class);
    target.reviewDetailTvDeductPoints = Utils.findRequiredViewAsType(source, R.id.review_detail_tv_deduct_points, "field 'reviewDetailTvDeductPoints'", TextView.class);
    target.reviewDetailTvDeductDes = Utils.findRequiredViewAsType(source, R.id.review_detail_tv_deduct_des, "field 'reviewDetailTvDeductDes'", TextView.class);
    target.reviewDetailRvPhoto = Utils.findRequiredViewAsType(source, R.id.review_detail_rv_photo, "field 'reviewDetailRvPhoto'", CustomRecyclerView.class);
    target.reviewRemarkedDetailPanel = Utils.findRequiredViewAsType(source, R.id.review_remarked_detail_panel, "field 'reviewRemarkedDetailPanel'", LinearLayout.class);
    // These detail_ ids are the same ones ICRemarkFragment_ViewBinding binds.
    target.detailTvIsCheck = Utils.findRequiredViewAsType(source, R.id.detail_tv_is_check, "field 'detailTvIsCheck'", TextView.class);
    target.detailTvDeductPoints = Utils.findRequiredViewAsType(source, R.id.detail_tv_deduct_points, "field 'detailTvDeductPoints'", TextView.class);
    target.detailTvDeductDes = Utils.findRequiredViewAsType(source, R.id.detail_tv_deduct_des, "field 'detailTvDeductDes'", TextView.class);
    target.detailRvPhoto = Utils.findRequiredViewAsType(source, R.id.detail_rv_photo, "field 'detailRvPhoto'", CustomRecyclerView.class);
    target.remarkedDetailPanel = Utils.findRequiredViewAsType(source, R.id.remarked_detail_panel, "field 'remarkedDetailPanel'", LinearLayout.class);
    // A missing id or mismatched class throws IllegalStateException with the quoted field text.
    // Fields set above stay assigned.
    target.rvStandardDetails = Utils.findRequiredViewAsType(source, R.id.rv_standard_details, "field 'rvStandardDetails'", RecyclerView.class);
    target.tvUploadScore = Utils.findRequiredViewAsType(source, R.id.tv_upload_score, "field 'tvUploadScore'", TextView.class);
    target.tvDimChecker = Utils.findRequiredViewAsType(source, R.id.tv_dim_checker, "field 'tvDimChecker'", TextView.class);
    // Untyped lookups: any View class matches both dash ids, so only a missing dash_view or
    // dash_view_2 fails.
    target.dashView = Utils.findRequiredView(source, R.id.dash_view, "field 'dashView'");
    target.dashView2 = Utils.findRequiredView(source, R.id.dash_view_2, "field 'dashView2'");
    // content resolves through this app's R, so it does not refer to android.R.id.content.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", TextView.class);
  }

  @Override
  public void unbind() {
    ICRemarkReviewFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the guard trips on every repeat call.
    this.target = null;

    // All thirty-nine fields are cleared in the same order they were bound. A view added in the
    // constructor needs a matching null here, or its reference outlives the binding.
    target.fuheScoreLogo = null;
    target.fuheScoreText = null;
    target.tvTabFuheScore = null;
    target.tvFinishThis = null;
    target.scoreLogo = null;
    target.scoreText = null;
    target.tvTabScore = null;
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
    target.rvPhotoSelector = null;
    target.reviewRemarkPanel = null;
    target.reviewDetailTvIsCheck = null;
    target.reviewDetailTvDeductPoints = null;
    target.reviewDetailTvDeductDes = null;
    target.reviewDetailRvPhoto = null;
    target.reviewRemarkedDetailPanel = null;
    target.detailTvIsCheck = null;
    target.detailTvDeductPoints = null;
    target.detailTvDeductDes = null;
    target.detailRvPhoto = null;
    target.remarkedDetailPanel = null;
    target.rvStandardDetails = null;
    target.tvUploadScore = null;
    target.tvDimChecker = null;
    target.dashView = null;
    target.dashView2 = null;
    target.content = null;
    target.progressBar = null;
    target.tvEmptyData = null;
  }
}
