/*
 * Holds one attribute record; its only constructor sets all four fields, so there is no
 * no-argument constructor.
 */
package com.prideza.app.entity;

public class AttributesBean {


    public int id;
    public String attributesName;
    public String content;
    public int types;

    public AttributesBean(int id, String attributesName, String content, int types) {
        this.id = id;
        this.attributesName = attributesName;
        this.content = content;
        this.types = types;
    }
}
