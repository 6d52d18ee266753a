/*
 * Holds a list of services, each with several prices, int publish and recommend flags, sold units
 * and valid times; public fields only.
 */
package com.prideza.app.entity;

import java.util.List;

public class ServiceListBean {

    public List<ListBean> list;

    public static class ListBean {

        /**
         * This add time is kept as text, unlike the long timestamps in the other beans here.
         */
        public String addTime;
        public String classifyName;
        public int id;
        public int isRecommend;
        public double nowPrice;
        public double originalPrice;
        public int publishStatus;
        public double purchasePrice;
        public String serviceImage;
        public String serviceName;
        public int serviceNun;
        public int soldUnit;
        public int validTimes;

    }
}
