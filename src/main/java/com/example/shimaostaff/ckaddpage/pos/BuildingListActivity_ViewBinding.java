/*
 * Connects BuildingListActivity's view fields to the views with matching ids, and releases them
 * again. Each constructor looks up every required view under the given root and casts it to the
 * field's type. unbind nulls every field and may be called only once.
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

public class BuildingListActivity_ViewBinding implements Unbinder {
  private BuildingListActivity target;

  public BuildingListActivity_ViewBinding(BuildingListActivity target) {
    // Uses the activity window's decor view as the root, so every id must be found in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public BuildingListActivity_ViewBinding(BuildingListActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent or the view has another type, and the quoted field
    // name labels that failure.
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
    target.topNumLayout = Utils.findRequiredViewAsType(source, R.id.top_num_layout, "field 'topNumLayout'", PosTopAllBuildingLayout.class);
  }

  @Override
  public void unbind() {
    BuildingListActivity target = this.target;
    // A second call throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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
