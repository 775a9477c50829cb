/*
 * Fixed home-page module entry made in code through the constructor, not parsed: a type code, a
 * drawable resource id and a name, none of which can change afterwards.
 */
package com.evrano.mami.model;

/**
 * Description: 首页功能模块
 * Package com.evrano.mami.model
 */
public class Modules {

    /** 模块类型：0 店铺，1 收益卡，2 商城，4 学院 */
    private int type;
    /** 图标资源 */
    private int resId;
    private String name;

    public Modules(int type, int resId, String name) {
        this.type = type;
        this.resId = resId;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }
}
