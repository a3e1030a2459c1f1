/*
 * Builds a segmented tab bar of up to three text tabs with rounded outer corners and reports taps
 * to an OnTabSelectedListener. The constructor reads pipe-separated titles from the tabTitles
 * attribute and fixes the tab count, then init inflates the layout and writes the labels. A
 * two-title setup hides the middle tab and its divider, so the second title moves to the
 * right-hand tab. Each click handler restyles all three tabs, stores the slot in index and then
 * notifies the listener. changState swaps which outer tab and side view are visible.
 */
package com.ck.internalcontrol.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ck.internalcontrol.R;

import javax.annotation.Nonnull;

public class CornerTabNewLayout extends FrameLayout {

    /**
     * Fallback used when the tabTitles attribute is missing or empty; split on "|", it yields
     * three titles, so the full three-tab layout is used.
     */
    private static final String DEFAULT_TAB_TITLES = "待评分|已评分|全部";
    /**
     * Slot of the last clicked tab view (0, 1 or 2); the default 0 matches the first tab, which
     * init marks as selected.
     */
    private int index;
    private String[] mTabTitles;
    private OnTabSelectedListener mOnTabSelectedListener;
    private TextView tvTab1;
    private TextView tvTab2;
    private TextView tvTab3;
    private View tab_right;
    private View tab_left;
    private View line2;
    /**
     * Title count taken once in the constructor; it decides whether the middle tab is hidden and
     * which view gets the second title. setTabTitles does not update it.
     */
    private int mTabSize;


    /**
     * Rewrites the labels from the new array, but the number of visible tabs still follows
     * mTabSize from construction, so passing a different count does not show or hide tabs.
     */
    public void setTabTitles(@Nonnull String[] tabTitles) {
        mTabTitles = tabTitles;
        updateTitle();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mOnTabSelectedListener = onTabSelectedListener;
    }

    public interface OnTabSelectedListener {
        void onTabSelect(int position, String tab);
    }

    public CornerTabNewLayout(Context context) {
        this(context, null);
    }

