package com.evrano.mami.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * Updates the state view after each adapter change, then runs the subclass hook.
 */
class BaseListFragment$3 extends RecyclerView.AdapterDataObserver {
    final BaseListFragment owner;

    BaseListFragment$3(BaseListFragment owner) {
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
