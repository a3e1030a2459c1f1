/*
 * A single read-only success string; unlike CenterHouseSuccessBean it keeps no error text.
 */
package com.ck.internalcontrol.bean;

/**
 * 中央仓库接口的返回（删除草稿）：success 为 "true" 时成功。
 */
public class CenterStoreBeseBean {
    private String success;

    public String getSuccess() {
        return success;
    }
}
