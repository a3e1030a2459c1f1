/*
 * Extends BlueCallBack, so it can be passed wherever BlueCallBack is accepted.
 */
package com.example.bluetooth.callback;

/**
 * 设备登录结果：设备要求密码、登录失败、登录成功。
 */
public interface ConnetctCallBack extends BlueCallBack {
    void needPasswod();

    void connectFail();

    void connectSuccess();
}
