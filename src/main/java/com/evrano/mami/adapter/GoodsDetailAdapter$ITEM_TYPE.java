package com.evrano.mami.adapter;

/**
 * View types are these ordinals, so reordering the constants changes every type id.
 */
public enum GoodsDetailAdapter$ITEM_TYPE {

    ITEM_TYPE_TOPIC_IMAGE,
    ITEM_TYPE_NAME_PRICE,
    ITEM_TYPE_RELATE,
    ITEM_TYPE_POINT,
    ITEM_TYPE_TAB,
    ITEM_TYPE_DETAIL_IMAGE,
    ITEM_TYPE_DETAIL_ATTR,
    ITEM_TYPE_EMPTY,
    ITEM_TYPE_FOOTER,
    ITEM_TYPE_DIVIDER
}
