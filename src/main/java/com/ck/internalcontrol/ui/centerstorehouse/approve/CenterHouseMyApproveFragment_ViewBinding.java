/*
 * Wires the fragment's annotated fields to views found by id in the inflated root, and routes taps
 * on tv_sx to onViewClicked. unbind clears the fields and that click listener again, and it may
 * run only once per binding.
 */
package com.ck.internalcontrol.ui.centerstorehouse.approve;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CenterHouseMyApproveFragment_ViewBinding implements Unbinder {
  private CenterHouseMyApproveFragment target;

  private View tvSxClickView;

  public CenterHouseMyApproveFragment_ViewBinding(final CenterHouseMyApproveFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, and the message names the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_planningworkorder_list, "field 'mRecyclerView'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    target.tvJhgdDivide = Utils.findRequiredViewAsType(source, R.id.tv_jhgd_divide, "field 'tvJhgdDivide'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
    // Kept so that unbind can detach the listener.
    tvSxClickView = view;
    // The debouncing listener drops taps that arrive too quickly after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CenterHouseMyApproveFragment target = this.target;
    // A second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvJhgdDivide = null;
    target.tvSx = null;

    tvSxClickView.setOnClickListener(null);
    tvSxClickView = null;
  }
}
