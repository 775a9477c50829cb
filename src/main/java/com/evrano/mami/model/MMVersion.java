/*
 * Holds the reply to an update check as read by Gson; download_url maps to url, and the other
 * fields use their own names as keys.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 版本信息
 * Package com.evrano.mami.model
 */
public class MMVersion {
    /**
     * Static, so Gson ignores it.
     */
    private static final long serialVersionUID = -8944666737701859653L;

    /** 下载地址*/
    @SerializedName(value = "download_url")
    private String url;

    /**升级通知内容*/
    private String noticeContent;
    /**升级通知标题*/
    private String noticeTitle;
    /**升级类型 1为强制更新*/
    private int type;
    /**是否有更新*/
    private boolean upgrade;


    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the same upgrade flag as isUpgrade; both are false when the key is missing.
     */
    public boolean hasUpdate() {
        return upgrade;
    }

    /**
     * Only type 1 counts as forced; 0, which is the value when type is absent, or any other number
     * returns false.
     */
    public boolean isForceUpdate() {
        return type==1;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
