// Stand-in for inuker BluetoothKit's BleConnectStatusListener (Bluetooth device library not rebuilt).
package com.inuker.bluetooth.library.connect.listener;

public interface BleConnectStatusListener {

    void onConnectStatusChanged(String mac, int status);
}
