/*
 * Mall topic read by Gson from JSON: the four strings arrive through their @SerializedName keys
 * and are only read afterwards. The image key here is image_url, unlike img in MMPromotion.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 商城专题
 * Package com.evrano.mami.model
 */
public class MMTopic {

    @SerializedName("id")
    private String id;
    /** 专题名称 */
    @SerializedName("name")
    private String name;
    /** 专题链接，为空时不可打开 */
    @SerializedName("url")
    private String url;
    /** 专题图片 */
    @SerializedName("image_url")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
