package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;

import com.evrano.mami.uiwidget.GoodsDetailTopicImageView;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

public class GoodsDetailAdapter$TopicItemHolder extends MyRecyclerAdapter.BaseItemHolder {

    private GoodsDetailTopicImageView mGoodsDetailTopicImageView;
    final GoodsDetailAdapter mAdapter;


    public GoodsDetailAdapter$TopicItemHolder(GoodsDetailAdapter adapter, View view) {
        super(adapter, view);
        mAdapter = adapter;
        mGoodsDetailTopicImageView = (GoodsDetailTopicImageView)view;

    }

    @Override
    public void onBindViewHolder(int position) {
        // mProductFullDto, its product and its pictures must be non-null when this row binds.
        mGoodsDetailTopicImageView.setData(mAdapter.mProductFullDto.product.pictures.getTopic());
    }
}
