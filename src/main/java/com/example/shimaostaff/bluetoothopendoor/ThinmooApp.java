/*
 * Wraps classic Bluetooth discovery and the intelligoo SDK door calls behind a lazily created
 * singleton that holds the current Activity. scanList starts discovery and registers a receiver.
 * The receiver hands each found device's MAC to an OnNewScanCallBack and calls stopScan when
 * discovery finishes. refreshScanList and refreshScanListaa run an SDK device scan, append the
 * reported serials to permitedDevSnList and pass that list to an OnThinmooScanCallBack on the UI
 * thread. open builds a LibDevModel with getLibDev, asks the SDK to open the door and uses pressed
 * to refuse overlapping attempts. The SDK scans and open use the stored Activity for context,
 * toasts and UI posts, so it must be set first through init, setActivity or scanList.
 */
package com.example.shimaostaff.bluetoothopendoor;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.intelligoo.sdk.ScanCallback;

import java.util.ArrayList;
import java.util.Set;

/**
 * 方便上锁操作的类
 */
public class ThinmooApp {

    /**
     * 单例模式
     */
    private static volatile ThinmooApp instance = null;

    private static String client_id = null;

    private Activity  activity;
    /**
     * Set by scanList; the receiver calls it once for every ACTION_FOUND broadcast.
     */
    OnNewScanCallBack newScanCallBack;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * True while an SDK scan started by refreshScanList is running; it is cleared on the UI thread
     * when results arrive, and while it is true refreshScanList starts no new scan.
     */
    public boolean searchIng = false;
    /**
     * Guards open: true from just before the SDK call until its result is handled or the call
     * returns non-zero.
     */
    private boolean pressed = false;

    /**
     * Set to true only by refreshScanListaa, when the SDK scan returns a non-zero code.
     */
    public boolean stopSearch = false;


    /**
     * 返回单例
     */
    public static ThinmooApp getInstance() {
        // Double-checked locking: the volatile field plus the second check inside the lock mean
        // only one instance is built even if two threads call this at once.
        if (instance == null) {
            synchronized (ThinmooApp.class) {
                if (instance == null) {
                    instance = new ThinmooApp();
                }
            }
        }
        return instance;
    }

    public void init(Activity ac) {
        activity = ac;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    /**
     * Replaces the stored callback and Activity on each call, so results from any scan still
     * running go to the newest callback.
     */
    public void scanList(Activity context, OnNewScanCallBack sc) {

        newScanCallBack = sc;
        activity = context;
        macList.clear();

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        //Get paired devices
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                device.getAddress();
            }

        }

