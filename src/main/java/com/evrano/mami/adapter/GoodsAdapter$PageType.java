package com.evrano.mami.adapter;

/** 
* 页面类型的枚举
*/
public enum GoodsAdapter$PageType {
    
    /**
     * SALES selects the share button; any other value selects take down.
     */
    SALES,
    UNSALES;
    
}
