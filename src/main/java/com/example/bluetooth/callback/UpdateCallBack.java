/*
 * Each method matches one kind of device reply; parsed values arrive as strings, while
 * updateNameResult carries no data beyond the fact that the reply came.
 */
package com.example.bluetooth.callback;

/**
 * 修改/读取设备参数后设备回报的结果（按回包首字节区分）。
 */
public interface UpdateCallBack {
    /**
     * 设备确认写入，value 为原始回包。
     */
    void updateSuccess(byte[] value);

    void updateFail(String msg);

    void updateNameResult();

    void updateUuidResult(String uuid);

    void updateMajorAndMinorResult(String major, String minor, String rssi);

    void updateBrocastResult(String result);

    void updatePowerResult(String power);

    void updatePwdResult(String result);
}
