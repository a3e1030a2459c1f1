// Stand-in for inuker BluetoothKit's BluetoothContext (Bluetooth device library not rebuilt): holds the application context.
package com.inuker.bluetooth.library;

import android.content.Context;

public class BluetoothContext {

    private static Context context;

    public static void set(Context ctx) {
        context = ctx;
    }
}
