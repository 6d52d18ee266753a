/*
 * Pairs two audited records, one for a merchant and one for a business. Each record has an int
 * audit status, an audit opinion, a name, contact details, an address split into levels, and a
 * license. The outer bean and both nested classes implement Serializable, so the whole graph can
 * be written with ObjectOutputStream. No setters exist, so values come from reflection or
 * deserialization.
 */
package com.prideza.app.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field makes copies serialized under the old shape fail to load with InvalidClassException.
 */
public class BusinessInfoBean implements Serializable {

    /**
     * Either DTO may be null when it is absent. A chain such as
     * getMerchantInfoDTO().getAuditStatus() needs a null check first.
     */
    private MerchantInfoDTOBean merchantInfoDTO;
    private BusinessInfoDTOBean businessInfoDTO;

    public MerchantInfoDTOBean getMerchantInfoDTO() {
        return merchantInfoDTO;
    }

    public BusinessInfoDTOBean getBusinessInfoDTO() {
        return businessInfoDTO;
    }

    /**
     * Unlike BusinessInfoDTOBean, this type carries three classify names and uses district where
     * the other uses area. Code that handles both must map their fields separately.
     */
    public static class MerchantInfoDTOBean implements Serializable {

        /**
         * auditStatus is a primitive int and defaults to 0 when it is never assigned, so a real 0
         * cannot be told apart from a missing value.
         */
        private int auditStatus;
        private String auditOpinion;
        private String merchantName;
        private String oneClassifyName;
        private String twoClassifyName;
        private String threeClassifyName;
        private String province;
        private String city;
        private String district;
        private String township;
        private String address;
        private String contactsName;
        private String contactsPhone;
        private String license;

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getOneClassifyName() {
            return oneClassifyName;
        }

        public String getTwoClassifyName() {
            return twoClassifyName;
        }

        public String getThreeClassifyName() {
            return threeClassifyName;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getTownship() {
            return township;
        }

        public String getAddress() {
            return address;
        }

        public String getContactsName() {
            return contactsName;
        }

        public String getContactsPhone() {
            return contactsPhone;
        }

        public String getLicense() {
            return license;
        }
    }

    /**
     * Has the same audit and contact fields as MerchantInfoDTOBean, but it is a separate type and
     * cannot be assigned to it.
     */
    public static class BusinessInfoDTOBean implements Serializable {

        private int auditStatus;
        private String auditOpinion;
        private String businessName;
        private String province;
        private String city;
        private String area;
        private String township;
        private String address;
        private String contactsName;
        private String contactsPhone;
        private String license;

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getTownship() {
            return township;
        }

        public String getAddress() {
            return address;
        }

        public String getContactsName() {
            return contactsName;
        }

        public String getContactsPhone() {
            return contactsPhone;
        }

        public String getLicense() {
            return license;
        }
    }
}
