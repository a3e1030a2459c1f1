/*
 * Connects the list fragment's fields to views in an inflated layout and routes clicks on two of
 * them to the fragment's onViewClicked, then undoes all of it on unbind. The constructor looks up
 * each view by id with ButterKnife's required-lookup helpers, which throw if a view is absent or
 * of the wrong type. It keeps the two clickable views so their listeners can be removed later.
 * unbind may run once; a second call throws.
 */
package com.example.shimaostaff.sendworkorderlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.DropdownListButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SendWorkOrderListFragment_ViewBinding implements Unbinder {
  private SendWorkOrderListFragment target;

  /**
   * Held only so unbind can detach the listener set on this view; the fragment's own field is
   * cleared separately.
   */
  private View tvPgdDivideView;

  private View tvSxView;

  public SendWorkOrderListFragment_ViewBinding(final SendWorkOrderListFragment target, View source) {
    this.target = target;

    View view;
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    target.workorderType = Utils.findRequiredViewAsType(source, R.id.workorder_type, "field 'workorderType'", DropdownButton.class);
    target.workorderType2 = Utils.findRequiredViewAsType(source, R.id.workorder_type2, "field 'workorderType2'", DropdownListButton.class);
    target.workorderStatus = Utils.findRequiredViewAsType(source, R.id.workorder_status, "field 'workorderStatus'", DropdownButton.class);
    target.workorderTx = Utils.findRequiredViewAsType(source, R.id.workorder_tx, "field 'workorderTx'", DropdownButton.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the raw view is also needed for the listener. The quoted text appears in the exception if
    // the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_pgd_divide, "field 'tvPgdDivide' and method 'onViewClicked'");
    target.tvPgdDivide = Utils.castView(view, R.id.tv_pgd_divide, "field 'tvPgdDivide'", DropdownButton.class);
    tvPgdDivideView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once. Both clickable views share that one handler, which tells
    // them apart by the view it receives.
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
    SendWorkOrderListFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at this check instead of
    // running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.workorderType = null;
    target.workorderType2 = null;
    target.workorderStatus = null;
    target.workorderTx = null;
    target.tvPgdDivide = null;
    target.tvSx = null;

    // Listeners are detached before the references are dropped, so the views no longer keep a
    // listener that calls into the fragment.
    tvPgdDivideView.setOnClickListener(null);
    tvPgdDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
