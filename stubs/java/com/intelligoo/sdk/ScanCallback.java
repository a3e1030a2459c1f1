// Stand-in for the intelligoo (DoorMaster) door SDK's ScanCallback (vendor door SDK not rebuilt).
package com.intelligoo.sdk;

import java.util.ArrayList;

public interface ScanCallback {

    void onScanResultAtOnce(String devSn, int rssi);

    void onScanResult(ArrayList<String> deviceList, ArrayList<Integer> rssi);
}
