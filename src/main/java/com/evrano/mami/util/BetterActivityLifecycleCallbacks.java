/*
 * Counts started activities and remembers the last resumed one; it must be registered with the
 * Application for the two getters to mean anything. The count rises on start and falls on stop, so
 * it stays above 0 while one activity hands over to another, because the new one starts before the
 * old one stops.
 */
package com.evrano.mami.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps track of the activity in front and of whether the app has any started activity.
 */
public class BetterActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly so a finished activity can still be collected; it starts empty, so
     * getCurrentActivity returns null until an activity resumes.
     */
    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);
    private int mStartedCount;

    /**
     * 当前最前面的 Activity，没有时为 null
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity.get();
    }

    /**
     * 应用是否在前台
     */
    public boolean isForeground() {
        return mStartedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the one remembered, so destroying a
        // background activity leaves the front one in place.
        if (mCurrentActivity.get() == activity) {
            mCurrentActivity.clear();
        }
    }
}
