/*
 * Holds a merchant entry's bank account details as public String fields, with no validation or
 * behavior.
 */
package com.prideza.app.db.entity;

//银行卡信息
public class DbMerchantsEntering2 {
    public String accountName;
    //银行联行号
    public String branchbankCode;
    public String accountType;
    //省
    public String selectProvince;
    //市
    public String selectCity;
    //银行名称
    public String bankName;
    //支行名称
    public String branchbankName;
}
