/*
 * Holds the session check result; callers test type together with message to decide whether the
 * session was refused.
 */
package com.briroza.platform.common.entities;

/**
 * 会话校验返回：type 为 "0" 且带 message 时表示会话已被拒绝
 */
public class TokenBean {

    private String type;

    private String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
