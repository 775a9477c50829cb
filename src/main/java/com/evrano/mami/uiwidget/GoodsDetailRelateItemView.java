/*
 * Builds its two rows of child views by hand each time data arrives: setRelateItems makes one
 * ImageView per related product, and setGoodsSize makes one TextView per size. Both clear their
 * row first, so a second call replaces rather than adds. Both set their container's visibility at
 * the end from what was built.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrano.mami.R;
import com.evrano.mami.model.MMGoodsSize;
import com.evrano.mami.model.MMRelateItem;
import com.evrano.mami.util.UiNavigation;

import java.util.ArrayList;

/**
 * Same-style products and sizes of the goods detail list. One thumbnail per related product (the
 * current one framed, sold-out ones faded; a tap on another opens its detail), and one box per
 * size with its stock (greyed out when none is left). Each part is hidden when it has nothing to
 * show: the products need more than the current one.
 */
public class GoodsDetailRelateItemView extends LinearLayout {
    /**
     * Thumbnail edge and gap between entries, in dip; dip2Px turns them into pixels on each call.
     */
    private static final int IMAGE_SIZE_DIP = 50;
    private static final int SPACE_DIP = 8;
    private View mRelateContainer;
    private LinearLayout mRelateItems;
    private View mSizeContainer;
    private LinearLayout mSizeItems;

    public GoodsDetailRelateItemView(Context context) {
        this(context, null);
    }

    public GoodsDetailRelateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRelateContainer = findViewById(R.id.relative_items_container);
        mRelateItems = (LinearLayout) findViewById(R.id.relative_items);
        mSizeContainer = findViewById(R.id.size_items_container);
        mSizeItems = (LinearLayout) findViewById(R.id.relative_size_items);
    }

    /**
     * items must not be null, since its size is read at the end; an empty list hides the row.
     */
    public void setRelateItems(String currentItemId, ArrayList<MMRelateItem> items) {
        mRelateItems.removeAllViews();
        int size = dip2Px(IMAGE_SIZE_DIP);
        for (final MMRelateItem item : items) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = dip2Px(SPACE_DIP);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // sale_state 0 means sold out.
            imageView.setAlpha(item.getSaleState() == 0 ? 0.4f : 1f);
            // A null item id never matches, so such a thumbnail is never framed and stays
            // clickable.
            if (item.getItemId() != null && item.getItemId().equals(currentItemId)) {
                // 1dip of padding inside a 1dip red stroke keeps the image from covering the
                // frame; the current item gets no click listener, so tapping it does nothing.
                imageView.setPadding(dip2Px(1), dip2Px(1), dip2Px(1), dip2Px(1));
                imageView.setBackgroundDrawable(newFrame(Color.RED));
            } else {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is the final loop variable, so each listener opens the product it
                        // was made for.
                        UiNavigation.startGoodsDetailActivity(v.getContext(), item.getItemId());
                    }
                });
            }
            Glide.with(getContext()).load(item.getImageUrl()).centerCrop().into(imageView);
            mRelateItems.addView(imageView, params);
        }
        // Shown only with at least two products, because a single thumbnail would be just the
        // current one.
        mRelateContainer.setVisibility(items.size() > 1 ? VISIBLE : GONE);
    }

    /**
     * A null list hides the sizes.
     */
    public void setGoodsSize(ArrayList<MMGoodsSize> sizes) {
        mSizeItems.removeAllViews();
        int space = dip2Px(SPACE_DIP);
        if (sizes != null) {
            for (MMGoodsSize goodsSize : sizes) {
                TextView sizeTv = new TextView(getContext());
                // The text is the size followed by the stock in brackets: size M with stock 3
                // gives "M (3)".
                sizeTv.setText(goodsSize.getItemSize() + " (" + goodsSize.getStock() + ")");
                sizeTv.setPadding(space, space / 2, space, space / 2);
                sizeTv.setBackgroundDrawable(newFrame(Color.LTGRAY));
                // Disabled when stock is 0 or negative; the box is still added and still shows its
                // count.
                sizeTv.setEnabled(goodsSize.getStock() > 0);
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = space;
                mSizeItems.addView(sizeTv, params);
            }
        }
        // Visibility follows the boxes actually added, so a null list and an empty list both hide
        // the sizes.
        mSizeContainer.setVisibility(mSizeItems.getChildCount() > 0 ? VISIBLE : GONE);
    }

    /**
     * Outline-only drawable, a 1dip stroke with no fill, shared by the current-item frame and the
     * size boxes.
     */
    private GradientDrawable newFrame(int color) {
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dip2Px(1), color);
        return frame;
    }

    private int dip2Px(float dip) {
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
