/*
 * Connects a PollingListFragment to views inside a given root view. The constructor finds the
 * list, the empty-state layout, the refresh layout and the divide dropdown by id and writes them
 * into the fragment's fields. It also sends clicks on the dropdown and on tv_sx to the fragment's
 * onViewClicked. unbind must be called once, afterwards, to clear those fields and listeners.
 */
package com.example.shimaostaff.ProjectPolling;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PollingListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as already cleared.
   */
  private PollingListFragment target;

  /**
   * Both click views are kept only so unbind can detach their listeners.
   */
  private View divideClickView;

  private View sxClickView;

  @UiThread
  public PollingListFragment_ViewBinding(final PollingListFragment target, View source) {
    this.target = target;

    target.xrvPollingList = Utils.findRequiredViewAsType(source, R.id.xrv_polling_list, "field 'xrvPollingList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    // The dropdown is both a field and a click source, so it is looked up once and then cast,
    // rather than found twice.
    View view = Utils.findRequiredView(source, R.id.tv_pgd_divide, "field 'tvDivide' and method 'onViewClicked'");
    target.tvDivide = Utils.castView(view, R.id.tv_pgd_divide, "field 'tvDivide'", DropdownButton.class);
    divideClickView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_sx gets only a click listener; no field of the fragment holds it.
    view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onViewClicked'");
    sxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingListFragment target = this.target;
    // A second unbind throws instead of failing on the already nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvPollingList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvDivide = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    divideClickView.setOnClickListener(null);
    divideClickView = null;
    sxClickView.setOnClickListener(null);
    sxClickView = null;
  }
}
