/*
 * Maps a chart axis value to a label by truncating it to an index, so 2.7 shows suppliers[2];
 * negative or too-large values show an empty label.
 */
package com.example.shimaostaff.work;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class MyAxisValueFormatter extends ValueFormatter {

    protected String[] suppliers;

    public MyAxisValueFormatter(String[] suppliers) {
        this.suppliers = suppliers;
    }

    @Override
    public String getFormattedValue(float value) {
        if (value < 0 || value >= suppliers.length) {
            return "";
        }
        return suppliers[(int) value];
    }
}
