/*
 * Formats a chart value by appending "数" to its float text, so 5 becomes "5.0数".
 */
package com.example.shimaostaff.work;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class CallCountFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return value + "数";
    }
}
