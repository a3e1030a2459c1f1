/*
 * Injects an ImageView and a RecyclerView of a SelectHouseActivity into its fields and nulls them
 * in a single-use unbind; the back view gets no listener here, so its click handling belongs to
 * the activity.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class SelectHouseActivity_ViewBinding implements Unbinder {
  private SelectHouseActivity target;

  @UiThread
  public SelectHouseActivity_ViewBinding(SelectHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHouseActivity_ViewBinding(SelectHouseActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing under source or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerviewHouse = Utils.findRequiredViewAsType(source, R.id.recyclerview_house, "field 'recyclerviewHouse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHouseActivity target = this.target;
    // A second unbind throws, because the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerviewHouse = null;
  }
}
