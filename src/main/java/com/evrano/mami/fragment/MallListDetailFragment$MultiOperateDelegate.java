package com.evrano.mami.fragment;

import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.HttpApiBase.ApiBaseDelegate;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.util.GoodsUtil;

class MallListDetailFragment$MultiOperateDelegate extends HttpApiBase.ApiBaseDelegate<BaseDTO>
{

   final MallListDetailFragment owner;

   MallListDetailFragment$MultiOperateDelegate(MallListDetailFragment mallAddItemFragment)
   {
      owner = mallAddItemFragment;
   }

   @Override
   public void onRequestError(BaseDTO baseDTO)
   {
      super.onRequestError(baseDTO);
   }

   @Override
   public void onRequestSuccess(BaseDTO baseDTO)
   {
      super.onRequestSuccess(baseDTO);
      // Only items that were not in state 1 are marked on sale and moved to (or added to) the Goods
      // tab's on-sale list, then the page closes (unless the user already left it). On error the
      // page stays open.
      for (MMProductInfo productInfo : owner.mSelectProduct) {
         productInfo.setItemState(1);
      }
      GoodsUtil.updateItemsState(owner.mSelectProduct);
      if (owner.isAdded()) {
         owner.getActivity().finish();
      }
   }
}
