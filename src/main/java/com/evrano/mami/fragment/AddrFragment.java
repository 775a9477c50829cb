/*
 * Address picker that walks down four levels (province, city, area, town), each read from
 * AddrDBCache and keyed by the item chosen one level up. Clicking a row stores it for the current
 * level, then either finishes the activity with all picks or moves one level deeper and reloads.
 * The "addr_type" argument sets the level at which a click finishes. Back presses climb one level.
 * mCurrentType is shared state: onItemClick and onBackPressed change it, and AddrLoader reads it
 * to choose the table and parent id.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.evrano.mami.R;
import com.evrano.mami.adapter.AddrAdatper;
import com.evrano.mami.adapter.Loader;
import com.evrano.mami.db.AddrDBCache;
import com.evrano.mami.model.MMAddrInfo;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.OnItemClickListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

public class AddrFragment extends BaseListFragment implements BaseFragment.OnBackPressedListener, MyRecyclerAdapter.OnItemClickListener {

    AddrAdatper mAddrAdatper;
    AddrDBCache mAddrDBCache;
    // level: 0 province, 1 city, 2 area, 3 town
    public int mCurrentType = 0;
    /**
     * Level at which a click ends the picker. It is read once in onCreate and compared with
     * mCurrentType on each click.
     */
    public int mDestType = 0;
    /**
     * Picks made so far, one per level. The loader reads the pick one level up as the parent key,
     * so it must be set before mCurrentType moves past its level.
     */
    MMAddrInfo mProvice;
    MMAddrInfo mCity;
    MMAddrInfo mArea;
    private MMAddrInfo mTown;

    /**
     * Returns true while a level above province exists to go back to. It drops that level's pick
     * so a stale deeper choice cannot reach setResult, then reloads the parent list. At province
     * level it returns false and the back press is left to others.
     */
    @Override
    public boolean onBackPressed() {
        boolean res = false;
        if (mCurrentType != 0) {
            if (mCurrentType == 1) {
                mCity = null;
                mCurrentType = 0;
                refresh();
                res = true;
            } else if (mCurrentType == 2) {
                mArea = null;
                mCurrentType = 1;
                refresh();
                res = true;
            } else if (mCurrentType == 3) {
                mTown = null;
                mCurrentType = 2;
                refresh();
                res = true;
            }
        }
        return res;
    }

    @Override
    public void findViews(View rootView) {
        // Must run first: the base class builds mAdapter, which the cast below needs to be an
        // AddrAdatper created by getAdapter.
        super.findViews(rootView);

        mAddrAdatper = (AddrAdatper) mAdapter;
        mAddrAdatper.setOnItemClickListener(this);

        addItemDecoration();

        mSwipeRefreshLayoutView.setDirection(SwipyRefreshLayoutDirection.TOP);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_addr;
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new AddrAdatper(this);
    }

    @Override
    public BaseListFragment.ListLoader getLoader() {
        return new AddrLoader(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set, or getArguments() is null here. A missing "addr_type" key gives
        // Bundle's default of 0, so the first province click ends the picker.
        mDestType = getArguments().getInt("addr_type");
        mAddrDBCache = AddrDBCache.getInstance(getActivity());
    }

    /**
     * Example with mDestType 1: a click at level 0 sets mProvice and moves to level 1, and refresh
     * loads that province's cities. A city click then sets mCity, matches mDestType, and returns
     * province and city, with area and town null unless they were set earlier. At town level a
     * click only ends the picker when mDestType is 3.
     */
    @Override
    public void onItemClick(View view, int position) {
        MMAddrInfo item = (MMAddrInfo) mAddrAdatper.getItem(position);
        if (mCurrentType == 0) {
            mProvice = item;
            if (mCurrentType == mDestType) {
                setResult();
            } else {
                mCurrentType = 1;
                refresh();
            }
        } else if (mCurrentType == 1) {
            mCity = item;
            if (mCurrentType == mDestType) {
                setResult();
            } else {
                mCurrentType = 2;
                refresh();
            }
        } else if (mCurrentType == 2) {
            mArea = item;
            if (mCurrentType == mDestType) {
                setResult();
            } else {
                mCurrentType = 3;
                refresh();
            }
        } else if (mCurrentType == 3) {
            mTown = item;
            if (mCurrentType == mDestType) {
                setResult();
            }
        }
    }

    /**
     * Sends all four picks back with RESULT_OK and closes the host activity. Levels deeper than
     * the destination are put in as they stand, which is null if never chosen.
     */
    private void setResult() {
        Intent data = new Intent();
        data.putExtra("province", mProvice);
        data.putExtra("city", mCity);
        data.putExtra("area", mArea);
        data.putExtra("town", mTown);

        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /**
     * Static, so the fragment it serves is passed in and kept in owner.
     */
    public static class AddrLoader extends BaseListFragment.ListLoader {
        final AddrFragment owner;

        public AddrLoader(AddrFragment owner) {
            // ListLoader is an inner class, so this qualified call makes the given fragment its
            // enclosing instance as well as its owner.
            owner.super(owner);
            this.owner = owner;
        }

        /**
         * Fills the list synchronously from the local database. Each level after province uses the
         * parent pick's id, turned into a string, as the select key. A level outside 0..3 never
         * calls the listener.
         */
        public void requestRefresh(Loader.LoaderListener listener) {
            if(owner.mCurrentType == 0) {
                listener.onLoadComplete(owner.mAddrDBCache.provinceDAL.select());
            } else if(owner.mCurrentType == 1) {
                listener.onLoadComplete(owner.mAddrDBCache.cityDAL.select(new StringBuilder().append(owner.mProvice.getId()).append("").toString()));
            } else if(owner.mCurrentType == 2) {
                listener.onLoadComplete(owner.mAddrDBCache.areaDAL.select(new StringBuilder().append(owner.mCity.getId()).append("").toString()));
            } else if(owner.mCurrentType == 3) {
                listener.onLoadComplete(owner.mAddrDBCache.townDAL.select(new StringBuilder().append(owner.mArea.getId()).append("").toString()));
            }

        }

        protected void refreshDone(Loader.ArrayLoadStyle loadStyle, ArrayList datas) {
            super.refreshDone(loadStyle, datas);
            // The base call first sets the refresh spinner and the state view. The rows go into
            // the adapter only on a full refresh.
            if(loadStyle == Loader.ArrayLoadStyle.REFRESH) {
                owner.mAddrAdatper.setItems(datas);
            }

        }
    }
}
