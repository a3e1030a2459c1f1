// Stand-in for MPAndroidChart's LineData (chart renderer not rebuilt): the line data sets of a chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<LineDataSet> dataSets = new ArrayList<>();

    public void addDataSet(LineDataSet set) {
        if (set != null) {
            dataSets.add(set);
        }
    }
}
