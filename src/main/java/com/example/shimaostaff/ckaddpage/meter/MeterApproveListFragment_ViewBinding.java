/*
 * Connects MeterApproveListFragment's annotated fields and click methods to the views of an
 * inflated layout, and undoes the connection in unbind. The constructor looks up each required
 * view, failing with a message that names the field if the view is missing or of the wrong type.
 * It routes clicks on the block button and the filter button through debouncing listeners. unbind
 * nulls the fields and removes both listeners, and it may run only once per binding.
 */
package com.example.shimaostaff.ckaddpage.meter;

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

public class MeterApproveListFragment_ViewBinding implements Unbinder {
  private MeterApproveListFragment target;

  /**
   * Kept so that unbind can remove the block button's listener.
   */
  private View view7f0a00d1;

  private View view7f0a09b1;

  @UiThread
  public MeterApproveListFragment_ViewBinding(final MeterApproveListFragment target, View source) {
    this.target = target;

    View view;
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    // A single lookup serves both the field and the click method, so the error message names both
    // of them.
    view = Utils.findRequiredView(source, R.id.approval_tv_divide, "field 'approvalTvDivide' and method 'onViewClicked'");
    target.approvalTvDivide = Utils.castView(view, R.id.approval_tv_divide, "field 'approvalTvDivide'", DropdownButton.class);
    view7f0a00d1 = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onSXClicked'");
    view7f0a09b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSXClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterApproveListFragment target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.approvalTvDivide = null;

    // The listeners are removed so the views no longer call back into the released fragment.
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
    view7f0a09b1.setOnClickListener(null);
    view7f0a09b1 = null;
  }
}
