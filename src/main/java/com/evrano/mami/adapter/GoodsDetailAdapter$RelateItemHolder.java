package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;

import com.evrano.mami.model.MMGoodsSize;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.model.MMProductPictures;
import com.evrano.mami.model.MMRelateItem;
import com.evrano.mami.uiwidget.GoodsDetailRelateItemView;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

import java.util.ArrayList;

public class GoodsDetailAdapter$RelateItemHolder extends MyRecyclerAdapter.BaseItemHolder {

    private GoodsDetailRelateItemView mGoodsDetailRelateItemView;
    final GoodsDetailAdapter mAdapter;


    public GoodsDetailAdapter$RelateItemHolder(GoodsDetailAdapter adapter, View view) {
        super(adapter, view);
        mAdapter = adapter;
        mGoodsDetailRelateItemView = (GoodsDetailRelateItemView)view;
    }

    @Override
    public void onBindViewHolder(int position) {
        MMProductInfo info = mAdapter.mProductFullDto.product.itemInfo;
        MMProductPictures pictures = mAdapter.mProductFullDto.product.pictures;
        ArrayList<MMRelateItem> relateItems = mAdapter.mProductFullDto.product.relateItemInfos;
        ArrayList<MMGoodsSize> goodsSizes = mAdapter.mProductFullDto.product.stocks;
        // The current product comes first, followed by the related items. If relateItems is null,
        // the list holds only the current product.
        ArrayList<MMRelateItem> newRelateItems = new ArrayList<MMRelateItem>();
        MMRelateItem current = new MMRelateItem();
        current.setName(info.getFullName());
        // Uses the first normal picture, so an empty picture list throws here.
        current.setImageUrl(pictures.getNormal().get(0));
        current.setItemId(info.getItemId());
        current.setSaleState(info.getSaleState());
        newRelateItems.add(current);
        if (relateItems != null) {
            newRelateItems.addAll(relateItems);
        }
        // The current item's id is passed along with the list, which also contains that item.
        mGoodsDetailRelateItemView.setRelateItems(info.getItemId(), newRelateItems);
        mGoodsDetailRelateItemView.setGoodsSize(goodsSizes);

    }
}
