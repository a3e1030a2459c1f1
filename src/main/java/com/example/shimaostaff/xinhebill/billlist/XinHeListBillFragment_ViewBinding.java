/*
 * Binds XinHeListBillFragment's annotated fields to views found in the inflated layout. It routes
 * clicks on tv_pgd_divide and tv_sx to onViewClicked through debouncing listeners. Missing or
 * wrongly typed views make the constructor fail. unbind nulls the fields and detaches both
 * listeners.
 */
package com.example.shimaostaff.xinhebill.billlist;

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

public class XinHeListBillFragment_ViewBinding implements Unbinder {
  private XinHeListBillFragment target;

  /**
   * Kept so that unbind can remove the click listeners from exactly the views it wired.
   */
  private View tvPgdDivideView;
  private View tvSxView;

  public XinHeListBillFragment_ViewBinding(final XinHeListBillFragment target, View source) {
    this.target = target;

    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pgd_divide, "field 'tvPgdDivide' and method 'onViewClicked'");
    target.tvPgdDivide = Utils.castView(view, R.id.tv_pgd_divide, "field 'tvPgdDivide'", DropdownButton.class);
    tvPgdDivideView = view;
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
    XinHeListBillFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvPgdDivide = null;
    target.tvSx = null;

    tvPgdDivideView.setOnClickListener(null);
    tvPgdDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
