/*
 * List of contribution rows; unlike the other list beans, the row fields are public and read
 * directly.
 */
package com.prideza.app.entity;

import java.util.List;

public class UserContributeList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public long addTime;
        public int type;
        public double contributeValue;
    }
}
