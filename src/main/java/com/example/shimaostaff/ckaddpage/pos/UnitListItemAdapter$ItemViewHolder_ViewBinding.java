/*
 * Connects UnitListItemAdapter.ItemViewHolder's four annotated fields to views found by id in an
 * item layout, and clears them again on unbind. It keeps the holder in target between those two
 * calls.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class UnitListItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UnitListItemAdapter.ItemViewHolder target;

  public UnitListItemAdapter$ItemViewHolder_ViewBinding(UnitListItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // from source or the view has another type.
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tvBuildingName'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.arrearsContainer = Utils.findRequiredViewAsType(source, R.id.arrears_container, "field 'arrearsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnitListItemAdapter.ItemViewHolder target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item views.
    target.tvBuildingName = null;
    target.ivTag = null;
    target.tvTag = null;
    target.arrearsContainer = null;
  }
}
