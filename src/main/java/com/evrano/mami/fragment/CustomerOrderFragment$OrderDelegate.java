package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.HttpApiBase.ArrayDelegate;
import com.evrano.mami.dto.OrderListDto;

import java.util.ArrayList;

class CustomerOrderFragment$OrderDelegate extends HttpApiBase.ArrayDelegate<OrderListDto> {
    final CustomerOrderFragment fragment;

    public CustomerOrderFragment$OrderDelegate(CustomerOrderFragment fragment, Loader.LoaderListener loaderListener) {
        super(loaderListener);
        this.fragment = fragment;
    }

    /**
     * Never returns null: missing parts give an empty list. Otherwise the response's own items
     * list is returned.
     */
    protected ArrayList getArray(OrderListDto obj) {
        return null != obj && obj.content != null && obj.content.items != null?obj.content.items:new ArrayList();
    }

    protected boolean needShowError() {
        return false;
    }
}
