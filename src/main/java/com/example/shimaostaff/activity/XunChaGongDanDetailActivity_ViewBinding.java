/*
 * Looks up the views of XunChaGongDanDetailActivity's layout by resource id and stores each one in
 * the matching field of the activity. It also routes clicks on the back image to the activity's
 * onViewClicked through ButterKnife's DebouncingOnClickListener. The one-argument constructor
 * searches from the window's decor view, so it has to run after the activity has set its content
 * view, or the required lookups fail. unbind reverses the work by nulling every bound field and
 * detaching the click listener. The target field doubles as a guard, so a second unbind call
 * throws instead of silently doing nothing.
 */
package com.example.shimaostaff.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class XunChaGongDanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private XunChaGongDanDetailActivity target;

  /**
   * Keeps the back-button view so unbind can still reach it to remove the listener after
   * target.ivBack has been nulled.
   */
  private View view7f0a0474;

  public XunChaGongDanDetailActivity_ViewBinding(XunChaGongDanDetailActivity target) {
    // Uses the whole window as the search root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public XunChaGongDanDetailActivity_ViewBinding(final XunChaGongDanDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent from the layout or
    // the view is not of the given class. The quoted field text is what appears in that error
    // message.
    target.tvClys = Utils.findRequiredViewAsType(source, R.id.tv_clys, "field 'tvClys'", TextView.class);
    target.tvTicketNumber = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tvTicketNumber'", TextView.class);
    target.tvGroundChunk = Utils.findRequiredViewAsType(source, R.id.tv_ground_chunk, "field 'tvGroundChunk'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
    target.tvWorkGuide = Utils.findRequiredViewAsType(source, R.id.tv_work_guide, "field 'tvWorkGuide'", TextView.class);
    target.tvGrid = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'tvGrid'", TextView.class);
    target.tvBuildingNumber = Utils.findRequiredViewAsType(source, R.id.tv_building_number, "field 'tvBuildingNumber'", TextView.class);
    target.tvUnitNumber = Utils.findRequiredViewAsType(source, R.id.tv_unit_number, "field 'tvUnitNumber'", TextView.class);
    target.tvFloorNumber = Utils.findRequiredViewAsType(source, R.id.tv_floor_number, "field 'tvFloorNumber'", TextView.class);
    target.llWorkClassification = Utils.findRequiredViewAsType(source, R.id.ll_work_classification, "field 'llWorkClassification'", LinearLayout.class);
    target.tvTicketCharger = Utils.findRequiredViewAsType(source, R.id.tv_ticket_charger, "field 'tvTicketCharger'", TextView.class);
    target.tvTicketCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_ticket_create_time, "field 'tvTicketCreateTime'", TextView.class);
    target.tvTicketFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_ticket_finish_time, "field 'tvTicketFinishTime'", TextView.class);
    target.tvTicketStaut = Utils.findRequiredViewAsType(source, R.id.tv_ticket_staut, "field 'tvTicketStaut'", TextView.class);
    target.tvIsTimeout = Utils.findRequiredViewAsType(source, R.id.tv_is_timeout, "field 'tvIsTimeout'", TextView.class);
    target.tvActualFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_finish_time, "field 'tvActualFinishTime'", TextView.class);
    target.tvPerformDescription = Utils.findRequiredViewAsType(source, R.id.tv_perform_description, "field 'tvPerformDescription'", TextView.class);
    target.tvViewPhotos = Utils.findRequiredViewAsType(source, R.id.tv_view_photos, "field 'tvViewPhotos'", TextView.class);
    target.detailRcPic = Utils.findRequiredViewAsType(source, R.id.detail_rc_pic, "field 'detailRcPic'", RecyclerView.class);
    target.worlOrdersDetailLlResult = Utils.findRequiredViewAsType(source, R.id.worl_orders_detail_ll_result, "field 'worlOrdersDetailLlResult'", LinearLayout.class);
    // Although the name starts with rv, this field is bound as a TextView, so the view at this id
    // must be a TextView.
    target.rvWorkResult = Utils.findRequiredViewAsType(source, R.id.rv_work_result, "field 'rvWorkResult'", TextView.class);
    target.rvWorkNode = Utils.findRequiredViewAsType(source, R.id.rv_work_node, "field 'rvWorkNode'", RecyclerView.class);
    target.sqTvIsTimeout = Utils.findRequiredViewAsType(source, R.id.sq_tv_is_timeout, "field 'sqTvIsTimeout'", TextView.class);
    target.sqTvActualFinishTime = Utils.findRequiredViewAsType(source, R.id.sq_tv_actual_finish_time, "field 'sqTvActualFinishTime'", TextView.class);
    target.sqTvPerformDescription = Utils.findRequiredViewAsType(source, R.id.sq_tv_perform_description, "field 'sqTvPerformDescription'", TextView.class);
    target.sqTvViewPhotos = Utils.findRequiredViewAsType(source, R.id.sq_tv_view_photos, "field 'sqTvViewPhotos'", TextView.class);
    target.sqTpll = Utils.findRequiredViewAsType(source, R.id.sq_tpll, "field 'sqTpll'", LinearLayout.class);
    target.sqDetailRcPic = Utils.findRequiredViewAsType(source, R.id.sq_detail_rc_pic, "field 'sqDetailRcPic'", RecyclerView.class);
    target.sqLlView = Utils.findRequiredViewAsType(source, R.id.sq_ll_view, "field 'sqLlView'", LinearLayout.class);
    // The view is fetched untyped and then cast, because it serves both as a field and as a click
    // source. The description names both, so a lookup failure points at either use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0474 = view;
    // The debouncing listener collapses rapid repeated taps, so one double tap does not trigger
    // onViewClicked, and therefore finish-style handling, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so the activity can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.ivTousutype = Utils.findRequiredViewAsType(source, R.id.iv_tousutype, "field 'ivTousutype'", ImageView.class);
    target.tvTstype = Utils.findRequiredViewAsType(source, R.id.tv_tstype, "field 'tvTstype'", TextView.class);
    // spType is bound as a plain TextView, so the layout must use a TextView at this id.
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", TextView.class);
    target.tvBuildingNumberLy = Utils.findRequiredViewAsType(source, R.id.tv_building_number_ly, "field 'tvBuildingNumberLy'", LinearLayout.class);
    target.tvUnitNumberLy = Utils.findRequiredViewAsType(source, R.id.tv_unit_number_ly, "field 'tvUnitNumberLy'", LinearLayout.class);
    target.LcName = Utils.findRequiredViewAsType(source, R.id._lc_name, "field 'LcName'", TextView.class);
    target.tvFloorNumberLy = Utils.findRequiredViewAsType(source, R.id.tv_floor_number_ly, "field 'tvFloorNumberLy'", LinearLayout.class);
    target.flGDWebRight = Utils.findRequiredViewAsType(source, R.id.fl_gongdan_web_right, "field 'flGDWebRight'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared before the views are nulled, so
    // the guard trips even if unbind is re-entered later.
    XunChaGongDanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClys = null;
    target.tvTicketNumber = null;
    target.tvGroundChunk = null;
    target.tvLine = null;
    target.tvCategory = null;
    target.tvWorkName = null;
    target.tvWorkGuide = null;
    target.tvGrid = null;
    target.tvBuildingNumber = null;
    target.tvUnitNumber = null;
    target.tvFloorNumber = null;
    target.llWorkClassification = null;
    target.tvTicketCharger = null;
    target.tvTicketCreateTime = null;
    target.tvTicketFinishTime = null;
    target.tvTicketStaut = null;
    target.tvIsTimeout = null;
    target.tvActualFinishTime = null;
    target.tvPerformDescription = null;
    target.tvViewPhotos = null;
    target.detailRcPic = null;
    target.worlOrdersDetailLlResult = null;
    target.rvWorkResult = null;
    target.rvWorkNode = null;
    target.sqTvIsTimeout = null;
    target.sqTvActualFinishTime = null;
    target.sqTvPerformDescription = null;
    target.sqTvViewPhotos = null;
    target.sqTpll = null;
    target.sqDetailRcPic = null;
    target.sqLlView = null;
    target.ivBack = null;
    target.tvHistory = null;
    target.ivTousutype = null;
    target.tvTstype = null;
    target.spType = null;
    target.tvBuildingNumberLy = null;
    target.tvUnitNumberLy = null;
    target.LcName = null;
    target.tvFloorNumberLy = null;
    target.flGDWebRight = null;

    // The anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the back view.
    view7f0a0474.setOnClickListener(null);
    view7f0a0474 = null;
  }
}
