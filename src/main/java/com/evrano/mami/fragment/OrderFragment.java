/*
 * Abstract list screen that shows one page of orders at a time for a status code each subclass
 * supplies. findViews takes the base adapter as an OrderAdapter, which also styles the row
 * dividers, and reads optional search arguments. OrderLoader.requestRefresh asks OrderApi for a
 * page of 10, from the plain list or from the search call, and OrderDelegate turns the reply into
 * an item list. refreshDone then replaces or appends the adapter's rows. An MMUser event on the
 * EventBus reloads the list.
 */
package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evrano.mami.R;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.adapter.OrderAdapter;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.OrderApi;
import com.evrano.mami.dto.OrderListDto;
import com.evrano.mami.model.MMOrderInfos;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public abstract class OrderFragment extends BaseListFragment {

    /**
     * The same object as mAdapter, typed for order calls; it is set in findViews, so loader
     * callbacks that touch it must come after that.
     */
    OrderAdapter mOrderAdapter;
    /**
     * When true, requests go to the search call with mUserQuery instead of the plain status list.
     */
    boolean mSearchRequest;
    String mUserQuery;
    private String mQuery;


    @Override
    public void findViews(View view) {
        super.findViews(view);
        // getAdapter below returns an OrderAdapter; if mAdapter were any other type, this cast
        // would throw ClassCastException.
        mOrderAdapter = (OrderAdapter) mAdapter;
        // The adapter answers colour, size, visibility and margin per row, so divider looks are
        // changed in OrderAdapter; showLastDivider also draws one under the final row.
        RecyclerView.ItemDecoration itemDecoration =
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .colorProvider(mOrderAdapter)
                        .sizeProvider(mOrderAdapter)
                        .visibilityProvider(mOrderAdapter)
                        .marginProvider(mOrderAdapter)
                        .showLastDivider()
                        .build();
        mRecyclerView.addItemDecoration(itemDecoration);
        // Without a "search_request" key, the three search fields keep their defaults (false,
        // null, null), and the fragment lists orders by status.
        Bundle bundle = getArguments();
        if (bundle.containsKey("search_request")) {
            mSearchRequest = bundle.getBoolean("search_request", false);
            mUserQuery = String.valueOf(bundle.get("user_query"));
            mQuery = String.valueOf(bundle.get("query"));
        }
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        // Each subclass gets an adapter bound to its own status code.
        return new OrderAdapter(this, getOrderStatus());
    }

    /**
     * Sent with every list or search request and passed to the adapter.
     */
    public abstract int getOrderStatus();

    @Override
    public ListLoader getLoader() {
        return new OrderLoader();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the whole time
        // between.
        // A view made again while the fragment stays runs this again: register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers posted MMUser objects here on the main thread; a null user is ignored, and
     * any other reloads the list.
     */
    public void onEventMainThread(MMUser user) {
        if (user != null) {
            refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    class OrderDelegate extends HttpApiBase.ArrayDelegate<OrderListDto> {

        public OrderDelegate(Loader.LoaderListener listener) {
            super(listener);
        }

        @Override
        protected ArrayList getArray(OrderListDto dto) {
            // A missing reply, content or items level gives an empty list rather than null.
            return dto != null && dto.content != null && dto.content.items != null
                    ? dto.content.items : new ArrayList();
        }

        @Override
        protected boolean needShowError() {
            // Returning false keeps this delegate from showing request errors.
            return false;
        }
    }

    public class OrderLoader extends ListLoader<MMOrderInfos> {

        @Override
        protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList<MMOrderInfos> result) {
            super.refreshDone(loadStyle, result);
            // REFRESH replaces all rows and LOAD_MORE appends; other styles get only the base
            // handling.
            if (loadStyle == Loader.ArrayLoadStyle.REFRESH) {
                mOrderAdapter.setItems(result);
            } else if (loadStyle == Loader.ArrayLoadStyle.LOAD_MORE) {
                // A load-more page with no orders shows a toast and leaves the rows as they are.
                if (result == null || result.size() == 0) {
                    Toast.makeText(getActivity(), R.string.order_more_orders, Toast.LENGTH_LONG).show();
                } else {
                    mOrderAdapter.addItems(result);
                }
            }
        }

        @Override
        public void requestRefresh(Loader.LoaderListener listener) {
            // Pages hold 10 orders, and the loader supplies the page number.
            int pageIndex = getPageIndex();
            int orderStatus = getOrderStatus();
            if (!mSearchRequest) {
                OrderApi.requestOrderList(pageIndex, 10, orderStatus, new OrderDelegate(listener));
            } else {
                if (!TextUtils.isEmpty(mUserQuery)) {
                    OrderApi.requestOrderSearch(pageIndex, 10, orderStatus, mUserQuery, new OrderDelegate(listener));
                } else {
                    // A search with an empty query makes no request and completes at once with an
                    // empty list.
                    listener.onLoadComplete(new ArrayList());
                }
            }
        }
    }
}
