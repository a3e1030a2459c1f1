/*
 * Two abstract methods, so callers implement it with a class, not a lambda.
 */
package com.example.bluetooth.callback;

/**
 * 蓝牙连接状态：已连接 / 已断开。
 */
public interface LinkCallBack {
    void linkSuccess();

    void linkFail();
}
