/*
 * Implemented by callers; CommonAdapter calls it only for valid adapter positions.
 */
package com.ck.project.utilmodule.base.recycleradapter;

import android.view.View;

/**
 * 列表行点击回调：view 为被点击的行，position 为它在适配器中的位置。
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
