/*
 * Holds one address record with capitalized public field names; it is Serializable, and every
 * field is a primitive or String.
 */
package com.prideza.app.entity;

import java.io.Serializable;

public class GoodsDetailsAddressBean implements Serializable {


    public int AddressId;
    public String Name;
    public String Phone;
    public String Address;
    public String AddressProvince;
    public String AddressCity;
    public int isDefault;
    public String AddressArea;
}
