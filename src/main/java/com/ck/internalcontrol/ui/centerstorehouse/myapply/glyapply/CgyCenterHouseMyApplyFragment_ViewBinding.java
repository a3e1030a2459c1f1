/*
 * Binds the views of CgyCenterHouseMyApplyFragment for Butter Knife. The constructor finds the
 * recycler view, the empty-list layout, the refresh layout and two text views under the given root
 * and stores them in the fragment's fields. It sends clicks on both text views to the fragment's
 * single onClick. It keeps those two views so that unbind, which must be called only once, can
 * clear every field and detach both listeners.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.internalcontrol.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CgyCenterHouseMyApplyFragment_ViewBinding implements Unbinder {
    private CgyCenterHouseMyApplyFragment target;

    private View viewJhgdDivide;
    private View viewSx;

    public CgyCenterHouseMyApplyFragment_ViewBinding(final CgyCenterHouseMyApplyFragment target,
                                                     View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_planningworkorder_list, "field 'mRecyclerView'", RecyclerView.class);
        target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
        target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
        View view;
        // The description string appears only in the exception thrown when the id is missing from
        // source, so a layout without tv_jhgd_divide fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_jhgd_divide, "field 'tvJhgdDivide' and method 'onClick'");
        target.tvJhgdDivide = Utils.castView(view, R.id.tv_jhgd_divide, "field 'tvJhgdDivide'", TextView.class);
        viewJhgdDivide = view;
        // Both listeners filter rapid repeat clicks and call the same target.onClick, which tells
        // the views apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onClick'");
        target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
        viewSx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CgyCenterHouseMyApplyFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding needs exactly one
        // unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.llListwsj = null;
        target.srfList = null;
        target.tvJhgdDivide = null;
        target.tvSx = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the fragment reachable.
        viewJhgdDivide.setOnClickListener(null);
        viewJhgdDivide = null;
        viewSx.setOnClickListener(null);
        viewSx = null;
    }
}
