package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.HttpApiBase.ArrayDelegate;
import com.evrano.mami.dto.PromotionDto;

import java.util.ArrayList;

class HomeFragment$PromotionDelegate extends HttpApiBase.ArrayDelegate<PromotionDto> {
    final HomeFragment homeFragment;

    public HomeFragment$PromotionDelegate(HomeFragment homeFragment, Loader.LoaderListener listener) {
        super(listener);
        this.homeFragment = homeFragment;
    }

    /**
     * A missing body, content or promotions list yields an empty list, never null.
     */
    protected ArrayList getArray(PromotionDto body) {
        return (body == null || body.content == null || body.content.promotions == null) ?
                new ArrayList<>() : body.content.promotions;
    }

    @Override
    protected boolean needShowError() {
        return false;
    }
}
