/*
 * Shows an animated image in a floating view that the user can drag around the screen, and treats
 * a touch as a click only when the view did not move. ACTION_DOWN stores the finger offset inside
 * the view and the view's starting position. Each ACTION_MOVE shifts the view by the finger's
 * offset from that stored point, clamped to the screen size read once in the constructor.
 * ACTION_UP compares the final position with the starting one and calls the stored click listener
 * only if they are equal.
 */
package com.ck.internalcontrol.wedgit;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.utils.DisplayUtil;

public class CreateRentSaleMoveView extends ConstraintLayout {
    private ImageView img;
    private float downX;
    private float downY;
    /**
     * Screen size from DisplayUtil, read once at construction and used as the drag bounds.
     */
    private int sWidth;
    private int sHeight;
    float downViewX = 0;
    float downViewY = 0;
    private View.OnClickListener listener;

    public CreateRentSaleMoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sWidth = DisplayUtil.getScreenWidth(context);
        sHeight = DisplayUtil.getScreenHeight(context);

        View view = View.inflate(context, R.layout.activity_create_rentsale_view, null);
        img = view.findViewById(R.id.im);
        this.addView(view);
    }

    public CreateRentSaleMoveView(Context context) {
        this(context, null);
    }

    public CreateRentSaleMoveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Casts the image background, so it throws ClassCastException if the layout gives the image
     * any other kind of background.
     */
    public AnimationDrawable getAiBackground() {
        return (AnimationDrawable) img.getBackground();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();

                // Start position of the view, compared on ACTION_UP to tell a tap from a drag.
                downViewX = getX();
                downViewY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The event coordinates are relative to the view, which moves with the finger, so
                // the offset from the down point is the distance still to move.
                float moveX = event.getX() - downX;
                float moveY = event.getY() - downY;
                float viewX = getX();
                float viewY = getY();

                int viewHeigth = getWidth();
                int viewWidth = getHeight();

                // The right edge check uses half of viewWidth, so the view can stop partly past
                // the right side of the screen; the left and top edges clamp to 0.
                if (viewX + moveX + viewWidth / 2 > sWidth) {
                    setX(sWidth - viewWidth / 2);
                } else if ((viewX + moveX) <= 0) {
                    setX(0);
                } else {
                    setX(viewX + moveX);
                }

                if ((viewY + moveY + viewHeigth) > sHeight) {
                    setY(sHeight - viewHeigth);
                } else if ((viewY + moveY) <= 0) {
                    setY(0);
                } else {
                    setY(viewY + moveY);
                }
                break;
            case MotionEvent.ACTION_UP:
                float upX = getX();
                float upY = getY();
                float poorX = Math.abs(downViewX - upX);
                float poorY = Math.abs(downViewY - upY);
                // 未发生位移才视为点击
                if (poorX == 0f && poorY == 0f) {
                    if (listener != null) {
                        listener.onClick(this);
                    }
                }
                break;
            default:
                // Returning false for other actions, such as cancel, tells the parent this view
                // did not handle them; true for down keeps the rest of the gesture coming here.
                return false;
        }
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Stores the listener instead of passing it to the base class, so clicks come only from
        // the ACTION_UP check above.
        this.listener = listener;
    }

    public void onClear() {
    }
}
