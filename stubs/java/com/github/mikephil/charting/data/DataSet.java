// Stand-in for MPAndroidChart's DataSet (chart renderer not rebuilt): a labelled list of entries and its style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis.AxisDependency;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    protected final List<T> values;
    protected final String label;
    protected int color;
    protected int valueTextColor;
    protected float valueTextSize;
    protected AxisDependency axisDependency = AxisDependency.LEFT;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
    }

    public List<T> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    /**
     * MPAndroidChart converts this size from dp to pixels, but this stub keeps the raw value.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setAxisDependency(AxisDependency dependency) {
        axisDependency = dependency;
    }
}
