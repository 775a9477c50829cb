// Stand-in for the maker's share module com.evrano.share (WeChat/QQ/Weibo sign-in and share; not in the tree, not rebuilt).
package com.evrano.share.wechat;

import android.content.Context;

import com.evrano.share.model.ILoginManager;
import com.evrano.share.model.PlatformActionListener;

import java.util.HashMap;

/** Sign-in answers onError() (WeChat not installed) unless a test has handed in an account. */
public class WechatLoginManager implements ILoginManager {
    private static HashMap<String, Object> sTestAccount;

    public WechatLoginManager(Context context) {
    }

    /**
     * Test hook: the WeChat user info later sign-ins complete with (keys openid, unionid, nickname, headimgurl,
     * sex (Integer), province, city); null, the default, means WeChat is not installed.
     */
    public static void setTestAccount(HashMap<String, Object> account) {
        sTestAccount = account;
    }

    @Override
    public void login(PlatformActionListener listener) {
        if (sTestAccount == null) {
            listener.onError();
        } else {
            listener.onComplete(new HashMap<>(sTestAccount));
        }
    }
}
