/*
 * ButterKnife binding for MeterReadListFragment. The constructor finds four required views by id
 * and stores them in the fragment's fields. It then attaches debounced click listeners that call
 * onViewClicked, onSearch and onSXClicked. unbind nulls those fields, detaches the three listeners
 * and drops its reference to the fragment. It may run once only; a second call throws
 * IllegalStateException.
 */
package com.example.shimaostaff.ckaddpage.meter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeterReadListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  private MeterReadListFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View approvalTvDivideClickView;
  private View searchClickView;
  private View sxClickView;

  public MeterReadListFragment_ViewBinding(final MeterReadListFragment target, View source) {
    this.target = target;

    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    View view;
    // approval_tv_divide is both a bound field and a click target, so it is looked up once and
    // then cast to DropdownButton.
    view = Utils.findRequiredView(source, R.id.approval_tv_divide, "field 'approvalTvDivide' and method 'onViewClicked'");
    target.approvalTvDivide = Utils.castView(view, R.id.approval_tv_divide, "field 'approvalTvDivide'", DropdownButton.class);
    approvalTvDivideClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // search and tv_sx are bound for clicks only and get no field in the fragment.
    view = Utils.findRequiredView(source, R.id.search, "method 'onSearch'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onSXClicked'");
    sxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSXClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeterReadListFragment target = this.target;
    // Checking here makes a second unbind fail fast instead of dereferencing the cleared click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.approvalTvDivide = null;

    approvalTvDivideClickView.setOnClickListener(null);
    approvalTvDivideClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    sxClickView.setOnClickListener(null);
    sxClickView = null;
  }
}
