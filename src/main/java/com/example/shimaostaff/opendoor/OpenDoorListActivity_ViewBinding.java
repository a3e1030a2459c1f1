/*
 * Wires OpenDoorListActivity's view fields to views found by id, and sends clicks on mc_divide
 * through a debouncing listener to the activity's onClick. unbind undoes this. The one-argument
 * constructor looks views up under the window's decor view. A second unbind call throws.
 */
package com.example.shimaostaff.opendoor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class OpenDoorListActivity_ViewBinding implements Unbinder {
  private OpenDoorListActivity target;

  /**
   * Kept so that unbind can detach the click listener later.
   */
  private View mcDivideView;

  public OpenDoorListActivity_ViewBinding(OpenDoorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenDoorListActivity_ViewBinding(final OpenDoorListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has a different view type, so the layout
    // must contain each of these views.
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.tv_divide_name = Utils.findRequiredViewAsType(source, R.id.tv_divide_name, "field 'tv_divide_name'", TextView.class);
    target.rv_door = Utils.findRequiredViewAsType(source, R.id.rv_door, "field 'rv_door'", RecyclerView.class);
    target.tv_xiaoqumen = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqumen, "field 'tv_xiaoqumen'", TextView.class);
    target.tv_danyuanmen = Utils.findRequiredViewAsType(source, R.id.tv_danyuanmen, "field 'tv_danyuanmen'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mc_divide, "method 'onClick'");
    mcDivideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenDoorListActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.backParent = null;
    target.headerTitle = null;
    target.tv_divide_name = null;
    target.rv_door = null;
    target.tv_xiaoqumen = null;
    target.tv_danyuanmen = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    mcDivideView.setOnClickListener(null);
    mcDivideView = null;
  }
}
