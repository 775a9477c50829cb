/*
 * Announcement record that serves two mappings: Gson fills it from JSON by @SerializedName, and
 * ORMLite stores it in the message table by @DatabaseField. With no setters, the fields change
 * only through those two libraries, which create instances through the implicit no-arg
 * constructor.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Description: 公告消息，本地只保存每种类型最新的一条
 * Package com.evrano.mami.model
 */
@DatabaseTable(tableName = "message")
public class Message implements Serializable {

    /** 消息Id */
    @SerializedName("message_id")
    @DatabaseField(id = true)
    private String messageId;

    /** 消息类型：1 系统，2 个人，3 学院 */
    @SerializedName("type")
    @DatabaseField
    private int type;

    /** 创建时间 "yyyy-MM-dd HH:mm:ss"，按字符串排序即按时间排序 */
    @SerializedName("create_time")
    @DatabaseField
    private String createTime;

    /** 标题 */
    @SerializedName("title")
    @DatabaseField
    private String title;

    /** 摘要 */
    @SerializedName("summary")
    @DatabaseField
    private String summary;

    /** 图片地址 */
    @SerializedName("image_url")
    @DatabaseField
    private String imageUrl;

    public String getCreateTime() {
        return createTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * messageId is the table's primary key, so no two stored rows share one id.
     */
    public String getMessageId() {
        return messageId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
