package com.evrano.mami.fragment;

import com.evrano.mami.api.HttpApiBase;
import com.android.volley.VolleyError;
import com.evrano.mami.api.HttpApiBase.ApiBaseDelegate;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.util.GoodsUtil;

class MallProductFragment$PutOnOffDelegate extends HttpApiBase.ApiBaseDelegate<BaseDTO>
{

   final MallProductFragment owner;
   // the item this request is for, and its state when the request was sent
   final MMProductInfo item;
   final int state;

   MallProductFragment$PutOnOffDelegate(MallProductFragment mallProductFragment)
   {
      owner = mallProductFragment;
      item = owner.mClickedItemData;
      state = item.getItemState();
   }

   @Override
   public void onNetworkFailure(VolleyError volleyError)
   {
      super.onNetworkFailure(volleyError);
   }

   @Override
   public void onRequestError(BaseDTO baseDTO)
   {
      super.onRequestError(baseDTO);
   }

   @Override
   public void onRequestFinish()
   {
      super.onRequestFinish();
   }

   @Override
   public void onRequestSuccess(BaseDTO baseDTO)
   {
      super.onRequestSuccess(baseDTO);
      // 已上架的商品 点击则下架，下架的商品点击则上架
      if (state == 1)
      {
         // A pull-off stores 3. Every other prior state becomes 1 after a put-on.
         item.setItemState(3);
      } else
      {
         item.setItemState(1);
      }
      // Persists the new state, then redraws the whole list, because the row position is not kept.
      GoodsUtil.updateItemState(item);
      owner.mAdapter.notifyDataSetChanged();
   }
}
