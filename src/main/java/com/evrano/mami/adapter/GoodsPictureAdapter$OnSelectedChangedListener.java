package com.evrano.mami.adapter;

import com.evrano.mami.model.MMImage;

/**
 * Called when a row's checkbox is tapped. The adapter leaves the selection to the listener.
 */
public interface GoodsPictureAdapter$OnSelectedChangedListener {
    void onSelectedClicked(MMImage mmImage);
}
