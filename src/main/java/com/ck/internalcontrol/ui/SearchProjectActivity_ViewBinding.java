/*
 * Looks up SearchProjectActivity's header views, search field, clear icon and result list by id
 * when the activity is bound, and sets every one back to null in unbind.
 */
package com.ck.internalcontrol.ui;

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

import com.ck.internalcontrol.R;

public class SearchProjectActivity_ViewBinding implements Unbinder {
  private SearchProjectActivity target;

  @UiThread
  public SearchProjectActivity_ViewBinding(SearchProjectActivity target) {
    // The decor view is the search root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProjectActivity_ViewBinding(SearchProjectActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The ids mix styles: backParent, headerTitle and recyclerView are camel case and the rest use
    // underscores. Renaming any of them in the layout breaks this lookup.
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivDelSearch = Utils.findRequiredViewAsType(source, R.id.iv_del_search, "field 'ivDelSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProjectActivity target = this.target;
    // Guards against a second unbind, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity held through this binding.
    target.tvBack = null;
    target.backParent = null;
    target.headView = null;
    target.headerTitle = null;
    target.ivBack = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.ivDelSearch = null;
  }
}
