package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.MallApi;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.ormlite.ShopDao;

import java.util.ArrayList;

public class MallProductFragment$MallProductLoader extends BaseListFragment.ListLoader<MMProductInfo>
{

   final MallProductFragment owner;

   public MallProductFragment$MallProductLoader(MallProductFragment mallProductFragment)
   {
      mallProductFragment.super(mallProductFragment);
      owner = mallProductFragment;
   }

   @Override
   protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList<MMProductInfo> arrayList)
   {
      super.refreshDone(loadStyle, arrayList);
      // REFRESH replaces the list. An empty LOAD_MORE page only shows a toast.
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
   }

   @Override
   public void requestRefresh(Loader.LoaderListener loaderListener)
   {
      // The shop id is read fresh on every request rather than cached.
      String shopId = ShopDao.getSingleton().getShop().getShopId();
      if (!owner.mSearchRequest)
      {
         MallApi.requestProducts(shopId, owner.mSubCategoryId, "category", "normal", "asc", getPageIndex(), new MallProductFragment$Delegate(owner, loaderListener));
      } else
      if (!TextUtils.isEmpty(owner.mUserQuery))
      {
         MallApi.searchProducts(shopId, owner.mUserQuery, getPageIndex(), new MallProductFragment$Delegate(owner, loaderListener));
      } else
      {
         loaderListener.onLoadComplete(new ArrayList());
      }
   }
}
