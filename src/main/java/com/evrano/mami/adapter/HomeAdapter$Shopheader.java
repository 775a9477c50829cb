package com.evrano.mami.adapter;

/**
 * Marker with no state. Its presence in the items makes the shop header row.
 */
public class HomeAdapter$Shopheader {
}
