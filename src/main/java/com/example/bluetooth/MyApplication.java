/*
 * Runs as the Android Application and owns one shared BluetoothClient that scans for BLE devices,
 * connects to them, writes command frames to them and listens for their notifications. Each scan
 * result's text form is cut down to its hex payload, and data is read from fixed character offsets
 * into a DeviceInfoBean that goes to the registered DeviceCallBack. Each command is written as a
 * frame whose first byte is its code. Replies arrive through the notify subscription and are
 * dispatched on their first hex byte to the UpdateCallBack or ConnetctCallBack. The callbacks are
 * read without null checks, so their setters must run before search, linkBluetooth or
 * receiveToothBlue.
 */
package com.example.bluetooth;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.bluetooth.bean.DeviceInfoBean;
import com.example.bluetooth.callback.BlueCallBack;
import com.example.bluetooth.callback.ConnetctCallBack;
import com.example.bluetooth.callback.DeviceCallBack;
import com.example.bluetooth.callback.LinkCallBack;
import com.example.bluetooth.callback.UpdateCallBack;
import com.example.bluetooth.common.Constant;
import com.example.bluetooth.util.ScaleUtil;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.BluetoothContext;
import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate; getAppContext casts it, so it is read only after onCreate has run.
     */
    static Context context;
    private static MyApplication app;
    private static BluetoothClient mClient;
    private SearchRequest request;
    DeviceCallBack deviceCallBack;

    /**
     * majorInfo, minorInfo and RSSi1m hold the values of the most recently parsed beacon and are
     * overwritten on every matching scan result.
     */
    String majorInfo;

    String minorInfo;
    LinkCallBack linkCallBack;
    UpdateCallBack updateCallBack;
    String RSSi1m;
    String name;

    String power;

    public DeviceCallBack getDeviceCallBack() {
        return deviceCallBack;
    }

    public void setDeviceCallBack(DeviceCallBack deviceCallBack) {
        this.deviceCallBack = deviceCallBack;
    }

    /**
     * Caches the cast the first time it is called; before onCreate sets context, this returns
     * null.
     */
    public static MyApplication getAppContext() {
        if (app == null) {
            app = (MyApplication) context;
        }
        return app;
    }

    /**
     * Synchronized lazy creation that sleeps one second before building the client; if that sleep
     * is interrupted, mClient stays null and null is returned.
     */
    public synchronized static BluetoothClient getInstance() {
        try {
            if (mClient == null) {
                Thread.sleep(1000);
                mClient = new BluetoothClient(getAppContext());
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The context must be set before getInstance, because getInstance builds the client from
        // getAppContext.
        context = getApplicationContext();
        BluetoothContext.set(this);
        // initBluetooth then replaces the client created here with a new one, so later calls use
        // that second instance.
        getInstance();

        initBluetooth();
    }

    private void initBluetooth() {
        mClient = new BluetoothClient(this);
        // Three BLE scan phases run in order: 3000 ms repeated 100 times, then a single 2000 ms
        // scan, then 3000 ms three times.
        request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 100).searchBluetoothLeDevice(2000)
                .searchBluetoothLeDevice(3000, 3).build();
    }

    /**
     * 搜索设备
     */
    public void search() {
        // Opens Bluetooth if it is off, and stops any scan in progress so only one search runs.
        if (!mClient.isBluetoothOpened()) {
            mClient.openBluetooth();
        }
        mClient.stopSearch();
        mClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                Log.e("点击", "search: 点击");
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                Log.e("名字", "onDeviceFounded: " + device.getName());

                Beacon beacon = new Beacon(device.scanRecord);
                Log.e("设备数据", "onDeviceFounded: " + beacon);


                // The Beacon's text form is parsed instead of its fields: beaStr is the trimmed
                // text between the first ':' and "postParse", and it is empty when "postParse" is
                // missing or comes before the colon.
                String s = beacon + "";
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                deviceInfoBean.setName(device.getName());
                deviceInfoBean.setMac(device.getAddress());
                int end = s.indexOf("postParse");
                String beaStr = end > s.indexOf(":") ? (s.substring(s.indexOf(":") + 1, end)).trim() : "";
                if (!TextUtils.isEmpty(beaStr)) {
                    // Fixed offsets into the hex text: chars 18–50 give the 32-char UUID, 50–54
                    // major, 54–58 minor, 58–60 the RSSI byte; the length check of 60 keeps every
                    // substring in range.
                    if (beaStr.contains("1AFF") && beaStr.contains("0215") && beaStr.length() >= 60) {
                        String uuid = beaStr.substring(18, 50);
                        String RSSI1 = beaStr.substring(58, 60);
                        deviceInfoBean.setUuid(uuid);
                        // This raw two-character RSSI is overwritten below with the signed decimal
                        // value.
                        deviceInfoBean.setRssi(RSSI1);
                        String major = beaStr.substring(50, 54);
                        String minor = beaStr.substring(54, 58);
                        String majorStr = ScaleUtil.scaleChage(major) + "";
                        String minorStr = ScaleUtil.scaleChage(minor) + "";
                        deviceInfoBean.setMinor(minorStr);
                        deviceInfoBean.setMajor(majorStr);
                        minorInfo = minorStr;
                        majorInfo = majorStr;
                        int cc = ScaleUtil.scaleChage(RSSI1);
                        // Treats the byte as signed by shifting values of 127 and above down by
                        // 256, so 200 becomes -56.
                        if (cc >= 127) {
                            cc -= 256;
                        }
                        RSSi1m = cc + "";
                        deviceInfoBean.setRssi(RSSi1m);
                        // position is one before the first "1803". The guard only ensures the
                        // temperature chars position+5 to position+9 exist; the humidity and
                        // acceleration reads further on have their own protection.
                        if (beaStr.contains("161803")
                                && beaStr.length() >= beaStr.indexOf("1803") - 1 + 9) {
                            String uuid1 = beaStr.substring(19, 50);
                            String RSSI11 = beaStr.substring(59, 60);
                            int position = beaStr.indexOf("1803");
                            position--;
                            String temp = beaStr.substring(position + 5, position + 9);
                            String humidity = null;
                            // Humidity needs position+13 chars; if the text is shorter, substring
                            // throws, the exception is swallowed, and the bean's humidity is left
                            // unset.
                            try {
                                humidity = beaStr.substring(position + 9, position + 13);
                                String humidityStr = ScaleUtil.scaleChage(humidity.substring(0, 2)) + "" + "."
                                        + ScaleUtil.scaleChage(humidity.substring(2));
                                deviceInfoBean.setHumidity(humidityStr);
                            } catch (Exception e) {

                            }
                            // Acceleration needs three 8-char groups ending at position+37, and it
                            // also requires the text to be longer than 100 chars.
                            if (beaStr.length() > 100 && beaStr.length() >= position + 37) {
                                String x = beaStr.substring(position + 13, position + 21);
                                String y = beaStr.substring(position + 21, position + 29);
                                String z = beaStr.substring(position + 29, position + 37);
                                //将拼接成的数据转换为十进制
                                deviceInfoBean.setSpeedx(dealValue(x));
                                deviceInfoBean.setSpeedy(dealValue(y));
                                deviceInfoBean.setSpeedz(dealValue(z));
                            }
                            // Temperature, like humidity, joins the value of the first two chars
                            // and the value of the last two with a dot.
                            String tempStr = ScaleUtil.scaleChage(temp.substring(0, 2)) + "" + "."
                                    + ScaleUtil.scaleChage(temp.substring(2));

                            deviceInfoBean.setTemp(tempStr);
                        }
                        // Skipped for devices named TempTrack. Relative to position, one before
                        // the first "0318": power is chars 25–27, broadcast interval 27–31, and
                        // battery is everything from 31 to the end.
                        if (beaStr.contains("160318") && !"TempTrack".equalsIgnoreCase(device.getName())
                                && beaStr.length() > beaStr.indexOf("0318") - 1 + 31) {
                            int position = beaStr.indexOf("0318");
                            position--;
                            //电池
                            int batter = ScaleUtil.scaleChage(beaStr.substring(position + 31));
                            //广播间隔
                            interval = ScaleUtil.scaleChage(beaStr.substring(position + 27, position + 31));
                            //功率
                            power = ScaleUtil.scaleChage(beaStr.substring(position + 25, position + 27)) + "";
                            deviceInfoBean.setBattery(batter + "");
                            deviceInfoBean.setBrocastInterval(interval + "");
                            deviceInfoBean.setPower(power);


                        }

                    }
                }
                //原生数据
                deviceInfoBean.setPreString(s);
                deviceCallBack.onDeviceFind(deviceInfoBean);
                deviceCallBack.onDeviceFind(device);
            }

            @Override
            public void onSearchStopped() {

            }

            @Override
            public void onSearchCanceled() {

            }
        });

    }

    /**
     * Takes 8 hex chars: a sign byte, a whole byte and two fraction bytes whose values are
     * concatenated with no padding. If scaleChage gives 1, 2, 3, 4 for "01020304", the result is
     * "2.34". A sign byte of 0 makes the value negative, and any other sign byte leaves it
     * positive.
     */
    public static String dealValue(String s) {
        int sign;
        int whole;
        int fraction;
        int fractionRest;
        sign = ScaleUtil.scaleChage(s.substring(0, 2));
        whole = ScaleUtil.scaleChage(s.substring(2, 4));
        fraction = ScaleUtil.scaleChage(s.substring(4, 6));
        fractionRest = ScaleUtil.scaleChage(s.substring(6));
        String value = whole + "." + fraction + fractionRest + "";
        if (sign == 0) {
            value = "-" + value;
        }
        return value;
    }


    public void setLinkCallBack(LinkCallBack linkCallBack) {
        this.linkCallBack = linkCallBack;
    }

    /**
     * Shared by every connection; linkBluetooth registers it per MAC, and linkCallBack must be set
     * before a status change arrives.
     */
    final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // 16: 已连接, 32: 已断开
            if (status == 16) {
                Log.e("连接成功", "onConnectStatusChanged: ");
                linkCallBack.linkSuccess();
            } else if (status == 32) {
                Log.e("连接断开", "onConnectStatusChanged: ");
                linkCallBack.linkFail();
            }
        }
    };

    /**
     * 停止搜索
     */
    public void stopSearch() {
        mClient.stopSearch();
    }


    /**
     * 断开
     */
    public void disconnect(String MAC) {
        mClient.disconnect(MAC);
    }

    /**
     * 连接
     *
     * @param MAC
     */
    public void linkBluetooth(String MAC) {
        // Tries a connection up to 3 times with a 30 s timeout, and service discovery up to 3
        // times with a 20 s timeout.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)
                .setConnectTimeout(30000)
                .setServiceDiscoverRetry(3)
                .setServiceDiscoverTimeout(20000)
                .build();
        // The response is only logged; success and loss of the link reach the app through
        // mBleConnectStatusListener.
        mClient.connect(MAC, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                Log.e("连接回应", "onResponse: " + data.getServices() + "code" + code);
            }
        });
        mClient.registerConnectStatusListener(MAC, mBleConnectStatusListener);
    }

    int interval;

    /**
     * Every command goes through here to the phoneToWatch characteristic of Constant.ServerUUID.
     * The write result code is only logged, so no callback hears of a failed write.
     */
    public void writeToWatch(String mac, final byte[] s) {
        Log.e("写出", "writeToWatch: " + s.length + "mac" + mac);
        mClient.write(mac, Constant.ServerUUID, Constant.phoneToWatch, s, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                Log.e("写出回应", "onResponse: " + code);

            }
        });
    }

    /**
     * 更新回调
     *
     * @param updateCallBack
     */
    public void setUpdateCallBack(UpdateCallBack updateCallBack) {
        this.updateCallBack = updateCallBack;
    }


    public void receiveToothBlue(String MAC, BlueCallBack blueCallBack) {
        // Makes sure a client exists before subscribing.
        getInstance();
        boolean isPw = false;
        UUID service = UUID.fromString("00001803-494c-4f47-4943-544543480000");//服务
        UUID character = UUID.fromString("00001804-494c-4f47-4943-544543480000");//通知
        // Subscribes to notifications on a fixed service and characteristic; each notification is
        // checked first as text and then by its leading hex byte.
        mClient.notify(MAC, service, character, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {

                Log.e("返回", "onNotify: " + new String(value));
                String valueStr = new String(value);

                //16进制的字符串
                String valueStringInt = new BigInteger(1, value).toString(16);


                // These text replies cast blueCallBack to ConnetctCallBack, so a caller expecting
                // them must pass that type or the cast throws ClassCastException.
                if (TextUtils.equals("passcode", valueStr)) {
                    ConnetctCallBack connetctCallBack = (ConnetctCallBack) blueCallBack;
                    //需要密码登录
                    Log.e("字符串", "onNotify: 需要密码");
                    connetctCallBack.needPasswod();

                } else if (TextUtils.equals("fail", valueStr)) {
                    //登录失败
                    ConnetctCallBack connetctCallBack = (ConnetctCallBack) blueCallBack;
                    connetctCallBack.connectFail();

                } else if (TextUtils.equals("successful", valueStr)) {
                    //登录成功
                    ConnetctCallBack connetctCallBack = (ConnetctCallBack) blueCallBack;
                    connetctCallBack.connectSuccess();

                }


                // BigInteger.toString(16) drops leading zero nibbles, so bytes 0x05 0x01 give
                // "501". The first two chars equal the first byte only when that byte is 0x10 or
                // more, which holds for the command codes 0x11–0x18. Text replies also reach the
                // switch: "passcode" starts with 0x70, and no case matches that.
                if (valueStringInt.length() < 2) {
                    return;
                }

                // Each case echoes the code of the frame that was written: 0x11 name, 0x12 and
                // 0x13 UUID, 0x14 and 0x15 major/minor/RSSI, 0x16 interval, 0x17 power, 0x18
                // password. Only 0x11, 0x12 and 0x18 also call updateSuccess.
                switch (valueStringInt.substring(0, 2)) {
                    case "11":
                        updateCallBack.updateSuccess(value);
                        updateCallBack.updateNameResult();
                        break;
                    case "12":
                        updateCallBack.updateSuccess(value);
                        Map<String, Object> nameAndUUID = new HashMap<>();
                        String uuid = valueStringInt.substring(2);
                        updateCallBack.updateUuidResult(uuid);
                        break;
                    case "13":
                        String uuid1 = valueStringInt.substring(2);
                        updateCallBack.updateUuidResult(uuid1);
                        break;
                    case "14":
                        // Needs more than 10 hex chars: chars 2–6 major, 6–10 minor, and the rest
                        // RSSI, which gets the same signed shift as in the scan parser.
                        if (valueStringInt.length() <= 10) {
                            break;
                        }
                        String major = valueStringInt.substring(2, 6);

                        String minor = valueStringInt.substring(6, 10);
                        String RSSI1 = valueStringInt.substring(10);

                        int rssi = ScaleUtil.scaleChage(RSSI1);
                        if (rssi >= 127) {
                            rssi -= 256;
                        }

                        String majorInfo = ScaleUtil.scaleChage(major) + "";
                        String minorInfo = ScaleUtil.scaleChage(minor) + "";
                        updateCallBack.updateMajorAndMinorResult(majorInfo, minorInfo, rssi + "");

                        break;
                    case "15":
                        if (valueStringInt.length() <= 10) {
                            break;
                        }

                        String major1 = valueStringInt.substring(2, 6);

                        String minor1 = valueStringInt.substring(6, 10);
                        String RSSI2 = valueStringInt.substring(10);

                        int rssi1 = ScaleUtil.scaleChage(RSSI2);
                        if (rssi1 >= 127) {
                            rssi1 -= 256;
                        }

                        String majorInfo1 = ScaleUtil.scaleChage(major1) + "";
                        String minorInfo1 = ScaleUtil.scaleChage(minor1) + "";
                        updateCallBack.updateMajorAndMinorResult(majorInfo1, minorInfo1, rssi1 + "");

                        break;
                    case "16":
                        // The broadcast and password results are reported with empty strings; no
                        // payload is read.
                        updateCallBack.updateBrocastResult("");
                        break;
                    case "17":
                        String powerStr = valueStringInt.substring(2);
                        updateCallBack.updatePowerResult(powerStr);
                        break;
                    case "18":
                        updateCallBack.updateSuccess(value);
                        updateCallBack.updatePwdResult("");
                        break;

                }
            }

            @Override
            public void onResponse(int code) {
                Log.e("回应", "onResponse: ");
            }
        });
    }

    /**
     * Copies each char's low 8 bits into s starting at index 1, leaving index 0 for the command
     * code. A 20-byte frame holds up to 19 chars; a longer str throws
     * ArrayIndexOutOfBoundsException.
     */
    public byte[] dealBytes(byte[] s, String str) {
        char[] y = str.toCharArray();
        for (int i = 1; i <= y.length; i++) {

            s[i] = (byte) y[i - 1];

        }
        return s;
    }

    //传递密码
    public void writePassword(String mac, byte[] s) {
        writeToWatch(mac, s);
    }

    //更改名字
    public void updateName(String mac, String name) {

        // Frame is code 0x11, then the name, with the unused trailing bytes left zero.
        byte[] x = new byte[20];
        x[0] = 0x11;
        x = dealBytes(x, name);
        writeToWatch(mac, x);
    }

    //更新密码
    public void updatePwd(String mac, String s) {
        byte[] x = new byte[20];
        x[0] = 0x18;
        // getBytes uses the platform default charset; more than 19 encoded bytes would overrun the
        // 20-byte frame.
        byte[] c = s.getBytes();
        for (int i = 1; i <= c.length; i++) {
            x[i] = c[i - 1];
        }
        writeToWatch(mac, x);
    }

    //更新UUUID
    public void updateUUID(String mac, String s) {

        byte[] x = new byte[20];
        x[0] = 0x12;
        String regex = "^[A-Fa-f0-9]{32}$";
        // Only exactly 32 hex digits are accepted; anything else reports failure to updateCallBack
        // and writes nothing.
        if (!s.matches(regex)) {
            updateCallBack.updateFail("参数错误");
            return;
        }
        int z = 1;
        // Each two-digit pair becomes one byte at indexes 1 to 16, so "FF" is stored as byte -1.
        for (int i = 0; i < s.length(); i += 2) {
            byte b = (byte) Integer.parseInt(s.substring(i, i + 2), 16);
            x[z] = b;
            z++;
        }

        writeToWatch(mac, x);
    }

    //查询UUID和名字
    public void readNameAndUUID(String mac, String s) {
        byte[] x;
        // A single-byte request with code 0x13; the reply is handled by case "13" in
        // receiveToothBlue.
        x = new byte[]{0x13};
        writeToWatch(mac, x);
    }

    //读取major和minjor和rssi
    public void readmajor(String mac, String s) {
        byte[] x;
        // The reply to this 0x15 request is decoded by case "15" in receiveToothBlue.
        x = new byte[]{0x15};
        writeToWatch(mac, x);
    }

    //更新major和minjor和rssi
    public void updateMajorAndMinjorAndRssi(String mac, String major, String minor, String Rssi) {

        byte[] x = new byte[20];
        x[0] = 0x14;
        // Integer.parseInt throws NumberFormatException on non-numeric text; values above 65535
        // are clamped to 65535.
        int majorValue = Integer.parseInt(major);
        if (majorValue > 65535) {
            majorValue = 65535;
        }
        // Stored big-endian: high byte first, then low byte, so 1000 (0x03E8) gives x[1]=0x03 and
        // x[2]=0xE8. The hex string round trip yields the same number.
        x[1] = (byte) Integer.parseInt(Integer.toHexString(majorValue >> 8), 16);
        x[2] = (byte) Integer.parseInt(Integer.toHexString(majorValue & 0xFF), 16);


        int minorValue = Integer.parseInt(minor);
        if (minorValue > 65535) {
            minorValue = 65535;
        }
        x[3] = (byte) Integer.parseInt(Integer.toHexString(minorValue >> 8), 16);
        x[4] = (byte) Integer.parseInt(Integer.toHexString(minorValue & 0xFF), 16);


        int rssiValue = Integer.parseInt(Rssi);
        // Only values above 255 are clamped; the cast keeps the low 8 bits, so -59 is stored as
        // 0xC5.
        x[5] = (byte) (rssiValue > 255 ? 255 : rssiValue);
        writeToWatch(mac, x);

    }

    //功率
    public void updatePower(String mac, int progress) {
        byte[] x = new byte[20];
        // Only 0 to 9 map through num2HexByte; any other progress value is sent as 0.
        x[1] = num2HexByte(progress);
        x[0] = 0x17;
        writeToWatch(mac, x);
    }

    //更新广播间隔

    public void updateBrocastInterval(String mac, int broadcastInterval) {
        byte[] x = new byte[20];
        final int data;
        // 0 is replaced by 1. The byte cast keeps only the low 8 bits, so 300 is sent as 44.
        if (broadcastInterval == 0) {
            data = 1;
        } else {
            data = broadcastInterval;
        }

        x[0] = 0x16;
        x[1] = (byte) data;
        writeToWatch(mac, x);
    }


    /**
     * Returns s as a byte for 0 to 9. Any other input hits no case, so the default zero of x[1] is
     * returned.
     */
    public byte num2HexByte(int s) {
        byte[] x = new byte[2];
        switch (s) {
            case 0:
                x[1] = 0x00;
                break;
            case 1:
                x[1] = 0x01;
                break;
            case 2:
                x[1] = 0x02;
                break;
            case 3:
                x[1] = 0x03;
                break;
            case 4:
                x[1] = 0x04;
                break;
            case 5:
                x[1] = 0x05;
                break;
            case 6:
                x[1] = 0x06;
                break;
            case 7:
                x[1] = 0x07;
                break;
            case 8:
                x[1] = 0x08;
                break;
            case 9:
                x[1] = 0x09;
                break;
        }
        return x[1];
    }
}
