/*
 * Fills eleven view fields of a MainListActivity by id: the header row, the tab strip, a relative
 * layout, the pager, a filter view, a frame layout and a top image. unbind nulls them again. The
 * one-argument constructor searches the whole window, so the activity's content layout must
 * already be set; the two-argument form lets a caller pick the root. The call order is construct,
 * use the fields, then unbind once.
 */
package com.ck.internalcontrol.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.utils.NoScrollViewPager;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.flyco.tablayout.SlidingTabLayout;

public class MainListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind nulls it, which then marks the binding as spent.
   */
  private MainListActivity target;

  /**
   * Uses the decor view as the root, so any id in the activity's window can be found.
   */
  public MainListActivity_ViewBinding(MainListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainListActivity_ViewBinding(MainListActivity target, View source) {
    this.target = target;

    // The first five lookups use the same ids and classes as ICRemarkActivity_ViewBinding's
    // header, so a header layout shared by both activities must keep these ids intact.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", MyFilterView.class);
    // The id name fl_layput differs from the field name flLayout; an exception here quotes the
    // field, so look up the id spelled as shown when tracing it.
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layput, "field 'flLayout'", FrameLayout.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainListActivity target = this.target;
    // A repeated unbind throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard catches any later call.
    this.target = null;

    // Releases every bound view; code that reads these fields after unbind sees null.
    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.ivAction = null;
    target.headView = null;
    target.tabLayout = null;
    target.relativeLayout = null;
    target.viewPager = null;
    target.filterView = null;
    target.flLayout = null;
    target.ivTopBg = null;
  }
}
