/*
 * Fills four text views of the goods detail name and price block from one MMProductInfo.
 * onFinishInflate finds the views by id, so this view must be inflated from a layout that holds
 * them, and setData may only be called after inflation.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.util.MYDecimalFormat;

/**
 * Name and price block of the goods detail list: full name, name addition, sale price and, for a
 * discounted product only, the struck-through market price.
 */
public class GoodsDetailNamePriceView extends LinearLayout {
    private TextView mNameTv;
    private TextView mNameAddTv;
    private TextView mSalePriceTv;
    private TextView mMarketPriceTv;

    public GoodsDetailNamePriceView(Context context) {
        this(context, null);
    }

    public GoodsDetailNamePriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mNameTv = (TextView) findViewById(R.id.product_name);
        mNameAddTv = (TextView) findViewById(R.id.product_name_added);
        mSalePriceTv = (TextView) findViewById(R.id.product_sale_price);
        mMarketPriceTv = (TextView) findViewById(R.id.product_market_price);
    }

    public void setData(MMProductInfo info) {
        mNameTv.setText(info.getFullName());
        mNameAddTv.setText(info.getNameAdd());
        // The sale price line is the text_sell_price string with the formatted price appended.
        mSalePriceTv.setText(getContext().getString(R.string.text_sell_price)
                + MYDecimalFormat.formatPrice(info.getSalePrice()));
        // hasDiscount: 0 < sale price < market price.
        mMarketPriceTv.setText(MYDecimalFormat.formatPrice(info.getMarketPrice()));
        // The market price text is always set, even when it is hidden, so showing the view again
        // never shows an old price.
        mMarketPriceTv.setVisibility(info.hasDiscount() ? VISIBLE : GONE);
    }
}
