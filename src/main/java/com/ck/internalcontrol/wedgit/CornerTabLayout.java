/*
 * A three-slot segmented tab bar built from one inflated layout. Its titles come from a tabTitles
 * attribute split on "|", or from three default titles. Each tap marks its own tab selected with
 * the selected color and background, resets the other two, records index and notifies the listener
 * with a position and title. With exactly two titles, the middle tab and its divider are hidden
 * and the second title moves to the right tab, so the right tab stands for the last title.
 * changState can hide the left or the right tab.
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

public class CornerTabLayout extends FrameLayout {

    /**
     * Split on "|" into three titles when the attribute is missing or empty.
     */
    private static final String DEFAULT_TAB_TITLES = "待评分|已评分|全部";

    private TextView tvTab1;
    private TextView tvTab2;
    private TextView tvTab3;
    private View line2;

    private String[] mTabTitles;
    private OnTabSelectedListener mOnTabSelectedListener;

    /**
     * Title count read at construction. setTabTitles does not change it, so visibility and the
     * two-tab layout keep following the original count.
     */
    private int mTabSize;

    /**
     * Slot last tapped: 0, 1 or 2 for the left, middle and right tabs. It starts at 0, matching
     * the left tab that init selects.
     */
    private int index;

    /**
     * The new titles replace only the text; which tabs are shown stays as set at construction. A
     * null array makes updateTitle throw.
     */
    public void setTabTitles(@Nonnull String[] tabTitles) {
        mTabTitles = tabTitles;
        updateTitle();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mOnTabSelectedListener = onTabSelectedListener;
    }

    public CornerTabLayout(Context context) {
        this(context, null);
    }

    public CornerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerTabLayout);
        String titles = typedArray.getString(R.styleable.CornerTabLayout_tabTitles);
        if (TextUtils.isEmpty(titles)) {
            titles = DEFAULT_TAB_TITLES;
        }
        // The pipe is escaped because split takes a regex. "A|B" gives two titles and mTabSize 2.
        mTabTitles = titles.split("\\|");
        mTabSize = mTabTitles.length;
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_corner, null);
        tvTab1 = view.findViewById(R.id.tv_tab_1);
        tvTab2 = view.findViewById(R.id.tv_tab_2);
        tvTab3 = view.findViewById(R.id.tv_tab_3);

        line2 = view.findViewById(R.id.line_2);

        // The left tab starts selected, matching index 0. Backgrounds stay as the layout defines
        // them until the first tap.
        tvTab1.setSelected(true);
        tvTab2.setSelected(false);
        tvTab3.setSelected(false);

        tvTab1.setTextColor(getResources().getColor(R.color.tab_selected));
        tvTab2.setTextColor(getResources().getColor(R.color.tab_unselected));
        tvTab3.setTextColor(getResources().getColor(R.color.tab_unselected));

        // Two titles hide the middle tab and its divider, and updateTitle then writes the second
        // title into the right tab.
        if(mTabSize == 2) line2.setVisibility(GONE);
        if(mTabSize == 2) tvTab2.setVisibility(GONE);
        this.addView(view);
        // updateTitle runs only after the views are found, because it writes into them.
        updateTitle();
        tvTab1.setOnClickListener(v -> {
            // The tapped tab's look is set only when it changes, but the other two are reset on
            // every tap. The listener is notified even when this tab was already selected.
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
                mOnTabSelectedListener.onTabSelect(index, mTabTitles[index]);
            }
        });
        // This tab stays visible unless there are exactly two titles. With a single title, a tap
        // here does not notify the listener.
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
            if (mOnTabSelectedListener != null && index < mTabTitles.length) {
                mOnTabSelectedListener.onTabSelect(index, mTabTitles[index]);
            }
        });
        // index becomes 2, but the listener receives mTabSize - 1, capped by the current title
        // count. With two tabs it reports
        // position 1 and the second title, while getPosition still returns 2.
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

            index = 2;
            if (mOnTabSelectedListener != null) {
                int last = Math.min(mTabSize, mTabTitles.length) - 1;
                mOnTabSelectedListener.onTabSelect(last, mTabTitles[last]);
            }
        });
    }

    /**
     * Returns the slot last tapped, not the position sent to the listener. The two differ for the
     * right tab when there are fewer than three titles.
     */
    public int getPosition() {
        return index;
    }

    /**
     * State 1 shows the left tab and hides the right, and state 3 does the reverse. Any other
     * value leaves visibility unchanged, and the middle tab is never touched.
     */
    public void changState(int state) {
        if(state == 1){
            tvTab1.setVisibility(VISIBLE);
            tvTab3.setVisibility(GONE);
        }else if(state == 3){
            tvTab1.setVisibility(GONE);
            tvTab3.setVisibility(VISIBLE);
        }
    }

    private void updateTitle() {
        if (mTabTitles == null) throw new RuntimeException("标题不能为空！");
        // The first title depends on mTabSize, the others on the current array length. With two
        // original titles the second goes to the right tab, and a third title, if a later array
        // has one, overwrites it there.
        if (mTabSize >= 1) {
            tvTab1.setText(mTabTitles[0]);
        }
        if (mTabTitles.length >= 2) {
            if(mTabSize == 2) tvTab3.setText(mTabTitles[1]);
            else tvTab2.setText(mTabTitles[1]);
        }
        if (mTabTitles.length >= 3) {
            tvTab3.setText(mTabTitles[2]);
        }
    }

    /**
     * Gets the reported position and its title on every tap, including taps on the tab that is
     * already selected.
     */
    public interface OnTabSelectedListener {
        void onTabSelect(int position, String tabText);
    }
}
