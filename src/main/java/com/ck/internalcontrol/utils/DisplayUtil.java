/*
 * Reads display metrics and the system status bar dimension, always in pixels.
 */
package com.ck.internalcontrol.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp 换算。
 */
public class DisplayUtil {

    /**
     * dp 转 px，四舍五入，例如 density 为 3 时 44dp 得 132px。
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5 and becomes 28.
        return (int) (dpValue * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 状态栏高度，取系统的 status_bar_height 尺寸；系统没有该尺寸时为 0。
     */
    public static int getStatusBarHeight(Context context) {
        // The dimension is looked up by name in the "android" package at run time; when it is
        // absent, the id is 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
