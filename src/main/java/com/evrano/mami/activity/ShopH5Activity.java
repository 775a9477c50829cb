package com.evrano.mami.activity;

/**
 * The shop's own H5 page (its embed_url), with the same TITLE and URL extras as any web page.
 */
public class ShopH5Activity extends MYWebViewActivity {
}
