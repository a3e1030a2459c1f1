/*
 * Connects XinHeZGDBillFragment's annotated fields and click method to its inflated layout. The
 * constructor looks up every required view by id, stores it in the fragment, and routes clicks on
 * the project and filter views to onViewClicked. unbind reverses this, so it may only run once
 * after construction.
 */
package com.example.shimaostaff.xinhebill.zgd;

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

public class XinHeZGDBillFragment_ViewBinding implements Unbinder {
  private XinHeZGDBillFragment target;

  private View tvPgdDivideView;
  private View tvSxView;

  /**
   * Each required lookup throws, naming the field, if the id is missing from source. Casts fail if
   * the view has a different type.
   */
  public XinHeZGDBillFragment_ViewBinding(final XinHeZGDBillFragment target, View source) {
    this.target = target;

    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pgd_divide, "field 'tvPgdDivide' and method 'onViewClicked'");
    target.tvPgdDivide = Utils.castView(view, R.id.tv_pgd_divide, "field 'tvPgdDivide'", DropdownButton.class);
    tvPgdDivideView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // does not open the search screen twice.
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
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    XinHeZGDBillFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvPgdDivide = null;
    target.tvSx = null;
    target.tablayout = null;

    // The view references are kept only so their click listeners can be removed here, which
    // releases the fragment.
    tvPgdDivideView.setOnClickListener(null);
    tvPgdDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
