/*
 * Delivers scan hits one device per call as a bare MAC string.
 */
package com.example.shimaostaff.bluetoothopendoor;

/**
 * 系统蓝牙扫描回调：每发现一个设备回调一次，mac 为去掉冒号的小写 MAC，例如 "aabbccddeeff"
 */
public interface OnNewScanCallBack {
    void onScanSuccess(String mac);
}
