package com.evrano.mami.fragment;

import com.evrano.mami.api.HttpApiBase.ApiBaseDelegate;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.util.GoodsUtil;

/**
 * OFF, DEL and ON are both the requested action and the item state stored after success.
 * putOnOrOffItem compares getItemState against ON.
 */
class GoodsDetailFragment$OperateDelegate extends ApiBaseDelegate<BaseDTO> {

	public static final int OFF = 3;
	public static final int DEL = 0;
	public static final int ON = 1;

	private int itemState;
	final GoodsDetailFragment fragment;

	public GoodsDetailFragment$OperateDelegate(GoodsDetailFragment goodsdetailfragment, int itemState) {
		super();
		this.fragment = goodsdetailfragment;
		this.itemState = itemState;
	}

	@Override
	public void onRequestFinish() {
		super.onRequestFinish();
		// Closes the progress opened by putOnOrOffItem.
		fragment.mProgressDialogWrapper.dismissProgress();
	}

	@Override
	public void onRequestSuccess(BaseDTO dto) {
		super.onRequestSuccess(dto);
		MMProductInfo info = fragment.mProductFullDto.product.itemInfo;
		// The new state is set before deleteItem or updateItemState reads info, and before
		// refreshMenu rebuilds both menus from it.
		info.setItemState(itemState);
		if (this.itemState == DEL) {
			GoodsUtil.deleteItem(info);
		} else {
			GoodsUtil.updateItemState(info);
		}
		fragment.refreshMenu();
	}

}
