/*
 * Backs a RecyclerView that shows one product's detail page as a single scrolling list built from
 * two lists, baseItems followed by extItems, which getItem reads as one combined sequence. Each
 * row's view type comes from the runtime class of its item, most of them empty marker classes.
 * onCreateViewHolder inflates a holder for that type, and onBindViewHolder hands binding to the
 * holder. Several holders ignore their item and read the shared mProductFullDto, so
 * setProductFullDto must run before those rows bind. The same object also supplies the tab row to
 * a pinned-header decoration and constant sizes and colours to a divider decoration.
 */
package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.PinnedHeaderItemDecoration;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrano.mami.MyApplication;
import com.evrano.mami.R;
import com.evrano.mami.dto.ProductFullDto;
import com.evrano.mami.fragment.GoodsDetailFragment;
import com.evrano.mami.model.MMAttribute;
import com.evrano.mami.model.MMGoodsSize;
import com.evrano.mami.model.MMImage;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.model.MMProductPictures;
import com.evrano.mami.model.MMRelateItem;
import com.evrano.mami.uiwidget.GoodsDetailNamePriceView;
import com.evrano.mami.uiwidget.GoodsDetailPointView;
import com.evrano.mami.uiwidget.GoodsDetailRelateItemView;
import com.evrano.mami.uiwidget.GoodsDetailTopicImageView;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.DividerItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.MyViewHolder;
import com.evrano.mami.uiwidget.PinnedHeaderItemDecoration.PinnedHeaderAdapter;
import com.evrano.mami.uiwidget.RatioImageView;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.UIUtils;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * Passed to both a pinned-header decoration and a divider decoration. The divider provider methods
 * ignore position, so every row gets the same divider.
 */
