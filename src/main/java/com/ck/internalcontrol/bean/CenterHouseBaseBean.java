/*
 * success is a String, so callers compare it with the text "true" rather than reading it as a
 * boolean.
 */
package com.ck.internalcontrol.bean;

/**
 * 中央仓库接口的返回（撤回等）：success 为 "true" 时成功，否则 error 为提示。
 */
public class CenterHouseBaseBean {
    private String success;
    private String error;

    public String getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
