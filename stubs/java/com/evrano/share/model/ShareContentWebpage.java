// Stand-in for the maker's share module com.evrano.share (WeChat/QQ/Weibo sign-in and share; not in the tree, not rebuilt).
package com.evrano.share.model;

/** A web page to share: title, text, page url and image (a url, or a local file path). */
public class ShareContentWebpage extends ShareContent {
    public ShareContentWebpage(String title, String content, String url, String imageUrl) {
        super(title, content, url, imageUrl);
    }
}
