/*
 * Logs the same account in to the host app's user center after module login. It posts the username
 * and password as JSON to Constants.UrlloginCheck and, when a token comes back, stores it with the
 * account name in the host's preference file. Failures are only logged.
 */
package com.briroza.platform.common.task;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briroza.platform.framework.core.okhttp.callback.StringCallback;
import com.briroza.platform.framework.manager.HttpManager;
import com.briroza.platform.framework.utils.LogUtils;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.net.Constants;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * EOP 登录成功后，用同一账号登录宿主应用的用户中心，把令牌存进宿主的用户信息（SP_PEOPLE）。
 */
public class ShimaoLoginTask {

    public static void loginShimao(final Context context, final String userName, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("username", userName);
        // The password is sent exactly as the caller passes it in.
        map.put("password", password);
        HttpManager.postJson(Constants.UrlloginCheck, JSON.toJSONString(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.e("ShimaoLoginTask", "login failed: " + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // fastjson returns null for empty text, and the check below covers that.
                JSONObject result = JSON.parseObject(response);
                // 只有带 token 的返回算登录成功
                if (result == null || !result.containsKey("token")) {
                    LogUtils.e("ShimaoLoginTask", "login refused: " + response);
                    return;
                }
                // Uses the host's preference file and keys, so the host reads the same token.
                SharedPreferences sp = context.getSharedPreferences(Consts.SP_NAME, Context.MODE_PRIVATE);
                // apply writes in the background; a read made just afterwards through the same
                // SharedPreferences object already sees the new values.
                sp.edit().putString(Consts.SP_KEY_USER_TOKEN, result.getString("token"))
                        .putString(Consts.SP_KEY_USER_ACCOUNT, userName)
                        .apply();
            }
        });
    }
}
