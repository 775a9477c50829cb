/*
 * Measures an image view at a fixed aspect ratio: setRatio stores the ratio and asks for a new
 * layout, and onMeasure takes the width it is offered and derives the height from it.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width at the ratio set by setRatio, so an image keeps its
 * proportions before it has loaded. Without a ratio it measures as a plain ImageView.
 */
public class RatioImageView extends ImageView {
    private int mRatioWidth;
    private int mRatioHeight;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sizes of 0 or less clear the ratio. For example 640 by 320 gives a height of half the width.
     */
    public void setRatio(int width, int height) {
        // Requests a layout only when the ratio changes, so repeated calls with the same sizes
        // cost nothing.
        if (width != mRatioWidth || height != mRatioHeight) {
            mRatioWidth = width;
            mRatioHeight = height;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatioWidth <= 0 || mRatioHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Only the size of the width spec is used; its mode and the height spec are ignored.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The product is taken as long so a large width times a large ratio height cannot overflow
        // int; e.g. width 1080 at 640 by 320 gives 540.
        setMeasuredDimension(width, (int) ((long) width * mRatioHeight / mRatioWidth));
    }
}
