/*
 * Shows a product's attribute list in a recycler list. onCreate reads the product id from the host
 * activity's intent, falling back to the fragment arguments. The loader requests attributes for
 * the current shop and that id. The delegate turns the response into a list, and refreshDone puts
 * it into the adapter: a refresh replaces the items, and a load-more appends them.
 */
package com.evrano.mami.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evrano.mami.R;
import com.evrano.mami.adapter.GoodsDetailAttrAdatper;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.api.GoodsApi;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.dto.ProductParamsDto;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;

import java.util.ArrayList;

public class GoodsDetailAttrFragment extends BaseListFragment {

    /**
     * product_id.
     */
    String itemId;
    GoodsDetailAttrAdatper mGoodsDetailAttrAdatper;

    @Override
    public void findViews(View view) {
        super.findViews(view);
        // The cast holds only while mAdapter is the object built by getAdapter below.
        mGoodsDetailAttrAdatper = (GoodsDetailAttrAdatper) mAdapter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_goods_attrs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            itemId = intent.getStringExtra("product_id");
        }
        // Reached when the intent is missing, lacks the extra, or holds an empty string; the
        // arguments bundle must then be non-null.
        if (TextUtils.isEmpty(itemId)) {
            itemId = getArguments().getString("product_id");
        }
    }
    //----------------------------------
    // loader
    //----------------------------------

    @Override
    public BaseListFragment.ListLoader getLoader() {
        return new ProductAttrsLoader(this);
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new GoodsDetailAttrAdatper(this);
    }

    public static class ProductAttrsLoader extends BaseListFragment.ListLoader {

        final GoodsDetailAttrFragment fragment;

        public ProductAttrsLoader(GoodsDetailAttrFragment fragment) {
            // ListLoader is an inner class of BaseListFragment, so its constructor needs an
            // enclosing instance, given here with the qualified super call.
            fragment.super(fragment);
            this.fragment = fragment;
        }

        @Override
        public void requestRefresh(Loader.LoaderListener listener) {
            // itemId is read when each request is made, so onCreate must have set it before the
            // first refresh.
            GoodsApi.requestGoodsAttrs(ShopDao.getSingleton().getShop().getShopId(), fragment.itemId,
                    new ProductAttrsDelegate(fragment, listener));
        }

        @Override
        protected void refreshDone(Loader.ArrayLoadStyle style, ArrayList items) {
            super.refreshDone(style, items);
            // A refresh replaces the adapter's items; an empty load-more page shows a completion
            // toast and leaves the items unchanged.
            if (style == Loader.ArrayLoadStyle.REFRESH) {
                fragment.mGoodsDetailAttrAdatper.setItems(items);
            } else if (style == Loader.ArrayLoadStyle.LOAD_MORE) {
                if (items == null || items.size() == 0) {
                    Toast.makeText(fragment.getActivity(), R.string.toast_loadmore_complete, Toast.LENGTH_LONG).show();
                } else {
                    fragment.mGoodsDetailAttrAdatper.addItems(items);
                }
            }
        }
    }

    static class ProductAttrsDelegate extends HttpApiBase.ArrayDelegate<ProductParamsDto> {
        final GoodsDetailAttrFragment fragment;

        public ProductAttrsDelegate(GoodsDetailAttrFragment fragment, Loader.LoaderListener loaderListener) {
            super(loaderListener);
            this.fragment = fragment;
        }

        @Override
        protected ArrayList getArray(ProductParamsDto productParamsDto) {
            // A null response or null content becomes an empty list, so listeners never receive
            // null.
            if (productParamsDto == null || productParamsDto.content == null) {
                return new ArrayList();
            }
            return productParamsDto.content;
        }

        @Override
        protected boolean needShowError() {
            // Returning false keeps this delegate from showing request errors.
            return false;
        }

    }
}
