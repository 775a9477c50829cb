// Stand-in for the maker's share module com.evrano.share (WeChat/QQ/Weibo sign-in and share; not in the tree, not rebuilt).
package com.evrano.share.wechat;

import android.content.Context;

import com.evrano.share.ShareBlock;
import com.evrano.share.model.IShareManager;
import com.evrano.share.model.ShareContent;

/** Records the share in ShareBlock.getShares() instead of handing it to the platform. */
public class WechatShareManager implements IShareManager {
    public WechatShareManager(Context context) {
    }

    @Override
    public void share(ShareContent content, int shareType) {
        ShareBlock.record("wechat", content, shareType);
    }
}
