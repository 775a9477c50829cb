/*
 * Shows a product's attributes in a RecyclerView as key and value rows, and shows any other entry
 * in the list as a divider row. Items go in through setItems or addItems, and both end by
 * refreshing the whole list. getItemViewType picks the row type from the item's class,
 * onCreateViewHolder picks the layout and holder from that type, and onBindViewHolder hands
 * binding to the holder, which reads back through getItem. The adapter also answers the divider
 * decoration's color, paint, size, visibility and margin callbacks and the pinned-header callback,
 * using divider values read from resources in the constructor.
 */
package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.PinnedHeaderItemDecoration;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrano.mami.MyApplication;
import com.evrano.mami.R;
import com.evrano.mami.model.MMAttribute;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.DividerItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.MyViewHolder;
import com.evrano.mami.uiwidget.PinnedHeaderItemDecoration.PinnedHeaderAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.ColorProvider;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.PaintProvider;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.SizeProvider;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.MarginProvider;

import java.util.ArrayList;

/**
 * 商品的属性的列表
 */
public class GoodsDetailAttrAdatper extends MyRecyclerAdapter implements PinnedHeaderItemDecoration.PinnedHeaderAdapter , FlexibleDividerDecoration.ColorProvider,FlexibleDividerDecoration.PaintProvider,FlexibleDividerDecoration.SizeProvider,FlexibleDividerDecoration.VisibilityProvider,HorizontalDividerItemDecoration.MarginProvider{

    /**
     * These defaults are replaced in the constructor by resource values, so they only hold before
     * it finishes.
     */
    private int mDividerColor = Color.GRAY;
    private int mDividerMargin = 0;
    private int mDividerHeight = 2;

    /**
     * Raw list that mixes MMAttribute entries with divider entries; its order is the display
     * order.
     */
    private ArrayList items = new ArrayList();
    private Fragment mFragment;

    public GoodsDetailAttrAdatper(Fragment fragment) {

        mFragment = fragment;
        // Divider resources are read from MyApplication.getInstance() rather than from the passed
        // fragment.
        Context context = MyApplication.getInstance();
        mDividerColor = context.getResources().getColor(R.color.commentDividerColor);
        mDividerMargin = (int) context.getResources().getDimension(R.dimen.defaultPadding);
        // getDimension returns a float in pixels and the int cast truncates it, e.g. 7.5 becomes
        // 7.
        mDividerHeight = (int) context.getResources().getDimension(R.dimen.defaultSmallPadding);

    }


    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Item的布局类型
     */
    @Override
    public int getItemViewType(int position) {
        Object entity = getItem(position);
        // Any entry that is not an MMAttribute, null included, falls through to the divider type.
        if(entity instanceof MMAttribute ){
            return GoodsDetailAttrAdatper.ITEM_TYPE.ITEM_TYPE_DETAIL_ATTR.ordinal();
        }
        return GoodsDetailAttrAdatper.ITEM_TYPE.ITEM_TYPE_DIVIDER.ordinal();
    }

    /**
     * 对于的布局呈现
     */
    @Override
    public MyRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is compared as an enum ordinal, just as getItemViewType returns it, so
        // both sides stay in step if the enum is reordered.
        if (viewType == GoodsDetailAttrAdatper.ITEM_TYPE.ITEM_TYPE_DETAIL_ATTR.ordinal()) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_topic_list_header, parent, false);
            return new GoodsDetailAttrAdatper.AttrItemHolder(this , view);

        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_common_divider_layout, parent, false);
        // Every other type gets the base adapter's divider holder and divider layout.
        return new MyRecyclerAdapter.DividerItemHolder(this, view);

    }



    @Override
    public void onBindViewHolder(MyRecyclerAdapter.MyViewHolder holder, int position) {
        ((MyRecyclerAdapter.BaseItemHolder) holder).onBindViewHolder(position);
    }

    public void setItems(ArrayList items) {
        // Clearing first turns setItems into a replace; both paths then reach notifyDataSetChanged
        // inside addItems.
        this.items.clear();
        addItems(items);
    }

    public void addItems(ArrayList items) {
        // A null argument makes ArrayList.addAll throw NullPointerException before any refresh.
        this.items.addAll(items);
        // A full refresh: every visible row is rebound, and no per-item change events are sent.
        notifyDataSetChanged();
    }

    @Override
    public boolean isPinnedViewType(int position) {
        // No position is ever treated as a pinned header.
        return false;
    }

    @Override
    public int dividerColor(int position, RecyclerView parent) {
        return mDividerColor;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is made on each call, with its stroke width equal to the height that
        // dividerSize reports.
        Paint paint = new Paint();
        paint.setColor(mDividerColor);
        paint.setStrokeWidth(mDividerHeight);
        return paint;
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        return mDividerHeight;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Every position gets a divider, attribute rows and divider rows alike.
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        int type = getItemViewType(position);
        if(type == GoodsDetailAttrAdatper.ITEM_TYPE.ITEM_TYPE_DETAIL_ATTR.ordinal() ){
            return 0;
        }
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        int type = getItemViewType(position);
        if(type == GoodsDetailAttrAdatper.ITEM_TYPE.ITEM_TYPE_DETAIL_ATTR.ordinal() ){
            return 0;
        }
        return 0;
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_DETAIL_ATTR,
        ITEM_TYPE_DIVIDER;

    }

    public static class Section {

    }

    public static class AttrItemHolder extends MyRecyclerAdapter.BaseItemHolder {
        final GoodsDetailAttrAdatper adapter;
        private TextView mTitleTv;
        private TextView mValueTv;

        public AttrItemHolder(GoodsDetailAttrAdatper goodsDetailAttrAdatper, View view) {
            super(goodsDetailAttrAdatper, view);
            this.adapter = goodsDetailAttrAdatper;
            this.mTitleTv = (TextView)view.findViewById(R.id.item_topic_list_title);
            this.mValueTv = (TextView)view.findViewById(R.id.item_topic_list_value);
        }

        public void onBindViewHolder(int position) {
            // The cast holds because this holder is only created for the attribute type, which
            // getItemViewType gives only to MMAttribute entries.
            MMAttribute attr = (MMAttribute)this.adapter.getItem(position);
            this.mTitleTv.setText(attr.getKey());
            this.mValueTv.setText(attr.getValue());
        }
    }
}
