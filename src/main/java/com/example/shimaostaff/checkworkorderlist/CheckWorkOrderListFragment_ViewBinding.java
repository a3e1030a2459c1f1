/*
 * Binds views from an inflated layout into a CheckWorkOrderListFragment's fields and routes clicks
 * on two of them to the fragment's onViewClicked. The constructor looks up each view by id and
 * fails when a view is missing or has the wrong type. It keeps the two clickable views in its own
 * fields so unbind can detach their listeners after the fragment's references are cleared. unbind
 * nulls every bound field and may run only once; a second call throws.
 */
package com.example.shimaostaff.checkworkorderlist;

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

public class CheckWorkOrderListFragment_ViewBinding implements Unbinder {
  private CheckWorkOrderListFragment target;

  private View viewTvXcgdDivide;

  private View viewTvSx;

  public CheckWorkOrderListFragment_ViewBinding(final CheckWorkOrderListFragment target,
      View source) {
    this.target = target;

    View view;
    target.xrvCheckworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_checkworkorder_list, "field 'xrvCheckworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xcgd_divide, "field 'tvXcgdDivide' and method 'onViewClicked'");
    target.tvXcgdDivide = Utils.castView(view, R.id.tv_xcgd_divide, "field 'tvXcgdDivide'", DropdownButton.class);
    viewTvXcgdDivide = view;
    // Both clickable views share onViewClicked, which gets the clicked view so it can tell them
    // apart; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tbl_xunchagongdan, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
    viewTvSx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckWorkOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call fail at the check
    // above instead of running twice.
    this.target = null;

    target.xrvCheckworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvXcgdDivide = null;
    target.tabLayout = null;
    target.tvSx = null;

    // Removing the listeners means the views no longer hold the fragment through their click
    // handlers once unbound.
    viewTvXcgdDivide.setOnClickListener(null);
    viewTvXcgdDivide = null;
    viewTvSx.setOnClickListener(null);
    viewTvSx = null;
  }
}
