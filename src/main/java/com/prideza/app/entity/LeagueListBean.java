/*
 * Wraps a list of user entries carrying userId, userName, phone and a boolean shopSelect.
 */
package com.prideza.app.entity;

import java.util.List;

public class LeagueListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int userId;
        private String userName;
        private String phone;
        /**
         * shopSelect is the only field here with a setter, so it is the one value a caller can
         * change after loading. It starts false for every entry until setShopSelect(true) is
         * called.
         */
        private boolean shopSelect;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isShopSelect() {
            return shopSelect;
        }

        public void setShopSelect(boolean shopSelect) {
            this.shopSelect = shopSelect;
        }
    }
}
