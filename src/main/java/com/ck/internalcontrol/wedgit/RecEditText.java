/*
 * An EditText that, during a drag inside it, asks its parent not to intercept touch events, so the
 * move events come to this field rather than being taken by an enclosing container.
 */
package com.ck.internalcontrol.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class RecEditText extends EditText {

    public RecEditText(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    public RecEditText(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public RecEditText(Context context) {

        super(context);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            this.getParent().requestDisallowInterceptTouchEvent(true);

        }

        return super.onTouchEvent(event);

    }

}
