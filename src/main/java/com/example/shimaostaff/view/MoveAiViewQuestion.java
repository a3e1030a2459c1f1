/*
 * Draggable, tappable floating button like MoveAiView, but built from item_ai_question and with no
 * hint image. onTouchEvent moves the view with setX and setY during a drag, clamped to the screen
 * size read in the constructor. On release it calls the stored listener only if the view did not
 * move. onClear still cancels the TaskUtils timing task.
 */
package com.example.shimaostaff.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ck.internalcontrol.utils.DisplayUtil;
import com.example.shimaostaff.R;
import com.example.shimaostaff.tools.TaskUtils;

public class MoveAiViewQuestion extends ConstraintLayout {
    private float downX;
    private float downY;
    /**
     * Screen width and height taken once at construction and used as the drag bounds.
     */
    private int sWidth;
    private int sHeight;
    private ImageView img;
    /**
     * Position at touch-down, which the release compares against.
     */
    float downViewX = 0;
    float downViewY = 0;
    private View.OnClickListener listener;

    public MoveAiViewQuestion(Context context) {
        this(context,null);
    }

    public MoveAiViewQuestion(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MoveAiViewQuestion(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sWidth = DisplayUtil.getScreenWidth(context);
        sHeight = DisplayUtil.getScreenHeight(context);
        View view = View.inflate(context, R.layout.item_ai_question, null);
        img = view.findViewById(R.id.img_ai);
        addView(view);
    }

    public void doTimingTask() {
    }

    public void setVisible() {
    }


    public AnimationDrawable getAiBackground() {
        // Throws ClassCastException if img_ai has a background of another drawable type.
        return (AnimationDrawable) img.getBackground();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // These are local coordinates; since the view moves under the finger, the grab
                    // point stays near downX and downY, and each MOVE adds the offset from it to
                    // the current position.
                    downX = event.getX();
                    downY = event.getY();
                    downViewX = getX();
                    downViewY = getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX() - downX;
                    float moveY = event.getY() - downY;
                    float startX = getX();
                    float startY = getY();
                    // viewHeigth holds getHeight() and viewWidth holds getWidth(). The clamps use
                    // them as named.
                    int viewHeigth = getHeight();//组件高
                    int viewWidth = getWidth();//组件宽
                    //宽度判断
                    if (startX + moveX + viewWidth / 2 > sWidth) {
                        // Up to half the width may leave the right edge; for example, screen 1080
                        // and width 200 cap x at 980.
                        setX(sWidth - viewWidth / 2);
                    } else if (startX + moveX <= 0) {
                        setX(0);
                    } else {
                        setX(startX + moveX);
                    }
                    //高度判断
                    if ((startY + moveY + viewHeigth) > sHeight) {
                        // The full height stays within sHeight, and y never goes below 0.
                        setY(sHeight - viewHeigth);
                    } else if ((startY + moveY) <= 0) {
                        setY(0);
                    } else {
                        setY(startY + moveY);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    float endViewX = getX();
                    float endViewY = getY();
                    float poorX = Math.abs(downViewX - endViewX);
                    float poorY = Math.abs(downViewY - endViewY);
                    // Uses exact equality, so moving the view at all turns the release into a drag
                    // with no click.
                    if (poorX == 0 && poorY == 0) {
                        //判断为点击事件
                        if(listener!=null){
                            listener.onClick(this);
                        }
                    }
                    return true;
                default:
                    break;
            }
        return false;
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // Stored here instead of in View, so only the tap check in onTouchEvent can trigger it.
        this.listener = l;
    }

    public void onClear() {
        TaskUtils.cancelTimingTask();
    }
}
