// Stand-in for the MultiStateView library (not served by Maven Central). Rule: the children tagged
// android:tag="loading", "error" or "empty" are the views of those states; every other child (no tag, or
// "content") is content. Only the current state's children are visible; a state with no child shows content.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {
    public enum ViewState {
        CONTENT, LOADING, ERROR, EMPTY
    }

    private ViewState mViewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewState getViewState() {
        return mViewState;
    }

    public void setViewState(ViewState state) {
        mViewState = state;
        showState();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        showState();
    }

    private static ViewState stateOf(View child) {
        for (ViewState state : ViewState.values()) {
            if (state.name().equalsIgnoreCase(String.valueOf(child.getTag()))) {
                return state;
            }
        }
        return ViewState.CONTENT;
    }

    private void showState() {
        ViewState shown = ViewState.CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            if (stateOf(getChildAt(i)) == mViewState) {
                shown = mViewState;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(stateOf(getChildAt(i)) == shown ? VISIBLE : GONE);
        }
    }
}
