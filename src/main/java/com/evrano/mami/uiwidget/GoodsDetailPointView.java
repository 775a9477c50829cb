/*
 * Shows one points string in the goods detail list; the TextView is found after inflation and
 * setData fills it.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrano.mami.R;

/**
 * Points row of the goods detail list: the product's points text as the server words it. The row
 * hides its content when the product has none.
 */
public class GoodsDetailPointView extends LinearLayout {
    private TextView mPointTv;

    public GoodsDetailPointView(Context context) {
        this(context, null);
    }

    public GoodsDetailPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPointTv = (TextView) findViewById(R.id.point_text);
    }

    /**
     * A null or empty string hides only the TextView and leaves the row itself visible; any other
     * string shows as given.
     */
    public void setData(String point) {
        mPointTv.setText(point);
        mPointTv.setVisibility(TextUtils.isEmpty(point) ? GONE : VISIBLE);
    }
}
