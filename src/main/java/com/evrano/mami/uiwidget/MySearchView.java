/*
 * Changes only the width limit. Having just the Context constructor, it is built in code rather
 * than inflated from a layout.
 */
package com.evrano.mami.uiwidget;

import android.content.Context;
import android.support.v7.widget.SearchView;

/**
 * SearchView for a toolbar action view: the expanded field takes all the room the toolbar gives
 * it instead of stopping at the theme's preferred search width.
 */
public class MySearchView extends SearchView {

    public MySearchView(Context context) {
        super(context);
        // Integer.MAX_VALUE lifts the width cap, so the field's width comes only from the space it
        // is given.
        setMaxWidth(Integer.MAX_VALUE);
    }
}
