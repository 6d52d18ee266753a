/*
 * Stores the constructor's two arguments, as given, in K and in the BankNameBean list V.
 */
package com.prideza.app.entity;

import java.util.List;

public class BankNameListBean {
    public String K;
    public List<BankNameBean> V;

    public BankNameListBean(String key, List<BankNameBean> value) {
        K = key;
        V = value;
    }
}
