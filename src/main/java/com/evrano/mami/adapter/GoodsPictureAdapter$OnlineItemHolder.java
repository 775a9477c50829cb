package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrano.mami.R;
import com.evrano.mami.model.MMImage;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

import java.io.File;

/**
 * Picture cell that shows a checkbox and mask when the adapter selection includes the bound image.
 */
public class GoodsPictureAdapter$OnlineItemHolder extends MyRecyclerAdapter.BaseItemHolder {
    public ImageView mIconIv;
    public ImageView mCheckmark;
    public View mMask;
    final GoodsPictureAdapter adapter;

    public GoodsPictureAdapter$OnlineItemHolder(GoodsPictureAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.adapter = adapter;
        mIconIv = (ImageView) itemView.findViewById(R.id.img_view);
        mCheckmark = (ImageView) itemView.findViewById(R.id.selected_mark);
        mMask = itemView.findViewById(R.id.selected_mask);
    }

    @Override
    public void onBindViewHolder(int position) {
        final MMImage item = adapter.getItem(position);
        String localPath = item.getLocalPath();
        // The local path must not be null, because File rejects a null path.
        File file = new File(localPath);
        // A file already on disk is shown as is, without centerCrop, and the network URLs are not
        // used.
        if (file.exists()) {
            Glide.with(adapter.mFragment)
                    .load(file)
                    .crossFade()
                    .into(mIconIv);
        } else {
            // The small URL loads as a disk-cached thumbnail while the large one loads.
            // Glide.with(fragment) ties both requests to the fragment's lifecycle.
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
        // The listener is replaced on every bind, so a recycled view reports the item it is bound
        // to now.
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
