/*
 * Hosts the on-sale and off-sale goods tabs in a view pager and passes back presses to whichever
 * goods tab is currently visible. While this fragment is visible to the user, a right title button
 * opens the mall main activity; when hidden, that button's text and listener are cleared. In
 * onCreate it registers itself as its own back-press listener.
 */
package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evrano.mami.R;
import com.evrano.mami.model.TabItem;
import com.evrano.mami.util.UiNavigation;

import java.util.ArrayList;
import java.util.List;

public class GoodsMainFragment extends TabFragment implements View.OnClickListener,
        BaseFragment.OnBackPressedListener {

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports that it cannot scroll in either vertical direction.
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_goods_vp;
    }

    @Override
    public List<TabItem> getTabItems() {
        List<TabItem> list = new ArrayList<>();
        // The list order sets the tab order, so on-sale goods come first.
        list.add(TabItem.GoodsSales);
        list.add(TabItem.GoodsUnSales);
        return list;
    }

    @Override
    public int getTabLayout() {
        return R.layout.masthead_three_tab;
    }

    @Override
    public boolean onBackPressed() {
        ViewPagerAdapter adapter = (ViewPagerAdapter)mViewPager.getAdapter();
        int count = adapter.getCount();
        // The first page that is visible to the user and is a GoodsBaseFragment decides the
        // result; false is returned when no such page is found.
        for (int i = 0; i < count; i++) {
            Fragment fragment = adapter.getItem(i);
            if (fragment.getUserVisibleHint() && fragment instanceof GoodsBaseFragment) {
                return ((GoodsBaseFragment)fragment).onBackPressed();
            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        UiNavigation.startMallMainActivity(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnBackPressedListener(GoodsMainFragment.this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the views exist, so the pager may still be null
        // here.
        if (mViewPager != null) {
            ViewPagerAdapter adapter = (ViewPagerAdapter)mViewPager.getAdapter();
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                Fragment fragment = adapter.getItem(i);
                // Each page re-checks its option menu whenever this fragment's visibility changes.
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment)fragment).checkHasOptionMenu();
                }
            }
        }

        // The title text and click listener are always set or cleared together, so a hidden tab
        // leaves no active button behind.
        if (isVisibleToUser) {
            setRightTitle(getString(R.string.goods_shop));
            setRightOnclick(this);
        } else {
            setRightTitle(null);
            setRightOnclick(null);
        }
    }
}
