/*
 * Binds CheckBillOfficeDetailActivity's eleven view fields and routes taps on eight views,
 * including lock_tv, to the activity's onClick, which must branch on the tapped view. Only
 * checkwork_ll_close and ckeckwork_ll_exten get both a field and a listener; more, lock_tv,
 * tv_save, tv_submit, iv_back and check_bill_cd_name are held only by the binding. Unlike
 * CheckBillDetailActivity's binding, tv_save and more get no activity field here. The constructor
 * must run after the layout is set, and unbind reverses it exactly once, throwing on a second
 * call.
 */
package com.example.shimaostaff.checkworkordersdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class CheckBillOfficeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard at the top of unbind relies on it.
   */
  private CheckBillOfficeDetailActivity target;

  private View viewCheckworkLlClose;

  private View viewCkeckworkLlExten;

  private View viewMore;

  /**
   * lock_tv is bound only in this binding; its view is kept solely so unbind can detach the
   * listener.
   */
  private View viewLockTv;

  private View viewTvSave;

  private View viewTvSubmit;

  private View viewIvBack;

  /**
   * Bound last in the constructor; like the other click-only views, it is referenced only to clear
   * its listener later.
   */
  private View viewCheckBillCdName;

  @UiThread
  public CheckBillOfficeDetailActivity_ViewBinding(CheckBillOfficeDetailActivity target) {
    // Uses the window's decor view, so the content must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckBillOfficeDetailActivity_ViewBinding(final CheckBillOfficeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has the wrong class.
    target.save_all = Utils.findRequiredViewAsType(source, R.id.save_all, "field 'save_all'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkwork_ll_close, "field 'checkwork_ll_close' and method 'onClick'");
    target.checkwork_ll_close = Utils.castView(view, R.id.checkwork_ll_close, "field 'checkwork_ll_close'", LinearLayout.class);
    viewCheckworkLlClose = view;
    // Every listener forwards to the same onClick; the debouncing base class ignores repeat taps
    // until the main thread frees it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id actionsParent fills the field ckeckwork_ll, so field and id names differ.
    target.ckeckwork_ll = Utils.findRequiredViewAsType(source, R.id.actionsParent, "field 'ckeckwork_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ckeckwork_ll_exten, "field 'ckeckwork_ll_exten' and method 'onClick'");
    target.ckeckwork_ll_exten = Utils.castView(view, R.id.ckeckwork_ll_exten, "field 'ckeckwork_ll_exten'", LinearLayout.class);
    viewCkeckworkLlExten = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTousutype = Utils.findRequiredViewAsType(source, R.id.iv_tousutype, "field 'ivTousutype'", ImageView.class);
    target.tvTstype = Utils.findRequiredViewAsType(source, R.id.tv_tstype, "field 'tvTstype'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llWorkClassification = Utils.findRequiredViewAsType(source, R.id.ll_work_classification, "field 'llWorkClassification'", LinearLayout.class);
    target.flGDWebRight = Utils.findRequiredViewAsType(source, R.id.fl_gongdan_web_right, "field 'flGDWebRight'", FrameLayout.class);
    // From here on each view is bound for clicks only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lock_tv, "method 'onClick'");
    viewLockTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_bill_cd_name, "method 'onClick'");
    viewCheckBillCdName = view;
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
    CheckBillOfficeDetailActivity target = this.target;
    // A second unbind throws here instead of touching an activity whose bindings are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every view this binding set, in the same order the
    // constructor bound them.
    target.save_all = null;
    target.checkwork_ll_close = null;
    target.ckeckwork_ll = null;
    target.ckeckwork_ll_exten = null;
    target.ivTousutype = null;
    target.tvTstype = null;
    target.title = null;
    target.spType = null;
    target.recyclerview = null;
    target.llWorkClassification = null;
    target.flGDWebRight = null;

    // Listeners hold target, so each is removed before its view reference is dropped; otherwise
    // the views would keep the activity reachable.
    viewCheckworkLlClose.setOnClickListener(null);
    viewCheckworkLlClose = null;
    viewCkeckworkLlExten.setOnClickListener(null);
    viewCkeckworkLlExten = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewLockTv.setOnClickListener(null);
    viewLockTv = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCheckBillCdName.setOnClickListener(null);
    viewCheckBillCdName = null;
  }
}
