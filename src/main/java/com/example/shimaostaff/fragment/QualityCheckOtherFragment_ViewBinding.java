/*
 * Connects a QualityCheckOtherFragment to its inflated layout. The constructor looks up the list,
 * the empty-state container, the refresh layout and the dropdown button by id, and stores them in
 * the fragment's fields. It also attaches debounced click handlers that forward to onViewClicked
 * and onSXClicked. unbind reverses this once, nulling the fragment fields and detaching both
 * listeners.
 */
package com.example.shimaostaff.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QualityCheckOtherFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as already cleared.
     */
    private QualityCheckOtherFragment target;

    /**
     * The clicked views are kept here so unbind can remove their listeners, since the fragment has
     * no field for the second one.
     */
    private View view7f0f0288;
    private View view7f0f0cb7;

    public QualityCheckOtherFragment_ViewBinding(final QualityCheckOtherFragment target, View source) {
        this.target = target;

        target.xrvSendworkorderList = Utils.findRequiredViewAsType(source, R.id.xrv_sendworkorder_list, "field 'xrvSendworkorderList'", RecyclerView.class);
        target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
        target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.approval_tv_divide, "field 'approvalTvDivide' and method 'onViewClicked'");
        target.approvalTvDivide = Utils.castView(view, R.id.approval_tv_divide, "field 'approvalTvDivide'", DropdownButton.class);
        view7f0f0288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The tv_sx view only gets a click handler; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onSXClicked'");
        view7f0f0cb7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSXClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QualityCheckOtherFragment target = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrvSendworkorderList = null;
        target.llListwsj = null;
        target.srfList = null;
        target.approvalTvDivide = null;

        view7f0f0288.setOnClickListener(null);
        view7f0f0288 = null;
        view7f0f0cb7.setOnClickListener(null);
        view7f0f0cb7 = null;
    }
}
