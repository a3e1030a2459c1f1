/*
 * Binds CheckBillDetailActivity's views by id into its fields and routes taps on seven views to
 * the activity's single onClick, which must tell them apart by the view it is passed. The
 * constructor fills the fields and attaches the listeners; unbind clears the same fields and
 * detaches the listeners, and may run only once, because a second call finds target null and
 * throws. Some views get both a field and a listener, others only a listener, so the binding keeps
 * its own reference to each clickable view solely to detach it later.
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

public class CheckBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are already gone.
   */
  private CheckBillDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity holds no field at all for
   * check_bill_cd_name, tv_submit or iv_back.
   */
  private View viewCheckworkLlClose;

  private View viewTvSave;

  private View viewMore;

  private View viewCkeckworkLlExten;

  private View viewCheckBillCdName;

  private View viewTvSubmit;

  private View viewIvBack;

  @UiThread
  public CheckBillDetailActivity_ViewBinding(CheckBillDetailActivity target) {
    // Searches the whole window's decor view, so call it after setContentView; before that the ids
    // are absent and the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckBillDetailActivity_ViewBinding(final CheckBillDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException quoting the description string when the id is
    // missing, and the AsType form also throws when the view is of another class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is fetched once, cast into the field, kept for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.checkwork_ll_close, "field 'checkwork_ll_close' and method 'onClick'");
    target.checkwork_ll_close = Utils.castView(view, R.id.checkwork_ll_close, "field 'checkwork_ll_close'", LinearLayout.class);
    viewCheckworkLlClose = view;
    // ButterKnife's DebouncingOnClickListener drops further taps until the main thread re-enables
    // it, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flGDWebRight = Utils.findRequiredViewAsType(source, R.id.fl_gongdan_web_right, "field 'flGDWebRight'", FrameLayout.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", TextView.class);
    target.tvTstype = Utils.findRequiredViewAsType(source, R.id.tv_tstype, "field 'tvTstype'", TextView.class);
    target.ivTousutype = Utils.findRequiredViewAsType(source, R.id.iv_tousutype, "field 'ivTousutype'", ImageView.class);
    target.llWorkClassification = Utils.findRequiredViewAsType(source, R.id.ll_work_classification, "field 'llWorkClassification'", LinearLayout.class);
    target.save_all = Utils.findRequiredViewAsType(source, R.id.save_all, "field 'save_all'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The more view is stored in the field etSearch as a LinearLayout, so the field name differs
    // from the id.
    view = Utils.findRequiredView(source, R.id.more, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.more, "field 'etSearch'", LinearLayout.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id actionsParent fills ckeckwork_ll; here too field and id names differ.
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
    view = Utils.findRequiredView(source, R.id.check_bill_cd_name, "method 'onClick'");
    viewCheckBillCdName = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBillDetailActivity target = this.target;
    // Stops a second unbind from nulling fields on an activity whose bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.recyclerview = null;
    target.title = null;
    target.checkwork_ll_close = null;
    target.flGDWebRight = null;
    target.spType = null;
    target.tvTstype = null;
    target.ivTousutype = null;
    target.llWorkClassification = null;
    target.save_all = null;
    target.tv_save = null;
    target.etSearch = null;
    target.ckeckwork_ll = null;
    target.ckeckwork_ll_exten = null;

    // Each listener captures target, so it is removed before the view reference is dropped; left
    // attached, the views would keep the activity reachable.
    viewCheckworkLlClose.setOnClickListener(null);
    viewCheckworkLlClose = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewCkeckworkLlExten.setOnClickListener(null);
    viewCkeckworkLlExten = null;
    viewCheckBillCdName.setOnClickListener(null);
    viewCheckBillCdName = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
