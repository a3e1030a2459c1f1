/*
 * Application class that keeps a static handle to itself, opens shared preferences and lazily
 * creates the HTTP service interfaces. attachBaseContext installs MultiDex and opens the
 * "SP_PEOPLE" preferences before onCreate runs. onCreate publishes the instance, registers
 * ActivitySelfManager for Activity lifecycle callbacks and queues the startup tasks on a
 * TaskDispatcher. The getters read user session values from those preferences.
 */
package com.example.shimaostaff.view;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import com.ck.internalcontrol.framehelper.retrofit.AppHttpClient;
import com.donget.tasklibrary.launchstarter.TaskDispatcher;
import com.example.shimaostaff.ckaddpage.CenterHosueApi;
import com.example.shimaostaff.ckaddpage.CommonApi;
import com.example.shimaostaff.ckaddpage.CommonMenujinApi;
import com.example.shimaostaff.tools.tasks.InitBaseMainTask;
import com.example.shimaostaff.tools.tasks.InitBaseTask;
import com.example.shimaostaff.tools.tasks.InitBuglyTask;
import com.example.shimaostaff.tools.tasks.InitInternalEATask;
import com.example.shimaostaff.tools.tasks.InitJPushTask;
import com.example.shimaostaff.tools.tasks.InitSealRTCTask;
import com.example.shimaostaff.tools.tasks.InitUMTask;
import com.example.shimaostaff.work.ActivitySelfManager;

import java.util.concurrent.atomic.AtomicReference;

public class MyApplication extends com.example.bluetooth.MyApplication {
    /**
     * Null until onCreate runs and again after onTerminate, so get() can return null outside that
     * window.
     */
    private  static AtomicReference<MyApplication> appInstance = new AtomicReference<>();
    private SharedPreferences preferences;
    private CommonApi api;
    private CenterHosueApi centerHosueApi;
    private CommonMenujinApi menujinApi;

    public CommonApi getCommonApi() {
        // Created on first call and then reused; all three services come from
        // AppHttpClient.getInstance(false).
        if (api == null) {
            api = AppHttpClient.getInstance(false).getService(CommonApi.class);
        }
        return api;
    }
    public CommonMenujinApi getMenuJinApi() {
        if (menujinApi == null) {
            menujinApi = AppHttpClient.getInstance(false).getMenJinService(CommonMenujinApi.class);
        }
        return menujinApi;
    }
    public CenterHosueApi getCenterHouseApi() {
        if (centerHosueApi == null) {
            centerHosueApi = AppHttpClient.getInstance(false).getCenterHouseService(CenterHosueApi.class);
        }
        return centerHosueApi;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here so classes in secondary dex files can load before onCreate.
        MultiDex.install(this);
        // Opened here so getPreferences and the user getters work from the earliest point after
        // the base context is attached.
        preferences = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before the startup tasks are added, so code those tasks run can already use
        // get().
        appInstance.set(this);
        registerActivityLifecycleCallbacks(new ActivitySelfManager());
        TaskDispatcher.init(this);
        TaskDispatcher taskDispatcher = TaskDispatcher.createInstance();
        // Seven tasks are added and start() is called once; how they are scheduled is up to
        // TaskDispatcher.
        taskDispatcher.addTask(new InitBuglyTask()).addTask(new InitInternalEATask()).addTask(new InitJPushTask())
                            .addTask(new InitSealRTCTask()).addTask(new InitUMTask()).addTask(new InitBaseTask())
                            .addTask(new InitBaseMainTask()).start();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public String userToken() {
        // Each of these getters returns an empty string when its key is absent.
        return preferences.getString("UserToken", "");
    }
    public String userId() {
        return preferences.getString("UserId", "");
    }
    public String userName() {
        return preferences.getString("UserAccount", "");
    }
    public String diKuaiId() {
        return preferences.getString("DiKuaiID", "");
    }
    public static MyApplication get() {
        return appInstance.get();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        appInstance.set(null);
    }
}
