/*
 * Read-only envelope; state is a primitive boolean, so a response without it reads as failure.
 */
package com.ck.internalcontrol.data;

/**
 * 内控/售后接口的通用返回：state 为是否成功，message 为提示。
 */
public class BasePhasellBean {
    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
