package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.model.MMAttribute;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

public class GoodsDetailAdapter$AttrItemHolder extends MyRecyclerAdapter.BaseItemHolder {

    private TextView mTitleIv;
    private TextView mValueIv;
    final GoodsDetailAdapter mAdapter;


    public GoodsDetailAdapter$AttrItemHolder(GoodsDetailAdapter adapter, View view) {
        super(adapter, view);
        mAdapter = adapter;
        mTitleIv = (TextView)view.findViewById(2131689585);
        mValueIv = (TextView)view.findViewById(R.id.value_tv);
    }

    @Override
    public void onBindViewHolder(int position) {
        // getItemViewType routes only MMAttribute items to this holder, so this cast holds.
        MMAttribute attribute = (MMAttribute) mAdapter.getItem(position);
        mTitleIv.setText(attribute.getKey());
        mValueIv.setText(attribute.getValue());
    }
}
