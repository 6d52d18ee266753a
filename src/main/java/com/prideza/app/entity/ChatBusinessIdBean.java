/*
 * Wraps a single int businessId, which reads as 0 when it was never assigned.
 */
package com.prideza.app.entity;

public class ChatBusinessIdBean {

    private int businessId;

    public int getBusinessId() {
        return businessId;
    }
}
