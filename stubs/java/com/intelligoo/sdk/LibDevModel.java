// Stand-in for the intelligoo (DoorMaster) door SDK's LibDevModel (vendor door SDK not rebuilt): no door is reachable, so scans and openings fail at once.
package com.intelligoo.sdk;

import android.app.Activity;

public class LibDevModel {

    /** Returned when a request cannot be started: there is no door device here. */
    private static final int RESULT_NO_DEVICE = -1;

    public String devSn;
    public String devMac;
    public String eKey;
    public int devType;
    public String cardno;

    public static int scanDevice(Activity activity, boolean isPoll, int timeMs, ScanCallback callback) {
        return RESULT_NO_DEVICE;
    }

    public static void stopScan() {
    }

    public static void stopScanDevice() {
    }

    public static int openDoor(Activity activity, LibDevModel device, LibInterface.ManagerCallback callback) {
        return RESULT_NO_DEVICE;
    }
}
