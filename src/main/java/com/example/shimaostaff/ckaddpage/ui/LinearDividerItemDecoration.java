/*
 * Leaves a gap between neighbouring items of a linear RecyclerView and can paint that gap.
 * getItemOffsets reserves the gap after every item except the last: on the right in horizontal
 * layouts, below in vertical ones. onDraw fills strips of the same size next to each attached
 * child. Both methods ask isHorizontal, so offsets and drawing always use the same axis.
 */
package com.example.shimaostaff.ckaddpage.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的分隔：相邻两项之间留 dividerDp 宽（横向列表）或高（竖向列表）的间隔，并用 color 填充；
 * color 为透明（0）时只留空白。
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinearDividerItemDecoration(Context context, int dividerDp, int color) {
        // Converts dp to pixels once, in the constructor, and keeps the result in a final field.
        // For example, 8 dp at density 3.0 gives 24 px, and any fraction is truncated by the int
        // cast.
        dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerDp, context.getResources().getDisplayMetrics());
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The last adapter item gets no gap, so a list of 5 items reserves gaps after positions 0
        // to 3. Views that have no adapter position get none either.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            return;
        }
        if (isHorizontal(parent)) {
            outRect.right = dividerSize;
        } else {
            outRect.bottom = dividerSize;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A color of 0, fully transparent, skips drawing, so the reserved space stays empty.
        if (paint.getColor() == 0) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        int childCount = parent.getChildCount();
        // Loops over the attached children in child order and skips the last one. Each strip is
        // drawn flush against the child's right edge (horizontal) or bottom edge (vertical).
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            if (horizontal) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerSize, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerSize, paint);
            }
        }
    }

    /**
     * A layout manager that is not a LinearLayoutManager counts as vertical.
     */
    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }
}
