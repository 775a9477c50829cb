package com.evrano.mami.adapter;

/**
 * The ordinal is the RecyclerView view type.
 */
public enum GoodsPictureAdapter$ITEM_TYPE {
    ITEM_TYPE_ITEM,
}
