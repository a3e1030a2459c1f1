/*
 * Shows a list of string labels as a horizontally scrolling tab strip where one tab is selected at
 * a time. The adapter built in init styles each row by comparing its position with selectedIndex,
 * so a highlight moves by changing selectedIndex and rebinding. Callers fill the labels with
 * setTabItemList, set a TabItemClickListener, then call build or build(int) to choose the selected
 * tab and redraw. User clicks update the same selectedIndex and pass the position to the listener.
 */
package com.example.shimaostaff.ckaddpage.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.example.shimaostaff.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalTabLayout extends RecyclerView {
    /**
     * Cleared and refilled in place and never reassigned, because the adapter was constructed with
     * this same instance.
     */
    private List<String> tabItemList = new ArrayList<>();
    private CommonAdapter<String> adapter;
    /**
     * Starts at 0, so the first tab is styled as selected until build(int) or a click changes it.
     */
    private int selectedIndex;
    private TabItemClickListener itemClickListener;

    public HorizontalTabLayout(Context context) {
        super(context);
        init(context);
    }

    public HorizontalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        adapter = new CommonAdapter<String>(context, R.layout.item_horizontal_tab_layout, tabItemList) {
            @Override
            protected void onBindData(BaseViewHolder holder, String data, int position) {
                holder.getTextView(R.id.tab).setText(data);
                // Both the background and the text colour are set in each branch, so a recycled
                // row never keeps the styling of the row it showed before.
                if (position == selectedIndex) {
                    holder.getTextView(R.id.tab).setBackground(context.getResources().getDrawable(R.drawable.bg_bllue_corner_15));
                    holder.getTextView(R.id.tab).setTextColor(Color.parseColor("#5A6ADE"));
                } else {
                    holder.getTextView(R.id.tab).setBackground(null);
                    holder.getTextView(R.id.tab).setTextColor(Color.parseColor("#333333"));
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // A tap on the tab that is already selected does nothing, and the listener is not
                // called.
                if (position == selectedIndex) {
                    return;
                }
                smoothScrollToPosition(position);
                selectedIndex = position;
                // Rebinds every row so the old tab loses its highlight and the new one gains it.
                // For example, with tab 0 selected, tapping tab 2 restyles rows 0 and 2 and then
                // reports 2.
                adapter.notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onClick(position);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);
        setAdapter(adapter);
        addItemDecoration(new LinearDividerItemDecoration(context, 11, Color.TRANSPARENT));
        // Lets items scroll into the view's padding instead of being cut off at its edge.
        setClipToPadding(false);
    }


    public HorizontalTabLayout setTabItemList(List<String> tabItemList) {
        // Only replaces the labels; rows are not redrawn until build or build(int) calls
        // notifyDataSetChanged.
        this.tabItemList.clear();
        this.tabItemList.addAll(tabItemList);
        return this;
    }

    public HorizontalTabLayout setItemClickListener(TabItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public void build() {
        if (adapter != null) {
            smoothScrollToPosition(0);
            selectedIndex = 0;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Selects index with no range check and does not call the listener, unlike a user tap.
     */
    public void build(int index) {
        if (adapter != null) {
            smoothScrollToPosition(index);
            selectedIndex = index;
            adapter.notifyDataSetChanged();
        }
    }

}
