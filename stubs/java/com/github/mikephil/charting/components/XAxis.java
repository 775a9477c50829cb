// Stand-in for the MPAndroidChart library (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.components;

public class XAxis {
    public enum XAxisPosition {
        BOTTOM
    }

    private int mSpaceBetweenLabels = 4;
    private boolean mAvoidFirstLastClipping;
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    /** Labels left out between two drawn labels. */
    public int getSpaceBetweenLabels() { return mSpaceBetweenLabels; }
    public boolean isAvoidFirstLastClippingEnabled() { return mAvoidFirstLastClipping; }

    public void setSpaceBetweenLabels(int labels) { mSpaceBetweenLabels = labels; }
    public void setAvoidFirstLastClipping(boolean enabled) { mAvoidFirstLastClipping = enabled; }
    public void setPosition(XAxisPosition position) { mPosition = position; }
}
