// Stand-in for inuker BluetoothKit's BluetoothClient (Bluetooth device library not rebuilt): no device is reachable, so searches find nothing and every request fails.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {

    /** Result code of a request that could not be carried out. */
    private static final int REQUEST_FAILED = -1;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BleConnectStatusListener> statusListeners = new HashMap<>();
    private SearchResponse searching;

    public BluetoothClient(Context context) {
        this.context = context;
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.enable();
    }

    /** The search starts and stops without finding a device. */
    public void search(SearchRequest request, final SearchResponse response) {
        // The request is ignored and no scan runs, so onSearchStopped follows onSearchStarted on
        // the next main-loop turn; the library sends it only after every scan step in the request
        // has run.
        searching = response;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (searching != response) {
                    return;
                }
                searching = null;
                response.onSearchStarted();
                response.onSearchStopped();
            }
        });
    }

    public void stopSearch() {
        final SearchResponse response = searching;
        searching = null;
        if (response != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    response.onSearchCanceled();
                }
            });
        }
    }

    /**
     * This always answers REQUEST_FAILED with an empty profile and ignores the options, where the
     * library tries the connection with their retries and timeouts.
     */
    public void connect(String mac, BleConnectOptions options, final BleConnectResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(REQUEST_FAILED, new BleGattProfile());
            }
        });
    }

    public void disconnect(String mac) {
    }

    /**
     * Listeners are stored but never called, because no connection state ever changes here.
     */
    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        statusListeners.put(mac, listener);
    }

    /**
     * Nothing is sent to any device: write here, like notify below, only reports REQUEST_FAILED,
     * where the library writes to or subscribes to the characteristic.
     */
    public void write(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(REQUEST_FAILED);
            }
        });
    }

    public void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(REQUEST_FAILED);
            }
        });
    }
}
