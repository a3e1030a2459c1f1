/*
 * Sets the date-range holder's start and end text fields from its row view by id. This has to run
 * before SelDateHolder attaches its click listeners to them.
 */
package com.ck.internalcontrol.wedgit.filterview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class MyFilterAdapter$SelDateHolder_ViewBinding implements Unbinder {
  private MyFilterAdapter.SelDateHolder target;

  public MyFilterAdapter$SelDateHolder_ViewBinding(MyFilterAdapter.SelDateHolder target,
      View source) {
    this.target = target;

    target.tvSelStartDate = Utils.findRequiredViewAsType(source, R.id.tv_sel_start_date, "field 'tvSelStartDate'", TextView.class);
    target.tvSelEndDate = Utils.findRequiredViewAsType(source, R.id.tv_sel_end_date, "field 'tvSelEndDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFilterAdapter.SelDateHolder target = this.target;
    // Unbinding twice throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelStartDate = null;
    target.tvSelEndDate = null;
  }
}
