/*
 * Shows either the sub-categories of one top category or, when the top_category_id argument is
 * absent, the topic list, in a six-column grid. MallSubCategoryLoader calls the matching MallApi
 * method for each page. One generic Delegate unwraps either reply type into the list that
 * refreshDone puts in the adapter. Tapping a category opens its product list; tapping a topic
 * opens its detail page only when it has a url.
 */
package com.evrano.mami.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.GridLayoutManager.SpanSizeLookup;
import android.view.View;
import android.widget.Toast;

import com.evrano.mami.R;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.adapter.MallCategoryAdapter;
import com.evrano.mami.adapter.MallCategoryAdapter.PageType;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.MallApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.CategoriesDto;
import com.evrano.mami.dto.TopicsDto;
import com.evrano.mami.model.MMCategory;
import com.evrano.mami.model.MMTopic;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.OnItemClickListener;
import com.evrano.mami.util.UiNavigation;

import java.util.ArrayList;

/**
 * {@link MallSubCategoryFragment#mTopCategoryId}不为null时显示其子分类，
 * 为null时显示活动列表
 */
public class MallSubCategoryFragment extends BaseListFragment implements MyRecyclerAdapter.OnItemClickListener {
	private static final int CATEGORY_ITEM_COLUMN_SPAN = 2;
	private static final int TOPIC_ITEM_COLUMN_SPAN = 3;
	/**
	 * Divides by both spans: 6 / 2 = 3 categories per row and 6 / 3 = 2 topics per row, with no
	 * column left over.
	 */
	private static final int TAB_ROW_ITEM_SIZE = 6;

	MallCategoryAdapter mMallCategoryAdapter;
	/**
	 * Holds only the latest page passed to refreshDone, not all loaded rows, and may be null.
	 */
	ArrayList mPageItems;
	String mTopCategoryId;

	@Override
	public MyRecyclerAdapter getAdapter() {
		return new MallCategoryAdapter();
	}

	@Override
	public int getContentLayout() {
		return R.layout.fragment_mall_sub_category;
	}

	@Override
	public void findViews(View container) {
		super.findViews(container);
		mMallCategoryAdapter = (MallCategoryAdapter) mAdapter;
		mGridLayoutManager = new GridLayoutManager(getActivity(), TAB_ROW_ITEM_SIZE);
		// Reads mTopCategoryId on each call, not at construction, so it follows the value assigned
		// later in findViews.
		GridLayoutManager.SpanSizeLookup lookup = new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Topics take half a row, categories a third
				return mTopCategoryId == null ? TOPIC_ITEM_COLUMN_SPAN : CATEGORY_ITEM_COLUMN_SPAN;
			}
		};
		mGridLayoutManager.setSpanSizeLookup(lookup);
		mRecyclerView.setLayoutManager(mGridLayoutManager);
		mMallCategoryAdapter.setOnItemClickListener(this);

		mMallCategoryAdapter.setPageType(MallCategoryAdapter.PageType.SubCategory);
		mTopCategoryId = getArguments().getString("top_category_id");
	}

	private GridLayoutManager mGridLayoutManager;

	@Override
	public BaseListFragment.ListLoader getLoader() {
		return new MallSubCategoryLoader(this);
	}

	@Override
	public void onItemClick(View v, int position) {
		// Rows of any other type are ignored, and so are topics with no url.
		Object item = mMallCategoryAdapter.getItem(position);
		if (item instanceof MMCategory) {
			MMCategory category = (MMCategory) item;
			UiNavigation.startMallProductActivity(getActivity(), category.getId(), category.getName());
		} else if (item instanceof MMTopic) {
			MMTopic topicDetailInfo = (MMTopic) item;
			if (topicDetailInfo.getUrl() != null) {
				UiNavigation.startMallTopicDetailActivity(getActivity(), topicDetailInfo.getId(),
						topicDetailInfo.getUrl(), topicDetailInfo.getName(), topicDetailInfo.getImageUrl());
			}
		}
	}

	public static class MallSubCategoryLoader extends BaseListFragment.ListLoader
	{

		final MallSubCategoryFragment owner;

		public MallSubCategoryLoader(MallSubCategoryFragment mallSubCategoryFragment)
		{
			mallSubCategoryFragment.super(mallSubCategoryFragment);
			owner = mallSubCategoryFragment;
		}

		@Override
		protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList arrayList)
		{
			super.refreshDone(loadStyle, arrayList);
			// Replaced on every load, even by an empty or null LOAD_MORE page.
			owner.mPageItems = arrayList;
			if (loadStyle == Loader.ArrayLoadStyle.REFRESH)
			{
				owner.mMallCategoryAdapter.setItems(arrayList);
			} else
			if (loadStyle == Loader.ArrayLoadStyle.LOAD_MORE)
			{
				if (arrayList == null || arrayList.size() == 0)
				{
					Toast.makeText(owner.getActivity(), R.string.toast_loadmore_complete, Toast.LENGTH_LONG).show();
				} else
				{
					owner.mMallCategoryAdapter.addItems(arrayList);
				}
			}
		}

		@Override
		public void requestRefresh(Loader.LoaderListener loaderListener)
		{
			// The same null test as the span lookup, so the row widths match the kind of data
			// fetched.
			if (owner.mTopCategoryId == null)
			{
				MallApi.requestTopics(getPageIndex(), new Delegate<>(owner, loaderListener));
			} else
			{
				MallApi.requestSubCategories(owner.mTopCategoryId, getPageIndex(), new Delegate<>(owner, loaderListener));
			}
		}
	}

	/**
	 * Generic so that one class parses both TopicsDto and CategoriesDto replies.
	 */
	static class Delegate<T extends BaseDTO> extends HttpApiBase.ArrayDelegate<T>
	{

		final MallSubCategoryFragment owner;

		public Delegate(MallSubCategoryFragment mallSubCategoryFragment, Loader.LoaderListener loaderListener)
		{
			super(loaderListener);
			owner = mallSubCategoryFragment;
		}

		@Override
		protected ArrayList getArray(T baseDTO)
		{
			if (baseDTO == null)
			{
				return new ArrayList();
			}
			// Any DTO other than TopicsDto is read as CategoriesDto; a null wrapper in either case
			// gives an empty list.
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
}
