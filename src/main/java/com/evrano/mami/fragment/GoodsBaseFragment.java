/*
 * Shows a pageable list of a shop's goods and lets the user put items on or off sale, delete,
 * share or open their pictures, either one at a time or in a multi-select mode. The loader calls
 * getRequestApi with the shop id and page index, Delegate pulls the product list out of the
 * response, and refreshDone either replaces or appends the adapter items. The left title button
 * switches multi-select mode, which changes the list's choice mode, animates the visible rows and
 * shows a three-item bottom bar. Actions go to GoodsApi with delegates that update the adapter
 * when the request succeeds. The title button is shown only while both this fragment and its
 * parent are visible to the user.
 */
package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evrano.mami.R;
import com.evrano.mami.adapter.GoodsAdapter;
import com.evrano.mami.adapter.GoodsAdapter.PageType;
import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.GoodsApi;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.ProductBaseDto;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.uiwidget.BottomBar.BarMode;
import com.evrano.mami.uiwidget.BottomBar.OnBottomBarItemClickListener;
import com.evrano.mami.uiwidget.BottomBar.Params;
import com.evrano.mami.uiwidget.BottomBar.ParamsBuilder;
import com.evrano.mami.uiwidget.GoodsItemView;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerView;
import com.evrano.mami.uiwidget.PriceView;
import com.evrano.mami.util.ShareCommonUtil;
import com.evrano.mami.util.UiNavigation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.lucasr.twowayview.ItemSelectionSupport;
import org.lucasr.twowayview.ItemSelectionSupport.ChoiceMode;

/**
 * Serves as its own listener for title clicks, back presses, bottom bar items, item operations and
 * item clicks.
 */
