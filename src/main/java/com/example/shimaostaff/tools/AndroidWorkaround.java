package com.example.shimaostaff.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 让页面内容只占可见区域：软键盘弹出或底部虚拟导航栏显示时，把 setContentView 的根布局高度
 * 调整为可见区域的高度，避免输入框或底部按钮被遮住（全屏/沉浸式页面里 adjustResize 不生效）。
 * 在 setContentView 之后调用。
 */
public class AndroidWorkaround {

    private final View mContent;
    private final View mChildOfContent;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidWorkaround(activity);
    }

    private AndroidWorkaround(Activity activity) {
        mContent = activity.findViewById(android.R.id.content);
        mChildOfContent = ((FrameLayout) mContent).getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow > 0 && usableHeightNow != usableHeightPrevious) {
            ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
            params.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 可见区域底部到内容区顶部的距离
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int[] location = new int[2];
        mContent.getLocationOnScreen(location);
        return r.bottom - location[1];
    }
}
