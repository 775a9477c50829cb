/*
 * Activity whose only work on creation is to show the wallet's main layout.
 */
package com.evrano.wallet;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class WalletActivity extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_main);

    }
}
