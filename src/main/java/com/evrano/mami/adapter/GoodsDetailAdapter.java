package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.PinnedHeaderItemDecoration;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evrano.mami.MyApplication;
import com.evrano.mami.dto.ProductFullDto;
import com.evrano.mami.model.MMAttribute;
import com.evrano.mami.model.MMImage;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.DividerItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.MyViewHolder;
import com.evrano.mami.uiwidget.PinnedHeaderItemDecoration.PinnedHeaderAdapter;
import com.evrano.mami.util.MMUtils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * Adapter for the goods detail list. Rows come from two lists, base items first and then ext
 * items. Each row's view type is chosen from the class of its item object.
 */
public class GoodsDetailAdapter extends MyRecyclerAdapter implements PinnedHeaderItemDecoration.PinnedHeaderAdapter, FlexibleDividerDecoration.ColorProvider, FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.SizeProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    Fragment mFragment;

    ProductFullDto mProductFullDto;

    private int mDividerColor = Color.GRAY;
    private int mDividerMargin = 0;
    private int mDividerHeight = 2;
    int mCurrentTab = 0;


    public GoodsDetailAdapter(Fragment f) {
        this.mFragment = f;
        Context c = MyApplication.getInstance();
        mDividerColor = c.getResources().getColor(2131558475);
        mDividerMargin = (int) c.getResources().getDimension(2131296477);
        mDividerHeight = (int) c.getResources().getDimension(2131296356);
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        // Only the tab row is pinned, so it stays at the top while the list scrolls under it.
        return viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_TAB.ordinal();
    }

    /**
     * Positions count through baseItems first, then extItems. With 3 base and 2 ext items,
     * position 3 is ext item 0.
     */
    private ArrayList baseItems = new ArrayList();
    private ArrayList extItems = new ArrayList();

    /**
     * Builds a new combined list on every call, so the cost grows with the item count. Returns
     * null at or past the end, for example position 5 with 3 base and 2 ext items.
     */
    public Object getItem(int position) {
        ArrayList item = new ArrayList();
        if (baseItems != null) {
            item.addAll(baseItems);
        }
        if (extItems != null) {
            item.addAll(extItems);
        }
        if (position >= item.size()) {
            return null;
        }
        return item.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        // Checks run in this order. Any object that matches none of them, including null, becomes
        // a divider row.
        return
                object instanceof GoodsDetailAdapter.TopicImage ? GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_TOPIC_IMAGE.ordinal() :
                        object instanceof MMImage ? GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_DETAIL_IMAGE.ordinal() :
                                object instanceof GoodsDetailAdapter.TabHeader ? GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_TAB.ordinal() :
                                        object instanceof MMAttribute ? GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_DETAIL_ATTR.ordinal() :
                                                object instanceof GoodsDetailAdapter.NameAndPrice ? GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_NAME_PRICE.ordinal() :
                                                        object instanceof GoodsDetailAdapter.RelateItem ? GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_RELATE.ordinal() :
                                                                object instanceof GoodsDetailAdapter.PointItem ? GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_POINT.ordinal() :
                                                                        object instanceof GoodsDetailAdapter.EmptyItem ? GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal() :
                                                                                object instanceof GoodsDetailAdapter.FooterItem ? GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal() :
                                                                                        GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_DIVIDER.ordinal();

    }

    /**
     * Merges through MMUtils.mergeList, then redraws the whole list.
     */
    public void addBaseItems(ArrayList items) {
        MMUtils.mergeList(baseItems, items);
        notifyDataSetChanged();
    }

    public void addExtItems(ArrayList items) {
        MMUtils.mergeList(extItems, items);
        notifyDataSetChanged();
    }

    @Override
    public MyRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_TAB.ordinal()) {
            return new GoodsDetailAdapter$TabItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(2130968706, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_TOPIC_IMAGE.ordinal()) {
            return new GoodsDetailAdapter$TopicItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(2130968707, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_DETAIL_IMAGE.ordinal()) {
            return new GoodsDetailAdapter$DetailImageItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(2130968700, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_DETAIL_ATTR.ordinal()) {
            return new GoodsDetailAdapter$AttrItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(2130968699, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_NAME_PRICE.ordinal()) {
            return new GoodsDetailAdapter$NameAndPriceItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(2130968701, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_RELATE.ordinal()) {
            return new GoodsDetailAdapter$RelateItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(2130968704, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_POINT.ordinal()) {
            return new GoodsDetailAdapter$PointItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(2130968702, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal()) {
            return new GoodsDetailAdapter$EmptyItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(2130968633, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal()) {
            return new GoodsDetailAdapter$FooterItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(2130968635, parent, false));
        }


        return new MyRecyclerAdapter.DividerItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(2130968694, parent, false));
    }

    /**
     * Every holder created above must be a BaseItemHolder, or this cast throws.
     */
    @Override
    public void onBindViewHolder(MyRecyclerAdapter.MyViewHolder holder, int position) {
        ((MyRecyclerAdapter.BaseItemHolder) holder).onBindViewHolder(position);
    }


    @Override
    public int getItemCount() {
        // Must agree with getItem's combined list, or binding reads null items.
        return baseItems.size() + extItems.size();
    }


    public boolean hasBaseItems() {
        return baseItems != null && baseItems.size() > 0;
    }


    /**
     * Returns the live list. Changes made through it are not followed by notifyDataSetChanged.
     */
    public ArrayList getExtItems() {
        return extItems;
    }

    public ArrayList getBaseItems() {
        return baseItems;
    }


    /**
     * Clears first, so the new items replace the old ones instead of merging into them.
     */
    public void setBaseItems(ArrayList baseitems) {
        baseItems.clear();
        addBaseItems(baseitems);
    }

    /**
     * Only stores the index. The tab row shows it the next time it is bound.
     */
    public void setCurrentTab(int currentTab) {
        this.mCurrentTab = currentTab;
    }


    public void setExtItems(ArrayList extitems) {
        extItems.clear();
        addExtItems(extitems);
    }

    /**
     * Replaces both lists but calls notifyDataSetChanged once, not twice.
     */
    public void setItems(ArrayList baseitems, ArrayList extitems) {
        baseItems.clear();
        extItems.clear();
        MMUtils.mergeList(baseItems, baseitems);
        MMUtils.mergeList(extItems, extitems);
        notifyDataSetChanged();
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        return mDividerHeight;
    }

    @Override
    public int dividerColor(int position, RecyclerView parent) {
        return mDividerColor;
    }


    /**
     * A divider is drawn after every row.
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // Builds a new Paint on each call. Its stroke width equals the divider height.
        Paint paint = new Paint();
        paint.setColor(mDividerColor);
        paint.setStrokeWidth(mDividerHeight);
        return paint;
    }

    /**
     * Every position gets a zero margin.
     */
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        getItemViewType(position);
        return 0;

    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        getItemViewType(position);
        return 0;
    }

    /**
     * The name/price, point, relate and topic holders read this. It must be set before those rows
     * bind.
     */
    public void setProductFullDto(ProductFullDto data) {
        mProductFullDto = data;
    }

    public ProductFullDto getProductFullDto() {
        return mProductFullDto;
    }


    /**
     * Removes existing tabs first, so repeated calls do not add duplicates. Tab index 0 is the
     * first tab added here.
     */
    public void initTab(TabLayout tabLayout, TabLayout.OnTabSelectedListener onTabSelectedListener) {
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(2131230914));
        tabLayout.addTab(tabLayout.newTab().setText(2131230913));
        tabLayout.setOnTabSelectedListener(onTabSelectedListener);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * Marker item. Placing it in a list produces the empty-state row.
     */
    public static class EmptyItem {

    }

    /**
     * Marker item. Placing it in a list produces the footer spacer row.
     */
    public static class FooterItem {

    }

    /**
     * Marker item. Its data comes from mProductFullDto, not from this object.
     */
    public static class NameAndPrice {

    }

    /**
     * Marker item. Its row reads points from mProductFullDto.
     */
    public static class PointItem {

    }

    /**
     * Marker item. Its row is built from mProductFullDto's related items.
     */
    public static class RelateItem {

    }

    /**
     * Marker item that carries the listener the tab row installs on its first bind.
     */
    public static class TabHeader {
        public TabLayout.OnTabSelectedListener mTabSelectedListener;

        public TabHeader(TabLayout.OnTabSelectedListener tabSelectedListener) {
            mTabSelectedListener = tabSelectedListener;
        }

    }

    /**
     * Marker item. Its row shows the topic pictures from mProductFullDto.
     */
    public static class TopicImage {

    }

    /**
     * View types are these ordinals, so reordering the constants changes every type id.
     */
    public enum ITEM_TYPE {

        ITEM_TYPE_TOPIC_IMAGE,
        ITEM_TYPE_NAME_PRICE,
        ITEM_TYPE_RELATE,
        ITEM_TYPE_POINT,
        ITEM_TYPE_TAB,
        ITEM_TYPE_DETAIL_IMAGE,
        ITEM_TYPE_DETAIL_ATTR,
        ITEM_TYPE_EMPTY,
        ITEM_TYPE_FOOTER,
        ITEM_TYPE_DIVIDER
    }
}
