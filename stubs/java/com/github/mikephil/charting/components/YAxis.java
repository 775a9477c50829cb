// Stand-in for the MPAndroidChart library (not served by Maven Central): only the members the app calls.
// Limit lines cannot be added in this stand-in, so there are none to remove or to order behind the data.
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean mEnabled = true;
    private boolean mStartAtZero = true;
    private float mAxisMinValue = Float.NaN;
    private float[] mGridDash;
    private boolean mDrawLimitLinesBehindData;

    public boolean isEnabled() { return mEnabled; }
    public boolean isStartAtZeroEnabled() { return mStartAtZero; }
    /** NaN when not set. */
    public float getAxisMinValue() { return mAxisMinValue; }
    /** {line length, space length, phase}, or null for solid grid lines. */
    public float[] getGridDash() { return mGridDash; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public void setStartAtZero(boolean startAtZero) { mStartAtZero = startAtZero; }
    public void setAxisMinValue(float min) { mAxisMinValue = min; }
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new float[] {lineLength, spaceLength, phase};
    }
    public void setDrawLimitLinesBehindData(boolean behind) { mDrawLimitLinesBehindData = behind; }

    public void removeAllLimitLines() {
    }
}
