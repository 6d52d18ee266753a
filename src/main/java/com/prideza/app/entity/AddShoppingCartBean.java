/*
 * Plain public-field holder for the values sent when adding a cart item.
 */
package com.prideza.app.entity;

public class AddShoppingCartBean {

    public int businessId;
    public double price;
    public int productId;
    public String img;
    public String specsJson;
}
