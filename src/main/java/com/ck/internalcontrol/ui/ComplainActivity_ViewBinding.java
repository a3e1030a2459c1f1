/*
 * Fills ComplainActivity's view fields from its layout and empties them again in unbind. Each
 * lookup throws if an id is missing or the view has another type, so layout and field types must
 * change together. A binding can be unbound only once.
 */
package com.ck.internalcontrol.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.wedgit.CustomRecyclerView;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // With no source given, views are looked up under the activity window's decor view, so the
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    this.target = target;

    target.backParent = Utils.findRequiredViewAsType(source, R.id.back_parent, "field 'backParent'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvEditNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_num, "field 'tvEditNum'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The photo list must be a CustomRecyclerView in the layout; a plain RecyclerView under this
    // id fails the type check.
    target.rvPhotoSelector = Utils.findRequiredViewAsType(source, R.id.rv_photo_selector, "field 'rvPhotoSelector'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of running again.
    this.target = null;

    target.backParent = null;
    target.ivBack = null;
    target.ivAction = null;
    target.headerTitle = null;
    target.headView = null;
    target.etInput = null;
    target.tvEditNum = null;
    target.tvSubmit = null;
    target.rvPhotoSelector = null;
  }
}
