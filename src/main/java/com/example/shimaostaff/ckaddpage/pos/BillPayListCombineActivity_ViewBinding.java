/*
 * Binds the views of the combined bill payment list screen to BillPayListCombineActivity's fields.
 * It also attaches click handlers for four views: tv_submit, owner_name_tv, link_rule and
 * bill_tip_delete, and each handler forwards the clicked view to the activity's single
 * onClick(View). The four clickable views are also kept in this binder's own fields, so unbind()
 * can remove their listeners after nulling the activity fields. The constructor and unbind() are
 * meant to be called once each, in that order.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillPayListCombineActivity_ViewBinding implements Unbinder {
  private BillPayListCombineActivity target;

  /**
   * The views that received click listeners. They are held here because link_rule and
   * bill_tip_delete have no activity field, and unbind() needs all four to detach listeners.
   */
  private View tvSubmitView;
  private View ownerNameTvView;
  private View linkRuleView;
  private View billTipDeleteView;

  public BillPayListCombineActivity_ViewBinding(BillPayListCombineActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BillPayListCombineActivity_ViewBinding(final BillPayListCombineActivity target,
      View source) {
    this.target = target;

    // A missing ID or mismatched class throws at bind time, naming the field in the message.
    target.m_listRecycler = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'm_listRecycler'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.m_refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'm_refreshLayout'", SmartRefreshLayout.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backParent = Utils.findRequiredViewAsType(source, R.id.backParent, "field 'backParent'", RelativeLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
    View view;
    // Looked up as a plain View first, because the same view is both cast into the typed field and
    // given a listener. The description mentions both, so an error names each use.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive before the next frame after an accepted
    // click. Rapid taps on this or any other debounced view reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four handlers call the same method with the clicked view, so the activity tells them
        // apart by that view.
        target.onClick(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.owner_name_tv, "field 'owner_name_tv' and method 'onClick'");
    target.owner_name_tv = Utils.castView(view, R.id.owner_name_tv, "field 'owner_name_tv'", TextView.class);
    ownerNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bill_tip_dialog = Utils.findRequiredViewAsType(source, R.id.bill_tip_dialog, "field 'bill_tip_dialog'", LinearLayout.class);
    // link_rule only has a click binding and no activity field, so the view is kept only in
    // linkRuleView.
    view = Utils.findRequiredView(source, R.id.link_rule, "method 'onClick'");
    linkRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bill_tip_delete is likewise bound only for clicks. Its view lives only in billTipDeleteView.
    view = Utils.findRequiredView(source, R.id.bill_tip_delete, "method 'onClick'");
    billTipDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillPayListCombineActivity target = this.target;
    // Nulling the target before clearing means a second unbind() throws here. It cannot reach the
    // listener removal below, where those view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_listRecycler = null;
    target.tvTotalPrice = null;
    target.m_refreshLayout = null;
    target.ivTopBg = null;
    target.ivBack = null;
    target.backParent = null;
    target.headerTitle = null;
    target.ivAction = null;
    target.headView = null;
    target.tvSubmit = null;
    target.container = null;
    target.owner_name_tv = null;
    target.bill_tip_dialog = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous handlers.
    // The views are then dropped from this binder as well.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ownerNameTvView.setOnClickListener(null);
    ownerNameTvView = null;
    linkRuleView.setOnClickListener(null);
    linkRuleView = null;
    billTipDeleteView.setOnClickListener(null);
    billTipDeleteView = null;
  }
}
