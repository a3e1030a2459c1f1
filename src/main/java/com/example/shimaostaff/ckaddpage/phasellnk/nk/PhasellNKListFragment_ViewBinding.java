/*
 * Connects the list fragment's six view fields to views found under a given layout root, and
 * releases them again. The constructor looks up each resource id under source and stores the cast
 * result directly on the target fragment. unbind then clears the same fields and its own
 * reference, so a binding can be unbound only once.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.wedgit.CornerTabLayout;
import com.example.shimaostaff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhasellNKListFragment_ViewBinding implements Unbinder {
  private PhasellNKListFragment target;

  public PhasellNKListFragment_ViewBinding(PhasellNKListFragment target, View source) {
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
    PhasellNKListFragment target = this.target;
    // A second unbind finds the reference already cleared and throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding is already marked
    // spent while the views are released.
    this.target = null;

    target.tvSelProject = null;
    target.tvSx = null;
    target.cornerTabLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.nullLayout = null;
  }
}
