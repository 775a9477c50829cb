package com.evrano.mami.fragment;

import com.evrano.mami.adapter.Loader;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.HttpApiBase.ArrayDelegate;
import com.evrano.mami.dto.TopicDetailDto;

import java.util.ArrayList;

public class MallListDetailFragment$Delegate extends HttpApiBase.ArrayDelegate<TopicDetailDto>
{

   final MallListDetailFragment owner;

   public MallListDetailFragment$Delegate(MallListDetailFragment mallAddItemFragment, Loader.LoaderListener loaderListener)
   {
      super(loaderListener);
      owner = mallAddItemFragment;
   }

   /**
    * A null DTO or wrapper yields an empty list. A null topicDetail inside the wrapper is passed
    * on as null, and refreshDone checks for that.
    */
   @Override
   protected ArrayList getArray(TopicDetailDto topicDetailDto)
   {
      if (topicDetailDto != null && topicDetailDto.topicDetailWrapper != null)
      {
         return topicDetailDto.topicDetailWrapper.topicDetail;
      } else
      {
         return new ArrayList();
      }

   }
}
