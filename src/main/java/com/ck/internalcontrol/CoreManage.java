/*
 * Keeps the Application and three base URLs as process-wide static state, set by init. init also
 * runs AppConfig.initialize and starts mirroring connectivity into BaseState.NET_ENBLE. The
 * getters return null until init has run. setBaseUrl can later replace the base URL, and getPicUrl
 * builds on whichever value is current.
 */
package com.ck.internalcontrol;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CoreManage {
    /**
     * 替换需要替换的全局数据
     */
    private static Application cContext;
    private static String mBaseUrl , mMenJinUrl , mCenterHouseUrl;
    public static Application getContext() {
        return cContext;
    }

    public static void init(Application app, String baseUrl, String MenJinURL, String CenterHouseUrl,final boolean debug) {
        cContext = app;
        mBaseUrl = baseUrl;
        mMenJinUrl = MenJinURL;
        mCenterHouseUrl = CenterHouseUrl;
        AppConfig.initialize(app,debug);
        watchNetwork(app);
    }

    /**
     * BaseState.NET_ENBLE follows the connection: set now and again on every connectivity change.
     */
    private static void watchNetwork(Application app) {
        final ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                BaseState.NET_ENBLE = info != null && info.isConnected();
            }
        };
        // Calling onReceive directly sets NET_ENBLE at once instead of waiting for the first
        // broadcast. The null intent is not read, because the body only queries the
        // ConnectivityManager.
        receiver.onReceive(app, null);
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void setBaseUrl(String baseUrl){
        mBaseUrl = baseUrl;
    }

    public static String getBaseUrl(){
        return mBaseUrl;
    }

    public static String getMenJinUrl(){return mMenJinUrl;}

    public static String getPicUrl(){
        return mBaseUrl + "/media/";
    }

    public static String getmCenterHouseUrl() {
        return mCenterHouseUrl;
    }
}
