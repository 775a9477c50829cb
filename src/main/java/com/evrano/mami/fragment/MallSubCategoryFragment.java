package com.evrano.mami.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.GridLayoutManager.SpanSizeLookup;
import android.view.View;

import com.evrano.mami.adapter.MallCategoryAdapter;
import com.evrano.mami.adapter.MallCategoryAdapter.PageType;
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
	 * Six spans divide by both 2 and 3, so a row holds exactly 3 categories or 2 topics.
	 */
	private static final int TAB_ROW_ITEM_SIZE = 6;

	MallCategoryAdapter mMallCategoryAdapter;
	/**
	 * Holds only the latest page, not the accumulated list.
	 */
	ArrayList mPageItems;
	String mTopCategoryId;

	@Override
	public MyRecyclerAdapter getAdapter() {
		return new MallCategoryAdapter();
	}

	@Override
	public int getContentLayout() {
		return 2130968662;
	}

	@Override
	public void findViews(View container) {
		super.findViews(container);
		mMallCategoryAdapter = (MallCategoryAdapter) mAdapter;
		mGridLayoutManager = new GridLayoutManager(getActivity(), TAB_ROW_ITEM_SIZE);
		// Reads mTopCategoryId on each call, not when created, so the assignment at the end of
		// findViews applies.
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
		return new MallSubCategoryFragment$MallSubCategoryLoader(this);
	}

	@Override
	public void onItemClick(View v, int position) {
		// Categories open their product list. Topics open only when they have a URL; otherwise the
		// tap is ignored.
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
}
