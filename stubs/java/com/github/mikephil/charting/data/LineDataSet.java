// Stand-in for MPAndroidChart's LineDataSet (chart renderer not rebuilt): line entries and the line style.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    public enum Mode {
        CUBIC_BEZIER
    }

    private float lineWidth = 1f;
    private int circleColor;
    private float circleRadius = 8f;
    private int fillColor;
    /**
     * Null until set, where MPAndroidChart's LineDataSet starts in LINEAR mode.
     */
    private Mode mode;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
