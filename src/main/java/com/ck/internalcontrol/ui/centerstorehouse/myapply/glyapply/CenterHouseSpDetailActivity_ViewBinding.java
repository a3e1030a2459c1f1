/*
 * Looks up every annotated view of CenterHouseSpDetailActivity by its id in the layout and stores
 * it in the matching activity field. It also routes clicks on the back icon and the history text
 * to the activity's onClick. Every lookup is required, so a layout missing any id, or holding a
 * view of another type, throws during construction instead of leaving a null field. unbind undoes
 * the binding by nulling every field and removing the two click listeners, and it may be called
 * only once per binding.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;

public class CenterHouseSpDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; being null afterwards is what marks the binding as already cleared.
   */
  private CenterHouseSpDetailActivity target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewIvBack;

  private View viewHistory;

  @UiThread
  public CenterHouseSpDetailActivity_ViewBinding(CenterHouseSpDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterHouseSpDetailActivity_ViewBinding(final CenterHouseSpDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener turns rapid repeated taps into a single onClick call on the
    // activity; the activity tells the back and history views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views get no listener: each is found by id, cast to its field's type and
    // assigned.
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
    // Bound the same way as the back icon, so both clickable views go through the activity's
    // single onClick.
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
    target.tv_grid = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'tv_grid'", TextView.class);
    target.tv_building_number = Utils.findRequiredViewAsType(source, R.id.tv_building_number, "field 'tv_building_number'", TextView.class);
    target.tv_unit_number = Utils.findRequiredViewAsType(source, R.id.tv_unit_number, "field 'tv_unit_number'", TextView.class);
    target.tv_perform_description = Utils.findRequiredViewAsType(source, R.id.tv_perform_description, "field 'tv_perform_description'", AppCompatEditText.class);
    target.tv_submits = Utils.findRequiredViewAsType(source, R.id.tv_submits, "field 'tv_submits'", TextView.class);
    target.all_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterHouseSpDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view references held by the activity.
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

    // The saved views are used here because target.ivBack and target.history were already set to
    // null above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}
