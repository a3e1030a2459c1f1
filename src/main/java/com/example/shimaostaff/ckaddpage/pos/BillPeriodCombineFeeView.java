/*
 * Shows a combined bill's prepaid period-fee options as a list of rows and passes row taps to a
 * listener, along with a count of selected bundled items across all bills. bindGoodView parses
 * detail.fixedPreDetils from its string form with Gson, adds one inflated row per option and wires
 * each row's tap. After that, the caller redraws the selection icons with setPeriodFee and shows
 * or hides the rows after the third with setExpand. setExpand also rewrites the caption of the
 * outside label and sets detail.expand. getFee reads back the amount of the first selected option.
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

import com.ck.internalcontrol.utils.HttpUtilApp;
import com.example.shimaostaff.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:账单周期费用视图
 */
public class BillPeriodCombineFeeView extends LinearLayout {

    /**
     * Receives taps on option rows; while it is null a tap does nothing, and the option's
     * selection is not toggled either.
     */
    OnPeriodFeeClickListerner m_listerner;

    boolean m_expand = false;

    @BindView(R.id.ll_container)
    LinearLayout m_ll_container;


    /**
     * Label that sits outside this view and is supplied by bindGoodView. setExpand switches its
     * caption between the collapse and more texts, so it must be set before setExpand runs on a
     * list of more than three rows.
     */
    TextView m_tvChakan;


    /**
     * Parsed fee options; row i of m_ll_container shows element i, and setPeriodFee relies on that
     * index match.
     */
    List<BillCombineList.DataBean.FixedPreDetilsBean> m_periodFeeList = new ArrayList<>();

    Context m_context;

    /**
     * Does not inflate the layout or bind m_ll_container, so bindGoodView needs an instance built
     * with the two-argument constructor.
     */
    public BillPeriodCombineFeeView(Context context) {
        super(context);
        m_context = context;
    }

    public BillPeriodCombineFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_period_fee_container_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Every bill item on the page, scanned on each tap to count selected bundled items.
     */
    List<BillCombineList.DataBean> allList;
    BillCombineList.DataBean m_detail;

    /**
     * Clears the container and adds one row per option, showing the months and the amount with
     * their unit suffixes. Returns this so that setListerner, setPeriodFee and setExpand can be
     * chained.
     */
    public BillPeriodCombineFeeView bindGoodView(List<BillCombineList.DataBean> allList,
                                                 BillCombineList.DataBean detail, TextView tvChakan) {
        this.allList = allList;
        m_detail = detail;


        // When fixedPreDetils is null the previous list is kept, so the rows of an earlier bind
        // are rebuilt.
        if (detail.fixedPreDetils != null) {
            m_periodFeeList = getFixedPreDetils(detail.fixedPreDetils);
        }

        m_ll_container.removeAllViews();
        m_tvChakan = tvChakan;
        for (BillCombineList.DataBean.FixedPreDetilsBean period :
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

                        // The count is taken before this option's flag flips, so it reflects the
                        // selections as they were before the tap.
                        int size = getSelectedBundedNum();
                        // Only the flag changes here; the row icon stays as it is until
                        // setPeriodFee sets icons from the flags.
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
     * Counts selected items among bundled bills (isBundled == 1), skipping null entries and those
     * with no bundle flag. For example, a bundled advance-payment bill with 2 of 3 periods
     * selected plus a selected plain bundled bill gives 3.
     */
    private int getSelectedBundedNum() {
        int selectedBundSize = 0;

        for (BillCombineList.DataBean b : allList) {
            if (b == null) continue;
            if (b.isBundled == null) continue;

            if (b.isBundled != 1) continue;
            // Advance-payment bills count each selected period inside details, parsed again by
            // getList; other bundled bills count once when the bill itself is selected.
            if (b.isAdvancePayment == 1 && b.details != null) {
                List<BillCombineList.DataBean.BillDetailPeriod> list = getList(b.details);
                for (BillCombineList.DataBean.BillDetailPeriod period : list) {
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

    //提前缴费
    private List<BillCombineList.DataBean.BillDetailPeriod> getList(Object details) {
        // Gson needs the anonymous TypeToken subclass to keep the generic element type at runtime.
        Type type = new TypeToken<List<BillCombineList.DataBean.BillDetailPeriod>>() {
        }.getType();
        List<BillCombineList.DataBean.BillDetailPeriod> list = null;


        // details arrives as a plain Object, so its toString form is parsed as JSON; a parse
        // exception or a null result both end in an empty list.
        try {
            list = HttpUtilApp.getGson().fromJson(details.toString(), type);
        } catch (Exception e) {

        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Same parsing as getList but into fee options; input that fails to parse gives an empty list,
     * so bindGoodView adds no rows.
     */
    private List<BillCombineList.DataBean.FixedPreDetilsBean> getFixedPreDetils(Object fixedPreDetils) {
        Type type = new TypeToken<List<BillCombineList.DataBean.FixedPreDetilsBean>>() {
        }.getType();
        List<BillCombineList.DataBean.FixedPreDetilsBean> list = null;


        try {
            list = HttpUtilApp.getGson().fromJson(fixedPreDetils.toString(), type);
        } catch (Exception e) {

        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns the amount of the first selected option, parsed from its string, or 0 when none is
     * selected; for example, a selected option with amount "120.5" yields 120.5f.
     */
    public Float getFee() {
        for (BillCombineList.DataBean.FixedPreDetilsBean
                item : m_periodFeeList) {
            if (item.isSelected) {
                return Float.parseFloat(item.amount);
            }
        }
        return 0f;
    }

    /**
     * Only whether period is zero matters: zero clears every option's flag, and any other value
     * leaves the flags as they are. Each row's icon then follows its flag, and a selected row at
     * index 3 or later expands the list so that the row is visible.
     */
    public BillPeriodCombineFeeView setPeriodFee(int period) {
        for (int i = 0; i < m_ll_container.getChildCount(); i++) {
            View view = m_ll_container.getChildAt(i);
            if (period == 0) {
                m_periodFeeList.get(i).isSelected = false;
            }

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

    public BillPeriodCombineFeeView setListerner(OnPeriodFeeClickListerner listerner) {
        m_listerner = listerner;
        return this;
    }

    /**
     * Rows 0 to 2 always stay visible, and only rows from index 3 on are shown or hidden; for
     * example, with five rows setExpand(false) hides rows 3 and 4. With three or fewer rows the
     * loop never runs, so neither the label nor m_detail.expand changes.
     */
    public BillPeriodCombineFeeView setExpand(boolean expand) {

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
     * Shows or hides the rows after index 2 exactly as setExpand does, updating the label and
     * m_detail.expand in the same way.
     */
    public BillPeriodCombineFeeView setUpData(boolean expand) {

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


    public BillPeriodCombineFeeView onClickItem() {

        for (int i = 0; i < m_ll_container.getChildCount(); i++) {
            View view = m_ll_container.getChildAt(i);
        }


        return this;
    }

    /**
     * Callback for a tapped option: period already carries its toggled isSelected, and
     * selectedBundedNum is the bundled count taken before the toggle.
     */
    public interface OnPeriodFeeClickListerner {

        public abstract void onClick(BillCombineList.DataBean.FixedPreDetilsBean period, int selectedBundedNum);

    }
}
