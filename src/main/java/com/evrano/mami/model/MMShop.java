/*
 * Describes a shop as both a Gson target and an ORMLite row in the table shop, with shopId as that
 * table's id column. Fields with @SerializedName read the named JSON key; the rest, such as name,
 * description, level and logo, read a key equal to the field name under Gson's default naming. It
 * is Serializable, and QRShare carries one as a member.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Description: 店铺信息
 * Package com.evrano.mami.model
 */
@DatabaseTable(tableName = "shop")
public class MMShop implements Serializable {

    /**
     * Holds the same text as the JSON key mapped to the weixin field.
     */
    public static final String WEIXIN_ID = "s_weixin_id";
    /**
     * 店铺Id
     */
    @SerializedName("shop_id")
    @DatabaseField(id = true)
    private String shopId;

    /**
     * 微信Id
     */
    @SerializedName("s_weixin_id")
    @DatabaseField
    private String weixin;

    /**
     * 店铺名称
     */
    @DatabaseField
    private String name;

    /**
     * 店铺描述
     */
    @DatabaseField
    private String description;

    /**
     * 店铺等级
     */
    @DatabaseField
    private String level;
    /**
     * 店铺等级数字
     */
    @SerializedName("level_number")
    @DatabaseField
    private String levelNumber;

    /**
     * 展示店铺图片
     */
    @DatabaseField
    private String logo;

    /**
     * 嵌入图片url
     */
    @SerializedName("embed_url")
    @DatabaseField
    private String embedUrl;

    /**
     * 店铺url
     */
    @SerializedName("shop_url")
    @DatabaseField
    private String shopUrl;

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    @DatabaseField
    private long createTime;

    /**
     * 更新时间
     */
    @SerializedName("update_time")
    @DatabaseField
    private long updateTime;

    /**
     * createTime and updateTime are kept as longs; a missing key leaves them at 0.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public String getLevel() {
        return level;
    }

    /**
     * levelNumber is a String even though it carries a level number, so compare it as text or
     * parse it first.
     */
    public String getLevelNumber() {
        return levelNumber;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    /**
     * shopId is the id column of the shop table, so no two rows share it.
     */
    public String getShopId() {
        return shopId;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelNumber(String levelNumber) {
        this.levelNumber = levelNumber;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    /**
     * Prints only name, logo and description; null values show as the text null, e.g. name:null
     * logo:null description:null for an empty shop.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("name:").append(name).append(" logo:").append(logo).append(" description:").append(description);
        return sb.toString();
    }
}
