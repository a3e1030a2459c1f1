package com.example.bluetooth.bean;

public class DeviceInfoBean {
}
