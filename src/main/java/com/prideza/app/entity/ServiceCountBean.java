/*
 * Counts services in three states: off shelf, on sale and sold out.
 */
package com.prideza.app.entity;

public class ServiceCountBean {

    public int offShelfNum;
    public int onSaleNum;
    public int sellOutNum;
}
