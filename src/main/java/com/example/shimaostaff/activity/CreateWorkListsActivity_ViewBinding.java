/*
 * Binds views of a CreateWorkListsActivity layout into the activity's fields and sends clicks on
 * twelve of those views to its single onViewClicked(View) handler, then undoes both in unbind. The
 * constructor looks up each view by id under a root view and writes typed references straight into
 * the target's fields. For every clickable view it also keeps its own private reference, so unbind
 * can later remove the listener. Every listener passes the clicked view on, so the target must
 * branch on the view's id to tell the twelve apart. unbind may run only once; afterwards both the
 * target's fields and this object's view references are null.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class CreateWorkListsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value means the bindings are
   * already released, which unbind checks to refuse a second call.
   */
  private CreateWorkListsActivity target;

  private View viewLlWorklistFw;

  private View viewLlWorklistGd;

  private View viewLlWorklistFwBx;

  private View viewLlWorklistFwTs;

  private View viewLlWorklistFwWx;

  private View viewLlWorklistGdPgd;

  private View viewLlWorklistGdJhgd;

  /**
   * viewIvBack and the four viewLlHexin fields belong to views bound only for their click, with no
   * matching field on the target, so these private fields are the only references this class keeps
   * to them.
   */
  private View viewIvBack;

  private View viewLlHexinGz;

  private View viewLlHexinXq;

  private View viewLlHexinLs;

  private View viewLlHexinBx;

  @UiThread
  public CreateWorkListsActivity_ViewBinding(CreateWorkListsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWorkListsActivity_ViewBinding(final CreateWorkListsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_worklist_khfw = Utils.findRequiredViewAsType(source, R.id.tv_worklist_khfw, "field 'tv_worklist_khfw'", TextView.class);
    // For a view that is both a field and a click target, the view is looked up once, cast into
    // the field, and remembered in the private field before its listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_worklist_fw, "field 'll_worklist_fw' and method 'onViewClicked'");
    target.ll_worklist_fw = Utils.castView(view, R.id.ll_worklist_fw, "field 'll_worklist_fw'", LinearLayout.class);
    viewLlWorklistFw = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_worklist_wygd = Utils.findRequiredViewAsType(source, R.id.tv_worklist_wygd, "field 'tv_worklist_wygd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_worklist_gd, "field 'll_worklist_gd' and method 'onViewClicked'");
    target.ll_worklist_gd = Utils.castView(view, R.id.ll_worklist_gd, "field 'll_worklist_gd'", LinearLayout.class);
    viewLlWorklistGd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hexin_1, hexin_2 and tv_xinhe_wy are field-only bindings with no listener, so taps on them
    // never reach onViewClicked.
    target.hexin_1 = Utils.findRequiredViewAsType(source, R.id.hexin_1, "field 'hexin_1'", LinearLayout.class);
    target.hexin_2 = Utils.findRequiredViewAsType(source, R.id.hexin_2, "field 'hexin_2'", LinearLayout.class);
    target.tv_xinhe_wy = Utils.findRequiredViewAsType(source, R.id.tv_xinhe_wy, "field 'tv_xinhe_wy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_worklist_fw_bx, "field 'llWorklistFwBx' and method 'onViewClicked'");
    target.llWorklistFwBx = Utils.castView(view, R.id.ll_worklist_fw_bx, "field 'llWorklistFwBx'", LinearLayout.class);
    viewLlWorklistFwBx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_worklist_fw_ts, "field 'llWorklistFwTs' and method 'onViewClicked'");
    target.llWorklistFwTs = Utils.castView(view, R.id.ll_worklist_fw_ts, "field 'llWorklistFwTs'", LinearLayout.class);
    viewLlWorklistFwTs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_worklist_fw_wx, "field 'llWorklistFwWx' and method 'onViewClicked'");
    target.llWorklistFwWx = Utils.castView(view, R.id.ll_worklist_fw_wx, "field 'llWorklistFwWx'", LinearLayout.class);
    viewLlWorklistFwWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_worklist_gd_pgd, "field 'llWorklistGdPgd' and method 'onViewClicked'");
    target.llWorklistGdPgd = Utils.castView(view, R.id.ll_worklist_gd_pgd, "field 'llWorklistGdPgd'", LinearLayout.class);
    viewLlWorklistGdPgd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_worklist_gd_jhgd, "field 'llWorklistGdJhgd' and method 'onViewClicked'");
    target.llWorklistGdJhgd = Utils.castView(view, R.id.ll_worklist_gd_jhgd, "field 'llWorklistGdJhgd'", LinearLayout.class);
    viewLlWorklistGdJhgd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the four ll_hexin views below are bound for their click only, so nothing is
    // written into the target and only the private field keeps each one.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hexin_gz, "method 'onViewClicked'");
    viewLlHexinGz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hexin_xq, "method 'onViewClicked'");
    viewLlHexinXq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hexin_ls, "method 'onViewClicked'");
    viewLlHexinLs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hexin_bx, "method 'onViewClicked'");
    viewLlHexinBx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateWorkListsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_worklist_khfw = null;
    target.ll_worklist_fw = null;
    target.tv_worklist_wygd = null;
    target.ll_worklist_gd = null;
    target.hexin_1 = null;
    target.hexin_2 = null;
    target.tv_xinhe_wy = null;
    target.llWorklistFwBx = null;
    target.llWorklistFwTs = null;
    target.llWorklistFwWx = null;
    target.llWorklistGdPgd = null;
    target.llWorklistGdJhgd = null;

    // Listener removal must go through the private copies, because five of these views have no
    // target field and the target's fields were nulled just above.
    viewLlWorklistFw.setOnClickListener(null);
    viewLlWorklistFw = null;
    viewLlWorklistGd.setOnClickListener(null);
    viewLlWorklistGd = null;
    viewLlWorklistFwBx.setOnClickListener(null);
    viewLlWorklistFwBx = null;
    viewLlWorklistFwTs.setOnClickListener(null);
    viewLlWorklistFwTs = null;
    viewLlWorklistFwWx.setOnClickListener(null);
    viewLlWorklistFwWx = null;
    viewLlWorklistGdPgd.setOnClickListener(null);
    viewLlWorklistGdPgd = null;
    viewLlWorklistGdJhgd.setOnClickListener(null);
    viewLlWorklistGdJhgd = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlHexinGz.setOnClickListener(null);
    viewLlHexinGz = null;
    viewLlHexinXq.setOnClickListener(null);
    viewLlHexinXq = null;
    viewLlHexinLs.setOnClickListener(null);
    viewLlHexinLs = null;
    viewLlHexinBx.setOnClickListener(null);
    viewLlHexinBx = null;
  }
}
