/*
 * Holds app-wide share settings and the one-time startup hook. initialize sets the ULog debug flag
 * and prepares SPUtil with the given Application. The static helpers pick a share image or a
 * mini-program path from fixed strings. getInstance lazily creates a single shared instance, whose
 * only state is miniprogram_Type.
 */
package com.ck.internalcontrol;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.ck.project.utilmodule.utils.SPUtil;
import com.ck.project.utilmodule.utils.ULog;

/**
 * base应用配置文件
 */
public class AppConfig {
    public static final String wxAppId = "YOUR_WX_APP_ID";//微信分享SDK的一些配置
    public static String WXMiniId = "YOUR_WX_MINI_ID";
    private volatile static AppConfig instance;
    public String miniprogram_Type="";
    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check under the lock stops two threads that both saw null from each
     * creating one.
     */
    public static AppConfig getInstance(){
        if(instance==null){
            synchronized (AppConfig.class){
                if(instance==null){
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }
    private static void initSP(Context application) {
        SPUtil.init(application);
    }
    private static void initStetho(Context application) {
    }
    private static void initLeakCanacy(Application application) {
    }
    /**
     * 初始化shell 的application中用到的一些全局配值
     * @param application
     * @param isDeBug
     */
    public static void initialize(Application application,boolean isDeBug) {
        // ULog.DEBUG is set first, so logging from the calls after it already follows the debug
        // flag.
        ULog.DEBUG =isDeBug;
        initStetho(application);
        initSP(application);
        initLeakCanacy(application);
    }
    /**
     * Tests substrings in order, and the first match wins. For example, a url containing both
     * "itemId" and "sign" gets the product image. Null, empty and unmatched urls all get the
     * store-home image. Matching is case-sensitive apart from the listed ItemId/itemId and
     * index/Index pairs.
     */
    public static String getShareImgPath(String url){

        if(TextUtils.isEmpty(url)){
            return "https://static.example/miniprogram/app_share_img/store_home_share_img.png";
        }
        else if(url.contains("ItemId")||url.contains("itemId")||url.contains("detail?")){
            return "https://static.example/miniprogram/app_share_img/product_share_img.png";
        }
        else if(url.contains("sign")){
            return "https://static.example/miniprogram/app_share_img/sign_page_share_img.png";
        }
        else if(url.contains("index?id=")||url.contains("Index?id=")){
            return "https://static.example/miniprogram/app_share_img/activity_share_img.png";
        }

        else{
            return "https://static.example/miniprogram/app_share_img/store_home_share_img.png";
        }

    }
    /**
     * 获取小程序分享path
     */
    public static String getWXMiniSharePath(){
        // Returns only the prefix ending in "payId=", so the caller has to append the id.
        String payPath="pages/ensure-pay/ensure-pay?payId=";
        return payPath;
    }
}
