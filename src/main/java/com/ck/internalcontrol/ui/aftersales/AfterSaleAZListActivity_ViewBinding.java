/*
 * Binds views from AfterSaleAZListActivity's layout into the activity's fields and wires two
 * clickable views to its onClick; unbind later undoes both. The one-argument constructor searches
 * the window's decor view, while the two-argument one accepts any root. Each id lookup throws if
 * the id is missing. The two clicked views are kept in fields so that unbind can detach their
 * listeners after clearing the activity's references, and unbind may run only once per binding.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSaleAZListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; after that it is null, which marks the binding as
   * cleared.
   */
  private AfterSaleAZListActivity target;

  private View backParentView;

  private View tvSxView;

  public AfterSaleAZListActivity_ViewBinding(AfterSaleAZListActivity target) {
    // Uses the decor view, so the activity's content view must already be set or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleAZListActivity_ViewBinding(final AfterSaleAZListActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.approvalTab = Utils.findRequiredViewAsType(source, R.id.horizon_tab_layout, "field 'approvalTab'", TabLayout.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", MyFilterView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_listwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'll_listwsj'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backParent, "method 'onClick'");
    backParentView = view;
    // The debouncing listener forwards the tapped view to onClick, which must tell the back button
    // and the filter text apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onClick'");
    tvSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleAZListActivity target = this.target;
    // A second unbind call fails here instead of dereferencing listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.ivAction = null;
    target.approvalTab = null;
    target.filterView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.ll_listwsj = null;

    backParentView.setOnClickListener(null);
    backParentView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
