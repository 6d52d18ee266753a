/*
 * Describes one order detail line for an after-sale: the product with its specs and price, the
 * after-sale count and price, and a red packet price; fields only.
 */
package com.prideza.app.entity;

public class OrderDetailByIdBean {

    public int aftersaleNumber;
    public double aftersalePrice;
    public int orderDetailId;
    public int orderId;
    public String orderSn;
    public String productDesc;
    public int productId;
    public String productImage;
    public String productName;
    public double productPrice;
    public String productSpecs;
    public double redPacketPrice;
}
