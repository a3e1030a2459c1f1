// Stand-in for FastBle's BleScanRuleConfig (Bluetooth device library not rebuilt): which device a scan looks for and for how long.
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    private final String deviceMac;
    private final long scanTimeOut;

    private BleScanRuleConfig(Builder builder) {
        deviceMac = builder.deviceMac;
        scanTimeOut = builder.scanTimeOut;
    }

    public static class Builder {
        private String deviceMac;
        private long scanTimeOut = 10000;

        public Builder setDeviceMac(String mac) {
            deviceMac = mac;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(this);
        }
    }
}
