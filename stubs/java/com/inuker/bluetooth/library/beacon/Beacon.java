// Stand-in for inuker BluetoothKit's Beacon (Bluetooth device library not rebuilt): the raw advertisement bytes, printed as hex.
package com.inuker.bluetooth.library.beacon;

public class Beacon {

    private final byte[] bytes;

    public Beacon(byte[] scanRecord) {
        bytes = scanRecord == null ? new byte[0] : scanRecord;
    }

    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return "preParse: " + hex + "\npostParse: " + bytes.length + " bytes";
    }
}
