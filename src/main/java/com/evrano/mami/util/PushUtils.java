/*
 * Wraps the push agent singleton: debug logging is switched off once at app start, and startPush
 * enables the agent only when it is not enabled yet, so repeated calls change nothing.
 */
package com.evrano.mami.util;

import android.app.Application;
import android.content.Context;

import com.umeng.message.PushAgent;

/**
 * Push service setup: configured once with the application, switched on from the splash screen.
 */
public class PushUtils {

    public static void onApplicationCreate(Application app) {
        PushAgent.getInstance(app).setDebugMode(false);
    }

    public static void startPush(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        if (!pushAgent.isEnabled()) {
            pushAgent.enable();
        }
    }
}
