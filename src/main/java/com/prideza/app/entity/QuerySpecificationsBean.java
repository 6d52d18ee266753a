/*
 * Holds a product spec id together with its remaining quantity and price.
 */
package com.prideza.app.entity;

public class QuerySpecificationsBean {
    /**
     * productSpecsId
     * goodsQuantity:剩余数量
     * nowPrice :价格
     */

    public int productSpecsId;
    /**
     * These fields are public and also have getters and setters. Both paths read and write the
     * same storage, so a direct field write is seen by the getter at once.
     */
    public int goodsQuantity;
    public double nowPrice;

    public int getProductSpecsId() {
        return productSpecsId;
    }

    public void setProductSpecsId(int productSpecsId) {
        this.productSpecsId = productSpecsId;
    }

    public int getGoodsQuantity() {
        return goodsQuantity;
    }

    public void setGoodsQuantity(int goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }
}
