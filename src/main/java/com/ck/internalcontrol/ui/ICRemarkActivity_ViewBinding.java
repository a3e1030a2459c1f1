/*
 * Looks up eleven views of an ICRemarkActivity by id and stores them in its fields, then nulls
 * those fields again when unbind runs. These are the header row, a project logo and name, a
 * finish-all text, the tab strip, the pager and the app bar. Every lookup happens inside the
 * constructor, so the activity's layout must already be in place when the binding is built. The
 * call order is: construct, use the fields, then unbind once.
 */
package com.ck.internalcontrol.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.utils.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public class ICRemarkActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind sets it to null to mark the binding as spent.
   */
  private ICRemarkActivity target;

  /**
   * Searches from the window's decor view, so each id below may sit anywhere in the activity's
   * window tree.
   */
  public ICRemarkActivity_ViewBinding(ICRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ICRemarkActivity_ViewBinding(ICRemarkActivity target, View source) {
    this.target = target;

    // ButterKnife's helper finds the id under source and checks it against the given class. A
    // missing id or a wrong type throws IllegalStateException with the quoted field text, which
    // stops binding at that line.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.ivProjectLogo = Utils.findRequiredViewAsType(source, R.id.iv_project_logo, "field 'ivProjectLogo'", ImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvFinishAll = Utils.findRequiredViewAsType(source, R.id.tv_finish_all, "field 'tvFinishAll'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ICRemarkActivity target = this.target;
    // A second unbind throws here rather than running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the guard above rejects every later call.
    this.target = null;

    // After this the activity holds no references to the bound views, so any code that reads these
    // fields later gets null.
    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.ivAction = null;
    target.headView = null;
    target.ivProjectLogo = null;
    target.tvProjectName = null;
    target.tvFinishAll = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
  }
}
