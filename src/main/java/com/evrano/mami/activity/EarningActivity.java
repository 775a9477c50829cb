/*
 * Container screen for an EarningFragment whose title comes from the StaticExtraName.Earning.TITLE
 * intent extra; without that extra the title view is left empty.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evrano.mami.fragment.EarningFragment;
import com.evrano.mami.util.StaticExtraName;

public class EarningActivity extends ContainerActivity {
    private static final String TAG = EarningActivity.class.getName();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(StaticExtraName.Earning.TITLE);
        setTitle(title);
    }

    @Override public Fragment getFragment() {
        return new EarningFragment();
    }
}
