// Stand-in for the maker's share module com.evrano.share (WeChat/QQ/Weibo sign-in and share; not in the tree, not rebuilt).
// No platform SDK is reached: shares are only recorded (test hook getShares()); WeChat sign-in and share answer "not installed"
// (see WechatLoginManager.setTestAccount).
package com.evrano.share;

import com.evrano.share.model.ShareContent;

import java.util.ArrayList;
import java.util.List;

public class ShareBlock {
    private static final ShareBlock sInstance = new ShareBlock();
    private static final List<Shared> sShares = new ArrayList<>();
    private String mQQAppId;
    private String mWeiboKey;
    private String mWechatAppId;
    private String mWechatSecret;

    public static ShareBlock getInstance() {
        return sInstance;
    }

    public void initQQ(String appId) {
        mQQAppId = appId;
    }

    public void initWeibo(String key) {
        mWeiboKey = key;
    }

    public void initWechat(String appId, String secret) {
        mWechatAppId = appId;
        mWechatSecret = secret;
    }

    /** Test hook: every share the app asked for, oldest first (a test may clear it). */
    public static List<Shared> getShares() {
        return sShares;
    }

    /** Called by the share managers. */
    public static void record(String platform, ShareContent content, int shareType) {
        sShares.add(new Shared(platform, content, shareType));
    }

    /** One share: platform "qq", "wechat" or "weibo"; shareType as passed (0 friend/QQ, 1 WeChat moments/Qzone). */
    public static class Shared {
        public final String platform;
        public final ShareContent content;
        public final int shareType;

        Shared(String platform, ShareContent content, int shareType) {
            this.platform = platform;
            this.content = content;
            this.shareType = shareType;
        }
    }
}
