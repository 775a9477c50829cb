/*
 * Tabbed screen built on TabFragment. Its ScrollableLayout is dragged by the tab strip (mTab) and
 * asks the view pager's adapter whether the visible page can still scroll before it moves. The
 * scroll-change listener is left empty, and getTabItems supplies a new empty list on each call.
 */
package com.evrano.mami.fragment;

import android.view.View;

import com.evrano.mami.R;
import com.evrano.mami.model.TabItem;

import java.util.ArrayList;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnScrollChangedListener;
import ru.noties.scrollable.ScrollableLayout;

public class MainFragment extends TabFragment {
    private ScrollableLayout mScrollableLayout;

    @Override
    public boolean canScrollVertically(int direction) {
        // The fragment itself reports no vertical scrolling; scrolling inside the layout is
        // decided per page by the delegate below.
        return false;
    }

    @Override
    public void findViews(View view) {
        // Runs the TabFragment setup before the scroll layout is wired to mTab, mViewPager and
        // mViewPagerAdapter.
        super.findViews(view);
        // 'drop shadow' view
        view.findViewById(R.id.shadow_view);
        // scroll layout
        mScrollableLayout = (ScrollableLayout) view.findViewById(R.id.scrollable_layout);
        mScrollableLayout.setDraggableView(mTab);
        mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                // Asked each time the layout needs it. For example, with current item 1 it returns
                // the adapter's answer for page 1 in the given direction.
                return mViewPagerAdapter.canScrollVertically(mViewPager.getCurrentItem(), direction);
            }
        });
        mScrollableLayout.setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_main_tab;
    }

    @Override
    public int getTabLayout() {
        return R.layout.sliding_tabs_white;
    }

    @Override
    public List<TabItem> getTabItems() {
        return new ArrayList<>();
    }
}
