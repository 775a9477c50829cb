/*
 * Tab container for the order screens, built from six fixed TabItem entries and a custom tab
 * layout. It turns on an options menu in onActivityCreated and inflates a search menu into it.
 * Choosing the search action opens the order search activity. Every selection, including search,
 * is still handed on to the superclass.
 */
package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.evrano.mami.R;
import com.evrano.mami.model.TabItem;
import com.evrano.mami.util.UiNavigation;

import java.util.ArrayList;
import java.util.List;

public class OrderMainFragment extends TabFragment {

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_order_main;
    }

    @Override
    public List<TabItem> getTabItems() {
        // Six tabs: unpaid, undelivered, delivered, closed, returned goods and cancelled.
        List<TabItem> ret = new ArrayList<>();
        ret.add(TabItem.OrderNoPayment);
        ret.add(TabItem.OrderNoDelivery);
        ret.add(TabItem.OrderDelivery);
        ret.add(TabItem.OrderClosed);
        ret.add(TabItem.OrderBackGoods);
        ret.add(TabItem.OrderCanceled);
        return ret;
    }

    @Override
    public int getTabLayout() {
        return R.layout.tab_order_main;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This enables the menu, so the framework calls onCreateOptionsMenu below.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search menu is inflated before super, so the superclass adds its items after it.
        inflater.inflate(com.evrano.mami.R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.evrano.mami.R.id.action_search_commodity) {
            // After the search screen opens, control falls through, and the superclass result is
            // returned.
            UiNavigation.startSearchOrderActivity(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }
}
