/*
 * Connects PollingChooseSourceView to its rv_sources list. The constructor looks the view up under
 * the given root and stores it in the target's field, and unbind clears that field. The
 * one-argument constructor searches the target itself, which fits a view that inflates its layout
 * into itself.
 */
package com.example.shimaostaff.ProjectPolling;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class PollingChooseSourceView_ViewBinding implements Unbinder {
  private PollingChooseSourceView target;

  @UiThread
  public PollingChooseSourceView_ViewBinding(PollingChooseSourceView target) {
    this(target, target);
  }

  @UiThread
  public PollingChooseSourceView_ViewBinding(PollingChooseSourceView target, View source) {
    this.target = target;

    target.rvSources = Utils.findRequiredViewAsType(source, R.id.rv_sources, "field 'rvSources'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PollingChooseSourceView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSources = null;
  }
}
