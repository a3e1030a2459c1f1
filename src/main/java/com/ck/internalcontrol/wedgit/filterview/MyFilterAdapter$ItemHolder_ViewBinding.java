/*
 * Looks up the item row's container, title and delete icon by id inside the inflated view and
 * stores them in the ItemHolder. Its click listener and onBindViewHolder use these fields. unbind
 * drops the holder reference and nulls all three fields.
 */
package com.ck.internalcontrol.wedgit.filterview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class MyFilterAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MyFilterAdapter.ItemHolder target;

  public MyFilterAdapter$ItemHolder_ViewBinding(MyFilterAdapter.ItemHolder target, View source) {
    this.target = target;

    target.m_rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'm_rlContainer'", RelativeLayout.class);
    target.m_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tv_title'", TextView.class);
    target.m_iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'm_iv_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFilterAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_rlContainer = null;
    target.m_tv_title = null;
    target.m_iv_del = null;
  }
}
