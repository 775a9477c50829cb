// Stand-in for the maker's share module com.evrano.share (WeChat/QQ/Weibo sign-in and share; not in the tree, not rebuilt).
package com.evrano.share.weibo;

import android.content.Context;

import com.evrano.share.model.ILoginManager;
import com.evrano.share.model.PlatformActionListener;

/** The Weibo app is never there: sign-in always ends in onError(). */
public class WeiboLoginManager implements ILoginManager {
    public WeiboLoginManager(Context context) {
    }

    @Override
    public void login(PlatformActionListener listener) {
        listener.onError();
    }
}
