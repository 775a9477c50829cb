/*
 * Hosts the four tab fragments under one content view and switches between them by hiding and
 * showing rather than replacing. onCreate fills the bottom bar from TABS, adds or finds every
 * fragment by its enum-name tag, and defers the first selectTab until the first pre-draw.
 * selectTab is the only place that changes the visible tab, the visible hints, the bar's selected
 * child and mCurrentTab. onBackPressed reads mCurrentTab to route Back.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewTreeObserver;

import com.evrano.mami.R;
import com.evrano.mami.fragment.BaseFragment;
import com.evrano.mami.model.TabItem;
import com.evrano.mami.uiwidget.BottomBar;

/**
 * Home screen: the four bottom tabs (home, orders, goods, customers). The "Tab" extra picks the
 * first one shown.
 */
public class MainActivity extends BaseActivity implements BottomBar.OnBottomBarItemClickListener {
    /**
     * Tab index order: the bar children, mFragments and the "Tab" extra all use these positions.
     */
    private static final TabItem[] TABS = {TabItem.Home, TabItem.Order, TabItem.Goods, TabItem.Customer};
    /**
     * Every entry is filled in onCreate before selectTab runs, and selectTab dereferences all of
     * them.
     */
    private final Fragment[] mFragments = new Fragment[TABS.length];
    /**
     * An index into TABS; it stays 0 until the first selectTab.
     */
    private int mCurrentTab;

    /**
     * activity_container holds the toolbar, the tab content and the bottom bar.
     */
    @Override public int getContentLayout() {
        return R.layout.activity_container;
    }

    /**
     * The navigation icon belongs to HomeFragment (user center), so it must not close the screen.
     */
    @Override public boolean isHome() {
        return true;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] titles = new int[TABS.length];
        int[] icons = new int[TABS.length];
        // Example: TABS[1] is Order, so bar item 1 gets Order's title and icon.
        for (int i = 0; i < TABS.length; i++) {
            titles[i] = TABS[i].titleResId;
            icons[i] = TABS[i].iconResId;
        }
        // itemSize equals TABS.length, which selectTab relies on when it reads bar child i for
        // every tab.
        mBottomBar.createContent(new BottomBar.ParamsBuilder(this).barMode(BottomBar.BarMode.ICON)
                .itemSize(TABS.length).titles(titles).icons(icons).listener(this).build());
        // All tabs are made now: the Goods lists fill GoodsUtil, which the mall and detail screens
        // need. One transaction each keeps their views in tab order (MessageUtil looks up Home's list
        // as the first). After a restore the FragmentManager already holds them.
        for (int i = 0; i < TABS.length; i++) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The tag is the enum name, e.g. "Goods", so a restored fragment is found again and no
            // second one is added.
            mFragments[i] = getSupportFragmentManager().findFragmentByTag(TABS[i].name());
            if (mFragments[i] == null) {
                mFragments[i] = Fragment.instantiate(this, TABS[i].clazz.getName(), new Bundle());
                ft.add(R.id.content, mFragments[i], TABS[i].name());
            } else {
                // A restored fragment may have been hidden. It is shown so it is laid out like a
                // new one, and selectTab hides the rest later.
                ft.show(mFragments[i]);
            }
            ft.commit();
        }
        // A hidden tab is not laid out, and the Goods pager makes its lists in its first layout, so
        // the other tabs are hidden after that layout, before anything is drawn.
        final int tab = getIntent().getIntExtra("Tab", 0);
        final View content = findViewById(R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {
                // Removed first so the tab is selected only once.
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                selectTab(tab);
                // Returning false cancels this frame's draw, so the state with all tabs visible is
                // never shown; the next pass draws the selected tab.
                return false;
            }
        });
    }

    @Override public void onBottomBarItemClick(View view, int index) {
        selectTab(index);
    }

    /**
     * Shows the tab's fragment and hides the others. The visible hint lets the tabs put their own
     * items on the toolbar (Home the navigation icon, Goods the right title).
     */
    private void selectTab(int index) {
        // Guards against a bad intent extra: e.g. -1 or 4 selects Home.
        if (index < 0 || index >= TABS.length) {
            index = 0;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            if (i == index) {
                ft.show(mFragments[i]);
            } else {
                ft.hide(mFragments[i]);
                // Only hidden tabs are told false here; the shown tab gets true after the
                // transaction runs.
                mFragments[i].setUserVisibleHint(false);
            }
            mBottomBar.getChildAt(i).setSelected(i == index);
        }
        ft.commit();
        // Runs the show and hide at once, so the hint below goes to a fragment that is already
        // shown.
        getSupportFragmentManager().executePendingTransactions();
        mFragments[index].setUserVisibleHint(true);
        mCurrentTab = index;
        // Each switch replaces the screen title with the tab's title.
        setTitle(TABS[index].titleResId);
    }

    /**
     * The current tab gets Back first (Goods leaves its multi-select mode).
     */
    @Override public void onBackPressed() {
        // mCurrentTab always names the tab selected last.
        Fragment fragment = mFragments[mCurrentTab];
        // Back is consumed only by a BaseFragment whose listener returns true; anything else falls
        // to the default handling.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).mOnBackPressedListener != null
                && ((BaseFragment) fragment).mOnBackPressedListener.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
