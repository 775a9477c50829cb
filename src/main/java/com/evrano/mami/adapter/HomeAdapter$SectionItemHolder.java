package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;

import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

public class HomeAdapter$SectionItemHolder extends MyRecyclerAdapter.BaseItemHolder {
    final HomeAdapter adapter;

    public HomeAdapter$SectionItemHolder(HomeAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.adapter = adapter;
    }

    /**
     * The section layout has no data to bind.
     */
    @Override
    public void onBindViewHolder(int position) {

    }
}
