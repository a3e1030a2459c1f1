/*
 * Connects CenterHouseSpSHActivity's annotated fields to views found under a root view, and routes
 * taps on iv_back and history to its onClick through debouncing listeners. The one-argument
 * constructor searches the window's decor view, so the layout must already be set there. unbind
 * undoes this by nulling every bound field and detaching the two listeners, and a second call
 * throws IllegalStateException.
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

public class CenterHouseSpSHActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is how a repeated unbind is detected.
   */
  private CenterHouseSpSHActivity target;

  /**
   * The two clickable views are kept so unbind can remove the listeners installed here.
   */
  private View ivBackView;

  private View historyView;

  public CenterHouseSpSHActivity_ViewBinding(CenterHouseSpSHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterHouseSpSHActivity_ViewBinding(final CenterHouseSpSHActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings fail if the id is missing or the found view is not of the field's type.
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
    // history gets the same debounced routing, although initView later sets its listener again to
    // the activity itself.
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onClick'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.all_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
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
  }

  @Override
  public void unbind() {
    CenterHouseSpSHActivity target = this.target;
    // Fails on a second call instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer holds its views after unbinding.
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
    target.all_num = null;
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

    // Listeners are detached before the saved views are dropped, so no tap reaches the activity
    // after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
