/*
 * Finds the header row's container and title text by resource id in the inflated view and stores
 * them in the HeaderHolder, failing during construction if either is missing or of another type.
 * unbind drops the holder and nulls both fields. ButterKnife.bind on a HeaderHolder finds this
 * class by its name.
 */
package com.ck.internalcontrol.wedgit.filterview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class MyFilterAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private MyFilterAdapter.HeaderHolder target;

  public MyFilterAdapter$HeaderHolder_ViewBinding(MyFilterAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.m_header_parent = Utils.findRequiredViewAsType(source, R.id.header_parent, "field 'm_header_parent'", RelativeLayout.class);
    target.m_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFilterAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_header_parent = null;
    target.m_tv_title = null;
  }
}
