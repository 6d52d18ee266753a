/*
 * Holds one goods summary; it can be Java-serialized since every field is a primitive or String.
 */
package com.prideza.app.entity;

import java.io.Serializable;

public class ChatGoodsBean implements Serializable {

    public int goodsID;
    public String img;
    public String goodsName;
    public double price;
    public int soldNumber;
    public int type;
    public String shopName;
}
