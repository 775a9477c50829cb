/*
 * Hosts LoginHomeFragment with no title or other setup of its own.
 */
package com.evrano.mami.activity;

import android.support.v4.app.Fragment;

import com.evrano.mami.fragment.LoginHomeFragment;

/**
 * Entry screen when nobody is logged in. The fragment hides the toolbar and goes home after a
 * login or a registration.
 */
public class LoginHomeActivity extends ContainerActivity {
    @Override public Fragment getFragment() {
        // Each call builds a fresh instance.
        return new LoginHomeFragment();
    }
}
