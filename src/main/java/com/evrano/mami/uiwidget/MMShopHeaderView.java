/*
 * Shows the stored shop's logo, name and description, and shows a tip instead when no shop is
 * stored. The constructor inflates view_shop_header into this view, looks up the children, reads
 * the shop from ShopDao and fills the views. While attached to a window the view is registered on
 * the default EventBus, and an EventShopDetail carrying a shop makes it read the shop from ShopDao
 * again and refresh.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrano.mami.R;
import com.evrano.mami.events.EventShopDetail;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.ormlite.ShopDao;

import de.greenrobot.event.EventBus;

public class MMShopHeaderView extends RelativeLayout implements View.OnClickListener {

    private ImageView mLogoIv;
    private TextView mTipTv;
    private TextView mShopNameTv;
    private TextView mShopDescTv;
    private MMShop mShop;

    public MMShopHeaderView(Context context) {
        this(context, null);
    }

    public MMShopHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_shop_header, this);
        findViews();

        // Children must be found before updateShopInfo writes to them.
        mShop = ShopDao.getSingleton().getShop();
        updateShopInfo();
    }

    private void findViews() {
        mLogoIv = (ImageView) findViewById(R.id.shop_logo);
        mTipTv = (TextView) findViewById(R.id.tip);
        mShopNameTv = (TextView) findViewById(R.id.shop_name);
        mShopDescTv = (TextView) findViewById(R.id.shop_desc);
    }

    /**
     * With a shop, an empty logo URL leaves whatever image is already shown, and the tip is hidden
     * either way. Without a shop, only the tip is shown.
     */
    private void updateLogo() {
        if (mShop != null) {
            if (!TextUtils.isEmpty(mShop.getLogo())) {
                Glide.with(getContext()).load(mShop.getLogo()).fitCenter().into(mLogoIv);
            }
            mTipTv.setVisibility(GONE);
        } else {
            mTipTv.setVisibility(VISIBLE);
        }
    }

    private void updateShopInfo() {
        updateLogo();
        updateTitle();
    }

    /**
     * A null shop leaves the name and description texts as they were.
     */
    private void updateTitle() {
        if (mShop != null) {
            mShopNameTv.setText(mShop.getName());
            mShopDescTv.setText(mShop.getDescription());
        }
    }

    public ImageView getLogoIv() {
        return mLogoIv;
    }

    public TextView getTipTv() {
        return mTipTv;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Registering here and unregistering on detach keep events flowing only while the view is on
     * screen.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * By greenrobot EventBus naming, this handler runs on the main thread. The shop in the event
     * only acts as a trigger, since the data shown is reread from ShopDao.
     */
    public void onEventMainThread(EventShopDetail eventShopDetail) {
        if (eventShopDetail.shop != null) {
            mShop = ShopDao.getSingleton().getShop();
            updateShopInfo();
        }
    }
}
