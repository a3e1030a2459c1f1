/*
 * Binds the two header views of LiveCameraPlayActivity by id and clears them on unbind; the player
 * view and header title are looked up separately in initViews.
 */
package com.example.shimaostaff.ckaddpage.tianyan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class LiveCameraPlayActivity_ViewBinding implements Unbinder {
  private LiveCameraPlayActivity target;

  public LiveCameraPlayActivity_ViewBinding(LiveCameraPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the field name in its message if the layout lacks the id or the view
   * has another type.
   */
  public LiveCameraPlayActivity_ViewBinding(LiveCameraPlayActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already cleared.
    LiveCameraPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.ivTopBg = null;
  }
}
