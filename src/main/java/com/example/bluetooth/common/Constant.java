/*
 * ServerUUID selects the GATT service and phoneToWatch the characteristic inside it; both are
 * parsed once at class load.
 */
package com.example.bluetooth.common;

import java.util.UUID;

/**
 * 向信标写指令用的服务与特征值。服务与 receiveToothBlue 订阅通知的服务相同（0x1803）；
 * 写特征值 0x1805 在同一厂商 UUID 基址下，代码中没有别处给出它的值。
 */
public class Constant {
    public static final UUID ServerUUID = UUID.fromString("00001803-494c-4f47-4943-544543480000");
    public static final UUID phoneToWatch = UUID.fromString("00001805-494c-4f47-4943-544543480000");
}
