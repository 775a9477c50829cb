/*
 * Goods tab for the SALES page type: it requests the given page of the shop's goods with status
 * argument 1 through the shared Delegate.
 */
package com.evrano.mami.fragment;

import com.evrano.mami.adapter.GoodsAdapter.PageType;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.GoodsApi;

public class GoodsSalesFragment extends GoodsBaseFragment {

    @Override
    public PageType getPageType() {
        return PageType.SALES;
    }

    @Override
    public void getRequestApi(String shopId, int page, LoaderListener loaderListener) {
        GoodsApi.requestGoods(shopId, 1, page, new Delegate(this, loaderListener));
    }
}
