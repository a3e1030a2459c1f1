/*
 * Reports a module entry or exit to the attendance server as a JSON POST. The request is built
 * with postStringWithToken_WY, so it carries the Token_WY bearer header when that token is set. It
 * sends at most once, with no retry, and failures are only logged.
 */
package com.briroza.platform.common.task;

import com.alibaba.fastjson.JSONObject;
import com.briroza.platform.common.constants.CommConstants;
import com.briroza.platform.framework.core.okhttp.OkHttpUtils;
import com.briroza.platform.framework.core.okhttp.callback.StringCallback;
import com.briroza.platform.framework.helper.MFSPHelper;
import com.briroza.platform.framework.utils.DateUtils;
import com.briroza.platform.framework.utils.LogUtils;
import com.briroza.platform.framework.utils.StringUtils;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 记录用户进出功能模块，供服务器统计使用次数。
 */
public class AddActionLogTask {

    /**
     * Sent as the body content type; the charset matches the UTF-8 text from toJSONString.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * actionType：1 进入模块，2 离开模块。没有模块编号时不记录。结果只写日志。
     */
    public static void addUserActionLog(String moduleId, int actionType) {
        // Null and empty module ids skip the request entirely.
        if (StringUtils.empty(moduleId)) {
            return;
        }
        JSONObject json = new JSONObject();
        // Read from preferences under the key "empAdname" at call time.
        json.put("loginName", MFSPHelper.getString("empAdname"));
        json.put("moduleId", moduleId);
        json.put("actionType", actionType);
        // Device-local time formatted as year-month-day hour:minute:second, for example 2 in the
        // afternoon becomes 14:00:00.
        json.put("actionTime", DateUtils.getCurDateStr("yyyy-MM-dd HH:mm:ss"));
        OkHttpUtils.postStringWithToken_WY().url(CommConstants.URL_ADD_ACTION_LOG)
                .content(json.toJSONString()).mediaType(JSON).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Runs on the main thread through RequestCall, including for non-2xx responses,
                // whose body becomes the message.
                LogUtils.e("AddActionLogTask", "add action log failed: " + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.e("AddActionLogTask", "add action log: " + response);
            }
        });
    }
}
