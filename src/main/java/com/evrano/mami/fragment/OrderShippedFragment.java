/*
 * Order list tab that requests orders with status OrderApi.STATUS_SHIPPED.
 */
package com.evrano.mami.fragment;

import com.evrano.mami.api.OrderApi;

public class OrderShippedFragment extends OrderFragment {

    @Override
    public int getOrderStatus() {
        return OrderApi.STATUS_SHIPPED;
    }

}
