package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.evrano.mami.fragment.GoodsDetailFragment;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

public class GoodsDetailAdapter$FooterItemHolder extends MyRecyclerAdapter.BaseItemHolder {


    final GoodsDetailAdapter mAdapter;


    public GoodsDetailAdapter$FooterItemHolder(GoodsDetailAdapter adapter, View view) {
        super(adapter, view);
        mAdapter = adapter;

    }

    @Override
    public void onBindViewHolder(int position) {
        // The fragment must be a GoodsDetailFragment, or this cast throws. The row height is set
        // again on every bind.
        int height =  ((GoodsDetailFragment)mAdapter.mFragment).getFooterHeight();

        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = height;
        itemView.setLayoutParams(params);
    }
}
