/*
 * Describes one merchant's profile: address parts from province down to township, a contact phone,
 * cover and share URLs as strings, and a list of carousel strings.
 */
package com.prideza.app.entity;

import java.util.List;

public class PracticeMerchantInfoBean {

    public String address;
    public String city;
    public String coverUrl;
    public String district;
    public String heatLinePhone;
    public int id;
    public String merchantName;
    public String province;
    public String shareUrl;
    public String township;
    public List<String> carouselList;
}
