/*
 * Splash screen. onCreate starts analytics config and push, then posts a delayed message to
 * itself. When that message arrives, handleMessage opens the intro on first use, or else home or
 * login depending on the saved login state, and closes the splash.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evrano.mami.MyApplication;
import com.evrano.mami.R;
import com.evrano.mami.pref.AppPref;
import com.evrano.mami.pref.UserPref;
import com.evrano.mami.util.PushUtils;
import com.evrano.mami.util.UiNavigation;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.message.Log;

public class AppStartActivity extends BaseActivity implements Handler.Callback {
    public static final int ADDITIVE_TIME = 2000;
    public static final int DEFAULT_TIME = 1000;

    /**
     * Returns true for every message, which marks it handled; only DEFAULT_WHAT leads to
     * navigation.
     */
    @Override public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case DEFAULT_WHAT:
                //判断是否是第一次进入
                if (AppPref.needStartIntro()) {
                    UiNavigation.startIntroActivity(this);
                } else {
                    //判断登陆
                    if (UserPref.isLogin()) {
                        UiNavigation.startHomeActivity(this);
                    } else {
                        UiNavigation.startLoginHomeActivity(this);
                    }
                }
                // Closes the splash so that pressing back on the next screen does not return here.
                finish();
                break;
        }

        return true;
    }

    public static final int DEFAULT_WHAT = 0;
    public static final int ADDITIVE_WHAT = 1;

    @Override public int getContentLayout() {
        return R.layout.activity_splash;
    }

    private Handler handler;

    /**
     * Left empty so the back key cannot leave the splash before navigation happens.
     */
    @Override public void onBackPressed() {
        //app start当前不调用onBackPressed
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure while enabling analytics logging or fetching the online config is printed
        // and ignored, so the splash still proceeds.
        try {
            Log.LOG = true;
            MobclickAgent.updateOnlineConfig(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        handler = new Handler(this);
        // Navigation fires after DEFAULT_TIME, which is 1000 ms.
        handler.sendEmptyMessageDelayed(DEFAULT_WHAT, DEFAULT_TIME);

        PushUtils.startPush(MyApplication.getInstance());
    }
}
