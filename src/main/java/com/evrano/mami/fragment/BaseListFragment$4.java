package com.evrano.mami.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.orhanobut.logger.Logger;

class BaseListFragment$4 implements SwipyRefreshLayout.OnRefreshListener {
    final BaseListFragment owner;

    BaseListFragment$4(BaseListFragment owner) {
        this.owner = owner;
    }

    /**
     * Pulling from the top reloads the list; pulling from the bottom loads the next page. Lists
     * set to TOP only never load more.
     */
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Logger.d((new StringBuilder()).append("SwipyRefreshLayout refresh triggered at ").append(direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom").toString());
        if(direction == SwipyRefreshLayoutDirection.TOP) {
            this.owner.mLoader.doRefresh();
        } else if(direction == SwipyRefreshLayoutDirection.BOTTOM) {
            this.owner.mLoader.doLoadMore();
        }

    }
}
