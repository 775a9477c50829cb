/*
 * Runs a first-start pager of three background images. On the start button, it records the current
 * version code and leaves for the home screen or the login home. A FragmentPagerAdapter builds one
 * IntroPageFragment per PAGES entry and passes the drawable under "bg". A page listener toggles
 * the start button, and onClick is that button's only handler.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evrano.mami.R;
import com.evrano.mami.fragment.IntroPageFragment;
import com.evrano.mami.pref.AppPref;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.util.MMUtils;
import com.evrano.mami.util.UiNavigation;

/**
 * First-run intro pages. The start button on the last page marks the intro as seen for this
 * version and goes on like the splash: home when logged in, else the login home.
 */
public class IntroActivity extends BaseActivity implements View.OnClickListener {
    // 引导页背景
    private static final int[] PAGES = {R.drawable.intro_bg_1, R.drawable.intro_bg_2, R.drawable.intro_bg_3};

    @Override public int getContentLayout() {
        return R.layout.activity_intro;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final so the page listener below can change its visibility.
        final View startBtn = findViewById(R.id.intro_start);
        startBtn.setOnClickListener(this);
        ViewPager pager = (ViewPager) findViewById(R.id.intro_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override public Fragment getItem(int position) {
                Fragment page = new IntroPageFragment();
                Bundle args = new Bundle();
                // The position stays below PAGES.length because getCount bounds the pager.
                args.putInt("bg", PAGES[position]);
                page.setArguments(args);
                return page;
            }

            @Override public int getCount() {
                return PAGES.length;
            }
        });
        // the start button shows on the last page only
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                // Example: with three pages only position 2 shows the button. onPageSelected does
                // not fire for the first page shown, so the button's state before any swipe comes
                // from activity_intro.
                startBtn.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override public void onClick(View v) {
        // needStartIntro() is false from now on, until the next version
        AppPref.setAppVersion(MMUtils.getAppVersionCode());
        if (UserPref.isLogin()) {
            UiNavigation.startHomeActivity(this);
        } else {
            UiNavigation.startLoginHomeActivity(this);
        }
        // Finishing removes the intro, so Back from the next screen does not return here.
        finish();
    }
}
