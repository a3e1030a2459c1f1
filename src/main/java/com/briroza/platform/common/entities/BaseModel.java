/*
 * Holds the common response wrapper, whose value is the only field; callers look for the
 * token-expired text in it.
 */
package com.briroza.platform.common.entities;

/**
 * 打卡模块接口的通用返回。value 为返回的文字，令牌失效时其中含 "token失效"。
 */
public class BaseModel {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
