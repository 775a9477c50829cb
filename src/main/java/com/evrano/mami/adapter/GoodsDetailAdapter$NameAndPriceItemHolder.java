package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;

import com.evrano.mami.uiwidget.GoodsDetailNamePriceView;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

public class GoodsDetailAdapter$NameAndPriceItemHolder extends MyRecyclerAdapter.BaseItemHolder {

    private GoodsDetailNamePriceView mGoodsDetailNamePriceView;
    final GoodsDetailAdapter mAdapter;


    public GoodsDetailAdapter$NameAndPriceItemHolder(GoodsDetailAdapter adapter, View view) {
        super(adapter, view);
        mAdapter = adapter;
        // The whole item view is the name/price view.
        mGoodsDetailNamePriceView = (GoodsDetailNamePriceView)view;

    }

    @Override
    public void onBindViewHolder(int position) {
        // mProductFullDto, its product and its itemInfo must all be non-null when this row binds.
        mGoodsDetailNamePriceView.setData(mAdapter.mProductFullDto.product.itemInfo);
    }
}
