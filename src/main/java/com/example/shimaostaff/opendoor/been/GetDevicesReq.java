package com.example.shimaostaff.opendoor.been;

public class GetDevicesReq {
    public static class Device {
    }
}
