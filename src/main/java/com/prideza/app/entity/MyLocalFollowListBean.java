/*
 * Holds a list of followed businesses, each with a logo, a name, a distance as an int and three
 * classification names; public fields only, and an absent list stays null.
 */
package com.prideza.app.entity;

import java.util.List;

public class MyLocalFollowListBean {

    public List<ListBean> list;

    public static class ListBean {

        public int businessId;
        public String businessLogo;
        public String businessName;
        public int distance;
        public String oneClassifyName;
        public String threeClassifyName;
        public String twoClassifyName;
    }
}
