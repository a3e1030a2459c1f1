/*
 * On every touch, checks whether the text can scroll in either direction. Only then does it ask
 * the parent to hold off intercepting until the gesture ends.
 */
package com.ck.internalcontrol.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 放在滚动布局里的多行输入框：内容能上下滚动时，触摸期间不让外层布局拦截，
 * 这样手指滑动先滚动输入框内部的文字。
 */
public class InnerScollEditText extends AppCompatEditText {

    public InnerScollEditText(Context context) {
        super(context);
    }

    public InnerScollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the text fits, the parent is left alone, and a drag scrolls the outer layout as
        // usual.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            int action = event.getActionMasked();
            // Passing true on down and move keeps the outer layout from taking the drag. Passing
            // false on up or cancel hands interception back for the next gesture.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
