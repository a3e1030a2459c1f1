/*
 * Connects the create-entry screen's layout to its activity: the two-argument constructor looks up
 * each required view by id and stores it in a field of the activity, then attaches debounced click
 * listeners to seven views. All seven listeners forward to the activity's single onClick, which
 * must tell the clicked view apart by its id. Only the first unbind call clears those fields and
 * detaches the listeners. Any later call throws, so each binding instance is released exactly
 * once.
 */
package com.ck.internalcontrol.ui.rentandsale;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class CreateRentAndSaleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks this binding as already cleared.
   */
  private CreateRentAndSaleActivity target;

  /**
   * The seven View fields keep the clickable views so unbind can detach exactly the listeners the
   * constructor attached.
   */
  private View viewIvBack;

  private View viewCenterHouseCtcxLl;

  private View viewCenterHouseZjlyLl;

  private View viewTvOk;

  private View viewXq1Ll;

  private View viewXq2Ll;

  private View viewXq3Ll;

  public CreateRentAndSaleActivity_ViewBinding(CreateRentAndSaleActivity target) {
    // Binding straight from an activity searches its whole window decor view, so every id below
    // must already be in the content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateRentAndSaleActivity_ViewBinding(final CreateRentAndSaleActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is absent or the
    // view has another type, so dropping or retyping an id in the layout fails here at
    // construction.
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.cc_rb_yes_wt = Utils.findRequiredViewAsType(source, R.id.cc_rb_yes_wt, "field 'cc_rb_yes_wt'", RadioButton.class);
    target.cc_rd_no_wt = Utils.findRequiredViewAsType(source, R.id.cc_rd_no_wt, "field 'cc_rd_no_wt'", RadioButton.class);
    // These two ids differ from the field names: have_house_ll is the center_house_cgyt layout and
    // sale_house_ll is the center_house_ctcx layout.
    target.have_house_ll = Utils.findRequiredViewAsType(source, R.id.center_house_cgyt, "field 'have_house_ll'", LinearLayout.class);
    target.sale_house_ll = Utils.findRequiredViewAsType(source, R.id.center_house_ctcx, "field 'sale_house_ll'", LinearLayout.class);
    target.house_type_tv = Utils.findRequiredViewAsType(source, R.id.house_type_tv, "field 'house_type_tv'", TextView.class);
    target.house_power_tv = Utils.findRequiredViewAsType(source, R.id.house_power_tv, "field 'house_power_tv'", TextView.class);
    target.house_power_name = Utils.findRequiredViewAsType(source, R.id.house_power_name, "field 'house_power_name'", EditText.class);
    target.house_phone_name = Utils.findRequiredViewAsType(source, R.id.house_phone_name, "field 'house_phone_name'", EditText.class);
    target.center_house_ctcx_tv = Utils.findRequiredViewAsType(source, R.id.center_house_ctcx_tv, "field 'center_house_ctcx_tv'", TextView.class);
    target.center_house_zjly_tv = Utils.findRequiredViewAsType(source, R.id.center_house_zjly_tv, "field 'center_house_zjly_tv'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", EditText.class);
    target.xq_1_tv = Utils.findRequiredViewAsType(source, R.id.xq_1_tv, "field 'xq_1_tv'", TextView.class);
    target.xq_2_tv = Utils.findRequiredViewAsType(source, R.id.xq_2_tv, "field 'xq_2_tv'", TextView.class);
    target.xq_3_tv = Utils.findRequiredViewAsType(source, R.id.xq_3_tv, "field 'xq_3_tv'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one has been handled, so a
    // quick double tap on back or confirm calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view below shares this one handler, so adding a button means adding a
        // matching id branch in the activity's onClick.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_house_ctcx_ll, "method 'onClick'");
    viewCenterHouseCtcxLl = view;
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
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xq_1_ll, "method 'onClick'");
    viewXq1Ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xq_2_ll, "method 'onClick'");
    viewXq2Ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xq_3_ll, "method 'onClick'");
    viewXq3Ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateRentAndSaleActivity target = this.target;
    // A second unbind throws instead of passing silently, which exposes double-release bugs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding counts as released even if a
    // later step throws.
    this.target = null;

    target.radio = null;
    target.cc_rb_yes_wt = null;
    target.cc_rd_no_wt = null;
    target.have_house_ll = null;
    target.sale_house_ll = null;
    target.house_type_tv = null;
    target.house_power_tv = null;
    target.house_power_name = null;
    target.house_phone_name = null;
    target.center_house_ctcx_tv = null;
    target.center_house_zjly_tv = null;
    target.msg = null;
    target.xq_1_tv = null;
    target.xq_2_tv = null;
    target.xq_3_tv = null;
    target.headerTitle = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCenterHouseCtcxLl.setOnClickListener(null);
    viewCenterHouseCtcxLl = null;
    viewCenterHouseZjlyLl.setOnClickListener(null);
    viewCenterHouseZjlyLl = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewXq1Ll.setOnClickListener(null);
    viewXq1Ll = null;
    viewXq2Ll.setOnClickListener(null);
    viewXq2Ll = null;
    viewXq3Ll.setOnClickListener(null);
    viewXq3Ll = null;
  }
}
