/*
 * Fills a combined chart with one line series and two grouped bar series built from the
 * organization report list, one entry per organization in list order. setData takes the names for
 * the x-axis labels and configures the axes. It then merges the line and bar data, drawing bars
 * first so the line sits on top. Bar groups and line points are placed along the x axis at fixed
 * offsets near each organization's label. setProgres is a separate percentage helper.
 */
package com.example.shimaostaff.work;

import android.content.Context;
import android.graphics.Color;

import com.example.shimaostaff.bean.WilliamBean;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.CombinedChart.DrawOrder;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineDataSet.Mode;

import java.util.ArrayList;
import java.util.List;

public class ChartHelper {

    /**
     * Organization names in report order; index i labels the i-th group on the x axis.
     */
    protected String[] suppliers;

    public ChartHelper(Context context) {
    }

    public void setData(CombinedChart mChart, WilliamBean williamBean) {
        // Returns without touching the chart when the bean or its report list is null.
        if (williamBean == null)
            return;
        List<WilliamBean.ValueBean.OrgReportBean> orgReportBeans = williamBean.getValue().getOrgReport();
        if (orgReportBeans==null)
            return;
        suppliers = new String[orgReportBeans.size()];
        for (int i = 0; i < orgReportBeans.size(); i++) {
            suppliers[i] = orgReportBeans.get(i).getName();
        }

        mChart.setPinchZoom(false);
        Description description = mChart.getDescription();
        description.setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setScaleXEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setDrawOrder(new DrawOrder[]{
                DrawOrder.BAR, DrawOrder.LINE
        });
        // Legend and right axis are turned off, so only the left axis carries values.
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis axisLeft = mChart.getAxisLeft();
        List<Integer> orgList = williamBean.getValue().getOrgList();
        if (orgList!=null){
            axisLeft.setAxisMinimum(0);
            // The left-axis step is the gap between the first two values of orgList, with the axis
            // starting at zero; [0, 500, 1000] gives a step of 500.
            axisLeft.setGranularity(orgList.get(1)-orgList.get(0));
        }
        axisLeft.setLabelCount(6);
        axisLeft.setDrawGridLines(true);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        // The x range runs from -0.6 to the name count plus 0.06; with 5 names that is -0.6 to
        // 5.06, enough room for bar groups that begin at 0.
        xAxis.setAxisMinimum(-0.6f);
        xAxis.setAxisMaximum(suppliers.length + 0.06f);
        xAxis.setLabelCount(suppliers.length);
        xAxis.setPosition(XAxisPosition.BOTTOM);
        MyAxisValueFormatter custom = new MyAxisValueFormatter(suppliers);

        xAxis.setValueFormatter(custom);
        xAxis.setLabelRotationAngle(-45);
        xAxis.setGranularity(0.01f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setAvoidFirstLastClipping(true); // 避免开头和结尾的标签被挤出屏幕
        CombinedData data = new CombinedData();
        data.setData(generateLineData(orgReportBeans));
        data.setData(generateBarData(orgReportBeans));
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * Each point's x is its index plus an offset: 0.5 for the first, 0.35 before the midpoint and
     * 0.05 from the midpoint on. With 4 entries size / 2 is 2, giving x values 0.5, 1.35, 2.05 and
     * 3.05.
     */
    private LineData generateLineData(List<WilliamBean.ValueBean.OrgReportBean> orgReportBeans) {
        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < orgReportBeans.size(); i++) {
            // 设置成双排的时候x轴的值
            if (i == 0) {
                entries.add(new Entry(i + 0.5f, orgReportBeans.get(i).getLr()));
            } else if (i >= orgReportBeans.size() / 2) {
                entries.add(new Entry(i + 0.05f, orgReportBeans.get(i).getLr()));
            } else {
                entries.add(new Entry(i + 0.35f, orgReportBeans.get(i).getLr()));
            }
        }

        LineDataSet set = new LineDataSet(entries, "收入");
        set.setColor(Color.rgb(52, 202, 192));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.rgb(240, 238, 70));
        set.setCircleRadius(1f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(Mode.CUBIC_BEZIER);
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(240, 238, 70));
        set.setAxisDependency(AxisDependency.LEFT);
        d.addDataSet(set);

        return d;
    }

    private BarData generateBarData(List<WilliamBean.ValueBean.OrgReportBean> orgReportBeans) {

        // Every bar entry starts at x 0; groupBars below moves the i-th pair into the i-th group,
        // so only list order matters.
        ArrayList<BarEntry> entries1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> entries2 = new ArrayList<BarEntry>();
        for (int index = 0; index < orgReportBeans.size(); index++) {
            // entries1 holds getSr and entries2 holds getZc, while the line series uses getLr.
            entries1.add(new BarEntry(0, orgReportBeans.get(index).getSr()));
            entries2.add(new BarEntry(0, orgReportBeans.get(index).getZc()));
        }

        BarDataSet set1 = new BarDataSet(entries1, "Bar 1");
        set1.setColor(Color.rgb(74, 91, 239));
        set1.setValueTextColor(Color.rgb(74, 91, 239));
        set1.setValueTextSize(10f);
        set1.setAxisDependency(AxisDependency.LEFT);

        BarDataSet set2 = new BarDataSet(entries2, "");
        set2.setStackLabels(new String[]{"Stack 1", "Stack 2", "Stack 2", "Stack 2", "Stack 2", "Stack 2"});
        set2.setColor(Color.rgb(255, 174, 69));
        set2.setValueTextColor(Color.rgb(255, 174, 69));
        set2.setValueTextSize(10f);
        set2.setAxisDependency(AxisDependency.LEFT);
        float barWidth = 0.2f; // 柱状体的宽度
        float barSpace = 0.03f; // 柱状体之类的间隔
        float groupSpace = 0.5f; // 柱状体组之间的间隔(组与组)

        // Each group takes (0.2 + 0.03) × 2 + 0.5 = 0.96 units, so the i-th pair starts at 0.96 ×
        // i, and four groups end at 3.84.
        BarData d = new BarData(set1, set2);
        d.setBarWidth(barWidth);
        // 设置起始点，和柱子之间的间隔，组间间隔
        d.groupBars(0, groupSpace, barSpace);

        return d;
    }

    protected float getRandom(float range, float startsfrom) {
        // Returns a value in [startsfrom, startsfrom + range).
        return (float) (Math.random() * range) + startsfrom;
    }

    /**
     * 计算百分比
     */
    public int setProgres(float progress, Double max) {
        // Zero progress or a zero max gives 0.
        if (0 == progress || 0 == max) {
            return 0;
        }
        // Scales by 100 twice and divides by 100 once, which truncates to a whole percentage:
        // progress 3 and max 8 give 3 × 100 / 8 = 37.5, times 100 is 3750, divided by 100 is 37.
        int percent = (int) (progress * 100 / max * 100);
        return percent / 100;
    }
}
