/*
 * Horizontal RecyclerView that shows a row of text tabs with exactly one highlighted index. The
 * adapter reads tabItemList directly. setTabItemList refills that list, and build then sets the
 * selected index, scrolls to it and refreshes the rows, so a list change appears only after build.
 * Tapping a different tab moves the selection, redraws the rows and then passes the tapped
 * position to the TabItemConnectClickListener.
 */
package com.ck.internalcontrol.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.R;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalCommentTabLayout extends RecyclerView {
    private CommonAdapter<String> adapter;
    private List<String> tabItemList = new ArrayList<>();
    /**
     * Index of the highlighted row. It starts at 0 and is compared with each position as rows are
     * bound.
     */
    private int selectedIndex;

    private TabItemConnectClickListener itemClickListener;

    /**
     * Count passed to SpaceItemDecoration together with the spacing. It is 4 when the view is
     * built in code; when inflated from XML it is the num attribute, or 3 if that attribute is
     * absent.
     */
    private int tabNum = 4;

    public HorizontalCommentTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalCommentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalCommentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomBottomNav);
            tabNum = ta.getInt(R.styleable.CustomBottomNav_num, 3);
        }

        (adapter = new CommonAdapter<String>(context, R.layout.item_horizontal_connect_tab_layout, tabItemList) {
            @Override
            protected void onBindData(BaseViewHolder holder, String data, int position) {
                holder.getTextView(R.id.tab).setText(data);
                // The selected row gets the 5162fe circle background and white text (0xffffffff);
                // every other row gets the e7ebf1 circle and the 3B5273 text color.
                if (position == HorizontalCommentTabLayout.this.selectedIndex) {
                    holder.getTextView(R.id.tab).setBackground(context.getResources().getDrawable(R.drawable.bg_circle_5162fe));
                    holder.getTextView(R.id.tab).setTextColor(0xffffffff);
                } else {
                    holder.getTextView(R.id.tab).setBackground(context.getResources().getDrawable(R.drawable.bg_circle_e7ebf1));
                    holder.getTextView(R.id.tab).setTextColor(context.getResources().getColor(R.color.color_3B5273));
                }
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the tab that is already selected does nothing: no scroll, no redraw and
                // no listener call.
                if (position == selectedIndex) {
                    return;
                }
                smoothScrollToPosition(position);
                selectedIndex = position;
                // A full refresh is used because two rows change their look: the old selection and
                // the new one.
                adapter.notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onClick(position);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        setAdapter(adapter);

        // 10 dp converted to pixels for the current screen density.
        addItemDecoration(new SpaceItemDecoration(ScreenUtils.dip2px(context, 10.0F), tabNum));
        // Lets rows draw into the padding area while scrolling instead of being cut at the padding
        // edge.
        setClipToPadding(false);
    }

    /**
     * Copies the items into the list the adapter already holds, so the adapter keeps its
     * reference. Nothing is refreshed here, and a null argument throws at addAll.
     */
    public HorizontalCommentTabLayout setTabItemList(List<String> tabItemList) {
        this.tabItemList.clear();
        this.tabItemList.addAll(tabItemList);
        return this;
    }

    public HorizontalCommentTabLayout setItemClickListener(TabItemConnectClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Resets the selection to the first tab and redraws the rows. Call it after setTabItemList.
     */
    public void build() {
        if (adapter != null) {
            smoothScrollToPosition(0);
            selectedIndex = 0;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Selects position directly. Unlike a tap, it skips the same-index check and does not call the
     * click listener.
     */
    public void build(int position) {
        if (adapter != null) {
            smoothScrollToPosition(position);
            selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
    }
}
