// Stand-in for the maker's share module com.evrano.share (WeChat/QQ/Weibo sign-in and share; not in the tree, not rebuilt).
package com.evrano.share.qq;

import android.content.Context;

import com.evrano.share.model.ILoginManager;
import com.evrano.share.model.PlatformActionListener;

/** The QQ app is never there: sign-in always ends in onError(). */
public class QQLoginManager implements ILoginManager {
    public QQLoginManager(Context context) {
    }

    @Override
    public void login(PlatformActionListener listener) {
        listener.onError();
    }
}
