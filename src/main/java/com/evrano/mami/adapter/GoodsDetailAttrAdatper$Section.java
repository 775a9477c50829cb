package com.evrano.mami.adapter;

/**
 * Has no fields or methods; it carries no state.
 */
public class GoodsDetailAttrAdatper$Section {
   
}
