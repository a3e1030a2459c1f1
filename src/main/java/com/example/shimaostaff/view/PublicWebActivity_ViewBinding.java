/*
 * Binds the header views of PublicWebActivity to its fields by resource ID, and clears those
 * fields again on unbind.
 */
package com.example.shimaostaff.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class PublicWebActivity_ViewBinding implements Unbinder {
    private PublicWebActivity target;

    public PublicWebActivity_ViewBinding(PublicWebActivity target) {
        // When no root view is given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PublicWebActivity_ViewBinding(PublicWebActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from source or the view is not of the given
        // class. The quoted field description is used in that error.
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
        target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'",  TextView.class);

    }

    @Override
    public void unbind() {
        PublicWebActivity target = this.target;
        // A second unbind throws instead of passing silently. The target reference is dropped
        // before its fields are set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBg = null;
        target.ivBack = null;
        target.backParent = null;
        target.headerTitle = null;
        target.ivAction = null;
        target.headView = null;
        target.tv_action = null;
    }
}
