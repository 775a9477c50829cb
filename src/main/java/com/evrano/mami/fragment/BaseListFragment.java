/*
 * Base for fragments that show a RecyclerView filled by a Loader, with a MultiStateView for
 * loading, empty, error and content states and an optional swipe layout. findViews wires the
 * adapter, a data observer and the loader in order. onActivityCreated starts the first refresh,
 * then enables swipe refresh. ListLoader callbacks stop the spinner and set the state from the
 * loaded data. The adapter observer later keeps the state in step with the item count. Retry and
 * refresh buttons and swipes all go back to refresh or the loader's doRefresh and doLoadMore.
 */
package com.evrano.mami.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.kennyc.view.MultiStateView;
import com.evrano.mami.R;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.orhanobut.logger.Logger;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import java.util.ArrayList;

public abstract class BaseListFragment extends BaseFragment {
    protected Loader mLoader;
    protected MyRecyclerAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected Button mRetryBtn;
    protected Button mRefreshBtn;
    protected MultiStateView mMultiStateView;
    /**
     * Kept so onDestroyView can unregister the same observer it registered.
     */
    private RecyclerView.AdapterDataObserver mDataObserver;
    protected SwipyRefreshLayout mSwipeRefreshLayoutView;

    public BaseListFragment() {
    }

    /**
     * Retry button, refresh button, state view and swipe layout are optional and null-checked. The
     * RecyclerView with R.id.recyclerview is required.
     */
    @Override
    public void findViews(View rootView) {
        mMultiStateView = (MultiStateView) rootView.findViewById(R.id.multiStateView);
        mRetryBtn = (Button) rootView.findViewById(R.id.retry);
        if (mRetryBtn != null) {
            mRetryBtn.setOnClickListener(new RetryClickListener(this));
        }
        mRefreshBtn = (Button) rootView.findViewById(R.id.refresh);
        if (mRefreshBtn != null) {
            mRefreshBtn.setOnClickListener(new RefreshClickListener(this));
        }
        mSwipeRefreshLayoutView = (SwipyRefreshLayout) rootView.findViewById(R.id.swipy_refresh_layout);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Order matters: the adapter must exist before the observer is registered on it. The
        // loader comes last because subclass loaders may read fields set up above.
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mDataObserver = new StateViewDataObserver(this);

        mAdapter.registerAdapterDataObserver(mDataObserver);

        mLoader = getLoader();

        if (mSwipeRefreshLayoutView != null) {
            mSwipeRefreshLayoutView.setColorSchemeResources(R.color.refresh_progress_1,
                    R.color.refresh_progress_2, R.color.refresh_progress_3,
                    R.color.refresh_progress_4);
        }

    }

    /**
     * State from the adapter alone: any item shows CONTENT, none shows EMPTY. No-op without a
     * state view.
     */
    final void updateMultiStateView() {
        if (mMultiStateView != null) {
            if (mAdapter.getItemCount() > 0) {
                mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            } else {
                mMultiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            }
        }
    }

    /**
     * Called after the first refresh, so a swipe cannot fire before the initial load has started.
     */
    public void refreshOnLoad() {
        if (mSwipeRefreshLayoutView != null) {
            mSwipeRefreshLayoutView.setOnRefreshListener(new SwipeRefreshListener(this));
        }
    }

