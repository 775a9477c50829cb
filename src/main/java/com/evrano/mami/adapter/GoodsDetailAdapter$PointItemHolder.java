package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;

import com.evrano.mami.uiwidget.GoodsDetailPointView;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

public class GoodsDetailAdapter$PointItemHolder extends MyRecyclerAdapter.BaseItemHolder {

    private GoodsDetailPointView mGoodsDetailPointView;
    final GoodsDetailAdapter mAdapter;


    public GoodsDetailAdapter$PointItemHolder(GoodsDetailAdapter adapter, View view) {
        super(adapter, view);
        mAdapter = adapter;
        mGoodsDetailPointView = (GoodsDetailPointView)view;
    }

    @Override
    public void onBindViewHolder(int position) {
        // mProductFullDto, its product and its itemInfo must be non-null here.
        mGoodsDetailPointView.setData(mAdapter.mProductFullDto.product.itemInfo.getMiyaPoint());
    }
}
