/*
 * Looks up the back icon and the history list in the given view and stores them in the target's
 * fields; unbind clears them again. The one-argument constructor searches the window's decor view,
 * so the content view must be set before binding.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class RectificationHistory_ViewBinding implements Unbinder {
  private RectificationHistory target;

  @UiThread
  public RectificationHistory_ViewBinding(RectificationHistory target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationHistory_ViewBinding(RectificationHistory target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationHistory target = this.target;
    // A second unbind call throws here, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rv_history = null;
  }
}
