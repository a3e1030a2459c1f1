/*
 * Binds the title, list and text input into the target's fields and wires the back icon and cancel
 * label to one onClick method, which must branch on the clicked view. The two clickable views have
 * no field on the target; only this binding keeps them, so that unbind can remove their listeners.
 * Binding must follow setting the content view, and unbind works only once.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class RectificationSearchActivity_ViewBinding implements Unbinder {
  private RectificationSearchActivity target;

  private View viewIvBack;

  private View viewTxtCancel;

  @UiThread
  public RectificationSearchActivity_ViewBinding(RectificationSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationSearchActivity_ViewBinding(final RectificationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'edtText'", EditText.class);
    // Only a listener is attached here, yet a layout missing iv_back or txt_cancel still fails
    // this required lookup at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClick'");
    viewTxtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyc = null;
    target.edtText = null;

    // Detaching the listeners drops the references from these views back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTxtCancel.setOnClickListener(null);
    viewTxtCancel = null;
  }
}
