/*
 * Attaches the fragment's dropdown field and its tv_sx click handler to the inflated view, and
 * detaches both in unbind.
 */
package com.example.shimaostaff.worklook.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;

public class WorkLookListFragment_ViewBinding implements Unbinder {
  private WorkLookListFragment target;

  private View view7f0a09b1;

  public WorkLookListFragment_ViewBinding(final WorkLookListFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout has no dropdownbutton view, so a layout
    // change fails at bind time and not later on use.
    target.dropdownbutton = Utils.findRequiredViewAsType(source, R.id.dropdownbutton, "field 'dropdownbutton'", DropdownButton.class);
    view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onSXClicked'");
    view7f0a09b1 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap opens the filter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSXClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkLookListFragment target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropdownbutton = null;

    view7f0a09b1.setOnClickListener(null);
    view7f0a09b1 = null;
  }
}
