package com.evrano.mami.fragment;

public class OrderClosedFragment extends OrderFragment {
    @Override
    public int getOrderStatus() {
        // Status code 3 (closed / finished) goes to the adapter and each order request.
        return 3;
    }
}
