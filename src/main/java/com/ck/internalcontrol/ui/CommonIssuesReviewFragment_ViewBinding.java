/*
 * Binds the views of a CommonIssuesReviewFragment layout to that fragment's fields and releases
 * them again. The constructor resolves 38 views by resource id under the source view and assigns
 * each to the target's field of the same name. unbind() nulls exactly those fields and forgets the
 * target, so it may run only once. The layout carries parallel groups of views: a fuhe-prefixed
 * score header beside a plain one, a review-prefixed detail panel beside a plain detail panel, and
 * two separate dash views. Keeping the lookups in the constructor matched one-for-one with the
 * nulls in unbind() is what keeps the pair consistent.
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
 * Unlike the remark binding, this one resolves two sets of score and detail views, so the layout
 * inflated for the fragment must contain both sets of ids.
 */
public class CommonIssuesReviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the bindings as cleared.
   */
  private CommonIssuesReviewFragment target;

  /**
   * A missing id or a view of the wrong class makes the matching lookup throw
   * IllegalStateException naming the field, so an incomplete layout fails as soon as the binding
   * is constructed.
   */
  public CommonIssuesReviewFragment_ViewBinding(CommonIssuesReviewFragment target, View source) {
    this.target = target;

    // The fuhe-prefixed header views are bound to their own ids, separate from the scoreLogo,
    // scoreText and tvTabScore views further down, so the fragment can update the two headers
    // independently.
    target.fuheScoreLogo = Utils.findRequiredViewAsType(source, R.id.fuhe_score_logo, "field 'fuheScoreLogo'", ImageView.class);
    target.fuheScoreText = Utils.findRequiredViewAsType(source, R.id.fuhe_score_text, "field 'fuheScoreText'", TextView.class);
    target.tvTabFuheScore = Utils.findRequiredViewAsType(source, R.id.tv_tab_fuhe_score, "field 'tvTabFuheScore'", TextView.class);
    // tvFinishThis sits in the middle of the header lookups here, while the remark binding
    // resolves it after tvTabScore; order only matters for which missing view is reported first.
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
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", AppCompatRadioButton.class);
    target.rdNo = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rdNo'", AppCompatRadioButton.class);
    target.minusAddView = Utils.findRequiredViewAsType(source, R.id.minus_add_view, "field 'minusAddView'", MinusAddView.class);
    target.etPointsDeduction = Utils.findRequiredViewAsType(source, R.id.et_points_deduction, "field 'etPointsDeduction'", InnerScollEditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.rvPhotoSelector = Utils.findRequiredViewAsType(source, R.id.rv_photo_selector, "field 'rvPhotoSelector'", CustomRecyclerView.class);
    // The review-prefixed detail views come from their own ids, distinct from the detail* views
    // bound just below; the two panels are separate view subtrees.
    target.reviewRemarkPanel = Utils.findRequiredViewAsType(source, R.id.review_remark_panel, "field 'reviewRemarkPanel'", LinearLayout.class);
    target.reviewDetailTvIsCheck = Utils.findRequiredViewAsType(source, R.id.review_detail_tv_is_check, "field 'reviewDetailTvIsCheck'", TextView.class);
    target.reviewDetailTvDeductPoints = Utils.findRequiredViewAsType(source, R.id.review_detail_tv_deduct_points, "field 'reviewDetailTvDeductPoints'", TextView.class);
    target.reviewDetailTvDeductDes = Utils.findRequiredViewAsType(source, R.id.review_detail_tv_deduct_des, "field 'reviewDetailTvDeductDes'", TextView.class);
    target.reviewDetailRvPhoto = Utils.findRequiredViewAsType(source, R.id.review_detail_rv_photo, "field 'reviewDetailRvPhoto'", CustomRecyclerView.class);
    target.reviewRemarkedDetailPanel = Utils.findRequiredViewAsType(source, R.id.review_remarked_detail_panel, "field 'reviewRemarkedDetailPanel'", LinearLayout.class);
    // These plain detail* ids are the same ones the remark binding uses, so a layout shared
    // between the two fragments would resolve them the same way.
    target.detailTvIsCheck = Utils.findRequiredViewAsType(source, R.id.detail_tv_is_check, "field 'detailTvIsCheck'", TextView.class);
    target.detailTvDeductPoints = Utils.findRequiredViewAsType(source, R.id.detail_tv_deduct_points, "field 'detailTvDeductPoints'", TextView.class);
    target.detailTvDeductDes = Utils.findRequiredViewAsType(source, R.id.detail_tv_deduct_des, "field 'detailTvDeductDes'", TextView.class);
    target.detailRvPhoto = Utils.findRequiredViewAsType(source, R.id.detail_rv_photo, "field 'detailRvPhoto'", CustomRecyclerView.class);
    target.remarkedDetailPanel = Utils.findRequiredViewAsType(source, R.id.remarked_detail_panel, "field 'remarkedDetailPanel'", LinearLayout.class);
    target.rvStandardDetails = Utils.findRequiredViewAsType(source, R.id.rv_standard_details, "field 'rvStandardDetails'", RecyclerView.class);
    target.tvUploadScore = Utils.findRequiredViewAsType(source, R.id.tv_upload_score, "field 'tvUploadScore'", TextView.class);
    target.tvDimChecker = Utils.findRequiredViewAsType(source, R.id.tv_dim_checker, "field 'tvDimChecker'", TextView.class);
    // Both dash views are looked up as untyped View, so no class check is done on them;
    // dash_view_2 must still be present or construction throws.
    target.dashView = Utils.findRequiredView(source, R.id.dash_view, "field 'dashView'");
    target.dashView2 = Utils.findRequiredView(source, R.id.dash_view_2, "field 'dashView2'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Must not be called twice on the same binding instance.
   */
  @Override
  public void unbind() {
    // Reading the target into a local before clearing the field lets the nulling below proceed
    // after the binding is already marked cleared.
    CommonIssuesReviewFragment target = this.target;
    // A second call ends up here because the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what turns any repeated unbind() into an exception
    // rather than a silent second pass.
    this.target = null;

    // Every field assigned in the constructor is nulled here so the fragment no longer keeps the
    // old view tree reachable. A field added to one list but not the other would either leak a
    // view or be left null for the next binding.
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
    // dashView2 has no counterpart in the remark binding, so this line has to stay with this class
    // if the two lists are ever synchronized.
    target.dashView2 = null;
    target.content = null;
    target.progressBar = null;
  }
}
