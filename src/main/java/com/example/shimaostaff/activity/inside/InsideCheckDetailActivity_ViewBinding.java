/*
 * Connects InsideCheckDetailActivity's view fields to the views in its layout and routes seven
 * clickable views to the activity's single onClick method. The constructor looks up each ID under
 * the given root view. If a view is missing or of the wrong type, Butterknife's Utils throws an
 * IllegalStateException quoting the field or method text passed in. The clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners later. unbind nulls
 * every bound activity field and may run only once.
 */
package com.example.shimaostaff.activity.inside;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.wedgit.InnerScollEditText;
import com.ck.internalcontrol.wedgit.InsideNumAddView;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.ui.HorizontalTabNoBgLayout;

public class InsideCheckDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private InsideCheckDetailActivity target;

  /**
   * These seven view references exist only so unbind can remove the click listeners;
   * backParentView has no matching field in the activity.
   */
  private View tvMoreScoreItemView;

  private View ivLastItemView;

  private View ivNextItemView;

  private View tvUploadScoreView;

  private View tvFinishAllView;

  private View tvFinishThisView;

  private View backParentView;

  public InsideCheckDetailActivity_ViewBinding(InsideCheckDetailActivity target) {
    // Uses the activity window's decor view as the search root, so any ID in the whole content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public InsideCheckDetailActivity_ViewBinding(final InsideCheckDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a click listener. findRequiredView
    // does the lookup and castView does the type check, so an error can name both the field and
    // the onClick method.
    View view;
    target.tvCurNumber = Utils.findRequiredViewAsType(source, R.id.tv_cur_number, "field 'tvCurNumber'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_score_item, "field 'tvMoreScoreItem' and method 'onClick'");
    target.tvMoreScoreItem = Utils.castView(view, R.id.tv_more_score_item, "field 'tvMoreScoreItem'", TextView.class);
    tvMoreScoreItemView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks with a flag shared by every such
    // listener, then forwards the view to target.onClick. That one method must branch on the view
    // ID to tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last_item, "field 'ivLastItem' and method 'onClick'");
    target.ivLastItem = Utils.castView(view, R.id.iv_last_item, "field 'ivLastItem'", ImageView.class);
    ivLastItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_cur_item_title, "field 'tvCurItemTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next_item, "field 'ivNextItem' and method 'onClick'");
    target.ivNextItem = Utils.castView(view, R.id.iv_next_item, "field 'ivNextItem'", ImageView.class);
    ivNextItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'rbYes'", AppCompatRadioButton.class);
    target.rdNo = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rdNo'", AppCompatRadioButton.class);
    target.etPointsDeduction = Utils.findRequiredViewAsType(source, R.id.et_points_deduction, "field 'etPointsDeduction'", InnerScollEditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    // dashView is bound as a plain View with no cast, so any view type in the layout is accepted.
    target.dashView = Utils.findRequiredView(source, R.id.dash_view, "field 'dashView'");
    view = Utils.findRequiredView(source, R.id.tv_upload_score, "field 'tvUploadScore' and method 'onClick'");
    target.tvUploadScore = Utils.castView(view, R.id.tv_upload_score, "field 'tvUploadScore'", TextView.class);
    tvUploadScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Containers, the RecyclerView and the custom tab layout are cast to their declared types; if
    // the layout uses a different class, binding fails when the constructor runs, not later.
    target.progress_bar_ll = Utils.findRequiredViewAsType(source, R.id.progress_bar_ll, "field 'progress_bar_ll'", LinearLayout.class);
    target.rv_standard_zip = Utils.findRequiredViewAsType(source, R.id.rv_standard_zip, "field 'rv_standard_zip'", RecyclerView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish_all, "field 'tvFinishAll' and method 'onClick'");
    target.tvFinishAll = Utils.castView(view, R.id.tv_finish_all, "field 'tvFinishAll'", TextView.class);
    tvFinishAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_this, "field 'tv_finish_this' and method 'onClick'");
    target.tv_finish_this = Utils.castView(view, R.id.tv_finish_this, "field 'tv_finish_this'", TextView.class);
    tvFinishThisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.has_file_tv = Utils.findRequiredViewAsType(source, R.id.has_file_tv, "field 'has_file_tv'", TextView.class);
    target.tab_title_ll = Utils.findRequiredViewAsType(source, R.id.tab_title_ll, "field 'tab_title_ll'", LinearLayout.class);
    target.horizonTabLayout = Utils.findRequiredViewAsType(source, R.id.horizon_tab_layout, "field 'horizonTabLayout'", HorizontalTabNoBgLayout.class);
    target.jc_wd_tv = Utils.findRequiredViewAsType(source, R.id.jc_wd_tv, "field 'jc_wd_tv'", TextView.class);
    target.zr_wd_tv = Utils.findRequiredViewAsType(source, R.id.zr_wd_tv, "field 'zr_wd_tv'", TextView.class);
    target.zr_wd_tv_again = Utils.findRequiredViewAsType(source, R.id.zr_wd_tv_again, "field 'zr_wd_tv_again'", TextView.class);
    target.yw_wd_tv = Utils.findRequiredViewAsType(source, R.id.yw_wd_tv, "field 'yw_wd_tv'", TextView.class);
    target.zr_wd_ll = Utils.findRequiredViewAsType(source, R.id.zr_wd_ll, "field 'zr_wd_ll'", LinearLayout.class);
    target.zr_wd_view = Utils.findRequiredView(source, R.id.zr_wd_view, "field 'zr_wd_view'");
    // minus_add_view must be an InsideNumAddView in the layout, or the cast check throws with the
    // quoted field name.
    target.minus_add_view = Utils.findRequiredViewAsType(source, R.id.minus_add_view, "field 'minus_add_view'", InsideNumAddView.class);
    target.item_pf_tv = Utils.findRequiredViewAsType(source, R.id.item_pf_tv, "field 'item_pf_tv'", TextView.class);
    target.item_dc_tv = Utils.findRequiredViewAsType(source, R.id.item_dc_tv, "field 'item_dc_tv'", TextView.class);
    target.item_bz_tv = Utils.findRequiredViewAsType(source, R.id.item_bz_tv, "field 'item_bz_tv'", TextView.class);
    target.item_zr_tv = Utils.findRequiredViewAsType(source, R.id.item_zr_tv, "field 'item_zr_tv'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.item_zr_ll = Utils.findRequiredViewAsType(source, R.id.item_zr_ll, "field 'item_zr_ll'", LinearLayout.class);
    target.item_zr_select_ll = Utils.findRequiredViewAsType(source, R.id.item_zr_select_ll, "field 'item_zr_select_ll'", LinearLayout.class);
    // backParent is bound only for its click, with no activity field, so its view is kept solely
    // in backParentView for unbind.
    view = Utils.findRequiredView(source, R.id.backParent, "method 'onClick'");
    backParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local first lets this.target be cleared at once, so a second unbind
    // finds null and throws.
    InsideCheckDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field in the activity is null, so any code in the activity that
    // touches these views after unbind will find null.
    target.tvCurNumber = null;
    target.tvAllNumber = null;
    target.tvMoreScoreItem = null;
    target.ivLastItem = null;
    target.tvCurItemTitle = null;
    target.ivNextItem = null;
    target.rbYes = null;
    target.rdNo = null;
    target.etPointsDeduction = null;
    target.tvTextNum = null;
    target.dashView = null;
    target.tvUploadScore = null;
    target.progress_bar_ll = null;
    target.rv_standard_zip = null;
    target.headerTitle = null;
    target.tvProjectName = null;
    target.tvFinishAll = null;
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
    target.minus_add_view = null;
    target.item_pf_tv = null;
    target.item_dc_tv = null;
    target.item_bz_tv = null;
    target.item_zr_tv = null;
    target.score = null;
    target.item_zr_ll = null;
    target.item_zr_select_ll = null;

    // Listeners are removed before the references are dropped; each listener captured target as
    // final, so otherwise the views would keep calling the activity's onClick after unbinding.
    tvMoreScoreItemView.setOnClickListener(null);
    tvMoreScoreItemView = null;
    ivLastItemView.setOnClickListener(null);
    ivLastItemView = null;
    ivNextItemView.setOnClickListener(null);
    ivNextItemView = null;
    tvUploadScoreView.setOnClickListener(null);
    tvUploadScoreView = null;
    tvFinishAllView.setOnClickListener(null);
    tvFinishAllView = null;
    tvFinishThisView.setOnClickListener(null);
    tvFinishThisView = null;
    backParentView.setOnClickListener(null);
    backParentView = null;
  }
}
