/*
 * Binds the five views of PayListCombineAdapter.ItemViewHolder by id. The constructor, run on the
 * UI thread, looks each view up in source and stores it in the holder's field, and unbind() sets
 * those fields back to null.
 */
package com.example.shimaostaff.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class PayListCombineAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PayListCombineAdapter.ItemViewHolder target;

  @UiThread
  public PayListCombineAdapter$ItemViewHolder_ViewBinding(PayListCombineAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so a layout mismatch shows up as soon as a holder is created.
    target.ls_iv_select = Utils.findRequiredViewAsType(source, R.id.ls_iv_select, "field 'ls_iv_select'", ImageView.class);
    target.ls_iv_name = Utils.findRequiredViewAsType(source, R.id.ls_iv_name, "field 'ls_iv_name'", TextView.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.im_delete = Utils.findRequiredViewAsType(source, R.id.im_delete, "field 'im_delete'", TextView.class);
    target.tv_ed_title = Utils.findRequiredViewAsType(source, R.id.tv_ed_title, "field 'tv_ed_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayListCombineAdapter.ItemViewHolder target = this.target;
    // unbind() works once per binding; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ls_iv_select = null;
    target.ls_iv_name = null;
    target.edit_text = null;
    target.im_delete = null;
    target.tv_ed_title = null;
  }
}
