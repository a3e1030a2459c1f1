/*
 * A two-state toggle drawn on a canvas. A tap only reports the requested change to the listener,
 * and the view is redrawn only when the owner calls setState. Without a listener, taps do nothing,
 * and the switch never moves by itself.
 */
package com.example.shimaostaff.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 开关。点击时不直接改变状态，只按当前状态回调 toggleToOn()/toggleToOff()，
 * 由使用方决定后调用 setState 改变显示。
 */
public class SwitchView extends View {

    /**
     * getState() 的取值：关为 1，开为 2
     */
    private static final int STATE_SWITCH_OFF = 1;
    private static final int STATE_SWITCH_ON = 2;

    private static final int COLOR_ON = Color.parseColor("#5162FE");
    private static final int COLOR_OFF = Color.parseColor("#E3E5EC");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts off, so a new switch draws off until setState is called.
     */
    private int state = STATE_SWITCH_OFF;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // Asks for the opposite of the current state; state itself is left unchanged here.
                if (state == STATE_SWITCH_ON) {
                    listener.toggleToOff();
                } else {
                    listener.toggleToOn();
                }
            }
        });
    }

    public void setState(boolean isOn) {
        state = isOn ? STATE_SWITCH_ON : STATE_SWITCH_OFF;
        invalidate();
    }

    /**
     * @return 关为 1，开为 2
     */
    public int getState() {
        return state;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 50×30 dp; resolveSize keeps these unless the parent gives an exact size or a
        // smaller limit.
        setMeasuredDimension(resolveSize(dp(50), widthMeasureSpec), resolveSize(dp(30), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the inner height makes the track ends fully round; at 30 dp tall the radius is 15
        // dp.
        float radius = h / 2f;
        boolean on = state == STATE_SWITCH_ON;

        paint.setColor(on ? COLOR_ON : COLOR_OFF);
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);

        float margin = dp(2);
        // The thumb sits 2 dp inside the track, so with a 15 dp track radius it is 13 dp.
        float thumbRadius = radius - margin;
        // The thumb centre stays one track radius from whichever end matches the state, so it
        // lines up with the round end.
        float cx = on ? left + w - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    private int dp(float value) {
        // The result is cut to an int, so fractional pixels are dropped.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }
}
