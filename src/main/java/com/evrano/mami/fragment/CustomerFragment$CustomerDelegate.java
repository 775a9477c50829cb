package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.HttpApiBase.ArrayDelegate;
import com.evrano.mami.dto.CustomerListDto;
import com.evrano.mami.dto.CustomerListDto.CustomersWrapper;
import com.evrano.mami.model.MMCustomer;

import java.util.ArrayList;

/**
 * Turns a customer list response into the plain list the loader expects.
 */
class CustomerFragment$CustomerDelegate extends HttpApiBase.ArrayDelegate<CustomerListDto> {
    final CustomerFragment fragment;

    public CustomerFragment$CustomerDelegate(CustomerFragment fragment, Loader.LoaderListener loaderListener) {
        super(loaderListener);
        this.fragment = fragment;
    }

    @Override
    protected ArrayList getArray(CustomerListDto obj) {
        ArrayList list = null;
        if(null != obj && obj.content != null && obj.content.items != null) {
            list = new ArrayList();
            CustomerListDto.CustomersWrapper cmd = obj.content;
            if(null != cmd && null != cmd.items) {
                for (MMCustomer mmOrderDto : cmd.items) {
                    list.add(mmOrderDto);
                }
            }
            return list;
        } else {
            list = new ArrayList();
            return list;
        }
    }

    /**
     * Answers false, so the base delegate is told not to show errors for this list.
     */
    protected boolean needShowError() {
        return false;
    }
}
