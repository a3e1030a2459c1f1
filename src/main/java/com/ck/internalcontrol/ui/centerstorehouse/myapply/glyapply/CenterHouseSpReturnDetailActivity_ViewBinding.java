/*
 * Connects CenterHouseSpReturnDetailActivity's annotated fields to views found by id, and routes
 * clicks on iv_back and history to its onClick. The constructor does every lookup at once and
 * throws an exception naming the field if a required view is missing or of the wrong type. unbind
 * reverses this by nulling every field and detaching the two listeners it set. The two clickable
 * views are kept in their own fields so unbind can still reach them after the target's fields are
 * cleared.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class CenterHouseSpReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CenterHouseSpReturnDetailActivity target;

  private View ivBackView;

  private View historyView;

  public CenterHouseSpReturnDetailActivity_ViewBinding(
      CenterHouseSpReturnDetailActivity target) {
    // The single-argument form binds against the window's decor view, so each id is looked up
    // across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CenterHouseSpReturnDetailActivity_ViewBinding(
      final CenterHouseSpReturnDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same reference can be cast into the field, stored for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the
    // previous one, so rapid taps cannot run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each remaining field is required; a missing id or a mismatched type throws during binding
    // instead of leaving the field null.
    target.llWorkClassification = Utils.findRequiredViewAsType(source, R.id.ll_work_classification, "field 'llWorkClassification'", LinearLayout.class);
    target.m_normalParent = Utils.findRequiredViewAsType(source, R.id.normalParent, "field 'm_normalParent'", LinearLayout.class);
    target.m_pifu_parent = Utils.findRequiredViewAsType(source, R.id.pifu_parent, "field 'm_pifu_parent'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivTousutype = Utils.findRequiredViewAsType(source, R.id.iv_tousutype, "field 'ivTousutype'", ImageView.class);
    target.tvTstype = Utils.findRequiredViewAsType(source, R.id.tv_tstype, "field 'tvTstype'", TextView.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", TextView.class);
    target.flGDWebRight = Utils.findRequiredViewAsType(source, R.id.fl_gongdan_web_right, "field 'flGDWebRight'", FrameLayout.class);
    target.wl_recycleView = Utils.findRequiredViewAsType(source, R.id.rv_work_node, "field 'wl_recycleView'", RecyclerView.class);
    target.rv_work_node_list = Utils.findRequiredViewAsType(source, R.id.rv_work_node_list, "field 'rv_work_node_list'", RecyclerView.class);
    // history is bound the same way as iv_back, with its own stored view and debounced listener.
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onClick'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sp_type_tv = Utils.findRequiredViewAsType(source, R.id.sp_type_tv, "field 'sp_type_tv'", TextView.class);
    target.tv_ticket_number = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tv_ticket_number'", TextView.class);
    target.tv_ground_chunk = Utils.findRequiredViewAsType(source, R.id.tv_ground_chunk, "field 'tv_ground_chunk'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_work_name = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tv_work_name'", TextView.class);
    target.tv_work_guide = Utils.findRequiredViewAsType(source, R.id.tv_work_guide, "field 'tv_work_guide'", TextView.class);
    target.tv_grid = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'tv_grid'", TextView.class);
    target.tv_building_number = Utils.findRequiredViewAsType(source, R.id.tv_building_number, "field 'tv_building_number'", TextView.class);
    target.tv_unit_number = Utils.findRequiredViewAsType(source, R.id.tv_unit_number, "field 'tv_unit_number'", TextView.class);
    target.tv_perform_description = Utils.findRequiredViewAsType(source, R.id.tv_perform_description, "field 'tv_perform_description'", AppCompatEditText.class);
    target.tv_submits = Utils.findRequiredViewAsType(source, R.id.tv_submits, "field 'tv_submits'", TextView.class);
    target.all_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
  }

  @Override
  public void unbind() {
    CenterHouseSpReturnDetailActivity target = this.target;
    // A second call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still held.
    target.ivBack = null;
    target.llWorkClassification = null;
    target.m_normalParent = null;
    target.m_pifu_parent = null;
    target.tvSubmit = null;
    target.ivTousutype = null;
    target.tvTstype = null;
    target.spType = null;
    target.flGDWebRight = null;
    target.wl_recycleView = null;
    target.rv_work_node_list = null;
    target.history = null;
    target.sp_type_tv = null;
    target.tv_ticket_number = null;
    target.tv_ground_chunk = null;
    target.tv_line = null;
    target.tv_category = null;
    target.tv_work_name = null;
    target.tv_work_guide = null;
    target.tv_grid = null;
    target.tv_building_number = null;
    target.tv_unit_number = null;
    target.tv_perform_description = null;
    target.tv_submits = null;
    target.all_num = null;

    // Listeners are removed from the stored views, so their anonymous classes no longer hold the
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
