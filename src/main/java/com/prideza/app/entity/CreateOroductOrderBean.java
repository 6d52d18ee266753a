/*
 * Models a multi-shop order settlement as nested beans: the top level holds a FeeBean of order
 * totals, coupon data and one ItemGroupsBean per business, and each group holds its ItemsBean
 * products. Groups also carry per-shop remark, voucher flag, discount, postage and red packet
 * fields, including the list of red packet ids. All fields are private behind get/set pairs, and
 * no method computes, sums or checks a value, so each total is exactly what was last set. Several
 * fields are declared after their accessors, which Java allows; declaration order has no effect.
 */
package com.prideza.app.entity;

import java.util.List;

public class CreateOroductOrderBean {

    /**
     * fee : {"buyTotal":3206,"discountTotal":20,"postageTotal":3,"presentTotal":3189}
     * couponCardDiscountTotal : 0
     * couponCards : null
     * itemGroups : [{"businessId":2,"businessName":"商店","activity":null,"items":[{"id":1,"name":"电脑","describes":"可以可以","originalPrice":999,"nowPrice":999,"quantity":10,"buyQuantity":3,"buyTotal":2997,"discountTotal":12,"presentTotal":2985},{"id":2,"name":"衣服","describes":"穿上你就是帅哥","originalPrice":79,"nowPrice":73,"quantity":10,"buyQuantity":3,"buyTotal":219,"discountTotal":8,"presentTotal":211}]},{"businessId":3,"businessName":"我的店铺","activity":null,"items":[{"id":72,"name":"京东E卡","describes":"各大品牌电器10.01-30.06","originalPrice":10,"nowPrice":8,"quantity":10,"buyQuantity":0,"buyTotal":0,"discountTotal":0,"presentTotal":0}]},{"businessId":50,"businessName":"红烧牛肉面","activity":null,"items":[{"id":59,"name":"康帅傅 红烧牛肉面 100g*5袋*3包/组","describes":"康帅傅 红烧牛肉面","originalPrice":0.01,"nowPrice":0.01,"quantity":1,"buyQuantity":0,"buyTotal":0,"discountTotal":0,"presentTotal":0}]},{"businessId":53,"businessName":"字符串测试","activity":null,"items":[{"id":62,"name":"天煜酸辣粉","describes":"只有一粒沙子大小","originalPrice":0.01,"nowPrice":0.01,"quantity":1,"buyQuantity":0,"buyTotal":0,"discountTotal":0,"presentTotal":0}]}]
     */

    private FeeBean fee;
    /**
     * Typed Object with null in the sample; callers must cast it before use.
     */
    private Object couponCards;
    /**
     * An int, so only whole coupon discounts fit.
     */
    private int couponCardDiscountTotal;
    private List<ItemGroupsBean> itemGroups;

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

    /**
     * Returns the stored group list, not a copy; changing it changes this bean.
     */
    public List<ItemGroupsBean> getItemGroups() {
        return itemGroups;
    }

    public void setItemGroups(List<ItemGroupsBean> itemGroups) {
        this.itemGroups = itemGroups;
    }

    /**
     * Unlike CreateOrderBean.FeeBean, discountTotal here is a double and postageTotal an int, so a
     * fractional postage such as 3.5 cannot be stored at order level even though each group's
     * postageAmount is a double.
     */
    public static class FeeBean {
        /**
         * buyTotal : 3206.0
         * discountTotal : 20
         * postageTotal : 3.0
         * presentTotal : 3189.0
         */

        private double buyTotal;
        private double discountTotal;
        private int postageTotal;
        private double presentTotal;

        /**
         * Reads redPacketTotalAmount, declared just below; Java resolves fields across the whole
         * class, so moving the declaration changes nothing.
         */
        public double getRedPacketTotalAmount() {
            return redPacketTotalAmount;
        }

        public void setRedPacketTotalAmount(double redPacketTotalAmount) {
            this.redPacketTotalAmount = redPacketTotalAmount;
        }

        /**
         * Separate from ItemGroupsBean's field of the same name; setting one never updates the
         * other or any sum of them.
         */
        private double redPacketTotalAmount;

        public double getBuyTotal() {
            return buyTotal;
        }

        public void setBuyTotal(double buyTotal) {
            this.buyTotal = buyTotal;
        }

        public double getDiscountTotal() {
            return discountTotal;
        }

        public void setDiscountTotal(double discountTotal) {
            this.discountTotal = discountTotal;
        }

        public int getPostageTotal() {
            return postageTotal;
        }

