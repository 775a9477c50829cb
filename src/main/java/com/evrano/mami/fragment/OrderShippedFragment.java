package com.evrano.mami.fragment;

public class OrderShippedFragment extends OrderFragment {

    @Override
    public int getOrderStatus() {
        // Status code 2 goes to the adapter and each order request.
        return 2;
    }

}
