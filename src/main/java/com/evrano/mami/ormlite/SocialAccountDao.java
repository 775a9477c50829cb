/*
 * Stores one social account per platform, keyed by the platform's name. The static
 * getSocialAccount builds an account from a map of profile fields. It fills one only for the
 * weixin platform type and returns null for every other type. save builds that account and
 * persists it with saveOrUpdate, so a second save for the same platform replaces the stored row.
 */
package com.evrano.mami.ormlite;

import android.content.Context;

import com.evrano.mami.MyApplication;
import com.evrano.mami.model.SocialAccount;
import com.evrano.sharecommon.SocialCommon;

import java.util.Map;

public class SocialAccountDao extends AbstractDao<SocialAccount, String> {

    private volatile static SocialAccountDao singleton;

    public SocialAccountDao(Context context) {
        super(context, SocialAccount.class);
    }

    public static SocialAccountDao getSingleton() {
        if (singleton == null) {
            synchronized (SocialAccountDao.class) {
                if (singleton == null) {
                    singleton = new SocialAccountDao(MyApplication.getInstance());
                }
            }
        }
        return singleton;
    }

    /**
     * Each map value is cast to the type its setter needs; missing keys leave the matching fields
     * null.
     */
    public static SocialAccount getSocialAccount(String platformType, Map<String, Object> map) {
        SocialAccount socialAccount = null;
        if (platformType.equals(SocialCommon.PlatformType.weixin.name())) {
            socialAccount = new SocialAccount();
            socialAccount.setPlatform(platformType);

            socialAccount.setAppOpenId((String) map.get("openid"));
            socialAccount.setUnionId((String) map.get("unionid"));
            socialAccount.setIcon((String) map.get("headimgurl"));

            // A missing sex value becomes 0; any value present is unboxed as an Integer.
            int sex = map.get("sex") == null ? 0 : (int) map.get("sex");
            socialAccount.setSex(sex);

            socialAccount.setNickName((String) map.get("nickname"));
            socialAccount.setProvince((String) map.get("province"));
            socialAccount.setCity((String) map.get("city"));
        }
        return socialAccount;
    }

    public void deleteSocialAccount(String platform) {
        SocialAccount sa = getSocialAccount(platform);
        delete(sa);
    }

    public SocialAccount getSocialAccount(SocialCommon.PlatformType platFormType) {
        // Looks up by the enum constant's name, the same key that save uses.
        return getSingleById(platFormType.name());
    }

    public SocialAccount getSocialAccount(String platform) {
        return getSingleById(platform);
    }

    public void save(SocialCommon.PlatformType platFormType, Map<String, Object> map) {
        save(platFormType.name(), map);
    }

    public void save(String platFormType, Map<String, Object> map) {
        SocialAccount sa = getSocialAccount(platFormType, map);
        if (sa != null) {
            // Persists through the shared instance, not through this one.
            getSingleton().saveOrUpdate(sa);
        }
    }

}
