/*
 * Displays a web page in a WebView that it creates and adds at full size to the content container.
 * The title extra is applied at once; when it is empty, the chrome client applies each page title
 * it receives. The WebViewClient lets the WebView load http and https URLs itself and hands every
 * other URL to UiNavigation. Back and onDestroy both go through mWebView, which subclasses such as
 * MallWebDetailActivity reuse.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evrano.mami.R;
import com.evrano.mami.util.StaticExtraName;
import com.evrano.mami.util.UiNavigation;

/**
 * In-app web page of the URL extra, titled by the TITLE extra or, without one, by the page's own
 * title. Links of other schemes (tel:, sms: ...) go to the system.
 */
public class MYWebViewActivity extends BaseActivity {
    /**
     * Protected so subclasses can use it. It is set in onCreate and destroyed in onDestroy.
     */
    protected WebView mWebView;

    @Override public int getContentLayout() {
        return R.layout.activity_container;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final so the chrome client can check it later; both null and "" count as no title there.
        final String title = getIntent().getStringExtra(StaticExtraName.Common.TITLE);
        setTitle(title);

        mWebView = new WebView(this);
        ((ViewGroup) findViewById(R.id.content)).addView(mWebView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // shop and topic pages need JavaScript
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The prefix matches both http and https. Example: "tel:123" goes to UiNavigation,
                // and returning true keeps the WebView from loading it.
                if (url.startsWith("http")) {
                    return false;
                }
                UiNavigation.startActivityWithUri(MYWebViewActivity.this, url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override public void onReceivedTitle(WebView view, String pageTitle) {
                // The intent title is checked on every page, so a given title is never
                // overwritten.
                if (TextUtils.isEmpty(title)) {
                    setTitle(pageTitle);
                }
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(StaticExtraName.Common.URL));
    }

    /**
     * Back walks the page history first.
     */
    @Override public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onDestroy() {
        // Destroyed before super.onDestroy; the view must not be used after this.
        mWebView.destroy();
        super.onDestroy();
    }
}
