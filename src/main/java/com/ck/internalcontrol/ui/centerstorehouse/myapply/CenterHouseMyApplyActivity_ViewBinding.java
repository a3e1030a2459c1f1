/*
 * Binds CenterHouseMyApplyActivity's filterView field and routes clicks on iv_back to the
 * activity's onClick, then undoes both in unbind.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;

public class CenterHouseMyApplyActivity_ViewBinding implements Unbinder {
  private CenterHouseMyApplyActivity target;

  private View viewIvBack;

  @UiThread
  public CenterHouseMyApplyActivity_ViewBinding(CenterHouseMyApplyActivity target) {
    // Without an explicit root, views are looked up in the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterHouseMyApplyActivity_ViewBinding(final CenterHouseMyApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks filterView or it is not a MyFilterView, so the layout and the
    // field must stay in step.
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterView'", MyFilterView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterHouseMyApplyActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterView = null;

    // Removes the listener so the retained view no longer holds the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
