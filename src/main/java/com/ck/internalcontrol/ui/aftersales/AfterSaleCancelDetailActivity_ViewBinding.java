/*
 * Connects AfterSaleCancelDetailActivity's annotated fields to the views of its layout and routes
 * seven clickable views to the activity's onClick through debouncing listeners. Each lookup throws
 * with the given field or method description if the id is missing or, for typed fields, if the
 * view has another class. A view that is both a field and a click target is found once, cast for
 * the field and kept in a private field. unbind nulls every activity field, then detaches and
 * drops those seven listeners, and it throws if called a second time.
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
import com.ck.internalcontrol.wedgit.InnerScollEditText;

public class AfterSaleCancelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private AfterSaleCancelDetailActivity target;

  /**
   * The seven View fields exist so unbind can remove listeners from the same instances it attached
   * them to.
   */
  private View submitView;

  private View logoView;

  private View radioYesView;

  private View radioNoView;

  private View radioNoUserView;

  private View rdgView;

  private View backView;

  public AfterSaleCancelDetailActivity_ViewBinding(AfterSaleCancelDetailActivity target) {
    // Looks up ids across the whole window, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleCancelDetailActivity_ViewBinding(final AfterSaleCancelDetailActivity target,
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
    // One lookup serves both the tv_submit field and the click listener; castView then checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'img_logo' and method 'onClick'");
    // Assigned as a plain View with no cast, matching the field's declared type.
    target.img_logo = view;
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", LinearLayout.class);
    // Each of the four radio views feeds both a field and onClick; onClick pairs rb_yes with rd_no
    // and rd_no_user with rdg, so either view of a pair makes the same choice.
    view = Utils.findRequiredView(source, R.id.rb_yes, "field 'radio_has_im' and method 'onClick'");
    target.radio_has_im = Utils.castView(view, R.id.rb_yes, "field 'radio_has_im'", ImageView.class);
    radioYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_no, "field 'radio_has_tv' and method 'onClick'");
    target.radio_has_tv = Utils.castView(view, R.id.rd_no, "field 'radio_has_tv'", TextView.class);
    radioNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_no_user, "field 'radio_no_im' and method 'onClick'");
    target.radio_no_im = Utils.castView(view, R.id.rd_no_user, "field 'radio_no_im'", ImageView.class);
    radioNoUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdg, "field 'radio_no_tv' and method 'onClick'");
    target.radio_no_tv = Utils.castView(view, R.id.rdg, "field 'radio_no_tv'", TextView.class);
    rdgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.etPointsDeduction = Utils.findRequiredViewAsType(source, R.id.et_points_deduction, "field 'etPointsDeduction'", InnerScollEditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.cancel_title = Utils.findRequiredViewAsType(source, R.id.zr_wd_tv_again, "field 'cancel_title'", TextView.class);
    target.isgo_ll = Utils.findRequiredViewAsType(source, R.id.zr_wd_ll, "field 'isgo_ll'", LinearLayout.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.yw_wd_tv, "field 'cancel_tv'", TextView.class);
    // These fields are declared as plain Views, so only the view's presence is checked, not its
    // class.
    target.zr_wd_view = Utils.findRequiredView(source, R.id.zr_wd_view, "field 'zr_wd_view'");
    target.item_zr_select_ll = Utils.findRequiredView(source, R.id.item_zr_select_ll, "field 'item_zr_select_ll'");
    target.sale_type = Utils.findRequiredViewAsType(source, R.id.item_zr_tv, "field 'sale_type'", TextView.class);
    target.apply_memo = Utils.findRequiredViewAsType(source, R.id.apply_memo, "field 'apply_memo'", LinearLayout.class);
    target.apply_mes = Utils.findRequiredViewAsType(source, R.id.apply_mes, "field 'apply_mes'", TextView.class);
    // iv_back is bound only for clicks; the activity keeps no field for it.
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
    AfterSaleCancelDetailActivity target = this.target;
    // Calling unbind twice fails here, before any listener view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding the layout's views after unbinding.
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
    target.radio = null;
    target.radio_has_im = null;
    target.radio_has_tv = null;
    target.radio_no_im = null;
    target.radio_no_tv = null;
    target.recycler_view = null;
    target.etPointsDeduction = null;
    target.tvTextNum = null;
    target.cancel_title = null;
    target.isgo_ll = null;
    target.cancel_tv = null;
    target.zr_wd_view = null;
    target.item_zr_select_ll = null;
    target.sale_type = null;
    target.apply_memo = null;
    target.apply_mes = null;

    // Detaching removes the anonymous listeners, each of which captures the activity, before the
    // view references are dropped.
    submitView.setOnClickListener(null);
    submitView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    radioYesView.setOnClickListener(null);
    radioYesView = null;
    radioNoView.setOnClickListener(null);
    radioNoView = null;
    radioNoUserView.setOnClickListener(null);
    radioNoUserView = null;
    rdgView.setOnClickListener(null);
    rdgView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
