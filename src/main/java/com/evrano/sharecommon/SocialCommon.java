/*
 * Registers the app's platform keys with the single ShareBlock instance, and maps each
 * PlatformType to a login or share manager. configPlatforms reads the ids and secrets from string
 * resources; SocialUtil calls it in its constructor before any login or share. Each login or share
 * call builds a new manager for that request. The int passed to share picks the target inside a
 * platform: 0 for a Wechat chat or QQ, and 1 for Wechat moments or Qzone.
 */
package com.evrano.sharecommon;

import android.content.Context;

import com.evrano.share.ShareBlock;
import com.evrano.share.model.ILoginManager;
import com.evrano.share.model.IShareManager;
import com.evrano.share.model.PlatformActionListener;
import com.evrano.share.model.ShareContent;
import com.evrano.share.qq.QQLoginManager;
import com.evrano.share.qq.QQShareManager;
import com.evrano.share.wechat.WechatLoginManager;
import com.evrano.share.wechat.WechatShareManager;
import com.evrano.share.weibo.WeiboLoginManager;
import com.evrano.share.weibo.WeiboShareManager;

public class SocialCommon {

    public enum PlatformType {
        qq, qzone, weixin, weixin_circle, sina
    }

    public static void addQQPlatform(Context context) {
        ShareBlock.getInstance().initQQ(context.getString(R.string.qq_appid));
    }

    public static void addSinaPlatform(Context context) {
        // Only a Weibo secret resource is passed here, with no separate app id.
        ShareBlock.getInstance().initWeibo(context.getString(R.string.sina_appsecretd));
    }

    public static void addWeixinPlatform(Context context) {
        ShareBlock.getInstance().initWechat(context.getString(R.string.wx_appid),
                context.getString(R.string.wx_appsecretd));
    }

    public static void configPlatforms(Context context) {
        addWeixinPlatform(context);
        addQQPlatform(context);
        addSinaPlatform(context);
    }

    public static void login(Context context, PlatformType type,
                             PlatformActionListener loginListener) {
        // A null type matches no branch, so loginManager stays null, no login starts and the
        // listener is never called.
        ILoginManager loginManager = null;
        if (type == PlatformType.weixin) {
            loginManager = new WechatLoginManager(context);
        } else if (type == PlatformType.weixin_circle) {
            loginManager = new WechatLoginManager(context);
        } else if (type == PlatformType.sina) {
            loginManager = new WeiboLoginManager(context);
        } else if (type == PlatformType.qq || type == PlatformType.qzone) {
            // Qzone login uses the same QQ login as plain qq.
            loginManager = new QQLoginManager(context);
        }
        if (loginManager != null) {
            loginManager.login(loginListener);
        }
    }

    public static void shareToWeixin(Context context, ShareContent webpage) {
        IShareManager im = new WechatShareManager(context);
        im.share(webpage, 0);
    }

    public static void shareToWeixinCircle(Context context, ShareContent webpage) {
        IShareManager im = new WechatShareManager(context);
        // Uses the same manager as shareToWeixin; only the target argument changes, 1 instead of
        // 0.
        im.share(webpage, 1);
    }

    public static void shareToWeibo(Context context, ShareContent content) {
        IShareManager im = new WeiboShareManager(context);
        im.share(content, 0);
    }

    public static void shareToQQ(Context context, ShareContent content) {
        IShareManager im = new QQShareManager(context);
        im.share(content, 0);
    }

    public static void shareToQzone(Context context, ShareContent content) {
        IShareManager im = new QQShareManager(context);
        // Uses the same QQ manager as shareToQQ with target 1, which is how Qzone is reached.
        im.share(content, 1);
    }
}
