/*
 * Assigns PollingHistoryView's RecyclerView, close icon and done text from the view tree by
 * resource id. unbind nulls those three fields, and a second unbind throws.
 */
package com.example.shimaostaff.ProjectPolling;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class PollingHistoryView_ViewBinding implements Unbinder {
  private PollingHistoryView target;

  public PollingHistoryView_ViewBinding(PollingHistoryView target) {
    this(target, target);
  }

  public PollingHistoryView_ViewBinding(PollingHistoryView target, View source) {
    this.target = target;

    // The RecyclerView is found under rv_sources. Each lookup throws if its id is absent or the
    // view has another type.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_sources, "field 'rvHistory'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'ivClose'", ImageView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.done, "field 'tvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    PollingHistoryView target = this.target;
    // target is cleared on the first unbind, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.ivClose = null;
    target.tvDone = null;
  }
}
