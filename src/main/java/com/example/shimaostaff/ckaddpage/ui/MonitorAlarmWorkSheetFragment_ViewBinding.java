/*
 * Fills the fragment's view fields from a source view and attaches two click handlers, and unbind
 * undoes both. The constructor looks up each required view by id, casts it to the field's type and
 * stores it in the target fragment. The two clickable views are also kept in this object so that
 * unbind can detach their listeners later. unbind may run only once, because it clears target
 * first and a second call finds it null and throws.
 */
package com.example.shimaostaff.ckaddpage.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.DropdownListButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonitorAlarmWorkSheetFragment_ViewBinding implements Unbinder {
  private MonitorAlarmWorkSheetFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View approvalTvDivideView;

  private View tvSxView;

  public MonitorAlarmWorkSheetFragment_ViewBinding(MonitorAlarmWorkSheetFragment target,
      View source) {
    this.target = target;

    View view;
    target.dropdownbutton2 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton2, "field 'dropdownbutton2'", DropdownListButton.class);
    target.dropdownbutton3 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton3, "field 'dropdownbutton3'", DropdownButton.class);
    target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    // This view is both a field and a click target, so it is first found as a plain View and then
    // cast. The description names both uses so a lookup failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.approval_tv_divide, "field 'approvalTvDivide' and method 'onViewClicked'");
    target.approvalTvDivide = Utils.castView(view, R.id.approval_tv_divide, "field 'approvalTvDivide'", DropdownButton.class);
    approvalTvDivideView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tv_sx has a click handler but no field on the fragment, so only this object keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onSXClicked'");
    tvSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSXClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MonitorAlarmWorkSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind throw, instead of
    // nulling the fields twice.
    this.target = null;

    target.dropdownbutton2 = null;
    target.dropdownbutton3 = null;
    target.xrvSendworkorderList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.approvalTvDivide = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // fragment reachable.
    approvalTvDivideView.setOnClickListener(null);
    approvalTvDivideView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
