/*
 * Injects a FuncsHomeLayout into a ThirdCheckDividesActivity field and forwards clicks on the back
 * view to onViewClicked(View); unbind nulls the field and removes that listener, and may run only
 * once.
 */
package com.example.shimaostaff.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.gongge.FuncsHomeLayout;

public class ThirdCheckDividesActivity_ViewBinding implements Unbinder {
  private ThirdCheckDividesActivity target;

  /**
   * The back view has no field on the target, so this is its only reference and the only way
   * unbind can reach it to clear the listener.
   */
  private View viewIvBack;

  @UiThread
  public ThirdCheckDividesActivity_ViewBinding(ThirdCheckDividesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdCheckDividesActivity_ViewBinding(final ThirdCheckDividesActivity target,
      View source) {
    this.target = target;

    View view;
    target.funcs_home_layout_create = Utils.findRequiredViewAsType(source, R.id.funcs_home_layout_create, "field 'funcs_home_layout_create'", FuncsHomeLayout.class);
    // Bound for its click only; the view is passed on so onViewClicked can check its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdCheckDividesActivity target = this.target;
    // Throws on a repeated unbind, before the null listener field below could be reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.funcs_home_layout_create = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
