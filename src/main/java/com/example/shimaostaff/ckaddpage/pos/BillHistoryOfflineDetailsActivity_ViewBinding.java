/*
 * Binds the eleven views of the bill detail screen to the fields of
 * BillHistoryOfflineDetailsActivity, and clears them in unbind(). The constructor resolves every
 * ID under a root view and assigns the typed result. unbind() may run once and nulls each of those
 * fields.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

public class BillHistoryOfflineDetailsActivity_ViewBinding implements Unbinder {
  private BillHistoryOfflineDetailsActivity target;

  public BillHistoryOfflineDetailsActivity_ViewBinding(BillHistoryOfflineDetailsActivity target) {
    // Looks the views up under the window's decor view, which exists only once the activity's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BillHistoryOfflineDetailsActivity_ViewBinding(BillHistoryOfflineDetailsActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing ID or a view of another class throws at bind time, with
    // the quoted field name in the message.
    target.m_billDetails = Utils.findRequiredViewAsType(source, R.id.rv_billDetails, "field 'm_billDetails'", RecyclerView.class);
    target.m_preDetails = Utils.findRequiredViewAsType(source, R.id.rv_preDetails, "field 'm_preDetails'", RecyclerView.class);
    target.m_billContainer = Utils.findRequiredViewAsType(source, R.id.ll_bill_container, "field 'm_billContainer'", LinearLayout.class);
    target.m_preContainer = Utils.findRequiredViewAsType(source, R.id.ll_pre_container, "field 'm_preContainer'", LinearLayout.class);
    target.m_bill_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_bill_total_amount, "field 'm_bill_total_amount'", TextView.class);
    target.m_pre_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_pre_total_amount, "field 'm_pre_total_amount'", TextView.class);
    // The activity's tv_title is resolved here from the activity layout. The row holder binds the
    // same ID separately inside each item layout.
    target.m_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_title'", TextView.class);
    target.llPointPay = Utils.findRequiredViewAsType(source, R.id.ll_point_pay, "field 'llPointPay'", RelativeLayout.class);
    target.tvPointPay = Utils.findRequiredViewAsType(source, R.id.tv_point_pay, "field 'tvPointPay'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking the target and nulling it first makes a repeated unbind() fail with
    // IllegalStateException rather than clear again.
    BillHistoryOfflineDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references its views.
    target.m_billDetails = null;
    target.m_preDetails = null;
    target.m_billContainer = null;
    target.m_preContainer = null;
    target.m_bill_total_amount = null;
    target.m_pre_total_amount = null;
    target.m_title = null;
    target.llPointPay = null;
    target.tvPointPay = null;
    target.logo = null;
    target.headerTitle = null;
  }
}
