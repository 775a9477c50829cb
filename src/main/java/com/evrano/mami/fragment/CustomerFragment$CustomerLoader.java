package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.CustomerApi;
import com.evrano.mami.model.MMCustomer;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.ormlite.ShopDao;

import java.util.ArrayList;

/**
 * Chooses between the shop's full customer list and a search, based on the fragment's arguments.
 */
public class CustomerFragment$CustomerLoader extends BaseListFragment.ListLoader<MMCustomer> {
    final CustomerFragment fragment;

    public CustomerFragment$CustomerLoader(CustomerFragment fragment) {
        fragment.super(fragment);
        this.fragment = fragment;
    }

    protected void refreshDone(Loader.ArrayLoadStyle loadSytle, ArrayList<MMCustomer> data) {
        super.refreshDone(loadSytle, data);
        // REFRESH replaces the adapter items and LOAD_MORE appends to them. Any other style leaves
        // the adapter unchanged.
        if(loadSytle == Loader.ArrayLoadStyle.REFRESH) {
            this.fragment.mCustomerAdapter.setItems(data);
        } else if(loadSytle == Loader.ArrayLoadStyle.LOAD_MORE) {
            // A null or empty load-more page keeps the current items and shows a long toast
            // instead.
            if(null != data && data.size() != 0) {
                this.fragment.mCustomerAdapter.addItems(data);
            } else {
                Toast.makeText(fragment.getActivity(), 2131231104, 1).show();
            }
        }

    }

    public void requestRefresh(Loader.LoaderListener loaderListener) {
        int pageIndex = this.getPageIndex();
        MMShop shopSettings = ShopDao.getSingleton().getShop();
        if(!fragment.mSearchRequest) {
            // Pages hold 10 customers.
            CustomerApi.requestCustomerList(shopSettings.getShopId(), pageIndex, 10, new CustomerFragment$CustomerDelegate(this.fragment, loaderListener));
        } else if(!TextUtils.isEmpty(fragment.mUserQuery)) {
            CustomerApi.requestCustomerSearch(shopSettings.getShopId(), fragment.mUserQuery, this.getPageIndex(), 10, new CustomerFragment$CustomerDelegate(this.fragment, loaderListener));
        } else {
            loaderListener.onLoadComplete(new ArrayList());
        }

    }
}
