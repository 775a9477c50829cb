/*
 * Goods tab for the UNSALES page type: it requests the given page of the shop's goods with status
 * argument 3 through the shared Delegate.
 */
package com.evrano.mami.fragment;

import com.evrano.mami.adapter.GoodsAdapter.PageType;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.GoodsApi;

public class GoodsUnSalesFragment extends GoodsBaseFragment {

    @Override
    public PageType getPageType() {
        return PageType.UNSALES;
    }

    @Override
    public void getRequestApi(String shopId, int page, LoaderListener loaderListener) {
        GoodsApi.requestGoods(shopId, 3, page, new Delegate(this, loaderListener));
    }
}
