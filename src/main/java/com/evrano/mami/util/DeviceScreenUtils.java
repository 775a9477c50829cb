/*
 * Reads screen metrics from the application instance's resources through
 * MyApplication.getInstance(), so callers need no activity or view to get them.
 */
package com.evrano.mami.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.evrano.mami.MyApplication;

/**
 * Screen size and resources of the application context.
 */
public class DeviceScreenUtils {

    public static Resources getResources() {
        return MyApplication.getInstance().getResources();
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    /**
     * 屏幕宽度(像素)
     */
    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }
}
