/*
 * Gives an activity-bound front end to SocialCommon: the constructor registers every platform,
 * login passes straight through, share picks one platform by PlatformType, and shareAll opens the
 * bottom popup so the user can choose. Each instance keeps the activity it was built with and
 * passes it to every call.
 */
package com.evrano.sharecommon;

import android.app.Activity;
import android.view.Gravity;

import com.evrano.share.model.PlatformActionListener;
import com.evrano.share.model.ShareContentWebpage;
import com.evrano.sharecommon.SocialCommon.PlatformType;

public class SocialUtil {
    protected Activity mActivity;

    public SocialUtil(Activity activity){
        mActivity = activity;
        SocialCommon.configPlatforms(mActivity);
    }
    /**
     * 单个平台授权设置
     *
     * @param  type
     * @param  loginListener
     */
    public void login(PlatformType type, PlatformActionListener loginListener){
        SocialCommon.login(mActivity, type, loginListener);
    }

    /**
     * Unlike the popup, this path can reach Weibo; a null type matches no branch and shares
     * nothing.
     */
    public void share(PlatformType type, ShareContentWebpage webpage){
        if(type == PlatformType.weixin){
            SocialCommon.shareToWeixin(mActivity, webpage);
        }else if(type == PlatformType.weixin_circle) {
            SocialCommon.shareToWeixinCircle(mActivity, webpage);
        }else if(type == PlatformType.sina){
            SocialCommon.shareToWeibo(mActivity, webpage);
        }else if(type == PlatformType.qq){
            SocialCommon.shareToQQ(mActivity, webpage);
        }else if(type == PlatformType.qzone){
            SocialCommon.shareToQzone(mActivity, webpage);
        }
    }

    /*
    * 分享给多个平台
    * */
    public void shareAll(ShareContentWebpage webpage){
        // The popup is anchored to the decor view at the bottom with zero offsets, so it sits
        // along the window's bottom edge.
        new CustomShareBoard(mActivity, webpage).
                showAtLocation(mActivity.getWindow().getDecorView(),
                        Gravity.BOTTOM, 0, 0);
    }

    public void shareAll(String title, String desc, String imgUrl, String weburl){
        // The constructor takes the web URL before the image URL, the reverse of this method's
        // parameter order.
        ShareContentWebpage webpage = new ShareContentWebpage(title, desc, weburl, imgUrl);
        shareAll(webpage);
    }
}
