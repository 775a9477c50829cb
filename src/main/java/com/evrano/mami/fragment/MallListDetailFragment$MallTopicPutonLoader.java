package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import android.widget.Toast;

import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.MallApi;

import java.util.ArrayList;

public class MallListDetailFragment$MallTopicPutonLoader extends BaseListFragment.ListLoader
{

   final MallListDetailFragment owner;

   public MallListDetailFragment$MallTopicPutonLoader(MallListDetailFragment mallAddItemFragment)
   {
      mallAddItemFragment.super(mallAddItemFragment);
      owner = mallAddItemFragment;
   }

   @Override
   protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList arrayList)
   {
      super.refreshDone(loadStyle, arrayList);
      // REFRESH replaces the list. An empty LOAD_MORE page shows a toast and leaves the list as it
      // is.
      if (loadStyle == Loader.ArrayLoadStyle.REFRESH)
      {
         owner.mMallProductAdapter.setItems(arrayList);
      } else
      if (loadStyle == Loader.ArrayLoadStyle.LOAD_MORE)
      {
         if (arrayList == null || arrayList.size() == 0)
         {
            Toast.makeText(owner.getActivity(), 0x7f080180, Toast.LENGTH_LONG).show();
         } else
         {
            owner.mMallProductAdapter.addItems(arrayList);
         }
      }
      // Any non-empty page checks every loaded row, including earlier pages and rows the user had
      // cleared. The redraw then shows the new check state.
      if (arrayList != null && arrayList.size() > 0)
      {
         owner.selectAllItem(true);
         owner.mMallProductAdapter.notifyDataSetChanged();
      }
   }

   @Override
   public void requestRefresh(Loader.LoaderListener loaderListener)
   {
      // Both endpoints answer with TopicDetailDto, so one Delegate type serves both.
      if (owner.isPromotion)
      {
         MallApi.requestPromotionDetail(owner.getShopId(), owner.mItemId, getPageIndex(), new MallListDetailFragment$Delegate(owner, loaderListener));
      } else
      {
         MallApi.requestTopicDetail(owner.getShopId(), owner.mItemId, getPageIndex(), new MallListDetailFragment$Delegate(owner, loaderListener));
      }
   }
}
