/*
 * Shows the goods of one topic or promotion in a multi-select list and puts the checked goods on
 * sale in one request. findViews reads the id and is_promotion arguments and sets up the bottom
 * bar and the multiple choice mode. MallTopicPutonLoader fetches pages through the matching
 * MallApi call, Delegate unwraps each reply, and every non-empty page checks all rows. The put-on
 * button sends the checked ids and fills mSelectProduct. MultiOperateDelegate reads mSelectProduct
 * on success to update those goods, then closes the activity. The loader reads mItemId,
 * isPromotion and mMallProductAdapter, which only findViews sets.
 */
package com.evrano.mami.fragment;

import com.evrano.mami.uiwidget.BottomBar;
import org.lucasr.twowayview.ItemSelectionSupport;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.evrano.mami.R;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.adapter.MallProductAdapter;
import com.evrano.mami.adapter.MallProductAdapter.PageType;
import com.evrano.mami.api.GoodsApi;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.MallApi;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.TopicDetailDto;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.uiwidget.BottomBar.BarMode;
import com.evrano.mami.uiwidget.BottomBar.OnBottomBarItemClickListener;
import com.evrano.mami.uiwidget.BottomBar.Params;
import com.evrano.mami.uiwidget.BottomBar.ParamsBuilder;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.OnItemClickListener;
import com.evrano.mami.uiwidget.MyRecyclerView;
import com.evrano.mami.util.GoodsUtil;

import java.util.ArrayList;

import org.lucasr.twowayview.ItemSelectionSupport.ChoiceMode;

/**
 * 推荐或活动商品的批量上架页面
 */
public class MallListDetailFragment extends BaseListFragment implements BottomBar.OnBottomBarItemClickListener, MyRecyclerAdapter.OnItemClickListener {
	MallProductAdapter mMallProductAdapter;
	/**
	 * Checked goods not yet on sale, rebuilt on each put-on click and read by MultiOperateDelegate
	 * when the reply arrives; null until the first click.
	 */
	ArrayList<MMProductInfo> mSelectProduct;
	String mItemId;
	boolean isPromotion;
	private MyRecyclerView mMyRecyclerView;

	@Override
	public MyRecyclerAdapter getAdapter() {
		return new MallProductAdapter();
	}

	/**
	 * 从选中的位置中获取商品的itemID
	 */
	private ArrayList<String> getSelectedItemIds(SparseBooleanArray selectArray) {
		// Returns every checked id, including goods already on sale, while mSelectProduct gets
		// only the rest; a fresh list drops items from an earlier click.
		ArrayList<String> selectIds = new ArrayList<>();
		mSelectProduct = new ArrayList<>();
		// The array may map positions to false, so each key is tested again. Example: keys
		// {0:true, 2:false, 3:true} yield the items at 0 and 3.
		for (int i = 0; i < selectArray.size(); i++) {
			if (mMyRecyclerView.isItemChecked(selectArray.keyAt(i))) {
				MMProductInfo productInfo = (MMProductInfo) mMallProductAdapter.getItem(selectArray.keyAt(i));
				selectIds.add(productInfo.getItemId());
				// 只记录尚未上架的商品
				if (productInfo.getItemState() != MMProductInfo.ItemState.SHOP_PUT_ON) {
					mSelectProduct.add(productInfo);
				}
			}
		}
		return selectIds;
	}

	@Override
	public int getContentLayout() {
		return R.layout.fragment_mall_topic_detail;
	}

	@Override
	public void findViews(View container) {
		super.findViews(container);
		mMallProductAdapter = (MallProductAdapter) mAdapter;
		mMallProductAdapter.setOnItemClickListener(this);
		mItemId = getArguments().getString("id");
		isPromotion = getArguments().getBoolean("is_promotion", false);
		// The first item is the main checkbox, labelled cancel-all because loads check every row;
		// the second puts goods on sale.
		BottomBar.Params params = new BottomBar.ParamsBuilder().barMode(BottomBar.BarMode.MULTI_SELECT).itemSize(2)
				.titles(new int[] { R.string.action_cancel_all_select, R.string.action_put_on }).listener(this).build();
		mBottomBar.createContent(params);

		mMyRecyclerView = (MyRecyclerView) mRecyclerView;
		mMallProductAdapter.setItemSelectionSupport(mMyRecyclerView
				.setChoiceMode(ItemSelectionSupport.ChoiceMode.MULTIPLE));
		mMallProductAdapter.setPageType(MallProductAdapter.PageType.TopicDetail);
	}

	/**
	 * Checks or clears rows 0 to getItemCount()-1 and sets the bottom bar checkbox to match,
	 * leaving its text as it is.
	 */
	final void selectAllItem(boolean checkAll) {
		for (int i = 0; i < mAdapter.getItemCount(); i++) {
			mMyRecyclerView.setItemChecked(i, checkAll);
		}
		CheckBox checkBox = ((CheckBox) mBottomBar.findViewById(R.id.main_checkbox));
		checkBox.setChecked(checkAll);
	}

