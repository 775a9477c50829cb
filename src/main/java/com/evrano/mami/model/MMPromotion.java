/*
 * Promotion entry read by Gson from JSON; with no setters and no constructors of its own, the four
 * strings are set only by Gson through their @SerializedName keys.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 首页推广活动
 * Package com.evrano.mami.model
 */
public class MMPromotion {

    @SerializedName("id")
    private String id;
    /** 活动名称 */
    @SerializedName("name")
    private String name;
    /** 活动链接 */
    @SerializedName("url")
    private String url;
    /** 活动图片 */
    @SerializedName("img")
    private String img;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
