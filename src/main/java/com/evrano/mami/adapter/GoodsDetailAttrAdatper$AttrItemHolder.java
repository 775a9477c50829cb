package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.model.MMAttribute;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

public class GoodsDetailAttrAdatper$AttrItemHolder extends MyRecyclerAdapter.BaseItemHolder {
    final GoodsDetailAttrAdatper adapter;
    private TextView mTitleIv;
    private TextView mValueIv;

    public GoodsDetailAttrAdatper$AttrItemHolder(GoodsDetailAttrAdatper goodsDetailAttrAdatper, View view) {
        super(goodsDetailAttrAdatper, view);
        this.adapter = goodsDetailAttrAdatper;
        // Both views come from item_topic_list_header, the layout inflated for attribute rows.
        this.mTitleIv = (TextView)view.findViewById(R.id.item_topic_list_title);
        this.mValueIv = (TextView)view.findViewById(R.id.item_topic_list_value);
    }

    public void onBindViewHolder(int position) {
        // Only created for positions holding an MMAttribute, so this cast holds while items stays
        // unchanged.
        MMAttribute attr = (MMAttribute)this.adapter.getItem(position);
        this.mTitleIv.setText(attr.getKey());
        this.mValueIv.setText(attr.getValue());
    }
}
