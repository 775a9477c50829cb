package com.evrano.mami.fragment;

import android.view.View;

class BaseListFragment$2 implements android.view.View.OnClickListener {
    final BaseListFragment owner;

    BaseListFragment$2(BaseListFragment owner) {
        this.owner = owner;
    }

    /**
     * The refresh button does the same full reload as retry.
     */
    public void onClick(View v) {
        owner.refresh();
    }
}
