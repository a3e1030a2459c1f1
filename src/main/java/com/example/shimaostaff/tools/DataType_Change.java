/*
 * Formats a double to at most two decimals and drops a zero fraction: 2.0 gives "2", 2.5 gives
 * "2.5", 1.234 gives "1.23".
 */
package com.example.shimaostaff.tools;

import java.util.Locale;

public class DataType_Change {
    public static String doubleTrans(double d) {
        // Locale.ROOT keeps a dot as the decimal separator so parseDouble can read the result
        // back.
        String valueStr = String.format(Locale.ROOT, "%.2f", d);
        double value = Double.parseDouble(valueStr);
        if (Math.round(value) - value == 0) {
            return String.valueOf((long) value);
        } else {
            return String.valueOf(value);
        }
    }


}
