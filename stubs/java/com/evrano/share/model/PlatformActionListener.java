// Stand-in for the maker's share module com.evrano.share (WeChat/QQ/Weibo sign-in and share; not in the tree, not rebuilt).
package com.evrano.share.model;

import java.util.HashMap;

public interface PlatformActionListener {
    /** result: the platform's user info (WeChat: openid, unionid, nickname, headimgurl, sex (Integer), province, city). */
    void onComplete(HashMap<String, Object> result);

    void onError();

    void onCancel();

    void onStart();
}
