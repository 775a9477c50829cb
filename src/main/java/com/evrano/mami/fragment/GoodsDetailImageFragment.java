/*
 * Shows a product's detail images in a list: onCreate resolves the product id, ProductImageLoader
 * requests that product's original-size images for the current shop, and ProductImagesDelegate
 * extracts the detail image list that refreshDone writes into the adapter. The id is read from the
 * host activity's "product_id" intent extra first, and from the fragment arguments only when that
 * is empty. It must be resolved before the loader's first refresh, because requestRefresh reads
 * itemId directly.
 */
package com.evrano.mami.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evrano.mami.R;
import com.evrano.mami.adapter.GoodsDetailImageAdatper;
import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.GoodsApi;
import com.evrano.mami.api.GoodsApi.ImageType;
import com.evrano.mami.api.HttpApiBase.ArrayDelegate;
import com.evrano.mami.dto.ProductImagesDto;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;

import java.util.ArrayList;

public class GoodsDetailImageFragment extends BaseListFragment {

    /**
     * Product id sent with the image request; stays null until onCreate runs.
     */
    String itemId;

    @Override
    public void findViews(View rootView) {
        super.findViews(rootView);
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        // The loader casts mAdapter back to GoodsDetailImageAdatper, so this must keep returning
        // that type.
        return new GoodsDetailImageAdatper(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_goods_details;
    }

    @Override
    public ListLoader getLoader() {
        return new ProductImageLoader(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        // An id in the activity intent takes precedence over the fragment arguments.
        if (intent != null) {
            itemId = intent.getStringExtra("product_id");
        }

        if(TextUtils.isEmpty(itemId)) {
            // Reached only when the intent gave no usable id, so the fragment must have been
            // created with arguments; getArguments() is dereferenced here without a null check.
            itemId = getArguments().getString("product_id");
        }
    }

    public class ProductImageLoader extends ListLoader {

        public ProductImageLoader(GoodsDetailImageFragment fragment) {
            super(fragment);
        }

        @Override
        protected void refreshDone(ArrayLoadStyle style, ArrayList items) {
            super.refreshDone(style, items);
            // An empty result on REFRESH changes nothing, so the adapter keeps its previous items;
            // only LOAD_MORE reports completion with a toast.
            if (items == null || items.size() == 0) {
                if (style == ArrayLoadStyle.LOAD_MORE) {
                    Toast.makeText(getActivity(), R.string.toast_loadmore_complete,
                            Toast.LENGTH_LONG).show();
                }
            } else {
                // A non-empty REFRESH replaces the adapter contents, while LOAD_MORE appends to
                // them.
                if (style == ArrayLoadStyle.REFRESH) {
                    ((GoodsDetailImageAdatper)mAdapter).setItems(items);
                } else if(style == ArrayLoadStyle.LOAD_MORE) {
                    ((GoodsDetailImageAdatper)mAdapter).addItems(items);
                }
            }
        }

        @Override
        public void requestRefresh(LoaderListener loaderListener) {
            // The shop id comes from the stored shop in the ShopDao singleton, so a shop must
            // already be saved there.
            GoodsApi.requestGoodsImages(ShopDao.getSingleton().getShop().getShopId(), itemId,
                    ImageType.ORIGINAL,
                    new ProductImagesDelegate(GoodsDetailImageFragment.this, loaderListener));
        }
    }

    /**
     * Adapts the image response into the array form the loader's listener expects, and opts out of
     * error display through needShowError.
     */
    class ProductImagesDelegate extends ArrayDelegate<ProductImagesDto> {

        public ProductImagesDelegate(GoodsDetailImageFragment fragment, LoaderListener loaderListener) {
            super(loaderListener);
        }

        @Override
        protected boolean needShowError() {
            return false;
        }

        @Override
        protected ArrayList getArray(ProductImagesDto result) {
            // A null response or missing images yields an empty list, which refreshDone treats as
            // nothing to show or no more to load.
            return (result != null && result.images != null) ? result.images.getDetail() : new ArrayList();
        }
    }
}
