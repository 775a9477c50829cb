/*
 * Keeps the last recorded app version code in the private "app" preferences file; needStartIntro
 * compares it with the running version code, and setAppVersion writes a new value synchronously
 * with commit.
 */
package com.evrano.mami.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrano.mami.MyApplication;
import com.evrano.mami.util.MMUtils;

public class AppPref {
    private static final String PREF_NAME = "app";

    // 应用的版本号
    private static final String PREF_VERSION = "app_version";

    // 已保存的版本号低于当前版本时需要显示引导
    public static boolean needStartIntro() {
        return getAppVersion() < MMUtils.getAppVersionCode();
    }

    public static int getAppVersion() {
        // Defaults to 0 when nothing is stored, so a first run reads as older whenever the running
        // version code is positive.
        return prefs().getInt(PREF_VERSION, 0);
    }

    public static void setAppVersion(int version) {
        prefs().edit().putInt(PREF_VERSION, version).commit();
    }

    private static SharedPreferences prefs() {
        Context ctx = MyApplication.getInstance();
        return ctx == null ? null : ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
