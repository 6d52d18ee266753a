/*
 * Order submission payload with a delivery address id, the selected card ids and a list of item
 * groups. Each group carries its own remark, coupon, red-packet amount, flags and product items,
 * and each item holds a spec id and a quantity.
 */
package com.prideza.app.entity.requestbean;

import java.util.List;

public class SubmitProductOrderRequestBean {

    public int userAddressId;
    public List<ItemGroupsBean> itemGroups;
    public List<Integer> cardIds;

    public static class ItemGroupsBean {
        public String remark;
        public int businessId;
        public int couponCardId;
        public double redPacketAmount;
        public int isUse;
        public int isInvoice;
        public List<ItemsBean> items;

        public static class ItemsBean {
            public int id;
            public int productSpecsId;
            public int buyQuantity;
        }
    }
}
