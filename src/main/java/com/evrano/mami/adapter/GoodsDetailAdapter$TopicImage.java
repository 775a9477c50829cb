package com.evrano.mami.adapter;

/**
 * Marker item. Its row shows the topic pictures from mProductFullDto.
 */
public class GoodsDetailAdapter$TopicImage {

}
