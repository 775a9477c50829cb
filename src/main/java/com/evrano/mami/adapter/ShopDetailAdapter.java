/*
 * Backs the shop detail list with a mixed row list: a Shopheader marker, DetailItem fields and
 * dividers. getItemViewType maps each element's class to an ITEM_TYPE ordinal, onCreateViewHolder
 * builds the matching view, and each holder binds itself from the same list by position. The
 * header holder reaches back to the owning ShopDetailFragment for its shop edit tool, so the
 * adapter has to be built with that fragment.
 */
package com.evrano.mami.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.fragment.ShopDetailFragment;
import com.evrano.mami.uiwidget.MMShopHeaderView;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.util.MMUtils;

import java.util.ArrayList;

/**
 * Shop detail rows: the shop header (logo, name, description), one label/value row per editable
 * field, and dividers.
 */
public class ShopDetailAdapter extends MyRecyclerAdapter {
    ShopDetailFragment mFragment;
    /**
     * Raw list of Shopheader, DetailItem and divider objects, in display order.
     */
    private ArrayList items = new ArrayList();

    /**
     * Only the ordinals are used, as RecyclerView view types: header 0, detail 1, divider 2. Both
     * getItemViewType and onCreateViewHolder read them, so the two stay in step if the constants
     * are reordered.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_HEADER, ITEM_TYPE_DETAIL, ITEM_TYPE_DIVIDER
    }

    public ShopDetailAdapter(ShopDetailFragment fragment) {
        mFragment = fragment;
    }

    public void setItems(ArrayList items) {
        // Clearing before the merge makes setItems a full replace, while addItems alone adds a
        // page.
        this.items.clear();
        addItems(items);
    }

    public void addItems(ArrayList items) {
        MMUtils.mergeList(this.items, items);
        // Redraws every row, not just the changed range.
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Anything that is neither a Shopheader nor a DetailItem, in practice a Divider, is a divider
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        if (o instanceof Shopheader) {
            return ITEM_TYPE.ITEM_TYPE_HEADER.ordinal();
        } else if (o instanceof DetailItem) {
            return ITEM_TYPE.ITEM_TYPE_DETAIL.ordinal();
        }
        return ITEM_TYPE.ITEM_TYPE_DIVIDER.ordinal();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            // Built in code rather than inflated, so it needs explicit RecyclerView layout params
            // to span the list's width.
            MMShopHeaderView view = new MMShopHeaderView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderItemHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_DETAIL.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting, parent, false);
            return new DetailItemHolder(v);
        }
        // Every remaining view type falls through to here, so an unknown type also gets a divider
        // row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_divider, parent, false);
        return new DividerItemHolder(this, v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ((BaseItemHolder) holder).onBindViewHolder(position);
    }

    /**
     * Marker item of the header row.
     */
    public static class Shopheader {
    }

    /**
     * A field of the shop: type is the edit type handed to the shop editor, title the label,
     * value the field's current text.
     */
    public static class DetailItem {
        public int type;
        public String title;
        public String value;

        public DetailItem(int type, String title, String value) {
            this.type = type;
            this.title = title;
            this.value = value;
        }
    }

    public class HeaderItemHolder extends BaseItemHolder {
        private MMShopHeaderView mHeaderView;

        public HeaderItemHolder(MMShopHeaderView view) {
            super(ShopDetailAdapter.this, view);
            mHeaderView = view;
        }

        /**
         * The header keeps its name and description up to date itself. The logo is loaded again
         * on every bind, falling back to the WeChat icon when the shop has none.
         */
        @Override
        public void onBindViewHolder(int position) {
            // The header view exposes its logo ImageView, and the tool fills it.
            ShopDetailAdapter.this.mFragment.getShopEditTool().refreshShopLogo(mHeaderView.getLogoIv());
        }
    }

    public class DetailItemHolder extends BaseItemHolder {
        public TextView mTitleTv, mValueTv;

        public DetailItemHolder(View itemView) {
            super(ShopDetailAdapter.this, itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.title);
            mValueTv = (TextView) itemView.findViewById(R.id.value_tv);
        }

        @Override
        public void onBindViewHolder(int position) {
            // The cast holds because getItemViewType sends only DetailItem positions to this
            // holder, as long as the list isn't changed without a notify.
            DetailItem item = (DetailItem) ShopDetailAdapter.this.items.get(position);
            mTitleTv.setText(item.title);
            // A null value shows an empty field, so a recycled row never keeps another field's
            // value.
            mValueTv.setText(item.value);
        }
    }
}
