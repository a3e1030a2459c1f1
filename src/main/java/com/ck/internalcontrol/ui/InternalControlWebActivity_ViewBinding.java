/*
 * Binds InternalControlWebActivity's back icon, title, a second image view and a right-side
 * container from the layout, and sets them back to null in unbind.
 */
package com.ck.internalcontrol.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class InternalControlWebActivity_ViewBinding implements Unbinder {
  private InternalControlWebActivity target;

  @UiThread
  public InternalControlWebActivity_ViewBinding(InternalControlWebActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternalControlWebActivity_ViewBinding(InternalControlWebActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.zr_wd_view = Utils.findRequiredViewAsType(source, R.id.zr_wd_view, "field 'zr_wd_view'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // flGDWebRight must be a LinearLayout in the layout; any other container type fails the
    // lookup.
    target.flGDWebRight = Utils.findRequiredViewAsType(source, R.id.flGDWebRight, "field 'flGDWebRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternalControlWebActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.zr_wd_view = null;
    target.titleName = null;
    target.flGDWebRight = null;
  }
}