        public void setPostageTotal(int postageTotal) {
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
     * Holds one business's items plus that shop's settlement values. In the sample, discountTotal
     * 12 and 8 on the two items of business 2 add up to the fee's discountTotal 20, but this class
     * never adds them; group totals must be set separately.
     */
    public static class ItemGroupsBean {
        /**
         * businessId : 2
         * businessName : 商店
         * items : [{"id":1,"name":"电脑","describes":"可以可以","originalPrice":999,"nowPrice":999,"quantity":10,"buyQuantity":3,"buyTotal":2997,"discountTotal":12,"presentTotal":2985},{"id":2,"name":"衣服","describes":"穿上你就是帅哥","originalPrice":79,"nowPrice":73,"quantity":10,"buyQuantity":3,"buyTotal":219,"discountTotal":8,"presentTotal":211}]
         */

        private int businessId;
        private String businessName;
        private List<ItemsBean> items;
        /**
         * Starts as an empty string, so getRemark returns "" rather than null until setRemark
         * stores something else.
         */
        private String remark = "";//商店备注

        //是否使用商店代金券
        private int isUse;

        /**
         * Accepts any int; no values are checked or enforced here.
         */
        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public int getIsUse() {
            return isUse;
        }

        /**
         * Group-level discount, stored apart from each item's discountTotal; the field is declared
         * further down.
         */
        public void setDiscountTotal(double discountTotal) {
            this.discountTotal = discountTotal;
        }

        public double getDiscountTotal() {
            return discountTotal;
        }

        /**
         * redPacketNum is an int count kept apart from redPacketIdList; nothing here keeps it
         * equal to that list's size.
         */
        public void setRedPacketNum(int redPacketNum) {
            this.redPacketNum = redPacketNum;
        }

        public int getRedPacketNum() {
            return redPacketNum;
        }

        //优惠合计
        private double discountTotal;

        //实际支付价格
        private double presentTotal;

        public double getPresentTotal() {
            return presentTotal;
        }

        public void setPresentTotal(double presentTotal) {
            this.presentTotal = presentTotal;
        }

        //邮费
        private double postageAmount;

        /**
         * Group postage is a double, while FeeBean.postageTotal is an int; the two are never
         * reconciled here.
         */
        public void setPostageAmount(double postageAmount) {
            this.postageAmount = postageAmount;
        }

        public double getPostageAmount() {
            return postageAmount;
        }

        public double getRedPacketAmount() {
            return redPacketAmount;
        }

        public void setRedPacketAmount(double redPacketAmount) {
            this.redPacketAmount = redPacketAmount;
        }

        //红包总金额
        private double redPacketAmount;
        //红包总数
        private double redPacketTotalAmount;
        //实际使用红包总数
        private double useRedPacketTotalAmount;

        public double getRedPacketTotalAmount() {
            return redPacketTotalAmount;
        }

        public void setRedPacketTotalAmount(double redPacketTotalAmount) {
            this.redPacketTotalAmount = redPacketTotalAmount;
        }

        /**
         * Nothing here checks that the used amount stays within redPacketAmount or
         * redPacketTotalAmount.
         */
        public double getUseRedPacketTotalAmount() {
            return useRedPacketTotalAmount;
        }

        public void setUseRedPacketTotalAmount(double useRedPacketTotalAmount) {
            this.useRedPacketTotalAmount = useRedPacketTotalAmount;
        }

        /**
         * Starts null and stays null until setRedPacketIdList is called; the setter stores the
         * caller's list itself, so later changes to that list show through this bean.
         */
        private List<Integer> redPacketIdList;

        public void setRedPacketIdList(List<Integer> redPacketIdList) {
            this.redPacketIdList = redPacketIdList;
        }

        public List<Integer> getRedPacketIdList() {
            return redPacketIdList;
        }

        private int redPacketNum;

        /**
         * Accepts null, which replaces the empty-string default and makes getRemark return null.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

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

        /**
         * Returns the stored list, which may be null if no items were set.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One product line. In the sample, item 1 has nowPrice 999 × buyQuantity 3 = buyTotal
         * 2997, and buyTotal minus discountTotal 12 = presentTotal 2985; item 2 gives 73 × 3 = 219
         * and 219 − 8 = 211. These values are stored, not derived.
         */
        public static class ItemsBean {
            /**
             * id : 1
             * name : 电脑
             * describes : 可以可以
             * originalPrice : 999
             * nowPrice : 999
             * quantity : 10
             * buyQuantity : 3
             * buyTotal : 2997
             * discountTotal : 12
             * presentTotal : 2985
             */

            private int id;
            private String name;
            private String describes;
            private double originalPrice;
            private double nowPrice;
            /**
             * Absent from the sample items, so it stays null unless set.
             */
            private String mainUrl;
            private int quantity;
            /**
             * Sample items with buyQuantity 0 have buyTotal, discountTotal and presentTotal all 0.
             */
            private int buyQuantity;//购买数量
            private double buyTotal;//实付
            private double discountTotal;//抵扣
            private double presentTotal;//用户总付(商品金额-商店优惠-品台优惠+邮费)

            /**
             * Holds the spec as text, stored separately from productSpecsId; the class does not
             * keep the two consistent.
             */
            private String productSpecs;//规格

            public void setProductSpecsId(int productSpecsId) {
                this.productSpecsId = productSpecsId;
            }

            public int getProductSpecsId() {
                return productSpecsId;
            }

            /**
             * An int, so it reads 0 until set; nothing here distinguishes 0 from an unset id.
             */
            private int productSpecsId;//规格id

            public String getProductSpecs() {
                return productSpecs;
            }

            public void setProductSpecs(String productSpecs) {
                this.productSpecs = productSpecs;
            }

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

            public double getDiscountTotal() {
                return discountTotal;
            }

            public void setDiscountTotal(double discountTotal) {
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
