/*
 * Models a shopping cart grouped by business: each group has an id, a name, a shopSelect flag and
 * a list of cart items. Each item carries ids, a name, specs, a cover image, nowPrice,
 * productAmount, specificationsStock and a childSelect flag. Unlike the other fields, shopSelect,
 * childSelect and productAmount have setters, so these three can change on a loaded object. The
 * class does not tie shopSelect to the items' childSelect values, so code that changes one must
 * update the other itself if they are to agree.
 */
package com.prideza.app.entity;

import java.util.List;

public class MyOrderCartListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int businessId;
        private String businessName;
        private boolean shopSelect;
        private List<CartItemListBean> cartItemList;

        public int getBusinessId() {
            return businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public boolean isShopSelect() {
            return shopSelect;
        }

        /**
         * Sets only this group's flag and leaves its items' childSelect values as they are.
         */
        public void setShopSelect(boolean shopSelect) {
            this.shopSelect = shopSelect;
        }

        public List<CartItemListBean> getCartItemList() {
            return cartItemList;
        }

        public static class CartItemListBean {

            private int cartId;
            private int productId;
            private int productSpecsId;
            private String productName;
            private String productSpecs;
            private String coverImage;
            private double nowPrice;
            private int productAmount;
            private int specificationsStock;
            private boolean childSelect;

            public int getCartId() {
                return cartId;
            }

            public int getProductId() {
                return productId;
            }

            public int getProductSpecsId() {
                return productSpecsId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductSpecs() {
                return productSpecs;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public double getNowPrice() {
                return nowPrice;
            }

            public int getProductAmount() {
                return productAmount;
            }

            /**
             * Stores the value as given with no range check; it is compared with neither
             * specificationsStock nor zero here.
             */
            public void setProductAmount(int productAmount) {
                this.productAmount = productAmount;
            }

            public int getSpecificationsStock() {
                return specificationsStock;
            }

            public boolean isChildSelect() {
                return childSelect;
            }

            /**
             * Changes only this item's flag; the enclosing group's shopSelect is not recomputed.
             */
            public void setChildSelect(boolean childSelect) {
                this.childSelect = childSelect;
            }
        }
    }
}
