package com.evrano.mami.fragment;

import android.widget.Toast;

import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.GoodsApi;
import com.evrano.mami.api.GoodsApi.ImageType;
import com.evrano.mami.dto.ProductFullDto;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.util.MMUtils;

import java.util.ArrayList;

public class GoodsDetailFragment$GoodsDetailLoader extends BaseListFragment.ListLoader<ProductFullDto> {

    final GoodsDetailFragment fragment;

    public GoodsDetailFragment$GoodsDetailLoader(GoodsDetailFragment goodsdetailfragment) {
        goodsdetailfragment.super(goodsdetailfragment);
        this.fragment = goodsdetailfragment;
    }

    /**
     * After a refresh, or a load-more that returned rows, switchTab fills the rows below the tab
     * header. An empty load-more shows a toast instead.
     */
    @Override
    protected void refreshDone(ArrayLoadStyle arrayloadstyle, ArrayList arraylist) {
        super.refreshDone(arrayloadstyle, arraylist);
        if (arrayloadstyle == ArrayLoadStyle.REFRESH)
            fragment.switchTab();
        else
        if (arrayloadstyle == ArrayLoadStyle.LOAD_MORE)
        {
            if (arraylist == null || arraylist.size() == 0)
                Toast.makeText(fragment.getActivity(), 0x7f080180, 1).show();
            else
                fragment.switchTab();
        }
    }

    @Override
    public void requestRefresh(LoaderListener loaderlistener)
    {
        String s = ShopDao.getSingleton().getShop().getShopId();
        ImageType imagetype;
        // Original images are requested only on Wi-Fi; otherwise ImageType.NULL is sent.
        if (MMUtils.isWifiNetwork())
            imagetype = ImageType.ORIGINAL;
        else
            imagetype = ImageType.NULL;
        GoodsApi.requestGoodsAllDetail(s, fragment.mItemId, imagetype, new GoodsDetailFragment$GoodsDelegate(fragment, loaderlistener));
    }
}
