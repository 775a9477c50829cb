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

import com.evrano.mami.R;
import com.evrano.mami.adapter.HomeAdapter;
import com.evrano.mami.api.CommissionApi;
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
 * Home screen list: a fixed block of shop header, statistics and module tiles, followed by
 * promotions that the loader fetches page by page. Clicks on any row go through onItemClick.
 */
public class HomeFragment extends BaseListFragment implements MyRecyclerAdapter.OnItemClickListener {
    HomeAdapter mHomeAdapter;
    private PinnedHeaderItemDecoration mPinnedHeaderItemDecoration;
    private ShopEditTool mShopEditTool;

    /**
     * Builds the fixed top of the list in display order: shop header, statistics, modules, then a
     * section row, with a Divider between groups. Each call returns a new list, so the loader can
     * append promotions to it without touching the adapter's current items.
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
     * The first constructor argument is the type that onItemClick switches on; these tiles use
     * types 0, 4 and 2.
     */
    private List<Modules> getModules() {
        ArrayList<Modules> modules = new ArrayList<>();
        modules.add(new Modules(0, 2130837661, getString(2131231082)));
        modules.add(new Modules(4, 2130837659, getString(2131231060)));
        modules.add(new Modules(2, 2130837649, getString(2131230822)));
        return modules;
    }

    /**
     * A single statistics row of type 0 starting at 0.0. Clicking type 0 opens the earnings
     * screen.
     */
    private ArrayList<Statistics> getStatistics() {
        ArrayList<Statistics> statistics = new ArrayList<>();
        statistics.add(new Statistics(0, getString(2131230976), 0.0));
        return statistics;
    }

    /**
     * Icon and click handler are set only while this page is current. Otherwise both are cleared,
     * so a page that is not current leaves nothing on the toolbar. Does nothing while there is no
     * toolbar.
     */
    private void initNavigation(boolean isCurrent) {
        if (getActionBarToolbar() != null) {
            if (isCurrent) {
                getActionBarToolbar().setNavigationIcon(2130837629);
                getActionBarToolbar().setNavigationOnClickListener(new HomeFragment$2(this));
            } else {
                getActionBarToolbar().setNavigationIcon(null);
                getActionBarToolbar().setNavigationOnClickListener(null);
            }
        }
    }

    @Override
    protected void checkViewState() {
        // The school badge follows whether MessageUtil reports a new school message.
        MessageUtil instance = MessageUtil.getInstance();
        instance.showSchoolBadgeView(instance.isHasNewSchoolMessage());
    }

    @Override
    public void findViews(View fragmentView) {
        // mAdapter and mRecyclerView are read only after super.findViews has set them up.
        super.findViews(fragmentView);
        // This cast holds because getAdapter always returns a HomeAdapter.
        mHomeAdapter = (HomeAdapter) mAdapter;
        mPinnedHeaderItemDecoration = new PinnedHeaderItemDecoration();
        mRecyclerView.addItemDecoration(mPinnedHeaderItemDecoration);
        // HomeAdapter supplies the divider color, size, visibility and margin for each item.
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecorationFix.Builder(getActivity())
                .colorProvider(mHomeAdapter)
                .sizeProvider(mHomeAdapter)
                .visibilityProvider(mHomeAdapter)
                .marginProvider(mHomeAdapter)
                .build());
        initNavigation(true);
        mHomeAdapter.setOnItemClickListener(this);
        // Shows the fixed block at once, before any promotion page has loaded.
        mHomeAdapter.setItems(getBaseModules());
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new HomeAdapter(this);
    }

    @Override
    public int getContentLayout() {
        return 2130968652;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Three-span grid. HomeFragment$1 decides how many spans each row takes.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new HomeFragment$1(this));
        return layoutManager;
    }

    @Override
    public BaseListFragment.ListLoader getLoader() {
        return new HomeFragment$HomeCategoryLoader(this);
    }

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
        // The MMCommission event handler below rebinds the rows when such an event arrives.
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
        // A RESULT_OK for request code 10011 closes the whole host activity, not just this
        // fragment.
        if (requestCode == 10011 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131755013, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events with a null shop are ignored. Otherwise every row is rebound, so shop data shows
     * without a reload.
     */
    public void onEventMainThread(EventShopDetail eventShopDetail) {
        if (eventShopDetail.shop != null) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(MMCommission mmCommission) {
        if (mmCommission != null) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A non-null user triggers refresh() rather than only rebinding rows.
     */
    public void onEventMainThread(MMUser user) {
        if (user != null) {
            refresh();
        }
    }

    /**
     * Dispatches on the runtime type of the clicked item. Dividers, sections and any other type do
     * nothing, as do statistics and module types without a branch.
     */
    @Override
    public void onItemClick(View view, int position) {
        Object item = mHomeAdapter.getItem(position);
        if (item instanceof HomeAdapter.Shopheader) {
            UiNavigation.startShopDetailActivity();
        } else if (item instanceof Statistics) {
            if (((Statistics) item).getType() == 0) {
                UiNavigation.startEarningActivity(getActivity());
            }
        } else if (item instanceof Modules) {
            Modules modules = (Modules) item;
            if (modules.getType() == 2) {
                UiNavigation.startMallMainActivity(getActivity());
            } else if (modules.getType() == 0) {
                UiNavigation.startShopH5Activity(getActivity());
            } else if (modules.getType() == 1) {
                UiNavigation.startEarningCardActivity(this, getString(2131230861), false);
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
        if (menuItem.getItemId() == R.id.action_message) {
            UiNavigation.startMessageActivity(getActivity());
        }
        // The message action starts its screen but is still passed to super, whose result is
        // returned.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter may be null before the view exists. Rebinding on resume shows data that changed
        // while the page was away.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        MessageUtil.getInstance().initMessageActionBadge(getActivity());
        MessageUtil.getInstance().initMessageSchoolBadge(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before the views exist. initNavigation tolerates a missing toolbar.
        initNavigation(isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

}
