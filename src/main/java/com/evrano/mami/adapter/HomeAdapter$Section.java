package com.evrano.mami.adapter;

/**
 * Marker with no state. Its presence in the items makes a pinned section row.
 */
public class HomeAdapter$Section {
}
