/*
 * Shows a list of image URLs as an auto-advancing image slider inside a RelativeLayout inflated
 * from XML. Once inflation finishes, onFinishInflate looks up the slider and its indicator among
 * this view's children and sets up transitions, a description animation and the slide delay.
 * setData then stores the URL list and rebuilds the slides, one ImageSliderView per URL. The
 * slider field is used directly by refreshView, so setData must not be called before inflation has
 * finished.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.evrano.mami.R;

import java.util.ArrayList;

public class GoodsDetailTopicImageView extends RelativeLayout implements View.OnClickListener, BaseSliderView.OnSliderClickListener {
    private Context mContext;

    private SliderLayout mSliderLayout;
    private PagerIndicator mPagerIndicator;

    private ArrayList<String> mTopicList;
    private boolean mInit = false;

    public GoodsDetailTopicImageView(Context context) {
        this(context, null);
    }

    public GoodsDetailTopicImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailTopicImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Runs from onFinishInflate because the children with these ids exist only once the XML has
     * been inflated. The delay of 6 * 1000 is 6000 ms between slides. The Accordion transformer
     * set here is replaced by Default each time refreshView runs with a non-empty list.
     */
    private void findViews() {
        mSliderLayout = (SliderLayout) findViewById(R.id.view_topic_slider);
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setDuration(6 * 1000);

        mPagerIndicator = (PagerIndicator) findViewById(R.id.view_topic_indicator);
        mSliderLayout.setCustomIndicator(mPagerIndicator);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    /**
     * The list is kept by reference, not copied, and the slides are rebuilt at once from it.
     */
    public void setData(ArrayList<String> list) {
        mTopicList = list;
        refreshView();
    }

    /**
     * Rebuilds the slides from scratch in list order: for example, three URLs give three slides,
     * each scaled with Fit and reporting taps to this view.
     */
    private void refreshView() {
        // The early return for a null or empty list happens before removeAllSliders, so the slides
        // shown before stay on screen.
        if (mTopicList == null || mTopicList.size() == 0) {
            return;
        }
        mSliderLayout.removeAllSliders();
        for (int i = 0; i < mTopicList.size(); ++i) {
            String url = mTopicList.get(i);
            ImageSliderView view = new ImageSliderView(mContext);
            view.image(url)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);
            mSliderLayout.addSlider(view);
        }

        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
    }
}
