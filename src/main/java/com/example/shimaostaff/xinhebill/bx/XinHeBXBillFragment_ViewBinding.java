/*
 * Connects XinHeBXBillFragment's annotated fields to views found in the inflated layout and routes
 * clicks on the project and filter views to onViewClicked. The constructor does every lookup at
 * once and fails if a required view is missing or has the wrong type. unbind reverses this,
 * nulling the fragment's fields and the listeners, and may run only once.
 */
package com.example.shimaostaff.xinhebill.bx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XinHeBXBillFragment_ViewBinding implements Unbinder {
  private XinHeBXBillFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View tvPgdDivideView;

  private View tvSxView;

  public XinHeBXBillFragment_ViewBinding(final XinHeBXBillFragment target, View source) {
    this.target = target;

    View view;
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pgd_divide, "field 'tvPgdDivide' and method 'onViewClicked'");
    target.tvPgdDivide = Utils.castView(view, R.id.tv_pgd_divide, "field 'tvPgdDivide'", DropdownButton.class);
    tvPgdDivideView = view;
    // DebouncingOnClickListener forwards the click to doClick. Both views call the same target
    // method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
    tvSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XinHeBXBillFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    // Once this is null, the fragment's onRefresh skips its label update and reload.
    target.tvPgdDivide = null;
    target.tvSx = null;

    tvPgdDivideView.setOnClickListener(null);
    tvPgdDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
