/*
 * Fills MeterReadDetailsActivity's view fields from a view tree and clears them again,
 * implementing ButterKnife's Unbinder. The one-argument constructor searches the activity's window
 * decor view, and the two-argument one searches any given root. unbind nulls every field the
 * constructor set and may be called only once.
 */
package com.example.shimaostaff.ckaddpage.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.widget.MeterDetailsLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeterReadDetailsActivity_ViewBinding implements Unbinder {
    private MeterReadDetailsActivity target;

    public MeterReadDetailsActivity_ViewBinding(MeterReadDetailsActivity target) {
        // The decor view is the window's root, so an id anywhere in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public MeterReadDetailsActivity_ViewBinding(MeterReadDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an error naming the field when an id is missing or refers
        // to a different view type, so dropping or retyping one of these ids in the layout breaks
        // binding right away.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvMeterName = Utils.findRequiredViewAsType(source, R.id.tv_meter_name, "field 'tvMeterName'", TextView.class);
        target.tvMeterReadStatus = Utils.findRequiredViewAsType(source, R.id.tv_meter_read_status, "field 'tvMeterReadStatus'", TextView.class);
        target.tvDivideName = Utils.findRequiredViewAsType(source, R.id.tv_divide_name, "field 'tvDivideName'", TextView.class);
        target.tvMeterNum = Utils.findRequiredViewAsType(source, R.id.tv_meter_num, "field 'tvMeterNum'", TextView.class);
        target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
        target.meterDetailsLayout = Utils.findRequiredViewAsType(source, R.id.meter_details_layout, "field 'meterDetailsLayout'", MeterDetailsLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivMeterLogo = Utils.findRequiredViewAsType(source, R.id.iv_meter_logo, "field 'ivMeterLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        MeterReadDetailsActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the guard above catches repeated calls; nulling
        // each field drops the activity's references to its views.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.tvMeterName = null;
        target.tvMeterReadStatus = null;
        target.tvDivideName = null;
        target.tvMeterNum = null;
        target.tvHouseName = null;
        target.meterDetailsLayout = null;
        target.refreshLayout = null;
        target.ivMeterLogo = null;
    }
}
