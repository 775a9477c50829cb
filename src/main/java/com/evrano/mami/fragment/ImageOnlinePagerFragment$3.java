package com.evrano.mami.fragment;

import android.content.Intent;
import android.view.View;

import com.evrano.mami.model.MMImage;

class ImageOnlinePagerFragment$3 implements View.OnClickListener {
    final ImageOnlinePagerFragment imageFragment;

    ImageOnlinePagerFragment$3(ImageOnlinePagerFragment imageFragment) {
        this.imageFragment = imageFragment;
    }

    /**
     * With nothing selected, confirming picks the image on screen, so the returned list is never
     * empty. Returns the list and mode with RESULT_OK (-1), then closes the activity.
     */
    public void onClick(View v) {
        Intent localIntent = new Intent();

        if (imageFragment.mSeletedList.size() == 0) {
            imageFragment.mSeletedList.add(((MMImage) imageFragment.mImageList.get(imageFragment.mCurrentPosition)).getLarge());
        }

        localIntent.putStringArrayListExtra("select_result", imageFragment.mSeletedList);
        localIntent.putExtra("select_count_mode", imageFragment.mMode);

        imageFragment.getActivity().setResult(-1, localIntent);

        imageFragment.getActivity().finish();
    }
}