    protected void checkViewState() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load runs here, after findViews has built mLoader.
        refresh();
        refreshOnLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in findViews, so a view rebuilt by findViews does not leave
        // a second observer on the adapter.
        mAdapter.unregisterAdapterDataObserver(mDataObserver);
        // The loader belongs to this view; findViews makes a new one with the next view.
        mLoader.unsubscribe();
    }

    public abstract MyRecyclerAdapter getAdapter();

    public abstract BaseListFragment.ListLoader getLoader();

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /*
     * for CanScrollVerticallyDelegate
     */
    public boolean canScrollVertically(int direction) {
        return mRecyclerView != null && mRecyclerView.canScrollVertically(direction);
    }

    public void addItemDecoration() {
        int color = getResources().getColor(R.color.grey_30);
        int height = (int) getResources().getDimension(R.dimen.divider_size_common_high);
        int space = (int) getResources().getDimension(R.dimen.divider_size_common_space_left);
        Paint paint = new Paint();
        paint.setStrokeWidth(height);
        paint.setColor(color);
        paint.setAntiAlias(true);
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration
                .Builder(getActivity()).paint(paint).showLastDivider().build();
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Shows LOADING only when the list is empty. A refresh over existing rows keeps them visible
     * while the loader works.
     */
    public void refresh() {
        if (mMultiStateView != null && mAdapter.getItemCount() == 0) {
            mMultiStateView.setViewState(MultiStateView.ViewState.LOADING);
        }

        mLoader.doRefresh();
    }

    /**
     * Loader base tied to one fragment. Its callbacks stop the swipe spinner and set the state
     * view. Subclasses override requestRefresh to fetch data and refreshDone to fill the adapter.
     * The default requestRefresh fetches nothing.
     */
    public abstract class ListLoader<T> extends Loader<T> {
        final BaseListFragment owner;

        public ListLoader(BaseListFragment owner) {
            this.owner = owner;
        }

        /**
         * For loaders declared inside their fragment: the owner is the enclosing fragment.
         */
        public ListLoader() {
            this(BaseListFragment.this);
        }

        public void requestRefresh(Loader.LoaderListener listener) {
        }

        protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList<T> datas) {
            super.refreshDone(loadStyle, datas);
            if(this.owner.mSwipeRefreshLayoutView != null) {
                this.owner.mSwipeRefreshLayoutView.setRefreshing(false);
            }

            if(this.owner.mMultiStateView != null) {
                // Non-empty data always shows CONTENT. Empty data shows EMPTY only on a full
                // refresh; any other load style keeps CONTENT, so a load-more that returns nothing
                // leaves the current rows on screen.
                if(datas != null && datas.size() != 0) {
                    this.owner.mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                } else {
                    this.owner.mMultiStateView.setViewState(loadStyle == Loader.ArrayLoadStyle.REFRESH?MultiStateView.ViewState.EMPTY:MultiStateView.ViewState.CONTENT);
                }
            }

        }

        /**
         * On failure, rows already shown stay visible as CONTENT. ERROR, with its retry button,
         * appears only when the list is empty.
         */
        protected void handleFailure(Loader.ArrayLoadStyle style, Throwable reason) {
            super.handleFailure(style, reason);
            if(this.owner.mSwipeRefreshLayoutView != null) {
                this.owner.mSwipeRefreshLayoutView.setRefreshing(false);
            }

            if(this.owner.mMultiStateView != null) {
                if(this.owner.mAdapter.getItemCount() > 0) {
                    this.owner.mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
                } else {
                    this.owner.mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
                }
            }

        }

        /**
         * Only stops the spinner and leaves the view state to the callbacks above.
         */
        protected void handleFinish(Loader.ArrayLoadStyle style) {
            super.handleFinish(style);
            if(this.owner.mSwipeRefreshLayoutView != null) {
                this.owner.mSwipeRefreshLayoutView.setRefreshing(false);
            }

        }
    }

    /**
     * Retry and refresh buttons both trigger a full refresh, which shows LOADING if the list is
     * empty.
     */
    static class RetryClickListener implements android.view.View.OnClickListener {
        final BaseListFragment owner;

        RetryClickListener(BaseListFragment owner) {
            this.owner = owner;
        }

        public void onClick(View v) {
            owner.refresh();
        }
    }

    static class RefreshClickListener implements android.view.View.OnClickListener {
        final BaseListFragment owner;

        RefreshClickListener(BaseListFragment owner) {
            this.owner = owner;
        }

        public void onClick(View v) {
            owner.refresh();
        }
    }

    /**
     * Recomputes the view state on inserts, removals and full changes, then gives subclasses a
     * hook through checkViewState. Item content changes are not observed.
     */
    static class StateViewDataObserver extends RecyclerView.AdapterDataObserver {
        final BaseListFragment owner;

        StateViewDataObserver(BaseListFragment owner) {
            this.owner = owner;
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            owner.updateMultiStateView();
            owner.checkViewState();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            owner.updateMultiStateView();
            owner.checkViewState();
        }

        public void onChanged() {
            owner.updateMultiStateView();
            owner.checkViewState();
        }
    }

    /**
     * A top swipe reloads from the start and a bottom swipe loads the next page. Other directions
     * do nothing.
     */
    static class SwipeRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
        final BaseListFragment owner;

        SwipeRefreshListener(BaseListFragment owner) {
            this.owner = owner;
        }

        public void onRefresh(SwipyRefreshLayoutDirection direction) {
            // Any direction other than TOP is logged as "bottom".
            Logger.d((new StringBuilder()).append("SwipyRefreshLayout refresh triggered at ").append(direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom").toString());
            if(direction == SwipyRefreshLayoutDirection.TOP) {
                this.owner.mLoader.doRefresh();
            } else if(direction == SwipyRefreshLayoutDirection.BOTTOM) {
                this.owner.mLoader.doLoadMore();
            }

        }
    }
}
