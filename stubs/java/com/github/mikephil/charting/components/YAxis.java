// Stand-in for MPAndroidChart's YAxis (chart renderer not rebuilt): stores the axis settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }
}
