package com.evrano.mami.adapter;

/**
 * Ordinals are the view types. getItemViewType and onCreateViewHolder must agree on every
 * constant.
 */
public enum HomeAdapter$ITEM_TYPE {
    ITEM_TYPE_HEADER,
    ITEM_TYPE_STATISTICS,
    ITEM_TYPE_MODULES, ITEM_TYPE_HOT, ITEM_TYPE_SECTION, ITEM_TYPE_DIVIDER,
}
