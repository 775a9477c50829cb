package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;

import com.evrano.mami.uiwidget.GoodsItemView;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

public class GoodsAdapter$GoodsItemHolder extends MyRecyclerAdapter.BaseItemHolder {
    public GoodsItemView mView;
    final GoodsAdapter goodsAdapter;
    private boolean hasBind;

    public GoodsAdapter$GoodsItemHolder(GoodsAdapter goodsAdapter1, View view) {
        super(goodsAdapter1, view);
        this.goodsAdapter = goodsAdapter1;
        // The root of item_goods_list must be a GoodsItemView, or this cast fails.
        this.mView = (GoodsItemView)view;
        this.mView.initViews();
    }

    public void onBindViewHolder(int position) {
        this.goodsAdapter.initItem(position, this.mView);
        // Tagged after initItem with the same item it shows.
        this.mView.setTag(this.goodsAdapter.items.get(position));
    }
}
