// Stand-in for Baidu location SDK's BDAbstractLocationListener (location service not rebuilt).
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
