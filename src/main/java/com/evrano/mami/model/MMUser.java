/*
 * Describes the signed-in user as both a Gson target and an ORMLite row in the user table, keyed
 * by userId. The weixin account is a foreign SocialAccount stored through the weixin_id column.
 * Gson writes fields directly rather than through setters, so getWeixinInfo stamps the weixin
 * platform on each read just as setWeixinInfo does on each write; objects built from JSON, from
 * the database or in code thus all report that platform. getAuthSession turns a null session into
 * an empty string.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.evrano.sharecommon.SocialCommon;

import java.io.Serializable;

/**
 * Description: 用户信息
 * Package com.evrano.mami.model
 */
@DatabaseTable(tableName = "user")
public class MMUser implements Serializable {

    /**
     * Column name for the foreign key to the weixin account, used by the annotation on weixinInfo
     * so the name is kept in one place.
     */
    public static final String WEIXIN_ID_FIELD_NAME = "weixin_id";

    /**
     * 认证字符串
     */
    @SerializedName("auth_session")
    @DatabaseField
    private String authSession;

    /**
     * 头像
     */
    @DatabaseField
    private String avatar;

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    @DatabaseField
    private long createTime;

    /**
     * 邮箱
     */
    @DatabaseField
    private String email;

    /**
     * 邀请码
     */
    @SerializedName("invite_code")
    @DatabaseField
    private String inviteCode;

    /**
     * 用户等级
     */
    @DatabaseField
    private int level;

    /**
     * 手机号
     */
    @DatabaseField
    private String mobile;

    /**
     * 昵称
     */
    @SerializedName("nickname")
    @DatabaseField
    private String nickName;

    /**
     * 店铺Id
     */
    @SerializedName("shop_id")
    @DatabaseField
    private String shopId;

    /**
     * 真实姓名
     */
    @SerializedName("truename")
    @DatabaseField
    private String trueName;

    /**
     * 用户Id
     */
    @SerializedName("user_id")
    @DatabaseField(id = true)
    private String userId;

    /**
     * 用户名
     */
    @SerializedName("username")
    @DatabaseField
    private String userName;

    /**
     * 微信信息
     */
    @SerializedName("weixin_info")
    @DatabaseField(foreign = true, columnName = WEIXIN_ID_FIELD_NAME)
    private SocialAccount weixinInfo;

    /**
     * Returns an empty string instead of null, so callers can use the session without a null
     * check, including for a user whose JSON had no auth_session.
     */
    public String getAuthSession() {
        if (authSession==null) {
            return "";
        }
        return authSession;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    /**
     * level is an int here, while MMShop keeps its level as a String.
     */
    public int getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTrueName() {
        return trueName;
    }

    /**
     * userId is the id column of the user table.
     */
    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public SocialAccount getWeixinInfo() {
        // Stamps the platform as weixin on every read, which also covers records loaded from the
        // database. A user without an account (none given or cleared) gets null.
        if (weixinInfo != null) {
            weixinInfo.setPlatform(SocialCommon.PlatformType.weixin.name());
        }
        return weixinInfo;
    }

    public void setAuthSession(String authSession) {
        this.authSession = authSession;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Setting null clears the account and skips the stamp; any non-null account is marked weixin
     * at once.
     */
    public void setWeixinInfo(SocialAccount weixinInfo) {
        this.weixinInfo = weixinInfo;
        if (this.weixinInfo != null) {
            this.weixinInfo.setPlatform(SocialCommon.PlatformType.weixin.name());
        }
    }
}
