package com.briroza.platform.innerea;

/**
 * InternalEA.setToken 的结果回调
 */
public interface TokenCallBack {

    /**
     * 服务器返回的原文
     */
    void sucess(String response);

    void error(Exception e);
}
