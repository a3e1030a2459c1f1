/*
 * Connects CenterHouseMyApplyFragment to its layout: the constructor looks up the list, the
 * empty-state layout, the refresh layout and two text views in the source view and assigns them to
 * the fragment's fields. Both text views forward clicks to the fragment's onClick. unbind nulls
 * every field and detaches both listeners, and it must be called at most once.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CenterHouseMyApplyFragment_ViewBinding implements Unbinder {
  private CenterHouseMyApplyFragment target;

  /**
   * Kept so unbind can detach the click listener from the divide view.
   */
  private View divideView;

  private View filterView;

  public CenterHouseMyApplyFragment_ViewBinding(final CenterHouseMyApplyFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is missing from the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_planningworkorder_list, "field 'mRecyclerView'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jhgd_divide, "field 'tvJhgdDivide' and method 'onClick'");
    target.tvJhgdDivide = Utils.castView(view, R.id.tv_jhgd_divide, "field 'tvJhgdDivide'", TextView.class);
    divideView = view;
    // Both clickable views go to the fragment's single onClick, which tells them apart by view id;
    // the debouncing listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onClick'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CenterHouseMyApplyFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llListwsj = null;
    target.srfList = null;
    target.tvJhgdDivide = null;
    target.tvSx = null;

    divideView.setOnClickListener(null);
    divideView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
