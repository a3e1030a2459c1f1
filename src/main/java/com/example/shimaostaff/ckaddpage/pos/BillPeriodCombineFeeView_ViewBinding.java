/*
 * Butter Knife binding for BillPeriodCombineFeeView: the constructor finds ll_container in source
 * and assigns it to m_ll_container, failing if that view is missing or of another type. unbind
 * clears the field again, and calling it a second time throws IllegalStateException.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class BillPeriodCombineFeeView_ViewBinding implements Unbinder {
  private BillPeriodCombineFeeView target;

  public BillPeriodCombineFeeView_ViewBinding(BillPeriodCombineFeeView target) {
    // Uses the view itself as the root for the lookup.
    this(target, target);
  }

  public BillPeriodCombineFeeView_ViewBinding(BillPeriodCombineFeeView target, View source) {
    this.target = target;

    target.m_ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'm_ll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillPeriodCombineFeeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_ll_container = null;
  }
}
