/*
 * Wraps a red packet balance that is kept as text, so callers must parse it before doing
 * arithmetic.
 */
package com.prideza.app.entity;

public class RedPacketBalance {

    public String redPacketBalance;
}
