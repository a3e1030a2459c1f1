package com.ck.internalcontrol.ui.centerstorehouse;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

/**
 * Binds CenterStoreApplyActivity's layout to the activity. The constructor finds each required
 * view under the given root and stores it in the activity's fields. It also routes nine clickable
 * views to the activity's one onClick method. The binding keeps its own references to those nine
 * views, so unbind can still remove their listeners after the activity's fields are nulled. Seven
 * of the clickable ids (tv_submit and the six bound only by method) have no activity field, so
 * these references are the only handle on them. unbind may run once, after construction; a second
 * call throws.
 */
public class CenterStoreApplyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CenterStoreApplyActivity target;

  /**
   * Kept apart from the activity field so unbind can detach the click listener. The other view*
   * fields below serve the same purpose, some for views the activity has no field for.
   */
  private View viewCenterHouseCtcxLl;

  private View viewTvSave;

  private View viewTvSubmit;

  private View viewCenterHouseCk;

  private View viewCenterHouseWlSelect;

  private View viewCenterHouseZytxLl;

  private View viewCenterHouseCgytLl;

  private View viewCenterHouseZjlyLl;

  private View viewCenterHouseYwlxLl;

  @UiThread
  public CenterStoreApplyActivity_ViewBinding(CenterStoreApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterStoreApplyActivity_ViewBinding(final CenterStoreApplyActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: each one is looked up, stored, and then given its listener
    // before the next one replaces it.
    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.wl_list = Utils.findRequiredViewAsType(source, R.id.wl_list, "field 'wl_list'", TextView.class);
    target.center_house_zytx = Utils.findRequiredViewAsType(source, R.id.center_house_zytx, "field 'center_house_zytx'", TextView.class);
    target.center_house_ck_tv = Utils.findRequiredViewAsType(source, R.id.center_house_ck_tv, "field 'center_house_ck_tv'", TextView.class);
    target.center_house_zjly = Utils.findRequiredViewAsType(source, R.id.center_house_zjly, "field 'center_house_zjly'", TextView.class);
    target.center_house_cgyt = Utils.findRequiredViewAsType(source, R.id.center_house_cgyt, "field 'center_house_cgyt'", TextView.class);
    target.center_house_ywlx = Utils.findRequiredViewAsType(source, R.id.center_house_ywlx, "field 'center_house_ywlx'", TextView.class);
    // The message names both the field and the method, because this one view fills an activity
    // field and also triggers the click handler.
    view = Utils.findRequiredView(source, R.id.center_house_ctcx_ll, "field 'center_house_ctcx_ll' and method 'onClick'");
    target.center_house_ctcx_ll = Utils.castView(view, R.id.center_house_ctcx_ll, "field 'center_house_ctcx_ll'", LinearLayout.class);
    viewCenterHouseCtcxLl = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // it after an earlier click. The flag is shared by every debounced view, so a fast double tap
    // on any of them reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners pass the clicked view to the same target.onClick, which must tell
        // them apart by view id.
        target.onClick(p0);
      }
    });
    target.center_house_ctcx = Utils.findRequiredViewAsType(source, R.id.center_house_ctcx, "field 'center_house_ctcx'", TextView.class);
    target.inputComment = Utils.findRequiredViewAsType(source, R.id.inputComment, "field 'inputComment'", EditText.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.center_house_gs = Utils.findRequiredViewAsType(source, R.id.center_house_gs, "field 'center_house_gs'", TextView.class);
    target.all_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    // Bound by method only: the activity has no field for tv_submit, so viewTvSubmit is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_house_ck, "method 'onClick'");
    viewCenterHouseCk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_house_wl_select, "method 'onClick'");
    viewCenterHouseWlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_house_zytx_ll, "method 'onClick'");
    viewCenterHouseZytxLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_house_cgyt_ll, "method 'onClick'");
    viewCenterHouseCgytLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_house_zjly_ll, "method 'onClick'");
    viewCenterHouseZjlyLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_house_ywlx_ll, "method 'onClick'");
    viewCenterHouseYwlxLl = view;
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
    CenterStoreApplyActivity target = this.target;
    // Reached only when unbind was already called on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code must not read these fields; each one is null until a new binding
    // is created.
    target.headerTitle = null;
    target.ivAction = null;
    target.mRecyclerView = null;
    target.wl_list = null;
    target.center_house_zytx = null;
    target.center_house_ck_tv = null;
    target.center_house_zjly = null;
    target.center_house_cgyt = null;
    target.center_house_ywlx = null;
    target.center_house_ctcx_ll = null;
    target.center_house_ctcx = null;
    target.inputComment = null;
    target.user_name = null;
    target.tv_save = null;
    target.center_house_gs = null;
    target.all_num = null;
    target.backParent = null;

    // Each anonymous listener captured the activity, so detaching it drops that view's path to the
    // activity. Nulling the field releases this binding's hold on the view.
    viewCenterHouseCtcxLl.setOnClickListener(null);
    viewCenterHouseCtcxLl = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewCenterHouseCk.setOnClickListener(null);
    viewCenterHouseCk = null;
    viewCenterHouseWlSelect.setOnClickListener(null);
    viewCenterHouseWlSelect = null;
    viewCenterHouseZytxLl.setOnClickListener(null);
    viewCenterHouseZytxLl = null;
    viewCenterHouseCgytLl.setOnClickListener(null);
    viewCenterHouseCgytLl = null;
    viewCenterHouseZjlyLl.setOnClickListener(null);
    viewCenterHouseZjlyLl = null;
    viewCenterHouseYwlxLl.setOnClickListener(null);
    viewCenterHouseYwlxLl = null;
  }
}
