/*
 * Drives the login screen: it collects an account and password, posts them for a token, stores the
 * returned identity, fetches the user's TiaoXianID code and then opens TabActivity. A tap on
 * bt_login runs deleteMean, shows the loading dialog and calls login, which goes through
 * checkAuth. That request's callback either calls loginSuccess, which chains into
 * getDemsByUserAccount, or shows an error. Both outcomes of the second request commit the two
 * editors and finish the activity, so nothing put on them is saved before then. Previously used
 * accounts live in SP_PEOPLE as one comma-joined string, shown and pruned through the inner
 * adapter on the drop-down field.
 */
package com.example.shimaostaff.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.LoginBean;
import com.example.shimaostaff.ckaddpage.LoginBeanCache;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.dialog.TipsDialog;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.AccountUtil;
import com.example.shimaostaff.tools.DropEditText;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.permission.IRequestPermissions;
import com.example.shimaostaff.tools.permission.PermissionUtil;
import com.example.shimaostaff.tools.permission.RequestPermissions;
import com.example.shimaostaff.tools.permission.RequestPermissionsResult;
import com.example.shimaostaff.view.TabActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    private Button bt_login;
    //用户名编辑框
    private DropEditText et_user;
    //密码编辑框
    private EditText et_password;
    //清理账号按钮
    private ImageView iv_delete;
    //显示密码
    private ImageView iv_show;
    // 密码是否可见的标志
    private boolean fag = false;// 默认不可见
    private LoadingDialog loadingDialog;

    /**
     * editor and loginspeditor both edit the same SP_PEOPLE file; their puts stay pending until
     * getDemsByUserAccountSuccess or getDemsByUserAccountFailed commits them.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences loginsp;
    private SharedPreferences.Editor loginspeditor;
    /**
     * Comma-joined account history, read once in init; it is not reread after loginSuccess or an
     * adapter deletion stages a new value.
     */
    private String userAccountList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The layout flags let content draw under both bars, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the transparent bar colours below
            // take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // init runs before the deep-link check, so the views and preferences exist even when the
        // activity finishes right away.
        init();

        //从H5跳转到APP中，带入URL参数
        Intent intent = getIntent();
        String fROM_H5_URL = "";
        String url = intent.getDataString();
        if (StringUtil.isNotEmpty(url)) {
            // Everything after the first fromh5= is taken as the target: a data string ending in
            // fromh5=abc yields abc, and without the marker the split has one part, so fROM_H5_URL
            // stays empty.
            String[] urlParts = url.split("fromh5=");
            if (urlParts.length > 1) {
                fROM_H5_URL = urlParts[1];
            }
            //自动登录
            if (StringUtil.isNotEmpty(fROM_H5_URL)) {
                SPUtil.getString(this, "UserAccount", "");
                String userPassword = SPUtil.getString(this, "UserPassword", "");
                // Only a saved password decides the automatic path: TabActivity opens with the H5
                // target, and no new auth request is made.
                if (StringUtil.isNotEmpty(userPassword)) {
                    startActivity(new Intent(LoginActivity.this, TabActivity.class).putExtra("from_h5_url", fROM_H5_URL));
                    finish();
                }
            }
        }
    }

    private void init() {
        // 账号输入框
        bt_login = (Button) findViewById(R.id.bt_login);
        et_user = (DropEditText) findViewById(R.id.et_user);
        et_password = (EditText) findViewById(R.id.et_password);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_show = (ImageView) findViewById(R.id.iv_show);
        // 给editText，设置  隐藏密码
        et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        bt_login.setOnClickListener(this);
        // Typing in the account field drives onTextChanged, which shows or hides the clear button.
        et_user.addTextChangedListener(this);
        iv_delete.setOnClickListener(this);
        iv_show.setOnClickListener(this);

        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        loginsp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
        editor = sp.edit();
        loginspeditor = loginsp.edit();
        userAccountList = loginsp.getString("UserAccountList", "");
        String[] siteAdapter = userAccountList.split(",");
        ArrayList<String> siteAdapterArr;
        // Splitting an empty string gives one empty element, so a blank history must become an
        // empty list rather than a list with one blank entry; a stored a,b gives [a, b].
        if (siteAdapter.length == 1 && siteAdapter[0].isEmpty()) {
            siteAdapterArr = new ArrayList<String>();
        } else {
            siteAdapterArr = new ArrayList<String>(Arrays.asList(siteAdapter));
        }

        // The adapter gets a mutable copy because its delete buttons remove entries in place,
        // which the fixed-size list from Arrays.asList would not allow.
        LoginHistoryAccountAdapter siteAdapt = new LoginHistoryAccountAdapter(siteAdapterArr, this);
        et_user.setAdapter(siteAdapt);

        // The permission result is not used here; the screen continues either way.
        checkPermission(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //登录按钮
            case R.id.bt_login:
                //清空本地缓存
                deleteMean();
                // The dialog is built on the first tap and reused for later attempts.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog.Builder(this).create();
                }
                loadingDialog.show();
                //登录
                login(et_user.getText().toString().trim(), et_password.getText().toString().trim(), "");
                break;
            //清理账号
            case R.id.iv_delete:
                et_user.setText("");
                break;
            //显示密码
            case R.id.iv_show:
                // fag true means the password is currently shown; each tap flips it and swaps the
                // icon and input type together.
                if (fag) {
                    // 密文显示
                    iv_show.setImageResource(R.mipmap.img_passshow3);
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    fag = false;
                } else {
                    // 明文显示
                    iv_show.setImageResource(R.mipmap.img_passshow);
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    fag = true;
                }
                // 切换后将EditText光标置于末尾
                et_password.setSelection(et_password.getText().toString().trim().length());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //如果存在字符的话，显示开启界面的清除键
        if (s.length() > 0) {
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            iv_delete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void login(String username, String password, String fROM_H5_URL) {
        //鉴权，获取token等信息
        checkAuth(username, password, fROM_H5_URL);
    }

    /**
     * Runs on a successful auth response. The identity and password are put on editor, pending a
     * later commit, and are also written through SPUtil, whose UserPassword onCreate reads to
     * decide the automatic path. AccountUtil.loginBean holds the bean for other code.
     */
    public void loginSuccess(LoginBean loginBean, String fROM_H5_URL) {
        //暂时存
        LoginBeanCache.saveLoginBean(LoginActivity.this, loginBean);

        AccountUtil.loginBean = loginBean;

        String userAccount = loginBean.getAccount();

        editor.putString("UserToken", loginBean.getToken());
        editor.putString("UserId", loginBean.getUserId());
        editor.putString("UserName", loginBean.getUsername());
        editor.putString("UserAccount", userAccount);
        editor.putString("UserPassword", et_password.getText().toString().trim());

        SPUtil.putString(LoginActivity.this, "UserAccount", userAccount);
        SPUtil.putString(LoginActivity.this, "UserToken", loginBean.getToken());
        SPUtil.putString(LoginActivity.this, "UserId", loginBean.getUserId());
        SPUtil.putString(LoginActivity.this, "UserName", loginBean.getUsername());
        SPUtil.putString(LoginActivity.this, "UserPassword", et_password.getText().toString().trim());

        // The account is added only when indexOf finds it nowhere in the joined string: history
        // a,b with account c stages a,b,c, and an empty history stages just c with no leading
        // comma.
        if (userAccountList.indexOf(userAccount) == -1) {
            if (userAccountList.length() > 0) {
                loginspeditor.putString("UserAccountList", userAccountList + "," + userAccount);
            } else {
                loginspeditor.putString("UserAccountList", userAccount);
            }
        }

        //获取用户的调线编号
        getDemsByUserAccount(et_user.getText().toString().trim(), loginBean.getToken(), fROM_H5_URL);
    }

    /**
     * 开始验证权限
     */
    public void checkAuth(String username, String password, String fROM_H5_URL) {
        // The body is a JSON object with username and password fields, serialized to a string for
        // apiLoginCheck.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", username);
        jsonObject.addProperty("password", password);

        RequestData.apiLoginCheck(jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loginFailed(id);
            }

            @Override
            public void onResponse(String response) {
                // The response is parsed twice: the fastjson object decides whether a token key is
                // present, and Gson fills LoginBean. Success needs both a bean and that key.
                JSONObject jsonObject = JSON.parseObject(response);
                Gson gson = new Gson();
                LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                if (loginBean != null && jsonObject.containsKey("token")) {
                    // Consts.no_low_power mirrors the outcome and is true only after a response
                    // that carries a token.
                    Consts.no_low_power = true;
                    loginSuccess(loginBean, fROM_H5_URL);
                } else {
                    Consts.no_low_power = false;
                    // Failure paths close the dialog here, while success leaves it up until the
                    // second request returns.
                    dismiss();
                    // A body code of 500 gets a modal tip with the server message or a default
                    // text. Other messages go to a toast, and a bean with no message gives a
                    // generic account-error toast.
                    if (loginBean != null && loginBean.getCode() == 500) {
                        TipsDialog commomDialog = new TipsDialog(LoginActivity.this, R.style.dialog
                                , StringUtil.isEmpty(loginBean.getMessage()) ? "无权限访问" : loginBean.getMessage(),
                                new TipsDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        dialog.dismiss();
                                    }
                                });
                        commomDialog.setTitle("提示").show();
                    } else if (loginBean != null && StringUtil.isNoEmpty(loginBean.getMessage())) {
                        ToastUtil.show(loginBean.getMessage());
                    } else {
                        ToastUtil.show("账号异常");
                    }
                }
            }
        });
    }

    public void dismiss() {
        // Skips when no dialog was made or the activity is already finishing.
        if (loadingDialog == null || isFinishing()) {
            return;
        }
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Handles errors from the auth request's onError. An id of 500 is treated as wrong credentials
     * and shows a modal tip; any other id shows a network-error toast.
     */
    public void loginFailed(int id) {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        if (id == 500) {
            TipsDialog commomDialog = new TipsDialog(LoginActivity.this, R.style.dialog
                    , "用户名或密码错误，请重新登录",
                    new TipsDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    });
            commomDialog.setTitle("提示").show();
        } else {
            ToastUtil.show("网络异常");
        }
    }

    /**
     * 获取用户的调线编号
     */
    public void getDemsByUserAccount(String userAccount, String userToken, String fROM_H5_URL) {
        // Either handler below opens TabActivity; they differ only in the TiaoXianID they stage.
        RequestData.getDemsByUserAccount(userAccount, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getDemsByUserAccountFailed(fROM_H5_URL);
            }

            @Override
            public void onResponse(String response) {
                // A literal [] means no entry and takes the failure path. Otherwise only the first
                // element's code field is used, so [{code:X},{code:Y}] gives X.
                if (!response.equals("[]")) {
                    JSONArray jsonArray = JSON.parseArray(response);
                    if (jsonArray.size() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String code = jsonObject.getString("code");
                        getDemsByUserAccountSuccess(code, fROM_H5_URL);
                    }
                } else {
                    getDemsByUserAccountFailed(fROM_H5_URL);
                }
            }
        });
    }

    /**
     * Commits loginspeditor before editor; both write SP_PEOPLE, so the account history and the
     * login data staged earlier are saved here together with the code.
     */
    public void getDemsByUserAccountSuccess(String code, String fROM_H5_URL) {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        editor.putString("TiaoXianID", code);
        loginspeditor.commit();
        editor.commit();
        startActivity(new Intent(LoginActivity.this, TabActivity.class).putExtra("from_h5_url", fROM_H5_URL));
        finish();
    }

    /**
     * Stores an empty TiaoXianID so a value from an earlier login is replaced, then continues to
     * the main screen as on success.
     */
    public void getDemsByUserAccountFailed(String fROM_H5_URL) {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        editor.putString("TiaoXianID", "");
        loginspeditor.commit();
        editor.commit();
        //还为主界面
        startActivity(new Intent(LoginActivity.this, TabActivity.class).putExtra("from_h5_url", fROM_H5_URL));
        finish();
    }

    /**
     * Requests audio-settings, record-audio, internet and camera permissions with request code
     * PermissionUtil.ResultCode1 and returns what the helper reports. context must be an Activity
     * because it is cast.
     */
    public static boolean checkPermission(Context context) {
        IRequestPermissions utils = RequestPermissions.getInstance();
        RequestPermissionsResult permissionResult = RequestPermissionsResult.getInstance();
        String[] WRITE_EXTERNAL_STORAGE = new String[]{
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET, Manifest.permission.CAMERA
        };
        boolean result = utils.requestPermissions((Activity) context, WRITE_EXTERNAL_STORAGE,
                PermissionUtil.ResultCode1);
        if (result) {

            return true;
        } else {

            return false;
        }
    }

    public void deleteMean() {
        // A zero-delay timer emits once on the io scheduler, so deleteAll on the audit DAO runs
        // off the main thread; the login request starts without waiting for it.
        Observable.timer(0, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                AppBaseDao.getInstance(LoginActivity.this).appObjectAuditDao().deleteAll();
            }
        });
    }

    /**
     * Feeds the account drop-down from the in-memory history list; deleting a row edits that list
     * and stages the rebuilt string in loginspeditor.
     */
    private class LoginHistoryAccountAdapter extends BaseAdapter {

        private Context context;
        private List<String> drops;

        public LoginHistoryAccountAdapter(List<String> data, Context context) {
            this.drops = data;
            this.context = context;
        }

        @Override
        public int getCount() {
            return drops.size();
        }

        @Override
        public Object getItem(int position) {
            return drops.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they shift after a deletion.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is offered; the text, tag and listener
            // are reset every time, so a reused row reflects its new position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.spinner_item_text3, parent, false);
            }
            TextView context = (TextView) convertView.findViewById(R.id.context);
            context.setText(drops.get(position));
            ImageView deleteImg = (ImageView) convertView.findViewById(R.id.delete);

            //通过tag给imageview赋值
            final ImageView finalDeleteImg = deleteImg;
            // The tag stores position plus 10, and the click subtracts the 10 again: row 2 gets
            // tag 12 and removes index 2.
            deleteImg.setTag(10 + position);
            //设置点击事件
            deleteImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //通过tag取得下标，删除对应账号并更新账号列表
                    int posTemp = (int) finalDeleteImg.getTag() - 10;
                    drops.remove(posTemp);

                    String userAccountListTemp = ",";
                    for (String item : drops) {
                        userAccountListTemp += item + ",";
                    }
                    // substring(1) strips the leading comma and leaves a trailing one, so [a, c]
                    // becomes a,c, and an empty list becomes an empty string. split drops trailing
                    // empty strings, so init still reads [a, c].
                    userAccountListTemp = userAccountListTemp.substring(1);
                    // Only staged here; it is written when a later login commits loginspeditor.
                    loginspeditor.putString("UserAccountList", userAccountListTemp);

                    //这个方法作用是，当item位置改变时，更新这个item内的内容
                    notifyDataSetChanged();

                }
            });
            return convertView;
        }
    }
}
