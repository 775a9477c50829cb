/*
 * Abstract intro page whose subclasses supply only a drawable, shown as the background of the
 * layout's single image.
 */
package com.evrano.mami.fragment;

import android.view.View;
import android.widget.ImageView;

import com.evrano.mami.R;

public abstract class IntroFragment extends BaseFragment {
    private ImageView mIntroIv;

    /**
     * Read once in findViews as the image's background resource.
     */
    public abstract int getIntroBgRes();

    public boolean canScrollVertically(int direction) {
        return false;
    }

    public void findViews(View fragmentView) {
        mIntroIv = (ImageView) fragmentView.findViewById(R.id.iv_intro);
        mIntroIv.setBackgroundResource(getIntroBgRes());
    }

    public int getContentLayout() {
        return R.layout.fragment_intro;
    }
}
