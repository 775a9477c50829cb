/*
 * Pairs a labelled value with a type code, all set in the constructor and changeable later through
 * setters.
 */
package com.evrano.mami.model;

/**
 * Description: 统计信息
 * Package com.evrano.mami.model
 */
public class Statistics {

    private int type;

    private String name;

    /**
     * A double, so it holds fractional amounts as well as whole counts.
     */
    private double count;

    /**
     * Codes for the type field; the constructor does not check that type is one of them.
     */
    public static final int TYPE_INCOME = 0;
    public static final int TYPE_INVITE = 1;

    public Statistics(int type,String name,double count) {
        this.type = type;
        this.name = name;
        this.count = count;
    }

    public double getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
