/*
 * Third-party login account that Gson fills from JSON and ORMLite keeps in the social_account
 * table. Unlike the read-only models, it has a setter for every field, so code can also build or
 * change an account before it is stored. The platform string is the primary key, so the table
 * holds at most one row per platform value.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Description: 第三方平台(微信等)登录账号，每个平台一条
 * Package com.evrano.mami.model
 */
@DatabaseTable(tableName = "social_account")
public class SocialAccount implements Serializable {

    /** 平台名 (SocialCommon.PlatformType 的 name)，作为 id */
    @SerializedName("platform")
    @DatabaseField(id = true)
    private String platform;

    /** 应用内的 openid */
    @SerializedName("app_openid")
    @DatabaseField
    private String appOpenId;

    @SerializedName("unionid")
    @DatabaseField
    private String unionId;

    /** 昵称 */
    @SerializedName("nick_name")
    @DatabaseField
    private String nickName;

    /** 头像地址 */
    @SerializedName("icon")
    @DatabaseField
    private String icon;

    /** 性别 */
    @SerializedName("sex")
    @DatabaseField
    private int sex;

    @SerializedName("province")
    @DatabaseField
    private String province;

    @SerializedName("city")
    @DatabaseField
    private String city;

    /**
     * Public no-arg constructor, used by ORMLite when it reads rows and usable by Gson when it
     * parses JSON.
     */
    public SocialAccount() {
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public String getCity() {
        return city;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProvince() {
        return province;
    }

    public int getSex() {
        return sex;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Changing platform changes the row's primary key, so a later save goes to the row of the new
     * value, not the old one.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * sex is stored as given; no range is checked here.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
