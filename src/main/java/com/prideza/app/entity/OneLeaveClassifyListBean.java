/*
 * Top of a three-level tree: its childData holds OneLeaveAllChildListBean objects, which in turn
 * hold ClassifyAllListResListBean entries.
 */
package com.prideza.app.entity;

import java.util.List;

public class OneLeaveClassifyListBean {

    private int id;
    private String name;
    private String advertUrl;
    private List<OneLeaveAllChildListBean> childData;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public List<OneLeaveAllChildListBean> getChildData() {
        return childData;
    }

    /**
     * Replaces the list reference as given, including null.
     */
    public void setChildData(List<OneLeaveAllChildListBean> childData) {
        this.childData = childData;
    }
}
