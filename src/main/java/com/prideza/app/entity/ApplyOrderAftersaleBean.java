package com.prideza.app.entity;

public class ApplyOrderAftersaleBean {

    /**
     * id : 2
     * orderId : 8
     * orderDetailId : 25
     * productId : 59
     * orderSn : N202305091655358763
     * aftersaleType : 2
     * aftersaleStatus : 51
     * reason : 不喜欢
     * aftersaleMsg : string
     * expressName : string
     * expressNumber : string
     * productPrice : 0.01
     * productName : 康帅傅 红烧牛肉面 100g*5袋*3包/组
     * productSpecs : 一袋
     * auditOpinion : string
     * aftersaleSn : N959183969009632
     * applyTime : 2023-05-09 16:55:35
     * aftersaleNumber : 1
     */

    public int id;
    public int orderId;
    public int orderDetailId;
    public int productId;
    public String orderSn;
    /**
     * aftersaleType and aftersaleStatus are plain int codes, such as 2 and 51 in the sample. A
     * missing key also gives 0.
     */
    public int aftersaleType;
    public int aftersaleStatus;
    public String reason;
    public String aftersaleMsg;
    public String expressName;
    public String expressNumber;
    /**
     * Prices are doubles, so a value like 0.01 is not exact. Round before comparing or summing.
     */
    public double productPrice;
    public String productName;
    public String productSpecs;
    public String productDesc;
    public String productImage;
    public String auditOpinion;
    public String aftersaleSn;
    public String applyTime;
    public int aftersaleNumber;
    public String merchantExpressName;
    public String merchantExpressNumber;
    public String images;
    public double aftersaleActualPrice;
    public double aftersalePrice;
    public int isShip;
}
