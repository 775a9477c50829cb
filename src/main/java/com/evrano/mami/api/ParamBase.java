/*
 * Static keys resolve through subclasses, so OrderApi.ParamName.PAGE_NUM is the same "pn" key as
 * ParamBase.PAGE_NUM.
 */
package com.evrano.mami.api;

/**
 * Request keys shared by the APIs. Each API adds its own in an inner ParamName extending this.
 */
public class ParamBase {

    public static final String PARAMS = "params";
    public static final String AUTH_SESSION = "auth_session";
    public static final String SIGN = "sign";

    public static final String SHOP_ID = "shop_id";
    public static final String ITEM_ID = "item_id";
    public static final String PAGE_NUM = "pn";
    public static final String PAGE_COUNT = "rn";
}
