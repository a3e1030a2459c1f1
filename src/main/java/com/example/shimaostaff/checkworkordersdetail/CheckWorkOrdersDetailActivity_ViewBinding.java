/*
 * Binds the views of CheckWorkOrdersDetailActivity to its fields and clears them again.
 * Construction finds each field's view by id under a root view and casts it to the field's type.
 * unbind nulls every field and drops the target, so it can succeed only once.
 */
package com.example.shimaostaff.checkworkordersdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class CheckWorkOrdersDetailActivity_ViewBinding implements Unbinder {
    private CheckWorkOrdersDetailActivity target;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public CheckWorkOrdersDetailActivity_ViewBinding(CheckWorkOrdersDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckWorkOrdersDetailActivity_ViewBinding(CheckWorkOrdersDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not of the given class; the quoted text names the field in that error.
        target.worlOrdersDetailLlResult = Utils.findRequiredViewAsType(source, R.id.worl_orders_detail_ll_result, "field 'worlOrdersDetailLlResult'", LinearLayout.class);
        target.rvWorkResult = Utils.findRequiredViewAsType(source, R.id.rv_work_result, "field 'rvWorkResult'", TextView.class);
        target.detailRcPic = Utils.findRequiredViewAsType(source, R.id.detail_rc_pic, "field 'detailRcPic'", RecyclerView.class);
        target.llWorkClassification = Utils.findRequiredViewAsType(source, R.id.ll_work_classification, "field 'llWorkClassification'", LinearLayout.class);
        target.sqTvIsTimeout = Utils.findRequiredViewAsType(source, R.id.sq_tv_is_timeout, "field 'sqTvIsTimeout'", TextView.class);
        target.sqTvActualFinishTime = Utils.findRequiredViewAsType(source, R.id.sq_tv_actual_finish_time, "field 'sqTvActualFinishTime'", TextView.class);
        target.sqTvPerformDescription = Utils.findRequiredViewAsType(source, R.id.sq_tv_perform_description, "field 'sqTvPerformDescription'", TextView.class);
        target.sqTvViewPhotos = Utils.findRequiredViewAsType(source, R.id.sq_tv_view_photos, "field 'sqTvViewPhotos'", TextView.class);
        target.sqDetailRcPic = Utils.findRequiredViewAsType(source, R.id.sq_detail_rc_pic, "field 'sqDetailRcPic'", RecyclerView.class);
        target.sqLlView = Utils.findRequiredViewAsType(source, R.id.sq_ll_view, "field 'sqLlView'", LinearLayout.class);
        target.sqTpll = Utils.findRequiredViewAsType(source, R.id.sq_tpll, "field 'sqTpll'", LinearLayout.class);
        target.ivTousutype = Utils.findRequiredViewAsType(source, R.id.iv_tousutype, "field 'ivTousutype'", ImageView.class);
        target.tvTstype = Utils.findRequiredViewAsType(source, R.id.tv_tstype, "field 'tvTstype'", TextView.class);
        target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", TextView.class);
        target.flGDWebRight = Utils.findRequiredViewAsType(source, R.id.fl_gongdan_web_right, "field 'flGDWebRight'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CheckWorkOrdersDetailActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding no longer
        // holds the activity.
        this.target = null;

        // Each field assigned in the constructor is nulled here; a field added to one list has to
        // be added to the other.
        target.worlOrdersDetailLlResult = null;
        target.rvWorkResult = null;
        target.detailRcPic = null;
        target.llWorkClassification = null;
        target.sqTvIsTimeout = null;
        target.sqTvActualFinishTime = null;
        target.sqTvPerformDescription = null;
        target.sqTvViewPhotos = null;
        target.sqDetailRcPic = null;
        target.sqLlView = null;
        target.sqTpll = null;
        target.ivTousutype = null;
        target.tvTstype = null;
        target.spType = null;
        target.flGDWebRight = null;
    }
}
