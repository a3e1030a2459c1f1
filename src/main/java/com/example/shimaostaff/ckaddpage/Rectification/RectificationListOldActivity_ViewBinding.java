/*
 * Stores the tab layout, view pager and back icon found in the given view into the target's
 * fields, with no click handling, and unbind nulls them. The one-argument form searches the
 * window's decor view, so it must run after the content view is set.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.google.android.material.tabs.TabLayout;

public class RectificationListOldActivity_ViewBinding implements Unbinder {
  private RectificationListOldActivity target;

  @UiThread
  public RectificationListOldActivity_ViewBinding(RectificationListOldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationListOldActivity_ViewBinding(RectificationListOldActivity target,
      View source) {
    this.target = target;

    target.rec_tabTab = Utils.findRequiredViewAsType(source, R.id.rec_tab, "field 'rec_tabTab'", TabLayout.class);
    target.recViewpager = Utils.findRequiredViewAsType(source, R.id.rec_viewpager, "field 'recViewpager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationListOldActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_tabTab = null;
    target.recViewpager = null;
    target.ivBack = null;
  }
}
