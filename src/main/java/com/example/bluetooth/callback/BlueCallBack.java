package com.example.bluetooth.callback;

/**
 * 设备通知回调的基类型，receiveToothBlue 接收它；需要登录结果时传 ConnetctCallBack。
 */
public interface BlueCallBack {
}
