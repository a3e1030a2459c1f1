/*
 * Connects PlanningWorkOrderListFragment to its inflated layout as a ButterKnife Unbinder. The
 * constructor looks up each view by id, assigns the fragment's fields, and routes clicks on the
 * block and filter views to onViewClicked. unbind clears those fields and listeners, and can
 * succeed only once.
 */
package com.example.shimaostaff.planningworkorderlist;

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

public class PlanningWorkOrderListFragment_ViewBinding implements Unbinder {
  private PlanningWorkOrderListFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field has been cleared.
   */
  private View jhgdDivideView;

  private View tvSxView;

  public PlanningWorkOrderListFragment_ViewBinding(PlanningWorkOrderListFragment target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when a required view is absent or has
    // another type.
    target.xrvPlanningworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_planningworkorder_list, "field 'xrvPlanningworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    target.workorderPeriod = Utils.findRequiredViewAsType(source, R.id.workorder_period, "field 'workorderPeriod'", DropdownButton.class);
    target.workorderStatus = Utils.findRequiredViewAsType(source, R.id.workorder_status, "field 'workorderStatus'", DropdownButton.class);
    // These two views use findRequiredView and then castView, because each needs both a field and
    // a click listener.
    View view = Utils.findRequiredView(source, R.id.tv_jhgd_divide, "field 'tvJhgdDivide' and method 'onViewClicked'");
    target.tvJhgdDivide = Utils.castView(view, R.id.tv_jhgd_divide, "field 'tvJhgdDivide'", DropdownButton.class);
    jhgdDivideView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive right after an accepted one,
    // then passes the clicked view to onViewClicked.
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
    PlanningWorkOrderListFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvPlanningworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.workorderPeriod = null;
    target.workorderStatus = null;
    target.tvJhgdDivide = null;
    target.tvSx = null;

    // Listeners are removed so that the views no longer call back into the fragment.
    jhgdDivideView.setOnClickListener(null);
    jhgdDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
