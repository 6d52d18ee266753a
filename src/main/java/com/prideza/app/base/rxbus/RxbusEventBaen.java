/*
 * Bus event that pairs an integer code with a message; both are set only in the constructor.
 */
package com.prideza.app.base.rxbus;

/**
 * RxBus 事件：code 区分事件，message 携带内容
 */
public class RxbusEventBaen {

    private int code;
    private String message;

    public RxbusEventBaen(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
