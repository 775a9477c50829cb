/*
 * Finished-orders tab: reuses all of OrderFragment and changes only the status code it filters by.
 */
package com.evrano.mami.fragment;

import com.evrano.mami.api.OrderApi;

public class OrderClosedFragment extends OrderFragment {
    @Override
    public int getOrderStatus() {
        // Status code 3 (closed / finished) goes to the adapter and each order request.
        return OrderApi.STATUS_FINISHED;
    }
}
