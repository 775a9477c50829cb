/*
 * Container screen whose fragment depends on the bind_card intent extra: true shows
 * EarningBindCardFragment, while false or missing shows EarningCardInfoFragment. The title comes
 * from the Earning.TITLE extra.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evrano.mami.fragment.EarningBindCardFragment;
import com.evrano.mami.fragment.EarningCardInfoFragment;
import com.evrano.mami.util.StaticExtraName;

public class EarningCardActivity extends ContainerActivity {
    private static final String TAG = EarningCardActivity.class.getName();

    @Override protected void onCreate(Bundle savedInstanceState) {
        // read before super.onCreate, which calls getFragment()
        mBindCard = getIntent().getBooleanExtra("bind_card", false);
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(StaticExtraName.Earning.TITLE);
        setTitle(title);
    }

    /**
     * This initializer runs when the activity is constructed, before onCreate overwrites the value
     * from the intent.
     */
    private boolean mBindCard = false;

    @Override public Fragment getFragment() {
        return mBindCard ? new EarningBindCardFragment() : new EarningCardInfoFragment();
    }
}
