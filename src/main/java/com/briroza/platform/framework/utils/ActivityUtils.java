package com.briroza.platform.framework.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 设备状态查询：GPS 开关、当前连接的 WiFi
 */
public class ActivityUtils {

    public static boolean isGPSOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 当前连接的 WiFi 的 MAC（BSSID）是否在考勤点配置的 MAC 里。
     * 配置可含多个，用逗号分隔，比较时不分大小写。未配置或未连接 WiFi 时为 false。
     */
    public static boolean isWifiValid(Context context, String wifiMac) {
        if (StringUtils.empty(wifiMac)) {
            return false;
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return false;
        }
        WifiInfo info = wm.getConnectionInfo();
        if (info == null || info.getBSSID() == null) {
            return false;
        }
        String bssid = info.getBSSID();
        for (String mac : wifiMac.split(",")) {
            if (bssid.equalsIgnoreCase(mac.trim())) {
                return true;
            }
        }
        return false;
    }
}
