// Stand-in for Baidu location SDK's BDLocation (location service not rebuilt): one location fix.
package com.baidu.location;

public class BDLocation {

    private double latitude;
    private double longitude;
    private float radius;
    private float direction;

    /**
     * This stub has no setters, so every getter returns 0, unlike Baidu's fixes.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }
}
