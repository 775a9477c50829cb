/*
 * Titled container whose content is MessageTabFragment, a TabFragment that lists the system and
 * personal message tabs in that order. The nested fragment only answers TabFragment's hooks: the
 * content layout, the tab items, the tab layout and vertical scrolling.
 */
package com.evrano.mami.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evrano.mami.R;
import com.evrano.mami.fragment.TabFragment;
import com.evrano.mami.model.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices in two tabs, system and personal. Each list marks its type as read (MessageUtil), which
 * clears the badge on the home toolbar.
 */
public class MessageActivity extends ContainerActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.message_title);
    }

    @Override public Fragment getFragment() {
        return new MessageTabFragment();
    }

    /**
     * Public and static so the framework can re-create it by class name after a restore.
     */
    public static class MessageTabFragment extends TabFragment {
        @Override public int getContentLayout() {
            // Reuses the order screen's tab layout.
            return R.layout.fragment_order_main;
        }

        @Override public List<TabItem> getTabItems() {
            // A new list on each call: index 0 is system and index 1 is personal.
            List<TabItem> items = new ArrayList<>();
            items.add(TabItem.MessageSystem);
            items.add(TabItem.MessagePersonal);
            return items;
        }

        // default SmartTabLayout tabs
        @Override public int getTabLayout() {
            return -1;
        }

        @Override public boolean canScrollVertically(int direction) {
            // Reports no vertical scroll in either direction.
            return false;
        }
    }
}
