/*
 * Holds partner identifiers, seller accounts and an RSA key pair as static strings that are shared
 * across the app.
 */
package com.evrano.wallet.util;

public final class Keys {

    //合作身份者id，以2088开头的16位纯数字
    public static final String CB_PARTNER = "YOUR_CB_PARTNER_ID";

    //默认收款支付宝账号://交易完结后，交易款转入的支付宝账号
    public static final String CB_SELLER = "seller-cb@payee.example";
    /**
     * 默认的商户账户标识
     */
    public static final String DEFAULT_PARTNER = "YOUR_DEFAULT_PARTNER_ID";
    /**
     * 默认卖家支付宝账号
     */
    public static final String DEFAULT_SELLER = "seller-default@payee.example";
    /**
     * RSA私钥
     */
    public static String PRIVATE = "";
    /**
     * RSA公钥
     */
    public static final String PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsNAOvHdXBgLW1NaLM" +
            "k/aMBmwYG2Gfh1QfJ0et+xj+E+B61s5H1oyFMmoHDpKxyzO61uLJfbzzP+o" +
            "5fPjxQfyKi/26MgwN7XeX9KELaQQIEPIbO4OAcbbSa8dRCEWwFer9SxEHAi" +
            "9mQZHXF253LB29n49q/pUTIpyjBaLDRqBdkwIDAQAB";
}
