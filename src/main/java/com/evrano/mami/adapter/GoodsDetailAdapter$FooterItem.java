package com.evrano.mami.adapter;

/**
 * Marker item. Placing it in a list produces the footer spacer row.
 */
public class GoodsDetailAdapter$FooterItem {

}
