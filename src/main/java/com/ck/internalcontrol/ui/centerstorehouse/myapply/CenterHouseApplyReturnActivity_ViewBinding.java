/*
 * Binds CenterHouseApplyReturnActivity's fields to views in the layout and routes taps on iv_back
 * to the activity's onClick, using the same look-up-and-cast pattern as the detail binder. Every
 * lookup is required, so a layout lacking any of these ids stops binding with an error that names
 * the field. unbind nulls the thirteen fields and detaches the back listener, and calling it a
 * second time throws IllegalStateException.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class CenterHouseApplyReturnActivity_ViewBinding implements Unbinder {
  private CenterHouseApplyReturnActivity target;

  private View viewc5a;

  /**
   * Searches the whole window by starting from its decor view.
   */
  public CenterHouseApplyReturnActivity_ViewBinding(CenterHouseApplyReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterHouseApplyReturnActivity_ViewBinding(final CenterHouseApplyReturnActivity target,
      View source) {
    this.target = target;

    View view;
    target.wl_recycleView = Utils.findRequiredViewAsType(source, R.id.rv_work_node, "field 'wl_recycleView'", RecyclerView.class);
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
    // tv_submit is bound as a field only; this binder attaches no listener to it.
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.all_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
    // iv_back is looked up only for its click listener and no activity field receives it, so the
    // view is kept in viewc5a for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewc5a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing it, so the field assignments below still reach
    // the activity.
    CenterHouseApplyReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wl_recycleView = null;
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
    target.tv_submit = null;
    target.all_num = null;

    // viewc5a is the only reference to the back view here, so its listener can be detached only
    // through it.
    viewc5a.setOnClickListener(null);
    viewc5a = null;
  }
}
