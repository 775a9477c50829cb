package com.evrano.mami.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evrano.mami.model.MMImage;

import java.util.List;

/**
 * A state pager adapter destroys pages outside the offscreen window and rebuilds them through
 * getItem.
 */
class ImageOnlinePagerFragment$ImagePagerAdapter extends FragmentStatePagerAdapter {
    final ImageOnlinePagerFragment imageFragment;
    private List<MMImage> mImageList;

    public ImageOnlinePagerFragment$ImagePagerAdapter(ImageOnlinePagerFragment imageFragment, FragmentManager manager, List list) {
        super(manager);
        this.imageFragment = imageFragment;
        // Keeps the list it was given. getCount follows that list's size.
        mImageList = list;
    }

    public int getCount() {
        return mImageList.size();
    }

    /**
     * Each page gets its image and the current mode through arguments, so a destroyed page can be
     * rebuilt from them alone.
     */
    public Fragment getItem(int position) {
        MMImage image = mImageList.get(position);
        ImageOnlineViewFragment fragment = new ImageOnlineViewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("product_image", image);
        bundle.putInt("select_count_mode", imageFragment.mMode);
        fragment.setArguments(bundle);
        return fragment;
    }
}
