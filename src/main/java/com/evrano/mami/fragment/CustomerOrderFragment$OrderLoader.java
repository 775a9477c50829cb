package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.OrderApi;

import java.util.ArrayList;

public class CustomerOrderFragment$OrderLoader extends BaseListFragment.ListLoader {
    final CustomerOrderFragment fragment;

    public CustomerOrderFragment$OrderLoader(CustomerOrderFragment fragment) {
        fragment.super(fragment);
        this.fragment = fragment;
    }

    /**
     * Only REFRESH updates the adapter; other styles keep the current orders, matching the
     * top-only pull.
     */
    protected void refreshDone(Loader.ArrayLoadStyle loadSytle, ArrayList data) {
        super.refreshDone(loadSytle, data);
        if(loadSytle == Loader.ArrayLoadStyle.REFRESH) {
            this.fragment.mOrderAdapter.setItems(data);
        }

    }

    public void requestRefresh(Loader.LoaderListener loaderListener) {
        int pageIndex = this.getPageIndex();
        // Orders are requested by the customer's user name, 10 per page, with the further argument
        // 5 passed through.
        OrderApi.requestCustomerOrderList(this.fragment.mCustomer.getUserName(), pageIndex, 10, 5, new CustomerOrderFragment$OrderDelegate(this.fragment, loaderListener));
    }
}
