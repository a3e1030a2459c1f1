/*
 * Connects each @BindView field of PhasellNKListActivity to its view, looked up by id, and sets
 * them all back to null on unbind. Both the lookup and the clearing cover the same eight fields,
 * and the stored target is also used to detect a second unbind.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.internalcontrol.utils.NoScrollViewPager;
import com.ck.internalcontrol.wedgit.filterview.MyFilterView;
import com.example.shimaostaff.R;

public class PhasellNKListActivity_ViewBinding implements Unbinder {
    private PhasellNKListActivity target;

    /**
     * Uses the window's decor view as the root for the lookups, so the content view must already
     * be set.
     */
    public PhasellNKListActivity_ViewBinding(PhasellNKListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhasellNKListActivity_ViewBinding(PhasellNKListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", MyFilterView.class);
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhasellNKListActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.backParent = null;
        target.headerTitle = null;
        target.headView = null;
        target.relativeLayout = null;
        target.viewPager = null;
        target.filterView = null;
        target.ivTopBg = null;
    }
}
