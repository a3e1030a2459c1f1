package com.briroza.platform.innerea.entities;

/**
 * 考勤点。经纬度为百度坐标（bd09ll），attendanceRange 为打卡半径（米），
 * wifiMac 为考勤 WiFi 的 MAC（多个用逗号分隔），
 * attendanceType：1 只校验 WiFi，2 只校验定位，其他值两者都校验。
 */
public class MYMapPoint {

    private String id;
    private String lat;
    private String lon;
    private String attendanceRange;
    private String wifiMac;
    private String attendanceType;

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getAttendanceRange() {
        return attendanceRange;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public String getAttendanceType() {
        return attendanceType;
    }
}
