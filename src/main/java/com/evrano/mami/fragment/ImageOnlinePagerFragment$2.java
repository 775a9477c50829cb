package com.evrano.mami.fragment;

import android.widget.CompoundButton;

import com.evrano.mami.model.MMImage;

class ImageOnlinePagerFragment$2 implements CompoundButton.OnCheckedChangeListener {
    final ImageOnlinePagerFragment imageFragment;

    ImageOnlinePagerFragment$2(ImageOnlinePagerFragment imageFragment) {
        this.imageFragment = imageFragment;
    }

    /**
     * Adds the current image's large URL on check and removes it on uncheck. The contains test
     * keeps each URL in the list at most once, so a single remove clears it.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MMImage image = (MMImage) imageFragment.mImageList.get(imageFragment.mCurrentPosition);
        if (isChecked) {
            if (!imageFragment.mSeletedList.contains(image.getLarge())) {
                imageFragment.mSeletedList.add(image.getLarge());
            }
        } else {
            imageFragment.mSeletedList.remove(image.getLarge());
        }
    }
}
