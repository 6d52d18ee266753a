/*
 * Holds a store application's audit state as public fields; status codes are plain ints and times
 * plain strings, so nothing here interprets or validates them.
 */
package com.prideza.app.entity;

public class ApplyStoreStatusBean {

    /**
     * businessAuditNo : 1-2023040320221565affa8dff9a4a218139
     * applyStoreType : 1
     * status : 2
     * enterStoreSuccess : 1
     * auditOpinion :
     * auditTime : 2023-04-06 14:01:28
     */

    public String businessAuditNo;
    public int applyStoreType;
    public int status;
    public int enterStoreSuccess;
    public String auditOpinion;
    public String auditTime;
}
