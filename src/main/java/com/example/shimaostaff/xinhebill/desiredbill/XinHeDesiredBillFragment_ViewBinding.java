/*
 * Binds the fragment's annotated fields to views in its inflated layout and sends clicks on the
 * project button and the filter text to onViewClicked through debouncing listeners. unbind nulls
 * the fields and removes both listeners.
 */
package com.example.shimaostaff.xinhebill.desiredbill;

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

public class XinHeDesiredBillFragment_ViewBinding implements Unbinder {
  private XinHeDesiredBillFragment target;

  private View tvPgdDivideView;

  private View tvSxView;

  /**
   * Each findRequired call throws if the view is missing or has the wrong type, naming the field
   * in the error message.
   */
  public XinHeDesiredBillFragment_ViewBinding(final XinHeDesiredBillFragment target, View source) {
    this.target = target;

    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pgd_divide, "field 'tvPgdDivide' and method 'onViewClicked'");
    target.tvPgdDivide = Utils.castView(view, R.id.tv_pgd_divide, "field 'tvPgdDivide'", DropdownButton.class);
    // The raw view is kept so unbind can remove its listener after the field is cleared.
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
    XinHeDesiredBillFragment target = this.target;
    // The target is nulled right after this check, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvPgdDivide = null;
    target.tvSx = null;

    // Removing the listeners stops clicks from reaching a fragment whose fields are already null.
    tvPgdDivideView.setOnClickListener(null);
    tvPgdDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
