/*
 * Carries the login password and the logged-in UserInfo; CommConstants.loginConfig keeps the
 * current one.
 */
package com.briroza.platform.common.entities;

import com.briroza.platform.common.module.user.entities.UserInfo;

/**
 * 登录配置：密码与登录用户
 */
public class LoginInfo {

    private String password;

    private UserInfo mUserInfo;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Getter and setter names keep the m prefix of the field, so any reflection-based binding sees
     * the property as mUserInfo.
     */
    public UserInfo getmUserInfo() {
        return mUserInfo;
    }

    public void setmUserInfo(UserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
    }
}
