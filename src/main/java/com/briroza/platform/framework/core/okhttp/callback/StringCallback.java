/*
 * Reads an OkHttp response body as text and checks it for a sign that the login token is no longer
 * accepted before passing it on. When found, it broadcasts a "simple.login.receive" intent with
 * the message and type 3, and returns an empty string instead of the body. Two checks run in
 * order: the "value" field parsed as BaseModel, then, only while the app holds a token, a
 * TokenBean whose type is "0".
 */
package com.briroza.platform.framework.core.okhttp.callback;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.briroza.platform.common.application.BaseApplication;
import com.briroza.platform.common.entities.BaseModel;
import com.briroza.platform.common.entities.TokenBean;
import com.briroza.platform.framework.utils.StringUtils;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws IOException {
        // OkHttp lets a body be read only once, so the text is kept and reused for every parse
        // below.
        String responseStr = response.body().string();
        Log.e("StringCallback", "responseStr length:" + responseStr.length());
        // An expired token is reported in "value"; notify the login receiver
        BaseModel baseModel = responseStr.contains("{") ? JSON.parseObject(responseStr, BaseModel.class) : null;
        String value = baseModel != null ? baseModel.getValue() : null;
        if (value != null && value.contains("token失效")) {
            Intent intent = new Intent("simple.login.receive");
            intent.putExtra("body", value);
            intent.putExtra("type", 3);
            BaseApplication.getInstance().sendBroadcast(intent);
            return "";
        }
        // With no stored token, the TokenBean check is skipped and the body is returned unchanged.
        if (StringUtils.empty(BaseApplication.Token)) {
            return responseStr;
        }
        if (!responseStr.contains("{")) {
            return responseStr;
        }
        TokenBean tokenBean = JSON.parseObject(responseStr, TokenBean.class);
        // For example, type "0" with a message triggers the broadcast, while type "1" or a missing
        // message returns the body.
        if (tokenBean != null && tokenBean.getMessage() != null && tokenBean.getType() != null && "0".equalsIgnoreCase(tokenBean.getType())) {
            Intent intent = new Intent("simple.login.receive");
            intent.putExtra("body", tokenBean.getMessage());
            intent.putExtra("type", 3);
            BaseApplication.getInstance().sendBroadcast(intent);
            return "";
        }
        return responseStr;
    }

}
