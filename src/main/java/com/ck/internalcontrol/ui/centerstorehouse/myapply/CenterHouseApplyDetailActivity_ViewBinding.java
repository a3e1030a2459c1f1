/*
 * Connects CenterHouseApplyDetailActivity's view fields to the layout: each id is looked up in the
 * source view, checked for type and stored in the matching field. The back and history views also
 * get debounced listeners that forward to the activity's onClick, and both are kept in fields of
 * this binder so unbind can detach those listeners later. unbind nulls every field set here and
 * removes both listeners; a second call throws IllegalStateException.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply;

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

/**
 * One instance serves one activity; target becomes null after unbind, and that is how a repeated
 * unbind is detected.
 */
public class CenterHouseApplyDetailActivity_ViewBinding implements Unbinder {
  private CenterHouseApplyDetailActivity target;

  /**
   * Kept only so unbind can remove the back view's listener after the activity field is cleared.
   */
  private View viewc5a;

  /**
   * Kept for the same reason for the history view.
   */
  private View viewc07;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's hierarchy can
   * be found.
   */
  public CenterHouseApplyDetailActivity_ViewBinding(CenterHouseApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterHouseApplyDetailActivity_ViewBinding(final CenterHouseApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // If the layout has no iv_back, binding fails right here with an error carrying this
    // description, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewc5a = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then passes
    // the clicked view to the activity's onClick, which tells back and history apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; a missing id or a view of another
    // class stops binding with an error naming the field.
    target.llWorkClassification = Utils.findRequiredViewAsType(source, R.id.ll_work_classification, "field 'llWorkClassification'", LinearLayout.class);
    target.m_checkwork_ll_close = Utils.findRequiredViewAsType(source, R.id.checkwork_ll_close, "field 'm_checkwork_ll_close'", LinearLayout.class);
    target.m_ckeckwork_ll_exten = Utils.findRequiredViewAsType(source, R.id.ckeckwork_ll_exten, "field 'm_ckeckwork_ll_exten'", LinearLayout.class);
    target.m_actionsParent = Utils.findRequiredViewAsType(source, R.id.actionsParent, "field 'm_actionsParent'", LinearLayout.class);
    target.m_normalParent = Utils.findRequiredViewAsType(source, R.id.normalParent, "field 'm_normalParent'", LinearLayout.class);
    target.ivTousutype = Utils.findRequiredViewAsType(source, R.id.iv_tousutype, "field 'ivTousutype'", ImageView.class);
    target.tvTstype = Utils.findRequiredViewAsType(source, R.id.tv_tstype, "field 'tvTstype'", TextView.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", TextView.class);
    target.flGDWebRight = Utils.findRequiredViewAsType(source, R.id.fl_gongdan_web_right, "field 'flGDWebRight'", FrameLayout.class);
    target.wl_recycleView = Utils.findRequiredViewAsType(source, R.id.rv_work_node, "field 'wl_recycleView'", RecyclerView.class);
    target.rv_work_node_list = Utils.findRequiredViewAsType(source, R.id.rv_work_node_list, "field 'rv_work_node_list'", RecyclerView.class);
    // The history view is bound the same way as iv_back: stored in the activity field, cached here
    // and given a forwarding listener.
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onClick'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", TextView.class);
    viewc07 = view;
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
    // The layout must declare this id as an AppCompatEditText or a subclass, not a plain TextView.
    target.tv_perform_description = Utils.findRequiredViewAsType(source, R.id.tv_perform_description, "field 'tv_perform_description'", AppCompatEditText.class);
    target.chulism = Utils.findRequiredViewAsType(source, R.id.chulism, "field 'chulism'", LinearLayout.class);
    target.apply_mes = Utils.findRequiredViewAsType(source, R.id.apply_mes, "field 'apply_mes'", TextView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.apply_mes_tv = Utils.findRequiredViewAsType(source, R.id.apply_mes_tv, "field 'apply_mes_tv'", TextView.class);
    target.tv_tk_info = Utils.findRequiredViewAsType(source, R.id.tv_tk_info, "field 'tv_tk_info'", TextView.class);
    target.jiedian_list = Utils.findRequiredViewAsType(source, R.id.jiedian_list, "field 'jiedian_list'", LinearLayout.class);
    target.all_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
    target.apply_memo = Utils.findRequiredViewAsType(source, R.id.apply_memo, "field 'apply_memo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the assignments below still reach
    // the activity.
    CenterHouseApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llWorkClassification = null;
    target.m_checkwork_ll_close = null;
    target.m_ckeckwork_ll_exten = null;
    target.m_actionsParent = null;
    target.m_normalParent = null;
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
    target.chulism = null;
    target.apply_mes = null;
    target.title_name = null;
    target.apply_mes_tv = null;
    target.tv_tk_info = null;
    target.jiedian_list = null;
    target.all_num = null;
    target.apply_memo = null;

    // Listeners are removed through the cached views because the activity's own references were
    // nulled just above.
    viewc5a.setOnClickListener(null);
    viewc5a = null;
    viewc07.setOnClickListener(null);
    viewc07 = null;
  }
}
