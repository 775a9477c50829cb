/*
 * Builds the home screen list: a fixed head of nine rows (shop header, income statistic and three
 * module tiles, separated by dividers and closed by a section marker) followed by pages of
 * promotions fetched from MallApi. HomeCategoryLoader requests each page, PromotionDelegate pulls
 * the promotion list out of the response, and refreshDone either rebuilds the whole list behind a
 * fresh head or appends the page. EventBus events redraw or reload the list between registration
 * in onActivityCreated and removal in onDestroy. Clicks are routed by the class of the tapped
 * item, and for module tiles by their type code, to a UiNavigation screen.
 */
package com.evrano.mami.fragment;

import android.support.v7.widget.RecyclerView;
import com.evrano.mami.util.VerticalDividerItemDecorationFix;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.evrano.mami.R;
import com.evrano.mami.adapter.HomeAdapter;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.api.CommissionApi;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.MallApi;
import com.evrano.mami.dto.PromotionDto;
import com.evrano.mami.events.EventShopDetail;
import com.evrano.mami.model.Divider;
import com.evrano.mami.model.MMCommission;
import com.evrano.mami.model.MMPromotion;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.model.Modules;
import com.evrano.mami.model.Statistics;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.OnItemClickListener;
import com.evrano.mami.uiwidget.PinnedHeaderItemDecoration;
import com.evrano.mami.util.MessageUtil;
import com.evrano.mami.util.ShopEditTool;
import com.evrano.mami.util.UiNavigation;
import com.evrano.mami.util.VerticalDividerItemDecorationFix.Builder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own item click listener; findViews hands it to the adapter.
 */
public class HomeFragment extends BaseListFragment implements MyRecyclerAdapter.OnItemClickListener {
    /**
     * Typed view of the base class's mAdapter, set in findViews; the loader and onItemClick read
     * it, so it is null until the views exist.
     */
    HomeAdapter mHomeAdapter;
    private PinnedHeaderItemDecoration mPinnedHeaderItemDecoration;
    private ShopEditTool mShopEditTool;

    /**
     * Returns a new list on every call, so refreshDone can append promotions to it without
     * touching the adapter's current items. The head has nine rows: 0 header, 1 divider, 2 income,
     * 3 divider, 4 to 6 modules, 7 divider, 8 section, so the first promotion sits at position 9.
     */
    final ArrayList getBaseModules() {
        ArrayList list = new ArrayList();
        list.add(new HomeAdapter.Shopheader());
        list.add(new Divider());
        list.addAll(getStatistics());
        list.add(new Divider());
        list.addAll(getModules());
        list.add(new Divider());
        list.add(new HomeAdapter.Section());
        return list;
    }

    /**
     * The type codes 0, 4 and 2 are the values onItemClick switches on: 0 opens the shop page, 4
     * the school and 2 the mall.
     */
    private List<Modules> getModules() {
        ArrayList<Modules> modules = new ArrayList<>();
        modules.add(new Modules(0, R.drawable.ic_module_shop, getString(R.string.shop_preview)));
        modules.add(new Modules(4, R.drawable.ic_module_school, getString(R.string.school)));
        modules.add(new Modules(2, R.drawable.ic_mall, getString(R.string.app_module_mall)));
        return modules;
    }

    /**
     * A single TYPE_INCOME row starting at 0.0; tapping it opens the earning screen.
     */
    private ArrayList<Statistics> getStatistics() {
        ArrayList<Statistics> statistics = new ArrayList<>();
        statistics.add(new Statistics(Statistics.TYPE_INCOME, getString(R.string.my_income), 0.0));
        return statistics;
    }

    /**
     * Shows the account icon and its click listener only for the visible page and clears both
     * otherwise; it does nothing at all when getActionBarToolbar returns null.
     */
    private void initNavigation(boolean isCurrent) {
        if (getActionBarToolbar() != null) {
            if (isCurrent) {
                getActionBarToolbar().setNavigationIcon(R.drawable.ic_account);
                getActionBarToolbar().setNavigationOnClickListener(new UserCenterClickListener(this));
            } else {
                getActionBarToolbar().setNavigationIcon(null);
                getActionBarToolbar().setNavigationOnClickListener(null);
            }
        }
    }

