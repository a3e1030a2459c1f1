/*
 * Binds XinHeEveryDayBillFragment's view fields to views found by id in the source view, and sends
 * clicks on three of them to target.onViewClicked. unbind undoes every assignment and listener.
 * The constructor needs the fragment's layout to exist already, and unbind may run only once.
 */
package com.example.shimaostaff.xinhebill.everyday;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XinHeEveryDayBillFragment_ViewBinding implements Unbinder {
  private XinHeEveryDayBillFragment target;

  /**
   * The three clickable views are held so unbind can detach their listeners.
   */
  private View view7f0a095d;

  private View view7f0a09b1;

  private View view7f0a0684;

  public XinHeEveryDayBillFragment_ViewBinding(final XinHeEveryDayBillFragment target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is not found
    // in source, and the description string goes into that message.
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    // tvPgdDivide is both a bound field and a click source, so the raw view is looked up first and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_pgd_divide, "field 'tvPgdDivide' and method 'onViewClicked'");
    target.tvPgdDivide = Utils.castView(view, R.id.tv_pgd_divide, "field 'tvPgdDivide'", DropdownButton.class);
    view7f0a095d = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
    view7f0a09b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progressBar_rl, "field 'progressBar_rl' and method 'onViewClicked'");
    target.progressBar_rl = Utils.castView(view, R.id.progressBar_rl, "field 'progressBar_rl'", RelativeLayout.class);
    view7f0a0684 = view;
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
    XinHeEveryDayBillFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvPgdDivide = null;
    target.tvSx = null;
    target.progressBar_rl = null;
    target.tablayout = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    view7f0a095d.setOnClickListener(null);
    view7f0a095d = null;
    view7f0a09b1.setOnClickListener(null);
    view7f0a09b1 = null;
    view7f0a0684.setOnClickListener(null);
    view7f0a0684 = null;
  }
}
