/*
 * Delivers scan results as one whole list of serial numbers per call.
 */
package com.example.shimaostaff.bluetoothopendoor;

import java.util.List;

/**
 * 门禁 SDK 扫描回调：devSnList 为至今扫描到的全部设备序列号
 */
public interface OnThinmooScanCallBack {
    void onScanSuccess(List<String> devSnList);
}
