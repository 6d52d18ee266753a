/*
 * Wraps a list of merchant entries, each with an id, image, name, the oneLeave, twoLeave and
 * threeLeave strings, a district and an int distance. The list may be null.
 */
package com.prideza.app.entity;

import java.util.List;

public class LocalGuessYouLikeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Shares its eight fields with LocalMerchantListSearchBean.ListBean but is a separate type, so
     * code handling both must treat them apart.
     */
    public static class ListBean {

        private int id;
        private String merchantImage;
        private String merchantName;
        private String oneLeave;
        private String twoLeave;
        private String threeLeave;
        private String district;
        /**
         * distance holds only whole numbers, and this class fixes no unit for it.
         */
        private int distance;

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
    }
}
