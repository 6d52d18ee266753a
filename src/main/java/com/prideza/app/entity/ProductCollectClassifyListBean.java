/*
 * A read-only pair of an int id and a name string for one collection classification.
 */
package com.prideza.app.entity;

public class ProductCollectClassifyListBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
