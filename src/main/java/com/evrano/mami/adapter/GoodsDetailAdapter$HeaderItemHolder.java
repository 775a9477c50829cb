package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;

import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

/**
 * Binding does nothing, so the view shows only what its layout holds.
 */
public class GoodsDetailAdapter$HeaderItemHolder extends MyRecyclerAdapter.BaseItemHolder {

    final GoodsDetailAdapter mAdapter;


    public GoodsDetailAdapter$HeaderItemHolder(GoodsDetailAdapter adapter, View view) {
        super(adapter, view);
        mAdapter = adapter;
    }

    @Override
    public void onBindViewHolder(int position) {

    }
}
