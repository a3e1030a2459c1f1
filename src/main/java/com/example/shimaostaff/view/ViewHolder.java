/*
 * A view holder that caches a single TextView for each list item.
 */
package com.example.shimaostaff.view;

import android.widget.TextView;

/**
 * 筛选面板各选项 adapter 共用的条目缓存：每项只有一个文字
 */
public class ViewHolder {

    public TextView textView1;
}
