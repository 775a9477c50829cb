package com.evrano.mami.fragment;

public class OrderNoPaymentFragment extends OrderFragment {
    @Override
    public int getOrderStatus() {
        // Status code 0 goes to the adapter and each order request.
        return 0;
    }
}
