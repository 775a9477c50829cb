/*
 * Lists mall products either from one sub-category or from a user search, chosen by whether the
 * search_request argument exists. MallProductLoader calls the matching MallApi method for each
 * page, and Delegate unwraps the products that refreshDone sets or appends in the adapter. Tapping
 * a row opens the product detail. The put-on/off button sends one request for that product, and
 * PutOnOffDelegate flips its state only on success, then redraws the list. In the search result
 * activity, starting a drag hides the soft keyboard.
 */
package com.evrano.mami.fragment;

import com.evrano.mami.model.MMCategory;
import com.evrano.mami.uiwidget.MallCategoryDetailItemView;
import com.evrano.mami.util.StaticExtraName;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.evrano.mami.R;
import com.evrano.mami.activity.MallSearchResultActivity;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.adapter.MallProductAdapter;
import com.evrano.mami.api.GoodsApi;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.MallApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.ProductBaseDto;
import com.evrano.mami.model.MMCategory.Type;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.uiwidget.MallCategoryDetailItemView.OnOperateListener;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.OnItemClickListener;
import com.evrano.mami.util.GoodsUtil;
import com.evrano.mami.util.StaticExtraName.Mall;
import com.evrano.mami.util.UIUtils;
import com.evrano.mami.util.UiNavigation;

import java.util.ArrayList;

public class MallProductFragment extends BaseListFragment implements MallCategoryDetailItemView.OnOperateListener, MyRecyclerAdapter.OnItemClickListener {
	/**
	 * Same object as mAdapter, cast in findViews; the loader and delegates reach it through owner.
	 */
	MallProductAdapter mMallProductAdapter;
	String mSubCategoryId;
	private String mTitle;
	private MMCategory.Type mType;
	/**
	 * True only in search mode; picks the branch in requestRefresh.
	 */
	boolean mSearchRequest;
	// 用户输入的查询关键字词
	String mUserQuery;
	private String mQuery;

	@Override
	public MyRecyclerAdapter getAdapter() {
		return new MallProductAdapter();
	}

	@Override
	public int getContentLayout() {
		return R.layout.fragment_mall_product;
	}

