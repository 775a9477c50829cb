/*
 * Draws a copy of a pinned row over the list in onDrawOver, after the rows themselves are drawn.
 * The copy comes from a private view holder that the decoration creates and binds through the
 * adapter. That holder is never added to the RecyclerView, so it is measured, laid out and drawn
 * by hand on each frame and cached between frames.
 */
package com.evrano.mami.uiwidget;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps the row of the nearest pinned view type above the first visible row drawn at the top of
 * the list once that row has scrolled off. The next pinned row pushes it up as it arrives. Works
 * only with an adapter that implements PinnedHeaderAdapter.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Rebuilt only when the pinned view type changes; mPinnedPosition records the adapter position
     * it was last bound to, so binding happens only when that position changes.
     */
    private RecyclerView.ViewHolder mPinnedHolder;
    private int mPinnedPosition = RecyclerView.NO_POSITION;

    public interface PinnedHeaderAdapter {
        boolean isPinnedViewType(int viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter pinnedAdapter = (PinnedHeaderAdapter) adapter;
        View firstChild = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(firstChild);
        int headerPosition = RecyclerView.NO_POSITION;
        // Searches back from the first visible position, and min keeps the scan inside the
        // adapter. With pinned rows at 0 and 5 and row 7 first visible, headerPosition is 5. A
        // NO_POSITION first child makes the loop skip.
        for (int i = Math.min(firstPosition, adapter.getItemCount() - 1); i >= 0; i--) {
            if (pinnedAdapter.isPinnedViewType(adapter.getItemViewType(i))) {
                headerPosition = i;
                break;
            }
        }
        // Nothing to pin while the pinned row itself is still fully in place.
        if (headerPosition == RecyclerView.NO_POSITION
                || (headerPosition == firstPosition && firstChild.getTop() >= parent.getPaddingTop())) {
            return;
        }

        int viewType = adapter.getItemViewType(headerPosition);
        if (mPinnedHolder == null || mPinnedHolder.getItemViewType() != viewType) {
            mPinnedHolder = adapter.createViewHolder(parent, viewType);
            mPinnedPosition = RecyclerView.NO_POSITION;
        }
        View header = mPinnedHolder.itemView;
        if (mPinnedPosition != headerPosition) {
            adapter.bindViewHolder(mPinnedHolder, headerPosition);
            mPinnedPosition = headerPosition;
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Width matches the list's inner width exactly; height is unconstrained, so the header
        // takes its own measured height.
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laid out at 0,0 because the drawing position is set later by translating the canvas.
        header.layout(0, 0, width, header.getMeasuredHeight());

        // The next pinned row on screen pushes the drawn header up.
        int top = parent.getPaddingTop();
        // Starts at 1 because child 0 is the first visible row. With padding 0, header height 40
        // and the next pinned row's top at 25, top becomes 25 - 40 = -15, so the header slides up.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION
                    && pinnedAdapter.isPinnedViewType(adapter.getItemViewType(position))) {
                top = Math.min(top, child.getTop() - header.getHeight());
                break;
            }
        }
        // save and restore undo the translate, so later drawing on this canvas is not shifted.
        c.save();
        c.translate(parent.getPaddingLeft(), top);
        header.draw(c);
        c.restore();
    }
}
