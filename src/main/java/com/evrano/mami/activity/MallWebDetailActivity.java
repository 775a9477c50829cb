/*
 * Adds two actions to the in-app web page, both built from the intent that opened it. The right
 * title opens MallListDetailActivity with the title, "id" and "is_promotion" extras. The share
 * menu item shares the page with its title, a fixed description, the Mall.URL link and "img_url".
 * The WebView setup comes unchanged from MYWebViewActivity.onCreate.
 */
package com.evrano.mami.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.evrano.mami.R;
import com.evrano.mami.util.ShareCommonUtil;
import com.evrano.mami.util.StaticExtraName;
import com.evrano.mami.util.UiNavigation;
import com.evrano.share.model.ShareContentWebpage;

/**
 * Web page of a mall topic or promotion. The right title opens its products as a list to put on
 * sale together; the menu shares the page.
 */
public class MallWebDetailActivity extends MYWebViewActivity {
    private ShareCommonUtil mShareCommonUtil;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created right after super.onCreate, before either action can fire.
        mShareCommonUtil = new ShareCommonUtil(this);
        setRightTitle(getString(R.string.action_put_on));
        setRightOnclick(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Read at click time. A missing "is_promotion" becomes false, and missing strings
                // are passed on as null.
                Intent intent = getIntent();
                UiNavigation.startMallListDetailActivity(MallWebDetailActivity.this,
                        intent.getStringExtra(StaticExtraName.Mall.TITLE), intent.getStringExtra("id"),
                        intent.getBooleanExtra("is_promotion", false));
            }
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            Intent intent = getIntent();
            // Every value comes from the launching intent except the description, which is a fixed
            // string.
            mShareCommonUtil.share(new ShareContentWebpage(intent.getStringExtra(StaticExtraName.Mall.TITLE),
                    getString(R.string.share_promotion_desc), intent.getStringExtra(StaticExtraName.Mall.URL),
                    intent.getStringExtra("img_url")));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
