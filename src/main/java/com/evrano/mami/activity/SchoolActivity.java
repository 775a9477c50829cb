/*
 * Reuses MessageSystemFragment for the school list. addExtra adds "type" 3 to the fragment's
 * bundle, and the title is the school string.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evrano.mami.R;
import com.evrano.mami.fragment.MessageSystemFragment;

/**
 * Seller school: the notices of type 3, listed like the system messages.
 */
public class SchoolActivity extends ContainerActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.school);
    }

    @Override protected void addExtra(Bundle bundle) {
        // Overwrites any "type" the bundle already holds.
        bundle.putInt("type", 3);
    }

    @Override public Fragment getFragment() {
        // Each call builds a fresh instance.
        return new MessageSystemFragment();
    }
}
