/*
 * Holds a bank card check response: a reason text, an error code and a nested result with the card
 * details. The outer fields use accessors, and getError_code keeps the underscore of its field
 * name. The nested class uses Chinese identifiers, which Java allows because identifiers may be
 * any Unicode letters, and each accessor name is get or set followed by the unchanged field name.
 */
package com.prideza.app.entity;

public class VerifyBankBean {

    private String reason;
    private ResultBean result;
    /**
     * This is an int, so a missing code reads as 0 by default and cannot be told apart from an
     * explicit 0.
     */
    private int error_code;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * Six String fields, each with its own getter and setter; the accessor order differs from the
     * field order, but each pair touches only its own field.
     */
    public static class ResultBean {

        private String 卡号;
        private String 有效日期;
        private String 银行卡类型;
        private String 银行卡名称;
        private String 银行名称;
        private String 银行编号;

        public String get卡号() {
            return 卡号;
        }

        public void set卡号(String 卡号) {
            this.卡号 = 卡号;
        }

        public String get银行卡类型() {
            return 银行卡类型;
        }

        public void set银行卡类型(String 银行卡类型) {
            this.银行卡类型 = 银行卡类型;
        }

        public String get银行卡名称() {
            return 银行卡名称;
        }

        public void set银行卡名称(String 银行卡名称) {
            this.银行卡名称 = 银行卡名称;
        }

        public String get银行名称() {
            return 银行名称;
        }

        public void set银行名称(String 银行名称) {
            this.银行名称 = 银行名称;
        }

        public String get银行编号() {
            return 银行编号;
        }

        public void set银行编号(String 银行编号) {
            this.银行编号 = 银行编号;
        }

        public String get有效日期() {
            return 有效日期;
        }

        public void set有效日期(String 有效日期) {
            this.有效日期 = 有效日期;
        }
    }
}
