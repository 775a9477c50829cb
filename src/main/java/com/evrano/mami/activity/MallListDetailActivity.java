/*
 * Hosts MallListDetailFragment and titles the screen with the Mall.TITLE extra the caller
 * supplies.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evrano.mami.fragment.MallListDetailFragment;
import com.evrano.mami.util.StaticExtraName;

public class MallListDetailActivity extends ContainerActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes with the intent; a missing extra leaves it empty.
        setTitle(getIntent().getStringExtra(StaticExtraName.Mall.TITLE));
    }

    @Override public Fragment getFragment() {
        // Each call builds a fresh instance.
        return new MallListDetailFragment();
    }
}
