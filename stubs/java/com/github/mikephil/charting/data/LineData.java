// Stand-in for the MPAndroidChart library (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** The x labels (one per x index) and the line data sets drawn over them. */
public class LineData {
    private final List<String> mXVals;
    private final List<LineDataSet> mDataSets;

    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        mXVals = xVals;
        mDataSets = dataSets;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }
}
