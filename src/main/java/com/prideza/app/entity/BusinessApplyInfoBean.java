/*
 * Holds one merchant onboarding application as a flat set of public fields shaped like the sample
 * in the comment above. Code values such as certificate, account and merchant types are strings,
 * so the sample's 00 and 01 keep their leading zeros, while status, audit and date-type flags are
 * ints. All dates and times are plain strings that nothing parses or checks. The class has no
 * methods, so every field reads null or 0 until assigned.
 */
package com.prideza.app.entity;

public class BusinessApplyInfoBean {

    /**
     * id : 7
     * businessInfoId : 6
     * requestId : app28141679633144746133
     * status : 1
     * merchantId : 1-20230322202716a965bb9b2ee0403483
     * cerType : 00
     * cerEffectiveDateType : 1
     * cerEffectiveDateStart : 2019-01-01
     * cerEffectiveDateEnd :
     * accountType : 01
     * legalPersonIdType : 01
     * idEffectiveDateType : 2
     * idEffectiveDateStart : 2010-01-01
     * idEffectiveDateEnd : 2030-01-01
     * merchantType : 01
     * registerRole : 1
     * cityCode : 5002
     * provinceCode : 500000
     * businessAddresscCity : 5002
     * businessAddressProvince : 500000
     * businessAddressArea : 500107
     * cityCodeName : 重庆市辖区
     * provinceCodeName : 重庆市
     * businessAddresscCityName : 重庆市辖区
     * businessAddressProvinceName : 重庆市
     * businessAddressAreaName : 九龙坡区
     * businessLicensePath : upload/2023-03-31/主图01.png/1680254533917
     * profession : 热门旅游目的地;泳池/温汤/温泉
     * legalIdCardProsPath : images/1680249479897/107180c7877f11ed99a424a168b5cc1e.png
     * legalIdCardConspath : images/1680249479897/107180c7877f11ed99a424a168b5cc1e.png
     * legalPersonBankCardPath : upload/2023-03-31/主图01.png/1680256153491
     * withdrawrate : 0
     * staffSize :
     * sellingArea :
     * openAccountPath : images/1680249292124/107180c7877f11ed99a424a168b5cc1e.png
     * withdrawRateType : 1
     * auditStatus : 1
     * auditOpinion : 1
     * auditTime : 2023-03-31 16:09:05
     * auditorId : 8
     * remark :
     * applymentMsg : 2023-04-01 17:47:46 通联服务器错误！，【95】
     * addTime : 2023-03-31 16:08:54
     * updateTime : 2023-04-01 17:47:44
     */

    public int id;
    public int businessInfoId;
    public String requestId;
    /**
     * Separate from auditStatus below; the sample sets both to 1, but nothing here links the two.
     */
    public int status;
    public String merchantId;
    public String contactName;
    public String contactPhone;
    /**
     * A String, so the sample value 00 keeps both digits; stored as an int it would read 0.
     */
    public String cerType;
    public String cerNo;
    /**
     * The sample pairs type 1 with an empty cerEffectiveDateEnd and idEffectiveDateType 2 with
     * both dates set; nothing here enforces such pairings.
     */
    public int cerEffectiveDateType;
    public String cerEffectiveDateStart;
    public String cerEffectiveDateEnd;
    public String bankBranchName;
    public String bankCardNo;
    public String accountType;
    public String accountName;
    public String bankCode;
    public String legalPersonName;
    public String legalPersonPhoneNo;
    public String legalPersonIdType;
    public String legalPersonIdNo;
    public String legalPersonIdNoCard;
    public int idEffectiveDateType;
    public String idEffectiveDateStart;
    public String idEffectiveDateEnd;
    public String signedName;
    public String signedShorthand;
    public String merchantType;
    public String registerRole;
    public String cityCode;
    public String provinceCode;
    public String businessAddress;
    /**
     * Holds a region code, 5002 in the sample, while businessAddresscCityName holds the readable
     * name; the two are set independently.
     */
    public String businessAddresscCity;
    public String businessAddressProvince;
    public String businessAddressArea;
    public String cityCodeName;
    public String provinceCodeName;
    public String businessAddresscCityName;
    public String businessAddressProvinceName;
    public String businessAddressAreaName;
    public String businessLicensePath;
    /**
     * The sample packs two values into one string joined by a semicolon; nothing here splits them.
     */
    public String profession;
    public String legalIdCardProsPath;
    public String legalIdCardConspath;
    public String legalPersonBankCardPath;
    public String contactEmail;
    /**
     * A String even though the sample value is 0, so any arithmetic needs it parsed first.
     */
    public String withdrawrate;
    public String staffSize;
    public String sellingArea;
    public String openAccountPath;
    public String cerNoType;
    public String withdrawRateType;
    public int auditStatus;
    public String auditOpinion;
    public String auditTime;
    public int auditorId;
    public String applymentMsg;
    public String addTime;
    public String updateTime;
}
