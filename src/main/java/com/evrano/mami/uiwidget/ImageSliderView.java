/*
 * Provides a slide for the daimajia slider that inflates its own layout and loads its URL with
 * Glide. getView inflates view_slider, finds the image view and passes both to bindEventAndShow,
 * which first forwards taps on the whole slide to the slider's click listener and then loads the
 * image.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.evrano.mami.R;

public class ImageSliderView extends BaseSliderView {
    public ImageSliderView(Context context) {
        super(context);
    }

    @Override
    protected void bindEventAndShow(View v, ImageView targetImageView) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSliderClickListener != null) {
                    mOnSliderClickListener.onSliderClick(ImageSliderView.this);
                }
            }
        });

        // The tap handler is attached before this check, so a layout without the image view still
        // reports taps.
        if (targetImageView == null) return;

        // Caches both source and resized images on disk, fits the image centered and cross-fades
        // it in.
        Glide.with(getContext())
                .load(getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .crossFade()
                .into(targetImageView);
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_slider, null);

        ImageView target = (ImageView) v.findViewById(R.id.view_slider_imageview);

        bindEventAndShow(v, target);
        return v;
    }
}
