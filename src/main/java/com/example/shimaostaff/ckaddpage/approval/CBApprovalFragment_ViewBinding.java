/*
 * Connects CBApprovalFragment to its layout. The constructor looks up each required view by id and
 * stores it in the fragment's fields. It also attaches debounced click listeners that call the
 * fragment's onViewClicked and onSXClicked. unbind reverses this by setting the fragment fields to
 * null and detaching those two listeners, and it may run only once per binding.
 */
package com.example.shimaostaff.ckaddpage.approval;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.DropdownListButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CBApprovalFragment_ViewBinding implements Unbinder {
  private CBApprovalFragment target;

  /**
   * The two clickable views are also kept here, apart from the fragment fields, so unbind can
   * still remove their listeners after the fragment fields are nulled.
   */
  private View approvalTvDivideView;
  private View tvSxView;

  public CBApprovalFragment_ViewBinding(CBApprovalFragment target, View source) {
    this.target = target;

    target.dropdownbutton2 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton2, "field 'dropdownbutton2'", DropdownListButton.class);
    target.dropdownbutton3 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton3, "field 'dropdownbutton3'", DropdownButton.class);
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click handler. castView then checks that the same
    // view is a DropdownButton, and the description string names both uses in any lookup error.
    View view = Utils.findRequiredView(source, R.id.approval_tv_divide, "field 'approvalTvDivide' and method 'onViewClicked'");
    target.approvalTvDivide = Utils.castView(view, R.id.approval_tv_divide, "field 'approvalTvDivide'", DropdownButton.class);
    approvalTvDivideView = view;
    // DebouncingOnClickListener ignores further taps until the earlier click has been dispatched,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tv_sx' and method 'onSXClicked'");
    target.tv_sx = Utils.castView(view, R.id.tv_sx, "field 'tv_sx'", TextView.class);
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
    CBApprovalFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropdownbutton2 = null;
    target.dropdownbutton3 = null;
    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.approvalTvDivide = null;
    target.tv_sx = null;

    // Detaching the listeners releases the anonymous classes, which reach the fragment through the
    // captured target.
    approvalTvDivideView.setOnClickListener(null);
    approvalTvDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
