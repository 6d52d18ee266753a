/*
 * Groups a shop header, a list of templates and a shareBaseUrl string. Data nests as template
 * list, then each BusinessTemplateBean, then its ProductInfoListBean items. Every level may be
 * null when it is absent.
 */
package com.prideza.app.entity;

import java.util.List;

public class BusinessTemplateInfoBean {

    /**
     * Inside this class the simple name BusinessInfoBean refers to the nested class declared
     * below, not to the top-level com.prideza.app.entity.BusinessInfoBean. Reaching the top-level
     * one here needs its fully qualified name.
     */
    private BusinessInfoBean businessInfo;
    /**
     * The getter returns this same list reference, not a copy, so changes made through it alter
     * the bean itself.
     */
    private List<BusinessTemplateBean> businessTemplate;
    private String shareBaseUrl;

    public BusinessInfoBean getBusinessInfo() {
        return businessInfo;
    }

    public List<BusinessTemplateBean> getBusinessTemplate() {
        return businessTemplate;
    }

    public String getShareBaseUrl() {
        return shareBaseUrl;
    }

    public static class BusinessInfoBean {

        private int id;
        private int isFollow;
        private String businessImg;
        private String businessLogo;
        private String businessName;
        private int salesVolume;
        private String businessService;

        public int getId() {
            return id;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public String getBusinessImg() {
            return businessImg;
        }

        public String getBusinessLogo() {
            return businessLogo;
        }

        public String getBusinessName() {
            return businessName;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public String getBusinessService() {
            return businessService;
        }
    }

    public static class BusinessTemplateBean {

        private String templateName;
        /**
         * The template's types and each product's types are separate fields. Changing one never
         * updates the other.
         */
        private int types;
        private List<ProductInfoListBean> productInfoList;

        public String getTemplateName() {
            return templateName;
        }

        public int getTypes() {
            return types;
        }

        public List<ProductInfoListBean> getProductInfoList() {
            return productInfoList;
        }

        public static class ProductInfoListBean {

            private int id;
            private int types;
            private String advertisingUrl;
            private String productName;
            private String descript;
            /**
             * Both prices are doubles, so sums such as 0.1 + 0.2 give 0.30000000000000004. Round
             * or format them before showing totals.
             */
            private double price;
            private double originalPrice;

            public int getId() {
                return id;
            }

            public int getTypes() {
                return types;
            }

            /**
             * This is the only setter in this file. It lets a caller overwrite one item's types
             * after the object is filled, and it affects only that item.
             */
            public void setTypes(int types) {
                this.types = types;
            }

            public String getAdvertisingUrl() {
                return advertisingUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getDescript() {
                return descript;
            }

            public double getPrice() {
                return price;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }
        }
    }
}
