/*
 * Models an order-preview result as nested beans: the top level holds a FeeBean of order totals,
 * coupon data and a list of ItemGroupsBean, and each group holds one business and its ItemsBean
 * list. All state is private behind plain get/set pairs, so callers read the tree by walking
 * getItemGroups and then getItems. No method computes or checks a total; each number is stored
 * exactly as set, and fields read null or 0 until set.
 */
package com.prideza.app.entity;

import java.util.List;

public class CreateOrderBean {

    /**
     * fee : {"buyTotal":80,"discountTotal":20,"postageTotal":10,"presentTotal":70}
     * couponCardDiscountTotal : 0
     * couponCards : null
     * itemGroups : [{"businessId":1,"businessName":"二维码","activity":null,"items":[{"id":72,"name":"京东E卡","describes":"各大品牌电器10.01-30.06","originalPrice":10,"nowPrice":8,"mainUrl":null,"quantity":10,"buyQuantity":1,"buyTotal":8,"discountTotal":2,"presentTotal":7},{"id":73,"name":"京东E卡9999楚大师读书多","describes":"各大品牌电器10.01-30.06","originalPrice":20,"nowPrice":16,"quantity":10,"buyQuantity":4,"buyTotal":64,"discountTotal":16,"presentTotal":56}]}]
     */

    private FeeBean fee;
    /**
     * Typed Object so any shape can be held without a matching class; the sample value is null,
     * and callers must cast before use.
     */
    private Object couponCards;
    /**
     * An int, so only whole amounts fit; the sample value is 0.
     */
    private int couponCardDiscountTotal;
    private List<ItemGroupsBean> itemGroups;

    /**
     * Returns the stored FeeBean itself, or null if none was set, so edits to it change this
     * order.
     */
    public FeeBean getFee() {
        return fee;
    }

    public void setFee(FeeBean fee) {
        this.fee = fee;
    }

    public Object getCouponCards() {
        return couponCards;
    }

    public void setCouponCards(Object couponCards) {
        this.couponCards = couponCards;
    }

    public int getCouponCardDiscountTotal() {
        return couponCardDiscountTotal;
    }

    public void setCouponCardDiscountTotal(int couponCardDiscountTotal) {
        this.couponCardDiscountTotal = couponCardDiscountTotal;
    }

    public List<ItemGroupsBean> getItemGroups() {
        return itemGroups;
    }

    public void setItemGroups(List<ItemGroupsBean> itemGroups) {
        this.itemGroups = itemGroups;
    }

    /**
     * Order-wide totals. In the sample, the items' buyTotal 8 and 64 sum to 80, discountTotal 2
     * and 16 to 20, and presentTotal 7 and 56 to 70; nothing here enforces those sums.
     */
    public static class FeeBean {


        /**
         * buyTotal : 80.0
         * discountTotal : 20
         * postageTotal : 10.0
         * presentTotal : 70.0
         */

        private double buyTotal;
        /**
         * Unlike the double totals beside it, discountTotal is an int and so holds only whole
         * amounts.
         */
        private int discountTotal;
        /**
         * The sample's postage of 10 appears only at order level; groups and items have no postage
         * field in this class.
         */
        private double postageTotal;
        private double presentTotal;

        public double getBuyTotal() {
            return buyTotal;
        }

        public void setBuyTotal(double buyTotal) {
            this.buyTotal = buyTotal;
        }

        public int getDiscountTotal() {
            return discountTotal;
        }

        public void setDiscountTotal(int discountTotal) {
            this.discountTotal = discountTotal;
        }

        public double getPostageTotal() {
            return postageTotal;
        }

        public void setPostageTotal(double postageTotal) {
            this.postageTotal = postageTotal;
        }

        public double getPresentTotal() {
            return presentTotal;
        }

        public void setPresentTotal(double presentTotal) {
            this.presentTotal = presentTotal;
        }
    }

    /**
     * One business's slice of the order, keyed by businessId; the sample has a single group with
     * two items.
     */
    public static class ItemGroupsBean {


        private int businessId;
        private String businessName;
        /**
         * Typed Object like couponCards; the sample value is null and no accessor converts it.
         */
        private Object activity;
        private List<ItemsBean> items;

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public Object getActivity() {
            return activity;
        }

        public void setActivity(Object activity) {
            this.activity = activity;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this group.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One product line. In the sample, item 73 has nowPrice 16 × buyQuantity 4 = buyTotal 64,
         * and (originalPrice 20 − nowPrice 16) × 4 = discountTotal 16; the class stores these
         * values but does not derive them.
         */
        public static class ItemsBean {


            /**
             * id : 72
             * name : 京东E卡
             * describes : 各大品牌电器10.01-30.06
             * originalPrice : 10.0
             * nowPrice : 8.0
             * mainUrl : null
             * quantity : 10
             * buyQuantity : 1
             * buyTotal : 8.0
             * discountTotal : 2
             * presentTotal : 7.0
             */

            private int id;
            private String name;
            private String describes;
            private double originalPrice;
            private double nowPrice;
            /**
             * Can be null; the sample gives null for item 72 and omits it for item 73.
             */
            private String mainUrl;
            /**
             * Sample items show quantity 10 beside buyQuantity 1 and 4; nothing here checks
             * buyQuantity against quantity.
             */
            private int quantity;
            private int buyQuantity;
            private double buyTotal;
            /**
             * An int here, while buyTotal and presentTotal are doubles, so only whole discount
             * amounts fit.
             */
            private int discountTotal;
            private double presentTotal;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescribes() {
                return describes;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public double getNowPrice() {
                return nowPrice;
            }

            public void setNowPrice(double nowPrice) {
                this.nowPrice = nowPrice;
            }

            public String getMainUrl() {
                return mainUrl;
            }

            public void setMainUrl(String mainUrl) {
                this.mainUrl = mainUrl;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getBuyQuantity() {
                return buyQuantity;
            }

            public void setBuyQuantity(int buyQuantity) {
                this.buyQuantity = buyQuantity;
            }

            public double getBuyTotal() {
                return buyTotal;
            }

            public void setBuyTotal(double buyTotal) {
                this.buyTotal = buyTotal;
            }

            public int getDiscountTotal() {
                return discountTotal;
            }

            public void setDiscountTotal(int discountTotal) {
                this.discountTotal = discountTotal;
            }

            public double getPresentTotal() {
                return presentTotal;
            }

            public void setPresentTotal(double presentTotal) {
                this.presentTotal = presentTotal;
            }
        }
    }
}
