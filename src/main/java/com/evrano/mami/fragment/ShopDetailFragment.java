/*
 * Shows the locally stored shop as a fixed list of rows and lets the user change its cover, its
 * fields or share it. requestRefresh reads the shop from ShopDao and builds the rows, and
 * refreshDone puts them into the adapter. Tapping the header row asks ShopEditTool to pick a
 * photo. The camera or gallery result comes back through onActivityResult, is cropped square into
 * a temp file, and that file is then compressed and uploaded by ShopEditTool. Tapping a detail row
 * opens the editor for that row's type. An EventShopDetail carrying a shop reloads the list.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.evrano.mami.R;
import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.adapter.ShopDetailAdapter;
import com.evrano.mami.adapter.ShopDetailAdapter.DetailItem;
import com.evrano.mami.adapter.ShopDetailAdapter.Shopheader;
import com.evrano.mami.events.EventShopDetail;
import com.evrano.mami.model.Divider;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.util.ShareCommonUtil;
import com.evrano.mami.util.ShopEditTool;
import com.evrano.mami.util.StorageUtil;
import com.evrano.mami.util.UiNavigation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * 店铺详细界面
 * 
 */
public class ShopDetailFragment extends BaseListFragment implements
		View.OnClickListener, MyRecyclerAdapter.OnItemClickListener {

	/**
	 * Set on every requestRefresh and every shop event; the share menu item sends whatever this
	 * holds at that moment.
	 */
	MMShop mShop;
	private ShareCommonUtil mSocialUtil;
	private File mTmpFile;
	/**
	 * Output file handed to Crop; kept in a field so the later REQUEST_CROP_PHOTO result knows
	 * which file to upload.
	 */
	private File mCropFile;

	private ShopEditTool mShopEditTool;

	ShopDetailAdapter mShopDetailAdapter;

	/**
	 * Only the first path is used; an empty list starts no crop.
	 */
	private void onPickResult(ArrayList<String> result) {
		if (!result.isEmpty()) {
			mTmpFile = new File(result.get(0));
			mCropFile = StorageUtil.createTmpFile(getActivity());
			// The crop result returns to this fragment's onActivityResult under
			// REQUEST_CROP_PHOTO.
			Crop.of(Uri.fromFile(mTmpFile), Uri.fromFile(mCropFile))
					.asSquare().start(getActivity(), this,
							UiNavigation.REQUEST_CROP_PHOTO);
		}
	}

	private void refreshShop() {
		refresh();
	}

	@Override
	public boolean canScrollVertically(int direction) {
		return false;
	}

	@Override
	public void findViews(View view) {
		super.findViews(view);
		// The cast holds because getAdapter below returns a ShopDetailAdapter.
		mShopDetailAdapter = (ShopDetailAdapter) mAdapter;
		addItemDecoration();
		mShopDetailAdapter.setOnItemClickListener(this);
		// Only the top pull is enabled, which fits the single fixed list that requestRefresh
		// builds.
		mSwipeRefreshLayoutView.setDirection(SwipyRefreshLayoutDirection.TOP);

	}

	@Override
	public MyRecyclerAdapter getAdapter() {
		return new ShopDetailAdapter(this);
	}

	@Override
	public int getContentLayout() {
		return R.layout.fragment_shop_detail;
	}

	@Override
	public ListLoader getLoader() {
		return new ShopDetailLoader();
	}

	public ShopEditTool getShopEditTool() {
		return mShopEditTool;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onItemClick and onActivityResult both use this tool, so it must exist before any row is
		// tapped or any result arrives.
		mShopEditTool = new ShopEditTool(this);
		setHasOptionsMenu(true);
		// Registered here and unregistered in onDestroy, so events reach onEventMainThread for as
		// long as the fragment exists.
		// A view made again while the fragment stays runs this again: register only once.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == UiNavigation.REQUEST_CAMERA) {
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> result = new ArrayList<String>();
				result.add(mShopEditTool.getCameraFile().getAbsolutePath());
				onPickResult(result);
			}
		} else if (requestCode == UiNavigation.REQUEST_PICK_PHOTO) {
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> selectedPath = data
						.getStringArrayListExtra("select_result");
				onPickResult(selectedPath);
			}
		} else if (requestCode == UiNavigation.REQUEST_CROP_PHOTO) {
			if (resultCode == Activity.RESULT_OK) {
				// mCropFile is the file that onPickResult gave to Crop as the output.
				mShopEditTool.compressAndUploadPic(mCropFile);
			}
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSocialUtil = new ShareCommonUtil(getActivity());
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_share, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onActivityCreated; once unregistered, no further shop
		// events arrive.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * The event's shop is only tested for null. The model itself is read again from ShopDao.
	 */
	public void onEventMainThread(EventShopDetail event) {
		if (event.shop != null) {
			// update the shop model which used in calllback
			mShop = ShopDao.getSingleton().getShop();
			refreshShop();
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		ShopDetailAdapter adapter = (ShopDetailAdapter) mAdapter;
		Object o = adapter.getItem(position);
		// Divider rows match neither branch, so tapping them does nothing.
		if (o instanceof ShopDetailAdapter.Shopheader) {
			// pick shop cover
			mShopEditTool.showPick();
		} else if (o instanceof ShopDetailAdapter.DetailItem) {
			// start editor activity
			int type = ((ShopDetailAdapter.DetailItem) o).type;
			// The type comes from requestRefresh: 0 for the name row and 2 for the description
			// row.
			UiNavigation.startShopEditActivity(this, type);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consume = false;
		if (item.getItemId() == R.id.menu_share) {
			mSocialUtil.share(mShop);
			consume = true;
		}
		// Only menu_share is handled here; any other item goes to the superclass.
		return consume ? true
				: super.onOptionsItemSelected(item);
	}

	public class ShopDetailLoader extends ListLoader {

		@Override
		protected void refreshDone(ArrayLoadStyle loadStyle, ArrayList result) {
			// REFRESH replaces all rows. LOAD_MORE appends rows, or shows the end-of-list toast
			// when the result is null or empty.
			super.refreshDone(loadStyle, result);

			if (loadStyle == ArrayLoadStyle.REFRESH) {
				mShopDetailAdapter.setItems(result);
			} else if (loadStyle == ArrayLoadStyle.LOAD_MORE) {
				if (result == null || result.size() == 0) {
					Toast.makeText(ShopDetailFragment.this.getActivity(),
							R.string.list_load_end, Toast.LENGTH_LONG).show();
				} else {
					mShopDetailAdapter.addItems(result);
				}
			}
		}

		@Override
		public void requestRefresh(LoaderListener listener) {
			// Builds the rows synchronously and completes at once. The order is: 0 divider, 1
			// header, 2 name, 3 divider, 4 description. onItemClick tells the rows apart by class,
			// not by position.
			mShop = ShopDao.getSingleton().getShop();
			ArrayList data = new ArrayList();
			data.add(new Divider());
			data.add(new Shopheader());
			data.add(new DetailItem(0,
					ShopDetailFragment.this.getString(R.string.shop_name),
					mShop.getName()));
			data.add(new Divider());
			data.add(new DetailItem(2,
					ShopDetailFragment.this.getString(R.string.shop_info),
					mShop.getDescription()));
			listener.onLoadComplete(data);
		}
	}

}
