/*
 * Read-only identity card data: a user name, a card number and the two strings cardPositive and
 * backCard, with getters only and no setters.
 */
package com.prideza.app.entity;

public class UserCardInfoBean {

    private String userName;
    private String cardNum;
    private String cardPositive;
    private String backCard;

    public String getUserName() {
        return userName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCardPositive() {
        return cardPositive;
    }

    public String getBackCard() {
        return backCard;
    }
}
