package com.evrano.mami.adapter;

/**
 * Marker item. Its row reads points from mProductFullDto.
 */
public class GoodsDetailAdapter$PointItem {

}