        // Discovery is started only when none is running, but the receiver below is registered
        // either way, so results from a discovery already in progress are still delivered.
        if (!mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.startDiscovery();

        }


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        activity.registerReceiver(searchDevices, intentFilter);

    }

    public void stopScan() {
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }

        // stopScan runs from the receiver when discovery finishes and can also be called directly,
        // so it may run after the receiver is already unregistered.
        try {
            if (activity != null) {
                activity.unregisterReceiver(searchDevices);
            }
        } catch (Exception ex) {
            // 接收器可能未注册
        }
    }

    public ArrayList<DeviceBean> devList = new ArrayList<>();

    /**
     * Collects serials from both SDK scan methods and is never cleared in this class, so each scan
     * appends to earlier results and repeats are kept.
     */
    public ArrayList<String> permitedDevSnList = new ArrayList<>();

    //创建一个广播接收
    private BroadcastReceiver searchDevices = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(BluetoothDevice.ACTION_FOUND)) {

                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                String str = device.getName();
                String mac_add = device.getAddress();

                // Normalises the address, e.g. "AA:BB:CC:11:22:33" becomes "aabbcc112233", before
                // passing it on.
                mac_add = mac_add.replace(":", "").toLowerCase();
                newScanCallBack.onScanSuccess(mac_add);
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                // 开始扫描时无需处理
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                System.out.println("add_macList:" + macList.size());
                // Unregisters this receiver from inside its own onReceive, so one scanList call
                // yields one discovery's worth of results.
                stopScan();
            }
        }
    };

    private ArrayList<String> macList = new ArrayList<>();

    public void refreshScanList(OnThinmooScanCallBack callBack, boolean isBlue) {
        // 扫描蓝牙设备，可异步扫描回调或轮询

        ScanCallback sw = new ScanCallback() {

            public void onScanResultAtOnce(String devSn, int rssi) {
                // 实时返回扫描到的设备列表
            }

            @Override
            public void onScanResult(ArrayList<String> deviceList, ArrayList<Integer> rssi) {
                // 轮训返回扫描到的设备列表
                Log.e("onScanResult" + "==" + deviceList.toString(), "" + rssi.toString());


                permitedDevSnList.addAll(deviceList);
                // The SDK callback is not assumed to be on the main thread; the flag reset, the
                // list callback and the stop calls all run on the UI thread.
                activity.runOnUiThread(new Runnable() {

                    public void run() {
                        searchIng = false;
                        if (callBack != null) {
                            callBack.onScanSuccess(permitedDevSnList);

                            // Scanning stops after the first batch is delivered, and only when a
                            // callback was given; with a null callback the SDK scan is left
                            // running.
                            LibDevModel.stopScan();
                            LibDevModel.stopScanDevice();
                        }
                    }
                });
            }

        };

        // searchIng is set only when scanDevice reports a successful start.
        if (!searchIng) {
            // If a scan is already running this call does nothing, and the callback passed in this
            // time is never used.
            int ret = LibDevModel.scanDevice(activity, false, 2000, sw);
            searchIng = ret == 0;
        }
    }

    /**
     * Unlike refreshScanList, this variant scans only when isBlue is true, passes true as the
     * SDK's second argument, ignores searchIng and records a failed start in stopSearch.
     */
    public void refreshScanListaa(OnThinmooScanCallBack callBack, boolean isBlue) {
        // 扫描蓝牙设备，可异步扫描回调或轮询

        ScanCallback sw = new ScanCallback() {

            public void onScanResultAtOnce(String devSn, int rssi) {
                // 实时返回扫描到的设备列表
            }

            @Override
            public void onScanResult(ArrayList<String> deviceList, ArrayList<Integer> rssi) {
                // 轮训返回扫描到的设备列表
                permitedDevSnList.addAll(deviceList);
                activity.runOnUiThread(new Runnable() {

                    public void run() {
                        if (callBack != null) {
                            callBack.onScanSuccess(permitedDevSnList);
                            LibDevModel.stopScan();
                            LibDevModel.stopScanDevice();
                        }

                    }
                });
            }

        };

        if (isBlue) {
            int ret = LibDevModel.scanDevice(activity, true, 2000, sw);
            if (ret != 0) {
                stopSearch = true;
            }
        }
    }

    public void open(final String devSn, final String devMac, final String eKey) {
        if (pressed) {
            Toast.makeText(activity, "正在操作中...", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Toast.makeText(activity, "开门中...", Toast.LENGTH_SHORT).show();
        }


        LibDevModel libDev = getLibDev(devSn, devMac, eKey);
        // Set before calling the SDK so that a second tap during the request shows the busy toast
        // instead of starting another open.
        pressed = true;
        int ret = LibDevModel.openDoor(activity, libDev, new LibInterface.ManagerCallback() {
            public void setResult(final int result, Bundle data) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any result re-enables open; code 0 is shown as success, 48 as a request
                        // timeout and anything else as a failure with its code.
                        pressed = false;
                        switch (result) {
                            case 0:
                                Toast.makeText(activity, "开门成功", Toast.LENGTH_SHORT).show();
                                break;
                            case 48:
                                Toast.makeText(activity, "请求超时，请稍后再试", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                Toast.makeText(activity, "开门失败:" + result, Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });

            }

        });
        // A non-zero return clears pressed at once and shows the code, so the user can try again.
        if (ret != 0) {
            pressed = false;
            Toast.makeText(activity, "RET：" + ret, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * 根据设备的MAC地址，SN以及密钥初始化设备
     *
     * @param devsn
     * @param devmac
     * @param ekey
     * @return
     */
    public static LibDevModel getLibDev(String devsn, String devmac, String ekey) {
        // devType and cardno are fixed values for every device; only serial, MAC and key come from
        // the caller, and the method is static so it needs no instance.
        LibDevModel dev = new LibDevModel();
        dev.devSn = devsn;
        dev.devMac = devmac;
        dev.eKey = ekey;
        dev.devType = 10;
        dev.cardno = "0000000000";
        return dev;
    }

}
