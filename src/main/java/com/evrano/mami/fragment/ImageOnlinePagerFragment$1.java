package com.evrano.mami.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.evrano.mami.model.MMImage;

/**
 * Keeps the current position, checkbox state and title in step with the visible page.
 */
class ImageOnlinePagerFragment$1 implements ViewPager.OnPageChangeListener {
    final ImageOnlinePagerFragment imageFragment;

    private boolean init = false;


    ImageOnlinePagerFragment$1(ImageOnlinePagerFragment imageFragment) {
        this.imageFragment = imageFragment;
    }

    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The first scroll callback syncs the start page once, because the initial setCurrentItem ran
     * before this listener was attached.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!init) {
            init = true;
            updatePage(position);
        }
    }

    public void onPageSelected(int position) {
        updatePage(position);
    }

    public void updatePage(int position) {
        // Must be set before setChecked, because the checkbox listener reads mCurrentPosition to
        // pick the image.
        imageFragment.mCurrentPosition = position;
        MMImage image = (MMImage) imageFragment.mImageList.get(position);
        // Selection is keyed by the large image URL.
        if (imageFragment.mSeletedList.contains(image.getLarge())) {
            imageFragment.mCheckedIv.setChecked(true);
        } else {
            imageFragment.mCheckedIv.setChecked(false);
        }
        imageFragment.updateTitle();
    }
}
