// Stand-in for inuker BluetoothKit's SearchRequest (Bluetooth device library not rebuilt): the BLE scan steps to run in order.
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;

public class SearchRequest {

    /** Duration in ms of each BLE scan, in the order they run. */
    private final List<Integer> scans;

    private SearchRequest(List<Integer> scans) {
        this.scans = scans;
    }

    public static class Builder {
        private final List<Integer> scans = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                scans.add(duration);
            }
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(scans);
        }
    }
}
