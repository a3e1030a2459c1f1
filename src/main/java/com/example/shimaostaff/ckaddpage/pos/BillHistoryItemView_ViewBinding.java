/*
 * Binds the m_ll_container field of BillHistoryItemView to the view with id ll_container, and
 * unbind clears that field again.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class BillHistoryItemView_ViewBinding implements Unbinder {
  private BillHistoryItemView target;

  public BillHistoryItemView_ViewBinding(BillHistoryItemView target) {
    this(target, target);
  }

  public BillHistoryItemView_ViewBinding(BillHistoryItemView target, View source) {
    this.target = target;

    // Throws if the source has no ll_container view, or if that view isn't a LinearLayout, so the
    // problem shows up at bind time.
    target.m_ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'm_ll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillHistoryItemView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_ll_container = null;
  }
}
