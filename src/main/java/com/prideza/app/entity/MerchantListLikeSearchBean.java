/*
 * Wraps a list of merchant rows, each carrying an id, a name, three strings named oneLeave,
 * twoLeave and threeLeave, and district, township and address strings. Only getters exist, so no
 * value is set inside these classes, and an absent list reads as null rather than empty.
 */
package com.prideza.app.entity;

import java.util.List;

public class MerchantListLikeSearchBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One result row; every field apart from the int id is an independent string, and the id reads
     * 0 when unset.
     */
    public static class ListBean {

        private int id;
        private String merchantName;
        private String oneLeave;
        private String twoLeave;
        private String threeLeave;
        private String district;
        private String township;
        private String address;

        public int getId() {
            return id;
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

        public String getTownship() {
            return township;
        }

        public String getAddress() {
            return address;
        }
    }
}
