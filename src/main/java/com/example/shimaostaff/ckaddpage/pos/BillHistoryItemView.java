/*
 * A LinearLayout that inflates its own layout and fills its container with one fee row per detail
 * entry. Either constructor inflates the layout and binds m_ll_container, and bindView then
 * rebuilds the rows on each call. Whether the bill is an advance payment decides which parts of
 * each row are shown.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.shimaostaff.R;

import java.util.List;

public class BillHistoryItemView extends LinearLayout {
    Context m_context;
    List<BillList.BillDetail.BillDetailPeriod> m_periodFeeList;
    @BindView(R.id.ll_container)
    LinearLayout m_ll_container;

    /**
     * This constructor inflates the layout and binds m_ll_container, as the two-argument
     * constructor does, and bindView needs that.
     */
    public BillHistoryItemView(Context context) {
        super(context);
        m_context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_bill_history_item_view, this, true);
        ButterKnife.bind(this);
    }

    public BillHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_bill_history_item_view, this, true);
        ButterKnife.bind(this);

    }

    public BillHistoryItemView bindView(int isAdvancePayment, List<BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail.Detail> detailList) {
        // Clearing first means a second bindView call replaces the rows instead of adding to those
        // from an earlier call.
        m_ll_container.removeAllViews();
        for (BillHistoryOfflineDetailBean.Data.BillHistoryOfflineDetail.Detail detail : detailList) {
            // The row is inflated with attachToRoot false so the container's layout params apply,
            // and it is added explicitly at the end of the loop.
            View view = LayoutInflater.from(m_context).inflate(R.layout.item_bill_history_detail_fee, m_ll_container, false);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            ImageView ivPiao = view.findViewById(R.id.iv_piao);
            TextView tvAmount = view.findViewById(R.id.tv_amount);
            // An isAdvancePayment value of 1 hides the title, the invoice icon and the amount,
            // leaving a bare row; any other value shows them.
            if (isAdvancePayment == 1) {
                tvTitle.setVisibility(GONE);
            } else {
                tvTitle.setVisibility(VISIBLE);
            }
            // Both dates must be present for the range form: period P with dates A and B gives
            // "P(A-B)". Otherwise the title is the period alone, or empty text when that is empty
            // too.
            if (!TextUtils.isEmpty(detail.startDate) && !TextUtils.isEmpty(detail.endDate)) {
                tvTitle.setText(String.format("%s(%s-%s)", detail.fiscalPeriod, detail.startDate, detail.endDate));
            } else {
                if (!TextUtils.isEmpty(detail.fiscalPeriod)) {
                    tvTitle.setText(detail.fiscalPeriod);
                } else {
                    tvTitle.setText("");
                }
            }

            // The invoice icon needs a non-empty invoiceType and a bill that isn't an advance
            // payment.
            if (!TextUtils.isEmpty(detail.invoiceType) && isAdvancePayment != 1) {
                ivPiao.setVisibility(VISIBLE);
                //invoiceType为"1"时是电子发票，否则是纸质发票，图标不同
                if (detail.invoiceType.equals("1")) {
                    ivPiao.setImageResource(R.drawable.dianzifapiao);
                } else {
                    ivPiao.setImageResource(R.drawable.zhizhifapiao);
                }
            } else {
                ivPiao.setVisibility(GONE);
            }
            if (isAdvancePayment == 1) {
                tvAmount.setVisibility(GONE);
            } else {
                tvAmount.setVisibility(VISIBLE);
                // The amount is shown with two decimals and the yuan suffix, so 12.5 becomes
                // "12.50元".
                tvAmount.setText(String.format("%.2f元", detail.amount));
            }
            m_ll_container.addView(view);
        }
        // Returns itself so a caller can create, bind and add the view in one expression.
        return this;
    }
}
