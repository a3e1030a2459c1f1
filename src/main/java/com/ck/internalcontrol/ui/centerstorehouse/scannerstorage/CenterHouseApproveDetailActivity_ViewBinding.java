/*
 * Binds the views of CenterHouseApproveDetailActivity for Butter Knife. Either constructor finds
 * two recycler views, a history text view, an edit field and a set of text views by id and assigns
 * them to the activity's fields. It sends clicks on history and on the back button to the
 * activity's single onClick. unbind reverses this once: it clears every field the constructor set
 * and detaches both listeners.
 */
package com.ck.internalcontrol.ui.centerstorehouse.scannerstorage;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class CenterHouseApproveDetailActivity_ViewBinding implements Unbinder {
  private CenterHouseApproveDetailActivity target;

  /**
   * Kept only so unbind can remove the history listener.
   */
  private View viewHistory;

  /**
   * The back button has no field on the activity, so this is the only reference the binding holds,
   * and unbind uses it to detach the listener.
   */
  private View viewBack;

  public CenterHouseApproveDetailActivity_ViewBinding(CenterHouseApproveDetailActivity target) {
    // The lookup starts from the window's decor view, so the content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CenterHouseApproveDetailActivity_ViewBinding(final CenterHouseApproveDetailActivity target,
      View source) {
    this.target = target;

    target.wl_recycleView = Utils.findRequiredViewAsType(source, R.id.rv_work_node, "field 'wl_recycleView'", RecyclerView.class);
    target.rv_work_node_list = Utils.findRequiredViewAsType(source, R.id.rv_work_node_list, "field 'rv_work_node_list'", RecyclerView.class);
    View view;
    // history is both a field and a click source, so one lookup is cast into the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onClick'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", TextView.class);
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ticket_number = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tv_ticket_number'", TextView.class);
    target.tv_ground_chunk = Utils.findRequiredViewAsType(source, R.id.tv_ground_chunk, "field 'tv_ground_chunk'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_work_name = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tv_work_name'", TextView.class);
    target.tv_work_guide = Utils.findRequiredViewAsType(source, R.id.tv_work_guide, "field 'tv_work_guide'", TextView.class);
    target.tv_building_number = Utils.findRequiredViewAsType(source, R.id.tv_building_number, "field 'tv_building_number'", TextView.class);
    target.tv_unit_number = Utils.findRequiredViewAsType(source, R.id.tv_unit_number, "field 'tv_unit_number'", TextView.class);
    // The view with this id must be an AppCompatEditText or a subclass, or castView throws at bind
    // time.
    target.tv_perform_description = Utils.findRequiredViewAsType(source, R.id.tv_perform_description, "field 'tv_perform_description'", AppCompatEditText.class);
    // The field apply_mes is filled from the view whose id is tv_grid; the field name does not
    // follow the id.
    target.apply_mes = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'apply_mes'", TextView.class);
    target.tv_submits = Utils.findRequiredViewAsType(source, R.id.tv_submits, "field 'tv_submits'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.all_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
    // A method-only binding: clicks reach onClick, but no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CenterHouseApproveDetailActivity target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wl_recycleView = null;
    target.rv_work_node_list = null;
    target.history = null;
    target.tv_ticket_number = null;
    target.tv_ground_chunk = null;
    target.tv_line = null;
    target.tv_category = null;
    target.tv_work_name = null;
    target.tv_work_guide = null;
    target.tv_building_number = null;
    target.tv_unit_number = null;
    target.tv_perform_description = null;
    target.apply_mes = null;
    target.tv_submits = null;
    target.tvSubmit = null;
    target.all_num = null;

    // Detaching the listeners removes the references from the views back to the activity that the
    // anonymous listeners hold.
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
