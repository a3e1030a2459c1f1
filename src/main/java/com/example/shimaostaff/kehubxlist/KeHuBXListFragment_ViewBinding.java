/*
 * Connects the views of a KeHuBXListFragment's layout to its fields and routes clicks on two of
 * them to the fragment's onViewClicked. The constructor looks up each view by id, assigns it, and
 * keeps the two clickable views in its own fields. unbind later clears every assigned field and
 * detaches both click listeners, and it can succeed only once per binding.
 */
package com.example.shimaostaff.kehubxlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.view.DropdownButton;
import com.example.shimaostaff.view.DropdownListButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeHuBXListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private KeHuBXListFragment target;

    /**
     * Kept so that unbind can remove the click listeners from these exact views.
     */
    private View view7f0a04d7;
    private View view7f0a09b1;

    public KeHuBXListFragment_ViewBinding(final KeHuBXListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class; the quoted string names the field in that error message.
        target.bxDbArea = Utils.findRequiredViewAsType(source, R.id.bx_db_area, "field 'bxDbArea'", DropdownButton.class);
        target.bxDbCate = Utils.findRequiredViewAsType(source, R.id.bx_db_cate, "field 'bxDbCate'", DropdownListButton.class);
        target.bxDbState = Utils.findRequiredViewAsType(source, R.id.bx_db_state, "field 'bxDbState'", DropdownButton.class);
        target.xrvKehubxList = Utils.findRequiredViewAsType(source, R.id.xrv_kehubx_list, "field 'xrvKehubxList'", RecyclerView.class);
        target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
        target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
        target.srceenLlBx = Utils.findRequiredViewAsType(source, R.id.srceen_ll_bx, "field 'srceenLlBx'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.kebx_tv_divide, "field 'kebxTvDivide' and method 'onViewClicked'");
        target.kebxTvDivide = Utils.castView(view, R.id.kebx_tv_divide, "field 'kebxTvDivide'", DropdownButton.class);
        view7f0a04d7 = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession; both
        // views share onViewClicked, which can tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
        target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
        view7f0a09b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KeHuBXListFragment target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bxDbArea = null;
        target.bxDbCate = null;
        target.bxDbState = null;
        target.xrvKehubxList = null;
        target.llListwsj = null;
        target.srfList = null;
        target.srceenLlBx = null;
        target.kebxTvDivide = null;
        target.tvSx = null;

        // Removing the listeners drops their reference to the fragment, so these views no longer
        // call into it after unbinding.
        view7f0a04d7.setOnClickListener(null);
        view7f0a04d7 = null;
        view7f0a09b1.setOnClickListener(null);
        view7f0a09b1 = null;
    }
}
