/*
 * Order list that sends the fixed status code 6 with its requests.
 */
package com.evrano.mami.fragment;

public class OrderSearchFragment extends OrderFragment {

    @Override
    public int getOrderStatus() {
        return 6;
    }
}
