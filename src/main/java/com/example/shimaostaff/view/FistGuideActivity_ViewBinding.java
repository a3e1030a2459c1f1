/*
 * Binds the guide's start button. The constructor looks up R.id.bt_now in the source view, which
 * is the window's decor view by default, and assigns it to bt_startExp. unbind clears that field
 * and nulls the target, so a second unbind throws IllegalStateException.
 */
package com.example.shimaostaff.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class FistGuideActivity_ViewBinding implements Unbinder {
  private FistGuideActivity target;

  public FistGuideActivity_ViewBinding(FistGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FistGuideActivity_ViewBinding(FistGuideActivity target, View source) {
    this.target = target;

    // Throws if bt_now is absent or not a TextView. The description string names the field in that
    // error.
    target.bt_startExp = Utils.findRequiredViewAsType(source, R.id.bt_now, "field 'bt_startExp'", TextView.class);
  }

  @Override
  public void unbind() {
    FistGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_startExp = null;
  }
}
