/*
 * Holds one device record with every value as a string. Each setter stores its argument as given,
 * with no parsing, trimming or range check, and null is accepted. This is the parsed form passed
 * to DeviceCallBack.onDeviceFind. The class exposes only setters.
 */
package com.example.bluetooth.bean;

public class DeviceInfoBean {
    /**
     * Every field starts as null and stays null until its setter is called, so a bean filled from
     * a partial record keeps null for each value it did not receive.
     */
    private String battery;
    private String brocastInterval;
    private String humidity;
    private String mac;
    private String major;
    private String minor;
    private String name;
    private String power;
    private String preString;
    private String rssi;
    private String speedx;
    private String speedy;
    private String speedz;
    private String temp;
    private String uuid;

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setBrocastInterval(String brocastInterval) {
        this.brocastInterval = brocastInterval;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setPreString(String preString) {
        this.preString = preString;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setSpeedx(String speedx) {
        this.speedx = speedx;
    }

    public void setSpeedy(String speedy) {
        this.speedy = speedy;
    }

    public void setSpeedz(String speedz) {
        this.speedz = speedz;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
