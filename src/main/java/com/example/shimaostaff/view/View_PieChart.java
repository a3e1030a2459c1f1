/*
 * Draws a ring chart with one arc per work-order type and a legend row for each type beside it.
 * Both use the same index into COLORS, so row i and arc i always share a colour. showPieChart
 * rebuilds the legend and passes the counts to the inner PieView, which redraws them.
 */
package com.example.shimaostaff.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.shimaostaff.bean.WorkOrderDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单处理饼图：左边按各类工单数量画环形饼图，右边 pieList 逐行列出颜色、类型名和数量。
 * 没有数据时只画灰色底环、列表为空。
 */
public class View_PieChart extends LinearLayout {

    /**
     * Colours repeat after eight entries: item 8 reuses colour 0, item 9 reuses colour 1, and so
     * on.
     */
    private static final int[] COLORS = {
            Color.parseColor("#5162FE"), Color.parseColor("#F7B500"), Color.parseColor("#6DD400"),
            Color.parseColor("#F36161"), Color.parseColor("#2879FA"), Color.parseColor("#E77C05"),
            Color.parseColor("#7664FE"), Color.parseColor("#9DA3B5")
    };
    private static final int COLOR_EMPTY = Color.parseColor("#EEF0F6");
    private static final int COLOR_TEXT = Color.parseColor("#3F5270");

    private final PieView pieView;
    /**
     * 图例列表
     */
    public final LinearLayout pieList;

    public View_PieChart(Context context) {
        this(context, null);
    }

    public View_PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        pieView = new PieView(context);
        // The ring gets a fixed 120 dp square.
        addView(pieView, new LayoutParams(dp(120), dp(120)));
        pieList = new LinearLayout(context);
        pieList.setOrientation(VERTICAL);
        // With weight 1 the legend takes all the width left after the ring and its 16 dp gap.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        lp.leftMargin = dp(16);
        addView(pieList, lp);
    }

    /**
     * @param list 各类工单，可为 null
     * @param num  工单总数，各块按 数量 / num 分配角度
     */
    public void showPieChart(ArrayList<WorkOrderDataBean.ValueBean.WorkOrderBean> list, int num) {
        List<Integer> counts = new ArrayList<>();
        // Rows from an earlier call are removed first, so repeated calls replace the legend
        // instead of adding to it.
        pieList.removeAllViews();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                WorkOrderDataBean.ValueBean.WorkOrderBean bean = list.get(i);
                // A null count becomes 0: the row shows "0" and no arc is drawn for it.
                int count = bean.getCount() == null ? 0 : bean.getCount();
                counts.add(count);
                pieList.addView(legendRow(COLORS[i % COLORS.length], bean.getName(), count));
            }
        }
        // num is not checked against the sum of the counts; angles are taken against num exactly
        // as passed.
        pieView.setData(counts, num);
    }

    /**
     * Builds one row: an 8 dp dot in the slice colour, the name filling the middle (or empty when
     * null), and the count at the right end.
     */
    private View legendRow(int color, String name, int count) {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, dp(4), 0, dp(4));

        View dot = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        dot.setBackground(circle);
        row.addView(dot, new LayoutParams(dp(8), dp(8)));

        TextView tvName = new TextView(context);
        tvName.setText(name == null ? "" : name);
        tvName.setTextColor(COLOR_TEXT);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams nameLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        nameLp.leftMargin = dp(6);
        row.addView(tvName, nameLp);

        TextView tvCount = new TextView(context);
        tvCount.setText(String.valueOf(count));
        tvCount.setTextColor(COLOR_TEXT);
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        row.addView(tvCount, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 环形饼图
     */
    private static class PieView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        /**
         * Starts empty, so a ring drawn before setData shows only the grey base ring.
         */
        private List<Integer> counts = new ArrayList<>();
        private int total;

        PieView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
        }

        void setData(List<Integer> counts, int total) {
            this.counts = counts;
            this.total = total;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float size = Math.min(getWidth(), getHeight());
            // The stroke is a fifth of the shorter side. With a 120 px square it is 24 px wide.
            float stroke = size / 5f;
            paint.setStrokeWidth(stroke);
            // The stroke is centred on the path, so half its width is taken off the radius: (120 −
            // 24) / 2 = 48, and the outer edge reaches 60, the edge of the view.
            float radius = (size - stroke) / 2f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

            paint.setColor(COLOR_EMPTY);
            // The full base ring is drawn first, and the coloured arcs cover it.
            canvas.drawArc(oval, 0, 360, false, paint);
            // A total of zero or less stops here, which also avoids dividing by zero below.
            if (total <= 0) {
                return;
            }
            // Arcs start at the top (-90°) and run clockwise.
            float start = -90;
            for (int i = 0; i < counts.size(); i++) {
                // For counts 3 and 1 with a total of 4: the first arc sweeps 270°, from -90° to
                // 180°; the second sweeps 90°, from 180° to 270°.
                float sweep = 360f * counts.get(i) / total;
                if (sweep <= 0) {
                    continue;
                }
                paint.setColor(COLORS[i % COLORS.length]);
                canvas.drawArc(oval, start, sweep, false, paint);
                start += sweep;
            }
        }
    }
}
