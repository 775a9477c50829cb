/*
 * Backs the user centre list: a UIHeader marker first, then the UISetting rows and dividers that
 * the caller supplies. Each element's class picks an ITEM_TYPE ordinal as the view type,
 * onCreateViewHolder builds the matching holder, and the holders bind from the shared list by
 * position. Unlike ShopDetailAdapter it holds no fragment, since neither holder needs one.
 */
package com.evrano.mami.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.uiwidget.MMUserHeaderView;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.util.MMUtils;

import java.util.ArrayList;

/**
 * User centre rows: an optional user header (name and mobile), one row per setting with an
 * optional value on the right, and dividers.
 */
public class UserCenterAdapter extends MyRecyclerAdapter {
    /**
     * Raw list in display order; once setItems has run, position 0 is the header.
     */
    private ArrayList items = new ArrayList();

    /**
     * The ordinals serve as view types: header 0, setting 1, divider 2.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_HEADER, ITEM_TYPE_SETTING, ITEM_TYPE_DIVIDER
    }

    public void setItems(ArrayList items) {
        this.items.clear();
        // the user header heads the list, above the fragment's rows
        this.items.add(new UIHeader());
        // Merged into a list that holds only the header at this point.
        addItems(items);
    }

    /**
     * Calling addItems without setItems adds no header, so the first row is then whatever the
     * caller passed.
     */
    public void addItems(ArrayList items) {
        MMUtils.mergeList(this.items, items);
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Anything that is neither a UIHeader nor a UISetting, in practice a Divider, is a divider row.
     */
    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        if (o instanceof UIHeader) {
            return ITEM_TYPE.ITEM_TYPE_HEADER.ordinal();
        } else if (o instanceof UISetting) {
            return ITEM_TYPE.ITEM_TYPE_SETTING.ordinal();
        }
        return ITEM_TYPE.ITEM_TYPE_DIVIDER.ordinal();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            View view = new MMUserHeaderView(parent.getContext());
            // Built in code rather than inflated, so it needs explicit RecyclerView layout params
            // to fill the list's width.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderItemHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_SETTING.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting, parent, false);
            return new SettingItemHolder(v);
        }
        // Any other view type ends up here and gets a divider row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_divider, parent, false);
        return new DividerItemHolder(this, v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ((BaseItemHolder) holder).onBindViewHolder(position);
    }

    /**
     * Marker item of the user header row.
     */
    public static class UIHeader {
    }

    /**
     * A setting row: id is one of UserCenterFragment's SETTING_* values, value (may be null) is
     * shown on the right of the title.
     */
    public static class UISetting {
        public int id;
        public String title;
        public String value;

        public UISetting(int id, String title) {
            // A setting made without a value leaves the right-hand text empty when bound.
            this(id, title, null);
        }

        public UISetting(int id, String title, String value) {
            this.id = id;
            this.title = title;
            this.value = value;
        }
    }

    public class HeaderItemHolder extends BaseItemHolder {

        public HeaderItemHolder(View itemView) {
            super(UserCenterAdapter.this, itemView);
        }

        /**
         * MMUserHeaderView reads the current user when it is made, so there is nothing to bind.
         */
        @Override
        public void onBindViewHolder(int position) {
        }
    }

    public class SettingItemHolder extends BaseItemHolder {
        public TextView mTitleTv, mValueTv;

        public SettingItemHolder(View itemView) {
            super(UserCenterAdapter.this, itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.title);
            mValueTv = (TextView) itemView.findViewById(R.id.value_tv);
        }

        @Override
        public void onBindViewHolder(int position) {
            // The cast holds because getItemViewType sends only UISetting positions to this
            // holder.
            UISetting item = (UISetting) UserCenterAdapter.this.items.get(position);
            mTitleTv.setText(item.title);
            // A null value clears the text, so a recycled row never keeps another setting's value.
            mValueTv.setText(item.value);
        }
    }
}
