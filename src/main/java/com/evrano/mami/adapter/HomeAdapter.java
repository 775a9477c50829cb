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

import com.evrano.mami.MyApplication;
import com.evrano.mami.R;
import com.evrano.mami.model.MMPromotion;
import com.evrano.mami.model.Modules;
import com.evrano.mami.model.Statistics;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.DividerItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.MyViewHolder;
import com.evrano.mami.uiwidget.PinnedHeaderItemDecoration.PinnedHeaderAdapter;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.VerticalDividerItemDecorationFix.MarginProvider;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.ColorProvider;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.PaintProvider;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.SizeProvider;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Home list adapter. It also supplies divider size, paint, margin and visibility per position, and
 * says which rows pin as headers.
 */
public class HomeAdapter extends MyRecyclerAdapter implements PinnedHeaderItemDecoration.PinnedHeaderAdapter
        , VerticalDividerItemDecorationFix.MarginProvider, FlexibleDividerDecoration.ColorProvider
        , FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.SizeProvider
        , FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    Fragment mFragment;
    private int mDividerColor = Color.GRAY;
    private int mDividerModuleMargin = 0;
    private int mDividerHeight = 2;
    /**
     * Position of the first modules row of the run that dividerSize was last asked about, looked
     * up again on each call, as the items may have changed.
     */
    int modulesPosition = -1;
    List items = new ArrayList();

    public HomeAdapter(Fragment fragment) {
        mFragment = fragment;
        // Divider resources come from the application context, not from the fragment.
        Context context = MyApplication.getInstance();
        mDividerColor = context.getResources().getColor(R.color.divider_color);
        mDividerModuleMargin = (int) context.getResources().getDimension(R.dimen.divider_module_margin);
        mDividerHeight = (int) context.getResources().getDimension(R.dimen.divider_height);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Clears the list and then merges the new items through MMUtils.mergeList.
     */
    public void setItems(List items) {
        this.items.clear();
        addItems(items);
    }

    public void addItems(List items) {
        MMUtils.mergeList(this.items, items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The item class decides the view type. Any class not listed here falls through to the divider
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        if (o instanceof HomeAdapter$Shopheader) {
            return HomeAdapter$ITEM_TYPE.ITEM_TYPE_HEADER.ordinal();
        } else if (o instanceof Statistics) {
            return HomeAdapter$ITEM_TYPE.ITEM_TYPE_STATISTICS.ordinal();
        } else if (o instanceof Modules) {
            return HomeAdapter$ITEM_TYPE.ITEM_TYPE_MODULES.ordinal();
        } else if (o instanceof MMPromotion) {
            return HomeAdapter$ITEM_TYPE.ITEM_TYPE_HOT.ordinal();
        } else if (o instanceof HomeAdapter$Section) {
            return HomeAdapter$ITEM_TYPE.ITEM_TYPE_SECTION.ordinal();
        }
        return HomeAdapter$ITEM_TYPE.ITEM_TYPE_DIVIDER.ordinal();
    }

    /**
     * Only section rows pin.
     */
    @Override
    public boolean isPinnedViewType(int viewType) {
        return HomeAdapter$ITEM_TYPE.ITEM_TYPE_SECTION.ordinal() == viewType;
    }

    /**
     * Only modules rows get a size. Counting from the first module, every third one gets 0. For
     * example, with the first module at position 2, positions 2, 3, 5 and 6 get mDividerHeight,
     * while positions 4 and 7 get 0.
     */
    @Override
    public int dividerSize(int position, RecyclerView parent) {
        int ret = 0;
        int viewType = getItemViewType(position);
        if (viewType == HomeAdapter$ITEM_TYPE.ITEM_TYPE_MODULES.ordinal()) {
            modulesPosition = position;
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

    /**
     * Dividers are drawn only under modules rows, so the sizes and margins below only matter for
     * those rows.
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        int viewType = getItemViewType(position);
        if (viewType != HomeAdapter$ITEM_TYPE.ITEM_TYPE_MODULES.ordinal()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int dividerTopMargin(int position, RecyclerView parent) {
        int viewType = getItemViewType(position);
        if (viewType == HomeAdapter$ITEM_TYPE.ITEM_TYPE_MODULES.ordinal()) {
            return mDividerModuleMargin;
        } else {
            return 0;
        }
    }

    @Override
    public int dividerBottomMargin(int position, RecyclerView parent) {
        int viewType = getItemViewType(position);
        if (viewType == HomeAdapter$ITEM_TYPE.ITEM_TYPE_MODULES.ordinal()) {
            return mDividerModuleMargin;
        } else {
            return 0;
        }
    }

    @Override
    public int dividerColor(int position, RecyclerView parent) {
        return mDividerColor;
    }

    /**
     * A new Paint is built on each call, with stroke width equal to the divider height.
     */
    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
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

    /**
     * Each ITEM_TYPE constant needs a branch here. Anything unmatched gets a divider holder.
     */
    @Override
    public MyRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyRecyclerAdapter.MyViewHolder holder = null;
        if (viewType == HomeAdapter$ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_header, parent, false);
            holder = new HomeAdapter$HeaderItemHolder(this, v);
        } else if (viewType == HomeAdapter$ITEM_TYPE.ITEM_TYPE_STATISTICS.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistics, parent, false);
            holder = new HomeAdapter$StatisticsItemHolder(this, v);
        } else if (viewType == HomeAdapter$ITEM_TYPE.ITEM_TYPE_MODULES.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modules, parent, false);
            holder = new HomeAdapter$ModulesItemHolder(this, v);
        } else if (viewType == HomeAdapter$ITEM_TYPE.ITEM_TYPE_HOT.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mart_hot, parent, false);
            holder = new HomeAdapter$PromoteItemHolder(this, v);
        } else if (viewType == HomeAdapter$ITEM_TYPE.ITEM_TYPE_SECTION.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mart_section, parent, false);
            holder = new HomeAdapter$SectionItemHolder(this, v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.support_simple_spinner_dropdown_item, parent, false);
            holder = new MyRecyclerAdapter.DividerItemHolder(this, v);
        }
        return holder;
    }
}
