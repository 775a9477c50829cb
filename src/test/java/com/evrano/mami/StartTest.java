/*
 * Each test stores preferences, runs the splash through splash(), and checks which screen it
 * routed to. No stored version leads to the intro, a stored version with a login leads to
 * MainActivity, and a stored version alone leads to LoginHomeActivity. The intro test also pages
 * to the end to reveal the start button and checks that the intro is not needed again afterwards.
 */
package com.evrano.mami;

import android.view.View;

import com.evrano.mami.activity.AppStartActivity;
import com.evrano.mami.activity.IntroActivity;
import com.evrano.mami.activity.LoginHomeActivity;
import com.evrano.mami.activity.MainActivity;
import com.evrano.mami.pref.AppPref;
import com.evrano.mami.util.MMUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 start and route, J2 the first-run intro. */
public class StartTest extends AppTestBase {

    /**
     * Builds and sets up the splash, proves it has started nothing yet, then advances the looper
     * one second and requires it to be finishing; callers read the screen it started through
     * startedActivity.
     */
    private AppStartActivity splash() {
        ActivityController<AppStartActivity> controller = Robolectric.buildActivity(AppStartActivity.class).setup();
        AppStartActivity splash = controller.get();
        // nothing happens before the splash's second is up
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The wait is fixed at 1000 ms; if the splash's delay were longer, isFinishing would fail
        // here first.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void firstLaunchShowsIntroThenLoginHome() {
        // Nothing is stored in this test, so no app version exists and the route is the intro.
        IntroActivity intro = startedActivity(splash(), IntroActivity.class);
        View start = intro.findViewById(R.id.intro_start);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) intro.findViewById(R.id.intro_pager);
        assertEquals(View.GONE, start.getVisibility());
        // The last page index is the adapter count minus one; the button is checked right after,
        // so the page change must show it synchronously.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // After the click needStartIntro() is false, so a later launch does not show the intro
        // again.
        assertFalse(AppPref.needStartIntro());
        assertNotNull(startedActivity(intro, LoginHomeActivity.class));
    }

    @Test
    public void loggedInUserGoesHome() {
        // The stored version plus a login routes to MainActivity, and finding the bottombar shows
        // that its layout was set up.
        AppPref.setAppVersion(MMUtils.getAppVersionCode());
        login();
        MainActivity main = startedActivity(splash(), MainActivity.class);
        assertNotNull(main.findViewById(R.id.bottombar));
    }

    @Test
    public void anyoneElseGoesToLoginHome() {
        // The version is stored but nobody is logged in; without the version this same setup would
        // go to the intro, as the first test shows.
        AppPref.setAppVersion(MMUtils.getAppVersionCode());
        assertNotNull(startedActivity(splash(), LoginHomeActivity.class));
    }
}
