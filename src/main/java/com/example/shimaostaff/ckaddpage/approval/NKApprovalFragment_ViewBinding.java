/*
 * Connects NKApprovalFragment's annotated fields and click methods to its inflated layout and
 * disconnects them again. The constructor looks up each required view, so a missing id or wrong
 * view type throws at bind time. The two clickable views get debouncing listeners that call
 * onViewClicked and onSXClicked. unbind nulls the fields and listeners and may run only once.
 */
package com.example.shimaostaff.ckaddpage.approval;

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

public class NKApprovalFragment_ViewBinding implements Unbinder {
  private NKApprovalFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View approvalTvDivideView;

  private View tvSxView;

  public NKApprovalFragment_ViewBinding(final NKApprovalFragment target, View source) {
    this.target = target;

    View view;
    target.dropdownbutton2 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton2, "field 'dropdownbutton2'", DropdownListButton.class);
    target.dropdownbutton3 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton3, "field 'dropdownbutton3'", DropdownButton.class);
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.approval_tv_divide, "field 'approvalTvDivide' and method 'onViewClicked'");
    target.approvalTvDivide = Utils.castView(view, R.id.approval_tv_divide, "field 'approvalTvDivide'", DropdownButton.class);
    approvalTvDivideView = view;
    // The debouncing listener drops a second click posted before the first one is handled, so a
    // double tap starts one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onSXClicked'");
    tvSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSXClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NKApprovalFragment target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropdownbutton2 = null;
    target.dropdownbutton3 = null;
    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.approvalTvDivide = null;

    approvalTvDivideView.setOnClickListener(null);
    approvalTvDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
