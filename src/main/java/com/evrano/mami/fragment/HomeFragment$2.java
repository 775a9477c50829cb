package com.evrano.mami.fragment;

import android.view.View;

import com.evrano.mami.util.UiNavigation;

/**
 * Toolbar navigation click installed by initNavigation. Opens the user center from this fragment.
 */
class HomeFragment$2 implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeFragment$2(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void onClick(View v) {
        UiNavigation.startUserCenterActivity(homeFragment);
    }
}
