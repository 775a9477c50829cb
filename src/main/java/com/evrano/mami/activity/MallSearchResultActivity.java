/*
 * Mall variant of SearchResultActivity: it supplies the mall title and hint, uses
 * MallProductFragment for the results, and prefills the search field from the "user_query" extra.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;

import com.evrano.mami.R;
import com.evrano.mami.fragment.MallProductFragment;

/**
 * Mall product search: the products that match the submitted query.
 */
public class MallSearchResultActivity extends SearchResultActivity {

    @Override int getSearchTitle() {
        return R.string.mall_search_title;
    }

    @Override int getSearchHint() {
        return R.string.mall_search_hint;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A query handed over by the caller is shown in the field.
        String userQuery = getIntent().getStringExtra("user_query");
        if (userQuery != null) {
            // false only fills the field and does not submit, so no new search is started here.
            mSearchView.setQuery(userQuery, false);
        }
    }

    /**
     * MallProductFragment clears its focus when the result list is dragged.
     */
    public SearchView getSearchView() {
        return mSearchView;
    }

    @Override public Fragment getFragment() {
        // Each call builds a new fragment; onNewIntent also calls this for every submitted query.
        return new MallProductFragment();
    }
}
