/*
 * Shows a paged list of the current shop's customers, or search results when the fragment is
 * opened with search arguments. The base list fragment gets its adapter from getAdapter and its
 * loader from getLoader, and findViews reads the search arguments. CustomerLoader.requestRefresh
 * picks a plain list request, a search request or an immediate empty result. CustomerDelegate,
 * built with the loader's listener, pulls the customer items out of the response, and refreshDone
 * puts them into the adapter. The fragment is registered on EventBus and reloads when an MMUser
 * event is posted.
 */
package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.evrano.mami.R;
import com.evrano.mami.adapter.CustomerAdapter;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.api.CustomerApi;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.dto.CustomerListDto;
import com.evrano.mami.model.MMCustomer;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.ormlite.ShopDao;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.util.UiNavigation;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CustomerFragment extends BaseListFragment {

    /**
     * Set only when the arguments contain "search_request"; when true the options menu is hidden
     * and the loader searches by mUserQuery.
     */
    boolean mSearchRequest;
    String mUserQuery;
    private String mQuery;
    CustomerAdapter mCustomerAdapter;

    @Override
    public void findViews(View view) {
        super.findViews(view);
        // The cast relies on mAdapter being the CustomerAdapter that getAdapter returns; the
        // loader writes results through this typed field.
        mCustomerAdapter = (CustomerAdapter)mAdapter;
        Bundle bundle = getArguments();
        // Without this key the search fields stay false and null, and the loader requests the
        // plain customer list.
        if (bundle.containsKey("search_request")){
            mSearchRequest = bundle.getBoolean("search_request", false);
            mUserQuery = String.valueOf(bundle.get("user_query"));
            mQuery = String.valueOf(bundle.get("query"));
        }
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new CustomerAdapter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.common_list_fragment;
    }

    @Override
    public BaseListFragment.ListLoader getLoader() {
        return new CustomerLoader(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A search screen shows no options menu, so the search action appears only on the plain
        // list.
        setHasOptionsMenu(!mSearchRequest);
        // Registration here is paired with unregister in onDestroy; keep the two in step.
        // A view made again while the fragment stays runs this again: register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_customer, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search_people) {
            // The item still falls through to super, so the base class also sees it.
            UiNavigation.startSearchCustomerActivity(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.d("setUserVisibleHint:" + isVisibleToUser + " resumed:" + isResumed());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * EventBus calls this on the main thread for each posted MMUser; any non-null user event
     * reloads the list.
     */
    public void onEventMainThread(MMUser event) {
        if (null != event) {
            refresh();
        }
    }

    public static class CustomerLoader extends BaseListFragment.ListLoader<MMCustomer> {
        final CustomerFragment fragment;

        public CustomerLoader(CustomerFragment fragment) {
            fragment.super(fragment);
            this.fragment = fragment;
        }

        /**
         * REFRESH replaces the adapter items and LOAD_MORE appends them. A LOAD_MORE page that is
         * null or empty adds nothing and shows the load-complete toast instead. Other styles only
         * run super.
         */
        protected void refreshDone(Loader.ArrayLoadStyle loadSytle, ArrayList<MMCustomer> data) {
            super.refreshDone(loadSytle, data);
            if(loadSytle == Loader.ArrayLoadStyle.REFRESH) {
                this.fragment.mCustomerAdapter.setItems(data);
            } else if(loadSytle == Loader.ArrayLoadStyle.LOAD_MORE) {
                if(null != data && data.size() != 0) {
                    this.fragment.mCustomerAdapter.addItems(data);
                } else {
                    Toast.makeText(fragment.getActivity(), R.string.toast_loadmore_complete, Toast.LENGTH_LONG).show();
                }
            }

        }

        /**
         * Three cases: not a search asks for the shop's customers, 10 per page; a search with a
         * non-empty query asks the search API, also 10 per page; a search with an empty query
         * completes at once with an empty list and no network call.
         */
        public void requestRefresh(Loader.LoaderListener loaderListener) {
            int pageIndex = this.getPageIndex();
            MMShop shopSettings = ShopDao.getSingleton().getShop();
            if(!fragment.mSearchRequest) {
                CustomerApi.requestCustomerList(shopSettings.getShopId(), pageIndex, 10, new CustomerDelegate(this.fragment, loaderListener));
            } else if(!TextUtils.isEmpty(fragment.mUserQuery)) {
                CustomerApi.requestCustomerSearch(shopSettings.getShopId(), fragment.mUserQuery, this.getPageIndex(), 10, new CustomerDelegate(this.fragment, loaderListener));
            } else {
                loaderListener.onLoadComplete(new ArrayList());
            }

        }
    }

    static class CustomerDelegate extends HttpApiBase.ArrayDelegate<CustomerListDto> {
        final CustomerFragment fragment;

        public CustomerDelegate(CustomerFragment fragment, Loader.LoaderListener loaderListener) {
            super(loaderListener);
            this.fragment = fragment;
        }

        @Override
        protected ArrayList getArray(CustomerListDto obj) {
            ArrayList list = null;
            if(null != obj && obj.content != null && obj.content.items != null) {
                list = new ArrayList();
                CustomerListDto.CustomersWrapper wrapper = obj.content;
                if(null != wrapper && null != wrapper.items) {
                    for (MMCustomer customer : wrapper.items) {
                        list.add(customer);
                    }
                }
                return list;
            } else {
                return new ArrayList();
            }
        }

        protected boolean needShowError() {
            return false;
        }
    }
}
