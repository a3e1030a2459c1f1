/*
 * Connects each view field of AfterSaleCancelShowDetailActivity to the view with its layout id,
 * and sends clicks on the logo and the back button to the activity's onClick. The constructors do
 * all lookups at once; a missing id or a view of the wrong type throws there rather than later.
 * unbind reverses the work by clearing every field and removing both listeners, and it may be
 * called only once.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class AfterSaleCancelShowDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private AfterSaleCancelShowDetailActivity target;

  /**
   * The logo and back views are kept only so unbind can remove their click listeners.
   */
  private View imgLogoView;

  private View backView;

  public AfterSaleCancelShowDetailActivity_ViewBinding(AfterSaleCancelShowDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleCancelShowDetailActivity_ViewBinding(final AfterSaleCancelShowDetailActivity target,
      View source) {
    this.target = target;

    // Reused for the views that need a click listener as well as, or instead of, a field.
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
    // The logo is both a field and a click source, so the error text names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'img_logo' and method 'onClick'");
    target.img_logo = view;
    imgLogoView = view;
    // The debouncing listener ignores a click that follows another before the main thread
    // re-enables clicks, and only then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", LinearLayout.class);
    target.radio_has_im = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'radio_has_im'", ImageView.class);
    target.radio_has_tv = Utils.findRequiredViewAsType(source, R.id.rd_no, "field 'radio_has_tv'", TextView.class);
    target.radio_no_im = Utils.findRequiredViewAsType(source, R.id.rd_no_user, "field 'radio_no_im'", ImageView.class);
    target.radio_no_tv = Utils.findRequiredViewAsType(source, R.id.rdg, "field 'radio_no_tv'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.etPointsDeduction = Utils.findRequiredViewAsType(source, R.id.et_points_deduction, "field 'etPointsDeduction'", TextView.class);
    target.cancel_title = Utils.findRequiredViewAsType(source, R.id.zr_wd_tv_again, "field 'cancel_title'", TextView.class);
    target.isgo_ll = Utils.findRequiredViewAsType(source, R.id.zr_wd_ll, "field 'isgo_ll'", LinearLayout.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.yw_wd_tv, "field 'cancel_tv'", TextView.class);
    // Bound as a plain View with no type check, matching the View type of the field.
    target.zr_wd_view = Utils.findRequiredView(source, R.id.zr_wd_view, "field 'zr_wd_view'");
    target.item_zr_select_ll = Utils.findRequiredView(source, R.id.item_zr_select_ll, "field 'item_zr_select_ll'");
    target.sale_type = Utils.findRequiredViewAsType(source, R.id.item_zr_tv, "field 'sale_type'", TextView.class);
    target.apply_memo = Utils.findRequiredViewAsType(source, R.id.apply_memo, "field 'apply_memo'", LinearLayout.class);
    target.apply_mes = Utils.findRequiredViewAsType(source, R.id.apply_mes, "field 'apply_mes'", TextView.class);
    // The back button gets no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleCancelShowDetailActivity target = this.target;
    // A second unbind fails here instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the object counts as unbound from this point.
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
    target.img_logo = null;
    target.radio = null;
    target.radio_has_im = null;
    target.radio_has_tv = null;
    target.radio_no_im = null;
    target.radio_no_tv = null;
    target.recycler_view = null;
    target.etPointsDeduction = null;
    target.cancel_title = null;
    target.isgo_ll = null;
    target.cancel_tv = null;
    target.zr_wd_view = null;
    target.item_zr_select_ll = null;
    target.sale_type = null;
    target.apply_memo = null;
    target.apply_mes = null;

    // Removing the listeners stops these views from still calling into the activity after unbind.
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
