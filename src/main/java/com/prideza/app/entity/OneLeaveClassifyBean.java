/*
 * Describes one classification with an id, a name, an advertUrl, a jumpUrl and a list of ChildList
 * entries that carry an id, a parentId, a name and their own advertUrl. name and childLists have
 * setters, so both can be replaced after loading, while the other fields are read-only.
 */
package com.prideza.app.entity;

import java.util.List;

public class OneLeaveClassifyBean {

    private int id;
    private String name;
    private String advertUrl;
    private String jumpUrl;
    private List<ChildList> childLists;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public List<ChildList> getChildLists() {
        return childLists;
    }

    /**
     * Stores the reference given, so later changes to the caller's list show through here; null is
     * accepted.
     */
    public void setChildLists(List<ChildList> childLists) {
        this.childLists = childLists;
    }

    public static class ChildList {

        private int id;
        private int parentId;
        private String name;
        private String advertUrl;

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public String getAdvertUrl() {
            return advertUrl;
        }
    }
}
