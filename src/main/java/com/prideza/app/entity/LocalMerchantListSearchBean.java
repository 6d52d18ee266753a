/*
 * Wraps merchant search results. Each merchant entry adds an isWholesale int and a list of service
 * summaries to the fields also found in LocalGuessYouLikeBean.ListBean. Data nests as list, then
 * merchant, then service entries with a name, nowPrice, soldUnit and isRecommend. Every level is
 * read-only and may be null when absent.
 */
package com.prideza.app.entity;

import java.util.List;

public class LocalMerchantListSearchBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String merchantImage;
        private String merchantName;
        private String oneLeave;
        private String twoLeave;
        private String threeLeave;
        private String district;
        private int distance;
        /**
         * isWholesale is an int that defaults to 0 when missing. The bean does not restrict its
         * range.
         */
        private int isWholesale;
        /**
         * Returned by reference and null when absent. Guard against null before iterating each
         * merchant's services.
         */
        private List<TwoServiceListResBean> twoServiceListRes;

        public int getId() {
            return id;
        }

        public String getMerchantImage() {
            return merchantImage;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getOneLeave() {
            return oneLeave;
        }

        public String getTwoLeave() {
            return twoLeave;
        }

        public String getThreeLeave() {
            return threeLeave;
        }

        public String getDistrict() {
            return district;
        }

        public int getDistance() {
            return distance;
        }

        public int getIsWholesale() {
            return isWholesale;
        }

        public List<TwoServiceListResBean> getTwoServiceListRes() {
            return twoServiceListRes;
        }

        public static class TwoServiceListResBean {

            private String serviceName;
            private double nowPrice;
            private int soldUnit;
            /**
             * Each service carries its own isRecommend int. Selecting services by it means
             * filtering twoServiceListRes, and this class does no filtering itself.
             */
            private int isRecommend;

            public String getServiceName() {
                return serviceName;
            }

            public double getNowPrice() {
                return nowPrice;
            }

            public int getSoldUnit() {
                return soldUnit;
            }

            public int getIsRecommend() {
                return isRecommend;
            }
        }
    }
}
