/*
 * Looks up the header, search box and list views of a QualityCheckProjectActivity in its view tree
 * and stores them in the activity's fields, then clears them again on unbind. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the activity's
 * content view is set. unbind may run only once.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class QualityCheckProjectActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fields. It is null after unbind, which is how a second
   * call is detected.
   */
  private QualityCheckProjectActivity target;

  @UiThread
  public QualityCheckProjectActivity_ViewBinding(QualityCheckProjectActivity target) {
    // getDecorView spans the whole window, so every id looked up below must exist in the content
    // that was set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityCheckProjectActivity_ViewBinding(QualityCheckProjectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.backParent = Utils.findRequiredViewAsType(source, R.id.back_parent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivDelSearch = Utils.findRequiredViewAsType(source, R.id.iv_del_search, "field 'ivDelSearch'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityCheckProjectActivity target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released together with the activity.
    target.backParent = null;
    target.headerTitle = null;
    target.ivBack = null;
    target.tvBack = null;
    target.headView = null;
    target.etSearch = null;
    target.ivDelSearch = null;
    target.recyclerView = null;
  }
}
