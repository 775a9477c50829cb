package com.evrano.mami.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.GridLayoutManager.SpanSizeLookup;

import com.evrano.mami.adapter.HomeAdapter;

class HomeFragment$1 extends GridLayoutManager.SpanSizeLookup {
    final HomeFragment homeFragment;

    HomeFragment$1(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Statistics rows and every type other than modules span the full width of 3. Module rows take
     * 1 span, so three share a row.
     */
    public int getSpanSize(int position) {
        int type = homeFragment.mAdapter.getItemViewType(position);
        return type == HomeAdapter.ITEM_TYPE.ITEM_TYPE_STATISTICS.ordinal()
                ? 3 : type == HomeAdapter.ITEM_TYPE.ITEM_TYPE_MODULES.ordinal()
                ? 1 : 3;
    }
}
