// Stand-in for MPAndroidChart's AxisBase (chart renderer not rebuilt): stores the axis settings.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    protected boolean drawGridLines = true;
    protected float axisMinimum;
    protected boolean customAxisMin;
    protected float granularity = 1f;
    protected int labelCount = 6;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /**
     * MPAndroidChart clamps the count to 2..25, but this stub stores any value.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }
}
