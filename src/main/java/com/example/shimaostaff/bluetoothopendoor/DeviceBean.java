package com.example.shimaostaff.bluetoothopendoor;

/**
 * 扫描到的门禁设备，ThinmooApp.devList 的元素
 */
public class DeviceBean {
}
