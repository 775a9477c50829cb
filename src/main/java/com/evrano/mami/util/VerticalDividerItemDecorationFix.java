/*
 * Supplies the two hooks of the library's divider decoration: setItemOffsets reserves a gap the
 * width of the divider to the right of each item, and getDividerBound places a vertical line in
 * the middle of that gap. The Builder takes the library's options plus an optional MarginProvider
 * that trims the line at its top and bottom for each position.
 */
package com.evrano.mami.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

/**
 * A vertical line to the right of each item. Unlike the library's VerticalDividerItemDecoration,
 * whose line runs the whole height of the list, the line spans only its own item, so each row of
 * a grid gets its own dividers; and a divider of size 0 draws nothing.
 */
public class VerticalDividerItemDecorationFix extends FlexibleDividerDecoration {
    private final MarginProvider mMarginProvider;

    protected VerticalDividerItemDecorationFix(Builder builder) {
        super(builder);
        mMarginProvider = builder.mMarginProvider;
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        // Children of a RecyclerView carry RecyclerView.LayoutParams, so this cast holds.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int size = getDividerSize(position, parent);
        int dy = (int) child.getTranslationY();
        // Centre of the reserved gap: with a right margin of 0 and size 4, the line sits 2 pixels
        // right of the item's edge. The translations are added so the line follows items while
        // they animate.
        int x = child.getRight() + params.rightMargin + size / 2 + (int) child.getTranslationX();
        // The line spans the item plus its vertical margins, so it ends with its own row.
        int top = child.getTop() - params.topMargin + dy;
        int bottom = child.getBottom() + params.bottomMargin + dy;
        if (mMarginProvider != null) {
            // Positive margins shorten the line; e.g. top 100 and bottom 300 with margins of 10
            // and 10 give 110 to 290.
            top += mMarginProvider.dividerTopMargin(position, parent);
            bottom -= mMarginProvider.dividerBottomMargin(position, parent);
        }
        // A zero stroke width would still draw a hairline, so a zero-size divider gets no length.
        return new Rect(x, top, x, size > 0 ? bottom : top);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // Only the right side gets space, the size of this position's divider.
        outRect.set(0, 0, getDividerSize(position, parent), 0);
    }

    public interface MarginProvider {
        int dividerTopMargin(int position, RecyclerView parent);

        int dividerBottomMargin(int position, RecyclerView parent);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private MarginProvider mMarginProvider;

        public Builder(Context context) {
            super(context);
        }

        public Builder marginProvider(MarginProvider provider) {
            mMarginProvider = provider;
            return this;
        }

        public VerticalDividerItemDecorationFix build() {
            return new VerticalDividerItemDecorationFix(this);
        }
    }
}
