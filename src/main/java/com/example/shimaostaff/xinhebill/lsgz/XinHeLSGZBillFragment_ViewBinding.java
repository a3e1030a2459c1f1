/*
 * Wires XinHeLSGZBillFragment's annotated fields and click method to the inflated layout. The
 * constructor finds each required view by id and assigns it to the target's fields, and it routes
 * clicks on the project and filter views to onViewClicked. unbind reverses this and may be called
 * only once.
 */
package com.example.shimaostaff.xinhebill.lsgz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XinHeLSGZBillFragment_ViewBinding implements Unbinder {
  private XinHeLSGZBillFragment target;

  private View pgdDivideClickView;

  private View sxClickView;

  /**
   * Each lookup fails with an error naming the field if the view is missing or of the wrong type.
   */
  public XinHeLSGZBillFragment_ViewBinding(final XinHeLSGZBillFragment target, View source) {
    this.target = target;

    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pgd_divide, "field 'tvPgdDivide' and method 'onViewClicked'");
    target.tvPgdDivide = Utils.castView(view, R.id.tv_pgd_divide, "field 'tvPgdDivide'", DropdownButton.class);
    pgdDivideClickView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
    sxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    XinHeLSGZBillFragment target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvPgdDivide = null;
    target.tvSx = null;
    target.tablayout = null;

    // Listeners are removed so the views no longer call back into the fragment.
    pgdDivideClickView.setOnClickListener(null);
    pgdDivideClickView = null;
    sxClickView.setOnClickListener(null);
    sxClickView = null;
  }
}
