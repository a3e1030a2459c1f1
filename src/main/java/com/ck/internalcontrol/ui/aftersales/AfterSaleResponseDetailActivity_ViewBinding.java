/*
 * Binds the detail screen's view fields and click handlers to a given root view, and later
 * releases them. The constructor looks up each required view by id, casts it to the field's type
 * and stores it on the target. Four views also get a debouncing click listener that forwards to
 * the target's onClick. Those four views are kept in fields so that unbind can detach their
 * listeners after nulling every bound field on the target.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class AfterSaleResponseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings have already been released.
   */
  private AfterSaleResponseDetailActivity target;

  private View historyView;

  private View logoView;

  private View backView;

  private View submitView;

  public AfterSaleResponseDetailActivity_ViewBinding(AfterSaleResponseDetailActivity target) {
    // Searches the window's decor view, so the content layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleResponseDetailActivity_ViewBinding(final AfterSaleResponseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.bill_state = Utils.findRequiredViewAsType(source, R.id.sp_type_tv, "field 'bill_state'", TextView.class);
    target.bill_type = Utils.findRequiredViewAsType(source, R.id.center_house_ck_tv, "field 'bill_type'", TextView.class);
    target.bill_create_person = Utils.findRequiredViewAsType(source, R.id.name, "field 'bill_create_person'", TextView.class);
    target.bill_create_time = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'bill_create_time'", TextView.class);
    target.bill_create_code = Utils.findRequiredViewAsType(source, R.id.center_house_ctcx_ll, "field 'bill_create_code'", TextView.class);
    target.bill_create_sn = Utils.findRequiredViewAsType(source, R.id.center_house_ctcx, "field 'bill_create_sn'", TextView.class);
    target.bill_name = Utils.findRequiredViewAsType(source, R.id.center_house_gs, "field 'bill_name'", TextView.class);
    target.bill_phone = Utils.findRequiredViewAsType(source, R.id.center_house_zytx, "field 'bill_phone'", TextView.class);
    target.bill_area = Utils.findRequiredViewAsType(source, R.id.center_house_zjly, "field 'bill_area'", TextView.class);
    target.bill_address = Utils.findRequiredViewAsType(source, R.id.center_house_cgyt, "field 'bill_address'", TextView.class);
    target.project_name = Utils.findRequiredViewAsType(source, R.id.center_house_ywlx, "field 'project_name'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.wl_list, "field 'msg'", TextView.class);
    // tv_submit is both a field and a click source, so it is found once, cast for the field and
    // kept as submitView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    // The debouncing listener filters rapid repeats before forwarding, and onClick then applies
    // its own fast-double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'img_logo' and method 'onClick'");
    // img_logo is declared as a plain View, so it is stored without a cast.
    target.img_logo = view;
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sale_type = Utils.findRequiredViewAsType(source, R.id.item_zr_tv, "field 'sale_type'", TextView.class);
    target.apply_memo = Utils.findRequiredViewAsType(source, R.id.apply_memo, "field 'apply_memo'", LinearLayout.class);
    target.apply_mes = Utils.findRequiredViewAsType(source, R.id.apply_mes, "field 'apply_mes'", TextView.class);
    // history and iv_back are only click sources with no field on the target, so each view is kept
    // here alone, for unbind.
    view = Utils.findRequiredView(source, R.id.history, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleResponseDetailActivity target = this.target;
    // A second unbind fails fast instead of touching listener fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bill_state = null;
    target.bill_type = null;
    target.bill_create_person = null;
    target.bill_create_time = null;
    target.bill_create_code = null;
    target.bill_create_sn = null;
    target.bill_name = null;
    target.bill_phone = null;
    target.bill_area = null;
    target.bill_address = null;
    target.project_name = null;
    target.msg = null;
    target.tv_submit = null;
    target.img_logo = null;
    target.sale_type = null;
    target.apply_memo = null;
    target.apply_mes = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer reach it after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
