/*
 * Shows product pictures in a RecyclerView and lets the user mark them as selected. The adapter
 * holds two lists, QR images and regular images, and presents them as one sequence with the QR
 * images first. Selection lives in mSelectedImages. select toggles an image in it and
 * setDefaultSelected seeds it from URLs, and each call refreshes the whole list. OnlineItemHolder
 * loads each picture from a local file when one exists and otherwise from its URLs. It draws the
 * checkmark and mask from the selection set and passes checkmark taps to the registered listener.
 */
package com.evrano.mami.adapter;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrano.mami.R;
import com.evrano.mami.model.MMImage;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.MyViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodsPictureAdapter extends MyRecyclerAdapter {

    /**
     * Matched through contains and remove, so whether two images count as the same depends on
     * MMImage's own equality; each bind reads this list to choose the checkmark icon.
     */
    ArrayList<MMImage> mSelectedImages = new ArrayList<>();
    /**
     * Read only when a row is bound, so a change made through showSelectIndicator appears on the
     * next rebind.
     */
    boolean showSelectIndicator = true;
    /**
     * Always placed ahead of mItems in the combined sequence.
     */
    private ArrayList<MMImage> mQrItems = new ArrayList<>();
    private ArrayList<MMImage> mItems = new ArrayList<>();
    GoodsPictureAdapter.OnSelectedChangedListener mOnSelectedChangedListener;
    Fragment mFragment;

    public GoodsPictureAdapter(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Clearing first and then calling addItems replaces the contents with a single refresh.
     */
    public void setmItems(List<MMImage> items) {
        mItems.clear();
        addItems(items);
    }

    public void addQrItem(MMImage item) {
        mQrItems.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<MMImage> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnSelectedChangedListener(GoodsPictureAdapter.OnSelectedChangedListener onSelectedChangedListener) {
        mOnSelectedChangedListener = onSelectedChangedListener;
    }

    /**
     * getItems builds a fresh combined list on every call, so each lookup copies both lists. For
     * example, with 2 QR items and 3 regular items, position 2 is the first regular item.
     */
    public MMImage getItem(int position) {
        return getItems().get(position);
    }

    @Override
    public int getItemCount() {
        return mQrItems.size() + mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every element is an MMImage, so all rows share one view type.
        Object o = getItem(position);
        if (o instanceof MMImage) {
            return GoodsPictureAdapter.ITEM_TYPE.ITEM_TYPE_ITEM.ordinal();
        }
        return GoodsPictureAdapter.ITEM_TYPE.ITEM_TYPE_ITEM.ordinal();
    }

    public ArrayList<MMImage> getItems() {
        ArrayList<MMImage> list = new ArrayList<>();
        if (mQrItems != null) list.addAll(mQrItems);
        if (mItems != null) list.addAll(mItems);
        return list;
    }

    @Override
    public void onBindViewHolder(MyRecyclerAdapter.MyViewHolder holder, int position) {
        ((MyRecyclerAdapter.BaseItemHolder) holder).onBindViewHolder(position);
    }

    @Override
    public MyRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyRecyclerAdapter.MyViewHolder holder = null;
        if (viewType == GoodsPictureAdapter.ITEM_TYPE.ITEM_TYPE_ITEM.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_picture, parent, false);
            holder = new GoodsPictureAdapter.OnlineItemHolder(this, v);
        }
        return holder;
    }

    /**
     * Toggles membership and refreshes every row; the listener is not called from here.
     */
    public void select(MMImage item) {
        if (mSelectedImages.contains(item)) {
            mSelectedImages.remove(item);
        } else {
            mSelectedImages.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Each URL is wrapped in a new MMImage that carries only its large URL. Duplicates are skipped
     * through contains, so these entries match listed images only as far as MMImage equality
     * allows. The refresh runs whenever the set is non-empty, even if nothing new was added.
     */
    public void setDefaultSelected(ArrayList<String> urls) {
        for (String url : urls) {
            MMImage image = new MMImage();
            image.setLarge(url);
            if (!mSelectedImages.contains(image)) {
                mSelectedImages.add(image);
            }
        }
        if (mSelectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public void showSelectIndicator(boolean showIndicator) {
        this.showSelectIndicator = showIndicator;
    }

    /**
     * Receives the bound image when its checkmark is tapped; the adapter leaves the selection
     * unchanged and lets the listener decide.
     */
    public interface OnSelectedChangedListener {
        void onSelectedClicked(MMImage mmImage);
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_ITEM,
    }

    public static class OnlineItemHolder extends MyRecyclerAdapter.BaseItemHolder {
        public ImageView mIconIv;
        public ImageView mCheckmark;
        public View mMask;
        final GoodsPictureAdapter adapter;

        public OnlineItemHolder(GoodsPictureAdapter adapter, View itemView) {
            super(adapter, itemView);
            this.adapter = adapter;
            mIconIv = (ImageView) itemView.findViewById(R.id.img_view);
            mCheckmark = (ImageView) itemView.findViewById(R.id.selected_mark);
            mMask = itemView.findViewById(R.id.selected_mask);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Resolved through the combined QR-then-regular sequence.
            final MMImage item = adapter.getItem(position);
            String localPath = item.getLocalPath();
            File file = new File(localPath);
            // A local file takes priority and is loaded without centerCrop, unlike the two URL
            // branches below.
            if (file.exists()) {
                Glide.with(adapter.mFragment)
                        .load(file)
                        .crossFade()
                        .into(mIconIv);
            } else {
                // When a small URL exists it serves as a thumbnail shown while the large image
                // loads, and the thumbnail is cached on disk with DiskCacheStrategy.ALL.
                if (!TextUtils.isEmpty(item.getSmall())) {
                    Glide.with(adapter.mFragment)
                            .load(item.getLarge())
                            .thumbnail(Glide.with(adapter.mFragment)
                                            .load(item.getSmall())
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .centerCrop()
                            )
                            .centerCrop()
                            .crossFade()
                            .into(mIconIv);
                } else {
                    Glide.with(adapter.mFragment)
                            .load(item.getLarge())
                            .centerCrop()
                            .crossFade()
                            .into(mIconIv);
                }
            }
            // The mask shows only while the indicator is shown.
            if (adapter.showSelectIndicator) {
                mCheckmark.setVisibility(View.VISIBLE);
                if (adapter.mSelectedImages.contains(item)) {
                    mCheckmark.setImageResource(R.mipmap.ic_check_box_green_24dp);
                    mMask.setVisibility(View.VISIBLE);
                } else {
                    mCheckmark.setImageResource(R.mipmap.ic_check_box_outline_blank_grey600_24dp);
                    mMask.setVisibility(View.GONE);
                }
            } else {
                mCheckmark.setVisibility(View.GONE);
                mMask.setVisibility(View.GONE);
            }
            // A new listener is set on every bind and replaces the old one, so a recycled holder
            // reports the item it is bound to now.
            mCheckmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapter.mOnSelectedChangedListener != null) {
                        adapter.mOnSelectedChangedListener.onSelectedClicked(item);
                    }
                }
            });
        }
    }
}
