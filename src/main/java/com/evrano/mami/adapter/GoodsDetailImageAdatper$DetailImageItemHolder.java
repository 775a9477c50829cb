package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrano.mami.R;
import com.evrano.mami.model.MMImage;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

public class GoodsDetailImageAdatper$DetailImageItemHolder extends MyRecyclerAdapter.BaseItemHolder {
    final GoodsDetailImageAdatper adapter;
    private ImageView mTopicIv;

    public GoodsDetailImageAdatper$DetailImageItemHolder(GoodsDetailImageAdatper goodsDetailImageAdatper, View view) {
        super(goodsDetailImageAdatper, view);
        this.adapter = goodsDetailImageAdatper;
        this.mTopicIv = (ImageView)view.findViewById(R.id.item_topic_image);
    }

    public void onBindViewHolder(int position) {
        // Only created for MMImage positions, so this cast holds.
        MMImage image = (MMImage)this.adapter.getItem(position);
        // Tied to the fragment's lifecycle; override decodes at the image's stated width and
        // height, and fitCenter keeps its aspect ratio.
        Glide.with(this.adapter.mFragment)
                .load(image.getLarge())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(image.getWidth(), image.getHeight())
                .fitCenter()
                .crossFade()
                .into(this.mTopicIv);
    }
}
