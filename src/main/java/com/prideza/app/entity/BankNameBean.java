/*
 * Holds a bank name, which callers can change through its setter, and a bankIocn string that the
 * class only exposes for reading.
 */
package com.prideza.app.entity;

public class BankNameBean {

    private String bankName;
    private String bankIocn;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankIocn() {
        return bankIocn;
    }
}
