// Stand-in for the MPAndroidChart library (not served by Maven Central): only the members the app calls.
// Sizes are in dp. The fill settings are kept only: this stand-in draws no filled area.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    private final List<Entry> mYVals;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 2.5f;
    private float mCircleSize = 4f;
    private boolean mDrawCircleHole = true;
    private boolean mDrawCubic;
    private boolean mDrawValues = true;
    private float mValueTextSize = 7f;
    private int mFillAlpha = 85;
    private int mFillColor = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> yVals, String label) {
        mYVals = yVals;
        mLabel = label;
    }

    public List<Entry> getYVals() { return mYVals; }
    public String getLabel() { return mLabel; }
    public int getColor() { return mColor; }
    public int getCircleColor() { return mCircleColor; }
    public float getLineWidth() { return mLineWidth; }
    public float getCircleSize() { return mCircleSize; }
    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public boolean isDrawCubicEnabled() { return mDrawCubic; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    public float getValueTextSize() { return mValueTextSize; }

    public void setColor(int color) { mColor = color; }
    public void setCircleColor(int color) { mCircleColor = color; }
    /**
     * Keeps the width exactly as passed, in dp; MPAndroidChart's LineDataSet instead clamps it to
     * the range 0.2 to 10 and stores it converted to pixels.
     */
    public void setLineWidth(float width) { mLineWidth = width; }
    public void setCircleSize(float size) { mCircleSize = size; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    public void setDrawCubic(boolean enabled) { mDrawCubic = enabled; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public void setFillAlpha(int alpha) { mFillAlpha = alpha; }
    public void setFillColor(int color) { mFillColor = color; }
}
