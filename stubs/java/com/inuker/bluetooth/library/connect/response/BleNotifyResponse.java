// Stand-in for inuker BluetoothKit's BleNotifyResponse (Bluetooth device library not rebuilt).
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {

    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
