// Stand-in for FastBle's BleManager (Bluetooth device library not rebuilt): no device is reachable, so a scan finds nothing.
package com.clj.fastble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;

/**
 * FastBle uses these settings to drive real Bluetooth hardware, but this stub only stores them,
 * and scan() just posts its fixed outcome to the main thread.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private boolean enableLog;
    private int reConnectCount;
    private long reConnectInterval;
    private int operateTimeout;
    private BleScanRuleConfig scanRuleConfig;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        enableLog = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    /** The scan cannot start and finishes with no device. */
    public void scan(final BleScanCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onScanStarted(false);
                callback.onScanFinished(new ArrayList<BleDevice>());
            }
        });
    }
}
