/*
 * Carries a payment status and a message, both as plain text.
 */
package com.prideza.app.entity;

/**
 * 查询支付状态
 */
public class PayStatusBean {

    public String msg;
    public String status;
}
