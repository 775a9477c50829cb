// Stand-in for the ru.noties Scrollable library (not served by Maven Central): only the members the app calls.
package ru.noties.scrollable;

public interface OnScrollChangedListener {
    void onScrollChanged(int y, int oldY, int maxY);
}