public class GoodsBaseFragment extends BaseListFragment implements View.OnClickListener,
        BaseFragment.OnBackPressedListener, OnBottomBarItemClickListener, GoodsItemView.OnOperateListener, MyRecyclerAdapter
        .OnItemClickListener {


    /**
     * Typed views of the base class's mRecyclerView and mAdapter, set in findViews and null before
     * it runs.
     */
    MyRecyclerView mMyRecyclerView;
    GoodsAdapter mGoodsAdapter;
    /**
     * Cached shop id, filled lazily by getShopId and overwritten on each MMUser event.
     */
    private String mShopId;
    /**
     * Bottom bar layout, built on the first entry into multi-select mode and kept, so the bar
     * content is created only once.
     */
    private Params mBottomBarParams;
    private boolean mUserVisible = false;//当前fragment用户是否可见
    private boolean mParentUserVisible = false;//父fragment用户是否可见
    private boolean mButtonRemoved = true;//按钮是否已经被移除

    /**
     * findViews casts mAdapter back to GoodsAdapter, so this must return a GoodsAdapter.
     */
    @Override
    public MyRecyclerAdapter getAdapter() {
        return new GoodsAdapter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_goods_list;
    }

    @Override
    public void findViews(View rootView) {
        super.findViews(rootView);
        mGoodsAdapter = (GoodsAdapter) mAdapter;
        mGoodsAdapter.setOnItemClickListener(this);
        mGoodsAdapter.setPageType(getPageType());
        mGoodsAdapter.setOnOperateListener(this);
        mMyRecyclerView = (MyRecyclerView) mRecyclerView;
        mMyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The bar stays hidden until enterMultiSelectMode shows it.
        mBottomBar.setVisibility(View.GONE);
    }

    /**
     * Keeps the select-all checkbox in step with the selection. With 5 items and 3 checked it
     * reads unchecked with the select-all label; with 5 of 5 checked it flips to checked with the
     * cancel label. Outside multiple choice mode it does nothing.
     */
    @Override
    protected void checkViewState() {
        if (mMyRecyclerView.getChoiceMode() == ChoiceMode.MULTIPLE) {
            CheckBox bottomItem = (CheckBox) mBottomBar.findViewById(R.id.main_checkbox);
            if (mMyRecyclerView.getCheckedItemCount() < mGoodsAdapter.getItemCount()) {//非全选
                bottomItem.setChecked(false);
                bottomItem.setText(R.string.goods_multi_all);
            } else {//全选
                bottomItem.setChecked(true);
                bottomItem.setText(R.string.goods_multi_all_cancel);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A view made again while the fragment stays runs this again: register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The pager shows the page before it is attached, when its parent cannot be read yet.
        checkHasOptionMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than when the view goes lets one registration span
        // view recreation.
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus calls this on the main thread for each posted MMUser. It always reloads the cached
     * shop id from ShopDao, and it refreshes the list only for a non-null user.
     */
    public void onEventMainThread(MMUser user) {
        mShopId = ShopDao.getSingleton().getShop().getShopId();
        if (user != null)
            refresh();
    }

    @Override
    public ListLoader getLoader() {
        // Each call builds a new loader bound to this fragment.
        return new GoodsSalesLoader(this);
    }

    public class GoodsSalesLoader extends ListLoader {
        final GoodsBaseFragment goodsFragment;

        public GoodsSalesLoader(GoodsBaseFragment goodsFragment) {
            super(goodsFragment);
            this.goodsFragment = goodsFragment;
        }

        @Override
        protected void refreshDone(ArrayLoadStyle loadStyle, @Nullable ArrayList list) {
            super.refreshDone(loadStyle, list);
            // A refresh replaces the adapter's items. A load-more appends them, and a null or
            // empty page instead tells the user that nothing more is left.
            if (loadStyle == ArrayLoadStyle.REFRESH) {
                goodsFragment.mGoodsAdapter.setItems(list);
            } else if (loadStyle == ArrayLoadStyle.LOAD_MORE) {
                if (list != null && list.size() != 0) {
                    goodsFragment.mGoodsAdapter.addItems(list);
                } else {
                    Toast.makeText(getActivity(), R.string.toast_loadmore_complete, Toast.LENGTH_LONG).show();
                }
            }

        }

        @Override
        public void requestRefresh(LoaderListener listener) {
            // Reads the shop id fresh from ShopDao instead of the cached mShopId, then passes the
            // loader's current page index.
            String shopId = ShopDao.getSingleton().getShop().getShopId();
            getRequestApi(shopId, getPageIndex(), listener);
        }
    }

    /**
     * Empty in this class, so a refresh sends no request from here.
     */
    public void getRequestApi(String shopId, int page, LoaderListener listener) {

    }

    /**
     * Turns a ProductBaseDto response into the item array handed to the loader listener.
     */
    public static class Delegate extends HttpApiBase.ArrayDelegate<ProductBaseDto> {

        final GoodsBaseFragment goodsFragment;

        public Delegate(GoodsBaseFragment goodsFragment, LoaderListener listener) {
            super(listener);
            this.goodsFragment = goodsFragment;
        }


        @Override
        protected ArrayList getArray(@Nullable final ProductBaseDto dto) {
            ArrayList items = new ArrayList();
            if (dto != null && dto.products != null) {
                items = dto.products.products;

            }
            return items;
        }
    }


    /**
     * Returns SALES unless overridden. The value sets the adapter's page type and decides whether
     * the bottom bar's middle button pulls goods off or puts them on.
     */
    public PageType getPageType() {
        return PageType.SALES;
    }


    @Override
    public void onItemClick(View view, int position) {
        if (mMyRecyclerView.getChoiceMode() == ChoiceMode.MULTIPLE ||
                mMyRecyclerView.getChoiceMode() == ChoiceMode.SINGLE) {
            boolean isChecked = this.mMyRecyclerView.isItemChecked(position);
            mMyRecyclerView.setItemChecked(position, isChecked);
            checkViewState();
        }

    }

    private void enterMultiSelectMode() {
        setLefTitle(getString(android.R.string.cancel));
        if (mBottomBarParams == null) {
            // The middle button pulls goods off on the SALES page and puts them on for any other
            // page type.
            int pageResId = getPageType() == PageType.SALES ? R.string.goods_pull_off
                    : R.string.goods_put_on;
            mBottomBarParams = new ParamsBuilder().barMode(BarMode.MULTI_SELECT)
                    .titles(new int[]{R.string.goods_multi_all, pageResId, R.string.goods_multi_delete})
                    .listener(this)
                    .itemSize(3)
                    .build();
            mBottomBar.createContent(mBottomBarParams);
        }
        // Switching the choice mode returns a selection helper, which is handed to the adapter.
        ItemSelectionSupport support = mMyRecyclerView.setChoiceMode(ChoiceMode.MULTIPLE);
        mAdapter.setItemSelectionSupport(support);
        // Animates only the rows currently attached to the list.
        performItemAnim(true);
        mBottomBar.show(true);
    }

    @Override
    public void onClick(View v) {
        // The title button acts as a toggle: in single or multiple choice mode it leaves
        // selection, otherwise it enters multi-select mode.
        if (mMyRecyclerView.getChoiceMode() == ChoiceMode.MULTIPLE ||
                mMyRecyclerView.getChoiceMode() == ChoiceMode.SINGLE)
            exitMultiSelectMode();
        else
            enterMultiSelectMode();
    }

    /**
     * Called from the back press, the title button and a successful batch operation. It resets the
     * title, the selection, the bar and the select-all checkbox; the checkbox lookup can return
     * null when the bar content was never built.
     */
    final void exitMultiSelectMode() {
        setLefTitle(getString(R.string.goods_title_manage));
        mMyRecyclerView.cancelMultiSelectMode();
        mBottomBar.show(false);
        CheckBox bottomItem = (CheckBox) mBottomBar.findViewById(R.id.main_checkbox);
        if (bottomItem != null) {
            bottomItem.setChecked(false);
            bottomItem.setText(R.string.goods_multi_all);
        }
        performItemAnim(false);
    }

    /**
     * Without a parent fragment, mParentUserVisible keeps its starting value of false, so such a
     * fragment never counts as visible.
     */
    private boolean isFragmentVisible() {
        if (getParentFragment() != null)
            mParentUserVisible = getParentFragment().getUserVisibleHint();
        return mUserVisible && mParentUserVisible;
    }


    @Override
    public boolean onBackPressed() {
        boolean isConsumed = false;
        if (mMyRecyclerView.getChoiceMode() != ChoiceMode.NONE && isFragmentVisible()) {
            exitMultiSelectMode();
            isConsumed = true;
        }
        return isConsumed;
    }


    @Override
    public void onBottomBarItemClick(View view, int position) {
        int resId = view.getId();
        if (resId == R.id.main_checkbox) {
            CheckBox menuItem = (CheckBox) view;
            if (!menuItem.isChecked()) {
                selectAllItem(false);
                menuItem.setText(R.string.goods_multi_all);
            } else {
                selectAllItem(true);
                menuItem.setText(R.string.goods_multi_all_cancel);
            }
        } else if (resId == R.id.second_button) {
            if (checkSelectItemExist()) {
                checkSelectItemExist();
                // Items and ids are read from the same positions so that they match by index. The
                // ids go to the request and the items go to the delegate to update the adapter.
                SparseBooleanArray itemPositions = mMyRecyclerView.getCheckedItemPositions();
                ArrayList<MMProductInfo> items = getSelectedItems(itemPositions);
                ArrayList<String> itemIds = getSelectedItemIds(itemPositions);
                // Type 2 makes the delegate update the item states and leave multi-select mode on
                // success.
                if (getPageType() == PageType.SALES)
                    GoodsApi.requestGoodsPullOff(getShopId(), itemIds, new MultiOperateDelegate(this, items, 2));
                else
                    GoodsApi.requestGoodsPutOn(getShopId(), itemIds, new MultiOperateDelegate(this, items, 2));
            }

        } else if (resId == R.id.third_button) {
            if (checkSelectItemExist()) {
                checkSelectItemExist();
                // Deletion happens in DeleteCallback once the user confirms.
                MyAlertDialog builder = new MyAlertDialog(getActivity());
                builder.showNormalDialog(getString(R.string.goods_dialog_delete_title), getString(R.string.goods_dialog_delete_msg), new DeleteCallback(this));
            }
        }
    }

    /**
     * Produces one item per checked key, in key order; a position checked and then unchecked
     * stays as a key that maps to false. Returns null when positions are null.
     * getSelectedItemIds walks the same positions, so the two lists line up by index.
     */
    final ArrayList<MMProductInfo> getSelectedItems(SparseBooleanArray itemPositions) {
        ArrayList<MMProductInfo> items = null;
        if (itemPositions != null) {
            items = new ArrayList();
            for (int i = 0; i < itemPositions.size(); i++) {
                if (itemPositions.valueAt(i)) {
                    items.add(((MMProductInfo) mGoodsAdapter.getItem(itemPositions.keyAt(i))));
                }
            }
        }
        return items;
    }

    /**
     * Walks the positions the same way getSelectedItems does but maps each checked item to its
     * item id; null positions give null.
     */
    final ArrayList<String> getSelectedItemIds(SparseBooleanArray itemPositions) {
        ArrayList<String> items = null;
        if (itemPositions != null) {
            items = new ArrayList();
            for (int i = 0; i < itemPositions.size(); i++) {
                if (itemPositions.valueAt(i)) {
                    items.add(((MMProductInfo) mGoodsAdapter.getItem(itemPositions.keyAt(i))).getItemId());
                }
            }
        }
        return items;
    }

    /**
     * Shows a short toast and returns false when no item is checked.
     */
    private boolean checkSelectItemExist() {
        boolean isExist = true;
        if (mMyRecyclerView.getCheckedItemCount() == 0) {
            Toast.makeText(getActivity(), R.string.goods_select_none, Toast.LENGTH_SHORT).show();
            isExist = false;
        }
        return isExist;
    }

    /**
     * Checks or unchecks every adapter position, including rows that are off screen; the caller
     * sets the checkbox label.
     */
    private void selectAllItem(boolean isCheck) {
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            mMyRecyclerView.setItemChecked(i, isCheck);

        }
    }


    /**
     * Casts every attached child to GoodsItemView, so the list must hold only such views. Rows
     * bound later are not animated by this call.
     */
    public void performItemAnim(boolean isAnimEnter) {
        final int childCount = this.mMyRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final GoodsItemView view = (GoodsItemView) mMyRecyclerView.getChildAt(i);
            view.performAnim(isAnimEnter);
        }
    }

    @Override
    public void onItemDelete(View view) {
        MyAlertDialog builder = new MyAlertDialog(getActivity());
        builder.showNormalDialog(getString(R.string.goods_dialog_delete_title), getString(R.string.goods_dialog_delete_msg), new DeleteItemCallback(this, view));
    }

    @Override
    public void onItemPutOnOff(View view) {
        MMProductInfo item = (MMProductInfo) view.getTag();
        ArrayList<String> itemIds = new ArrayList<>();
        itemIds.add(item.getItemId());
        if(item.getItemState()==MMProductInfo.ItemState.SHOP_PUT_ON)
            GoodsApi.requestGoodsPullOff(getShopId(), itemIds, new OperateDelegate(this, view, 2));
        else
            GoodsApi.requestGoodsPutOn(getShopId(), itemIds, new OperateDelegate(this,view,2));
    }

    @Override
    public void onItemShare(View view) {
        // Share and download read the product from the view tag, as the other item operations do.
        MMProductInfo info = (MMProductInfo) view.getTag();
        ShareCommonUtil shareUtil = new ShareCommonUtil(getActivity());
        shareUtil.share(info);
    }

    @Override
    public void onItemDownload(View view) {
        MMProductInfo info = (MMProductInfo) view.getTag();
        UiNavigation.startGoodsPictureActivity(getActivity(), info);
    }

    /**
     * Finishes a single-item request: type 2 updates that item's state in the adapter, type 3
     * removes it, and any other type does nothing. The product is read from the view tag when the
     * delegate is built, so a later rebinding of the view does not change which item is affected.
     */
    class OperateDelegate extends HttpApiBase.ApiBaseDelegate<BaseDTO> {
        final GoodsBaseFragment goodsFragment;
        private View operateView;
        private int operateType;
        private MMProductInfo productInfo;

        public OperateDelegate(GoodsBaseFragment goodsFragment, View view, int type) {
            this.goodsFragment = goodsFragment;
            this.operateView = view;
            this.operateType = type;
            this.productInfo = (MMProductInfo) view.getTag();
        }

        @Override
        public void onRequestSuccess(BaseDTO dto) {
            super.onRequestSuccess(dto);
            if (operateType == 2) {
                goodsFragment.mGoodsAdapter.updateItemState(productInfo);
            } else if (operateType == 3) {
                goodsFragment.mGoodsAdapter.deleteItem(productInfo);
            }
        }
    }

    /**
     * Batch counterpart: on success, type 2 updates the states of the given items and type 3
     * deletes them, and both leave multi-select mode. Here the mode is left only after a success.
     */
    class MultiOperateDelegate extends HttpApiBase.ApiBaseDelegate<BaseDTO> {
        final GoodsBaseFragment goodsFragment;
        private ArrayList<MMProductInfo> items;
        private int operateType;

        public MultiOperateDelegate(GoodsBaseFragment goodsFragment, ArrayList<MMProductInfo> items,
                                    int type) {
            this.goodsFragment = goodsFragment;
            this.items = items;
            this.operateType = type;
        }

        @Override
        public void onRequestSuccess(BaseDTO dto) {
            super.onRequestSuccess(dto);
            if (operateType == 2) {
                goodsFragment.mGoodsAdapter.updateItemsState(items);
                goodsFragment.exitMultiSelectMode();
            } else if (operateType == 3) {
                goodsFragment.mGoodsAdapter.deleteItems(items);
                goodsFragment.exitMultiSelectMode();
            }
        }
    }

    class DeleteCallback extends MaterialDialog.ButtonCallback {
        final GoodsBaseFragment goodsFragment;

        DeleteCallback(GoodsBaseFragment goodsFragment) {
            this.goodsFragment = goodsFragment;
        }

        @Override
        public void onPositive(MaterialDialog dialog) {
            super.onPositive(dialog);
            // The checked positions are read when the user confirms, not when the dialog opened.
            SparseBooleanArray itemPositions = mMyRecyclerView.getCheckedItemPositions();
            final ArrayList<MMProductInfo> items = getSelectedItems(itemPositions);
            ArrayList<String> itemIds = getSelectedItemIds(itemPositions);
            GoodsApi.requestGoodsDelete(getShopId(), itemIds, new MultiOperateDelegate(goodsFragment, items, 3));
        }
    }

    /**
     * Sends a one-id delete for the product in the view's tag; type 3 makes OperateDelegate remove
     * it on success.
     */
    class DeleteItemCallback extends MaterialDialog.ButtonCallback {
        final GoodsBaseFragment goodsFragment;
        final View view;

        DeleteItemCallback(GoodsBaseFragment goodsFragment, View view) {
            this.goodsFragment = goodsFragment;
            this.view = view;
        }

        @Override
        public void onPositive(MaterialDialog dialog) {
            super.onPositive(dialog);
            MMProductInfo item = (MMProductInfo) view.getTag();
            ArrayList<String> itemIds = new ArrayList<>();
            itemIds.add(item.getItemId());
            GoodsApi.requestGoodsDelete(getShopId(), itemIds, new OperateDelegate
                    (goodsFragment, view, 3));
        }
    }

    /**
     * Reads the price and earning values from the dialog's PriceView and sends only the price. The
     * commission goes to UpdatePriceDelegate, which sets it on the item locally.
     */
    class PriceCallback extends MaterialDialog.ButtonCallback {
        final GoodsBaseFragment goodsFragment;
        final MMProductInfo productInfo;

        PriceCallback(GoodsBaseFragment goodsFragment, MMProductInfo productInfo) {
            this.goodsFragment = goodsFragment;
            this.productInfo = productInfo;
        }

        @Override
        public void onPositive(MaterialDialog dialog) {
            PriceView priceView = (PriceView) dialog.getCustomView();
            double price = priceView.getPriceValue();
            double commission = priceView.getEarningValue();
            GoodsApi.requestGoodsUpdatePrice(getShopId(), productInfo.getItemId(), priceView
                    .getPriceValue(), new UpdatePriceDelegate(goodsFragment, productInfo, price,commission));
            super.onPositive(dialog);
        }
    }

    class UpdatePriceDelegate extends HttpApiBase.ApiBaseDelegate<BaseDTO> {
        final GoodsBaseFragment goodsFragment;
        private MMProductInfo productInfo;
        private double price,commission;

        public UpdatePriceDelegate(GoodsBaseFragment goodsFragment, MMProductInfo productInfo,
                                   double price,double commission) {
            this.goodsFragment = goodsFragment;
            this.productInfo = productInfo;
            this.price = price;
            this.commission = commission;
            // The item is changed and the list redrawn as soon as the delegate is built, before
            // the request answers; onRequestSuccess adds nothing beyond the base handling.
            productInfo.setSalePrice(price);
            productInfo.setCommission(commission);
            goodsFragment.mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRequestSuccess(BaseDTO dto) {
            super.onRequestSuccess(dto);
        }
    }

    /**
     * Builds the price dialog from the goods_modify_price layout, fills it from info, and titles
     * it with the product name on one line cut off with an ellipsis. OK is handled by
     * PriceCallback.
     */
    private void showModifyPriceDialog(MMProductInfo info) {
        PriceView priceView = (PriceView) LayoutInflater.from(getActivity()).inflate(R.layout.goods_modify_price, null);
        priceView.setItemData(info);
        MaterialDialog dialog = MyAlertDialog
                .getBuilder(getActivity())
                .title(info.getName())
                .customView(priceView, true)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .callback(new PriceCallback(this, info))
                .build();
        dialog.getTitleView().setSingleLine();
        dialog.getTitleView().setEllipsize(TextUtils.TruncateAt.END);
        dialog.show();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before the title button is updated so that isFragmentVisible sees the
        // new value.
        mUserVisible = isVisibleToUser;
        checkHasOptionMenu();
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void checkHasOptionMenu() {
        if (isFragmentVisible()) {
            addTitleButton();
        } else {
            removeTitleButton();
        }
    }

    private void addTitleButton() {
        // mButtonRemoved stops repeat work: repeated calls while visible set the title and
        // listener only once, until the button is removed again. The title shows Cancel while a
        // selection mode is active.
        if (mButtonRemoved) {
            if (mMyRecyclerView.getChoiceMode() != ChoiceMode.NONE)
                setLefTitle(getString(android.R.string.cancel));
            else
                setLefTitle(getString(R.string.goods_title_manage));
            setLeftOnclick(this);
            mButtonRemoved = false;
        }
    }

    private void removeTitleButton() {
        if (!mButtonRemoved) {
            // The title is cleared only when a toolbar exists, but the button is marked removed
            // either way.
            if (getActionBarToolbar() != null) {
                setLefTitle(null);
                setLeftOnclick(null);
            }
            mButtonRemoved = true;
        }

    }

    /**
     * Reads the shop id from ShopDao on first use and caches it; the MMUser event refreshes the
     * cache.
     */
    final String getShopId() {
        if (mShopId == null) {
            mShopId = ShopDao.getSingleton().getShop().getShopId();
        }
        return mShopId;
    }


}
