/*
 * Sets the gaps through item offsets, and in the same pass resizes each item's layout params from
 * the list's inner width.
 */
package com.ck.internalcontrol.wedgit;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向标签列表的间距：每项左侧留 space，最后一项右侧也留 space；
 * 列表已有宽度时，每项宽度设为 (列表宽 - space × (tabNum + 1)) / tabNum，正好一屏放下 tabNum 项。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int tabNum;

    public SpaceItemDecoration(int space, int tabNum) {
        this.space = space;
        this.tabNum = tabNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space;
        // Only the last item gets a right inset, so n items use n + 1 gaps in total.
        if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = space;
        }
        // Padding is excluded. Before the first layout the width is 0, so resizing is skipped.
        int parentWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (parentWidth > 0 && tabNum > 0) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // With an inner width of 1080, space 20 and tabNum 4: (1080 - 100) / 4 = 245, and 4 ×
            // 245 + 5 × 20 = 1080.
            int itemWidth = (parentWidth - space * (tabNum + 1)) / tabNum;
            // The params are reset only when the width differs, because setLayoutParams requests
            // another layout, which would otherwise repeat on every pass.
            if (lp != null && lp.width != itemWidth) {
                lp.width = itemWidth;
                view.setLayoutParams(lp);
            }
        }
    }
}
