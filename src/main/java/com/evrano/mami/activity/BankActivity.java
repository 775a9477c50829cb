/*
 * Container screen that shows a BankFragment under the bank title; the cast field holds the
 * fragment created by the base class.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evrano.mami.R;
import com.evrano.mami.fragment.BankFragment;

public class BankActivity extends ContainerActivity {
    private BankFragment mBankFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBankFragment = (BankFragment) mFragment;
        setTitle(R.string.bank_title);
    }

    @Override public Fragment getFragment() {
        return new BankFragment();
    }
}
