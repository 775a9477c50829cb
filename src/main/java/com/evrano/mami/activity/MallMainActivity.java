/*
 * Mall entry screen with a fixed mall title and MallCategoryFragment as its content. A search item
 * in the options menu opens the mall product search instead of searching in place.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.evrano.mami.R;
import com.evrano.mami.fragment.MallCategoryFragment;
import com.evrano.mami.util.UiNavigation;

/**
 * The mall: top categories on the left, MallCategoryFragment swaps the sub-category pane on the
 * right. The search item opens the mall product search.
 */
public class MallMainActivity extends ContainerActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_module_mall);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // The menu_search items are added before whatever the superclass adds.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is consumed here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_search_commodity) {
            UiNavigation.startSearchMallActivity(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public Fragment getFragment() {
        // Each call builds a fresh instance.
        return new MallCategoryFragment();
    }
}
