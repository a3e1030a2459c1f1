/*
 * Draws a single vertical bar gauge. setList stores the percent and invalidates. onDraw draws a
 * grey rounded track from below the label space down to the bottom padding, fills it from the
 * bottom in proportion to the clamped percent, and writes the unclamped value just above the fill.
 * onMeasure asks for 40 × 150 dp unless the parent constrains it.
 */
package com.example.shimaostaff.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 满意度柱：一根从底部升起的竖直柱，高度按百分比（0~100），柱顶上方写出百分数
 */
public class SingleView extends View {

    private static final int COLOR_TRACK = Color.parseColor("#EEF0F6");
    private static final int COLOR_BAR = Color.parseColor("#5162FE");
    private static final int COLOR_TEXT = Color.parseColor("#3F5270");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Stored as given and clamped only for drawing, so 120 draws a full bar labelled "120%".
     */
    private float percent;

    public SingleView(Context context) {
        this(context, null);
    }

    public SingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(COLOR_TEXT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * 设置百分比（如 85.0 表示 85%），超出 0~100 的按边界画
     */
    public void setList(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the desired size unless the spec is EXACTLY, or AT_MOST with a smaller
        // limit.
        int w = resolveSize(dp(40), widthMeasureSpec);
        int h = resolveSize(dp(150), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getFontSpacing();
        // The bar is at most 16 dp wide, or narrower if the content width is smaller.
        float barWidth = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), dp(16));
        float left = (getWidth() - barWidth) / 2f;
        // The track starts one text line plus 4 dp below the top padding, so a full bar's label
        // still fits inside the view.
        float top = getPaddingTop() + textHeight + dp(4);
        float bottom = getHeight() - getPaddingBottom();
        float radius = barWidth / 2f;

        paint.setColor(COLOR_TRACK);
        rect.set(left, top, left + barWidth, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);

        float ratio = Math.max(0f, Math.min(100f, percent)) / 100f;
        // With top 30, bottom 330 and 85%, barTop = 330 − 300 × 0.85 = 75.
        float barTop = bottom - (bottom - top) * ratio;
        // At 0% or below no fill is drawn, and the label sits 4 dp above the track bottom.
        if (ratio > 0) {
            paint.setColor(COLOR_BAR);
            rect.set(left, barTop, left + barWidth, bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        canvas.drawText(format(percent) + "%", getWidth() / 2f, barTop - dp(4), textPaint);
    }

    private static String format(float value) {
        // Whole values print without decimals ("85"); others print with one decimal in the default
        // locale ("85.5", or "85,5" where the decimal separator is a comma).
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        return String.format(java.util.Locale.getDefault(), "%.1f", value);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
