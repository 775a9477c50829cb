package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import android.widget.Toast;

import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.MallApi;

import java.util.ArrayList;

public class MallSubCategoryFragment$MallSubCategoryLoader extends BaseListFragment.ListLoader
{

   final MallSubCategoryFragment owner;

   public MallSubCategoryFragment$MallSubCategoryLoader(MallSubCategoryFragment mallSubCategoryFragment)
   {
      mallSubCategoryFragment.super(mallSubCategoryFragment);
      owner = mallSubCategoryFragment;
   }

   @Override
   protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList arrayList)
   {
      super.refreshDone(loadStyle, arrayList);
      // Stores the latest page even when it is null or an empty LOAD_MORE page.
      owner.mPageItems = arrayList;
      if (loadStyle == Loader.ArrayLoadStyle.REFRESH)
      {
         owner.mMallCategoryAdapter.setItems(arrayList);
      } else
      if (loadStyle == Loader.ArrayLoadStyle.LOAD_MORE)
      {
         if (arrayList == null || arrayList.size() == 0)
         {
            Toast.makeText(owner.getActivity(), 0x7f080180, Toast.LENGTH_LONG).show();
         } else
         {
            owner.mMallCategoryAdapter.addItems(arrayList);
         }
      }
   }

   @Override
   public void requestRefresh(Loader.LoaderListener loaderListener)
   {
      // A null top category id lists topics; otherwise its sub-categories are listed. This must
      // agree with the span lookup, which tests the same field.
      if (owner.mTopCategoryId == null)
      {
         MallApi.requestTopics(getPageIndex(), new MallSubCategoryFragment$Delegate<>(owner, loaderListener));
      } else
      {
         MallApi.requestSubCategories(owner.mTopCategoryId, getPageIndex(), new MallSubCategoryFragment$Delegate<>(owner, loaderListener));
      }
   }
}
