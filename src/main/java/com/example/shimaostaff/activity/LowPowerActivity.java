/*
 * Shows a two-tab bar, "worktai" and "mine". The selected tab is marked by disabling its ImageView
 * and giving its label the highlight color. start passes the initial tab as the "tab" boolean, and
 * setState applies it without any network call. Switching tabs in onClick calls checkAuth, which
 * shows a loading dialog and queries RequestData.UrlloginCheckEd. When the response has a true
 * "state" field, checkAuth opens LoginActivity and finishes this screen.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.wedgit.LoadingDialog;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.LoginBean;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;

import okhttp3.Call;

public class LowPowerActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout ll_worktai;
    private LinearLayout ll_mine;
    private ImageView iv_owrktai;
    private ImageView iv_mine;
    private TextView tv_worktai;
    private TextView tv_mine;

    /**
     * The false initial value is replaced in onCreate, where a missing "tab" extra defaults to
     * true and selects the worktai tab.
     */
    private boolean isOne = false;
    private LoadingDialog loadingDialog;

    /**
     * Passing true opens with worktai selected, and false opens with mine selected.
     */
    public static void start(Context context, boolean isOne){
        Intent starter = new Intent(context, LowPowerActivity.class);
        starter.putExtra("tab",isOne);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_low_power);
        ll_worktai = findViewById(R.id.ll_worktai);
        ll_mine = findViewById(R.id.ll_mine);

        iv_owrktai = findViewById(R.id.iv_owrktai);
        iv_mine = findViewById(R.id.iv_mine);
        tv_worktai = findViewById(R.id.tv_worktai);
        tv_mine = findViewById(R.id.tv_mine);

        isOne = getIntent().getBooleanExtra("tab", true);

        ll_worktai.setOnClickListener(this);
        ll_mine.setOnClickListener(this);
        setState(isOne);
    }

    /**
     * The dialog is created once and reused across calls. Both callbacks dismiss it first, and
     * errors do nothing more. The response is parsed twice: fastjson checks that the "state" key
     * exists, and Gson fills LoginBean. For example, {"state":true} opens LoginActivity and
     * finishes, while {"state":false} or a body without "state" leaves the user here.
     */
    public void checkAuth(){
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).create();
        }
        loadingDialog.show();
        RequestData.UrlloginCheckEd(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismiss();
            }

            @Override
            public void onResponse(String response) {
                dismiss();
                Gson gson = new Gson();
                JSONObject jsonObject = JSON.parseObject(response);
                LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                if (loginBean != null && jsonObject.containsKey("state")) {
                    if (loginBean.isState()) {
                        Intent intent = new Intent(LowPowerActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // An icon's enabled flag doubles as "not selected". Tapping the tab that is already
        // selected skips the block, so no auth check runs.
        switch (v.getId()){
            case R.id.ll_worktai:
                if (iv_owrktai.isEnabled()){
                    iv_owrktai.setEnabled(false);
                    tv_worktai.setTextColor(Color.parseColor("#4A5BEF"));

                    iv_mine.setEnabled(true);
                    tv_mine.setTextColor(Color.parseColor("#000000"));
                    checkAuth();
                }
                break;
            case R.id.ll_mine:
                if (iv_mine.isEnabled()){
                    iv_owrktai.setEnabled(true);
                    tv_worktai.setTextColor(Color.parseColor("#000000"));

                    iv_mine.setEnabled(false);
                    tv_mine.setTextColor(Color.parseColor("#4A5BEF"));
                    checkAuth();
                }
                break;
        }
    }

    /**
     * Applies the same visual state as onClick but without calling checkAuth, so the initial
     * display never contacts the server.
     */
    private void setState(boolean isOne){
        if (isOne){
            iv_owrktai.setEnabled(false);
            tv_worktai.setTextColor(Color.parseColor("#4A5BEF"));

            iv_mine.setEnabled(true);
            tv_mine.setTextColor(Color.parseColor("#000000"));
        }else {

            iv_owrktai.setEnabled(true);
            tv_worktai.setTextColor(Color.parseColor("#000000"));

            iv_mine.setEnabled(false);
            tv_mine.setTextColor(Color.parseColor("#4A5BEF"));
        }
    }

    /**
     * Returns early when checkAuth has never created the dialog, and dismisses only while it is
     * showing, so both callbacks can call it unconditionally.
     */
    public void dismiss() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
