/*
 * Binds the many detail views of AfterSaleShowCheckDetailActivity and wires two clickable views,
 * img_logo and iv_back, to its onClick. Every lookup runs in the constructor against one root view
 * and fails at once if an id or a view class does not match. unbind clears every field, then
 * detaches both listeners, and can run only once. After unbind, the activity's view fields are
 * null, so no code may touch them afterwards.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class AfterSaleShowCheckDetailActivity_ViewBinding implements Unbinder {
  private AfterSaleShowCheckDetailActivity target;

  /**
   * Keeps the img_logo view for unbind, because the activity's own img_logo field is nulled before
   * the listeners are removed.
   */
  private View viewImgLogo;

  /**
   * Only this binding holds iv_back; the activity gets no field for it, just the click routing.
   */
  private View viewIvBack;

  @UiThread
  public AfterSaleShowCheckDetailActivity_ViewBinding(AfterSaleShowCheckDetailActivity target) {
    // Uses the decor view as the search root, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleShowCheckDetailActivity_ViewBinding(final AfterSaleShowCheckDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks each view. If the layout no longer has a
    // TextView at an id, binding throws here rather than later with a ClassCastException.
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
    // img_logo is stored as a plain View with no cast, so any view type at that id is accepted.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'img_logo' and method 'onClick'");
    target.img_logo = view;
    viewImgLogo = view;
    // Clicks on the logo and the back icon go to the same onClick, which must tell them apart by
    // view id. The debouncing listener drops a second tap that arrives before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sale_type = Utils.findRequiredViewAsType(source, R.id.item_zr_tv, "field 'sale_type'", TextView.class);
    target.apply_memo = Utils.findRequiredViewAsType(source, R.id.apply_memo, "field 'apply_memo'", LinearLayout.class);
    target.apply_mes = Utils.findRequiredViewAsType(source, R.id.apply_mes, "field 'apply_mes'", TextView.class);
    target.cc_rb_yes = Utils.findRequiredViewAsType(source, R.id.cc_rb_yes, "field 'cc_rb_yes'", RadioButton.class);
    target.cc_rd_no = Utils.findRequiredViewAsType(source, R.id.cc_rd_no, "field 'cc_rd_no'", RadioButton.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.total_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'total_num'", TextView.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    // These are bound as plain Views, so only their presence is checked, not their class.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.act_fee = Utils.findRequiredView(source, R.id.act_fee, "field 'act_fee'");
    target.act_2 = Utils.findRequiredView(source, R.id.act_2, "field 'act_2'");
    target.act_3 = Utils.findRequiredView(source, R.id.act_3, "field 'act_3'");
    target.act_4 = Utils.findRequiredView(source, R.id.act_4, "field 'act_4'");
    target.response_person = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'response_person'", TextView.class);
    target.response_time = Utils.findRequiredViewAsType(source, R.id.zr_wd_ll, "field 'response_time'", TextView.class);
    target.check_person = Utils.findRequiredViewAsType(source, R.id.zr_wd_tv_again, "field 'check_person'", TextView.class);
    target.check_time = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'check_time'", TextView.class);
    target.check_msg = Utils.findRequiredViewAsType(source, R.id.et_points_deduction, "field 'check_msg'", TextView.class);
    target.is_outtime = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'is_outtime'", TextView.class);
    target.check_bill_x = Utils.findRequiredViewAsType(source, R.id.yth_tv_ll, "field 'check_bill_x'", RecyclerView.class);
    // A description that names only the method marks a view that must exist for the click handler
    // even though it has no field.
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
    AfterSaleShowCheckDetailActivity target = this.target;
    // Clearing this.target first makes any later unbind throw, even if a step below fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity, so reading any of them after
    // unbind yields null.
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
    target.sale_type = null;
    target.apply_memo = null;
    target.apply_mes = null;
    target.cc_rb_yes = null;
    target.cc_rd_no = null;
    target.recycler_view = null;
    target.total_num = null;
    target.radio = null;
    target.container = null;
    target.act_fee = null;
    target.act_2 = null;
    target.act_3 = null;
    target.act_4 = null;
    target.response_person = null;
    target.response_time = null;
    target.check_person = null;
    target.check_time = null;
    target.check_msg = null;
    target.is_outtime = null;
    target.check_bill_x = null;

    // Both listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable.
    viewImgLogo.setOnClickListener(null);
    viewImgLogo = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
