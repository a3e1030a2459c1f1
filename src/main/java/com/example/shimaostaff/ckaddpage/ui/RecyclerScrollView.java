/*
 * Horizontal strip of text tabs built on RecyclerView, with one tab highlighted. Every constructor
 * calls init, which sets up an adapter over tabItemList, a horizontal layout manager and a divider
 * decoration. Tapping a different tab scrolls to it, moves selectedIndex, redraws the rows and
 * reports the position; tapping the current tab does nothing. Callers chain setTabItemList and
 * setItemClickListener and then call build, which resets the selection and refreshes the adapter.
 * setTabItemList alone does not notify the adapter.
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

public class RecyclerScrollView extends RecyclerView {

    private CommonAdapter<String> adapter;
    /**
     * The adapter is given this exact list, so it must be changed in place and never reassigned.
     */
    private List<String> tabItemList = new ArrayList<>();
    /**
     * Starts at 0, so the first tab is highlighted before any tap or build.
     */
    private int selectedIndex;
    private TabItemClickListener itemClickListener;

    public RecyclerScrollView(Context context) {
        super(context);
        init(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        (adapter = new CommonAdapter<String>(context, R.layout.item_horizontal_tab_layout, tabItemList) {
            @Override
            protected void onBindData(BaseViewHolder holder, String model, int position) {
                holder.getTextView(R.id.tab).setText(model);
                // Only the row at selectedIndex gets the rounded blue background and blue text.
                // Every other row is reset, so recycled rows lose an old highlight.
                if(position==selectedIndex){
                    holder.getTextView(R.id.tab).setBackground(context.getResources().getDrawable(R.drawable.bg_bllue_corner_15));
                    holder.getTextView(R.id.tab).setTextColor(Color.parseColor("#5A6ADE"));
                }else{
                    holder.getTextView(R.id.tab).setBackground(null);
                    holder.getTextView(R.id.tab).setTextColor(Color.parseColor("#333333"));
                }
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returning early skips the scroll, the redraw and the callback for a tap on the
                // tab that is already selected.
                if(position==selectedIndex){
                    return;
                }
                smoothScrollToPosition(position);
                selectedIndex = position;
                // A full refresh is used because two rows change at once: the old highlighted tab
                // and the new one.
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
        addItemDecoration(new LinearDividerItemDecoration(context, 11, 0));
        // Lets items draw into the padding, so tabs scroll under the padded edges instead of being
        // cut off there.
        setClipToPadding(false);
    }

    public RecyclerScrollView setTabItemList(List<String> tabItemList) {
        // Clear plus addAll keeps the list the adapter holds. The change is not shown until build
        // or another notify runs.
        this.tabItemList.clear();
        this.tabItemList.addAll(tabItemList);
        return this;
    }

    public RecyclerScrollView setItemClickListener(TabItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }
    /**
     * Resets the selection to the first tab and redraws. Call it after setTabItemList.
     */
    public void build() {
        if (adapter != null) {
            smoothScrollToPosition(0);
            selectedIndex = 0;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * selectPosition is not range-checked. On a five-tab list, build(2) scrolls to and highlights
     * the third tab.
     */
    public void build(int selectPosition) {
        if (adapter != null) {
            smoothScrollToPosition(selectPosition);
            selectedIndex = selectPosition;
            adapter.notifyDataSetChanged();
        }
    }
}
