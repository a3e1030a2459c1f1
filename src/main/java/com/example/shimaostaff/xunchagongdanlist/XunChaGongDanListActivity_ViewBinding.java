/*
 * Connects XunChaGongDanListActivity's view fields to the views in its layout, routes clicks to
 * its onViewClicked, and undoes all of this on unbind. The one-argument constructor searches from
 * the window's decor view. The two-argument constructor looks up each id with ButterKnife's Utils,
 * casts the view to the field's type and stores it on the target. Three views (iv_back,
 * tv_wyxcgd_divide, tv_sx) get debounced click listeners that all call the same
 * target.onViewClicked, so that method must tell them apart by the view it receives.
 */
package com.example.shimaostaff.xunchagongdanlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.filter.SMFilterView;
import com.example.shimaostaff.view.DropdownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XunChaGongDanListActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound; unbind sets it to null, and that is what makes a second
     * unbind call throw.
     */
    private XunChaGongDanListActivity target;

    /**
     * These three fields hold the clickable views so that unbind can detach their listeners; tv_sx
     * has no matching field on the target.
     */
    private View viewIvBack;

    private View viewTvWyxcgdDivide;

    private View viewTvSx;

    public XunChaGongDanListActivity_ViewBinding(XunChaGongDanListActivity target) {
        // Because it searches the whole window, the activity's layout must already be set when
        // this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public XunChaGongDanListActivity_ViewBinding(final XunChaGongDanListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into a single doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dropdownbutton2 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton2, "field 'dropdownbutton2'", DropdownButton.class);
        target.dropdownbutton3 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton3, "field 'dropdownbutton3'", DropdownButton.class);
        target.xrvXcgdlist = Utils.findRequiredViewAsType(source, R.id.xrv_xcgdlist, "field 'xrvXcgdlist'", RecyclerView.class);
        target.llListwsj = Utils.findRequiredViewAsType(source, R.id.ll_listwsj, "field 'llListwsj'", LinearLayout.class);
        target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_wyxcgd_divide, "field 'tvWyxcgdDivide' and method 'onViewClicked'");
        target.tvWyxcgdDivide = Utils.castView(view, R.id.tv_wyxcgd_divide, "field 'tvWyxcgdDivide'", DropdownButton.class);
        viewTvWyxcgdDivide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dropdownbuttonFl = Utils.findRequiredViewAsType(source, R.id.dropdownbutton_fl, "field 'dropdownbuttonFl'", DropdownButton.class);
        target.dropdownbuttonFl2 = Utils.findRequiredViewAsType(source, R.id.dropdownbutton_fl2, "field 'dropdownbuttonFl2'", DropdownButton.class);
        target.workorderWg = Utils.findRequiredViewAsType(source, R.id.workorder_wg, "field 'workorderWg'", DropdownButton.class);
        target.workorderLd = Utils.findRequiredViewAsType(source, R.id.workorder_ld, "field 'workorderLd'", DropdownButton.class);
        target.workorderDy = Utils.findRequiredViewAsType(source, R.id.workorder_dy, "field 'workorderDy'", DropdownButton.class);
        target.m_filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'm_filterView'", SMFilterView.class);
        // tv_sx is looked up only to attach its click listener; no target field receives it.
        view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onViewClicked'");
        viewTvSx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        XunChaGongDanListActivity target = this.target;
        // Calling unbind twice finds target null and throws, so it must run exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the bound views.
        target.ivBack = null;
        target.dropdownbutton2 = null;
        target.dropdownbutton3 = null;
        target.xrvXcgdlist = null;
        target.llListwsj = null;
        target.srfList = null;
        target.tvWyxcgdDivide = null;
        target.dropdownbuttonFl = null;
        target.dropdownbuttonFl2 = null;
        target.workorderWg = null;
        target.workorderLd = null;
        target.workorderDy = null;
        target.m_filterView = null;

        // The listeners are removed because each anonymous listener holds a reference to target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvWyxcgdDivide.setOnClickListener(null);
        viewTvWyxcgdDivide = null;
        viewTvSx.setOnClickListener(null);
        viewTvSx = null;
    }
}
