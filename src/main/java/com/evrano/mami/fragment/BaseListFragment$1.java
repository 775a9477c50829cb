package com.evrano.mami.fragment;

import android.view.View;

class BaseListFragment$1 implements android.view.View.OnClickListener {
    final BaseListFragment owner;

    BaseListFragment$1(BaseListFragment owner) {
        this.owner = owner;
    }

    /**
     * The retry button reloads the list from the start.
     */
    public void onClick(View v) {
        owner.refresh();
    }
}
