/*
 * Read-only row of a user's bank card list: id, bank name, card number string, the strings
 * bankIocn and bankImage, and an int card type.
 */
package com.prideza.app.entity;

public class UserBankListBean {

    private int id;
    private String bankName;
    private String bankCard;
    private String bankIocn;
    private String bankImage;
    private int bankType;//1 储蓄卡

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankIocn() {
        return bankIocn;
    }

    public String getBankImage() {
        return bankImage;
    }

    public int getBankType() {
        return bankType;
    }
}
