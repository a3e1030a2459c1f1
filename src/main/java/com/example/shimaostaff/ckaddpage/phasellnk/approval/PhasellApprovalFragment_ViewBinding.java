/*
 * Connects a PhasellApprovalFragment's fields to the views in its layout and sends taps on two of
 * those views to the fragment's handlers. The constructor finds each view in `source` by id and
 * fails if it is missing or has the wrong type. It keeps the two clickable views in its own fields
 * so their listeners can be removed later. `unbind` clears every bound field and both listeners.
 * It may run only once, because a second call finds `target` null and throws.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.approval;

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

public class PhasellApprovalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a second `unbind` call is detected and rejected.
   */
  private PhasellApprovalFragment target;

  /**
   * Kept only so `unbind` can remove the click listener from this view.
   */
  private View tvSxView;

  /**
   * Kept only so `unbind` can remove the click listener from this view.
   */
  private View approvalTvDivideView;

  public PhasellApprovalFragment_ViewBinding(final PhasellApprovalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tv_sx' and method 'onSXClicked'");
    target.tv_sx = Utils.castView(view, R.id.tv_sx, "field 'tv_sx'", TextView.class);
    tvSxView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSXClicked();
      }
    });
    target.dropdownbutton2 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton2, "field 'dropdownbutton2'", DropdownListButton.class);
    target.dropdownbutton3 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton3, "field 'dropdownbutton3'", DropdownButton.class);
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    // This view is bound as a field and also used as a click target, so both are set up from a
    // single lookup.
    view = Utils.findRequiredView(source, R.id.approval_tv_divide, "field 'approvalTvDivide' and method 'onViewClicked'");
    target.approvalTvDivide = Utils.castView(view, R.id.approval_tv_divide, "field 'approvalTvDivide'", DropdownButton.class);
    approvalTvDivideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhasellApprovalFragment target = this.target;
    // Stops a repeated `unbind` from reaching the field clearing with nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sx = null;
    target.dropdownbutton2 = null;
    target.dropdownbutton3 = null;
    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.approvalTvDivide = null;

    // Without this, the views would keep calling into the fragment after it has been unbound.
    tvSxView.setOnClickListener(null);
    tvSxView = null;
    approvalTvDivideView.setOnClickListener(null);
    approvalTvDivideView = null;
  }
}
