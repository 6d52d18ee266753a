/*
 * Describes one product in detail: its ids, text fields, cover and specs, two prices, a sold
 * count, three int flags, three lists of image strings and a list of attributes. A nested
 * BusinessProductBean describes the owning shop and holds its own list of ProductListBean entries,
 * so data nests as product, then shop, then the shop's product list. All fields are read-only and
 * keep Java defaults unless they are filled through reflection.
 */
package com.prideza.app.entity;

import java.util.List;

public class GoodsDetailsBean {

    private int id;
    private int businessId;
    private String productName;
    private String descript;
    private String serviceCommitment;
    private String coverImage;
    /**
     * specsJson is kept as raw text. A caller must parse it, and malformed text fails at that
     * parse step, not when the bean is read.
     */
    private String specsJson;
    private String shareBaseUrl;
    /**
     * price and bigPrice are binary doubles, so adding 0.1 and 0.2 yields 0.30000000000000004.
     * Format or round values before showing them.
     */
    private double price;
    private double bigPrice;
    private int soldUnit;
    /**
     * isCollect, isDirectDeal and isBuy are ints that default to 0 when missing. The bean does not
     * limit them to 0 and 1.
     */
    private int isCollect;
    private int isDirectDeal;
    private int isBuy;
    /**
     * Each image list is returned by reference and is null when absent. Check for null before
     * iterating.
     */
    private List<String> rotationImageList;
    private List<String> detailImageList;
    private List<String> directDealDetailPics;
    private List<ProductAttributesBean> productAttributes;
    /**
     * businessProduct may be null, so a chain such as getBusinessProduct().getProductList() needs
     * a null check at each level.
     */
    private BusinessProductBean businessProduct;

    public int getId() {
        return id;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescript() {
        return descript;
    }

    public String getServiceCommitment() {
        return serviceCommitment;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getSpecsJson() {
        return specsJson;
    }

    public String getShareBaseUrl() {
        return shareBaseUrl;
    }

    public double getPrice() {
        return price;
    }

    public double getBigPrice() {
        return bigPrice;
    }

    public int getSoldUnit() {
        return soldUnit;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsDirectDeal() {
        return isDirectDeal;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public List<String> getRotationImageList() {
        return rotationImageList;
    }

    public List<String> getDetailImageList() {
        return detailImageList;
    }

    public List<String> getDirectDealDetailPics() {
        return directDealDetailPics;
    }

    public List<ProductAttributesBean> getProductAttributes() {
        return productAttributes;
    }

    public BusinessProductBean getBusinessProduct() {
        return businessProduct;
    }

    public static class ProductAttributesBean {

        private int id;
        private String attributesName;
        private String content;
        private int types;

        public int getId() {
            return id;
        }

        public String getAttributesName() {
            return attributesName;
        }

        public String getContent() {
            return content;
        }

        public int getTypes() {
            return types;
        }
    }

    public static class BusinessProductBean {

        private String businessLogo;
        private String businessName;
        private String businessImUsername;
        /**
         * onSaleCount is an independent int. Nothing keeps it equal to productList.size(), so a
         * value of 12 can sit beside a list of 4 entries.
         */
        private int onSaleCount;
        private List<ProductListBean> productList;

        public String getBusinessLogo() {
            return businessLogo;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessImUsername() {
            return businessImUsername;
        }

        public int getOnSaleCount() {
            return onSaleCount;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {

            private int id;
            private String coverImage;
            private String productName;
            private double price;
            private double originalPrice;

            public int getId() {
                return id;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getProductName() {
                return productName;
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
