/*
 * Read-only envelope; a missing code reads as 0, not 10000, so it counts as failure.
 */
package com.ck.internalcontrol.data;

/**
 * 租售接口的通用返回：code 为 10000 时成功，否则 msg 为提示。
 */
public class BaseRentAndSaleBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
