/*
 * Connects MainListFragment's six view fields to the views with matching ids in the inflated
 * layout, and clears them again. The constructor looks each view up in source and fails if it is
 * missing or has the wrong type; unbind sets the same fields back to null.
 */
package com.ck.internalcontrol.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.wedgit.CornerTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainListFragment_ViewBinding implements Unbinder {
  private MainListFragment target;

  public MainListFragment_ViewBinding(MainListFragment target, View source) {
    this.target = target;

    target.tvSelProject = Utils.findRequiredViewAsType(source, R.id.tv_sel_project, "field 'tvSelProject'", TextView.class);
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", TextView.class);
    target.cornerTabLayout = Utils.findRequiredViewAsType(source, R.id.corner_tab_layout, "field 'cornerTabLayout'", CornerTabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'nullLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw IllegalStateException instead of
    // running again.
    this.target = null;

    target.tvSelProject = null;
    target.tvSx = null;
    target.cornerTabLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.nullLayout = null;
  }
}
