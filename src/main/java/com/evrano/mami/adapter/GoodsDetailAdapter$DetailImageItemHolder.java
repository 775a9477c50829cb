package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrano.mami.R;
import com.evrano.mami.model.MMImage;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.uiwidget.RatioImageView;

public class GoodsDetailAdapter$DetailImageItemHolder extends MyRecyclerAdapter.BaseItemHolder {

    private RatioImageView mTopicIv;
    final GoodsDetailAdapter mAdapter;


    public GoodsDetailAdapter$DetailImageItemHolder(GoodsDetailAdapter adapter, View view) {
        super(adapter, view);
        mAdapter = adapter;
        mTopicIv = (RatioImageView)view.findViewById(R.id.topic_iv);
    }

    @Override
    public void onBindViewHolder(int position) {
        MMImage image = (MMImage) mAdapter.getItem(position);
        mTopicIv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The ratio comes from the image's own size. FIT_XY then stretches the bitmap to fill the
        // view's bounds.
        mTopicIv.setRatio(image.getWidth(), image.getHeight());
        // Glide.with(fragment) ties the load to the fragment's lifecycle. DiskCacheStrategy.ALL
        // caches both the source and the resized image.
        Glide.with(mAdapter.mFragment).load(image.getLarge()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(mTopicIv);
    }
}
