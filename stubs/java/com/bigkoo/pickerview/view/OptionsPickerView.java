// Stand-in for Android-PickerView (not served): a dialog of up to three linked option wheels that reports indexes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Wheel 2 lists options2.get(index1) and wheel 3 options3.get(index1).get(index2); moving a
 * wheel restarts the wheels below it at 0. Items show as String.valueOf(item). An empty level
 * shows one blank row at index 0.
 */
public class OptionsPickerView<T> extends PickerDialog {

    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final int[] selected = new int[3];
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, String submitText,
                             String cancelText, int submitColor, int cancelColor) {
        super(context, submitText, cancelText, submitColor, cancelColor);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        selected[0] = selected[1] = selected[2] = 0;
        refreshFrom(0);
    }

    private List<?> level(int i) {
        if (i == 0) {
            return options1;
        }
        if (i == 1) {
            return options2 != null && options2.size() > selected[0] ? options2.get(selected[0]) : null;
        }
        if (options3 != null && options3.size() > selected[0]) {
            List<List<T>> second = options3.get(selected[0]);
            if (second != null && second.size() > selected[1]) {
                return second.get(selected[1]);
            }
        }
        return null;
    }

    private boolean hasLevel(int i) {
        return i == 0 || (i == 1 ? options2 != null : options3 != null);
    }

    private void refreshFrom(int from) {
        for (int i = from; i < 3; i++) {
            if (wheels[i] != null) {
                List<?> items = level(i);
                String[] texts = new String[items == null ? 0 : items.size()];
                for (int k = 0; k < texts.length; k++) {
                    texts[k] = String.valueOf(items.get(k));
                }
                setItems(wheels[i], texts, selected[i]);
            }
        }
    }

    @Override
    void fillWheels(LinearLayout row) {
        for (int i = 0; i < 3; i++) {
            if (!hasLevel(i)) {
                continue;
            }
            final int index = i;
            NumberPicker wheel = newWheel();
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[index] = newVal;
                    for (int j = index + 1; j < 3; j++) {
                        selected[j] = 0;
                    }
                    refreshFrom(index + 1);
                    if (changeListener != null) {
                        changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
                    }
                }
            });
        }
        refreshFrom(0);
    }

    @Override
    void submit() {
        if (selectListener != null) {
            selectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }
}
