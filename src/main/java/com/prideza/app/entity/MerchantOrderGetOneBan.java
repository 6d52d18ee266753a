/*
 * Holds one service order: money amounts, status codes, a coupon code and a list of
 * LifeOrderDetailDTOListBean service lines. Times are longs and amounts doubles; nothing here
 * computes or checks any value.
 */
package com.prideza.app.entity;

import java.util.List;

public class MerchantOrderGetOneBan {


    /**
     * addTime : 1684238212000
     * couponCode : 30647826
     * districtMoney : 0.0
     * expireTime : 1686916612000
     * id : 27
     * lifeOrderDetailDTOList : [{"serviceDesc":"测试服务001","serviceInfoId":1,"serviceName":"测试服务001","serviceNum":1,"servicePrice":10}]
     * orderMoney : 10.0
     * orderSn : LI202305161836521186
     * orderStatus : 0
     * payTime : 0
     * paymentMethod : 0
     * paymentMoney : 10.0
     * redPacketAmount : 0.0
     */

    public long addTime;
    public String buyerPhone;
    public String couponCode;
    public double districtMoney;
    public long expireTime;
    public int id;
    public double orderMoney;
    public String orderSn;
    public int orderStatus;
    /**
     * A long; the sample value is 0 while addTime and expireTime hold 13-digit values.
     */
    public long payTime;
    public int paymentMethod;
    public double paymentMoney;
    public double redPacketAmount;
    /**
     * In the sample, one line with serviceNum 1 × servicePrice 10 matches orderMoney 10, and
     * paymentMoney is 10 with redPacketAmount and districtMoney 0; the class stores these but
     * never derives them.
     */
    public List<LifeOrderDetailDTOListBean> lifeOrderDetailDTOList;

    public static class LifeOrderDetailDTOListBean {
        /**
         * serviceDesc : 测试服务001
         * serviceInfoId : 1
         * serviceName : 测试服务001
         * serviceNum : 1
         * servicePrice : 10.0
         */

        public String serviceDesc;
        public String serviceImage;
        public int serviceInfoId;
        public String serviceName;
        public int serviceNum;
        public double servicePrice;
    }
}
