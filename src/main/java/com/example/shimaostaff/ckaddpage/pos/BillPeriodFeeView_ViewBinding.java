/*
 * Butter Knife binding for BillPeriodFeeView that assigns the required ll_container view to
 * m_ll_container and fails if it is absent. unbind nulls the field, and a repeated unbind throws
 * IllegalStateException.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class BillPeriodFeeView_ViewBinding implements Unbinder {
  private BillPeriodFeeView target;

  public BillPeriodFeeView_ViewBinding(BillPeriodFeeView target) {
    this(target, target);
  }

  public BillPeriodFeeView_ViewBinding(BillPeriodFeeView target, View source) {
    this.target = target;

    target.m_ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'm_ll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillPeriodFeeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_ll_container = null;
  }
}
