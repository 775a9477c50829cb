package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.HttpApiBase.ArrayDelegate;
import com.evrano.mami.dto.ProductFullDto;

import java.util.ArrayList;

class GoodsDetailFragment$GoodsDelegate extends ArrayDelegate<ProductFullDto> {

	final GoodsDetailFragment fragment;

	public GoodsDetailFragment$GoodsDelegate(GoodsDetailFragment goodsdetailfragment, LoaderListener loaderlistener) {
		super(loaderlistener);
		this.fragment = goodsdetailfragment;
	}

	/**
	 * Only a response with product and itemInfo is stored and refreshes the menu. Anything else
	 * yields an empty list. The returned rows are the base block; tab content is added later by
	 * switchTab.
	 */
	@Override
	protected ArrayList getArray(ProductFullDto response) {
		ArrayList arrayList = null;
		if (response != null && response.product != null && response.product.itemInfo != null) {
			fragment.mProductFullDto = response;
			fragment.mGoodsDetailAdapter.setProductFullDto(fragment.mProductFullDto);
			fragment.refreshMenu();
			arrayList = fragment.getBaseData();
		} else {
			arrayList = new ArrayList();
		}
		return arrayList;
	}

	@Override
	protected boolean needShowError() {
		// Load errors are not shown to the user.
		return false;
	}
}
