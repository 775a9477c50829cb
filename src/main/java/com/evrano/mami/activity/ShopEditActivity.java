/*
 * Screen for editing one shop field: it hosts ShopEditorFragment and picks its title from the
 * intent's edit type.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evrano.mami.R;
import com.evrano.mami.fragment.ShopEditorFragment;

public class ShopEditActivity extends ContainerActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // edit_type: 0 name, 1 WeChat id, 2 description (ShopEditorFragment)
        int editType = getIntent().getIntExtra("edit_type", 0);
        // Any type other than 1 or 2 titles the screen as the name editor, including a missing
        // extra (default 0); for example, 5 gives shop_name.
        setTitle(editType == 2 ? R.string.shop_info : editType == 1 ? R.string.shop_weixin : R.string.shop_name);
    }

    @Override public Fragment getFragment() {
        return new ShopEditorFragment();
    }
}
