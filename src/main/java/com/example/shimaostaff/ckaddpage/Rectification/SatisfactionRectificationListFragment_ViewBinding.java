/*
 * Connects SatisfactionRectificationListFragment to its layout: it finds each required view by id,
 * casts it into the matching field and sends clicks on the project dropdown and the filter text to
 * onViewClicked. The two clickable views are kept so that unbind can remove their listeners.
 * unbind then clears every field and may run only once.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SatisfactionRectificationListFragment_ViewBinding implements Unbinder {
    private SatisfactionRectificationListFragment target;

    private View tvJhgdDivideView;
    private View tvSxView;

    public SatisfactionRectificationListFragment_ViewBinding(final SatisfactionRectificationListFragment target, View source) {
        this.target = target;

        // Throws an exception naming the field when the view is missing or of the wrong type.
        target.xrvPlanningworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_planningworkorder_list, "field 'xrvPlanningworkorderList'", RecyclerView.class);
        target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
        target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_jhgd_divide, "field 'tvJhgdDivide' and method 'onViewClicked'");
        target.tvJhgdDivide = Utils.castView(view, R.id.tv_jhgd_divide, "field 'tvJhgdDivide'", DropdownButton.class);
        tvJhgdDivideView = view;
        // The debouncing listener ignores rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
        target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
        tvSxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SatisfactionRectificationListFragment target = this.target;
        // A second unbind call throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrvPlanningworkorderList = null;
        target.llListwsj = null;
        target.srfList = null;
        target.tvJhgdDivide = null;
        target.tvSx = null;

        // Removing the listeners stops the views from keeping a reference to the fragment.
        tvJhgdDivideView.setOnClickListener(null);
        tvJhgdDivideView = null;
        tvSxView.setOnClickListener(null);
        tvSxView = null;
    }
}
