/*
 * Wraps the default Bluetooth adapter in a lazily created singleton that starts and stops device
 * discovery and listens for discovery, bonding and adapter-state broadcasts. The receiver is
 * registered once, in the constructor, on the context passed to the first getInstance call.
 * unRegisterReceiver removes it from that same context.
 */
package com.example.shimaostaff.tools;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BluetoothUtils {
    private static final String TAG = "BluetoothUtils";
    private Context context;
    private BluetoothAdapter mBluetoothAdapter;
    public static BluetoothUtils INSTANCE;

    private BluetoothUtils(Context context){
        this.context = context;
        // getDefaultAdapter returns null on devices without Bluetooth, which is why the search
        // methods check for null.
        this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        registerReceiver();
    }

    public static  BluetoothUtils getInstance(Context context){
       if(INSTANCE == null){
           synchronized (BluetoothUtils.class){
               if(INSTANCE == null){
                   INSTANCE = new BluetoothUtils(context);
               }
           }
       }
       return INSTANCE;
    }

    public void startSearchBluetooth(){
        if (mBluetoothAdapter == null)
            return;

        // A running discovery is cancelled first so each call restarts the scan.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }

        mBluetoothAdapter.startDiscovery();
    }

    /**
     * Field initialisers run before the constructor body, so this receiver already exists when the
     * constructor calls registerReceiver.
     */
    private BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only ACTION_FOUND is examined; bond and adapter-state broadcasts reach onReceive but
            // match no branch.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 获取搜索到的蓝牙设备
                BluetoothDevice scanDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                if (scanDevice == null)
                    return;

            }
        }
    };

    private void registerReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);// 找到设备
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);// 配对状态改变时
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);// 本地蓝牙开关状态改变时
        context.registerReceiver(mBluetoothReceiver, filter);
    }

    public void stopSearchBluetooth(){
        if (mBluetoothAdapter != null)
            mBluetoothAdapter.cancelDiscovery();
    }

    public void unRegisterReceiver(){
        context.unregisterReceiver(mBluetoothReceiver);
    }


}
