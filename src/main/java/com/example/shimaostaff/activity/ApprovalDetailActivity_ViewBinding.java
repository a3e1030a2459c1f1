/*
 * Binds the views of an ApprovalDetailActivity layout into the activity's fields and routes taps
 * on the refuse and agree buttons to its single onViewClicked method. The constructor looks up
 * every view from a root and attaches debouncing listeners to the two buttons. unbind nulls all
 * fields and removes those two listeners. It may run only once per binding.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.tools.MyListView;

public class ApprovalDetailActivity_ViewBinding implements Unbinder {
  private ApprovalDetailActivity target;

  /**
   * Holds the refuse button so unbind can detach its listener.
   */
  private View view7f0a00d4;

  /**
   * Holds the agree button for the same reason.
   */
  private View view7f0a00cf;

  public ApprovalDetailActivity_ViewBinding(ApprovalDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalDetailActivity_ViewBinding(final ApprovalDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent under source or the view
    // has the wrong class.
    target.detailTvShenpidanhao = Utils.findRequiredViewAsType(source, R.id.detail_tv_shenpidanhao, "field 'detailTvShenpidanhao'", TextView.class);
    target.detailTvShenpileixing = Utils.findRequiredViewAsType(source, R.id.detail_tv_shenpileixing, "field 'detailTvShenpileixing'", TextView.class);
    target.detailTvDivide = Utils.findRequiredViewAsType(source, R.id.detail_tv_divide, "field 'detailTvDivide'", TextView.class);
    target.detailTvShenqingren = Utils.findRequiredViewAsType(source, R.id.detail_tv_shenqingren, "field 'detailTvShenqingren'", TextView.class);
    target.detailTvShenqingrentime = Utils.findRequiredViewAsType(source, R.id.detail_tv_shenqingrentime, "field 'detailTvShenqingrentime'", TextView.class);
    target.approvalLl = Utils.findRequiredViewAsType(source, R.id.approval_ll, "field 'approvalLl'", LinearLayout.class);
    target.approvalTvOpinion = Utils.findRequiredViewAsType(source, R.id.approval_tv_opinion, "field 'approvalTvOpinion'", EditText.class);
    target.inputComment = Utils.findRequiredViewAsType(source, R.id.inputComment, "field 'inputComment'", TextView.class);
    // The view is fetched once and used both as the typed field and as the click target, so the
    // error text names both uses.
    view = Utils.findRequiredView(source, R.id.approval_tv_refuse, "field 'approvalTvRefuse' and method 'onViewClicked'");
    target.approvalTvRefuse = Utils.castView(view, R.id.approval_tv_refuse, "field 'approvalTvRefuse'", TextView.class);
    view7f0a00d4 = view;
    // Both buttons forward to the same onViewClicked, which gets the tapped view and so can tell
    // refuse from agree.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approval_tv_agree, "field 'approvalTvAgree' and method 'onViewClicked'");
    target.approvalTvAgree = Utils.castView(view, R.id.approval_tv_agree, "field 'approvalTvAgree'", TextView.class);
    view7f0a00cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only, with no listeners to remove later.
    target.m_ideaParent = Utils.findRequiredViewAsType(source, R.id.ideaParent, "field 'm_ideaParent'", LinearLayout.class);
    target.m_infoParent = Utils.findRequiredViewAsType(source, R.id.infoParent, "field 'm_infoParent'", LinearLayout.class);
    target.m_actionsParent = Utils.findRequiredViewAsType(source, R.id.actionsParent, "field 'm_actionsParent'", LinearLayout.class);
    target.m_imageTitle = Utils.findRequiredViewAsType(source, R.id.imageTitle, "field 'm_imageTitle'", TextView.class);
    target.m_imagesParent = Utils.findRequiredViewAsType(source, R.id.imagesParent, "field 'm_imagesParent'", HorizontalScrollView.class);
    target.m_imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'm_imageContainer'", LinearLayout.class);
    target.approvalSc = Utils.findRequiredViewAsType(source, R.id.approval_sc, "field 'approvalSc'", ScrollView.class);
    // The class check also applies to the app's own MyListView type.
    target.approvalListview = Utils.findRequiredViewAsType(source, R.id.approval_listview, "field 'approvalListview'", MyListView.class);
    target.imgIvStatus = Utils.findRequiredViewAsType(source, R.id.img_iv_status, "field 'imgIvStatus'", ImageView.class);
    target.imageGrid = Utils.findRequiredViewAsType(source, R.id.imageGrid, "field 'imageGrid'", GridView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", TextView.class);
    target.flGDWebRight = Utils.findRequiredViewAsType(source, R.id.fl_gongdan_web_right, "field 'flGDWebRight'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ApprovalDetailActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to views of the detached layout.
    target.detailTvShenpidanhao = null;
    target.detailTvShenpileixing = null;
    target.detailTvDivide = null;
    target.detailTvShenqingren = null;
    target.detailTvShenqingrentime = null;
    target.approvalLl = null;
    target.approvalTvOpinion = null;
    target.inputComment = null;
    target.approvalTvRefuse = null;
    target.approvalTvAgree = null;
    target.m_ideaParent = null;
    target.m_infoParent = null;
    target.m_actionsParent = null;
    target.m_imageTitle = null;
    target.m_imagesParent = null;
    target.m_imageContainer = null;
    target.approvalSc = null;
    target.approvalListview = null;
    target.imgIvStatus = null;
    target.imageGrid = null;
    target.ivBack = null;
    target.spType = null;
    target.flGDWebRight = null;

    // Only the two views given listeners need detaching, which is why they were kept in their own
    // fields.
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
    view7f0a00cf.setOnClickListener(null);
    view7f0a00cf = null;
  }
}
