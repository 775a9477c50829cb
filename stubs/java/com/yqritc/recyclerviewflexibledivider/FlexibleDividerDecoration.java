// Stand-in for the recyclerview-flexibledivider library (not served by Maven Central): only the members the app
// calls, plus the protected API its subclasses build on (ctor(Builder), getDividerBound, setItemOffsets).
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_SIZE = 2;

    protected PaintProvider mPaintProvider;
    protected ColorProvider mColorProvider;
    protected SizeProvider mSizeProvider;
    protected VisibilityProvider mVisibilityProvider;
    protected boolean mShowLastDivider;
    /**
     * When neither a paint nor a colour provider is set, this stub draws each divider as a line
     * with this plain default Paint, unlike the library, which then falls back to the theme's
     * android:listDivider drawable.
     */
    private final Paint mPaint = new Paint();

    protected FlexibleDividerDecoration(Builder builder) {
        mPaintProvider = builder.mPaintProvider;
        mColorProvider = builder.mColorProvider;
        mSizeProvider = builder.mSizeProvider;
        mVisibilityProvider = builder.mVisibilityProvider;
        mShowLastDivider = builder.mShowLastDivider;
    }

    /** Where the divider line of the item at position (shown by child) goes: from (left, top) to (right, bottom). */
    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    /** The room the divider of the item at position takes next to the item. */
    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    /** The paint's stroke width, else the size provider's size, else 2 px. */
    protected int getDividerSize(int position, RecyclerView parent) {
        if (mPaintProvider != null) {
            return (int) mPaintProvider.dividerPaint(position, parent).getStrokeWidth();
        }
        return mSizeProvider != null ? mSizeProvider.dividerSize(position, parent) : DEFAULT_SIZE;
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        return position != RecyclerView.NO_POSITION && parent.getAdapter() != null
                && (mShowLastDivider || position < parent.getAdapter().getItemCount() - 1)
                && (mVisibilityProvider == null || !mVisibilityProvider.shouldHideDivider(position, parent));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(position, parent)) {
                continue;
            }
            Rect bounds = getDividerBound(position, parent, child);
            Paint paint = mPaint;
            if (mPaintProvider != null) {
                paint = mPaintProvider.dividerPaint(position, parent);
            } else {
                if (mColorProvider != null) {
                    mPaint.setColor(mColorProvider.dividerColor(position, parent));
                }
                mPaint.setStrokeWidth(getDividerSize(position, parent));
            }
            c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(v);
        if (hasDivider(position, parent)) {
            setItemOffsets(outRect, position, parent);
        }
    }

    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        protected Context mContext;
        private PaintProvider mPaintProvider;
        private ColorProvider mColorProvider;
        private SizeProvider mSizeProvider;
        private VisibilityProvider mVisibilityProvider;
        private boolean mShowLastDivider;

        public Builder(Context context) {
            mContext = context;
        }

        /** The same paint (colour and stroke width) for every divider. */
        public T paint(final Paint paint) {
            mPaintProvider = new PaintProvider() {
                @Override
                public Paint dividerPaint(int position, RecyclerView parent) {
                    return paint;
                }
            };
            return (T) this;
        }

        public T colorProvider(ColorProvider provider) {
            mColorProvider = provider;
            return (T) this;
        }

        public T sizeProvider(SizeProvider provider) {
            mSizeProvider = provider;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            mVisibilityProvider = provider;
            return (T) this;
        }

        /** Also draw the divider under the last item. */
        public T showLastDivider() {
            mShowLastDivider = true;
            return (T) this;
        }
    }
}