    @Override
    protected void checkViewState() {
        MessageUtil instance = MessageUtil.getInstance();
        instance.showSchoolBadgeView(instance.isHasNewSchoolMessage());
    }

    @Override
    public void findViews(View fragmentView) {
        super.findViews(fragmentView);
        // The cast fails unless mAdapter is the HomeAdapter that getAdapter creates.
        mHomeAdapter = (HomeAdapter) mAdapter;
        mPinnedHeaderItemDecoration = new PinnedHeaderItemDecoration();
        mRecyclerView.addItemDecoration(mPinnedHeaderItemDecoration);
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecorationFix.Builder(getActivity())
                .colorProvider(mHomeAdapter)
                .sizeProvider(mHomeAdapter)
                .visibilityProvider(mHomeAdapter)
                .marginProvider(mHomeAdapter)
                .build());
        initNavigation(true);
        mHomeAdapter.setOnItemClickListener(this);
        mHomeAdapter.setItems(getBaseModules());
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new HomeAdapter(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Three-span grid. ModuleSpanSizeLookup decides how many spans each row takes.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // Needs mAdapter at layout time, because the lookup asks it for each position's view type.
        layoutManager.setSpanSizeLookup(new ModuleSpanSizeLookup(this));
        return layoutManager;
    }

    @Override
    public BaseListFragment.ListLoader getLoader() {
        return new HomeCategoryLoader(this);
    }

