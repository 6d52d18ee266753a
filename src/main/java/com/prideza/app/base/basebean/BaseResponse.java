/*
 * Wraps a server reply as a numeric code, a message and a typed result; isOk treats only code 0 as
 * success.
 */
package com.prideza.app.base.basebean;

public class BaseResponse<T> {

    private int codeId;
    private String codeDes;
    private T resData;

    public int getCode() {
        return codeId;
    }

    public void setCode(int code) {
        this.codeId = code;
    }

    public T getResult() {
        return resData;
    }

    public void setResult(T result) {
        this.resData = result;
    }

    /**
     * Any nonzero code, negatives included, counts as failure; a fresh instance reports ok because
     * int fields default to 0.
     */
    public  boolean isOk(){
        return codeId==0;
    }

    public String getMessage() {
        return codeDes;
    }

    public void setMessage(String message) {
        this.codeDes = message;
    }
}
