/*
 * Binds InsideCheckListActivity to its layout: it finds each required view by id, stores it in the
 * activity's fields, and sends clicks on three views to onViewClicked. unbind reverses this by
 * nulling those fields and removing the listeners; the activity calls it from onDestroy.
 */
package com.example.shimaostaff.activity.inside;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.wedgit.CornerTabLayout;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.example.shimaostaff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InsideCheckListActivity_ViewBinding implements Unbinder {
  private InsideCheckListActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View tvSelProjectView;
  private View backParentView;
  private View tvSxView;

  public InsideCheckListActivity_ViewBinding(InsideCheckListActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public InsideCheckListActivity_ViewBinding(final InsideCheckListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string appears in that
    // error; tv_sel_project is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_sel_project, "field 'tv_sel_project' and method 'onViewClicked'");
    target.tv_sel_project = Utils.castView(view, R.id.tv_sel_project, "field 'tv_sel_project'", TextView.class);
    tvSelProjectView = view;
    // The debouncing listener suppresses quick repeat clicks, so one tap opens the project picker
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", MyFilterView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.srf_list = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'srf_list'", SmartRefreshLayout.class);
    target.ll_listwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'll_listwsj'", RelativeLayout.class);
    target.cornerTabLayout = Utils.findRequiredViewAsType(source, R.id.corner_tab_layout, "field 'cornerTabLayout'", CornerTabLayout.class);
    // backParent and tv_sx have no activity field; only their listeners are wired.
    view = Utils.findRequiredView(source, R.id.backParent, "method 'onViewClicked'");
    backParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onViewClicked'");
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
    InsideCheckListActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sel_project = null;
    target.ivBack = null;
    target.headerTitle = null;
    target.filterView = null;
    target.recycler_view = null;
    target.srf_list = null;
    target.ll_listwsj = null;
    target.cornerTabLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    tvSelProjectView.setOnClickListener(null);
    tvSelProjectView = null;
    backParentView.setOnClickListener(null);
    backParentView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
  }
}
