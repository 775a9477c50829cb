// Stand-in for the maker's share module com.evrano.share (WeChat/QQ/Weibo sign-in and share; not in the tree, not rebuilt).
package com.evrano.share.model;

public abstract class ShareContent {
    private final String mTitle;
    private final String mContent;
    private final String mURL;
    private String mImageUrl;

    protected ShareContent(String title, String content, String url, String imageUrl) {
        mTitle = title;
        mContent = content;
        mURL = url;
        mImageUrl = imageUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public String getURL() {
        return mURL;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }
}
