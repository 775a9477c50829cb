package com.evrano.mami.adapter;

import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.fragment.HomeFragment;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.BaseItemHolder;

public class HomeAdapter$HeaderItemHolder extends MyRecyclerAdapter.BaseItemHolder {
    final HomeAdapter adapter;
    private ImageView mShopLogoIv;
    private TextView mShopNameTv;
    private TextView mShopDescTv;

    public HomeAdapter$HeaderItemHolder(HomeAdapter adapter, View itemView) {
        super(adapter, itemView);
        this.adapter = adapter;
        mShopLogoIv = (ImageView) itemView.findViewById(R.id.shop_logo_iv);
        mShopNameTv = (TextView) itemView.findViewById(R.id.shop_name_tv);
        mShopDescTv = (TextView) itemView.findViewById(R.id.shop_desc_tv);
    }

    @Override
    public void onBindViewHolder(int position) {
        // The header row only works when the adapter was built with a HomeFragment. Any other
        // fragment fails this cast.
        HomeFragment fragment = (HomeFragment) adapter.mFragment;
        fragment.getShopEditTool().refreshShopLogo(mShopLogoIv);
        // The logo refreshes even with no stored shop. In that case the name and description are
        // left as they are.
        MMShop shop = ShopDao.getSingleton().getShop();
        if (shop != null) {
            mShopNameTv.setText(shop.getName());
            mShopDescTv.setText(shop.getDescription());
        }
    }
}
