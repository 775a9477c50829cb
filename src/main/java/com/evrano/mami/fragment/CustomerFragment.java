package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.evrano.mami.R;
import com.evrano.mami.adapter.CustomerAdapter;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.util.UiNavigation;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

public class CustomerFragment extends BaseListFragment {

    boolean mSearchRequest;
    String mUserQuery;
    private String mQuery;
    CustomerAdapter mCustomerAdapter;

    @Override
    public void findViews(View view) {
        super.findViews(view);
        // This cast holds only while getAdapter returns a CustomerAdapter; change both together.
        mCustomerAdapter = (CustomerAdapter)mAdapter;
        Bundle bundle = getArguments();
        // Without "search_request" the fields keep their defaults: mSearchRequest is false and the
        // loader lists all customers.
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
        return new CustomerFragment$CustomerLoader(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The search action is offered only on the plain list, never on a screen that is already a
        // search result.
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
     * EventBus delivers this on the main thread. Any non-null MMUser posted reloads the list; null
     * is ignored.
     */
    public void onEventMainThread(MMUser event) {
        if (null != event) {
            refresh();
        }
    }
}
