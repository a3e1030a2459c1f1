/*
 * Binds PollingAskCloseActivity's etReason and tvSubmit fields to views in its layout and clears
 * them in unbind, implementing ButterKnife's Unbinder so the activity can drop the view
 * references.
 */
package com.example.shimaostaff.ProjectPolling;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class PollingAskCloseActivity_ViewBinding implements Unbinder {
  private PollingAskCloseActivity target;

  @UiThread
  public PollingAskCloseActivity_ViewBinding(PollingAskCloseActivity target) {
    // This form searches the window's decor view, so it only finds the views once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PollingAskCloseActivity_ViewBinding(PollingAskCloseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.tv_process_note, "field 'etReason'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingAskCloseActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;
    target.tvSubmit = null;
  }
}
