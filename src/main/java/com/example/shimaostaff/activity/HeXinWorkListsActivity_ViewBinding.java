/*
 * Connects HeXinWorkListsActivity's layout to its fields and click handler. The constructor finds
 * each view by id under a root view, casts it to the field's type and assigns it to the activity.
 * Every clickable id gets a DebouncingOnClickListener that forwards to target.onViewClicked, and
 * those views are kept in the view-prefixed fields. unbind later uses those fields to detach the
 * listeners and clear the activity's fields, so the sequence is one construction followed by one
 * unbind.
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

public class HeXinWorkListsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, which is how a second unbind is
   * detected.
   */
  private HeXinWorkListsActivity target;

  /**
   * These twelve fields each keep one clickable view so unbind can remove its listener. The
   * pairing comes from the constructor; for example, ll_worklist_fw_ts is stored in
   * view2131363215.
   */
  private View view2131363220;

  private View view2131363222;

  private View view2131363215;

  private View view2131363216;

  private View view2131363213;

  private View view2131363217;

  private View view2131363214;

  private View view2131362932;

  private View view2131363155;

  private View view2131363157;

  private View view2131363156;

  private View view2131363154;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity has called
   * setContentView.
   */
  @UiThread
  public HeXinWorkListsActivity_ViewBinding(HeXinWorkListsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeXinWorkListsActivity_ViewBinding(final HeXinWorkListsActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup; the per-view fields hold the lasting references.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_worklist_fw_ts, "field 'llWorklistFwTs' and method 'onViewClicked'");
    target.llWorklistFwTs = Utils.castView(view, R.id.ll_worklist_fw_ts, "field 'llWorklistFwTs'", LinearLayout.class);
    view2131363215 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // handled the first. A quick double tap therefore starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_worklist_fw_bx, "field 'llWorklistFwBx' and method 'onViewClicked'");
    target.llWorklistFwBx = Utils.castView(view, R.id.ll_worklist_fw_bx, "field 'llWorklistFwBx'", LinearLayout.class);
    view2131363214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_worklist_fw_wx, "field 'llWorklistFwWx' and method 'onViewClicked'");
    target.llWorklistFwWx = Utils.castView(view, R.id.ll_worklist_fw_wx, "field 'llWorklistFwWx'", LinearLayout.class);
    view2131363216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_worklist_gd_pgd, "field 'llWorklistGdPgd' and method 'onViewClicked'");
    target.llWorklistGdPgd = Utils.castView(view, R.id.ll_worklist_gd_pgd, "field 'llWorklistGdPgd'", LinearLayout.class);
    view2131363222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_worklist_gd_jhgd, "field 'llWorklistGdJhgd' and method 'onViewClicked'");
    target.llWorklistGdJhgd = Utils.castView(view, R.id.ll_worklist_gd_jhgd, "field 'llWorklistGdJhgd'", LinearLayout.class);
    view2131363220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener, so they are assigned straight to the activity and have no
    // view field to clean up.
    target.tv_xinhe_wy = Utils.findRequiredViewAsType(source, R.id.tv_xinhe_wy, "field 'tv_xinhe_wy'", TextView.class);
    target.hexin_1 = Utils.findRequiredViewAsType(source, R.id.hexin_1, "field 'hexin_1'", LinearLayout.class);
    target.hexin_2 = Utils.findRequiredViewAsType(source, R.id.hexin_2, "field 'hexin_2'", LinearLayout.class);
    target.tv_worklist_khfw = Utils.findRequiredViewAsType(source, R.id.tv_worklist_khfw, "field 'tv_worklist_khfw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_worklist_fw, "field 'll_worklist_fw' and method 'onViewClicked'");
    target.ll_worklist_fw = Utils.castView(view, R.id.ll_worklist_fw, "field 'll_worklist_fw'", LinearLayout.class);
    view2131363213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_worklist_gd, "field 'll_worklist_gd' and method 'onViewClicked'");
    target.ll_worklist_gd = Utils.castView(view, R.id.ll_worklist_gd, "field 'll_worklist_gd'", LinearLayout.class);
    view2131363217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is bound only for its click, so it gets no activity field and is kept here purely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hexin_gz, "method 'onViewClicked'");
    view2131363155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hexin_xq, "method 'onViewClicked'");
    view2131363157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hexin_ls, "method 'onViewClicked'");
    view2131363156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hexin_bx, "method 'onViewClicked'");
    view2131363154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the listeners below stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    HeXinWorkListsActivity target = this.target;
    // A second call finds target already null and throws instead of dereferencing the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWorklistFwTs = null;
    target.llWorklistFwBx = null;
    target.llWorklistFwWx = null;
    target.llWorklistGdPgd = null;
    target.llWorklistGdJhgd = null;
    target.tv_xinhe_wy = null;
    target.hexin_1 = null;
    target.hexin_2 = null;
    target.tv_worklist_khfw = null;
    target.ll_worklist_fw = null;
    target.ll_worklist_gd = null;

    // Each anonymous listener captures the final target, so detaching them keeps the views from
    // holding the activity alive after unbind.
    view2131363220.setOnClickListener(null);
    view2131363220 = null;
    view2131363222.setOnClickListener(null);
    view2131363222 = null;
    view2131363215.setOnClickListener(null);
    view2131363215 = null;
    view2131363216.setOnClickListener(null);
    view2131363216 = null;
    view2131363213.setOnClickListener(null);
    view2131363213 = null;
    view2131363217.setOnClickListener(null);
    view2131363217 = null;
    view2131363214.setOnClickListener(null);
    view2131363214 = null;
    view2131362932.setOnClickListener(null);
    view2131362932 = null;
    view2131363155.setOnClickListener(null);
    view2131363155 = null;
    view2131363157.setOnClickListener(null);
    view2131363157 = null;
    view2131363156.setOnClickListener(null);
    view2131363156 = null;
    view2131363154.setOnClickListener(null);
    view2131363154 = null;
  }
}
