/*
 * Application base for the module that holds the two bearer tokens in static fields and exposes
 * one application-wide context. getInstance prefers the instance recorded in onCreate and falls
 * back to CoreManage.getContext() when this class was never created as the running Application.
 * UIController carries the actions that need a host Activity.
 */
package com.briroza.platform.common.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ck.internalcontrol.CoreManage;

/**
 * 打卡模块的应用基类，保存两个登录令牌：Token 为 EOP 登录令牌，Token_WY 为打卡服务令牌。
 * 宿主应用不继承本类时，getInstance 返回宿主在 CoreManage 里登记的 Application。
 */
public class BaseApplication extends Application {

    /**
     * Read by the OkHttpUtils WithToken builders each time a builder is made, so a change applies
     * only to requests built afterwards.
     */
    public static String Token;

    /**
     * Read by the WithToken_WY builders in the same way.
     */
    public static String Token_WY;

    private static Application instance;

    private final UIController uiController = new UIController();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Application getInstance() {
        // Stays null until onCreate runs, and in that case falls back to the context registered
        // with CoreManage.
        return instance != null ? instance : CoreManage.getContext();
    }

    public UIController getUIController() {
        return uiController;
    }

    /**
     * 模块需要宿主界面配合的操作
     */
    public static class UIController {

        /**
         * 打开 intent 里 "URL" 指向的网页；地址为空时不处理
         */
        public void onWebViewListener(Activity activity, Intent intent) {
            // Null and empty strings both return early; otherwise the URL is handed to whatever
            // Activity handles ACTION_VIEW.
            String url = intent.getStringExtra("URL");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
