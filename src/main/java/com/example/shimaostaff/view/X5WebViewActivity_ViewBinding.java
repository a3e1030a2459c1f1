/*
 * Binds the activity's six header views by resource ID and clears them again on unbind, using
 * ButterKnife's generated-binding pattern. A binding holds the target until unbind, which may run
 * once.
 */
package com.example.shimaostaff.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class X5WebViewActivity_ViewBinding implements Unbinder {
  private X5WebViewActivity target;

  public X5WebViewActivity_ViewBinding(X5WebViewActivity target) {
    // Searches the whole window's decor view, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public X5WebViewActivity_ViewBinding(X5WebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class, and the
    // quoted field name appears in that error.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    X5WebViewActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBg = null;
    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.ivAction = null;
    target.headView = null;
  }
}
