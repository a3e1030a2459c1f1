/*
 * Keeps the current user's account, id, token and app version in one process-wide instance that is
 * created on the first getInstance call. The values live only in memory, and each getter returns
 * null until its setter has run.
 */
package com.ck.internalcontrol.utils;

/**
 * 进入内控模块时由宿主传入的当前用户信息（账号、id、token、app 版本），进程内单例。
 */
public class ModuleUserInfo {

    private static volatile ModuleUserInfo instance;

    private String userAccount;
    private String userId;
    private String userToken;
    private String appVersion;

    private ModuleUserInfo() {
    }

    /**
     * The volatile field lets the unlocked first check see only a fully built object. The second
     * check inside the lock stops two racing threads from each creating an instance.
     */
    public static ModuleUserInfo getInstance() {
        if (instance == null) {
            synchronized (ModuleUserInfo.class) {
                if (instance == null) {
                    instance = new ModuleUserInfo();
                }
            }
        }
        return instance;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
