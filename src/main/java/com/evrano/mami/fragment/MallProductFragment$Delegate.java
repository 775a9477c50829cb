package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.HttpApiBase.ArrayDelegate;
import com.evrano.mami.dto.ProductBaseDto;

import java.util.ArrayList;

class MallProductFragment$Delegate extends HttpApiBase.ArrayDelegate<ProductBaseDto>
{

   final MallProductFragment owner;

   public MallProductFragment$Delegate(MallProductFragment mallProductFragment, Loader.LoaderListener loaderListener)
   {
      super(loaderListener);
      owner = mallProductFragment;
   }

   /**
    * A null DTO or products wrapper yields an empty list. A null inner list passes through as
    * null, and refreshDone checks for that.
    */
   @Override
   protected ArrayList getArray(ProductBaseDto productBaseDto)
   {
      if (productBaseDto != null && productBaseDto.products != null)
      {
         return productBaseDto.products.products;
      } else
      {
         return new ArrayList();
      }
   }
}
