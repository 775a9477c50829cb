// Stand-in for the MPAndroidChart library (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Drawn below the chart, at the left: one form in each data set's colour, then its label. Text size in dp. */
public class Legend {
    public enum LegendForm {
        SQUARE, LINE
    }

    public enum LegendPosition {
        BELOW_CHART_LEFT
    }

    private LegendForm mForm = LegendForm.SQUARE;
    private float mTextSize = 10f;
    private int mTextColor = Color.BLACK;
    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;

    public LegendForm getForm() { return mForm; }
    public float getTextSize() { return mTextSize; }
    public int getTextColor() { return mTextColor; }

    public void setForm(LegendForm form) { mForm = form; }
    public void setTextSize(float size) { mTextSize = size; }
    public void setTextColor(int color) { mTextColor = color; }
    public void setPosition(LegendPosition position) { mPosition = position; }
}
