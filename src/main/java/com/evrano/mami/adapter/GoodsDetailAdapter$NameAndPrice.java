package com.evrano.mami.adapter;

/**
 * Marker item. Its data comes from mProductFullDto, not from this object.
 */
public class GoodsDetailAdapter$NameAndPrice {

}
