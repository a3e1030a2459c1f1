/*
 * Connects the activity's view fields and click handler to views found under a root view, and
 * undoes that connection. The constructor looks up each required view by id and assigns seven view
 * fields. It registers a debouncing listener that forwards to onViewClicked on five views, keeping
 * each one in a field so that unbind can detach it. unbind clears fields and listeners once; a
 * second call throws IllegalStateException.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class SendHeXinZGLSBillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses this field to detect a repeated call.
   */
  private SendHeXinZGLSBillActivity target;

  private View view2131362932;

  private View view2131362676;

  private View view2131363542;

  private View view2131362677;

  private View view2131362682;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public SendHeXinZGLSBillActivity_ViewBinding(SendHeXinZGLSBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType take a description string that names the field or
   * method being bound.
   */
  public SendHeXinZGLSBillActivity_ViewBinding(final SendHeXinZGLSBillActivity target,
      View source) {
    this.target = target;

    View view;
    target.hexin_cyr_tv = Utils.findRequiredViewAsType(source, R.id.hexin_cyr_tv, "field 'hexin_cyr_tv'", TextView.class);
    target.repair_et_content = Utils.findRequiredViewAsType(source, R.id.repair_et_content, "field 'repair_et_content'", EditText.class);
    // hexin_cyr_ll_gw is both a field and a click target, so it is looked up once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.hexin_cyr_ll_gw, "field 'hexin_cyr_ll_gw' and method 'onViewClicked'");
    target.hexin_cyr_ll_gw = Utils.castView(view, R.id.hexin_cyr_ll_gw, "field 'hexin_cyr_ll_gw'", LinearLayout.class);
    view2131362677 = view;
    // The debouncing listener forwards each accepted click to the same onViewClicked, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hexin_cyr_tv_gw = Utils.findRequiredViewAsType(source, R.id.hexin_cyr_tv_gw, "field 'hexin_cyr_tv_gw'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dec = Utils.findRequiredViewAsType(source, R.id.dec, "field 'dec'", TextView.class);
    target.hexin_cyr_zy_tv = Utils.findRequiredViewAsType(source, R.id.hexin_cyr_zy_tv, "field 'hexin_cyr_zy_tv'", TextView.class);
    // The other four click targets are kept only in these view fields, for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hexin_cyr_ll, "method 'onViewClicked'");
    view2131362676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_tv_submit, "method 'onViewClicked'");
    view2131363542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hexin_cyr_zy_ll, "method 'onViewClicked'");
    view2131362682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendHeXinZGLSBillActivity target = this.target;
    // Clearing target before the work makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hexin_cyr_tv = null;
    target.repair_et_content = null;
    target.hexin_cyr_ll_gw = null;
    target.hexin_cyr_tv_gw = null;
    target.title = null;
    target.dec = null;
    target.hexin_cyr_zy_tv = null;

    // Detaching the listeners drops their references to the activity held through the captured
    // target.
    view2131362677.setOnClickListener(null);
    view2131362677 = null;
    view2131362932.setOnClickListener(null);
    view2131362932 = null;
    view2131362676.setOnClickListener(null);
    view2131362676 = null;
    view2131363542.setOnClickListener(null);
    view2131363542 = null;
    view2131362682.setOnClickListener(null);
    view2131362682 = null;
  }
}
