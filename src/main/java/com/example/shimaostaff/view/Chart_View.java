package com.example.shimaostaff.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.example.shimaostaff.bean.KHMYDBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 客户满意度柱状图：顶部写月份，下面每个组织一行横向柱条，左边组织名、柱长按满意度百分比、右边数值。
 * 没有数据时只显示月份。
 */
public class Chart_View extends View {

    private static final int COLOR_TEXT = Color.parseColor("#3F5270");
    private static final int COLOR_TRACK = Color.parseColor("#EEF0F6");
    private static final int COLOR_BAR = Color.parseColor("#5162FE");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final List<KHMYDBean> data = new ArrayList<>();
    private String month = "";

    public Chart_View(Context context) {
        this(context, null);
    }

    public Chart_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(COLOR_TEXT);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * @param list 各组织的满意度，可为 null
     * @param mon  月份标题
     */
    public void showBarChartAlong(ArrayList<KHMYDBean> list, String mon) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        month = mon == null ? "" : mon;
        requestLayout();
        invalidate();
    }

    private float rowHeight() {
        return dp(28);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (getPaddingTop() + getPaddingBottom() + textPaint.getFontSpacing() + dp(8) + rowHeight() * data.size());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float y = getPaddingTop() - textPaint.ascent();
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(month, left, y, textPaint);
        if (data.isEmpty()) {
            return;
        }

        float nameWidth = (right - left) * 0.3f;
        float valueWidth = textPaint.measureText("100.0%") + dp(4);
        float barLeft = left + nameWidth;
        float barRight = right - valueWidth;
        float barHeight = dp(10);
        float top = getPaddingTop() + textPaint.getFontSpacing() + dp(8);
        for (KHMYDBean bean : data) {
            float centerY = top + rowHeight() / 2f;
            float textY = centerY - (textPaint.ascent() + textPaint.descent()) / 2f;
            String name = bean.getOrgName() == null ? "" : bean.getOrgName();
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(TextUtils.ellipsize(name, new android.text.TextPaint(textPaint), nameWidth - dp(4), TextUtils.TruncateAt.END).toString(), left, textY, textPaint);

            barPaint.setColor(COLOR_TRACK);
            rect.set(barLeft, centerY - barHeight / 2f, barRight, centerY + barHeight / 2f);
            canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, barPaint);
            // 接口给的是比例（如 0.85），与首页满意度柱一样乘 100 后按百分比画
            float value = (float) (bean.getOverallSatisfaction() * 100.0);
            float ratio = Math.max(0f, Math.min(100f, value)) / 100f;
            if (ratio > 0) {
                barPaint.setColor(COLOR_BAR);
                rect.set(barLeft, centerY - barHeight / 2f, barLeft + (barRight - barLeft) * ratio, centerY + barHeight / 2f);
                canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, barPaint);
            }
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(String.format(Locale.getDefault(), "%.1f%%", value), right, textY, textPaint);
            top += rowHeight();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
