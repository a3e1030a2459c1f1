/*
 * Binds the back ImageView, a TabLayout and a ViewPager of an OutTimeApprovalActivity into its
 * fields, routes back-button clicks to onViewClicked(), and clears everything in a single-use
 * unbind.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.google.android.material.tabs.TabLayout;

public class OutTimeApprovalActivity_ViewBinding implements Unbinder {
  private OutTimeApprovalActivity target;

  private View viewIvBack;

  @UiThread
  public OutTimeApprovalActivity_ViewBinding(OutTimeApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutTimeApprovalActivity_ViewBinding(final OutTimeApprovalActivity target, View source) {
    this.target = target;

    View view;
    // The back view is fetched once as a plain View and then cast to ImageView for the field, so a
    // wrong view type fails here with the field name in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.approvalTab = Utils.findRequiredViewAsType(source, R.id.approval_tab, "field 'approvalTab'", TabLayout.class);
    target.approvalViewpager = Utils.findRequiredViewAsType(source, R.id.approval_viewpager, "field 'approvalViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutTimeApprovalActivity target = this.target;
    // The target is nulled before its fields, so this check turns every call after the first into
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.approvalTab = null;
    target.approvalViewpager = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
