/*
 * Connects RectificationListFragment to its layout. The constructor looks up five views by id and
 * stores them in the fragment's fields. It also attaches debouncing click listeners to the divide
 * button and the tv_sx text, and both forward to the fragment's onViewClicked. unbind reverses all
 * of this by nulling the fields and detaching the listeners, and it may run only once per binding.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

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

public class RectificationListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks this binding as already cleared.
   */
  private RectificationListFragment target;

  /**
   * Held so that unbind can remove the click listener from this view after the fragment's own
   * field has been nulled.
   */
  private View tvJhgdDivideView;

  private View tvSxView;

  public RectificationListFragment_ViewBinding(RectificationListFragment target, View source) {
    this.target = target;

    target.xrvPlanningworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_planningworkorder_list, "field 'xrvPlanningworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    View view;
    // findRequiredView throws when the id is missing from source, so the layout must contain this
    // view. The message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_jhgd_divide, "field 'tvJhgdDivide' and method 'onViewClicked'");
    target.tvJhgdDivide = Utils.castView(view, R.id.tv_jhgd_divide, "field 'tvJhgdDivide'", DropdownButton.class);
    tvJhgdDivideView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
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
    RectificationListFragment target = this.target;
    // A second unbind call throws here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvPlanningworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvJhgdDivide = null;
    target.tvSx = null;

    tvJhgdDivideView.setOnClickListener(null);
    tvJhgdDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
