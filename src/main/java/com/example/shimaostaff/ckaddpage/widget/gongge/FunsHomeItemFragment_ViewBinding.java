/*
 * Looks up the fragment's recycler view by id inside the given root view and fails at once if it
 * is missing. unbind clears the field and throws if it is called a second time.
 */
package com.example.shimaostaff.ckaddpage.widget.gongge;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class FunsHomeItemFragment_ViewBinding implements Unbinder {
  private FunsHomeItemFragment target;

  /**
   * The only constructor, so the caller must pass the fragment's inflated root as source.
   */
  @UiThread
  public FunsHomeItemFragment_ViewBinding(FunsHomeItemFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunsHomeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
