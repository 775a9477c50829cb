/*
 * Key/value pair that Gson fills from JSON by the @SerializedName keys, or that code builds with
 * the two-argument constructor; with no setters it is not changed after that.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 商品属性(名称/值)
 * Package com.evrano.mami.model
 */
public class MMAttribute {

    /** 属性名 */
    @SerializedName("key")
    private String key;
    /** 属性值 */
    @SerializedName("value")
    private String value;

    public MMAttribute() {
    }

    public MMAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
