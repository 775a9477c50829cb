package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrano.mami.R;
import com.evrano.mami.model.MMPromotion;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

public class HomeAdapter$PromoteItemHolder extends MyRecyclerAdapter.BaseItemHolder {
    final HomeAdapter adapter;
    public ImageView mIconIv;

    public HomeAdapter$PromoteItemHolder(HomeAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.adapter = adapter;
        mIconIv = (ImageView) itemView.findViewById(R.id.icon_iv);
    }

    @Override
    public void onBindViewHolder(int position) {
        MMPromotion promotion = (MMPromotion) adapter.items.get(position);
        // fitCenter keeps the whole promotion image visible. The full disk cache serves it again
        // on rebind.
        Glide.with(adapter.mFragment)
                .load(promotion.getImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .crossFade()
                .into(mIconIv);
    }
}
