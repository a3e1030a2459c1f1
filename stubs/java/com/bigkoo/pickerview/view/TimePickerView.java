// Stand-in for Android-PickerView (not served): a dialog of year/month/day/hour/minute/second wheels kept inside a date range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * type[i] shows wheel i (year, month, day, hour, minute, second). Hidden fields keep the value of
 * the starting date. Every wheel only offers values that keep the whole date inside the range.
 */
public class TimePickerView extends PickerDialog {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final boolean centerLabel;
    private final int[] start = new int[6];
    private final int[] end = new int[6];
    private final int[] values = new int[6];
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          boolean centerLabel, Calendar startDate, Calendar endDate, Calendar date,
                          String submitText, String cancelText, int submitColor, int cancelColor) {
        super(context, submitText, cancelText, submitColor, cancelColor);
        this.listener = listener;
        this.type = type;
        this.labels = labels;
        this.centerLabel = centerLabel;
        Calendar s = startDate;
        if (s == null) {
            s = Calendar.getInstance();
            s.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar e = endDate;
        if (e == null) {
            e = Calendar.getInstance();
            e.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar d = date == null ? Calendar.getInstance() : date;
        for (int i = 0; i < 6; i++) {
            start[i] = s.get(FIELDS[i]);
            end[i] = e.get(FIELDS[i]);
            values[i] = d.get(FIELDS[i]);
        }
        clampFrom(0);
    }

    private boolean prefixEquals(int[] bound, int upTo) {
        for (int i = 0; i < upTo; i++) {
            if (values[i] != bound[i]) {
                return false;
            }
        }
        return true;
    }

    private int min(int i) {
        if (i == 0 || prefixEquals(start, i)) {
            return start[i];
        }
        return i == 2 ? 1 : 0;
    }

    private int max(int i) {
        if (i == 0 || prefixEquals(end, i)) {
            return end[i];
        }
        switch (i) {
            case 1:
                return 11;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1], 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** Keeps fields from..5 inside their ranges and refreshes the shown wheels. */
    private void clampFrom(int from) {
        for (int i = from; i < 6; i++) {
            int lo = min(i);
            int hi = Math.max(lo, max(i));
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            if (wheels[i] != null) {
                String[] items = new String[hi - lo + 1];
                for (int v = lo; v <= hi; v++) {
                    String text = String.valueOf(i == 1 ? v + 1 : v);
                    items[v - lo] = centerLabel ? text : text + label(i);
                }
                setItems(wheels[i], items, values[i] - lo);
            }
        }
    }

    private String label(int i) {
        return labels != null && labels.length > i && labels[i] != null ? labels[i] : "";
    }

    @Override
    void fillWheels(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            if (type != null && (type.length <= i || !type[i])) {
                continue;
            }
            final int index = i;
            NumberPicker wheel = newWheel();
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            if (centerLabel) {
                TextView labelView = new TextView(context);
                labelView.setText(label(i));
                labelView.setGravity(Gravity.CENTER);
                row.addView(labelView);
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[index] = min(index) + newVal;
                    clampFrom(index + 1);
                }
            });
        }
        clampFrom(0);
    }

    @Override
    void submit() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        if (listener != null) {
            listener.onTimeSelect(c.getTime(), null);
        }
    }
}
