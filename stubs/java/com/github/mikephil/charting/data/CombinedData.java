// Stand-in for MPAndroidChart's CombinedData (chart renderer not rebuilt): the line and bar data drawn in one chart.
package com.github.mikephil.charting.data;

public class CombinedData {

    private LineData lineData;
    private BarData barData;

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(BarData data) {
        barData = data;
    }
}
