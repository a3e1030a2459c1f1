/*
 * Shows the settings screen: the app version, a night-push switch kept in step with a user-config
 * record on the server, the size of the database cache with a clear action, and a logout flow. On
 * create it binds the views, asks the server for the night-push record and measures the cache size
 * off the main thread. The fields isNightPattern and nightPushRecordId hold that record.
 * getNightPushState fills them, addNightPushRecord creates a record when none is read, and
 * updateNightPushRecord, fired by either switch direction, sends the new value with the stored id.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ck.internalcontrol.database.CommonDatabase;
import com.ck.internalcontrol.utils.ClearData;
import com.ck.internalcontrol.wedgit.CommonDialog;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.phasellnk.nk.PhasellNKDetailActivity;
import com.example.shimaostaff.device.DeviceDatabase;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ShareUtils;
import com.example.shimaostaff.tools.TimeUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.db.PollingDbHelper;
import com.example.shimaostaff.view.AlertDialog;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;
import com.example.shimaostaff.view.SwitchView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.concurrent.Callable;

import okhttp3.Call;

import org.json.JSONObject;

public class SettingActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.msg_sv)
    SwitchView msgSv;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R.id.msgpush_tv_time)
    TextView msgpushTvTime;
    @BindView(R.id.ll_mine_tongzhi)
    LinearLayout llMineTongzhi;
    @BindView(R.id.ll_mine_notify)
    LinearLayout llMineNotify;
    @BindView(R.id.tv_mine_version)
    TextView tvMineVersion;
    @BindView(R.id.ll_mine_updata)
    LinearLayout llMineUpdata;
    @BindView(R.id.tv_tuichu)
    TextView tvTuichu;
    @BindView(R.id.filing_information)
    LinearLayout filing_information;
    /**
     * Preferences file SP_PEOPLE; logout wipes it but puts one key back, and the night-push
     * requests read UserId from the same file by name.
     */
    private SharedPreferences sp;

    /**
     * Any nonzero value shows the switch on; it falls back to 0 when the server response cannot be
     * parsed.
     */
    private int isNightPattern = 0; // 推送状态
    /**
     * Filled by getNightPushState and sent back in every update; it stays empty until a record has
     * been read.
     */
    private String nightPushRecordId = ""; // 推送记录id

    /**
     * Opens this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Makes content draw edge to edge under transparent status and navigation bars; these
        // window calls need API 21, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //内容延伸到状态栏和导航栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 需要设置这个flag contentView才能延伸到状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //状态栏颜色需要设置成透明色
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置navigation bar颜色为透明色,
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout; every bound field is null before this call.
        ButterKnife.bind(this);
        sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);

        // getVerName returns an empty string when the package lookup fails, leaving only the
        // label.
        tvMineVersion.setText("版本 " + getVerName(this));

        // Both directions set the switch first and then send it, because updateNightPushRecord
        // reads the state back from msgSv.
        msgSv.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                msgSv.setState(true);
                updateNightPushRecord();
            }

            @Override
            public void toggleToOff() {
                msgSv.setState(false);
                updateNightPushRecord();
            }
        });

        // Starts the fetch of the server record; the parsed value reaches the switch through the
        // updateNightPushState call inside the response handler.
        getNightPushState();

        // Sets the switch from the field as it is now, which is still its initial 0 unless a
        // response has already been handled, so the switch starts off.
        updateNightPushState();

        // The prompt text is built at tap time, so it quotes the latest size shown in tvCache;
        // only the confirm button starts clearing.
        llClearCache.setOnClickListener(v -> CommonDialog.showLoading(this, new CommonDialog.CustomConfirmInterface() {
            @Override
            public void confirmCancalButtonClick() {

            }

            @Override
            public void confirmSureButtonClick() {
                clearDatabaseCache();
            }
        }, "是否需要清理" + tvCache.getText().toString().trim() + "缓存？"));

        // Fills tvCache with the measured size of the app's databases directory.
        getDatabaseCache(this);
        // Opens the filing-information page in the in-app web screen.
        filing_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaiGongDanDBWebActivity.start(SettingActivity.this, "https://beian.miit.gov.cn/#/Integrated/index");

            }
        });
    }


    /**
     * 获取数据库缓存目录
     */
    private void getDatabaseCache(Context context) {
        // Builds /data/data/<package name>/databases; for example, a package named a.b gives
        // /data/data/a.b/databases.
        final StringBuilder dataPath = new StringBuilder();
        dataPath.append("/data/data/");
        dataPath.append(context.getPackageName());
        dataPath.append("/databases");
        // Measuring touches the file system, so it runs on an io thread, and only the text update
        // comes back to the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                e.onNext(ClearData.getCacheSize(new File(dataPath.toString())));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        tvCache.setText(s);
                    }
                });

    }

    /**
     * 数据库缓存清理
     */
    final void clearDatabaseCache() {
        // The stores are cleared one after another on an io thread, and true is emitted only after
        // the last step. A throw at any step skips the steps after it and reaches the failure
        // toast instead.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                CommonDatabase.getInstance().clearAllTables();
                CommonDatabase.clear();
                PictureFileUtils.deleteCacheDirFile(SettingActivity.this, PictureMimeType.ofImage());
                PictureFileUtils.deleteAllCacheDirFile(SettingActivity.this);
                PollingDbHelper.getInstance().clearData();
                DeviceDatabase.getInstance().deviceLIstDao().deleteAll();
                ShareUtils.clearShare(SettingActivity.this);
                e.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        ToastUtil.show("清除缓存成功");
                        // The label is set to 0KB directly, without measuring the directory again.
                        tvCache.setText("0KB");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.show("清除缓存失败");
                    }
                });


    }


    // 获取版本号
    public static String getVerName(Context context) {
        // Defaults to empty, so a failed lookup still gives a usable label.
        String verName = "";
        try {
            verName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    @OnClick({R.id.iv_back, R.id.ll_mine_tongzhi, R.id.ll_mine_updata, R.id.tv_tuichu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_mine_tongzhi:
                MessagePushActivity.start(this);
                break;
            case R.id.ll_mine_updata:
                // The update row acts only in debug builds, where it opens the detail screen with
                // null and false; in other builds a tap does nothing.
                if (Consts.DEBUG) {
                    PhasellNKDetailActivity.goTo(SettingActivity.this, null, false);
                }
                break;
            case R.id.tv_tuichu:
                new AlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("是否确定退出登录?")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logout cleanup clears databases and preferences, so it runs on
                                // an io thread; the move to the login screen happens back on the
                                // main thread.
                                Observable.fromCallable(new Callable<Boolean>() {
                                    @Override
                                    public Boolean call() throws Exception {
                                        // getFistland1 is read before the preferences are wiped
                                        // and written back afterwards. For example, a stored "x"
                                        // is read, the file is cleared, and "x" is put back.
                                        String getFistland1 = sp.getString("getFistland1", "");
                                        // Removes the push alias, with sequence number 1, before
                                        // the local user data is dropped.
                                        JPushInterface.deleteAlias(SettingActivity.this, 1);
                                        sp.edit().clear().apply();

                                        SPUtil.clear(SettingActivity.this);
                                        // Written straight after SPUtil.clear, so this key is set
                                        // again after the wipe.
                                        SPUtil.putString(SettingActivity.this, "UserIsFirstStart", "UserIsFirstStart");
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("getFistland1", getFistland1);
                                        // This editor is committed after the earlier clear of the
                                        // same file, so the restored value is kept. The
                                        // synchronous commit runs on the io thread.
                                        edit.commit();

                                        // Uses the same store cleanup as the cache clear, plus
                                        // ClearData.clearDatabases; picture cache files and the
                                        // device list are not touched here.
                                        CommonDatabase.getInstance().clearAllTables();
                                        CommonDatabase.clear();
                                        PollingDbHelper.getInstance().clearData();
                                        ShareUtils.clearShare(SettingActivity.this);
                                        ClearData.clearDatabases(SettingActivity.this);
                                        return true;
                                    }
                                }).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                Intent intent2 = new Intent(SettingActivity.this, LoginActivity.class);
                                                // NEW_TASK with CLEAR_TASK drops every activity in
                                                // the task, so pressing back on the login screen
                                                // cannot return here.
                                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent2);
                                                finish();
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // A failed cleanup still logs out: the error message
                                                // is shown and the same login navigation follows.
                                                ToastUtil.show(throwable.getMessage());
                                                Intent intent2 = new Intent(SettingActivity.this, LoginActivity.class);
                                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent2);
                                                finish();
                                            }
                                        });
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                break;
        }
    }


    private void updateNightPushState() {
        // 0 shows the switch off; any other value shows it on.
        msgSv.setState(isNightPattern != 0);
    }

    /**
     * 获取夜间推送控制状态
     */
    private void getNightPushState() {
        // A missing UserId gives an empty string, so the URL then ends in get/ with no id.
        String userId = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("UserId", "");
        RequestData.getRequest(Consts.commonBaseUrl + "user-center/api/UcUserConfig/v1/ucUserConfig/get/" + userId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows a toast; no record is added and the switch keeps its
                // state.
                ToastUtil.show("获取推送状态失败");
            }

            @Override
            public void onResponse(String response) {
                // 获取推送状态失败则说明没有保存过 直接添加一条
                boolean addRecord = true;

                // A null or empty body skips parsing and leaves addRecord true, so a new record is
                // created. A body that parses fills both fields and clears the flag.
                if (response != null && response.length() > 0) {
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        isNightPattern = responseJson.getInt("isNightPattern");
                        nightPushRecordId = responseJson.getString("id");
                        addRecord = false;
                    } catch (Exception ex) {
                        // If either key is missing or the body is not JSON, the state becomes 0
                        // and addRecord stays true, so a record is still added. nightPushRecordId
                        // keeps its previous value.
                        isNightPattern = 0;
                    }
                    // Runs for any non-empty body after either branch, so the switch shows the
                    // parsed value or off.
                    updateNightPushState();
                }

                if (addRecord) {
                    addNightPushRecord();
                }
            }
        });
    }

    /**
     * 添加夜间推送控制记录
     */
    private void addNightPushRecord() {
        // Stays empty if building the JSON throws.
        String postString = "";

        try {
            String userId = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("UserId", "");
            JSONObject postData = new JSONObject();
            // A new record starts with isNightPattern "0", and the same user is both creator and
            // owner.
            postData.put("isNightPattern", "0");
            postData.put("isDele", "1");
            postData.put("createBy", userId);
            postData.put("userId", userId);
            postString = postData.toString();
        } catch (Exception ignored) {
        }

        RequestData.getRequest(postString, Consts.commonBaseUrl + "user-center/api/UcUserConfig/v1/ucUserConfig/add", new ResponseCallBack() {
            // Failures are silent: no id is stored and the switch keeps its state.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A successful add triggers a new read so that nightPushRecordId receives the
                    // id the server assigned, which later updates send.
                    if (jsonObject.getBoolean("state")) {
                        // 添加成功重新获取一遍夜间推送配置状态
                        getNightPushState();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 更新夜间推送状态
     */
    private void updateNightPushRecord() {
        String postString = "";
        // Read after the toggle listener has called setState, so this is the new switch state.
        int nightOn = msgSv.getState(); // 当前夜间推送状态

        try {
            String userId = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("UserId", "");
            com.alibaba.fastjson.JSONObject postData = new com.alibaba.fastjson.JSONObject();
            // Uses the id from the last successful read; it is empty if no read has succeeded.
            postData.put("id", nightPushRecordId);
            // A state of 1 is sent as "0" and any other state as "1"; for example, getState()
            // returning 0 sends "1".
            postData.put("isNightPattern", nightOn == 1 ? "0" : "1");
            postData.put("isDele", "1");
            postData.put("createBy", userId);
            postData.put("userId", userId);
            // Current time, formatted with TimeUtil.yearMonthDayHourMin.
            postData.put("updateTime", TimeUtil.yearMonthDayHourMin.format(new Date()));
            postString = postData.toString();
        } catch (Exception ignored) {
        }

        // The callback captures nightOn, so the stored value matches what was sent even if the
        // switch changes before the response arrives.
        RequestData.putRequest(postString, Consts.commonBaseUrl + "user-center/api/UcUserConfig/v1/ucUserConfig/update", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a response with state true updates the field, using the same mapping as
                    // the request: nightOn 1 stores 0, any other value stores 1. An error or an
                    // unparsable body leaves the field as it was.
                    if (jsonObject.getBoolean("state")) {
                        // 更新成功后记录新的夜间推送状态
                        isNightPattern = nightOn == 1 ? 0 : 1;
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

}
