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
 * 环形进度：灰色底环上从正上方顺时针画出 angle 度的进度弧，中间可写文字（如 "75.6%"）
 */
public class CircleProgressBar extends View {

    private static final int COLOR_RING = Color.parseColor("#EEF0F6");
    private static final int COLOR_PROGRESS = Color.parseColor("#5162FE");
    private static final int COLOR_TEXT = Color.parseColor("#3F5270");

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int angle;
    private String text = "";
    private boolean showText;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(dp(6));
        textPaint.setColor(COLOR_TEXT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /**
     * @param angle    进度弧的角度，360 为满圈（超过按满圈画）
     * @param text     中间的文字
     * @param showText 是否在中间显示文字
     */
    public void update(int angle, String text, boolean showText) {
        this.angle = angle;
        this.text = text == null ? "" : text;
        this.showText = showText;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(dp(80), widthMeasureSpec), resolveSize(dp(80), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - stroke) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setColor(COLOR_RING);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        int sweep = Math.max(0, Math.min(360, angle));
        if (sweep > 0) {
            ringPaint.setColor(COLOR_PROGRESS);
            canvas.drawArc(oval, -90, sweep, false, ringPaint);
        }
        if (showText) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
