/*
 * Order list tab that requests orders with status OrderApi.STATUS_UNSHIPPED.
 */
package com.evrano.mami.fragment;

import com.evrano.mami.api.OrderApi;

public class OrderNoDeliveryFragment extends OrderFragment {

    @Override
    public int getOrderStatus() {
        return OrderApi.STATUS_UNSHIPPED;
    }
}
