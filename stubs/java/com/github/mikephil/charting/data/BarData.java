// Stand-in for MPAndroidChart's BarData (chart renderer not rebuilt): the bar data sets of a chart and their layout.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {

    private final List<BarDataSet> dataSets = new ArrayList<>();
    private float barWidth = 0.85f;

    public BarData(BarDataSet... sets) {
        dataSets.addAll(Arrays.asList(sets));
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    /**
     * Lays the sets side by side: the i-th entry of every set goes into group i, which starts at
     * fromX + i * (sets * (barWidth + barSpace) + groupSpace). Each bar's x becomes its centre.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Groups even a single set, where MPAndroidChart's BarData throws when it holds fewer than
        // two sets.
        int groups = 0;
        for (BarDataSet set : dataSets) {
            groups = Math.max(groups, set.getValues().size());
        }
        float barSlot = barWidth + barSpace;
        float groupWidth = dataSets.size() * barSlot + groupSpace;
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (BarDataSet set : dataSets) {
                if (i < set.getValues().size()) {
                    set.getValues().get(i).setX(x + barSlot / 2f);
                }
                x += barSlot;
            }
        }
    }
}
