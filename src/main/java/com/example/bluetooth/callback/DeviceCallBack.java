/*
 * Has two abstract methods, so it cannot be written as a lambda; an implementer handles both forms
 * of each found device.
 */
package com.example.bluetooth.callback;

import com.example.bluetooth.bean.DeviceInfoBean;
import com.inuker.bluetooth.library.search.SearchResult;

/**
 * 搜索到设备：每个设备先报解析后的 DeviceInfoBean，再报原始 SearchResult。
 */
public interface DeviceCallBack {
    void onDeviceFind(DeviceInfoBean deviceInfoBean);

    void onDeviceFind(SearchResult device);
}
