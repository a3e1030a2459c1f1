// Stand-in for inuker BluetoothKit's BleGattProfile (Bluetooth device library not rebuilt): the services a connected device offers.
package com.inuker.bluetooth.library.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleGattProfile {

    private final List<UUID> services = new ArrayList<>();

    /**
     * This list is always empty here, while the library's getServices lists BleGattService
     * objects.
     */
    public List<UUID> getServices() {
        return services;
    }
}
