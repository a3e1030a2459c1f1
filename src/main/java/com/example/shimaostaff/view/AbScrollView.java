/*
 * Plain ScrollView subclass with the three standard view constructors, including the AttributeSet
 * one needed for XML inflation, and no behavior of its own.
 */
package com.example.shimaostaff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 首页工作台的整页滚动容器
 */
public class AbScrollView extends ScrollView {

    public AbScrollView(Context context) {
        super(context);
    }

    public AbScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
