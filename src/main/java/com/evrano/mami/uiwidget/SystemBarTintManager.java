/*
 * Keeps two flags for which system bars to tint and paints the chosen colour on the enabled ones.
 * The enable setters only store a flag, so they must be called before setTintColor to have any
 * effect; enabling a bar afterwards does not repaint it.
 */
package com.evrano.mami.uiwidget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Tints the status bar and the navigation bar of an activity's window with one colour. The window
 * paints its own bar backgrounds from Lollipop on; older systems keep their bars as they are.
 */
public class SystemBarTintManager {
    private final Window mWindow;
    private boolean mStatusBarTintEnabled;
    private boolean mNavBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        mWindow = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintEnabled = enabled;
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        mNavBarTintEnabled = enabled;
    }

    /**
     * Applies to the bars whose tint is enabled at the time of the call.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setTintColor(int color) {
        // Below Lollipop nothing is touched, not even the window flags.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Without this flag the window does not draw the bar backgrounds, and the colours set
        // below would not show.
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (mStatusBarTintEnabled) {
            mWindow.setStatusBarColor(color);
        }
        if (mNavBarTintEnabled) {
            mWindow.setNavigationBarColor(color);
        }
    }
}
