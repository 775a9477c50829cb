/*
 * Pages through a list of online images one at a time, with a checkbox that adds or removes the
 * current image's large URL from a selection list and a finish button that returns that list.
 * onActivityCreated reads the images, the prior selection, the start position and the mode from
 * the arguments, then builds a pager of ImageOnlineViewFragment pages. PageChangeListener keeps
 * mCurrentPosition, the checkbox and the "n/total" title in step with the visible page. The
 * checkbox and confirm listeners both act on the image at mCurrentPosition, so they depend on that
 * listener having run.
 */
package com.evrano.mami.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.evrano.mami.R;
import com.evrano.mami.model.MMImage;

import java.util.ArrayList;
import java.util.List;

public class ImageOnlinePagerFragment extends BaseFragment {
    CheckBox mCheckedIv;
    ArrayList<MMImage> mImageList;
    /**
     * In mode 1 the selection footer is shown; any other value hides it. Pages also receive this
     * value.
     */
    int mMode;
    /**
     * Zero-based index of the visible page, written only by PageChangeListener.updatePage.
     */
    int mCurrentPosition;
    /**
     * Large image URLs, not positions; it is replaced by the list from the arguments and returned
     * as it stands.
     */
    ArrayList<String> mSeletedList;
    private ViewPager mViewPager;
    private ViewGroup mFooter;
    private ImagePagerAdapter mPagerAdapter;

    /**
     * These defaults are overwritten by the arguments in onActivityCreated.
     */
    public ImageOnlinePagerFragment() {
        mImageList = new ArrayList<MMImage>();
        mSeletedList = new ArrayList<String>();
        mCurrentPosition = 0;
        mMode = 1;
    }

    private void updateRightBtn() {
        setRightTitle(getString(R.string.finish));
        setRightOnclick(new ConfirmClickListener(this));
    }

    public boolean canScrollVertically(int direction) {
        return false;
    }

    /**
     * Converts to a one-based count, so index 2 of five images reads "3/5".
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
        // updatePage sets mCurrentPosition before calling setChecked, so this listener always acts
        // on the new page's URL. Because the checked state it sets matches the list, the add or
        // remove it triggers changes nothing.
        mCheckedIv.setOnCheckedChangeListener(new SelectCheckedChangeListener(this));
    }

    public int getContentLayout() {
        return R.layout.fragment_image_pager;
    }

    /**
     * Requires arguments carrying the image list and the selection list.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        mImageList = args.getParcelableArrayList("image_list");
        mSeletedList = args.getStringArrayList("select_result");
        mCurrentPosition = args.getInt("position", 0);
        mMode = args.getInt("select_count_mode", 1);
        // The footer is visible only when mode is 1.
        mFooter.setVisibility(mMode != 1 ? View.GONE : View.VISIBLE);
        mPagerAdapter = new ImagePagerAdapter(this, getFragmentManager(), mImageList);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(mCurrentPosition);
        // The listener is attached after setCurrentItem, so that jump fires no onPageSelected.
        // PageChangeListener syncs the start page on its first onPageScrolled instead.
        mViewPager.setOnPageChangeListener(new PageChangeListener(this));
        updateRightBtn();
    }

    /**
     * Creates a new ImageOnlineViewFragment for each position, carrying that image and the current
     * mode.
     */
    static class ImagePagerAdapter extends FragmentStatePagerAdapter {
        final ImageOnlinePagerFragment imageFragment;
        private List<MMImage> mImageList;

        public ImagePagerAdapter(ImageOnlinePagerFragment imageFragment, FragmentManager manager, List list) {
            super(manager);
            this.imageFragment = imageFragment;
            mImageList = list;
        }

        public int getCount() {
            return mImageList.size();
        }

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

    static class PageChangeListener implements ViewPager.OnPageChangeListener {
        final ImageOnlinePagerFragment imageFragment;

        /**
         * Set after the first onPageScrolled so that only the first scroll syncs the start page.
         */
        private boolean init = false;


        PageChangeListener(ImageOnlinePagerFragment imageFragment) {
            this.imageFragment = imageFragment;
        }

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (!init) {
                init = true;
                updatePage(position);
            }
        }

        public void onPageSelected(int position) {
            updatePage(position);
        }

        /**
         * Updates the position first, because the checkbox listener and the title both read it.
         */
        public void updatePage(int position) {
            imageFragment.mCurrentPosition = position;
            MMImage image = imageFragment.mImageList.get(position);
            if (imageFragment.mSeletedList.contains(image.getLarge())) {
                imageFragment.mCheckedIv.setChecked(true);
            } else {
                imageFragment.mCheckedIv.setChecked(false);
            }
            imageFragment.updateTitle();
        }
    }

    static class SelectCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        final ImageOnlinePagerFragment imageFragment;

        SelectCheckedChangeListener(ImageOnlinePagerFragment imageFragment) {
            this.imageFragment = imageFragment;
        }

        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Selection is keyed by the large URL, so two images with the same large URL share one
            // checked state.
            MMImage image = imageFragment.mImageList.get(imageFragment.mCurrentPosition);
            if (isChecked) {
                // Skips duplicates, so repeated checks add the URL once.
                if (!imageFragment.mSeletedList.contains(image.getLarge())) {
                    imageFragment.mSeletedList.add(image.getLarge());
                }
            } else {
                imageFragment.mSeletedList.remove(image.getLarge());
            }
        }
    }

    static class ConfirmClickListener implements View.OnClickListener {
        final ImageOnlinePagerFragment imageFragment;

        ConfirmClickListener(ImageOnlinePagerFragment imageFragment) {
            this.imageFragment = imageFragment;
        }

        /**
         * An empty selection becomes the current image alone, so the result always holds at least
         * one URL. For example, confirming on the third image with nothing checked returns that
         * image's large URL.
         */
        public void onClick(View v) {
            Intent intent = new Intent();

            if (imageFragment.mSeletedList.size() == 0) {
                imageFragment.mSeletedList.add(imageFragment.mImageList.get(imageFragment.mCurrentPosition).getLarge());
            }

            intent.putStringArrayListExtra("select_result", imageFragment.mSeletedList);
            intent.putExtra("select_count_mode", imageFragment.mMode);

            imageFragment.getActivity().setResult(Activity.RESULT_OK, intent);

            imageFragment.getActivity().finish();
        }
    }
}
