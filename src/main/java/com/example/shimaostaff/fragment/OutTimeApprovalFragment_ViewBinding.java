/*
 * Binds an OutTimeApprovalFragment to its layout. The constructor resolves the required views into
 * the fragment's fields and wires the divide button and tv_sx to onViewClicked and onSXClicked.
 * unbind nulls those fields and removes both listeners. The two clickable views are stored here
 * because the listeners must still be detached once the fragment fields are gone. Every id looked
 * up is required, so a layout missing one fails at construction with an IllegalStateException
 * naming the field or method.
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

public class OutTimeApprovalFragment_ViewBinding implements Unbinder {
  private OutTimeApprovalFragment target;

  /**
   * Retained only to detach the divide button's listener in unbind.
   */
  private View view7f0a00d1;

  private View view7f0a09b1;

  public OutTimeApprovalFragment_ViewBinding(final OutTimeApprovalFragment target, View source) {
    this.target = target;

    target.dropdownbutton2 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton2, "field 'dropdownbutton2'", DropdownListButton.class);
    target.dropdownbutton3 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton3, "field 'dropdownbutton3'", DropdownButton.class);
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    View view;
    // The same view becomes approvalTvDivide, cast to DropdownButton, and the source of the
    // onViewClicked listener.
    view = Utils.findRequiredView(source, R.id.approval_tv_divide, "field 'approvalTvDivide' and method 'onViewClicked'");
    target.approvalTvDivide = Utils.castView(view, R.id.approval_tv_divide, "field 'approvalTvDivide'", DropdownButton.class);
    view7f0a00d1 = view;
    // The debouncing listener ignores taps that follow a handled one too closely, so rapid repeats
    // reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // No field is assigned for tv_sx; it only receives the listener that calls onSXClicked.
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
    OutTimeApprovalFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropdownbutton2 = null;
    target.dropdownbutton3 = null;
    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.approvalTvDivide = null;

    // Removing these listeners breaks the view-to-fragment references the anonymous listeners hold
    // through target.
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
    view7f0a09b1.setOnClickListener(null);
    view7f0a09b1 = null;
  }
}
