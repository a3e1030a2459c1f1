// Stand-in for Baidu map SDK's BitmapDescriptor (map renderer not rebuilt): names the drawable of a marker icon.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
        resourceId = 0;
    }
}
