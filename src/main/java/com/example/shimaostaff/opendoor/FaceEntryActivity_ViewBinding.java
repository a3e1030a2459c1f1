/*
 * Connects FaceEntryActivity's views to its fields and its click handler. The constructor looks up
 * iv_back and iv_pic by id and wires tv_to_sel_pic to onClick, and unbind clears all of them
 * again.
 */
package com.example.shimaostaff.opendoor;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.shimaostaff.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class FaceEntryActivity_ViewBinding implements Unbinder {
  private FaceEntryActivity target;

  private View viewTvToSelPic;

  @UiThread
  public FaceEntryActivity_ViewBinding(FaceEntryActivity target) {
    // With no explicit source, views are searched under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceEntryActivity_ViewBinding(final FaceEntryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type. The quoted text names the
    // field in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_sel_pic, "method 'onClick'");
    // Kept so that unbind can remove the listener later.
    viewTvToSelPic = view;
    // The debouncing listener ignores clicks that follow too quickly, so onClick runs once per
    // tap.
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
    FaceEntryActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_pic = null;

    viewTvToSelPic.setOnClickListener(null);
    viewTvToSelPic = null;
  }
}
