/*
 * Container screen for inviting: it sets the invite title and returns a new InviteFragment from
 * getFragment().
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evrano.mami.R;
import com.evrano.mami.fragment.InviteFragment;

public class InviteActivity extends ContainerActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, once the toolbar title view is bound.
        setTitle(R.string.invite_title);
    }

    @Override public Fragment getFragment() {
        // Each call builds a fresh instance; nothing is cached here.
        return new InviteFragment();
    }
}
