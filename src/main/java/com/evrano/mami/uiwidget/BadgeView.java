/*
 * Adds a small red badge to any view. The constructor gives the badge FrameLayout params that
 * setBadgeMode and setBadgeMargin later edit in place. setTargetView moves the badge next to the
 * target, wrapping the target in a new FrameLayout when needed.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Red badge drawn over the top-right corner of a target view. setTargetView puts the target and
 * the badge into one FrameLayout (unless the target already sits in one), so the badge is then a
 * sibling of the target.
 */
public class BadgeView extends TextView {
    private static final int BADGE_COLOR = Color.parseColor("#d3321b");
    private static final int DOT_SIZE_DIP = 8;
    private static final int DEFAULT_MARGIN_DIP = 4;

    /**
     * TEXT shows the badge's text in a red pill; NO_TEXT is a red dot without text.
     */
    public enum BadgeMode {
        TEXT, NO_TEXT
    }

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // FrameLayout params are set first because setBadgeMargin and setBadgeMode below cast
        // getLayoutParams to that type; the RIGHT|TOP gravity puts the badge in the frame's
        // top-right corner.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setPadding(dip2Px(5), dip2Px(1), dip2Px(5), dip2Px(1));
        setBadgeMargin(DEFAULT_MARGIN_DIP);
        setBadgeMode(BadgeMode.TEXT);
    }

    public void setBadgeMode(BadgeMode mode) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(BADGE_COLOR);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // NO_TEXT clears the text and forces an 8dip circle; switching back to TEXT does not bring
        // the old text back, so setText has to be called again.
        if (mode == BadgeMode.NO_TEXT) {
            setText("");
            background.setShape(GradientDrawable.OVAL);
            params.width = params.height = dip2Px(DOT_SIZE_DIP);
        } else {
            background.setCornerRadius(dip2Px(9));
            params.width = params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setBackgroundDrawable(background);
        setLayoutParams(params);
    }

    /**
     * The same margin, in dip, from the top and right edges of the target.
     */
    public void setBadgeMargin(int dipMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        int margin = dip2Px(dipMargin);
        // All four margins are set, but with RIGHT|TOP gravity only the top and right ones move
        // the badge.
        params.setMargins(margin, margin, margin, margin);
        setLayoutParams(params);
    }

    /**
     * A target without a parent gets no badge. Otherwise the target keeps its place and layout
     * params, now held by the FrameLayout that wraps it.
     */
    public void setTargetView(View target) {
        // Leaves any earlier parent first, so calling again moves the badge; if the new target
        // cannot be used, the badge stays detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // An existing FrameLayout parent is reused as it is: the badge goes into that frame's
        // top-right corner, which matches the target only when the target fills the frame.
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return;
        }
        // Index and params are taken before the removal, so the new container takes the target's
        // exact slot and size in the old parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, targetParams);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the target, so the badge is drawn on top of it.
        container.addView(this);
    }

    private int dip2Px(float dip) {
        // Rounds to the nearest pixel: at density 1.5, 5dip gives 7.5 + 0.5 = 8px, and 8dip gives
        // 12 + 0.5 = 12.5, cut to 12px.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
