/*
 * A horizontal bar that fills itself with clickable items described by a ParamsBuilder, and slides
 * in or out from its bottom edge. createContent picks one of three layouts by bar mode:
 * equal-width buttons, equal-width icon-and-title cells, or an inflated multi-select layout with a
 * checkbox and up to two buttons. Every click is forwarded to the builder's listener with the
 * item's index. Content is built only while the bar has no children.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrano.mami.R;

public class BottomBar extends LinearLayout {
    private static final int DURATION = 200;

    public interface OnBottomBarItemClickListener {
        /**
         * index is the zero-based item position; in multi-select mode 0 is the checkbox, 1 the
         * second button and 2 the third.
         */
        void onBottomBarItemClick(View view, int index);
    }

    public static enum BarMode {BUTTON, ICON, MULTI_SELECT}

    /**
     * Collects the item settings; build wraps this same builder in Params without checking
     * anything, so later changes to the builder are seen through Params.
     */
    public static class ParamsBuilder {

        protected Context context;
        protected BarMode barMode;
        /**
         * Number of items to create; titles, and icons in ICON mode, must hold at least this many
         * entries or creation throws ArrayIndexOutOfBoundsException.
         */
        protected int size;
        protected int[] icons;
        protected int[] titles;
        protected OnBottomBarItemClickListener listener;

        public ParamsBuilder() {

        }
        public ParamsBuilder(@NonNull Context context) {
            this.context = context;
        }

        public ParamsBuilder titles(int[] titles) {
            this.titles = titles;
            return this;
        }
        public ParamsBuilder listener(OnBottomBarItemClickListener listener) {
            this.listener = listener;
            return this;
        }


        public ParamsBuilder barMode(BarMode barMode) {
            this.barMode = barMode;
            return this;
        }

        public ParamsBuilder icons(int[] icons) {
            this.icons = icons;
            return this;
        }

        public ParamsBuilder itemSize(int size) {
            this.size = size;
            return this;
        }

        public Params build() {
            return new Params(this);
        }
    }

    public static class Params {
        protected ParamsBuilder mParamsBuilder;

        public Params(ParamsBuilder paramsBuilder) {
            this.mParamsBuilder = paramsBuilder;
        }
    }

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds size buttons, each with width 0 and weight 1 so they split the bar equally; size 3
     * gives each a third.
     */
    private void createButtons(final Params params) {
        int size = params.mParamsBuilder.size;
        for (int i = 0; i < size; i++) {
            final int index = i;
            // Inflated with a null parent, so the layout's root params are dropped and the
            // weighted params below are used.
            Button button = (Button) LayoutInflater.from(getContext()).inflate(R.layout.widget_bottom_button, null);

            button.setText(params.mParamsBuilder.titles[i]);

            LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            addView(button, layoutParams);

            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time without a check, so it must be set before
                    // any item is clicked.
                    params.mParamsBuilder.listener.onBottomBarItemClick(view, index);
                }
            });
        }
    }

    /**
     * Same scheme as createButtons, but each cell holds the platform title and icon views, filled
     * from titles[i] and icons[i].
     */
    private void createIcons(final Params params) {
        int size = params.mParamsBuilder.size;

        for (int i = 0; i < size; i++) {
            final int index = i;
            // Inflated against this bar with attachToRoot false so it gets LinearLayout params,
            // which addView then replaces with the weighted ones.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_bottom_icon, this, false);
            TextView textView = (TextView) view.findViewById(android.R.id.title);
            ImageView imageView = (ImageView) view.findViewById(android.R.id.icon);

            textView.setText(params.mParamsBuilder.titles[i]);
            imageView.setImageResource(params.mParamsBuilder.icons[i]);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            addView(view, layoutParams);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    params.mParamsBuilder.listener.onBottomBarItemClick(view, index);
                }
            });
        }
    }

    /**
     * Inflates a fixed layout into the bar and binds its three views; titles needs two entries,
     * and a third only when size is above 2.
     */
    private void createMultiSelect(final Params params) {
        int size = params.mParamsBuilder.size;

        // Attached to this bar, so the findViewById calls below search the newly added children.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_bottom_multi_select, this);

        CheckBox checkBox = (CheckBox) findViewById(R.id.main_checkbox);
        checkBox.setText(params.mParamsBuilder.titles[0]);
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                params.mParamsBuilder.listener.onBottomBarItemClick(view, 0);
            }
        });

        Button button = (Button) findViewById(R.id.second_button);
        button.setText(params.mParamsBuilder.titles[1]);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                params.mParamsBuilder.listener.onBottomBarItemClick(view, 1);
            }
        });

        Button thirdButton = (Button) findViewById(R.id.third_button);
        if (size > 2) {
            thirdButton.setText(params.mParamsBuilder.titles[2]);
            thirdButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    params.mParamsBuilder.listener.onBottomBarItemClick(view, 2);
                }
            });
        } else {
            // With size 2 or less the third button is hidden and gets no listener.
            thirdButton.setVisibility(GONE);
        }
    }

    /**
     * Returns without change if the bar already has children, so a second call does not duplicate
     * items; a null mode falls back to BUTTON.
     */
    public void createContent(Params params) {
        if (getChildCount() == 0) {
            if (params.mParamsBuilder.barMode == null
                    || params.mParamsBuilder.barMode == BarMode.BUTTON) {
                createButtons(params);
            } else if (params.mParamsBuilder.barMode == BarMode.ICON) {
                createIcons(params);
            } else if (params.mParamsBuilder.barMode == BarMode.MULTI_SELECT) {
                createMultiSelect(params);
            }
        }
    }

    /**
     * Slides the bar vertically by its own height: show true moves it from one height below (fromY
     * 1) to its place (0), false the reverse.
     */
    public void show(final boolean show) {
        setVisibility(VISIBLE);
        TranslateAnimation anim = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.RELATIVE_TO_SELF, show ? 1 : 0,
                TranslateAnimation.RELATIVE_TO_SELF, show ? 0 : 1);
        anim.setDuration(DURATION);
        // Keeps the end offset after the animation finishes, so a hidden bar stays shifted down.
        anim.setFillAfter(true);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After sliding out the bar becomes GONE and no longer takes layout space.
                setVisibility(show ? VISIBLE : GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(anim);
    }
}
