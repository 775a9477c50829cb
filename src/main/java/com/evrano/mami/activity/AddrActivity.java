/*
 * Container screen that hosts an AddrFragment under the address title and gives the fragment the
 * first chance to handle back presses.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evrano.mami.R;
import com.evrano.mami.fragment.AddrFragment;

public class AddrActivity extends ContainerActivity {

    private AddrFragment mAddrFragment;

    @Override
    public void onBackPressed() {
        // The fragment returns true when it handled the back press itself; otherwise the default
        // handling closes the screen.
        if (!mAddrFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAddrFragment = (AddrFragment) mFragment;
        setTitle(R.string.addr_title);
    }

    @Override public Fragment getFragment() {
        return new AddrFragment();
    }
}
