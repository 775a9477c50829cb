/*
 * Order variant of SearchResultActivity: it supplies the order title and hint and uses
 * OrderSearchFragment as the result list, built anew for each query.
 */
package com.evrano.mami.activity;

import android.support.v4.app.Fragment;

import com.evrano.mami.R;
import com.evrano.mami.fragment.OrderSearchFragment;

/**
 * Order search: the list of orders that match the submitted query.
 */
public class OrderSearchActivity extends SearchResultActivity {

    @Override int getSearchTitle() {
        return R.string.order_search_title;
    }

    @Override int getSearchHint() {
        return R.string.order_search_hint;
    }

    @Override public Fragment getFragment() {
        // onNewIntent calls this again for every submitted query.
        return new OrderSearchFragment();
    }
}
