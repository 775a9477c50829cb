package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.evrano.mami.R;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.util.UIUtils;

public class GoodsDetailAdapter$TabItemHolder extends MyRecyclerAdapter.BaseItemHolder {

    private TabLayout mTabLayout;
    final GoodsDetailAdapter mAdapter;


    public GoodsDetailAdapter$TabItemHolder(GoodsDetailAdapter adapter, View view) {
        super(adapter, view);
        mAdapter = adapter;
        mTabLayout = (TabLayout)view.findViewById(R.id.tab_layout);
    }

    @Override
    public void onBindViewHolder(int position) {
        GoodsDetailAdapter.TabHeader tabHeader = (GoodsDetailAdapter.TabHeader) mAdapter.getItem(position);
        // Tabs are built only when the layout has none, so a recycled holder keeps its tabs and
        // listener.
        if (mTabLayout.getTabCount() == 0) {
            mAdapter.initTab(mTabLayout, tabHeader.mTabSelectedListener);
        }
        // The selection is synced again on every bind from the adapter's mCurrentTab.
        UIUtils.swithTab(mTabLayout, mAdapter.mCurrentTab);
    }
}
