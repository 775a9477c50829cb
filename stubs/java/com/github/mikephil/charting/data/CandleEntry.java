// Stand-in for the MPAndroidChart library (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.data;

/** A candle's shadow high, shadow low, open and close; its value is the middle of high and low. */
public class CandleEntry extends Entry {
    private final float mShadowHigh;

    public CandleEntry(int xIndex, float shadowH, float shadowL, float open, float close) {
        // The open and close arguments, and the low apart from its share in the value, are dropped
        // in this stub, unlike MPAndroidChart, which keeps them on the entry.
        super((shadowH + shadowL) / 2f, xIndex, null);
        mShadowHigh = shadowH;
    }

    public float getHigh() {
        return mShadowHigh;
    }
}
