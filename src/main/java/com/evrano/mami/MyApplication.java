/*
 * Process-wide setup. onCreate publishes the instance for static access, then starts crash
 * reporting, the Volley wrapper, logging and push. It also registers one activity lifecycle
 * callback object, which other code reaches through getActivityLifecycleCallbacks.
 */
package com.evrano.mami;

import android.support.multidex.MultiDexApplication;

import com.evrano.mami.api.MYVolley;
import com.evrano.mami.util.BetterActivityLifecycleCallbacks;
import com.evrano.mami.util.PushUtils;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends MultiDexApplication {
    public static final String TAG = "Mami";
    private static MyApplication mApplication;

    public BetterActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return mActivityLifecycleCallbacks;
    }

    private BetterActivityLifecycleCallbacks mActivityLifecycleCallbacks;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls below, so any code they reach can already use getInstance.
        mApplication = this;
        CrashReport.initCrashReport(this, BuildConfig.BUGLY_APPID, false);
        MYVolley.init(this);

        // Each log line carries the tag Mami and three stack frames, has no thread info, and is
        // written at every level.
        Logger.init("Mami")
                .setMethodCount(3)
                .hideThreadInfo()
                .setLogLevel(LogLevel.FULL);

        mActivityLifecycleCallbacks = new BetterActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);

        PushUtils.onApplicationCreate(this);
    }
}
