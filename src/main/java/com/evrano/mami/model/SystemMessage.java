/*
 * Describes a system message as a Gson target and an ORMLite row keyed by messageId; each field
 * reads the JSON key in its @SerializedName.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * Description: 系统信息
 * Package com.evrano.mami.model
 */
public class SystemMessage implements Serializable{

    /**
     * messageId is the id column, so a second message with the same id cannot become a separate
     * row.
     */
    @SerializedName("message_id")
    @DatabaseField(id = true)
    private String messageId;

    /** 标题*/
    @SerializedName("title")
    @DatabaseField
    private String title;
    /** 摘要*/
    @SerializedName("summary")
    @DatabaseField
    private String summary;
    /** 系统消息时间*/
    @SerializedName("time")
    @DatabaseField
    private long time;
    /** 消息链接地址*/
    @SerializedName("url")
    @DatabaseField
    private String actionUri;
    /** 消息类型*/
    @SerializedName("type")
    @DatabaseField
    private int type;
    /** 是否已读*/
    @SerializedName("read")
    @DatabaseField
    private int read;

    /**
     * Read from the JSON key url, not from a key named actionUri.
     */
    public String getActionUri() {
        return actionUri;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * read is an int flag, not a boolean, so callers compare it to a number.
     */
    public int getRead() {
        return read;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * time is a long read from the key time, 0 when absent.
     */
    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setActionUri(String actionUri) {
        this.actionUri = actionUri;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
