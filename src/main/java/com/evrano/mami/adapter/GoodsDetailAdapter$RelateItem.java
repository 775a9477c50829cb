package com.evrano.mami.adapter;

/**
 * Marker item. Its row is built from mProductFullDto's related items.
 */
public class GoodsDetailAdapter$RelateItem {

}
