/*
 * Looks up the screen's title-bar views and assigns them to PaiGongDanDBWebActivity's fields.
 * unbind clears those fields again. It must be built after the content view is set, and unbind can
 * run only once.
 */
package com.example.shimaostaff.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class PaiGongDanDBWebActivity_ViewBinding implements Unbinder {
  private PaiGongDanDBWebActivity target;

  @UiThread
  public PaiGongDanDBWebActivity_ViewBinding(PaiGongDanDBWebActivity target) {
    // The window's decor view is the root from which all five ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiGongDanDBWebActivity_ViewBinding(PaiGongDanDBWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, and
    // names the field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.flGDWebRight = Utils.findRequiredViewAsType(source, R.id.fl_gongdan_web_right, "field 'flGDWebRight'", LinearLayout.class);
    target.ivTopAction = Utils.findRequiredViewAsType(source, R.id.iv_top_action, "field 'ivTopAction'", ImageView.class);
    target.ivTopActionAgain = Utils.findRequiredViewAsType(source, R.id.iv_top_action_again, "field 'ivTopActionAgain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiGongDanDBWebActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titleName = null;
    target.flGDWebRight = null;
    target.ivTopAction = null;
    target.ivTopActionAgain = null;
  }
}
