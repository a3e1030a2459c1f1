/*
 * A segmented tab bar with up to three slots. The constructor splits a pipe-separated styled
 * attribute into titles, falling back to three default titles, and fixes the tab count. init then
 * inflates the slots, selects the left one, hides the middle slot when there are two titles, fills
 * in the titles and wires the click handlers. Each click gives its own slot the selected colour
 * and background, resets the other two, records the slot in index and notifies the listener. In
 * two-tab mode the right slot carries the second title.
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

public class BisectionTabLayout extends FrameLayout {

    /**
     * Split on the pipe character in the constructor, so this default gives three titles.
     */
    private static final String DEFAULT_TAB_TITLES = "待评分|已评分|全部";

    /**
     * Set once from the parsed titles. setTabTitles does not update it, so the choice between
     * two-tab and three-tab layout never changes after construction.
     */
    private int mTabSize;

    /**
     * Slot of the last click: 0, 1 or 2. The right slot always stores 2, even in two-tab mode,
     * where the listener receives 1 instead. It starts at 0 to match the left slot being selected
     * in init.
     */
    private int index;
    private TextView tvTab1, tvTab2, tvTab3;

    private String[] mTabTitles;

    private OnTabSelectedListener mOnTabSelectedListener;
    private View line2;
    public interface OnTabSelectedListener {
        void onTabSelect(int position, String title);
    }

    public BisectionTabLayout(Context context) {
        this(context, null);
    }

    public BisectionTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BisectionTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the CornerTabLayout styleable. The TypedArray is recycled once the title string
        // has been copied out.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerTabLayout);
        String tabTitles = typedArray.getString(R.styleable.CornerTabLayout_tabTitles);
        if (TextUtils.isEmpty(tabTitles)) {
            tabTitles = DEFAULT_TAB_TITLES;
        }
        // The pipe is escaped because split takes a regex, where an unescaped pipe means
        // alternation. For example, "A|B" gives ["A","B"] and a tab count of 2.
        mTabTitles = tabTitles.split("\\|") ;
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
        tvTab1.setSelected(true);
        tvTab2.setSelected(false);
        tvTab3.setSelected(false);

        tvTab1.setTextColor(getResources().getColor(R.color.tab_selected));
        tvTab2.setTextColor(getResources().getColor(R.color.tab_unselected));
        tvTab3.setTextColor(getResources().getColor(R.color.tab_unselected));

        // Two-tab mode hides the middle slot and its divider, leaving the left and right slots
        // with their rounded backgrounds.
        if(mTabSize == 2){
            line2.setVisibility(GONE);
            tvTab2.setVisibility(GONE);
        }

        addView(view);

        // Must run after the findViewById calls above, because updateTitle writes into those
        // TextViews.
        updateTitle();

        // The selected look is applied only when the slot was not already selected. The other
        // slots are reset, index is stored and the listener fires on every click, including a
        // re-click of the current slot.
        tvTab1.setOnClickListener(v -> {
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
                mOnTabSelectedListener.onTabSelect(0, mTabTitles[0]);;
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
                mOnTabSelectedListener.onTabSelect(1, mTabTitles[1]);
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
            index = 2;
            if (mOnTabSelectedListener != null) {
                // In two-tab mode mTabSize - 1 is 1, so the listener gets position 1 and the
                // second title. With three tabs it gets 2 and the third title.
                mOnTabSelectedListener.onTabSelect(mTabSize - 1, mTabTitles[mTabSize - 1]);;
            }
        });

    }

    /**
     * Updated only by tab clicks. changState and setTabTitles leave it unchanged.
     */
    public int getPosition() {
        return index;
    }


    /**
     * pos 1 shows the left slot and hides the right one, and pos 3 does the reverse. Any other
     * value changes nothing, and selection and index are not touched.
     */
    public void changState(int pos){
        if(pos == 1){
            tvTab1.setVisibility(VISIBLE);
            tvTab3.setVisibility(GONE);
        } else if(pos == 3) {
            tvTab1.setVisibility(GONE);
            tvTab3.setVisibility(VISIBLE);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mOnTabSelectedListener = onTabSelectedListener;
    }

    /**
     * The tab count stays as parsed at construction. Click handlers read this array when clicked,
     * so it needs at least as many entries as that count, or the index lookup throws.
     */
    public void setTabTitles(@Nonnull String[] titles) {
        mTabTitles = titles;
        updateTitle();
    }

    /**
     * Throws on a null array. Title 0 goes to the left slot. Title 1 goes to the right slot in
     * two-tab mode and to the middle slot otherwise. Title 2, if present, goes to the right slot.
     * Example: "A|B" gives left A and right B.
     */
    private void updateTitle() {
        if (mTabTitles == null) {
            throw new RuntimeException("标题不能为空！");
        }
        if (mTabSize >= 1) {
            tvTab1.setText(mTabTitles[0]);
        }
        if (mTabTitles.length >= 2) {
            if(mTabSize==2){
                tvTab3.setText(mTabTitles[1]);
            } else {
                tvTab2.setText(mTabTitles[1]);
            }
        }
        if (mTabTitles.length >= 3) {
            tvTab3.setText(mTabTitles[2]);
        }
    }

}
