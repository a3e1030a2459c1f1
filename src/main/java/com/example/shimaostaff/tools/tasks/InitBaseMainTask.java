/*
 * Startup task that fills ARouter's route cache in shared preferences with a fixed list of route
 * class names and the current app version, then initializes ARouter with the application context.
 */
package com.example.shimaostaff.tools.tasks;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.donget.tasklibrary.launchstarter.Task;

import java.util.Arrays;
import java.util.HashSet;

/**
 * 初始化ARouter。路由表在 com.alibaba.android.arouter.routes 下；
 * 把它们写入ARouter自己的路由缓存（与当前版本号一起），ARouter启动时就从缓存加载，不必扫描dex。
 */
public class InitBaseMainTask extends Task {
    private static final String[] ROUTES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$internalcontrol",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$internalcontrol",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};

    @Override
    public void run() {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            SharedPreferences.Editor editor = mContext.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit();
            editor.putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(ROUTES)));
            // The version name and code are stored next to the set so the cache is tied to the
            // installed version.
            editor.putString("LAST_VERSION_NAME", info.versionName);
            editor.putInt("LAST_VERSION_CODE", info.versionCode);
            // commit() writes synchronously, so the values are saved before ARouter.init runs on
            // the next statement.
            editor.commit();
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, nothing is written and ARouter is still initialized.
            e.printStackTrace();
        }
        ARouter.init((Application) mContext);
    }
}
