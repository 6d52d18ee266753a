/*
 * Holds an id, mainUrl, name, a double nowPrice and an int totalSurplus. All are read-only and
 * default to null or zero.
 */
package com.prideza.app.entity;

public class HomeSpreeBean {

    private int id;
    private String mainUrl;
    private String name;
    private double nowPrice;
    private int totalSurplus;

    public int getId() {
        return id;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getName() {
        return name;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public int getTotalSurplus() {
        return totalSurplus;
    }
}
