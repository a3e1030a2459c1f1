/*
 * Caches one row's child views by id, so each findViewById runs once per holder even though
 * RecyclerView rebinds the same holder many times.
 */
package com.ck.project.utilmodule.base.recycleradapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder：按 id 查找并缓存行内的子 View。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 返回行内 id 为 viewId 的 View，找不到时为 null。
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong type fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        // Throws NullPointerException when the row has no view with this id.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
}
