package com.evrano.mami.adapter;

/**
 * Item的布局类型
 */
public enum GoodsDetailImageAdatper$ITEM_TYPE {
    /**
     * Ordinals serve as view types: image is 0, divider 1.
     */
    ITEM_TYPE_DETAIL_IMAGE,
    ITEM_TYPE_DIVIDER;
    
}
