/*
 * Immutable pair: both ints are set once by the constructor and only read back through the two
 * getters, as no setter exists.
 */
package com.evrano.mami.model;

/**
 * Description: 列表滚动位置：第一个可见项及其顶部偏移(像素)
 * Package com.evrano.mami.model
 */
public class ListViewPosition {

    private int position;
    private int top;

    public ListViewPosition(int position, int top) {
        this.position = position;
        this.top = top;
    }

    public int getPosition() {
        return position;
    }

    public int getTop() {
        return top;
    }
}
