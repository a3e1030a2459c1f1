/*
 * Binds a KeHuWXListFragment's view fields to views found in a source view and routes clicks on
 * two of them to the fragment's onViewClicked. The constructor does every lookup and listener
 * setup at once. unbind reverses this by nulling the fragment's fields and detaching both
 * listeners, and it may run only once because it clears target as its guard.
 */
package com.example.shimaostaff.kehuwxlist;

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

public class KeHuWXListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind throw.
   */
  private KeHuWXListFragment target;

  /**
   * Held so unbind can detach the listener set on the kewx_tv_divide view.
   */
  private View view7f0a04db;

  private View view7f0a09b1;

  public KeHuWXListFragment_ViewBinding(final KeHuWXListFragment target, View source) {
    this.target = target;

    View view;
    target.wxDbCate = Utils.findRequiredViewAsType(source, R.id.wx_db_cate, "field 'wxDbCate'", DropdownButton.class);
    target.wxDbState = Utils.findRequiredViewAsType(source, R.id.wx_db_state, "field 'wxDbState'", DropdownButton.class);
    target.xrvKehuwvList = Utils.findRequiredViewAsType(source, R.id.xrv_kehuwv_list, "field 'xrvKehuwvList'", RecyclerView.class);
    target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
    target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
    // findRequiredView fails here if the id is missing; the description names both the field and
    // the method, so the failure message points at either use.
    view = Utils.findRequiredView(source, R.id.kewx_tv_divide, "field 'kewxTvDivide' and method 'onViewClicked'");
    target.kewxTvDivide = Utils.castView(view, R.id.kewx_tv_divide, "field 'kewxTvDivide'", DropdownButton.class);
    view7f0a04db = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a burst of
    // taps reaches onViewClicked once.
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
    KeHuWXListFragment target = this.target;
    // Clearing target first makes a repeat call fail here instead of touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxDbCate = null;
    target.wxDbState = null;
    target.xrvKehuwvList = null;
    target.llListwsj = null;
    target.srfList = null;
    target.kewxTvDivide = null;
    target.tvSx = null;

    // Detaching the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    view7f0a04db.setOnClickListener(null);
    view7f0a04db = null;
    view7f0a09b1.setOnClickListener(null);
    view7f0a09b1 = null;
  }
}
