/*
 * Binds the activity's seven annotated view fields to views found by id under a given root, and
 * clears them again on unbind; the single-argument constructor uses the window's decor view as
 * that root.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CenterStoreHouseActivity_ViewBinding implements Unbinder {
    private CenterStoreHouseActivity target;

    public CenterStoreHouseActivity_ViewBinding(CenterStoreHouseActivity target) {
        // The decor view holds the whole content layout, so every id from the activity layout can
        // be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public CenterStoreHouseActivity_ViewBinding(CenterStoreHouseActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view is of another
        // type, so one missing view stops binding at construction.
        target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
        target.search_address = Utils.findRequiredViewAsType(source, R.id.search_address, "field 'search_address'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    }

    @Override
    public void unbind() {
        CenterStoreHouseActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backParent = null;
        target.headerTitle = null;
        target.ivAction = null;
        target.search_address = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.address_name = null;
    }
}
