package com.ck.internalcontrol;

import android.app.Application;

public class CoreManage {
    /**
     * 替换需要替换的全局数据
     */
    private static Application cContext;
    private static String mBaseUrl , mMenJinUrl , mCenterHouseUrl;
    public static Application getContext() {
        return cContext;
    }

    /**
     * Must run before the getters are used; until then getContext and the urls return null.
     */
    public static void init(Application app, String baseUrl, String MenJinURL, String CenterHouseUrl,final boolean debug) {
        cContext = app;
        mBaseUrl = baseUrl;
        mMenJinUrl = MenJinURL;
        mCenterHouseUrl = CenterHouseUrl;
        AppConfig.initialize(app,debug);
    }

    /**
     * Replaces only the base url. The other urls keep their values from init.
     */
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
