/*
 * Adds only the choice of fragment to ContainerActivity; no title is set in this class.
 */
package com.evrano.mami.activity;

import android.support.v4.app.Fragment;

import com.evrano.mami.fragment.ImageOnlinePagerFragment;

/**
 * Full-screen pager of a product's pictures. The fragment sets the "n/total" title and returns the
 * selection as the result.
 */
public class ImageOnlinePagerActivity extends ContainerActivity {
    @Override public Fragment getFragment() {
        // Each call builds a fresh instance.
        return new ImageOnlinePagerFragment();
    }
}
