/*
 * Lists return requests page by page, using BaseListFragment's refresh and load-more. ReturnLoader
 * asks OrderApi for page getPageIndex with ten items each. refreshDone replaces the adapter's rows
 * on refresh and appends them on load-more. OrderReturnAdapter both draws the rows and decides how
 * the dividers between them look.
 */
package com.evrano.mami.fragment;

import android.view.View;
import android.widget.Toast;

import com.evrano.mami.R;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.adapter.OrderReturnAdapter;
import com.evrano.mami.api.HttpApiBase;
import com.evrano.mami.api.OrderApi;
import com.evrano.mami.dto.ReturnListDto;
import com.evrano.mami.model.MMReturn;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * Returned goods (after-sales) orders, 10 a page.
 */
public class OrderBackGoodsFragment extends BaseListFragment {
    OrderReturnAdapter mOrderReturnAdapter;

    @Override
    public void findViews(View view) {
        super.findViews(view);
        // Set by super.findViews through getAdapter, so the cast has to come after that call.
        mOrderReturnAdapter = (OrderReturnAdapter) mAdapter;
        // The adapter supplies the divider colour, size, visibility and margins, as in OrderFragment.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorProvider(mOrderReturnAdapter)
                .sizeProvider(mOrderReturnAdapter)
                .visibilityProvider(mOrderReturnAdapter)
                .marginProvider(mOrderReturnAdapter)
                .showLastDivider()
                .build());
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new OrderReturnAdapter(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_recycler;
    }

    @Override
    public ListLoader getLoader() {
        return new ReturnLoader();
    }

    public class ReturnLoader extends ListLoader<MMReturn> {

        @Override
        protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList<MMReturn> result) {
            super.refreshDone(loadStyle, result);
            if (loadStyle == Loader.ArrayLoadStyle.REFRESH) {
                mOrderReturnAdapter.setItems(result);
            } else if (loadStyle == Loader.ArrayLoadStyle.LOAD_MORE) {
                if (result == null || result.isEmpty()) {
                    // An empty further page means there are no more returns; a toast reports it
                    // and the list is left as it is.
                    Toast.makeText(getActivity(), R.string.order_more_orders, Toast.LENGTH_LONG).show();
                } else {
                    mOrderReturnAdapter.addItems(result);
                }
            }
        }

        @Override
        public void requestRefresh(Loader.LoaderListener listener) {
            // Ten items per page.
            OrderApi.requestReturnList(getPageIndex(), 10, new HttpApiBase.ArrayDelegate<ReturnListDto>(listener) {
                @Override
                protected ArrayList getArray(ReturnListDto dto) {
                    // A reply missing dto, content or items becomes an empty list for the
                    // listener.
                    return dto != null && dto.content != null && dto.content.items != null
                            ? dto.content.items : new ArrayList();
                }
            });
        }
    }
}
