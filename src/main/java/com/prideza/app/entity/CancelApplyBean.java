/*
 * Wraps a single int id, such as 65 in the sample.
 */
package com.prideza.app.entity;

public class CancelApplyBean {

    /**
     * id : 65
     */

    public int id;
}
