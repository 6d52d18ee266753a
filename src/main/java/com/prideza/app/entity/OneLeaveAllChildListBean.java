/*
 * Pairs an id and a name with a list of child entries, each holding its own id, a parentId and a
 * name; everything is read-only through getters.
 */
package com.prideza.app.entity;

import java.util.List;

public class OneLeaveAllChildListBean {

    private int id;
    private String name;
    private List<ClassifyAllListResListBean> classifyAllListResList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ClassifyAllListResListBean> getClassifyAllListResList() {
        return classifyAllListResList;
    }

    public static class ClassifyAllListResListBean {

        private int id;
        /**
         * Stored as given; nothing here checks that it matches the enclosing object's id.
         */
        private int parentId;
        private String name;

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }
    }
}
