package com.evrano.mami.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evrano.mami.adapter.GoodsDetailAttrAdatper;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;

public class GoodsDetailAttrFragment extends BaseListFragment {

    /**
     * product_id.
     */
    String itemId;
    GoodsDetailAttrAdatper mGoodsDetailAttrAdatper;

    @Override
    public void findViews(View view) {
        super.findViews(view);
        // Works only because getAdapter returns a GoodsDetailAttrAdatper; the loader reads this
        // field, so changing the adapter type breaks both.
        mGoodsDetailAttrAdatper = (GoodsDetailAttrAdatper) mAdapter;
    }

    @Override
    public int getContentLayout() {
        return 2130968648;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            itemId = intent.getStringExtra("product_id");
        }
        // The activity's extra wins; fragment arguments are the fallback when it is absent or
        // empty.
        if (TextUtils.isEmpty(itemId)) {
            itemId = getArguments().getString("product_id");
        }
    }
    //----------------------------------
    // loader
    //----------------------------------

    @Override
    public BaseListFragment.ListLoader getLoader() {
        return new GoodsDetailAttrFragment$ProductAttrsLoader(this);
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new GoodsDetailAttrAdatper(this);
    }
}
