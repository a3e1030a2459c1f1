/*
 * Holds an int code, a boolean state, a message and a nested BeanValue of four Strings, exposed
 * only through getters and setters. Nothing here reads, parses or checks any field. code and state
 * are separate values, and neither is derived from the other.
 */
package com.example.shimaostaff.bean;

public class K2Bean {

    private int code;
    private boolean state;
    private String message;
    /**
     * Null until setValue is called, so callers reading getValue() must check for null first.
     */
    private BeanValue value;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BeanValue getValue() {
        return value;
    }

    public void setValue(BeanValue value) {
        this.value = value;
    }

    /**
     * All four fields are plain Strings returned exactly as set; timestampStr is not turned into a
     * number, and encryptedResult is neither decoded nor verified in this class.
     */
    public static class BeanValue {

        private String randomStr;
        private String k2Account;
        private String encryptedResult;
        private String timestampStr;

        public String getRandomStr() {
            return randomStr;
        }

        public void setRandomStr(String randomStr) {
            this.randomStr = randomStr;
        }

        public String getK2Account() {
            return k2Account;
        }

        public void setK2Account(String k2Account) {
            this.k2Account = k2Account;
        }

        public String getEncryptedResult() {
            return encryptedResult;
        }

        public void setEncryptedResult(String encryptedResult) {
            this.encryptedResult = encryptedResult;
        }

        public String getTimestampStr() {
            return timestampStr;
        }

        public void setTimestampStr(String timestampStr) {
            this.timestampStr = timestampStr;
        }
    }
}
