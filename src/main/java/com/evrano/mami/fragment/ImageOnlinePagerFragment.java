package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.evrano.mami.R;
import com.evrano.mami.model.MMImage;

import java.util.ArrayList;

/**
 * Full-screen pager over online images. Each page can be checked, and the right title button
 * returns the selection to the calling activity.
 */
public class ImageOnlinePagerFragment extends BaseFragment {
    CheckBox mCheckedIv;
    ArrayList<MMImage> mImageList;
    int mMode;
    int mCurrentPosition;
    ArrayList<String> mSeletedList;
    private ViewPager mViewPager;
    private ViewGroup mFooter;
    private ImageOnlinePagerFragment$ImagePagerAdapter mPagerAdapter;

    /**
     * These defaults hold only until onActivityCreated reads the arguments. Mode 1 is also the
     * default there.
     */
    public ImageOnlinePagerFragment() {
        mImageList = new ArrayList<MMImage>();
        mSeletedList = new ArrayList<String>();
        mCurrentPosition = 0;
        mMode = 1;
    }

    private void updateRightBtn() {
        setRightTitle(getString(2131230757));
        setRightOnclick(new ImageOnlinePagerFragment$3(this));
    }

    public boolean canScrollVertically(int direction) {
        return false;
    }

    /**
     * The title is 1-based: position 0 of 5 images shows "1/5".
     */
    final void updateTitle() {
        getActivity().setTitle(mCurrentPosition + 1 + "/" + mImageList.size());
    }

    public void findViews(View fragmentView) {
        mViewPager = (ViewPager) fragmentView.findViewById(R.id.view_pager);
        // Keeps three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mFooter = (ViewGroup) fragmentView.findViewById(R.id.footer);
        mCheckedIv = (CheckBox) fragmentView.findViewById(R.id.cb_select);
        mCheckedIv.setOnCheckedChangeListener(new ImageOnlinePagerFragment$2(this));
    }

    public int getContentLayout() {
        return 2130968654;
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // Both lists are replaced by the caller's arguments, so the caller must supply them.
        mImageList = args.getParcelableArrayList("image_list");
        mSeletedList = args.getStringArrayList("select_result");
        mCurrentPosition = args.getInt("position", 0);
        mMode = args.getInt("select_count_mode", 1);
        // The footer with the checkbox is VISIBLE (0) only in mode 1 and GONE (8) otherwise.
        mFooter.setVisibility(mMode != 1 ? 8 : 0);
        mPagerAdapter = new ImageOnlinePagerFragment$ImagePagerAdapter(this, getFragmentManager(), mImageList);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(mCurrentPosition);
        // The listener is attached after setCurrentItem, so that jump fires no onPageSelected.
        // ImageOnlinePagerFragment$1 syncs the start page on its first onPageScrolled instead.
        mViewPager.setOnPageChangeListener(new ImageOnlinePagerFragment$1(this));
        updateRightBtn();
    }
}
