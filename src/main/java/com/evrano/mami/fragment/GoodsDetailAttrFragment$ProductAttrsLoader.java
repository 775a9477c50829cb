package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import android.widget.Toast;

import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.GoodsApi;
import com.evrano.mami.ormlite.ShopDao;

import java.util.ArrayList;

public class GoodsDetailAttrFragment$ProductAttrsLoader extends BaseListFragment.ListLoader {

    final GoodsDetailAttrFragment fragment;

    public GoodsDetailAttrFragment$ProductAttrsLoader(GoodsDetailAttrFragment fragment) {
        fragment.super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void requestRefresh(Loader.LoaderListener listener) {
        // Scoped to the current shop; itemId is read on each request, so it carries the value set
        // in onCreate.
        GoodsApi.requestGoodsAttrs(ShopDao.getSingleton().getShop().getShopId(), fragment.itemId,
                new GoodsDetailAttrFragment$ProductAttrsDelegate(fragment, listener));
    }

    @Override
    protected void refreshDone(Loader.ArrayLoadStyle style, ArrayList mArrays) {
        super.refreshDone(style, mArrays);
        // A refresh replaces the adapter's items; a load-more appends them, and an empty or null
        // page shows a toast instead of appending.
        if (style == Loader.ArrayLoadStyle.REFRESH) {
            fragment.mGoodsDetailAttrAdatper.setItems(mArrays);
        } else if (style == Loader.ArrayLoadStyle.LOAD_MORE) {
            if (mArrays == null || mArrays.size() == 0) {
                Toast.makeText(fragment.getActivity(), 2131231104, Toast.LENGTH_LONG).show();
            } else {
                fragment.mGoodsDetailAttrAdatper.addItems(mArrays);
            }
        }
    }
}
