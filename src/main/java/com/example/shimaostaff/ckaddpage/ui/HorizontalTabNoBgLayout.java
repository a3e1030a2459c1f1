/*
 * Shows a list of string labels as a horizontally scrolling tab strip where one tab is selected at
 * a time, marked only by text colour. The adapter built in init styles each row by comparing its
 * position with selectedIndex, and clicks or build calls move the selection by changing that field
 * and rebinding every row. Callers supply labels with setTabItemList and a TabItemClickListener,
 * then call build or build(int). Nothing is redrawn until build is called.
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

public class HorizontalTabNoBgLayout extends RecyclerView {
    /**
     * Refilled in place, never reassigned, because the adapter was constructed with this instance.
     */
    private List<String> tabItemList = new ArrayList<>();
    private CommonAdapter<String> adapter;
    /**
     * Defaults to 0, so the first tab is styled as selected until build(int) or a click changes
     * it.
     */
    private int selectedIndex;
    private TabItemClickListener itemClickListener;

    public HorizontalTabNoBgLayout(Context context) {
        super(context);
        init(context);
    }

    public HorizontalTabNoBgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalTabNoBgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        adapter = new CommonAdapter<String>(context, R.layout.item_horizontal_tab_layout, tabItemList) {
            @Override
            protected void onBindData(BaseViewHolder holder, String data, int position) {
                holder.getTextView(R.id.tab).setText(data);
                // Both branches clear the background and only the text colour differs, so recycled
                // rows never keep a background.
                if (position == selectedIndex) {
                    holder.getTextView(R.id.tab).setBackground(null);
                    holder.getTextView(R.id.tab).setTextColor(Color.parseColor("#3F5270"));
                } else {
                    holder.getTextView(R.id.tab).setBackground(null);
                    holder.getTextView(R.id.tab).setTextColor(Color.parseColor("#9CA5B6"));
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Tapping the tab that is already selected returns at once and does not call the
                // listener.
                if (position == selectedIndex) {
                    return;
                }
                smoothScrollToPosition(position);
                selectedIndex = position;
                // Rebinds all rows so the old and new tabs swap colours. For example, with tab 1
                // selected, tapping tab 3 recolours rows 1 and 3 and reports 3.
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
        // Lets items scroll into the padding instead of being cut off at the view's edge.
        setClipToPadding(false);
    }


    public HorizontalTabNoBgLayout setTabItemList(List<String> tabItemList) {
        // Only replaces the labels; call build or build(int) afterwards so the adapter is told to
        // redraw.
        this.tabItemList.clear();
        this.tabItemList.addAll(tabItemList);
        return this;
    }

    public HorizontalTabNoBgLayout setItemClickListener(TabItemClickListener itemClickListener) {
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
     * Takes index as given, with no range check, and does not notify the listener.
     */
    public void build(int index) {
        if (adapter != null) {
            smoothScrollToPosition(index);
            selectedIndex = index;
            adapter.notifyDataSetChanged();
        }
    }

}