	@Override
	public void findViews(View container) {
		super.findViews(container);
		mMallProductAdapter = (MallProductAdapter) mAdapter;
		mMallProductAdapter.setOnItemClickListener(this);
		mMallProductAdapter.setOnOperateListener(this);
		Bundle arguments = getArguments();
		// The key's presence, not its value, picks search mode; otherwise the category arguments
		// are read and the search fields stay unset.
		if (arguments.containsKey("search_request")) {
			mSearchRequest = arguments.getBoolean("search_request", false);
			mUserQuery = String.valueOf(arguments.get("user_query"));
			mQuery = String.valueOf(arguments.get("query"));
		} else {
			mSubCategoryId = arguments.getString("sub_category_id");
			mType = (MMCategory.Type) arguments.getSerializable("type");
			mTitle = arguments.getString(StaticExtraName.Mall.TITLE);
		}
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Acts only when a drag starts, and only inside MallSearchResultActivity, whose
				// search view loses focus when the keyboard is hidden.
				if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
					if (getActivity() instanceof MallSearchResultActivity) {
						MallSearchResultActivity activity = (MallSearchResultActivity) getActivity();
						boolean inputMethodActive = UIUtils.isInputMethodActive(getActivity());
						if (inputMethodActive) {
							UIUtils.hideInputMethod(getActivity());
							activity.getSearchView().clearFocus();
						}
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
	}

	@Override
	public BaseListFragment.ListLoader getLoader() {
		return new MallProductLoader(this);
	}

	@Override
	public void onItemClick(View v, int position) {
		// Opens the detail page by the tapped row's item id.
		MMProductInfo product = (MMProductInfo) mMallProductAdapter.getItem(position);
		UiNavigation.startGoodsDetailActivity(getActivity(), product.getItemId());
	}

	MMProductInfo mClickedItemData;

	/**
	 * 点击上架或下架
	 */
	@Override
	public void onPutOnOff(View v) {
		// The tag must hold the row's MMProductInfo. PutOnOffDelegate takes this item and its state
		// when the request is sent, so a reply changes the item it was for.
		mClickedItemData = (MMProductInfo) v.getTag();
		// The shop id is read from ShopDao on every click, without caching.
		String shopId = ShopDao.getSingleton().getShop().getShopId();
		ArrayList<String> operateItemIDs = new ArrayList<>();
		operateItemIDs.add(mClickedItemData.getItemId());
		// Goods on sale are pulled off; any other state is put on.
		if (mClickedItemData.getItemState() == MMProductInfo.ItemState.SHOP_PUT_ON) {
			GoodsApi.requestGoodsPullOff(shopId, operateItemIDs, new PutOnOffDelegate(this));
		} else {
			GoodsApi.requestGoodsPutOn(shopId, operateItemIDs, new PutOnOffDelegate(this));
		}
	}

	public static class MallProductLoader extends BaseListFragment.ListLoader<MMProductInfo>
	{

		final MallProductFragment owner;

		public MallProductLoader(MallProductFragment mallProductFragment)
		{
			mallProductFragment.super(mallProductFragment);
			owner = mallProductFragment;
		}

		@Override
		protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList<MMProductInfo> arrayList)
		{
			super.refreshDone(loadStyle, arrayList);
			if (loadStyle == Loader.ArrayLoadStyle.REFRESH)
			{
				owner.mMallProductAdapter.setItems(arrayList);
			} else
			if (loadStyle == Loader.ArrayLoadStyle.LOAD_MORE)
			{
				if (arrayList == null || arrayList.size() == 0)
				{
					Toast.makeText(owner.getActivity(), R.string.toast_loadmore_complete, Toast.LENGTH_LONG).show();
				} else
				{
					owner.mMallProductAdapter.addItems(arrayList);
				}
			}
		}

		@Override
		public void requestRefresh(Loader.LoaderListener loaderListener)
		{
			String shopId = ShopDao.getSingleton().getShop().getShopId();
			// Three cases: category browsing with fixed sort arguments, search with a non-empty
			// query, or search with an empty query, which completes at once with an empty list and
			// sends no request.
			if (!owner.mSearchRequest)
			{
				MallApi.requestProducts(shopId, owner.mSubCategoryId, "category", "normal", "asc", getPageIndex(), new Delegate(owner, loaderListener));
			} else
			if (!TextUtils.isEmpty(owner.mUserQuery))
			{
				MallApi.searchProducts(shopId, owner.mUserQuery, getPageIndex(), new Delegate(owner, loaderListener));
			} else
			{
				loaderListener.onLoadComplete(new ArrayList());
			}
		}
	}

	static class Delegate extends HttpApiBase.ArrayDelegate<ProductBaseDto>
	{

		final MallProductFragment owner;

		public Delegate(MallProductFragment mallProductFragment, Loader.LoaderListener loaderListener)
		{
			super(loaderListener);
			owner = mallProductFragment;
		}

		@Override
		protected ArrayList getArray(ProductBaseDto productBaseDto)
		{
			// A missing DTO or products wrapper gives an empty page instead of null.
			if (productBaseDto != null && productBaseDto.products != null)
			{
				return productBaseDto.products.products;
			} else
			{
				return new ArrayList();
			}
		}
	}

	static class PutOnOffDelegate extends HttpApiBase.ApiBaseDelegate<BaseDTO>
	{

		final MallProductFragment owner;
		// the item this request is for, and its state when the request was sent
		final MMProductInfo item;
		final int state;

		PutOnOffDelegate(MallProductFragment mallProductFragment)
		{
			owner = mallProductFragment;
			item = owner.mClickedItemData;
			state = item.getItemState();
		}

		@Override
		public void onNetworkFailure(VolleyError volleyError)
		{
			// On network failure or a server error the item keeps its state, so the row still
			// shows the old value.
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
			if (state == MMProductInfo.ItemState.SHOP_PUT_ON)
			{
				item.setItemState(MMProductInfo.ItemState.SHOP_PUT_OFF);
			} else
			{
				item.setItemState(MMProductInfo.ItemState.SHOP_PUT_ON);
			}
			// Hands the new state to GoodsUtil and redraws the whole list, as the delegate holds
			// the item but not its row position.
			GoodsUtil.updateItemState(item);
			owner.mAdapter.notifyDataSetChanged();
		}
	}
}
