/*
 * Adds even gaps between the cells of a RecyclerView grid with a fixed column count.
 */
package com.example.shimaostaff.ckaddpage.tianyan;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;
    private int mSpace;

    public GridItemDecoration(int spanCount, int space) {
        mSpanCount = spanCount;
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        // With 2 columns and a space of 8, column 0 gets left 0 and right 8 - 8/2 = 4. Column 1
        // gets left 8/2 = 4 and right 0. Adjacent cells end up 8 apart while the outer edges stay
        // flush. Rows after the first also get 8 on top.
        int column = pos % mSpanCount;
        //设置左边距
        outRect.left = column * mSpace / mSpanCount;
        //设置右边距
        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;
        //设置顶部边距
        if (pos >= mSpanCount) {
            outRect.top = mSpace;
        }

    }
}
