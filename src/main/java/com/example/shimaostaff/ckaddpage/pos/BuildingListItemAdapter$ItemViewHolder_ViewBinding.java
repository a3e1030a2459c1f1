/*
 * Looks up the four views of a BuildingListItemAdapter.ItemViewHolder in its inflated row and
 * stores them in the holder's fields. unbind later clears those fields again.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class BuildingListItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BuildingListItemAdapter.ItemViewHolder target;

  /**
   * Each lookup uses Butter Knife's Utils.findRequiredViewAsType. It fails if the id is missing
   * from source or the view has another type, and the quoted field name is used in that error
   * message.
   */
  public BuildingListItemAdapter$ItemViewHolder_ViewBinding(
      BuildingListItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tvBuildingName'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.arrearsContainer = Utils.findRequiredViewAsType(source, R.id.arrears_container, "field 'arrearsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuildingListItemAdapter.ItemViewHolder target = this.target;
    // A second unbind throws here. That works because target is set to null before the holder's
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuildingName = null;
    target.ivTag = null;
    target.tvTag = null;
    target.arrearsContainer = null;
  }
}
