/*
 * RecyclerView adapter for the mall category screens over an untyped list. In TopCategory mode
 * every row is a top-category row: its divider is hidden on the last row and its selected state
 * comes from mSelectedPos. In SubCategory mode the view type follows each element's class: MMTopic
 * gets the topic layout and MMCategory the sub-category layout, and one holder class binds both.
 * getItemViewType and onCreateViewHolder agree on the view type through DataType ordinals. The
 * page type and selected position are plain setters, so callers must redraw the list themselves.
 */
package com.evrano.mami.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrano.mami.R;
import com.evrano.mami.model.MMCategory;
import com.evrano.mami.model.MMTopic;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.MyViewHolder;
import com.evrano.mami.util.MMUtils;

import java.util.ArrayList;
import java.util.List;

public class MallCategoryAdapter extends MyRecyclerAdapter {
    /**
     * Position drawn as selected in top-category mode; setting it doesn't redraw, so rows change
     * only when they are next bound.
     */
    int mSelectedPos = 0;
    /**
     * Raw list the holders read directly. In sub-category mode it may mix MMCategory and MMTopic;
     * top-category rows cast every element to MMCategory.
     */
    List items = new ArrayList<>();
    private PageType mPageType;

    /**
     * Merges through MMUtils.mergeList, then redraws every row.
     */
    public void addItems(List items) {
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

    @Override
    public int getItemViewType(int position) {
        // The view type is the DataType ordinal: TopCategory 0, SubCategory 1, Topic 2, the same
        // values onCreateViewHolder tests. With no page type set, or for an element of another
        // class, the base adapter decides.
        if (mPageType == PageType.TopCategory) {
            return DataType.TopCategory.ordinal();
        } else if (mPageType == PageType.SubCategory) {
            Object item = getItem(position);
            if (item instanceof MMTopic) {
                return DataType.Topic.ordinal();
            } else if (item instanceof MMCategory) {
                return DataType.SubCategory.ordinal();
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ((BaseItemHolder) holder).onBindViewHolder(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseItemHolder holder = null;
        View v = null;
        // The topic and sub-category layouts share MallSubCategoryItemHolder, which tells them
        // apart by element class when binding.
        if (viewType == DataType.TopCategory.ordinal()) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_category_top, parent, false);
            holder = new MallTopCategoryItemHolder(v);
        } else if (viewType == DataType.SubCategory.ordinal()) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_sub_category, parent, false);
            holder = new MallSubCategoryItemHolder(v);
        } else if (viewType == DataType.Topic.ordinal()) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_topic, parent, false);
            holder = new MallSubCategoryItemHolder(v);
        }
        return holder;
    }

    /**
     * Copies the element references into the adapter's own list, so later changes to the caller's
     * list don't show up here.
     */
    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Read in getItemViewType, so it must be set before rows are created; changing it doesn't
     * notify.
     */
    public void setPageType(PageType pageType) {
        mPageType = pageType;
    }

    public void setSelectedPos(int pos) {
        mSelectedPos = pos;
    }

    public enum PageType {
        TopCategory, SubCategory
    }

    public enum DataType {
        TopCategory, SubCategory, Topic
    }

    public class MallSubCategoryItemHolder extends BaseItemHolder {
        public TextView mTextView;
        public ImageView mImageView;

        public MallSubCategoryItemHolder(View itemView) {
            super(MallCategoryAdapter.this, itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_title);
            mImageView = (ImageView) itemView.findViewById(R.id.imageView);
        }

        @Override
        public void onBindViewHolder(int position) {
            // An element of neither class leaves the recycled row's old text and image in place.
            Object obj = MallCategoryAdapter.this.items.get(position);
            if (obj instanceof MMCategory) {
                MMCategory category = (MMCategory) obj;
                mTextView.setText(category.getName());
                Glide.with(mImageView.getContext()).load(category.getImageUrl()).crossFade().into(mImageView);
            } else if (obj instanceof MMTopic) {
                MMTopic topic = (MMTopic) obj;
                mTextView.setText(topic.getName());
                Glide.with(mImageView.getContext()).load(topic.getImageUrl()).crossFade().into(mImageView);
            }

        }

    }

    public class MallTopCategoryItemHolder extends BaseItemHolder {
        public TextView mTextView;
        public View mDivider, mItemView;

        public MallTopCategoryItemHolder(View itemView) {
            super(MallCategoryAdapter.this, itemView);
            mItemView = itemView;
            mTextView = (TextView) itemView.findViewById(R.id.tv_title);
            mDivider = itemView.findViewById(R.id.v_divider);
        }

        @Override
        public void onBindViewHolder(int position) {
            MMCategory category = (MMCategory) MallCategoryAdapter.this.items.get(position);
            mTextView.setText(category.getName());
            // Only the last row hides its divider; with five items, position 4 hides it. INVISIBLE
            // keeps the space, so the last row keeps its height.
            if (position == MallCategoryAdapter.this.getItemCount() -1) {
                mDivider.setVisibility(View.INVISIBLE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }
            // Both branches set both flags because holders are recycled: a row that was once
            // selected must be reset when it shows another position.
            if (position == MallCategoryAdapter.this.mSelectedPos) {
                mItemView.setClickable(false);
                mItemView.setSelected(true);
            } else {
                mItemView.setClickable(true);
                mItemView.setSelected(false);
            }
        }

    }
}
