/*
 * Binds the filter view's two side containers, the background, the list and both buttons from its
 * own inflated layout by id. It fails if any of them is missing or has another type.
 * MyFilterView's constructor needs these fields set before it attaches its listeners.
 */
package com.ck.internalcontrol.wedgit.filterview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class MyFilterView_ViewBinding implements Unbinder {
  private MyFilterView target;

  /**
   * With no separate source, lookups search the view itself, which is what ButterKnife.bind(this)
   * on a view does.
   */
  public MyFilterView_ViewBinding(MyFilterView target) {
    this(target, target);
  }

  public MyFilterView_ViewBinding(MyFilterView target, View source) {
    this.target = target;

    target.m_rlRightParent = Utils.findRequiredViewAsType(source, R.id.rlRightParent, "field 'm_rlRightParent'", RelativeLayout.class);
    target.m_rlLeftParent = Utils.findRequiredViewAsType(source, R.id.rlLeftParent, "field 'm_rlLeftParent'", RelativeLayout.class);
    target.m_rlAlphaBackground = Utils.findRequiredViewAsType(source, R.id.rlAlphaBackground, "field 'm_rlAlphaBackground'", RelativeLayout.class);
    target.m_rv_filter_content = Utils.findRequiredViewAsType(source, R.id.rv_filter_content, "field 'm_rv_filter_content'", RecyclerView.class);
    target.m_btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'm_btn_cancel'", TextView.class);
    target.m_btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'm_btn_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFilterView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_rlRightParent = null;
    target.m_rlLeftParent = null;
    target.m_rlAlphaBackground = null;
    target.m_rv_filter_content = null;
    target.m_btn_cancel = null;
    target.m_btn_confirm = null;
  }
}
