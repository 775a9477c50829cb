/*
 * Shows one product's details as a list, with a floating image/attribute tab bar and menus to put
 * the product on or off the shelf, delete, edit and share it. The loader requests the full product
 * for the id in the arguments. GoodsDelegate stores the reply in mProductFullDto, hands it to the
 * adapter, refreshes the menus and returns the fixed base rows, after which refreshDone calls
 * switchTab() to append the rows of the current tab. Tab taps reach switchTab() through MyHandler
 * after a 100 ms delay, and each tab's scroll position is saved and restored while the floating
 * bar is shown. Shelf and delete requests report back through OperateDelegate, which updates the
 * item state, local storage and both menus.
 */
package com.evrano.mami.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.OnTabSelectedListener;
import android.support.design.widget.TabLayout.Tab;
import android.support.v7.internal.view.menu.MenuBuilder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.evrano.mami.R;
import com.evrano.mami.adapter.GoodsDetailAdapter;
import com.evrano.mami.adapter.GoodsDetailAdapter.EmptyItem;
import com.evrano.mami.adapter.GoodsDetailAdapter.FooterItem;
import com.evrano.mami.adapter.GoodsDetailAdapter.NameAndPrice;
import com.evrano.mami.adapter.GoodsDetailAdapter.PointItem;
import com.evrano.mami.adapter.GoodsDetailAdapter.RelateItem;
import com.evrano.mami.adapter.GoodsDetailAdapter.TabHeader;
import com.evrano.mami.adapter.GoodsDetailAdapter.TopicImage;
import com.evrano.mami.adapter.Loader.ArrayLoadStyle;
import com.evrano.mami.adapter.Loader.LoaderListener;
import com.evrano.mami.api.GoodsApi;
import com.evrano.mami.api.GoodsApi.ImageType;
import com.evrano.mami.api.HttpApiBase.ApiBaseDelegate;
import com.evrano.mami.api.HttpApiBase.ArrayDelegate;
import com.evrano.mami.dto.BaseDTO;
import com.evrano.mami.dto.ProductFullDto;
import com.evrano.mami.model.Divider;
import com.evrano.mami.model.ListViewPosition;
import com.evrano.mami.model.MMAttribute;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.model.MMRelateItem;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.uiwidget.MyAlertDialog;
import com.evrano.mami.uiwidget.MyPopupMenu;
import com.evrano.mami.uiwidget.MyPopupMenu.OnMenuListener;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.MyViewHolder;
import com.evrano.mami.uiwidget.PinnedHeaderItemDecoration;
import com.evrano.mami.util.GoodsUtil;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.ShareCommonUtil;
import com.evrano.mami.util.UIUtils;
import com.evrano.mami.util.UiNavigation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class GoodsDetailFragment extends BaseListFragment implements OnTabSelectedListener, OnMenuListener {

    /**
     * Progress dialog shown by putOnOrOffItem and dismissed when an OperateDelegate request
     * finishes.
     */
    MyAlertDialog mProgressDialogWrapper;
    private PinnedHeaderItemDecoration mPinnedHeaderItemDecoration;
    /**
     * The base class's mAdapter, cast once in findViews; it holds the base rows first, then the
     * current tab's tail rows.
     */
    GoodsDetailAdapter mGoodsDetailAdapter;
    /**
     * 0 selects the image tab and 1 the attribute tab; switchTab() does nothing for any other
     * value.
     */
    int mCurrentTab = 0;
    /**
     * Floating tab bar, shown only while isFloatTabShown() holds after a scroll.
     */
    TabLayout mTabLayout;
    /**
     * Popup menu model shared by refreshGoodsMenu and mPopupMenu; null until onActivityCreated.
     */
    private MenuBuilder mMenu;
    private TextView mAnchorView;
    private MyPopupMenu mPopupMenu;
    /**
     * Scroll position captured when the floating bar goes from hidden to shown; used as the
     * restore target for a tab with no saved position of its own.
     */
    ListViewPosition mFloatTabPosition;
    /**
     * List height from the first layout with a positive height; 0 before that, which makes
     * getFooterHeight return 0.
     */
    int mContainerHeight;
    /**
     * Last product reply with item info; null until such a reply arrives, and a later reply
     * without item info leaves it unchanged.
     */
    ProductFullDto mProductFullDto;
    private ShareCommonUtil mSocialUtil;
    /**
     * Product id sent in every request; set from the "product_id" argument and replaced by
     * MMRelateItem events.
     */
    String mItemId;
    private MyHandler mMyHandler;
    /**
     * Position last seen on the image tab, saved when switching to the attribute tab while the
     * floating bar is shown.
     */
    private ListViewPosition mImagePosition;
    /**
     * Position last seen on the attribute tab, saved when switching to the image tab while the
     * floating bar is shown.
     */
    private ListViewPosition mAttrPosition;

    /**
     * Walks back from currentPosition to 0 and returns the nearest index whose view type the
     * adapter marks as pinned. It returns -1 when no such index is found or when currentPosition
     * is past the item count. An input of -1 (no visible item) skips the loop and also gives -1.
     */
    private int findPinnedHeaderPosition(int currentPosition) {
        int position = -1;
        if (currentPosition <= mGoodsDetailAdapter.getItemCount()) {
            for (int i = currentPosition; i >= 0; i--) {
                int itemViewType = mGoodsDetailAdapter.getItemViewType(i);
                if (mGoodsDetailAdapter.isPinnedViewType(itemViewType)) {
                    position = i;
                    break;
                }
            }

        }
        return position;
    }

    /**
     * Builds the attribute rows: item id, full name, brand and category as labelled MMAttribute
     * pairs, followed by the product's own itemAttrs. The list is empty when no product or item
     * info is loaded, and switchAttrTab turns that into a single EmptyItem row.
     */
    private ArrayList getAttrData() {
        ArrayList list = new ArrayList();
        if (mProductFullDto != null && mProductFullDto.product.itemInfo != null) {

            MMProductInfo info = mProductFullDto.product.itemInfo;

            list.add(new MMAttribute(getString(R.string.home_item_id), info.getItemId()));

            list.add(new MMAttribute(getString(R.string.item_name), info.getFullName()));
            list.add(new MMAttribute(getString(R.string.brand_name), info.getBrandName()));
            list.add(new MMAttribute(getString(R.string.cate_name), info.getCateName()));

            if (mProductFullDto.product.itemAttrs != null) {
                list.addAll(mProductFullDto.product.itemAttrs);
            }
        }

        return list;
    }

    /**
     * The eight fixed head rows shared by both tabs. GoodsDelegate also returns this list as the
     * loaded array, and TabHeader receives this fragment.
     */
    final ArrayList getBaseData() {
        ArrayList list = new ArrayList();
        list.add(new TopicImage());   //图片
        list.add(new NameAndPrice());//名称和价格
        list.add(new Divider());
        list.add(new RelateItem());//同款商品
        list.add(new Divider());
        list.add(new PointItem());//积分购买
        list.add(new Divider());  //图片/属性分隔栏
        list.add(new TabHeader(this));  //图片/属性
        return list;
    }

    /**
     * Returns the reply's own detail picture list, or a new empty list before a product is loaded.
     * switchImageTab copies it into a fresh list before appending rows.
     */
    private ArrayList getDetailImageData() {
        ArrayList list = new ArrayList();
        if (mProductFullDto != null) {
            list = mProductFullDto.product.pictures.getDetail();
        }

        return list;
    }

    /**
     * True when the nearest pinned row at or above the first visible item has an index above 0.
     * Example: first visible item 9 with a pinned row at 7 gives 7, so the bar shows; at the top
     * with no pinned row in range it gives -1, so the bar hides.
     */
    final boolean isFloatTabShown() {
        int position = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
        return findPinnedHeaderPosition(position) > 0;
    }

    /**
     * An item in state ON is pulled off with an OFF delegate, and any other state is put on with
     * an ON delegate. The delegate's value is the state written to the item on success. The
     * progress shown here is dismissed in the delegate's onRequestFinish. Nothing happens before a
     * product is loaded.
     */
    private void putOnOrOffItem() {
        if (mProductFullDto != null) {
            mProgressDialogWrapper.showProgress(R.string.message_requesting);
            String shopId = ShopDao.getSingleton().getShop().getShopId();
            ArrayList<String> list = new ArrayList<>();
            list.add(mItemId);
            if (mProductFullDto.product.itemInfo.getItemState() == OperateDelegate.ON) {
                GoodsApi.requestGoodsPullOff(shopId, list, new OperateDelegate(this, OperateDelegate.OFF));
            } else {
                GoodsApi.requestGoodsPutOn(shopId, list, new OperateDelegate(this, OperateDelegate.ON));
            }
        }

    }

    /**
     * The shelf entry offers the opposite of the current state (ON offers off, OFF offers on), and
     * delete is shown for those two states. For any other state delete is hidden and the shelf
     * entry keeps its last title and icon. The menu is then handed back to the popup.
     */
    private void refreshGoodsMenu() {
        if (mProductFullDto != null) {
            MMProductInfo info = mProductFullDto.product.itemInfo;
            MenuItem onOffItem = mMenu.findItem(R.id.detail_on_off);
            MenuItem deleteItem = mMenu.findItem(R.id.detail_delete);
            if (info.getItemState() == OperateDelegate.ON) {
                onOffItem.setTitle(R.string.home_option_item_off);
                onOffItem.setIcon(R.drawable.bg_shelves_off);
                deleteItem.setVisible(true);
            }
            else if (info.getItemState() == OperateDelegate.OFF) {
                onOffItem.setTitle(R.string.home_option_item_on);
                onOffItem.setIcon(R.drawable.bg_shelves_on);
                deleteItem.setVisible(true);
            }
            else {
                deleteItem.setVisible(false);
            }
            mPopupMenu.setMenu(mMenu);
        }

    }

    /**
     * After updating the popup, asks the activity to rebuild the toolbar menu so that
     * onPrepareOptionsMenu rereads the item state.
     */
    final void refreshMenu() {
        refreshGoodsMenu();
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * Relies on super.findViews for mAdapter, mRecyclerView and the swipe layout, then wires the
     * floating tab bar, scroll tracking, height measurement and the popup anchor.
     */
    @Override
    public void findViews(View view) {
        super.findViews(view);
        mGoodsDetailAdapter = (GoodsDetailAdapter) mAdapter;
        mTabLayout = (TabLayout) view.findViewById(R.id.header_tabs);
        mGoodsDetailAdapter.initTab(mTabLayout, this);
        UIUtils.swithTab(mTabLayout, mCurrentTab);
        // The bar starts hidden and synced to mCurrentTab; the scroll listener below decides when
        // it shows.
        mTabLayout.setVisibility(View.GONE);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Previous bar state, so mFloatTabPosition is captured only on the hidden-to-shown
            // transition and not on every scroll step. Java keeps fields and methods in separate
            // name spaces, so isFloatTabShown() below still calls the fragment method.
            boolean isFloatTabShown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                ListViewPosition p = UIUtils.getPosition((LinearLayoutManager) mLayoutManager);
                if (isFloatTabShown()) {
                    if (!isFloatTabShown) {
                        mFloatTabPosition = p;
                    }
                    isFloatTabShown = true;
                    mTabLayout.setVisibility(View.VISIBLE);
                }
                else {
                    isFloatTabShown = false;
                    mTabLayout.setVisibility(View.GONE);
                }
            }
        });

        ViewTreeObserver vto = mRecyclerView.getViewTreeObserver();
        // Records the list height on the first layout where it is positive, then removes itself.
        // API 16 and later use removeOnGlobalLayoutListener; older versions use the deprecated
        // spelling.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                int measureHeight = mRecyclerView.getHeight();
                if (measureHeight > 0) {
                    mContainerHeight = measureHeight;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    else {
                        mRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });

        mAnchorView = (TextView) view.findViewById(R.id.search_anchor);

        // The pull gesture is taken from the bottom edge only.
        mSwipeRefreshLayoutView.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        // A new adapter per call; findViews reads it back through mAdapter.
        return new GoodsDetailAdapter(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Measures the tail rows after the base rows, skipping footer and empty rows, by creating and
     * binding a throwaway view holder for each. It sums their heights and stops once the sum
     * passes the container height. It returns what is left of the container after the tab bar and
     * those rows, or 0 if nothing is left or the height is unknown. Example: container 1000, tab
     * 100, rows 300 and 250 give 1000 - 100 - 550 = 350.
     */
    public int getFooterHeight() {
        int footerHeight = 0;
        int tabHeight = UIUtils.getMeasureHeight(mTabLayout);

        int currentHeightSum = 0;
        SparseArray<View> cacheViews = new SparseArray<>();
        int count = mGoodsDetailAdapter.getItemCount();
        for (int i = mGoodsDetailAdapter.getBaseItems().size(); i < count; i++) {
            int itemViewType = mGoodsDetailAdapter.getItemViewType(i);
            if (itemViewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal() || itemViewType == GoodsDetailAdapter.ITEM_TYPE.ITEM_TYPE_EMPTY.ordinal()) {
                continue;
            }
            ViewHolder viewHolder = mGoodsDetailAdapter.createViewHolder(mRecyclerView, itemViewType);
            mAdapter.bindViewHolder((MyViewHolder) viewHolder, i);
            View itemView = viewHolder.itemView;
            currentHeightSum += UIUtils.getMeasureHeight(itemView);
            if (cacheViews.get(itemViewType) == null) {
                cacheViews.put(itemViewType, itemView);
            }
            if (currentHeightSum > mContainerHeight) {
                break;
            }
        }
        cacheViews.clear();
        if (mContainerHeight > 0) {
            int calculateHeight = mContainerHeight - tabHeight - currentHeightSum;
            if (calculateHeight > 0) {
                footerHeight = calculateHeight;
            }
        }
        return footerHeight;
    }

    @Override
    public ListLoader getLoader() {
        return new GoodsDetailLoader(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The menu model must exist before refreshGoodsMenu and before the popup that wraps it.
        mMenu = MyPopupMenu.getMenu(getActivity(), R.menu.detail_menu_more);
        refreshGoodsMenu();
        mProgressDialogWrapper = new MyAlertDialog(getActivity());
        mPopupMenu = new MyPopupMenu(getActivity(), mMenu, this);
        setHasOptionsMenu(true);
        // Paired with unregister in onDestroy; delivers MMRelateItem to onEventMainThread.
        // A view made again while the fragment stays runs this again: register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments; the string stored under "product_id" becomes the id used by every
        // request.
        mItemId = getArguments().getString("product_id");
        // Created here on the main thread, so the default Handler constructor ties MSG_SWITCH
        // handling to the main looper.
        mMyHandler = new MyHandler(this);
        mSocialUtil = new ShareCommonUtil(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.detail_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * While registered, EventBus calls this on the main thread for each MMRelateItem post. It
     * swaps the item shown and reloads through refresh(); the REFRESH result then runs switchTab()
     * for the current tab.
     */
    public void onEventMainThread(MMRelateItem event) {
        mItemId = event.getItemId();
        refresh();
    }

    @Override
    public void onMenuClick(MenuItem item) {
        // Popup entries: shelf toggle, delete, and edit, which opens the picture screen for the
        // loaded item info.
        if (item.getItemId() == R.id.detail_on_off) {
            putOnOrOffItem();
        }
        else if (item.getItemId() == R.id.detail_delete) {
            removeItem();
        }
        else if (item.getItemId() == R.id.detail_edit) {
            UiNavigation.startGoodsPictureActivity(getActivity(), mProductFullDto.product.itemInfo);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True for the three toolbar entries handled here; the rest go to the base class.
        boolean superCall = true;
        if (item.getItemId() == R.id.detail_menu_more) {
            mPopupMenu.showMenu(mAnchorView);
        }
        else if (item.getItemId() == R.id.detail_menu_on_off) {
            putOnOrOffItem();
        }
        else if (item.getItemId() == R.id.detail_share) {
            MMProductInfo info = mProductFullDto.product.itemInfo;
            mSocialUtil.share(info);
        }
        else {
            superCall = super.onOptionsItemSelected(item);
        }
        return superCall;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem menuShare = menu.findItem(R.id.detail_share);
        MenuItem menuOnOff = menu.findItem(R.id.detail_menu_on_off);
        MenuItem menuEdit = menu.findItem(R.id.detail_menu_more);
        // Before a product loads, all three entries are hidden. An item NOT_IN_SHOP offers only
        // the shelf entry, and any other item offers share and the more popup instead.
        if (mProductFullDto == null) {
            menuShare.setVisible(false);
            menuOnOff.setVisible(false);
            menuEdit.setVisible(false);
        }

        else {
            if (mProductFullDto.product.itemInfo.getItemState() == MMProductInfo.ItemState.NOT_IN_SHOP) {
                menuShare.setVisible(false);
                menuOnOff.setVisible(true);
                menuEdit.setVisible(false);
            }
            else {
                menuShare.setVisible(true);
                menuOnOff.setVisible(false);
                menuEdit.setVisible(true);
            }

            super.onPrepareOptionsMenu(menu);
        }
    }

    @Override
    public void onTabReselected(Tab tab) {

    }

    /**
     * Reselect and unselect do nothing; a selection goes through the delayed switch.
     */
    @Override
    public void onTabSelected(Tab tab) {
        switchTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(Tab tab) {

    }

    /**
     * Deletes the loaded item by id in the current shop. On success, OperateDelegate writes state
     * DEL and removes the item through GoodsUtil.
     */
    private void removeItem() {
        if (mProductFullDto != null) {
            String shopId = ShopDao.getSingleton().getShop().getShopId();
            ArrayList<String> list = new ArrayList<>();
            list.add(mItemId);
            GoodsApi.requestGoodsDelete(shopId, list, new OperateDelegate(this, OperateDelegate.DEL));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Leaving the image tab: saves its position if the bar is shown. It replaces the tail rows
     * with attribute rows plus a FooterItem, or with a single EmptyItem, and fills the base rows
     * too if the adapter has none. It then restores the attribute tab's saved position, or
     * mFloatTabPosition, while the bar is shown.
     */
    private void switchAttrTab() {
        if (isFloatTabShown()) {
            mImagePosition = UIUtils.getPosition((LinearLayoutManager) mLayoutManager);
        }
        ArrayList extItems = new ArrayList();
        extItems.addAll(getAttrData());
        if (extItems.isEmpty()) {
            extItems.add(new EmptyItem());
        }
        else {
            extItems.add(new FooterItem());
        }

        if (!mGoodsDetailAdapter.hasBaseItems()) {
            mGoodsDetailAdapter.setItems(getBaseData(), extItems);
        }
        else {
            mGoodsDetailAdapter.setExtItems(extItems);
        }

        ListViewPosition position = mAttrPosition == null ? mFloatTabPosition : mAttrPosition;
        // Checked again after the rows change, so the restore depends on the new list.
        if (isFloatTabShown()) {
            UIUtils.restorePosition((LinearLayoutManager) mLayoutManager, position);
        }
    }

    /**
     * Leaving the attribute tab: mirrors switchAttrTab, saving into mAttrPosition and restoring
     * mImagePosition, or mFloatTabPosition when none is saved.
     */
    private void switchImageTab() {

        if (isFloatTabShown()) {
            mAttrPosition = UIUtils.getPosition((LinearLayoutManager) mLayoutManager);
        }
        ArrayList extItems = new ArrayList();
        ArrayList images = getDetailImageData();
        extItems.addAll(images);
        if (extItems.isEmpty()) {
            extItems.add(new EmptyItem());
        }
        else {
            extItems.add(new FooterItem());
        }
        if (!mGoodsDetailAdapter.hasBaseItems()) {
            mGoodsDetailAdapter.setItems(getBaseData(), extItems);
        }
        else {
            mGoodsDetailAdapter.setExtItems(extItems);
        }

        ListViewPosition position = mImagePosition == null ? mFloatTabPosition : mImagePosition;
        if (isFloatTabShown()) {
            UIUtils.restorePosition((LinearLayoutManager) mLayoutManager, position);
        }
    }

    /**
     * Applies mCurrentTab: syncs the floating bar and the adapter, then rebuilds the tail rows.
     * Nothing happens while the list is animating.
     */
    final void switchTab() {
        if (!mRecyclerView.isAnimating()) {
            UIUtils.swithTab(mTabLayout, mCurrentTab);
            mGoodsDetailAdapter.setCurrentTab(mCurrentTab);
            if (mCurrentTab == 0) {
                switchImageTab();
            }
            else if (mCurrentTab == 1) {
                switchAttrTab();
            }

        }
    }

    /**
     * Stops scrolling, then acts only on a real change. It records the tab at once and posts
     * MSG_SWITCH 100 ms later. Pending messages are removed first, so rapid taps lead to one
     * switch, to the last tab tapped.
     */
    private void switchTab(int whichTab) {
        mRecyclerView.stopScroll();
        mRecyclerView.stopNestedScroll();
        if (mCurrentTab != whichTab) {
            mCurrentTab = whichTab;
            Message message = new Message();
            message.arg1 = mCurrentTab;
            message.what = MyHandler.MSG_SWITCH;
            mMyHandler.removeMessages(MyHandler.MSG_SWITCH);
            mMyHandler.sendMessageDelayed(message, 100);
        }
    }

    public static class GoodsDetailLoader extends BaseListFragment.ListLoader<ProductFullDto> {

        final GoodsDetailFragment fragment;

        public GoodsDetailLoader(GoodsDetailFragment goodsdetailfragment) {
            // ListLoader is an inner class of BaseListFragment, so this qualified super call binds
            // the fragment as its enclosing instance.
            goodsdetailfragment.super(goodsdetailfragment);
            this.fragment = goodsdetailfragment;
        }

        /**
         * A refresh rebuilds the current tab's rows. A load-more with no rows shows a completion
         * toast; otherwise it also rebuilds.
         */
        @Override
        protected void refreshDone(ArrayLoadStyle arrayloadstyle, ArrayList arraylist) {
            super.refreshDone(arrayloadstyle, arraylist);
            if (arrayloadstyle == ArrayLoadStyle.REFRESH)
                fragment.switchTab();
            else
            if (arrayloadstyle == ArrayLoadStyle.LOAD_MORE)
            {
                if (arraylist == null || arraylist.size() == 0)
                    Toast.makeText(fragment.getActivity(), R.string.toast_loadmore_complete, Toast.LENGTH_LONG).show();
                else
                    fragment.switchTab();
            }
        }

        /**
         * Asks for the full product of mItemId in the current shop, with ORIGINAL images on Wi-Fi
         * and ImageType.NULL otherwise.
         */
        @Override
        public void requestRefresh(LoaderListener loaderlistener)
        {
            String shopId = ShopDao.getSingleton().getShop().getShopId();
            ImageType imagetype;
            if (MMUtils.isWifiNetwork())
                imagetype = ImageType.ORIGINAL;
            else
                imagetype = ImageType.NULL;
            GoodsApi.requestGoodsAllDetail(shopId, fragment.mItemId, imagetype, new GoodsDelegate(fragment, loaderlistener));
        }
    }

    static class GoodsDelegate extends ArrayDelegate<ProductFullDto> {

        final GoodsDetailFragment fragment;

        public GoodsDelegate(GoodsDetailFragment goodsdetailfragment, LoaderListener loaderlistener) {
            super(loaderlistener);
            this.fragment = goodsdetailfragment;
        }

        /**
         * A reply with product and item info is stored, given to the adapter and used to refresh
         * both menus, and the base rows are returned. Anything else yields an empty list.
         */
        @Override
        protected ArrayList getArray(ProductFullDto response) {
            ArrayList arrayList = null;
            if (response != null && response.product != null && response.product.itemInfo != null) {
                fragment.mProductFullDto = response;
                fragment.mGoodsDetailAdapter.setProductFullDto(fragment.mProductFullDto);
                fragment.refreshMenu();
                arrayList = fragment.getBaseData();
            } else {
                arrayList = new ArrayList();
            }
            return arrayList;
        }

        @Override
        protected boolean needShowError() {
            return false;
        }
    }

    static class OperateDelegate extends ApiBaseDelegate<BaseDTO> {

        /**
         * Compared with MMProductInfo.getItemState(), so these values must match that class's
         * numbering for on, off and deleted.
         */
        public static final int OFF = 3;
        public static final int DEL = 0;
        public static final int ON = 1;

        /**
         * Target state written to the loaded item when the request succeeds.
         */
        private int itemState;
        final GoodsDetailFragment fragment;

        public OperateDelegate(GoodsDetailFragment goodsdetailfragment, int itemState) {
            super();
            this.fragment = goodsdetailfragment;
            this.itemState = itemState;
        }

        /**
         * Dismisses the progress dialog whether the request succeeded or failed.
         */
        @Override
        public void onRequestFinish() {
            super.onRequestFinish();
            fragment.mProgressDialogWrapper.dismissProgress();
        }

        /**
         * Writes the target state into the loaded item, removes it from local storage for DEL or
         * updates it otherwise, and refreshes both menus. After a delete the state is DEL, so
         * refreshGoodsMenu hides the delete entry.
         */
        @Override
        public void onRequestSuccess(BaseDTO dto) {
            super.onRequestSuccess(dto);
            MMProductInfo info = fragment.mProductFullDto.product.itemInfo;
            info.setItemState(itemState);
            if (this.itemState == DEL) {
                GoodsUtil.deleteItem(info);
            } else {
                GoodsUtil.updateItemState(info);
            }
            fragment.refreshMenu();
        }

    }

    static class MyHandler extends Handler {

        public static final int MSG_SWITCH = 0;

        final GoodsDetailFragment fragment;

        MyHandler(GoodsDetailFragment goodsdetailfragment) {
            super();
            this.fragment = goodsdetailfragment;
        }

        /**
         * Sets the tab from arg1 and applies it; other message codes are ignored.
         */
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
            case MSG_SWITCH:
                fragment.mCurrentTab = message.arg1;
                fragment.switchTab();
                break;
            }
        }
    }
}
