/*
 * Customer list screen whose search box is open from the start. The menu's search item shows a
 * MySearchView built in onCreate, and collapsing it closes the screen. Each query that arrives
 * through onNewIntent is saved as a recent suggestion and replaces the shown fragment with a new
 * CustomerFragment marked as a search result.
 */
package com.evrano.mami.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.evrano.mami.R;
import com.evrano.mami.fragment.CustomerFragment;
import com.evrano.mami.search.SuggestionProvider;
import com.evrano.mami.uiwidget.MySearchView;
import com.orhanobut.logger.Logger;

public class CustomerSearchActivity extends ContainerActivity {

    MenuItem mSearchItem;
    private SearchView mSearchView;

    private void initSearchView() {
        // Recent queries are stored through SuggestionProvider; two-line mode allows a second line
        // per entry, which is passed as null when saving.
        mSuggestions = new SearchRecentSuggestions(this,
                SuggestionProvider.AUTHORITY,
                SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES | SearchRecentSuggestionsProvider.DATABASE_MODE_2LINES);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView = new MySearchView(this);
        // Uses the searchable config declared for this activity's own component.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setSubmitButtonEnabled(true);
        mSearchView.setQueryHint(getString(R.string.global_search_hint));
        mSearchView.setIconifiedByDefault(false); // 默认为true在框的里面放一个放大镜 为false的时候直接显示搜索框
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // Returning true overrides the default clear-and-close behaviour, so the close button
            // only logs.
            @Override public boolean onClose() {
                Logger.e("search view closed");
                return true;
            }
        });
    }

    private SearchRecentSuggestions mSuggestions;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.customer_title);

        initSearchView();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_customer_search, menu);
        mSearchItem = menu.findItem(R.id.action_search);
        // mSearchView was already built in onCreate, so the menu can attach it directly.
        MenuItemCompat.setActionView(mSearchItem, mSearchView);
        MenuItemCompat.setShowAsAction(mSearchItem, MenuItem.SHOW_AS_ACTION_ALWAYS |
                MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        MenuItemCompat.setOnActionExpandListener(mSearchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search box closes the screen instead of showing a collapsed icon.
                if (item == mSearchItem) {
                    finish();
                    return true;
                } else {
                    return true;
                }
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
        // Expanded right away so the search field is visible as soon as the menu is built.
        MenuItemCompat.expandActionView(mSearchItem);

        return super.onCreateOptionsMenu(menu);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadSearchResult(intent.getExtras());
    }

    /**
     * Expects a bundle holding SearchManager.QUERY. That same bundle, with search_request set to
     * true, becomes the new fragment's arguments.
     */
    private void loadSearchResult(Bundle bundle) {
        mSuggestions.saveRecentQuery(bundle.getString(SearchManager.QUERY), null);
        mFragment = new CustomerFragment();
        bundle.putBoolean("search_request", true);
        mFragment.setArguments(bundle);

        // replace removes the current fragment, so results never stack on top of the previous
        // list.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mFragment).commit();

    }

    /**
     * The first fragment, shown before any search, has no search_request flag.
     */
    @Override public Fragment getFragment() {
        return new CustomerFragment();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning false stops the system search dialog from opening, so only the embedded view is
     * used.
     */
    @Override public boolean onSearchRequested() {
        return false;
    }
}
