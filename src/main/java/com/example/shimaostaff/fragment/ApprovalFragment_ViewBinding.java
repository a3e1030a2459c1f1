/*
 * Connects an ApprovalFragment to its layout. The constructor finds each required view in source,
 * assigns it to the fragment's fields, and attaches click listeners that forward to onViewClicked
 * and onSXClicked. unbind reverses all of this. The two views that carry listeners are also kept
 * in this class, so unbind can detach their listeners after the fragment's own fields are cleared.
 * Binding must happen before the fragment reads these fields, and unbind at most once afterwards.
 */
package com.example.shimaostaff.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.DropdownListButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApprovalFragment_ViewBinding implements Unbinder {
  private ApprovalFragment target;

  /**
   * Kept only so unbind can remove the click listener placed on the divide button.
   */
  private View view7f0a00d1;

  private View view7f0a09b1;

  public ApprovalFragment_ViewBinding(final ApprovalFragment target, View source) {
    this.target = target;

    target.dropdownbutton2 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton2, "field 'dropdownbutton2'", DropdownListButton.class);
    target.dropdownbutton3 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton3, "field 'dropdownbutton3'", DropdownButton.class);
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both as the approvalTvDivide field, after a checked cast to
    // DropdownButton, and as the click source.
    view = Utils.findRequiredView(source, R.id.approval_tv_divide, "field 'approvalTvDivide' and method 'onViewClicked'");
    target.approvalTvDivide = Utils.castView(view, R.id.approval_tv_divide, "field 'approvalTvDivide'", DropdownButton.class);
    view7f0a00d1 = view;
    // DebouncingOnClickListener swallows taps that come in too quickly after a handled one, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tv_sx has no field in the fragment; it is found only to receive the listener that calls
    // onSXClicked.
    view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onSXClicked'");
    view7f0a09b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSXClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApprovalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropdownbutton2 = null;
    target.dropdownbutton3 = null;
    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.approvalTvDivide = null;

    // The anonymous listeners capture target, so detaching them drops the views' references back
    // to the fragment; a second unbind throws before reaching this.
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
    view7f0a09b1.setOnClickListener(null);
    view7f0a09b1 = null;
  }
}
