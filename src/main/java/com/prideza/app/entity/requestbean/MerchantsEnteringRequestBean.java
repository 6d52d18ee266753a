/*
 * Plain Serializable carrier of a merchant onboarding request: the settlement bank account,
 * merchant and certificate details with validity dates, region and address, legal-person identity
 * data, contact details and signing name. It has no logic, so callers fill the public fields
 * directly. When left unset, the int fields (cerEffectiveDateType, idEffectiveDateType, isEdit)
 * hold 0 and the String fields hold null.
 */
package com.prideza.app.entity.requestbean;

import java.io.Serializable;

public class MerchantsEnteringRequestBean implements Serializable {
    public String  accountName;
    public String bankName;
    public String  branchbankName;
    public String  accountType;
    public String  merchantName;
    public String  businessLicensePath;
    public String  cerNo;
    public String  cerNoType;
    /**
     * The validity type is stored apart from the start and end strings, and no date format is
     * enforced on those strings here.
     */
    public int     cerEffectiveDateType;
    public String  cerEffectiveDateStart;
    public String  cerEffectiveDateEnd;
    public String  province;
    public String  city;
    public String  area;
    public String  profession;
    public String  staffSize;
    public String  legalIdCardConspath;
    public String  legalIdCardProsPath;
    public   String legalPersonName;
    public   String legalPersonBankCardPath;
    public   String legalPersonIdNo;
    public   String legalPersonidType;
    public   int idEffectiveDateType;
    public   String idEffectiveDateStart;
    public   String idEffectiveDateEnd;
    public   String  openAccountPath;
    public   String  sellingArea;
    public   String  contactsName;
    public   String  contactsMailbox;
    public   String contactsPhone;
    public   String signName;
    public   String  branchbankCode;
    public   String registerrole;
    public   int    isEdit;
    public   String certype;
    public    String selectProvince;
    public    String selectCity;
    public   String detailedAddress;
    public   String  merchanttype;


}
