/*
 * Base for search screens that keep a SearchView expanded in the toolbar and swap in a new result
 * fragment for each query. onCreate builds the view with this component's searchable info, and
 * onCreateOptionsMenu puts it into the action item and expands it. onNewIntent receives each
 * submitted query, adds the "search_request" flag to its extras and replaces the content with a
 * fresh getFragment(). Subclasses supply only the title, the hint and the fragment.
 */
package com.evrano.mami.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.evrano.mami.R;
import com.evrano.mami.uiwidget.MySearchView;

/**
 * Order and mall search, built like CustomerSearchActivity: the SearchView sits in the menu, and
 * each submitted query comes back through onNewIntent and reloads the result list.
 */
public abstract class SearchResultActivity extends ContainerActivity {
    /**
     * Package-private; set in onCreateOptionsMenu, so it is null until the menu is built.
     */
    MenuItem mSearchItem;
    /**
     * Built in onCreate; MallSearchResultActivity reads it right after super.onCreate.
     */
    SearchView mSearchView;

    /**
     * The title and the search field's hint.
     */
    abstract int getSearchTitle();

    abstract int getSearchHint();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getSearchTitle());

        // Must exist before onCreateOptionsMenu puts it into the menu item.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView = new MySearchView(this);
        // Ties submissions to the searchable configuration of this very component.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setSubmitButtonEnabled(true);
        mSearchView.setQueryHint(getString(getSearchHint()));
        // Shown as an open field rather than an icon.
        mSearchView.setIconifiedByDefault(false);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_search, menu);
        mSearchItem = menu.findItem(R.id.action_search);
        // ALWAYS together with COLLAPSE_ACTION_VIEW keeps the item in the bar yet collapsible, and
        // the listener below turns a collapse into leaving.
        MenuItemCompat.setActionView(mSearchItem, mSearchView);
        MenuItemCompat.setShowAsAction(mSearchItem, MenuItem.SHOW_AS_ACTION_ALWAYS |
                MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // Collapsing the search field leaves the screen.
        MenuItemCompat.setOnActionExpandListener(mSearchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override public boolean onMenuItemActionCollapse(MenuItem item) {
                finish();
                // true lets the collapse go ahead, but the screen is already finishing.
                return true;
            }

            @Override public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
        // Expanded at once, so the field is open when the screen appears; onMenuItemActionExpand
        // returns true to allow this.
        MenuItemCompat.expandActionView(mSearchItem);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A query submitted from this screen arrives here; its extras hold "query" and "user_query".
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getExtras() may be null; an empty bundle still gets the flag.
        Bundle bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        bundle.putBoolean("search_request", true);
        // mFragment now points to the new result list, and replace removes the old one.
        mFragment = getFragment();
        mFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mFragment).commit();
    }

    /**
     * Opened without a query, the list starts empty (the fragment would search for "null").
     */
    @Override protected void addExtra(Bundle bundle) {
        // Fills the key only when it is absent, so a caller's query such as "milk" is kept.
        if (!bundle.containsKey("user_query")) {
            bundle.putString("user_query", "");
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The search item is consumed here so selecting it does nothing more; other items go to
        // the superclass.
        return item.getItemId() == R.id.action_search || super.onOptionsItemSelected(item);
    }

    /**
     * Search happens only in the action view, never in the system search dialog.
     */
    @Override public boolean onSearchRequested() {
        return false;
    }
}
