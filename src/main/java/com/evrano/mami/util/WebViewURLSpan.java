/*
 * A link span that opens its URL through UiNavigation.startWebViewActivity when tapped, passing a
 * title that stays null unless the two-argument constructor was used.
 */
package com.evrano.mami.util;

import android.os.Parcel;
import android.text.style.URLSpan;
import android.view.View;

public class WebViewURLSpan extends URLSpan {
    private String title;

    public WebViewURLSpan(Parcel src) {
        super(src);
    }

    public WebViewURLSpan(String url) {
        super(url);
    }

    public WebViewURLSpan(String url, String title) {
        super(url);
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        UiNavigation.startWebViewActivity(widget.getContext(), this.getURL(), title);
    }
}
