/*
 * Drives a home screen RecyclerView whose items list mixes plain objects: shop header and section
 * markers, Statistics, Modules and MMPromotion entries. getItemViewType chooses a view type from
 * each element's class, and onCreateViewHolder maps that type to a layout and holder. Each
 * holder's bind casts the element back or reads shared state from DAOs and MessageUtil. The
 * adapter also answers the divider decorations' callbacks. Only module rows draw dividers, with
 * size, margins, color and paint all worked out from the position's view type, and section rows
 * report themselves as pinned to the header decoration.
 */
package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.PinnedHeaderItemDecoration;
import com.evrano.mami.util.VerticalDividerItemDecorationFix;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrano.mami.MyApplication;
import com.evrano.mami.R;
import com.evrano.mami.fragment.HomeFragment;
import com.evrano.mami.model.MMCommission;
import com.evrano.mami.model.MMPromotion;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.model.Modules;
import com.evrano.mami.model.Statistics;
import com.evrano.mami.ormlite.CommissionDao;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.DividerItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.MyViewHolder;
import com.evrano.mami.uiwidget.PinnedHeaderItemDecoration.PinnedHeaderAdapter;
import com.evrano.mami.util.DataUtil;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.MYDecimalFormat;
import com.evrano.mami.util.MessageUtil;
import com.evrano.mami.util.VerticalDividerItemDecorationFix.MarginProvider;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.ColorProvider;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.PaintProvider;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.SizeProvider;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends MyRecyclerAdapter implements PinnedHeaderItemDecoration.PinnedHeaderAdapter
        , VerticalDividerItemDecorationFix.MarginProvider, FlexibleDividerDecoration.ColorProvider
        , FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.SizeProvider
        , FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    /**
     * Used as the Glide lifecycle owner and, in HeaderItemHolder, cast to HomeFragment.
     */
    Fragment mFragment;
    /**
     * These defaults apply only until the constructor replaces them with resource values.
     */
    private int mDividerColor = Color.GRAY;
    private int mDividerModuleMargin = 0;
    private int mDividerHeight = 2;
    /**
     * Position of the first modules row of the run that dividerSize was last asked about, looked
     * up again on each call, as the items may have changed.
     */
    int modulesPosition = -1;
    /**
     * Raw list holding several types; the class of each element alone decides its row type.
     */
    List items = new ArrayList();

    public HomeAdapter(Fragment fragment) {
        mFragment = fragment;
        // Resources are read through the application instance, and the dimension casts truncate
        // the pixel values to int.
        Context context = MyApplication.getInstance();
        mDividerColor = context.getResources().getColor(R.color.divider_color);
        mDividerModuleMargin = (int) context.getResources().getDimension(R.dimen.divider_module_margin);
        mDividerHeight = (int) context.getResources().getDimension(R.dimen.divider_height);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void setItems(List items) {
        this.items.clear();
        addItems(items);
    }

    /**
     * Merging is left to MMUtils.mergeList, and then every row is refreshed.
     */
    public void addItems(List items) {
        MMUtils.mergeList(this.items, items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in this order; any object matching none of these classes becomes a divider row.
        Object o = getItem(position);
        if (o instanceof HomeAdapter.Shopheader) {
            return HomeAdapter.ITEM_TYPE.ITEM_TYPE_HEADER.ordinal();
        } else if (o instanceof Statistics) {
            return HomeAdapter.ITEM_TYPE.ITEM_TYPE_STATISTICS.ordinal();
        } else if (o instanceof Modules) {
            return HomeAdapter.ITEM_TYPE.ITEM_TYPE_MODULES.ordinal();
        } else if (o instanceof MMPromotion) {
            return HomeAdapter.ITEM_TYPE.ITEM_TYPE_HOT.ordinal();
        } else if (o instanceof HomeAdapter.Section) {
            return HomeAdapter.ITEM_TYPE.ITEM_TYPE_SECTION.ordinal();
        }
        return HomeAdapter.ITEM_TYPE.ITEM_TYPE_DIVIDER.ordinal();
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        // Only section rows are reported as pinned, so the pinned header decoration keeps them at
        // the top.
        return HomeAdapter.ITEM_TYPE.ITEM_TYPE_SECTION.ordinal() == viewType;
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Any row that is not a module gets size 0.
        int ret = 0;
        int viewType = getItemViewType(position);
        if (viewType == HomeAdapter.ITEM_TYPE.ITEM_TYPE_MODULES.ordinal()) {
            modulesPosition = position;
            // Walks back to the first row of the contiguous run of module rows, so each call costs
            // time in proportion to how far the row sits into its run.
            while (modulesPosition > 0 && getItemViewType(modulesPosition - 1) == viewType) {
                modulesPosition--;
            }
            // No divider after every third module counted from the first one (the first always gets one)
            if (position == modulesPosition || (((position + 1) - modulesPosition) % 3 != 0)) {
                ret = mDividerHeight;
            }
        }
        return ret;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Hidden for every row that is not a module, so the sizes, margins and paints returned for
        // other rows are never drawn.
        int viewType = getItemViewType(position);
        if (viewType != HomeAdapter.ITEM_TYPE.ITEM_TYPE_MODULES.ordinal()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int dividerTopMargin(int position, RecyclerView parent) {
        int viewType = getItemViewType(position);
        // Module dividers are inset top and bottom by the module margin, and other rows get no
        // inset.
        if (viewType == HomeAdapter.ITEM_TYPE.ITEM_TYPE_MODULES.ordinal()) {
            return mDividerModuleMargin;
        } else {
            return 0;
        }
    }

    @Override
    public int dividerBottomMargin(int position, RecyclerView parent) {
        int viewType = getItemViewType(position);
        if (viewType == HomeAdapter.ITEM_TYPE.ITEM_TYPE_MODULES.ordinal()) {
            return mDividerModuleMargin;
        } else {
            return 0;
        }
    }

    @Override
    public int dividerColor(int position, RecyclerView parent) {
        return mDividerColor;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built on each call, with the same color as dividerColor and a stroke
        // width equal to the divider height.
        Paint ret = new Paint();
        ret.setColor(mDividerColor);
        ret.setStrokeWidth(mDividerHeight);
        return ret;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        getItemViewType(position);
        return 0;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        getItemViewType(position);
        return 0;
    }

    @Override
    public void onBindViewHolder(MyRecyclerAdapter.MyViewHolder holder, int position) {
        ((MyRecyclerAdapter.BaseItemHolder) holder).onBindViewHolder(position);
    }

    @Override
    public MyRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every ITEM_TYPE ordinal except the last gets its own layout and holder; the else branch
        // covers ITEM_TYPE_DIVIDER and any other value.
        MyRecyclerAdapter.MyViewHolder holder = null;
        if (viewType == HomeAdapter.ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_header, parent, false);
            holder = new HomeAdapter.HeaderItemHolder(this, v);
        } else if (viewType == HomeAdapter.ITEM_TYPE.ITEM_TYPE_STATISTICS.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistics, parent, false);
            holder = new HomeAdapter.StatisticsItemHolder(this, v);
        } else if (viewType == HomeAdapter.ITEM_TYPE.ITEM_TYPE_MODULES.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modules, parent, false);
            holder = new HomeAdapter.ModulesItemHolder(this, v);
        } else if (viewType == HomeAdapter.ITEM_TYPE.ITEM_TYPE_HOT.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mart_hot, parent, false);
            holder = new HomeAdapter.PromoteItemHolder(this, v);
        } else if (viewType == HomeAdapter.ITEM_TYPE.ITEM_TYPE_SECTION.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mart_section, parent, false);
            holder = new HomeAdapter.SectionItemHolder(this, v);
        } else {
            // Divider rows inflate the platform's simple spinner dropdown item layout and bind
            // through DividerItemHolder.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.support_simple_spinner_dropdown_item, parent, false);
            holder = new MyRecyclerAdapter.DividerItemHolder(this, v);
        }
        return holder;
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_HEADER,
        ITEM_TYPE_STATISTICS,
        ITEM_TYPE_MODULES, ITEM_TYPE_HOT, ITEM_TYPE_SECTION, ITEM_TYPE_DIVIDER,
    }

    /**
     * Empty marker: an instance placed in items produces the header row, whose contents come from
     * the fragment and ShopDao and not from the marker.
     */
    public static class Shopheader {
    }

    /**
     * Empty marker for a section row, which isPinnedViewType reports as pinned.
     */
    public static class Section {
    }

    public static class HeaderItemHolder extends MyRecyclerAdapter.BaseItemHolder {
        final HomeAdapter adapter;
        private ImageView mShopLogoIv;
        private TextView mShopNameTv;
        private TextView mShopDescTv;

        public HeaderItemHolder(HomeAdapter adapter, View itemView) {
            super(adapter, itemView);
            this.adapter = adapter;
            mShopLogoIv = (ImageView) itemView.findViewById(R.id.shop_logo_iv);
            mShopNameTv = (TextView) itemView.findViewById(R.id.shop_name_tv);
            mShopDescTv = (TextView) itemView.findViewById(R.id.shop_desc_tv);
        }

        @Override
        public void onBindViewHolder(int position) {
            // The adapter must have been built with a HomeFragment, or this cast throws
            // ClassCastException; the fragment's shop edit tool fills in the logo.
            HomeFragment fragment = (HomeFragment) adapter.mFragment;
            fragment.getShopEditTool().refreshShopLogo(mShopLogoIv);
            // When no shop is stored, the name and description views keep whatever text they last
            // showed.
            MMShop shop = ShopDao.getSingleton().getShop();
            if (shop != null) {
                mShopNameTv.setText(shop.getName());
                mShopDescTv.setText(shop.getDescription());
            }
        }
    }

    public static class StatisticsItemHolder extends MyRecyclerAdapter.BaseItemHolder {
        final HomeAdapter adapter;
        public TextView mTitleTv;
        public TextView mCountTv;

        public StatisticsItemHolder(HomeAdapter adapter, View itemView) {
            super(adapter, itemView);
            this.adapter = adapter;
            mTitleTv = (TextView) itemView.findViewById(R.id.title_tv);
            mCountTv = (TextView) itemView.findViewById(R.id.count_tv);
        }

        @Override
        public void onBindViewHolder(int position) {
            // This holder is created only for the statistics type, which getItemViewType assigns
            // only to Statistics elements, so the cast matches.
            Statistics statistics = (Statistics) adapter.items.get(position);
            mTitleTv.setText(statistics.getName());
            double commission = 0;
            // Only the income type shows a figure, and every other type shows 0 formatted as a
            // price. For example, confirm 10.5 plus reward 2.25 gives 12.75, which is passed
            // through DataUtil.getScaleDouble.
            if (statistics.getType() == Statistics.TYPE_INCOME) {
                MMCommission commissionObj = CommissionDao.getSingleton().getCommission();
                if (commissionObj != null) {
                    double confirm = commissionObj.getConfirm();
                    double reward = commissionObj.getReward();
                    commission = DataUtil.getScaleDouble(reward + confirm);
                }
            }
            mCountTv.setText(MYDecimalFormat.formatPrice(commission));
        }
    }

    public static class ModulesItemHolder extends MyRecyclerAdapter.BaseItemHolder {
        final HomeAdapter adapter;
        public View mView;
        public TextView mTitleView;
        public ImageView mIconView;

        public ModulesItemHolder(HomeAdapter adapter, View view) {
            super(adapter, view);
            this.adapter = adapter;
            mView = view;
            mTitleView = (TextView) mView.findViewById(R.id.title_tv);
            mIconView = (ImageView) mView.findViewById(R.id.icon_iv);
        }

        @Override
        public void onBindViewHolder(int position) {
            Modules module = (Modules) adapter.items.get(position);
            // The tag lets code that holds the row's view read back its module.
            mView.setTag(module);
            mTitleView.setText(module.getName());
            mIconView.setImageResource(module.getResId());
            // The badge is refreshed from MessageUtil's new-message flag each time any module row
            // binds.
            MessageUtil messageUtil = MessageUtil.getInstance();
            messageUtil.showSchoolBadgeView(messageUtil.isHasNewSchoolMessage());
        }
    }

    public static class PromoteItemHolder extends MyRecyclerAdapter.BaseItemHolder {
        final HomeAdapter adapter;
        public ImageView mIconIv;

        public PromoteItemHolder(HomeAdapter adapter, View itemView) {
            super(adapter, itemView);
            this.adapter = adapter;
            mIconIv = (ImageView) itemView.findViewById(R.id.icon_iv);
        }

        @Override
        public void onBindViewHolder(int position) {
            MMPromotion promotion = (MMPromotion) adapter.items.get(position);
            // The promotion image is cached on disk with DiskCacheStrategy.ALL and scaled with
            // fitCenter, which fits the whole image inside the view.
            Glide.with(adapter.mFragment)
                    .load(promotion.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .crossFade()
                    .into(mIconIv);
        }
    }

    public static class SectionItemHolder extends MyRecyclerAdapter.BaseItemHolder {
        final HomeAdapter adapter;

        public SectionItemHolder(HomeAdapter adapter, View itemView) {
            super(adapter, itemView);
            this.adapter = adapter;
        }

        /**
         * Nothing to bind here: the section row shows its inflated layout unchanged.
         */
        @Override
        public void onBindViewHolder(int position) {

        }
    }
}
