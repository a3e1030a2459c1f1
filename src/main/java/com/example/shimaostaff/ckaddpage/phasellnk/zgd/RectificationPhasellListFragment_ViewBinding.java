/*
 * Connects a rectification list fragment to its views: the constructor finds five child views in
 * the source view and stores them in the fragment's fields. It also routes clicks on two of those
 * views to the fragment's onViewClicked. unbind undoes this, and it may run only once per binding.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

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

public class RectificationPhasellListFragment_ViewBinding implements Unbinder {
  private RectificationPhasellListFragment target;

  /**
   * Kept so that unbind can detach the click listener set on the tv_jhgd_divide view; view7f0a09b1
   * does the same for tv_sx.
   */
  private View view7f0a091b;

  private View view7f0a09b1;

  public RectificationPhasellListFragment_ViewBinding(
      final RectificationPhasellListFragment target, View source) {
    this.target = target;

    View view;
    target.xrvPlanningworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_planningworkorder_list, "field 'xrvPlanningworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    // findRequiredView throws, naming the field and method, when the id is absent from the source
    // view, so the layout must contain both clickable views.
    view = Utils.findRequiredView(source, R.id.tv_jhgd_divide, "field 'tvJhgdDivide' and method 'onViewClicked'");
    target.tvJhgdDivide = Utils.castView(view, R.id.tv_jhgd_divide, "field 'tvJhgdDivide'", DropdownButton.class);
    view7f0a091b = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its queue, so a
    // burst of taps reaches onViewClicked once.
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
  }

  @Override
  public void unbind() {
    RectificationPhasellListFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvPlanningworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvJhgdDivide = null;
    target.tvSx = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    view7f0a091b.setOnClickListener(null);
    view7f0a091b = null;
    view7f0a09b1.setOnClickListener(null);
    view7f0a09b1 = null;
  }
}
