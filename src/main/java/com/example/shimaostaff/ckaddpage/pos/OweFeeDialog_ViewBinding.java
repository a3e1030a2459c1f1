/*
 * Binds the dialog's five view fields by id and clears them in unbind. The one-argument
 * constructor looks views up under the dialog window's decor view, while the dialog calls
 * ButterKnife.bind with its own inflated view, which resolves to the two-argument constructor. A
 * missing or mistyped id throws an exception naming the field.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class OweFeeDialog_ViewBinding implements Unbinder {
  private OweFeeDialog target;

  public OweFeeDialog_ViewBinding(OweFeeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OweFeeDialog_ViewBinding(OweFeeDialog target, View source) {
    this.target = target;

    target.ivQf = Utils.findRequiredViewAsType(source, R.id.iv_qf, "field 'ivQf'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_qf_title, "field 'tvTitle'", TextView.class);
    target.tvQf = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvQf'", TextView.class);
    target.tvIsOwe = Utils.findRequiredViewAsType(source, R.id.tv_is_owe, "field 'tvIsOwe'", TextView.class);
    target.rvOwnDetail = Utils.findRequiredViewAsType(source, R.id.rv_owe_detail, "field 'rvOwnDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OweFeeDialog target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null, so initData or refreshData would throw
    // NullPointerException.
    target.ivQf = null;
    target.tvTitle = null;
    target.tvQf = null;
    target.tvIsOwe = null;
    target.rvOwnDetail = null;
  }
}
