package com.evrano.mami.fragment;

import com.kennyc.view.MultiStateView;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.adapter.Loader$ArrayLoadStyle;
import com.evrano.mami.adapter.Loader$LoaderListener;

import java.util.ArrayList;

/**
 * Stops the owner's refresh spinner and sets its state view when a load completes, fails or
 * finishes.
 */
public abstract class BaseListFragment$ListLoader<T> extends Loader<T> {
    final BaseListFragment owner;

    public BaseListFragment$ListLoader(BaseListFragment owner) {
        this.owner = owner;
    }

    /**
     * Does nothing by default; subclasses fetch the data and report it to the listener.
     */
    public void requestRefresh(Loader$LoaderListener listener) {
    }

    /**
     * An empty or null result on REFRESH shows EMPTY. An empty load-more keeps CONTENT, since the
     * earlier rows remain.
     */
    protected void refreshDone(Loader$ArrayLoadStyle loadStyle, ArrayList<T> datas) {
        super.refreshDone(loadStyle, datas);
        if(this.owner.mSwipeRefreshLayoutView != null) {
            this.owner.mSwipeRefreshLayoutView.setRefreshing(false);
        }

        if(this.owner.mMultiStateView != null) {
            if(datas != null && datas.size() != 0) {
                this.owner.mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            } else {
                this.owner.mMultiStateView.setViewState(loadStyle == Loader$ArrayLoadStyle.REFRESH?MultiStateView.ViewState.EMPTY:MultiStateView.ViewState.CONTENT);
            }
        }

    }

    protected void handleFailure(Loader$ArrayLoadStyle style, Throwable reason) {
        super.handleFailure(style, reason);
        if(this.owner.mSwipeRefreshLayoutView != null) {
            this.owner.mSwipeRefreshLayoutView.setRefreshing(false);
        }

        if(this.owner.mMultiStateView != null) {
            // A failure keeps rows already loaded on screen; ERROR shows only when there is
            // nothing to show.
            if(this.owner.mAdapter.getItemCount() > 0) {
                this.owner.mMultiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            } else {
                this.owner.mMultiStateView.setViewState(MultiStateView.ViewState.ERROR);
            }
        }

    }

    protected void handleFinish(Loader$ArrayLoadStyle style) {
        super.handleFinish(style);
        // The spinner is stopped here as well, so it ends whatever the outcome.
        if(this.owner.mSwipeRefreshLayoutView != null) {
            this.owner.mSwipeRefreshLayoutView.setRefreshing(false);
        }

    }
}
