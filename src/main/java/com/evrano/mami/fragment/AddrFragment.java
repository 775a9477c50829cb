package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.evrano.mami.adapter.AddrAdatper;
import com.evrano.mami.db.AddrDBCache;
import com.evrano.mami.model.MMAddrInfo;
import com.evrano.mami.uiwidget.MyRecyclerAdapter;
import com.evrano.mami.uiwidget.MyRecyclerAdapter.OnItemClickListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * Step-by-step address picker: province, city, area, then town. It stops at the level given by
 * "addr_type" and returns the picks as the activity result.
 */
public class AddrFragment extends BaseListFragment implements BaseFragment.OnBackPressedListener, MyRecyclerAdapter.OnItemClickListener {

    AddrAdatper mAddrAdatper;
    AddrDBCache mAddrDBCache;
    // level: 0 province, 1 city, 2 area, 3 town
    public int mCurrentType = 0;
    /**
     * Level at which picking stops; read from the "addr_type" argument in onCreate.
     */
    public int mDestType = 0;
    MMAddrInfo mProvice;
    MMAddrInfo mCity;
    MMAddrInfo mArea;
    private MMAddrInfo mTown;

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
        super.findViews(rootView);

        // mAdapter was set from getAdapter() inside super.findViews, so this cast holds.
        mAddrAdatper = (AddrAdatper) mAdapter;
        mAddrAdatper.setOnItemClickListener(this);

        addItemDecoration();

        // Only pull-from-top refresh is enabled, so this list never loads more.
        mSwipeRefreshLayoutView.setDirection(SwipyRefreshLayoutDirection.TOP);
    }

    @Override
    public int getContentLayout() {
        return 2130968636;
    }

    @Override
    public MyRecyclerAdapter getAdapter() {
        return new AddrAdatper(this);
    }

    @Override
    public BaseListFragment.ListLoader getLoader() {
        return new AddrFragment$AddrLoader(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set before creation. A missing "addr_type" reads as 0, so picking
        // stops at province.
        mDestType = getArguments().getInt("addr_type");
        mAddrDBCache = AddrDBCache.getInstance(getActivity());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stores the pick for the current level. It then finishes if that level equals mDestType,
        // or moves down one level and reloads. At level 3 there is nothing deeper, so when
        // mDestType is above 3 a click only stores the town.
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

    private void setResult() {
        // Picks below mDestType stay null; for example, with addr_type 1 only "province" and
        // "city" are set.
        Intent data = new Intent();
        data.putExtra("province", mProvice);
        data.putExtra("city", mCity);
        data.putExtra("area", mArea);
        data.putExtra("town", mTown);

        // Finishing the host activity closes the picker and delivers the result.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
