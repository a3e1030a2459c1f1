/*
 * Floating assistant button that the user can drag around the screen and tap. It inflates item_ai
 * and moves itself with setX and setY while a finger drags it. A release counts as a tap only when
 * the view ended exactly where it started, and then it calls the listener kept by
 * setOnClickListener. A hint image can be shown and its hiding handed to TaskUtils; onClear
 * cancels that task.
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

public class MoveAiView extends ConstraintLayout {
    private float downX;
    private float downY;
    /**
     * Screen size read once in the constructor and used as the drag bounds; it is not updated
     * later.
     */
    private int sWidth;
    private int sHeight;
    private ImageView imgHint;
    private ImageView img;
    /**
     * View position at touch-down, compared on release to decide between tap and drag.
     */
    float downViewX = 0;
    float downViewY = 0;
    private View.OnClickListener listener;

    public MoveAiView(Context context) {
        this(context,null);
    }

    public MoveAiView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MoveAiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sWidth = DisplayUtil.getScreenWidth(context);
        sHeight = DisplayUtil.getScreenHeight(context);
        View view = View.inflate(context, R.layout.item_ai, null);
        img = view.findViewById(R.id.img_ai);
        imgHint = view.findViewById(R.id.img_hint);
        addView(view);
    }

    /**
     * 延迟5s执行任务,暂时屏蔽提示语
     */
    public void doTimingTask() {
        // The callback that makes the hint invisible is the only work handed to TaskUtils; onClear
        // cancels it.
        TaskUtils.doTimingTask(5000, new TaskUtils.OnAcceptListener() {
            @Override
            public void onAccept() {
                imgHint.setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * 是否添加提示语
     */
    public void setVisible() {
        // Acts only on a hidden hint, so calling again while the hint shows schedules no second
        // hide.
        if (imgHint.getVisibility() == INVISIBLE) {
            imgHint.setVisibility(VISIBLE);
            doTimingTask();
        }
    }


    public AnimationDrawable getAiBackground() {
        // The cast throws ClassCastException if img_ai's background is not an AnimationDrawable.
        return (AnimationDrawable) img.getBackground();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // event.getX is relative to this view, and the view follows the finger, so the
                    // grab point stays near downX and each MOVE shifts the view by the gap from
                    // it.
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
                    // viewHeigth holds getHeight() and viewWidth holds getWidth(). The checks
                    // below use them as written.
                    int viewHeigth = getHeight();//组件高
                    int viewWidth = getWidth();//组件宽
                    //宽度判断
                    if (startX + moveX + viewWidth / 2 > sWidth) {
                        // Lets up to half the width run off the right edge, while the left edge
                        // stops at 0; for example, screen 1080 and width 200 stop x at 980.
                        setX(sWidth - viewWidth / 2);
                    } else if (startX + moveX <= 0) {
                        setX(0);
                    } else {
                        setX(startX + moveX);
                    }
                    //高度判断
                    if ((startY + moveY + viewHeigth) > sHeight) {
                        // The whole height must stay on screen, so y stops at sHeight minus the
                        // view height.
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
                    // Any change in position, even a single pixel, makes the release a drag and
                    // skips the click.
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
        // Keeps the listener for onTouchEvent instead of passing it to View, so clicks go only
        // through the tap check above.
        this.listener = l;
    }

    public void onClear() {
        TaskUtils.cancelTimingTask();
    }
}
