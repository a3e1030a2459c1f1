// Stand-in for MPAndroidChart's XAxis (chart renderer not rebuilt): stores the axis settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private float axisMaximum;
    private boolean customAxisMax;
    /**
     * Null until set, where MPAndroidChart's XAxis starts at TOP.
     */
    private XAxisPosition position;
    private ValueFormatter valueFormatter;
    private float labelRotationAngle;
    private boolean centerAxisLabels;
    private boolean avoidFirstLastClipping;

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }
}
