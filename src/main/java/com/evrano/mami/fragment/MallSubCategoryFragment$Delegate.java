package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.HttpApiBase.ArrayDelegate;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.CategoriesDto;
import com.evrano.mami.dto.TopicsDto;

import java.util.ArrayList;

class MallSubCategoryFragment$Delegate<T extends BaseDTO> extends HttpApiBase.ArrayDelegate<T>
{

   final MallSubCategoryFragment owner;

   public MallSubCategoryFragment$Delegate(MallSubCategoryFragment mallSubCategoryFragment, Loader.LoaderListener loaderListener)
   {
      super(loaderListener);
      owner = mallSubCategoryFragment;
   }

   /**
    * A null DTO or wrapper yields an empty list. A TopicsDto gives topics, and any other DTO is
    * cast to CategoriesDto, so only these two types may be passed.
    */
   @Override
   protected ArrayList getArray(T baseDTO)
   {
      if (baseDTO == null)
      {
         return new ArrayList();
      }
      if (baseDTO instanceof TopicsDto)
      if (((TopicsDto)baseDTO).topicsWrapper == null)
         return new ArrayList();
      else
         return ((TopicsDto)baseDTO).topicsWrapper.topics;

      if (((CategoriesDto)baseDTO).catetoties == null)
         return new ArrayList();
      else
         return ((CategoriesDto)baseDTO).catetoties.categories;
   }
}
