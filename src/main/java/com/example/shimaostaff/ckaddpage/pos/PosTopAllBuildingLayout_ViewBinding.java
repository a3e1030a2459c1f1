/*
 * Looks up nine child views of a PosTopAllBuildingLayout by resource id and stores them in its
 * fields, in three groups of a count TextView, a LinearLayout and a ProgressBar. The constructor
 * does all the binding at once, and unbind sets the same nine fields to null, so each is meant to
 * run once and in that order.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class PosTopAllBuildingLayout_ViewBinding implements Unbinder {
  /**
   * Holds the target only until unbind runs; null afterwards marks the binding as cleared.
   */
  private PosTopAllBuildingLayout target;

  public PosTopAllBuildingLayout_ViewBinding(PosTopAllBuildingLayout target) {
    // Uses the target itself as the view tree to search, so the target must already contain these
    // children when this runs.
    this(target, target);
  }

  public PosTopAllBuildingLayout_ViewBinding(PosTopAllBuildingLayout target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the binding fail
    // rather than leave the field null.
    target.allNumberPast = Utils.findRequiredViewAsType(source, R.id.all_number_past, "field 'allNumberPast'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar_1, "field 'progressBar1'", ProgressBar.class);
    target.allNumberCurrent = Utils.findRequiredViewAsType(source, R.id.all_number_current, "field 'allNumberCurrent'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar_2, "field 'progressBar2'", ProgressBar.class);
    target.allNumberNone = Utils.findRequiredViewAsType(source, R.id.all_number_none, "field 'allNumberNone'", TextView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", LinearLayout.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar_3, "field 'progressBar3'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PosTopAllBuildingLayout target = this.target;
    // A second unbind call lands here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allNumberPast = null;
    target.layout1 = null;
    target.progressBar1 = null;
    target.allNumberCurrent = null;
    target.layout2 = null;
    target.progressBar2 = null;
    target.allNumberNone = null;
    target.layout3 = null;
    target.progressBar3 = null;
  }
}
