package com.prideza.app.db.entity;

/**
 * Merchant sign-up form fields. Code fields such as merchanttype, registerrole and certype are
 * strings, so a leading zero like 01 is kept.
 */
public class DbMerchantsEntering1 {
    //名称
    public String signName;
    /**
     * 行业注册类型
     *01:企业
     *02.个体工商户
     *03:其他组织
     *04:政府机关
     *05:事业单位
     *06:非营利组织
     */
    public String merchanttype;
    //单位名称
    public String merchantName;
    /**
     * 行业注册角色
     * 1商户2机构3个人
     */
    public String registerrole;
    //证件类型 01 身份证 02户口本 03港澳居民来往内地通行证 04台湾居民来往大陆通行证 05 港澳居民居住创 06 台湾居民居住证 07 中华人民共和国港澳居民身份证 08 中华人民共和国台湾居民身份证 09 外籍护照
    public String certype;
    //联系人姓名
    public String contactsName;
    //邮箱
    public String contactsMailbox;
    //手机号码
    public String contactsPhone;
    public String area;
    public String city;
    public String province;
    public String detailedAddress;
}
