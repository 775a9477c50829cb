// Stand-in for the maker's share module com.evrano.share (WeChat/QQ/Weibo sign-in and share; not in the tree, not rebuilt).
package com.evrano.share.wechat;

import android.content.Context;
import android.widget.Toast;

import com.evrano.share.model.ILoginManager;
import com.evrano.share.model.PlatformActionListener;

import java.util.HashMap;

/**
 * The WeChat app counts as installed only while a test has handed in an account: sign-in then completes with it;
 * otherwise the user is told to install WeChat (the module's string share_install_wechat_tips) and onError() follows.
 */
public class WechatLoginManager implements ILoginManager {
    static HashMap<String, Object> sTestAccount;
    private final Context mContext;

    public WechatLoginManager(Context context) {
        mContext = context;
    }

    /**
     * Test hook: the WeChat user info later sign-ins complete with (keys openid, unionid, nickname, headimgurl,
     * sex (Integer), province, city); null, the default, means WeChat is not installed.
     */
    public static void setTestAccount(HashMap<String, Object> account) {
        sTestAccount = account;
    }

    /** True when WeChat is there; else shows the install tip. */
    static boolean checkInstalled(Context context) {
        if (sTestAccount == null) {
            Toast.makeText(context, context.getResources().getIdentifier("share_install_wechat_tips", "string",
                    context.getPackageName()), Toast.LENGTH_SHORT).show();
        }
        return sTestAccount != null;
    }

    @Override
    public void login(PlatformActionListener listener) {
        if (checkInstalled(mContext)) {
            listener.onComplete(new HashMap<>(sTestAccount));
        } else {
            listener.onError();
        }
    }
}
