/*
 * Holds one Alipay account string in a public field, with no checks.
 */
package com.prideza.app.entity;

public class AliAccountBean {

    public String alipayAccount;
}
