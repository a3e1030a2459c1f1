/*
 * Binds this activity's views and click handlers with ButterKnife. The constructor looks up each
 * view by id in the source view, casts it and stores it in the target's field, and unbind releases
 * them all. iv_back and history get debouncing listeners that forward to target.onClick. Those two
 * views are kept in viewc5a and viewc07 so unbind can detach their listeners. Every lookup is
 * required, so binding only works after the content layout is in place, and unbind may be called
 * only once.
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

public class CenterHouseSpBhSHActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call detects this and throws.
     */
    private CenterHouseSpBhSHActivity target;

    /**
     * viewc5a holds the iv_back view and viewc07 the history view, kept only so unbind can clear
     * their listeners.
     */
    private View viewc5a;
    private View viewc07;

    @UiThread
    public CenterHouseSpBhSHActivity_ViewBinding(CenterHouseSpBhSHActivity target) {
        // Uses the window's decor view as the source, so the lookups search the whole window; the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CenterHouseSpBhSHActivity_ViewBinding(final CenterHouseSpBhSHActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method, when the id
        // is absent. castView throws when the view is not of the expected class.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewc5a = view;
        // The debouncing listener filters rapid repeat taps, then calls target.onClick with the
        // clicked view, whose id checks decide what happens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining fields are bound without listeners. Each one is required and type-checked,
        // so a missing id or a wrong widget class fails binding at once.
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
        // Same pattern as iv_back: required lookup, cast, view kept for unbind, and a debounced
        // forward to onClick.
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
        target.tv_perform_description = Utils.findRequiredViewAsType(source, R.id.tv_perform_description, "field 'tv_perform_description'", AppCompatEditText.class);
        target.tv_submits = Utils.findRequiredViewAsType(source, R.id.tv_submits, "field 'tv_submits'", TextView.class);
        target.all_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
        target.sp_type_tv = Utils.findRequiredViewAsType(source, R.id.sp_type_tv, "field 'sp_type_tv'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is cleared before anything else, so a repeated call finds null and throws
        // instead of running twice.
        CenterHouseSpBhSHActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is nulled so the activity no longer holds its views after unbinding.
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
        target.sp_type_tv = null;
        // The listeners are removed before the references are dropped, so the two views no longer
        // point back to the target through their listeners.
        viewc5a.setOnClickListener(null);
        viewc5a = null;
        viewc07.setOnClickListener(null);
        viewc07 = null;

    }
}
