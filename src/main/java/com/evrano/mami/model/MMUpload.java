/*
 * Holds the JSON reply to an upload, each field read by Gson from the key in its @SerializedName
 * and exposed through getters and setters.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 上传返回实体
 * Package com.evrano.mami.model
 */
public class MMUpload {
    /**
     * Static, so Gson neither reads nor writes it.
     */
    private static final long serialVersionUID = 6633614558322183138L;

    /** 客户端名字 */
    @SerializedName("client_name")
    private String clientName;

    /** 图片扩展名 */
    @SerializedName("file_ext")
    private boolean fileExt;

    /** 图像大小 */
    @SerializedName("file_size")
    private String fileSize;

    /** md5 */
    @SerializedName("md5")
    private String md5;

    /** 图片Url */
    @SerializedName("url")
    private String url;

    public String getClientName() {
        return clientName;
    }

    /**
     * fileSize is a String, not a number, so it needs parsing before any arithmetic.
     */
    public String getFileSize() {
        return fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    /**
     * fileExt is read as a boolean, so this returns false when the key is absent.
     */
    public boolean isFileExt() {
        return fileExt;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setFileExt(boolean fileExt) {
        this.fileExt = fileExt;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
