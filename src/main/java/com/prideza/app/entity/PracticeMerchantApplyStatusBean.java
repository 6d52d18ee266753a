/*
 * Holds a merchant application's audit status and content along with merchant details; it is
 * Serializable so it can travel whole, and it has no logic.
 */
package com.prideza.app.entity;

import java.io.Serializable;

public class PracticeMerchantApplyStatusBean implements Serializable {

    public String auditContent;
    public int auditStatus;//审核状态
    public String backendUrl;
    public String license;
    public String merchantName;
    public String phone;
}
