// Stand-in for FastBle's BleDevice (Bluetooth device library not rebuilt): one device found by a scan.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public String getMac() {
        return device.getAddress();
    }
}
