/*
 * Fixes the type at 2, so any "type" argument is ignored.
 */
package com.evrano.mami.fragment;

/**
 * Personal notices (type 2), listed like the system ones.
 */
public class MessagePersonalFragment extends MessageSystemFragment {
    @Override
    public int getMessageType() {
        return 2;
    }
}