public class GoodsDetailAdapter extends MyRecyclerAdapter implements PinnedHeaderItemDecoration.PinnedHeaderAdapter, FlexibleDividerDecoration.ColorProvider, FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.SizeProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    /**
     * Used as the Glide lifecycle owner. The empty and footer holders also cast it to
     * GoodsDetailFragment, so those rows need a fragment of that class.
     */
    Fragment mFragment;

    /**
     * Shared product data for the topic, name-price, relate and point rows. It is null until
     * setProductFullDto runs, and those holders dereference it without checks.
     */
    ProductFullDto mProductFullDto;

    /**
     * These defaults are always replaced from resources in the constructor.
     */
    private int mDividerColor = Color.GRAY;
    private int mDividerMargin = 0;
    private int mDividerHeight = 2;
    /**
     * Index of the selected detail tab, applied whenever the tab row binds. Under initTab's order,
     * 0 is the images tab and 1 the attributes tab.
     */
    int mCurrentTab = 0;


    public GoodsDetailAdapter(Fragment f) {
        this.mFragment = f;
        // Resources come from the application instance rather than the fragment. Dimensions are
        // truncated by the int casts, so 1.5px becomes 1.
        Context c = MyApplication.getInstance();
        mDividerColor = c.getResources().getColor(R.color.line_color);
        mDividerMargin = (int) c.getResources().getDimension(R.dimen.product_divider_margin);
        mDividerHeight = (int) c.getResources().getDimension(R.dimen.divider_color_height);
    }

    /**
     * Only the tab row pins. The ordinal here must match what getItemViewType returns for a
     * TabHeader.
     */
    @Override
    public boolean isPinnedViewType(int viewType) {
        return viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_TAB.ordinal();
    }

    /**
     * Rows from baseItems come first. A row in extItems sits at its own index plus
     * baseItems.size().
     */
    private ArrayList baseItems = new ArrayList();
    private ArrayList extItems = new ArrayList();

    /**
     * Copies both lists into a new list on every call, so each lookup costs time linear in the
     * item count. With 3 base and 2 ext items, position 4 gives ext index 1 and position 5 gives
     * null. A negative position throws from ArrayList.get.
     */
    public Object getItem(int position) {
        ArrayList allItems = new ArrayList();
        if (baseItems != null) {
            allItems.addAll(baseItems);
        }
        if (extItems != null) {
            allItems.addAll(extItems);
        }
        if (position >= allItems.size()) {
            return null;
        }
        return allItems.get(position);
    }

    /**
     * Maps the item's class to an ITEM_TYPE ordinal. Anything unmatched, including the null
     * returned past the end, becomes a divider row. For example, a plain String item would render
     * as a divider.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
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
     * The list is merged through MMUtils.mergeList, then the whole list is redrawn rather than
     * only the inserted range.
     */
    public void addBaseItems(ArrayList items) {
        MMUtils.mergeList(baseItems, items);
        notifyDataSetChanged();
    }

    public void addExtItems(ArrayList items) {
        MMUtils.mergeList(extItems, items);
        notifyDataSetChanged();
    }

    /**
     * Must stay in step with getItemViewType: any type not matched here gets a divider holder. The
     * topic, name-price, relate and point holders cast the inflated root view itself, so those
     * layouts' roots must be those widget classes.
     */
    @Override
    public MyRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_TAB.ordinal()) {
            return new GoodsDetailAdapter.TabItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_tab, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_TOPIC_IMAGE.ordinal()) {
            return new GoodsDetailAdapter.TopicItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_topic, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_DETAIL_IMAGE.ordinal()) {
            return new GoodsDetailAdapter.DetailImageItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_image, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_DETAIL_ATTR.ordinal()) {
            return new GoodsDetailAdapter.AttrItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_attr, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_NAME_PRICE.ordinal()) {
            return new GoodsDetailAdapter.NameAndPriceItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_name_price, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_RELATE.ordinal()) {
            return new GoodsDetailAdapter.RelateItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_relate, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_POINT.ordinal()) {
            return new GoodsDetailAdapter.PointItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_point, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal()) {
            // Passing parent with attachToRoot false gives the root RecyclerView layout params.
            // The empty and footer holders depend on this when they set the row height.
            return new GoodsDetailAdapter.EmptyItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view, parent, false));
        }
        if (viewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal()) {
            return new GoodsDetailAdapter.FooterItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_view, parent, false));
        }


        return new MyRecyclerAdapter.DividerItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_divider, parent, false));
    }

    /**
     * Every holder returned by onCreateViewHolder must be a BaseItemHolder, or this cast throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(MyRecyclerAdapter.MyViewHolder holder, int position) {
        ((MyRecyclerAdapter.BaseItemHolder) holder).onBindViewHolder(position);
    }


    @Override
    public int getItemCount() {
        // Must match what getItem can index, so that positions below this count never return null.
        return baseItems.size() + extItems.size();
    }


    public boolean hasBaseItems() {
        return baseItems != null && baseItems.size() > 0;
    }


    /**
     * Returns the live list. Editing it directly changes the rows without notifying the
     * RecyclerView, so the display goes stale until the next notify.
     */
    public ArrayList getExtItems() {
        return extItems;
    }

    public ArrayList getBaseItems() {
        return baseItems;
    }


    /**
     * Clears first so the merge starts from empty, then lets addBaseItems issue a single refresh.
     */
    public void setBaseItems(ArrayList baseitems) {
        baseItems.clear();
        addBaseItems(baseitems);
    }

    /**
     * Does not notify. The tab row shows the new value only the next time it binds.
     */
    public void setCurrentTab(int currentTab) {
        this.mCurrentTab = currentTab;
    }


    public void setExtItems(ArrayList extitems) {
        extItems.clear();
        addExtItems(extitems);
    }

    /**
     * Replaces both lists and refreshes once, avoiding the two redraws that setBaseItems plus
     * setExtItems would cause.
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


    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Dividers are never hidden, including under the tab and footer rows.
        return false;
    }

    /**
     * Builds a new Paint on every call, with stroke width equal to the divider height.
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setColor(mDividerColor);
        paint.setStrokeWidth(mDividerHeight);
        return paint;
    }

    /**
     * The margin is always 0, whatever the row type.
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
     * Does not notify. Callers must refresh the adapter after this call to redraw rows that read
     * the product.
     */
    public void setProductFullDto(ProductFullDto data) {
        mProductFullDto = data;
    }

    public ProductFullDto getProductFullDto() {
        return mProductFullDto;
    }


    /**
     * Removing all tabs first keeps repeated calls from duplicating tabs. The add order fixes
     * images at index 0 and attributes at index 1, and the listener replaces any earlier one.
     */
    public void initTab(TabLayout tabLayout, TabLayout.OnTabSelectedListener onTabSelectedListener) {
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(R.string.goods_detail_images));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.goods_detail_attrs));
        tabLayout.setOnTabSelectedListener(onTabSelectedListener);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * Marker item: its presence alone picks the empty-state row, and the row's content comes from
     * resources.
     */
    public static class EmptyItem {

    }

    public static class FooterItem {

    }

    /**
     * Marker only: the row shows mProductFullDto's itemInfo.
     */
    public static class NameAndPrice {

    }

    public static class PointItem {

    }

    public static class RelateItem {

    }

    /**
     * The one marker that carries data: the listener installed on the tab layout when its tabs are
     * first created.
     */
    public static class TabHeader {
        public TabLayout.OnTabSelectedListener mTabSelectedListener;

        public TabHeader(TabLayout.OnTabSelectedListener tabSelectedListener) {
            mTabSelectedListener = tabSelectedListener;
        }

    }

    public static class TopicImage {

    }

    /**
     * Only ordinals are used as view-type ints. Reordering the constants changes the numbers but
     * stays consistent, because every comparison also goes through ordinal().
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

    /**
     * Holds the row that the pinned-header decoration keeps on screen.
     */
    public static class TabItemHolder extends MyRecyclerAdapter.BaseItemHolder {

        private TabLayout mTabLayout;
        final GoodsDetailAdapter mAdapter;


        public TabItemHolder(GoodsDetailAdapter adapter, View view) {
            super(adapter, view);
            mAdapter = adapter;
            mTabLayout = (TabLayout)view.findViewById(R.id.tab_layout);
        }

        @Override
        public void onBindViewHolder(int position) {
            GoodsDetailAdapter.TabHeader tabHeader = (GoodsDetailAdapter.TabHeader) mAdapter.getItem(position);
            // Tabs are built only on the first bind. A recycled holder keeps its tabs and the
            // listener from the first TabHeader it bound, and later TabHeaders' listeners are
            // ignored.
            if (mTabLayout.getTabCount() == 0) {
                mAdapter.initTab(mTabLayout, tabHeader.mTabSelectedListener);
            }
            // Runs on every bind so the row reflects mCurrentTab, including after setCurrentTab.
            UIUtils.swithTab(mTabLayout, mAdapter.mCurrentTab);
        }
    }

    public static class TopicItemHolder extends MyRecyclerAdapter.BaseItemHolder {

        private GoodsDetailTopicImageView mGoodsDetailTopicImageView;
        final GoodsDetailAdapter mAdapter;


        public TopicItemHolder(GoodsDetailAdapter adapter, View view) {
            super(adapter, view);
            mAdapter = adapter;
            mGoodsDetailTopicImageView = (GoodsDetailTopicImageView)view;

        }

        @Override
        public void onBindViewHolder(int position) {
            // Requires mProductFullDto, its product and its pictures to be non-null, or binding
            // throws NullPointerException.
            mGoodsDetailTopicImageView.setData(mAdapter.mProductFullDto.product.pictures.getTopic());
        }
    }

    public static class DetailImageItemHolder extends MyRecyclerAdapter.BaseItemHolder {

        private RatioImageView mTopicIv;
        final GoodsDetailAdapter mAdapter;


        public DetailImageItemHolder(GoodsDetailAdapter adapter, View view) {
            super(adapter, view);
            mAdapter = adapter;
            mTopicIv = (RatioImageView)view.findViewById(R.id.topic_iv);
        }

        @Override
        public void onBindViewHolder(int position) {
            MMImage image = (MMImage) mAdapter.getItem(position);
            mTopicIv.setScaleType(ImageView.ScaleType.FIT_XY);
            // The aspect ratio is set before the load starts so the row is sized before the image
            // arrives, and FIT_XY stretches the image into that box. An image 750 wide and 500
            // high gives a 3:2 row.
            mTopicIv.setRatio(image.getWidth(), image.getHeight());
            // Tying the Glide request to the fragment ties the load to that fragment's lifecycle.
            // DiskCacheStrategy.ALL caches both the source and transformed images on disk.
            Glide.with(mAdapter.mFragment).load(image.getLarge()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(mTopicIv);
        }
    }

    public static class AttrItemHolder extends MyRecyclerAdapter.BaseItemHolder {

        private TextView mTitleTv;
        private TextView mValueTv;
        final GoodsDetailAdapter mAdapter;


        public AttrItemHolder(GoodsDetailAdapter adapter, View view) {
            super(adapter, view);
            mAdapter = adapter;
            mTitleTv = (TextView)view.findViewById(R.id.title);
            mValueTv = (TextView)view.findViewById(R.id.value_tv);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Unlike most holders, this one reads its own item, so the attribute rows repeat once
            // for each MMAttribute in the lists.
            MMAttribute attribute = (MMAttribute) mAdapter.getItem(position);
            mTitleTv.setText(attribute.getKey());
            mValueTv.setText(attribute.getValue());
        }
    }

    public static class NameAndPriceItemHolder extends MyRecyclerAdapter.BaseItemHolder {

        private GoodsDetailNamePriceView mGoodsDetailNamePriceView;
        final GoodsDetailAdapter mAdapter;


        public NameAndPriceItemHolder(GoodsDetailAdapter adapter, View view) {
            super(adapter, view);
            mAdapter = adapter;
            mGoodsDetailNamePriceView = (GoodsDetailNamePriceView)view;

        }

        @Override
        public void onBindViewHolder(int position) {
            mGoodsDetailNamePriceView.setData(mAdapter.mProductFullDto.product.itemInfo);
        }
    }

    public static class RelateItemHolder extends MyRecyclerAdapter.BaseItemHolder {

        private GoodsDetailRelateItemView mGoodsDetailRelateItemView;
        final GoodsDetailAdapter mAdapter;


        public RelateItemHolder(GoodsDetailAdapter adapter, View view) {
            super(adapter, view);
            mAdapter = adapter;
            mGoodsDetailRelateItemView = (GoodsDetailRelateItemView)view;
        }

        /**
         * Builds the list shown by the related-items view: the current product first, then any
         * related items. With two related items the view gets three entries, the first being this
         * product.
         */
        @Override
        public void onBindViewHolder(int position) {
            MMProductInfo info = mAdapter.mProductFullDto.product.itemInfo;
            MMProductPictures pictures = mAdapter.mProductFullDto.product.pictures;
            ArrayList<MMRelateItem> relateItems = mAdapter.mProductFullDto.product.relateItemInfos;
            ArrayList<MMGoodsSize> goodsSizes = mAdapter.mProductFullDto.product.stocks;
            ArrayList<MMRelateItem> newRelateItems = new ArrayList<MMRelateItem>();
            MMRelateItem current = new MMRelateItem();
            current.setName(info.getFullName());
            // Takes the first normal picture, so the normal picture list must contain at least one
            // element.
            current.setImageUrl(pictures.getNormal().get(0));
            current.setItemId(info.getItemId());
            current.setSaleState(info.getSaleState());
            newRelateItems.add(current);
            // A null related list still yields a one-entry list holding the current product.
            if (relateItems != null) {
                newRelateItems.addAll(relateItems);
            }
            mGoodsDetailRelateItemView.setRelateItems(info.getItemId(), newRelateItems);
            mGoodsDetailRelateItemView.setGoodsSize(goodsSizes);

        }
    }

    public static class PointItemHolder extends MyRecyclerAdapter.BaseItemHolder {

        private GoodsDetailPointView mGoodsDetailPointView;
        final GoodsDetailAdapter mAdapter;


        public PointItemHolder(GoodsDetailAdapter adapter, View view) {
            super(adapter, view);
            mAdapter = adapter;
            mGoodsDetailPointView = (GoodsDetailPointView)view;
        }

        @Override
        public void onBindViewHolder(int position) {
            // Reads the point value straight from itemInfo, so itemInfo must be non-null.
            mGoodsDetailPointView.setData(mAdapter.mProductFullDto.product.itemInfo.getMiyaPoint());
        }
    }

    public static class EmptyItemHolder extends MyRecyclerAdapter.BaseItemHolder {

        private TextView mTitleTv;
        private Button mRefreshBtn;
        final GoodsDetailAdapter mAdapter;


        public EmptyItemHolder(GoodsDetailAdapter adapter, View view) {
            super(adapter, view);
            mAdapter = adapter;
            mTitleTv = (TextView)view.findViewById(R.id.empty_title);
            mRefreshBtn = (Button)view.findViewById(R.id.refresh_btn);
        }

        @Override
        public void onBindViewHolder(int position) {
            mTitleTv.setText(R.string.toast_no_data);
            // The refresh button is hidden, so this empty row offers no retry.
            mRefreshBtn.setVisibility(View.GONE);
            // Stretches the empty row to the fragment's footer height, which reaches
            // getFooterHeight on every bind.
            int height =  ((GoodsDetailFragment)mAdapter.mFragment).getFooterHeight();

            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = height;
            itemView.setLayoutParams(params);
        }
    }

    public static class FooterItemHolder extends MyRecyclerAdapter.BaseItemHolder {


        final GoodsDetailAdapter mAdapter;


        public FooterItemHolder(GoodsDetailAdapter adapter, View view) {
            super(adapter, view);
            mAdapter = adapter;

        }

        @Override
        public void onBindViewHolder(int position) {
            // Same sizing as the empty row: on each bind the footer takes the fragment's current
            // footer height.
            int height =  ((GoodsDetailFragment)mAdapter.mFragment).getFooterHeight();

            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = height;
            itemView.setLayoutParams(params);
        }
    }

    public static class HeaderItemHolder extends MyRecyclerAdapter.BaseItemHolder {

        final GoodsDetailAdapter mAdapter;


        public HeaderItemHolder(GoodsDetailAdapter adapter, View view) {
            super(adapter, view);
            mAdapter = adapter;
        }

        /**
         * Binding does nothing for this holder.
         */
        @Override
        public void onBindViewHolder(int position) {

        }
    }
}
