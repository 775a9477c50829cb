/*
 * Base for screens that host one fragment in R.id.content. Subclasses return that fragment from
 * getFragment, and onCreate passes it the intent extras plus anything addExtra adds as arguments.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evrano.mami.R;

public abstract class ContainerActivity extends BaseActivity {
    @Override public int getContentLayout() {
        return R.layout.activity_container;
    }

    protected Fragment mFragment;

    public abstract Fragment getFragment();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation, and mFragment stays null otherwise.
        if (savedInstanceState == null) {
            mFragment = getFragment();
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            addExtra(extras);
            mFragment.setArguments(extras);

            getSupportFragmentManager().beginTransaction().add(R.id.content, mFragment).commit();
        }
    }

    /**
     * Hook for adding arguments before the bundle is set on the fragment; it adds nothing by
     * default.
     */
    protected void addExtra(Bundle bundle) {

    }
}
