/*
 * Edits a price: the text field holds the typed price, the minus and plus buttons rewrite it one
 * unit at a time, and every text change recomputes the earning line through the text watcher.
 * setItemData must run after inflation, since it writes to the field found in onFinishInflate;
 * until it runs, the sale price and commission are 0. All reads go through getPriceValue, which
 * clamps the typed text to the lowest price. So the field may show a lower number than the one the
 * earning is based on.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrano.mami.R;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.util.MYDecimalFormat;

/**
 * Edit-price form of the modify-price dialog: the seller types a new price or steps it by one with
 * the minus and plus buttons, and the tips line shows the earning at that price. The earning moves
 * one for one with the price (the product's commission at its current price, plus the markup), and
 * the price cannot go below the point where the earning is 0.
 */
public class PriceView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private EditText mPriceEt;
    private TextView mTipsTv;
    /**
     * Price and commission from the last setItemData; the lowest allowed price is mSalePrice -
     * mCommission.
     */
    private double mSalePrice;
    private double mCommission;

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPriceEt = (EditText) findViewById(R.id.price_text);
        mTipsTv = (TextView) findViewById(R.id.tips);
        findViewById(R.id.dec_button).setOnClickListener(this);
        findViewById(R.id.add_button).setOnClickListener(this);
        mPriceEt.addTextChangedListener(this);
    }

    public void setItemData(MMProductInfo info) {
        // The fields are set before setText because setText fires afterTextChanged, which computes
        // the earning from them.
        mSalePrice = info.getSalePrice();
        mCommission = info.getCommission();
        mPriceEt.setText(MYDecimalFormat.formatPrice(mSalePrice));
        mPriceEt.setSelection(mPriceEt.length());
    }

    /**
     * The typed price, raised to the lowest allowed price. Text that is not a number gives the
     * product's current price.
     */
    public double getPriceValue() {
        double price;
        try {
            price = Double.parseDouble(mPriceEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            price = mSalePrice;
        }
        // E.g. sale price 100 and commission 10 give a floor of 90, so a typed 80 is read as 90.
        return Math.max(price, mSalePrice - mCommission);
    }

    /**
     * E.g. a product sold at 100 with commission 10, repriced at 105, earns 15.
     */
    public double getEarningValue() {
        // Rounds to cents, so float error in the sum never shows past two decimals, e.g.
        // 14.999999999999998 becomes 15.0.
        return Math.round((mCommission + getPriceValue() - mSalePrice) * 100) / 100.0;
    }

    @Override
    public void onClick(View v) {
        // Unparsable text starts from the current sale price, so minus on "abc" at 100 gives 99.
        double step = v.getId() == R.id.add_button ? 1 : -1;
        // getPriceValue already clamps, so at the floor of 90 the minus button gives max(89, 90) =
        // 90 and the field shows 90.00 again.
        mPriceEt.setText(MYDecimalFormat.formatPrice(Math.max(getPriceValue() + step, mSalePrice - mCommission)));
        mPriceEt.setSelection(mPriceEt.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mTipsTv.setText(getContext().getString(R.string.text_commission_before)
                + MYDecimalFormat.formatPrice(getEarningValue()));
    }
}
