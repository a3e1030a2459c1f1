/*
 * Wires the views of a CBApprovalActivity into its fields and sends back-icon clicks to
 * onViewClicked, then undoes all of it in unbind. The constructor must run after the layout has
 * been set, and unbind may run only once.
 */
package com.example.shimaostaff.ckaddpage.approval;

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

public class CBApprovalActivity_ViewBinding implements Unbinder {
  private CBApprovalActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view later.
   */
  private View viewIvBack;

  @UiThread
  public CBApprovalActivity_ViewBinding(CBApprovalActivity target) {
    // Uses the window's decor view as the search root, so every view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CBApprovalActivity_ViewBinding(final CBApprovalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists, and the message names the field and method that need
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.approvalViewpager = Utils.findRequiredViewAsType(source, R.id.approval_viewpager, "field 'approvalViewpager'", ViewPager.class);
    target.approvalTab = Utils.findRequiredViewAsType(source, R.id.approval_tab, "field 'approvalTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CBApprovalActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.approvalViewpager = null;
    target.approvalTab = null;

    // Detaching the listener removes the listener's hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
