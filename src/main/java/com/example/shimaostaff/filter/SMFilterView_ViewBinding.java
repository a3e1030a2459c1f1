/*
 * Looks up six required child views of an SMFilterView by id, stores them in its fields, and
 * clears those fields again on unbind. The one-argument constructor searches the target itself, so
 * the target must already contain those child views when it is bound.
 */
package com.example.shimaostaff.filter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class SMFilterView_ViewBinding implements Unbinder {
  private SMFilterView target;

  public SMFilterView_ViewBinding(SMFilterView target) {
    this(target, target);
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing from source or
   * the view is of another type, so a layout lacking any of these ids fails here.
   */
  public SMFilterView_ViewBinding(SMFilterView target, View source) {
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
    // A second call throws, since the first call nulls target; a binding can be unbound at most
    // once.
    SMFilterView target = this.target;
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
