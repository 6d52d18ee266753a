/*
 * Holds a name and an advertUrl string. Both are read-only and stay null unless they are filled
 * externally.
 */
package com.prideza.app.entity;

public class CourseClassifyListBean {

    private String name;
    private String advertUrl;

    public String getName() {
        return name;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }
}
