/*
 * Binds BillCheckFeeView's container LinearLayout by id and clears it again in unbind, which
 * throws if it is called twice.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class BillCheckFeeView_ViewBinding implements Unbinder {
  private BillCheckFeeView target;

  public BillCheckFeeView_ViewBinding(BillCheckFeeView target) {
    // The view is its own root, so it serves as both target and source.
    this(target, target);
  }

  public BillCheckFeeView_ViewBinding(BillCheckFeeView target, View source) {
    this.target = target;

    target.m_ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'm_ll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillCheckFeeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_ll_container = null;
  }
}
