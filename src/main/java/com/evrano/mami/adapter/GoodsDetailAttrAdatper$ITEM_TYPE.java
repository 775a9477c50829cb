package com.evrano.mami.adapter;

/**
 * Ordinals serve as view types: attribute is 0, divider 1.
 */
public enum GoodsDetailAttrAdatper$ITEM_TYPE {
    ITEM_TYPE_DETAIL_ATTR,
    ITEM_TYPE_DIVIDER;
    
}
