/*
 * Backs an image grid: each string in the list becomes one cell whose height is forced to match
 * its width. A new cell is built only when no recycled view is offered; a recycled one is reused
 * as it is, and Glide is called again with the address for the new position.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 图片九宫格：每个地址一格，正方形、居中裁剪，用 Glide 加载。
 * 保存调用方的列表本身，列表变化后调用 notifyDataSetChanged 即可刷新。
 */
public class Grid_ImageAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<String> list;

    public Grid_ImageAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new SquareImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 2 dp of padding on each side, truncated to whole pixels; at density 2.0 that is 4
            // px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());
            imageView.setPadding(padding, padding, padding, padding);
            // AbsListView.LayoutParams is the type a GridView needs for its children; the
            // WRAP_CONTENT height is overridden by the square measure.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            imageView = (ImageView) convertView;
        }
        // Loading into a reused view makes Glide replace the request for that view's previous
        // address, so an old image does not land in the new cell.
        Glide.with(mContext).load(list.get(position)).into(imageView);
        return imageView;
    }

    /**
     * 高度等于宽度的图片格
     */
    private static class SquareImageView extends ImageView {

        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the height follow the width, e.g. a
            // 300 px wide column gives a 300 px tall cell.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
