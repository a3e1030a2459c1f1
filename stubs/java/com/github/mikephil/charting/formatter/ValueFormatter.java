// Stand-in for MPAndroidChart's ValueFormatter (chart renderer not rebuilt): turns an axis or data value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    /**
     * Abstract here, where MPAndroidChart's version returns String.valueOf(value) by default.
     */
    public abstract String getFormattedValue(float value);
}
