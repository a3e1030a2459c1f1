/*
 * Binds CgyCenterHouseMyApplyActivity's title and filterView fields and routes iv_back clicks to
 * its onClick; unbind clears the fields, detaches the listener and rejects a second call.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;

public class CgyCenterHouseMyApplyActivity_ViewBinding implements Unbinder {
  private CgyCenterHouseMyApplyActivity target;

  private View viewIvBack;

  @UiThread
  public CgyCenterHouseMyApplyActivity_ViewBinding(CgyCenterHouseMyApplyActivity target) {
    // Looks the views up in the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CgyCenterHouseMyApplyActivity_ViewBinding(final CgyCenterHouseMyApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // provide a TextView title and a MyFilterView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterView'", MyFilterView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // onClick.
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
    CgyCenterHouseMyApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.filterView = null;

    // Detaching the listener keeps the view from holding the cleared activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
