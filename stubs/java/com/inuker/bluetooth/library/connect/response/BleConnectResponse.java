// Stand-in for inuker BluetoothKit's BleConnectResponse (Bluetooth device library not rebuilt).
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {

    void onResponse(int code, BleGattProfile data);
}
