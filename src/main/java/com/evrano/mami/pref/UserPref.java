/*
 * Persists login state, verification code, auth session and user id in the private "user_info"
 * preferences file, one key per value. Each setter writes through commit, so the value is on disk
 * when the call returns. The string getters return an empty string when their key is absent.
 */
package com.evrano.mami.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrano.mami.MyApplication;

public class UserPref {
    private static final String PREF_NAME = "user_info";

    // 验证码
    private static final String PREF_VERIFY_CODE = "verify_code";

    // 登录验证会话标识
    private static final String PREF_AUTH_SESSION = "auth_session";
    private static final String PREF_USER_ID = "user_id";
    private  static  final  String PREF_IS_LOGIN = "islogin";

    public static void setLogin(boolean isLogin) { prefs().edit().putBoolean(PREF_IS_LOGIN,isLogin).commit();}
    /**
     * Returns false until setLogin has stored a value.
     */
    public static boolean isLogin() { return prefs().getBoolean(PREF_IS_LOGIN,false);}

    public static void setVerifyCode(String verifyCode) {
        prefs().edit().putString(PREF_VERIFY_CODE, verifyCode).commit();
    }

    public static String getVerifyCode() {
        return prefs().getString(PREF_VERIFY_CODE, "");
    }

    public static void setAuthSession(String authSession) {
        prefs().edit().putString(PREF_AUTH_SESSION, authSession).commit();
    }

    public static String getAuthSession() {
        return prefs().getString(PREF_AUTH_SESSION, "");
    }

    public static void setUserId(String uid) {
        prefs().edit().putString(PREF_USER_ID, uid).commit();
    }

    public static String getUserId() {
        return prefs().getString(PREF_USER_ID, "");
    }

    /**
     * Removes the key instead of storing an empty value, so getUserId then falls back to its
     * default; the other keys are left untouched.
     */
    public static void clearUserId() {
        prefs().edit().remove(PREF_USER_ID).commit();
    }

    private static SharedPreferences prefs() {
        Context ctx = MyApplication.getInstance();
        return ctx == null ? null : ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
