package com.evrano.mami.adapter;

import android.support.design.widget.TabLayout;

/**
 * Marker item that carries the listener the tab row installs on its first bind.
 */
public class GoodsDetailAdapter$TabHeader {
    public TabLayout.OnTabSelectedListener mTabSelectedListener;

    public GoodsDetailAdapter$TabHeader(TabLayout.OnTabSelectedListener tabSelectedListener) {
        mTabSelectedListener = tabSelectedListener;
    }

}
