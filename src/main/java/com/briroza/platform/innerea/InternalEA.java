/*
 * Entry points for a host app. init prepares the host constants, the map SDK, the preference
 * helper and the shared HTTP client. setEmpId then stores the employee id, and setToken exchanges
 * login details for a token. The token is kept in the static BaseApplication.Token_WY, and the
 * server's raw reply is passed to a TokenCallBack.
 */
package com.briroza.platform.innerea;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.briroza.platform.common.application.BaseApplication;
import com.briroza.platform.common.constants.CommConstants;
import com.briroza.platform.framework.core.okhttp.OkHttpUtils;
import com.briroza.platform.framework.core.okhttp.callback.StringCallback;
import com.briroza.platform.framework.helper.MFSPHelper;
import com.briroza.platform.framework.manager.HttpManager;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：内部App调用接口
 */

public class InternalEA {

    public static void init(Context context){
        //初始化网络请求配置
        CommConstants.initHost(context);

        SDKInitializer.initialize(context);

        MFSPHelper.initialize(context);

        // 设置okhttp参数
        OkHttpUtils.getInstance().debug("OkHttpUtils").setConnectTimeout(10000, TimeUnit.MILLISECONDS);
    }

    /**
     * 设置内部用户Id
     */
    public static void setEmpId(String empId){
        // The id is stored under the key "empAdname" through MFSPHelper, which init initializes.
        MFSPHelper.setString("empAdname", empId);
    }

    /**
     * 注册用户信息，换取token
     */
    public static void setToken(String loginName,long timestamp,String token,final TokenCallBack callBack) {
        // Parameters are joined into the query string exactly as given, and the outcome arrives
        // asynchronously on the anonymous callback rather than as a return value.
        HttpManager.getJson(CommConstants.URL_GET_USER_TOKEN +
                "?loginName=" + loginName+
                "&timestamp=" + timestamp+
                "&token=" + token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
                callBack.error(e);

            }
            @Override
            public void onResponse(String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // A missing or non-boolean "result" reads as false and leaves any previous token
                // in place.
                if(jsonObject.optBoolean("result")){
                    BaseApplication.Token_WY =jsonObject.optString("value");
                }
                // Called with the raw reply even when "result" is false; a body that is not JSON
                // throws before this line, so sucess is not reached.
                callBack.sucess(response);

            }
        });
    }
}
