/*
 * Shows a plain bill's period options as rows, like the combined-bill view, but takes
 * detail.details as an already typed list, so no JSON parsing happens. Toggling a row changes the
 * bill's own period object. bindGoodView adds one row per period and sends each tap, with the
 * bundled selection count, to the listener. setPeriodFee redraws the icons from the flags, and
 * setExpand shows or hides the rows after the third.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.content.Context;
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

/**
 * Describe:周期费用视图
 */
public class BillPeriodFeeView extends LinearLayout {

    OnPeriodFeeClickListerner m_listerner;

    boolean m_expand = false;

    @BindView(R.id.ll_container)
    LinearLayout m_ll_container;


    TextView m_tvChakan;


    List<BillList.BillDetail.BillDetailPeriod> m_periodFeeList;

    Context m_context;

    public BillPeriodFeeView(Context context) {
        super(context);
        m_context = context;
    }

    /**
     * Only this constructor inflates the layout and binds m_ll_container, which bindGoodView
     * needs.
     */
    public BillPeriodFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_period_fee_container_view, this, true);
        ButterKnife.bind(this);
    }

    List<BillList.BillDetail> allList;
    BillList.BillDetail m_detail;

    public BillPeriodFeeView bindGoodView(List<BillList.BillDetail> allList, BillList.BillDetail detail, TextView tvChakan) {
        this.allList = allList;
        m_detail = detail;
        // The rows share these period objects with the bill, so a tap's toggle is also visible
        // through allList; details must be non-null for the loop below.
        m_periodFeeList = detail.details;
        m_ll_container.removeAllViews();
        m_tvChakan = tvChakan;
        for (BillList.BillDetail.BillDetailPeriod period :
                m_periodFeeList) {
            View view = LayoutInflater.from(m_context).inflate(R.layout.item_period_fee, m_ll_container, false);
            TextView tvPeriod = (TextView) view.findViewById(R.id.tv_period);
            TextView tvAmount = (TextView) view.findViewById(R.id.tv_amount);

            tvPeriod.setText(period.month + "个月");
            tvPeriod.setTag(period.month);
            tvAmount.setText(period.amount + "元");

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int month = Integer.parseInt(tvPeriod.getTag().toString());
                    if (m_listerner != null) {

                        // Counted before the toggle, so a tapped period that belongs to a bundled
                        // advance-payment bill is included only if it was selected before.
                        int size = getSelectedBundedNum();
                        period.isSelected = !period.isSelected;
                        m_listerner.onClick(period, size);
                    }
                }
            });
            m_ll_container.addView(view);
        }
        return this;
    }

    /**
     * Counts selected items among bundled bills: each selected period of an advance-payment bill,
     * or else the bill itself when selected. Entries, and the details of advance-payment bills,
     * must be non-null.
     */
    private int getSelectedBundedNum() {
        int selectedBundSize = 0;

        for (BillList.BillDetail b : allList) {
            if (b.isBundled == null) continue;
            if (b.isBundled != 1) continue;
            if (b.isAdvancePayment == 1) {
                for (BillList.BillDetail.BillDetailPeriod period : b.details) {
                    if (period.isSelected) {
                        selectedBundSize++;
                    }
                }
            } else {
                if (b.isSelected) {
                    selectedBundSize++;
                }
            }
        }
        return selectedBundSize;
    }


    /**
     * Returns the parsed amount of the first selected period, or 0 if no period is selected.
     */
    public Float getFee() {
        for (BillList.BillDetail.BillDetailPeriod
                item : m_periodFeeList) {
            if (item.isSelected) {
                return Float.parseFloat(item.amount);
            }
        }
        return 0f;
    }

    /**
     * The argument is not read; each icon simply follows its period's flag, and a selected row at
     * index 3 or later expands the list.
     */
    public BillPeriodFeeView setPeriodFee(int period) {
        for (int i = 0; i < m_ll_container.getChildCount(); i++) {
            View view = m_ll_container.getChildAt(i);
            ImageView ivSelect = (ImageView) view.findViewById(R.id.iv_select);

            if (m_periodFeeList.get(i).isSelected) {
                ivSelect.setImageResource(R.drawable.ic_pos_selected);
                if (i >= 3) {
                    m_expand = true;
                    setExpand(true);
                }
            } else {
                ivSelect.setImageResource(R.drawable.ic_pos_unselected);
            }
        }

        return this;
    }

    public BillPeriodFeeView setListerner(OnPeriodFeeClickListerner listerner) {
        m_listerner = listerner;
        return this;
    }

    /**
     * Rows 0 to 2 stay visible; later rows and the label caption follow expand. With three or
     * fewer rows, nothing changes.
     */
    public BillPeriodFeeView setExpand(boolean expand) {

        for (int i = 3; i < m_ll_container.getChildCount(); i++) {
            View view = m_ll_container.getChildAt(i);
            if (view == null) continue;
            if (expand) {
                m_tvChakan.setText("查看收起");
                view.setVisibility(VISIBLE);
                m_detail.expand = true;
            } else {
                m_tvChakan.setText("查看更多");
                view.setVisibility(GONE);
                m_detail.expand = false;
            }
        }
        return this;
    }


    /**
     * Callback with the tapped period, whose flag is already toggled, and the bundled selection
     * count taken before that toggle.
     */
    public interface OnPeriodFeeClickListerner {

        public abstract void onClick(BillList.BillDetail.BillDetailPeriod period, int selectedBundedNum);

    }
}
