/*
 * Glide bitmap transformation whose result is ImageUtils.getCircularBitmapImage applied to the
 * source bitmap.
 */
package com.evrano.mami.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return ImageUtils.getCircularBitmapImage(toTransform);
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key, so changing it makes earlier cached transformed
        // images miss.
        return "Glide_Circle_Transformation";
    }
}
