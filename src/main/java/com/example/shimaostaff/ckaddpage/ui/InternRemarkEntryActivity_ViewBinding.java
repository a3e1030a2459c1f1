/*
 * Binds InternRemarkEntryActivity's views from a root view into its fields, and sends clicks on
 * the back icon and on phase_ll to the activity's onClick through a debouncing listener. The
 * constructor looks up each required view by id, throwing if one is missing or of the wrong type.
 * unbind undoes the binding: it nulls the activity's fields and detaches both click listeners. It
 * may run only once, because a second call throws.
 */
package com.example.shimaostaff.ckaddpage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class InternRemarkEntryActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private InternRemarkEntryActivity target;

    /**
     * Back-icon view kept so unbind can detach its click listener after the activity's field is
     * cleared.
     */
    private View view7f0a0474;

    /**
     * phase_ll view kept for the same reason as the back-icon view.
     */
    private View view7f0a0664;

    public InternRemarkEntryActivity_ViewBinding(InternRemarkEntryActivity target) {
        // The window's decor view is the root, so any id in the activity's whole layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public InternRemarkEntryActivity_ViewBinding(final InternRemarkEntryActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception thrown when the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a0474 = view;
        // Rapid repeat taps are filtered before reaching onClick, so the activity sees one click
        // per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRemarkEntry = Utils.findRequiredViewAsType(source, R.id.tv_remark_entry, "field 'tvRemarkEntry'", TextView.class);
        target.rvRearkEntry = Utils.findRequiredViewAsType(source, R.id.rv_remark_entry, "field 'rvRearkEntry'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvFormTitle = Utils.findRequiredViewAsType(source, R.id.tv_form_title, "field 'tvFormTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phase_ll, "field 'phase_ll' and method 'onClick'");
        target.phase_ll = Utils.castView(view, R.id.phase_ll, "field 'phase_ll'", LinearLayout.class);
        view7f0a0664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_form_titled and zg_ll are bound as plain View, so there is no type check or cast for
        // them.
        target.tv_form_titled = Utils.findRequiredView(source, R.id.tv_form_titled, "field 'tv_form_titled'");
        target.zg_ll = Utils.findRequiredView(source, R.id.zg_ll, "field 'zg_ll'");
        target.llNormalCheck = Utils.findRequiredViewAsType(source, R.id.ll_normal_check, "field 'llNormalCheck'", LinearLayout.class);
        target.ll_nk_phaseLL = Utils.findRequiredViewAsType(source, R.id.ll_nk_phaseLL, "field 'll_nk_phaseLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled so the remaining lines can still reach the
        // activity.
        InternRemarkEntryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvRemarkEntry = null;
        target.rvRearkEntry = null;
        target.recyclerView = null;
        target.tvFormTitle = null;
        target.phase_ll = null;
        target.tv_form_titled = null;
        target.zg_ll = null;
        target.llNormalCheck = null;
        target.ll_nk_phaseLL = null;

        // The kept view references are used here because the activity's own fields were already
        // nulled above.
        view7f0a0474.setOnClickListener(null);
        view7f0a0474 = null;
        view7f0a0664.setOnClickListener(null);
        view7f0a0664 = null;
    }
}