	private boolean checkSelectItemExist() {
		boolean flag = false;
		// Shows a toast and returns false when nothing is checked, so no empty request is sent.
		if (mMyRecyclerView.getCheckedItemCount() == 0) {
			Toast.makeText(getActivity(), R.string.message_select_at_least_one, Toast.LENGTH_SHORT).show();
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	public void onBottomBarItemClick(View v, int position) {
		int id = v.getId();
		// Unchecked clears all rows and relabels the box select-all; checked checks all rows and
		// relabels it cancel-all.
		if (id == R.id.main_checkbox) {
			CheckBox checkBox = (CheckBox) v;
			if (!checkBox.isChecked()) {
				selectAllItem(false);
				checkBox.setText(R.string.action_select_all);
			} else {
				selectAllItem(true);
				checkBox.setText(R.string.action_cancel_all_select);
			}
		} else if (id == R.id.second_button) {
			if (checkSelectItemExist()) {
				// Ids of goods already on sale are still sent; only mSelectProduct limits which
				// items change locally on success.
				ArrayList<String> selectedItemIds = getSelectedItemIds(mMyRecyclerView.getCheckedItemPositions());

				GoodsApi.requestGoodsPutOn(getShopId(), selectedItemIds, new MultiOperateDelegate(this));
			}
		}
	}

	/**
	 * 获取当前店铺ID，作为参数请求数据
	 */
	private String mShopId;

	/**
	 * Reads the shop id through ShopDao once and caches it for every later request from this
	 * fragment.
	 */
	final String getShopId() {
		if (mShopId == null) {
			mShopId = ShopDao.getSingleton().getShop().getShopId();
		}
		return mShopId;
	}

	@Override
	protected void checkViewState() {
		// The box is checked only when the checked count reaches the item count. Example: 4 of 5
		// checked gives unchecked and select-all; 5 of 5 gives checked and cancel-all.
		if (mMyRecyclerView.getChoiceMode() == ItemSelectionSupport.ChoiceMode.MULTIPLE) {
			CheckBox checkBox = (CheckBox) mBottomBar.findViewById(R.id.main_checkbox);
			if (mMyRecyclerView.getCheckedItemCount() < mMallProductAdapter.getItemCount()) {
				checkBox.setChecked(false);
				checkBox.setText(R.string.action_select_all);
			} else {
				checkBox.setChecked(true);
				checkBox.setText(R.string.action_cancel_all_select);
			}
		}
	}

	@Override
	public BaseListFragment.ListLoader getLoader() {
		return new MallTopicPutonLoader(this);
	}

	@Override
	public void onItemClick(View v, int position) {
		mMyRecyclerView.setItemChecked(position, mMyRecyclerView.isItemChecked(position));
		checkViewState();
	}

	public static class MallTopicPutonLoader extends BaseListFragment.ListLoader
	{

		final MallListDetailFragment owner;

		public MallTopicPutonLoader(MallListDetailFragment mallListDetailFragment)
		{
			// Qualified superclass constructor call: ListLoader is an inner class of
			// BaseListFragment, so this fragment becomes its enclosing instance.
			mallListDetailFragment.super(mallListDetailFragment);
			owner = mallListDetailFragment;
		}

		@Override
		protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList arrayList)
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
			// Every non-empty page checks all rows again, including rows the user had cleared.
			if (arrayList != null && arrayList.size() > 0)
			{
				owner.selectAllItem(true);
				owner.mMallProductAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void requestRefresh(Loader.LoaderListener loaderListener)
		{
			if (owner.isPromotion)
			{
				MallApi.requestPromotionDetail(owner.getShopId(), owner.mItemId, getPageIndex(), new Delegate(owner, loaderListener));
			} else
			{
				MallApi.requestTopicDetail(owner.getShopId(), owner.mItemId, getPageIndex(), new Delegate(owner, loaderListener));
			}
		}
	}

	public static class Delegate extends HttpApiBase.ArrayDelegate<TopicDetailDto>
	{

		final MallListDetailFragment owner;

		public Delegate(MallListDetailFragment mallListDetailFragment, Loader.LoaderListener loaderListener)
		{
			super(loaderListener);
			owner = mallListDetailFragment;
		}

		@Override
		protected ArrayList getArray(TopicDetailDto topicDetailDto)
		{
			// A null reply or wrapper gives an empty page; the inner list is returned as is and
			// may be null, which refreshDone handles.
			if (topicDetailDto != null && topicDetailDto.topicDetailWrapper != null)
			{
				return topicDetailDto.topicDetailWrapper.topicDetail;
			} else
			{
				return new ArrayList();
			}

		}
	}

	static class MultiOperateDelegate extends HttpApiBase.ApiBaseDelegate<BaseDTO>
	{

		final MallListDetailFragment owner;

		MultiOperateDelegate(MallListDetailFragment mallListDetailFragment)
		{
			owner = mallListDetailFragment;
		}

		@Override
		public void onRequestError(BaseDTO baseDTO)
		{
			super.onRequestError(baseDTO);
		}

		@Override
		public void onRequestSuccess(BaseDTO baseDTO)
		{
			super.onRequestSuccess(baseDTO);
			// Only items that were not in state 1 are marked on sale and moved to (or added to) the Goods
			// tab's on-sale list, then the page closes (unless the user already left it). On error the
			// page stays open.
			for (MMProductInfo productInfo : owner.mSelectProduct) {
				productInfo.setItemState(MMProductInfo.ItemState.SHOP_PUT_ON);
			}
			GoodsUtil.updateItemsState(owner.mSelectProduct);
			// getActivity returns null once the fragment is detached, so the activity is closed
			// only while it is still added.
			if (owner.isAdded()) {
				owner.getActivity().finish();
			}
		}
	}
}
