package com.evrano.mami.adapter;

/**
 * Marker item. Placing it in a list produces the empty-state row.
 */
public class GoodsDetailAdapter$EmptyItem {

}
