// Stand-in for the maker's share module com.evrano.share (WeChat/QQ/Weibo sign-in and share; not in the tree, not rebuilt).
package com.evrano.share.wechat;

import android.content.Context;

import com.evrano.share.ShareBlock;
import com.evrano.share.model.IShareManager;
import com.evrano.share.model.ShareContent;

/**
 * Records the share in ShareBlock.getShares() instead of handing it to WeChat; without WeChat (see
 * WechatLoginManager.setTestAccount) it only shows the install tip.
 */
public class WechatShareManager implements IShareManager {
    private final Context mContext;

    public WechatShareManager(Context context) {
        mContext = context;
    }

    @Override
    public void share(ShareContent content, int shareType) {
        if (WechatLoginManager.checkInstalled(mContext)) {
            ShareBlock.record("wechat", content, shareType);
        }
    }
}
