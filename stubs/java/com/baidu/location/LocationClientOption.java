// Stand-in for Baidu location SDK's LocationClientOption (location service not rebuilt): the requested location settings.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    private boolean needAddress;
    private boolean needLocationDescribe;
    private boolean openGps;
    private String coorType;
    private boolean autoNotify;
    private boolean needDeviceDirect;
    private LocationMode locationMode;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setOpenAutoNotifyMode() {
        autoNotify = true;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }
}
