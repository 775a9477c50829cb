/*
 * Bundles what a QR share needs: a name, paths of the QR image and logo, the encoded content and
 * the shop. It is Serializable and its MMShop member is Serializable too, so the whole object can
 * go through Java serialization.
 */
package com.evrano.mami.model;

import java.io.Serializable;

/**
 * Description: qr分享
 * Package com.evrano.mami.model
 */
public class QRShare implements Serializable{

    private String qrName;
    private String qrImagePath;
    private String qrLogoPath;
    private String qrContent;
    /**
     * Held by reference; the setter stores the given shop as is.
     */
    private MMShop shop;

    public String getQrContent() {
        return qrContent;
    }

    public String getQrImagePath() {
        return qrImagePath;
    }

    public String getQrLogoPath() {
        return qrLogoPath;
    }

    public String getQrName() {
        return qrName;
    }

    public MMShop getShop() {
        return shop;
    }

    public void setQrContent(String qrContent) {
        this.qrContent = qrContent;
    }

    public void setQrImagePath(String qrImagePath) {
        this.qrImagePath = qrImagePath;
    }

    public void setQrLogoPath(String qrLogoPath) {
        this.qrLogoPath = qrLogoPath;
    }

    public void setQrName(String qrName) {
        this.qrName = qrName;
    }

    public void setShop(MMShop shop) {
        this.shop = shop;
    }
}
