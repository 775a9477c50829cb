// Stand-in for Tencent Bugly crash reporting (a reporting service, not rebuilt): only the member the app calls.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static Context sContext;

    /**
     * Remembers the application; nothing is collected or sent.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        sContext = context.getApplicationContext();
    }
}
