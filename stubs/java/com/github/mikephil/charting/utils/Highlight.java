// Stand-in for the MPAndroidChart library (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.utils;

/** The selected entry: its x index and the index of its data set. */
public class Highlight {
    private final int mXIndex;
    private final int mDataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        mXIndex = xIndex;
        mDataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