    /**
     * Null until onActivityCreated creates the tool.
     */
    public ShopEditTool getShopEditTool() {
        return mShopEditTool;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mShopEditTool = new ShopEditTool(this);
        // The header shows the stored shop; the EventShopDetail handler below rebinds it when the
        // server's copy of the signed-in user's shop arrives.
        mShopEditTool.refreshShopInfo();
        CommissionApi.requestCommissionInfo();
        setHasOptionsMenu(true);
        // Registered here and unregistered in onDestroy. The onEventMainThread methods below
        // receive events only in between.
        // A view made again while the fragment stays runs this again: register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UiNavigation.REQUEST_USERCENTER && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Redraws only when the event carries a shop and the adapter exists, so the header can rebind
     * to the new shop data.
     */
    public void onEventMainThread(EventShopDetail eventShopDetail) {
        if (eventShopDetail.shop != null) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any non-null commission redraws every row.
     */
    public void onEventMainThread(MMCommission mmCommission) {
        if (mmCommission != null) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A user event reloads the list through refresh() rather than only redrawing it.
     */
    public void onEventMainThread(MMUser user) {
        if (user != null) {
            refresh();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Object item = mHomeAdapter.getItem(position);
        if (item instanceof HomeAdapter.Shopheader) {
            UiNavigation.startShopDetailActivity();
        } else if (item instanceof Statistics) {
            if (((Statistics) item).getType() == Statistics.TYPE_INCOME) {
                UiNavigation.startEarningActivity(getActivity());
            }
        } else if (item instanceof Modules) {
            Modules modules = (Modules) item;
            if (modules.getType() == 2) {
                UiNavigation.startMallMainActivity(getActivity());
            } else if (modules.getType() == 0) {
                UiNavigation.startShopH5Activity(getActivity());
            } else if (modules.getType() == 1) {
                // Passes the fragment rather than the activity, so any result comes back to this
                // fragment.
                UiNavigation.startEarningCardActivity(this, getString(R.string.earning_my_card), false);
            } else if (modules.getType() == 4) {
                UiNavigation.startSchoolActivity(getActivity());
            }
        } else if (item instanceof MMPromotion) {
            MMPromotion promotion = (MMPromotion) item;
            UiNavigation.startPromotionDetailActivity(getActivity(),
                    promotion.getId(),
                    promotion.getUrl(),
                    promotion.getName(),
                    promotion.getImg());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Opens messages but still returns whatever the base class answers for the item.
        if (menuItem.getItemId() == R.id.action_message) {
            UiNavigation.startMessageActivity(getActivity());
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        // Redraws on every resume so the header and statistics show current data, then sets up the
        // message and school badges again.
        super.onResume();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        MessageUtil.getInstance().initMessageActionBadge(getActivity());
        MessageUtil.getInstance().initMessageSchoolBadge(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Updates the navigation icon before the base class records the new visibility.
        initNavigation(isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Bridges the paged loader to MallApi promotions and rebuilds or extends the adapter's items
     * when a page arrives.
     */
    public static class HomeCategoryLoader extends BaseListFragment.ListLoader {
        final HomeFragment homeFragment;

        public HomeCategoryLoader(HomeFragment homeFragment) {
            // ListLoader is an inner class of BaseListFragment, so the fragment is given as the
            // enclosing instance of the superclass constructor.
            homeFragment.super(homeFragment);
            this.homeFragment = homeFragment;
        }

        /**
         * REFRESH replaces every item with a new head plus the page, so five promotions give 9 + 5
         * = 14 rows. LOAD_MORE appends the page, and an empty or null page shows the "load more
         * complete" toast instead.
         */
        protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList list) {
            super.refreshDone(loadStyle, list);
            if (loadStyle == Loader.ArrayLoadStyle.REFRESH) {
                ArrayList baseModules = homeFragment.getBaseModules();
                baseModules.addAll(list);
                homeFragment.mHomeAdapter.setItems(baseModules);
            } else if (loadStyle == Loader.ArrayLoadStyle.LOAD_MORE) {
                if (list == null || list.size() == 0) {
                    Toast.makeText(homeFragment.getActivity(), R.string.toast_loadmore_complete, Toast.LENGTH_LONG).show();
                } else {
                    homeFragment.mHomeAdapter.addItems(list);
                }
            }
        }

        public void requestRefresh(Loader.LoaderListener listener) {
            // getPageIndex() from ListLoader picks the page that is requested.
            MallApi.requestPromotion(getPageIndex(), new PromotionDelegate(homeFragment, listener));
        }
    }

    static class PromotionDelegate extends HttpApiBase.ArrayDelegate<PromotionDto> {
        final HomeFragment homeFragment;

        public PromotionDelegate(HomeFragment homeFragment, Loader.LoaderListener listener) {
            super(listener);
            this.homeFragment = homeFragment;
        }

        /**
         * Any missing level of the response yields an empty list, so refreshDone receives an empty
         * page rather than null.
         */
        protected ArrayList getArray(PromotionDto body) {
            return (body == null || body.content == null || body.content.promotions == null) ?
                    new ArrayList<>() : body.content.promotions;
        }

        @Override
        protected boolean needShowError() {
            return false;
        }
    }

    static class ModuleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        final HomeFragment homeFragment;

        ModuleSpanSizeLookup(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        /**
         * Out of three spans, statistics rows and any other type take the full width, while a
         * module takes one span; the three tiles at positions 4 to 6 therefore share one row.
         */
        public int getSpanSize(int position) {
            int type = homeFragment.mAdapter.getItemViewType(position);
            return type == HomeAdapter.ITEM_TYPE.ITEM_TYPE_STATISTICS.ordinal()
                    ? 3 : type == HomeAdapter.ITEM_TYPE.ITEM_TYPE_MODULES.ordinal()
                    ? 1 : 3;
        }
    }

    /**
     * Starts the user center from the fragment; onActivityResult checks REQUEST_USERCENTER on the
     * reply.
     */
    static class UserCenterClickListener implements View.OnClickListener {
        final HomeFragment homeFragment;

        UserCenterClickListener(HomeFragment homeFragment) {
            this.homeFragment = homeFragment;
        }

        public void onClick(View v) {
            UiNavigation.startUserCenterActivity(homeFragment);
        }
    }
}
