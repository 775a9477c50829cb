package com.evrano.mami.fragment;

public class OrderNoDeliveryFragment extends OrderFragment {

    @Override
    public int getOrderStatus() {
        // Status code 1 goes to the adapter and each order request.
        return 1;
    }
}
