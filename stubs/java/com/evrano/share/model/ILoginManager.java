// Stand-in for the maker's share module com.evrano.share (WeChat/QQ/Weibo sign-in and share; not in the tree, not rebuilt).
package com.evrano.share.model;

public interface ILoginManager {
    void login(PlatformActionListener listener);
}
