/*
 * Binds the views of a MeterReadOperationFragment's layout to that fragment's fields, and later
 * clears those fields. The constructor looks up each view id inside the given source view and
 * stores the result in the matching field of the target. unbind nulls the same fields and drops
 * the target reference, so each binding can be unbound only once.
 */
package com.example.shimaostaff.ckaddpage.meter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

/**
 * Implements butterknife's Unbinder, so whoever holds this object calls unbind once the fragment's
 * views are no longer in use.
 */
public class MeterReadOperationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. A null value marks a binding that has already been
   * cleared.
   */
  private MeterReadOperationFragment target;

  /**
   * Every listed id must be present in source. findRequiredViewAsType throws if a view is missing
   * or is not of the stated class, and the quoted field description is used in that error.
   */
  public MeterReadOperationFragment_ViewBinding(MeterReadOperationFragment target, View source) {
    this.target = target;

    target.tv_last_read_num_all = Utils.findRequiredViewAsType(source, R.id.tv_last_read_num_all, "field 'tv_last_read_num_all'", TextView.class);
    target.cb_current_ds = Utils.findRequiredViewAsType(source, R.id.cb_current_ds, "field 'cb_current_ds'", TextView.class);
    target.cb_current_ds_all = Utils.findRequiredViewAsType(source, R.id.cb_current_ds_all, "field 'cb_current_ds_all'", TextView.class);
    target.cb_next_ds_all = Utils.findRequiredViewAsType(source, R.id.cb_next_ds_all, "field 'cb_next_ds_all'", TextView.class);
    target.tvMeterName = Utils.findRequiredViewAsType(source, R.id.tv_meter_name, "field 'tvMeterName'", TextView.class);
    target.tvLastReadNum = Utils.findRequiredViewAsType(source, R.id.tv_last_read_num, "field 'tvLastReadNum'", TextView.class);
    target.tvLastReadNumJian = Utils.findRequiredViewAsType(source, R.id.tv_last_read_num_jian, "field 'tvLastReadNumJian'", TextView.class);
    target.eleMeterPanel1 = Utils.findRequiredViewAsType(source, R.id.ele_meter_panel_1, "field 'eleMeterPanel1'", LinearLayout.class);
    target.tvLastReadNumFeng = Utils.findRequiredViewAsType(source, R.id.tv_last_read_num_feng, "field 'tvLastReadNumFeng'", TextView.class);
    target.eleMeterPanel2 = Utils.findRequiredViewAsType(source, R.id.ele_meter_panel_2, "field 'eleMeterPanel2'", LinearLayout.class);
    target.tvLastReadNumGu = Utils.findRequiredViewAsType(source, R.id.tv_last_read_num_gu, "field 'tvLastReadNumGu'", TextView.class);
    target.eleMeterPanel3 = Utils.findRequiredViewAsType(source, R.id.ele_meter_panel_3, "field 'eleMeterPanel3'", LinearLayout.class);
    target.tvLastReadTime = Utils.findRequiredViewAsType(source, R.id.tv_last_read_time, "field 'tvLastReadTime'", TextView.class);
    target.etThisReadNum = Utils.findRequiredViewAsType(source, R.id.et_this_read_num, "field 'etThisReadNum'", EditText.class);
    // Despite its tv prefix, this field is looked up and cast as an EditText, the same as the
    // other current-reading inputs.
    target.tv_this_read_num_ping = Utils.findRequiredViewAsType(source, R.id.tv_this_read_num_ping, "field 'tv_this_read_num_ping'", EditText.class);
    target.etThisReadNumJian = Utils.findRequiredViewAsType(source, R.id.tv_this_read_num_jian, "field 'etThisReadNumJian'", EditText.class);
    target.eleMeterPanel4 = Utils.findRequiredViewAsType(source, R.id.ele_meter_panel_4, "field 'eleMeterPanel4'", LinearLayout.class);
    target.etThisReadNumFeng = Utils.findRequiredViewAsType(source, R.id.tv_this_read_num_feng, "field 'etThisReadNumFeng'", EditText.class);
    target.etThisReadNumGu = Utils.findRequiredViewAsType(source, R.id.tv_this_read_num_gu, "field 'etThisReadNumGu'", EditText.class);
    target.eleMeterPanel6 = Utils.findRequiredViewAsType(source, R.id.ele_meter_panel_6, "field 'eleMeterPanel6'", LinearLayout.class);
    target.eleMeterPanel5 = Utils.findRequiredViewAsType(source, R.id.ele_meter_panel_5, "field 'eleMeterPanel5'", LinearLayout.class);
    target.tvThisReadTime = Utils.findRequiredViewAsType(source, R.id.tv_this_read_time, "field 'tvThisReadTime'", TextView.class);
    target.tvReadZhangqi = Utils.findRequiredViewAsType(source, R.id.tv_read_zhangqi, "field 'tvReadZhangqi'", TextView.class);
    target.ele_meter_panel_41 = Utils.findRequiredViewAsType(source, R.id.ele_meter_panel_41, "field 'ele_meter_panel_41'", LinearLayout.class);
    // findRequiredView does no cast, so this field and next_month_ping_view receive a plain View.
    target.ele_meter_panel_41_view = Utils.findRequiredView(source, R.id.ele_meter_panel_41_view, "field 'ele_meter_panel_41_view'");
    target.next_month_ping_ll = Utils.findRequiredViewAsType(source, R.id.next_month_ping_ll, "field 'next_month_ping_ll'", LinearLayout.class);
    target.next_month_ping_view = Utils.findRequiredView(source, R.id.next_month_ping_view, "field 'next_month_ping_view'");
  }

  @Override
  public void unbind() {
    // Copying the target into a local and nulling the field before clearing makes a second unbind
    // fail fast with IllegalStateException, rather than silently doing nothing.
    MeterReadOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null here, so the fragment keeps no
    // references to views of a layout that is gone. Any new binding must be cleared here as well.
    target.tv_last_read_num_all = null;
    target.cb_current_ds = null;
    target.cb_current_ds_all = null;
    target.cb_next_ds_all = null;
    target.tvMeterName = null;
    target.tvLastReadNum = null;
    target.tvLastReadNumJian = null;
    target.eleMeterPanel1 = null;
    target.tvLastReadNumFeng = null;
    target.eleMeterPanel2 = null;
    target.tvLastReadNumGu = null;
    target.eleMeterPanel3 = null;
    target.tvLastReadTime = null;
    target.etThisReadNum = null;
    target.tv_this_read_num_ping = null;
    target.etThisReadNumJian = null;
    target.eleMeterPanel4 = null;
    target.etThisReadNumFeng = null;
    target.etThisReadNumGu = null;
    target.eleMeterPanel6 = null;
    target.eleMeterPanel5 = null;
    target.tvThisReadTime = null;
    target.tvReadZhangqi = null;
    target.ele_meter_panel_41 = null;
    target.ele_meter_panel_41_view = null;
    target.next_month_ping_ll = null;
    target.next_month_ping_view = null;
  }
}
