package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.HttpApiBase.ArrayDelegate;
import com.evrano.mami.dto.ProductParamsDto;

import java.util.ArrayList;

class GoodsDetailAttrFragment$ProductAttrsDelegate extends HttpApiBase.ArrayDelegate<ProductParamsDto> {
    final GoodsDetailAttrFragment fragment;

    public GoodsDetailAttrFragment$ProductAttrsDelegate(GoodsDetailAttrFragment fragment, Loader.LoaderListener loaderListener) {
        super(loaderListener);
        this.fragment = fragment;
    }

    @Override
    protected ArrayList getArray(ProductParamsDto productCommentDto) {
        // A null response or null content becomes an empty list, so callers always receive a list.
        if (productCommentDto == null || productCommentDto.content == null) {
            return new ArrayList();
        }
        return productCommentDto.content;
    }

    /**
     * Failures of this request are kept silent.
     */
    @Override
    protected boolean needShowError() {
        return false;
    }

}