    public CornerTabNewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerTabNewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornerTabLayout);
        String tabTitles = ta.getString(R.styleable.CornerTabLayout_tabTitles);
        if (TextUtils.isEmpty(tabTitles)) {
            tabTitles = DEFAULT_TAB_TITLES;
        }
        // The pipe is escaped because split takes a regular expression; for example "A|B" gives
        // two titles and mTabSize 2.
        mTabTitles = tabTitles.split("\\|");
        this.mTabSize = mTabTitles.length;
        ta.recycle();
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_corner_new, null);
        tab_left = view.findViewById(R.id.tab_left);
        tab_right = view.findViewById(R.id.tab_right);
        tvTab1 = (TextView) view.findViewById(R.id.tv_tab_1);
        tvTab2 = (TextView) view.findViewById(R.id.tv_tab_2);
        tvTab3 = (TextView) view.findViewById(R.id.tv_tab_3);
        line2 = view.findViewById(R.id.line_2);
        // 默认选中0号标签
        tvTab1.setSelected(true);
        tvTab2.setSelected(false);
        tvTab3.setSelected(false);

        tvTab1.setTextColor(getResources().getColor(R.color.tab_selected));
        tvTab2.setTextColor(getResources().getColor(R.color.tab_unselected));
        tvTab3.setTextColor(getResources().getColor(R.color.tab_unselected));

        // With two titles only the outer tabs remain, and updateTitle puts the second title on
        // tvTab3.
        if (mTabSize == 2) {
            line2.setVisibility(GONE);
            tvTab2.setVisibility(GONE);
        }
        addView(view);
        // Runs after the views are looked up, because updateTitle writes into tvTab1 to tvTab3.
        updateTitle();

        tvTab1.setOnClickListener(v -> {
            // Tapping an already selected tab skips its own restyling but still clears the other
            // two and calls the listener again.
            if (!tvTab1.isSelected()) {
                tvTab1.setSelected(true);
                tvTab1.setTextColor(getResources().getColor(R.color.tab_selected));
                tvTab1.setBackground(getResources().getDrawable(R.drawable.bg_left_corner_18_selected));

            }

            tvTab2.setSelected(false);
            tvTab2.setTextColor(getResources().getColor(R.color.tab_unselected));
            tvTab2.setBackground(getResources().getDrawable(R.drawable.bg_no_corner_unselected));

            tvTab3.setSelected(false);
            tvTab3.setTextColor(getResources().getColor(R.color.tab_unselected));
            tvTab3.setBackground(getResources().getDrawable(R.drawable.bg_right_corner_18_unselected));

            index = 0;

            if (mOnTabSelectedListener != null) {
                mOnTabSelectedListener.onTabSelect(0, mTabTitles[0]);
            }
        });

        tvTab2.setOnClickListener(v -> {
            if (!tvTab2.isSelected()) {
                tvTab2.setSelected(true);
                tvTab2.setTextColor(getResources().getColor(R.color.tab_selected));
                tvTab2.setBackground(getResources().getDrawable(R.drawable.bg_no_corner_selected));
            }

            tvTab1.setSelected(false);
            tvTab1.setTextColor(getResources().getColor(R.color.tab_unselected));
            tvTab1.setBackground(getResources().getDrawable(R.drawable.bg_left_corner_18_unselected));

            tvTab3.setSelected(false);
            tvTab3.setTextColor(getResources().getColor(R.color.tab_unselected));
            tvTab3.setBackground(getResources().getDrawable(R.drawable.bg_right_corner_18_unselected));
            index = 1;

            if (mOnTabSelectedListener != null) {
                // Falls back to the label text when fewer than two titles were given.
                mOnTabSelectedListener.onTabSelect(1, mTabTitles.length > 1 ? mTabTitles[1] : tvTab2.getText().toString());
            }
        });
        tvTab3.setOnClickListener(v -> {
            if (!tvTab3.isSelected()) {
                tvTab3.setSelected(true);
                tvTab3.setTextColor(getResources().getColor(R.color.tab_selected));
                tvTab3.setBackground(getResources().getDrawable(R.drawable.bg_right_corner_18_selected));

            }

            tvTab2.setSelected(false);
            tvTab2.setTextColor(getResources().getColor(R.color.tab_unselected));
            tvTab2.setBackground(getResources().getDrawable(R.drawable.bg_no_corner_unselected));

            tvTab1.setSelected(false);
            tvTab1.setTextColor(getResources().getColor(R.color.tab_unselected));
            tvTab1.setBackground(getResources().getDrawable(R.drawable.bg_left_corner_18_unselected));
            // index records view slot 2 even when only two tabs are shown, while the listener
            // below receives mTabSize-1 as the position.
            index = 2;

            if (mOnTabSelectedListener != null) {
                // With titles "A|B", mTabSize is 2, so the listener gets (1, "B"); with three
                // titles it gets (2, third title).
                mOnTabSelectedListener.onTabSelect(mTabSize-1, mTabSize <= mTabTitles.length ? mTabTitles[mTabSize-1] : tvTab3.getText().toString());
            }
        });

    }


    public int getPosition() {
        return index;
    }

    /**
     * State 1 shows tvTab1 and tab_right and hides tvTab3 and tab_left; state 3 does the reverse
     * and styles tvTab3 as selected. Any other value changes nothing, and neither branch updates
     * index or calls the listener.
     */
    public void changState(int state) {
        if (state == 1) {
            tab_left.setVisibility(GONE);
            tab_right.setVisibility(VISIBLE);
            tvTab1.setVisibility(VISIBLE);
            tvTab3.setVisibility(GONE);
        } else if (state == 3) {
            tab_left.setVisibility(VISIBLE);
            tab_right.setVisibility(GONE);
            tvTab1.setVisibility(GONE);
            tvTab3.setSelected(true);

            tvTab3.setTextColor(getResources().getColor(R.color.tab_selected));
            tvTab3.setBackground(getResources().getDrawable(R.drawable.bg_right_corner_18_selected));

        }
    }

    /**
     * Throws when no titles are set. For "A|B" it sets tvTab1 to "A" and tvTab3 to "B"; for three
     * titles each goes to its own view in order.
     */
    private void updateTitle() {
        if (mTabTitles != null) {
            if (mTabSize >= 1) {
                tvTab1.setText(mTabTitles[0]);
            }
            if (mTabTitles.length >= 2) {
                if (mTabSize == 2) {
                    tvTab3.setText(mTabTitles[1]);
                } else {
                    tvTab2.setText(mTabTitles[1]);
                }
            }
            if (mTabTitles.length >= 3) {
                tvTab3.setText(mTabTitles[2]);
            }
        } else {
            throw new RuntimeException("标题不能为空！");
        }
    }
}
