// Stand-in for tamic JsWebView's NumberProgressBar (not served): a thin bar with the percentage drawn at its head.
package com.tamic.jswebview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class NumberProgressBar extends View {

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int barHeight;
    /**
     * The maximum is fixed at 100 here, unlike the library bar, whose maximum can be set.
     */
    private final int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    /**
     * No styled attributes are read from attrs, so colors and sizes set in XML have no effect
     * here, unlike the library bar.
     */
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(2);
        reachedPaint.setColor(Color.parseColor("#3498DB"));
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#3498DB"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped here. The library bar ignores them and keeps its old
        // progress.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.max(barHeight, textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float gap = dp(3);
        float left = getPaddingLeft();
        float usable = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float reachedEnd = left + (usable - textWidth - 2 * gap) * progress / max;
        canvas.drawRect(left, centerY - barHeight / 2f, reachedEnd, centerY + barHeight / 2f, reachedPaint);
        float textStart = reachedEnd + gap;
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + gap;
        float right = left + usable;
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2f, right, centerY + barHeight / 2f, unreachedPaint);
        }
    }
}
