// Stand-in for inuker BluetoothKit's BleWriteResponse (Bluetooth device library not rebuilt).
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {

    void onResponse(int code);
}
