/*
 * Binds the activity's view fields to views looked up by id under a root view, and clears them
 * again in unbind. The one-argument constructor takes the window's decor view as that root and
 * hands off to the two-argument one. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws an exception naming the field when an id is absent or the view has another type, so
 * binding stops at the first bad id. After a first unbind, a second call throws
 * IllegalStateException.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.example.shimaostaff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuildingUnitListActivity_ViewBinding implements Unbinder {
  private BuildingUnitListActivity target;

  /**
   * The decor view is the root of the whole window, so each id below may sit anywhere in the
   * activity's content, title bars included.
   */
  public BuildingUnitListActivity_ViewBinding(BuildingUnitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are written directly on the target, so they cannot be private in the activity; each
   * quoted description appears only in the error message.
   */
  public BuildingUnitListActivity_ViewBinding(BuildingUnitListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.tvSelDivide = Utils.findRequiredViewAsType(source, R.id.tv_sel_divide, "field 'tvSelDivide'", TextView.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvGrid'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", MyFilterView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    // This id must belong to a PosTopAllBuildingLayout element in the layout, or the typed lookup
    // throws.
    target.topNumLayout = Utils.findRequiredViewAsType(source, R.id.top_num_layout, "field 'topNumLayout'", PosTopAllBuildingLayout.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling this.target before clearing makes a repeated unbind fail
    // fast instead of silently re-clearing.
    BuildingUnitListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references, and any later use of these fields throws
    // NullPointerException.
    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.tvRecord = null;
    target.headView = null;
    target.tvSelDivide = null;
    target.topContainer = null;
    target.tvSearch = null;
    target.rvGrid = null;
    target.refreshLayout = null;
    target.filterView = null;
    target.tvFilter = null;
    target.topNumLayout = null;
  }
}
